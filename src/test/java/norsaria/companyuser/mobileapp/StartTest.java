/*
 * Robolectric tests of the app's entry: the launcher intent resolves to Intro, whose form and
 * IntroViewModel come up. Valid credentials lead to MainActivity with a stored login key, while a
 * wrong password shows a toast and stays on Intro.
 */
package norsaria.companyuser.mobileapp;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.ui.MainActivity;
import norsaria.companyuser.mobileapp.ui.intro.Intro;
import norsaria.companyuser.mobileapp.ui.intro.IntroViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's login form, its Hilt view model, and logging in. */
public class StartTest extends JobTest {

	@Test
	public void launcherOpensLoginFormWithHiltViewModel() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Limiting the intent to this package makes the first match this app's own launcher
		// activity rather than another installed app's.
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
		assertEquals(Intro.class.getName(), found.get(0).activityInfo.name);

		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		// ViewModelProvider.get throws if the view model cannot be built, so reaching the non-null
		// check shows the activity's view model wiring works.
		assertNotNull(new ViewModelProvider(intro).get(IntroViewModel.class));
		assertTrue(shown(intro, R.id.edt_login_id) && shown(intro, R.id.edt_login_pw) && shown(intro, R.id.btn_login));
	}

	@Test
	public void loginOpensMainScreen() {
		assertEquals(MainActivity.class, login("hanbit", "hb1234").getClass());
		assertFalse(AppCore.getInstance().getAppDoc().getLoginKey().isEmpty());
	}

	@Test
	public void wrongPasswordShowsServerMessageAndStays() {
		Intro intro = typeLogin("hanbit", "wrong");
		// Waiting for a toast first keeps the text check from running before the login attempt has
		// produced one.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("아이디 또는 비밀번호가 올바르지 않습니다.", ShadowToast.getTextOfLatestToast());
		// No started activity, no finishing and a still visible login button together show that
		// the failed login left the user on Intro.
		assertTrue(shadowOf(intro).peekNextStartedActivity() == null && !intro.isFinishing() && shown(intro, R.id.btn_login));
	}
}
