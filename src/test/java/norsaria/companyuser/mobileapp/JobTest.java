package norsaria.companyuser.mobileapp;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.ui.MainActivity;
import norsaria.companyuser.mobileapp.ui.intro.Intro;
import standin.server.CompanyServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each job against a fresh company server stand-in on this machine, as the app's user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

	protected CompanyServer server;

	@Before
	public void startServer() throws Exception {
		newProcess();
		startProviders();
		server = CompanyServer.start(0, 0, 0, Paths.get("stubs/server/seed.json"));
		AppCore.getInstance().getDevice().writeServerAddress("http://127.0.0.1:" + server.getHttpPort() + "/rest", server.getSyncPort(), server.getRealPort());
		AppCore.getInstance().clearRetroServer();
	}

	// the main screens started: their watchdog timer threads would outlive the test and tick on the next one's core
	private static final List<MainActivity> mainScreens = new ArrayList<>();

	@After
	public void stopServer() {
		for (MainActivity main : mainScreens) main.stopWatchDogTimer();
		mainScreens.clear();
		AppCore.getInstance().releaseSocketServers();
		server.stop();
		// replies, list rebuilds and coroutines still running post to the main looper: they end under this test's core, not the next one's
		long end = System.currentTimeMillis() + 2000;
		do {
			idle();
			sleep(50);
		} while (System.currentTimeMillis() < end && appBusy());
		idle();
	}

	/** Whether the app's worker threads (list and map rebuilds, replies, coroutines) are running. */
	public static boolean appBusy() {
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getState() == Thread.State.RUNNABLE
				&& (t.getName().startsWith("Thread-") || t.getName().startsWith("OkHttp Dispatcher") || t.getName().startsWith("DefaultDispatcher-worker")));
	}

	/** Each test is a new app process: Robolectric makes a new Application but keeps the app's statics, so the core starts anew. */
	public static void newProcess() throws Exception {
		Field instance = AppCore.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AppCore.init(RuntimeEnvironment.getApplication());
	}

	/** The host's part of an app start that Robolectric leaves out: the manifest's content providers are created. */
	@SuppressWarnings("unchecked")
	public static void startProviders() throws Exception {
		PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
		for (ProviderInfo provider : info.providers) {
			Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
		}
	}

	/** The host's part of Context.startService / startForegroundService: each service asked for is created and started. */
	public static void startServices() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the main looper and the app's network threads run until the condition holds (10 s at most). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types the id and password into the login form and presses the button; returns the form. */
	public static Intro typeLogin(String id, String password) {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		((EditText) intro.findViewById(R.id.edt_login_id)).setText(id);
		((EditText) intro.findViewById(R.id.edt_login_pw)).setText(password);
		intro.findViewById(R.id.btn_login).performClick();
		return intro;
	}

	/** Logs in with a seeded account and starts the screen the login opens. */
	public static Activity login(String id, String password) {
		Intro intro = typeLogin(id, password);
		waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
		Activity activity = start(shadowOf(intro).getNextStartedActivity());
		startServices();
		// as a user would see it: the main screen has the company list the sync login sends it to load
		if (activity instanceof MainActivity) waitFor(() -> null != doc().mRegCompanyList);
		return activity;
	}

	/** The host's part of startActivity: the screen the intent names is created and shown. */
	public static Activity start(Intent intent) {
		Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
		if (activity instanceof MainActivity) mainScreens.add((MainActivity) activity);
		return activity;
	}

	/** The intent of the next screen the app asked to start, or null. */
	public static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static Class<? extends Activity> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static boolean shown(Activity activity, int id) {
		View view = activity.findViewById(id);
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	public static String text(int id, Object... args) {
		return RuntimeEnvironment.getApplication().getString(id, args);
	}

	public static AppDoc doc() {
		return AppCore.getInstance().getAppDoc();
	}

	/** The server's stored order. */
	protected JsonObject order(long id) {
		for (JsonElement e : server.snapshot().getAsJsonArray("orders")) {
			if (e.getAsJsonObject().get("order_id").getAsLong() == id) return e.getAsJsonObject();
		}
		throw new AssertionError("no order " + id);
	}

	/** The server's stored rider. */
	protected JsonObject rider(int id) {
		for (JsonElement e : server.snapshot().getAsJsonArray("drivers")) {
			if (e.getAsJsonObject().get("driver_id").getAsInt() == id) return e.getAsJsonObject();
		}
		throw new AssertionError("no rider " + id);
	}

	/** A rider's phone sends its position on the real-time socket (and so logs the rider in). */
	protected void riderSends(int id, double x, double y) throws Exception {
		waitFor(() -> !appBusy()); // the screen has finished loading: a rebuild still running may draw the old position last
		try (Socket s = new Socket("127.0.0.1", server.getRealPort())) {
			OutputStream out = s.getOutputStream();
			out.write(("{\"cmd\":1130,\"m_driver_id\":" + id + ",\"m_locate_x\":" + x + ",\"m_locate_y\":" + y + "}\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
		}
	}

	/** A rider's phone sends its position, and the server has stored it. */
	protected void riderAt(int id, double x, double y) throws Exception {
		riderSends(id, x, y);
		waitFor(() -> rider(id).get("loc_x").getAsDouble() == x);
	}
}
