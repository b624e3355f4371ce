/*
 * Robolectric run that walks the app from its launcher screen through sign-in and the main tabs to
 * the rider map, capturing each screen. start() sets up providers and the server address before
 * any activity exists. It then drives each step through views and waits on the shadow activity's
 * queue of started intents. show() advances the main looper, draws the decor view into a bitmap,
 * prints the visible texts and saves the PNG.
 */
package norsaria.companyuser.mobileapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import norsaria.companyuser.mobileapp.appmain.AppCore;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command runs this: it does the host's part under Robolectric. It points the
 * app at the company server start.sh started, starts the launcher activity the manifest names,
 * signs in with a seeded account and, for each screen, prints its texts and writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
public class AppStart {

	@Test
	public void start() throws Exception {
		JobTest.startProviders();
		// System properties override the defaults. For example, -Dstart.sync=9101 replaces 9001.
		// Integer.getInteger returns the default when a property is unset or not a number.
		AppCore.getInstance().getDevice().writeServerAddress(System.getProperty("start.server", "http://127.0.0.1:18080/rest"),
				Integer.getInteger("start.sync", 9001), Integer.getInteger("start.real", 9002));
		// setPackage restricts the query to this app's package, so only its own launcher activity
		// can match.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
		// The first match is used; if no launcher activity is found, get(0) throws and the run
		// stops before any screen.
		launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
		Activity activity = JobTest.start(launcher);
		show(activity, "1-launcher");

		((EditText) activity.findViewById(R.id.edt_login_id)).setText(System.getProperty("start.user", "hanbit"));
		((EditText) activity.findViewById(R.id.edt_login_pw)).setText(System.getProperty("start.password", "hb1234"));
		activity.findViewById(R.id.btn_login).performClick();
		// A separate variable that is never reassigned, because the lambdas below cannot capture
		// activity, which is reassigned later.
		Activity login = activity;
		// Sign-in ends in either a started activity or a toast, so the wait ends on whichever
		// appears first.
		JobTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
		// A toast without a next activity means the sign-in was refused; the run prints the toast
		// and returns without failing the test.
		if (shadowOf(login).peekNextStartedActivity() == null) {
			System.out.println("== login refused: " + ShadowToast.getTextOfLatestToast());
			return;
		}
		// peek only looked at the intent; getNextStartedActivity takes it off the queue and the
		// main screen is started from it.
		Intent main = shadowOf(login).getNextStartedActivity();
		activity = JobTest.start(main);
		JobTest.startServices();
		show(activity, "2-main-orders");
		TabLayout tabs = activity.findViewById(R.id.tabs);
		// Indexed by tab position. Tab 0 is the orders page already captured and tab 2 is skipped,
		// so only 1, 3 and 4 need names.
		String[] names = {"", "3-main-riders", "", "4-main-shops", "5-main-menu"};
		for (int i : new int[] {1, 3, 4}) {
			// Clicking the tab's own view, as a touch would, selects the page before it is
			// captured.
			tabs.getTabAt(i).view.performClick();
			show(activity, names[i]);
		}
		// Kept in a variable that is never reassigned, for the same lambda-capture reason as
		// login.
		Activity mainScreen = activity;
		mainScreen.findViewById(R.id.btn_driver_view).performClick();
		JobTest.waitFor(() -> shadowOf(mainScreen).peekNextStartedActivity() != null);
		Intent map = shadowOf(mainScreen).getNextStartedActivity();
		show(JobTest.start(map), "6-rider-control-map");
	}

	/**
	 * Captures one screen. The looper is advanced ten times by 100 ms, with a draw after each step
	 * so layout and late replies can settle. Then the texts are printed, a last frame is drawn and
	 * the PNG is written.
	 */
	static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Sized from the decor view as laid out; a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 10; i++) { // a second of the screen's frames, while replies come in
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			root.draw(new Canvas(bitmap));
			Thread.sleep(100);
		}
		System.out.println("== screen " + name + ": " + activity.getClass().getName());
		printTexts(root);
		root.draw(new Canvas(bitmap));
		// The directory comes from start.out; for example, the name 2-main-orders with the default
		// gives target/screens/2-main-orders.png.
		File file = new File(System.getProperty("start.out", "target/screens"), name + ".png");
		// Creates missing directories; if they cannot be created, opening the stream below throws.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== PNG: " + file.getAbsolutePath());
	}

	/**
	 * Depth-first walk that prints each shown TextView's text on its own line, indented by two
	 * spaces, in child order.
	 */
	static void printTexts(View view) {
		// A view that is not VISIBLE, or has no part on screen, is skipped together with its whole
		// subtree, so hidden pages print nothing.
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty EditText prints its hint in brackets; an empty box whose hint is null
			// prints [null] through string concatenation.
			CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? "[" + text.getHint() + "]" : text.getText();
			// A TextView that is still empty after that is skipped.
			if (shown != null && shown.length() > 0) System.out.println("  " + shown);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
