/*
 * Robolectric tests that drive the shop tab, the menu tab and the screens opened from the shop and
 * rider menus, checking the views and the test server's stored data. Static helpers lay out
 * RecyclerViews, read their row texts, locate views in the latest dialog and click list entries by
 * adapter id or text. shows runs an action and waits for the next dialog, which is how server
 * replies are read. stored queries the server snapshot afterwards. The current activity in AppCore
 * is set back by hand after a started screen is finished (back, opens), so that later dialogs and
 * screens have the right host.
 */
package norsaria.companyuser.mobileapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.ui.*;
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupActivity;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListActivity;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListActivity;
import norsaria.companyuser.mobileapp.ui.locate.LocateSetupActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListActivity;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab and its actions, and the screens the menu tab, shop menu and rider menu open. */
public class ShopAndMenuScreensTest extends JobTest {

	/**
	 * Set by listTab or by a test's own login; tab(), back() and selectCompany read it.
	 */
	private MainActivity main;

	// ----- driving the screens
	private View tab(int n) {
		((TabLayout) main.findViewById(R.id.tabs)).getTabAt(n).select();
		// Selecting the tab only queues the change, and idle lets the fragment's view come up
		// before it is fetched.
		idle();
		// Assumes fragment n in the manager's list belongs to tab n; requireView throws if that
		// fragment has no view.
		return main.getSupportFragmentManager().getFragments().get(n).requireView();
	}

	/** Logs in, opens the tab (1 riders, 3 shops) and waits for its rows. */
	private RecyclerView listTab(String id, String pw, int n) {
		main = (MainActivity) login(id, pw);
		RecyclerView rv = tab(n).findViewById(R.id.fragment_recycler_view);
		// Waits until at least one row can be laid out.
		waitFor(() -> rows(rv).size() > 0);
		return rv;
	}

	/** Opens a row's menu and picks the entry with that key; returns the screen it opens. */
	private Activity menu(RecyclerView rv, String row, int clickId, long key) {
		// The row is found by any text it holds, and the id is the view that opens its menu
		// (card_view for the list tabs).
		click(row(rv, row).findViewById(clickId));
		// The entry is chosen by adapter item id, which is the menu entry's key, not its position
		// on screen.
		pick(key);
		return next();
	}

	/**
	 * Selects tab 4, taps the row whose texts contain the entry, and starts the screen the tap
	 * asked for.
	 */
	private Activity menuTab(String entry) {
		click(row(tab(4).findViewById(R.id.fragment_recycler_view), entry));
		return next();
	}

	/** Leaves the screen: the main screen is the current one again, as its onResume makes it. */
	private void back(Activity a) {
		a.finish();
		// Finishing the screen does not run the main screen's onResume here, so its effect of
		// making main current is repeated.
		AppCore.getInstance().setAppCurrentActivity(main);
	}

	/** The screen just started opens; it is closed again and its intent returned. */
	static Intent opens() {
		// Whatever screen was current before is restored after the new one is closed, so a screen
		// can use this for the screens it opens itself.
		BaseActivity from = AppCore.getInstance().getAppCurrentActivity();
		Activity a = next();
		a.finish();
		AppCore.getInstance().setAppCurrentActivity(from);
		return a.getIntent();
	}

	/**
	 * Unlike a tap by a user, this clicks hidden views too; idle then runs what the click posted.
	 */
	static void click(View v) {
		v.performClick();
		idle();
	}

	/**
	 * Builds and starts the activity for the intent that started() returns.
	 */
	static Activity next() {
		return start(started());
	}

	/**
	 * An exact 1080x5000 layout makes the RecyclerView create child views; only rows that fit are
	 * returned.
	 */
	static List<View> rows(RecyclerView rv) {
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 5000);
		List<View> out = new ArrayList<>();
		for (int n = 0; n < rv.getChildCount(); n++) out.add(rv.getChildAt(n));
		return out;
	}

	/** The text each row shows in the view with that id. */
	static List<String> col(RecyclerView rv, int id) {
		List<String> out = new ArrayList<>();
		// Each row must hold a TextView with that id, or this throws.
		for (View v : rows(rv)) out.add(((TextView) v.findViewById(id)).getText().toString());
		return out;
	}

	/**
	 * Matches on the joined texts of the whole row, so any field (name, company, arrow text) can
	 * pick the row; the first match wins.
	 */
	static View row(RecyclerView rv, String part) {
		for (View v : rows(rv)) if (texts(v).contains(part)) return v;
		throw new AssertionError("no row " + part);
	}

	/**
	 * TextViews end the descent, so a Button counts by its label; visibility is not checked, so
	 * hidden texts count too. AdapterViews are skipped because their entries are read from the
	 * adapter by entries() and pick().
	 */
	static String texts(View v) {
		if (v instanceof TextView) return ((TextView) v).getText() + "|";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) b.append(texts(((ViewGroup) v).getChildAt(n)));
		return b.toString();
	}

	/**
	 * Depth-first, v itself included; returns the first view of the class, or null if none is
	 * found.
	 */
	static <T> T find(View v, Class<T> c) {
		if (c.isInstance(v)) return c.cast(v);
		if (v instanceof ViewGroup) for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) {
			T t = find(((ViewGroup) v).getChildAt(n), c);
			if (null != t) return t;
		}
		return null;
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static View root() {
		return dialog().getWindow().getDecorView();
	}

	/** Clicks the entry of the open dialog's list whose id is the key, or (key -1) whose text holds the part. */
	static void pick(long key, String... part) {
		// Uses the first AdapterView in the dialog, depth-first.
		AdapterView<?> av = find(root(), AdapterView.class);
		Adapter a = av.getAdapter();
		for (int n = 0; n < a.getCount(); n++) {
			View v = a.getView(n, null, av);
			// With key -1, part[0] must be given and matches by text; otherwise, e.g. pick(501),
			// the entry whose adapter id is 501 is clicked.
			if (key == -1 ? texts(v).contains(part[0]) : a.getItemId(n) == key) {
				av.performItemClick(v, n, a.getItemId(n));
				idle();
				return;
			}
		}
		throw new AssertionError("no entry " + key + Arrays.toString(part));
	}

	/**
	 * One string per adapter entry, each built by texts and so ending in "|", e.g. "정라이더(HB-12)|".
	 */
	static List<String> entries() {
		AdapterView<?> av = find(root(), AdapterView.class);
		List<String> out = new ArrayList<>();
		for (int n = 0; n < av.getAdapter().getCount(); n++) out.add(texts(av.getAdapter().getView(n, null, av)));
		return out;
	}

	/**
	 * The label must equal a Button's whole text; the first such Button in depth-first order is
	 * clicked.
	 */
	static void press(String label) {
		for (Button b : buttons(root())) if (b.getText().toString().equals(label)) {
			b.performClick();
			idle();
			return;
		}
		throw new AssertionError("no button " + label);
	}

	/**
	 * Collects Buttons depth-first and does not look inside AdapterViews.
	 */
	static List<Button> buttons(View v) {
		List<Button> out = new ArrayList<>();
		if (v instanceof Button) out.add((Button) v);
		else if (v instanceof ViewGroup && !(v instanceof AdapterView)) for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) out.addAll(buttons(((ViewGroup) v).getChildAt(n)));
		return out;
	}

	/** Runs the action and waits for the dialog it opens (a server reply, mostly); returns its texts. */
	static String shows(Runnable action) {
		// The dialog from before the action is remembered so that the wait below can tell when a
		// new one appears.
		Dialog before = dialog();
		action.run();
		// Waits for a different dialog that is showing; an action that only refreshes the same
		// dialog object would not end this wait.
		waitFor(() -> dialog() != before && dialog().isShowing());
		return texts(root());
	}

	/**
	 * Sets the text directly, which still runs any watcher on the field, as the length-limit test
	 * relies on.
	 */
	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/**
	 * Reads a TextView of a screen; the View overload at the end of the file does the same for a
	 * tab's view.
	 */
	static String txt(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The entries of a store list whose fields have these values. */
	private List<JsonObject> stored(String list, Object... kv) {
		List<JsonObject> out = new ArrayList<>();
		// A list the snapshot lacks gives an empty result instead of an error.
		JsonElement all = server.snapshot().get(list);
		if (null != all) for (JsonElement e : all.getAsJsonArray()) {
			boolean match = true;
			// kv holds field/value pairs, compared as strings, so 502 and "502" both match; a
			// missing field throws, e.g. stored("shop_deny", "shop_id", 502, "driver_id", 1002,
			// "memo", "지각").
			for (int n = 0; n < kv.length; n += 2) match &= String.valueOf(kv[n + 1]).equals(e.getAsJsonObject().get((String) kv[n]).getAsString());
			if (match) out.add(e.getAsJsonObject());
		}
		return out;
	}

	/**
	 * Reads point_amount of the first entry whose field has that id; throws if there is none.
	 */
	private int points(String list, String key, int id) {
		return stored(list, key, id).get(0).get("point_amount").getAsInt();
	}

	/** Picks one company in the main screen's company filter dialog. */
	private void selectCompany(String name) {
		// The company filter's rows come from mRegCompanyList, which must have arrived before the
		// dialog is opened.
		waitFor(() -> null != doc().mRegCompanyList);
		click(main.findViewById(R.id.tvw_sel_company));
		click(row(find(root(), RecyclerView.class), name).findViewById(R.id.chk_value));
		press(text(R.string.ok));
	}

	// ----- shop list
	@Test
	public void shopListFiltersBySelectionAndReloadsThrottled() {
		// Tab 3 is the shop list.
		RecyclerView rv = listTab("hanbit", "hb1234", 3);
		// Fetches the same tab's view again to reach its buttons and tallies.
		View t = tab(3);
		// state type 운영 (the stored default) and every company of the login: by name
		assertEquals(Arrays.asList("강남피자 (한빛퀵 강남지사)", "맛나치킨 강남점 (한빛퀵 본사)", "행복분식 (한빛퀵 본사)"), col(rv, R.id.tvw_shop_name));
		// The tally counts 4 shops while 3 rows are shown, so it is taken before the state filter.
		assertEquals("전체(4) 온라인(2) 오프라인(2) 운영", txt(t, R.id.rdb_shop_all) + " " + txt(t, R.id.rdb_shop_online) + " "
				+ txt(t, R.id.rdb_shop_offline) + " " + txt(t, R.id.btn_shop_state_cd));
		click(t.findViewById(R.id.rdb_shop_online));
		assertEquals(2, rows(rv).size());
		click(t.findViewById(R.id.rdb_shop_all));

		click(t.findViewById(R.id.btn_shop_search));
		((EditText) root().findViewById(R.id.edt_input_address)).setText("테헤란");
		click(root().findViewById(R.id.btn_address_search));
		assertEquals(Arrays.asList("행복분식 (한빛퀵 본사)"), col(rv, R.id.tvw_shop_name));
		click(t.findViewById(R.id.btn_shop_search));
		press(text(R.string.ok));
		assertEquals(3, rows(rv).size());

		selectCompany("한빛퀵 강남지사");
		// Picking one company narrows both the rows and the tally to it.
		assertEquals(Arrays.asList("강남피자 (한빛퀵 강남지사)"), col(rv, R.id.tvw_shop_name));
		assertEquals("전체(1)", txt(t, R.id.rdb_shop_all));
		selectCompany("한빛퀵 강남지사");

		// the first fetch holds reloads for 3 s; then the state type 정지 asks the server again
		click(t.findViewById(R.id.btn_shop_reload));
		// The reload comes within 3 s of the first fetch, so it is refused with a toast and
		// nothing is fetched.
		assertEquals(text(R.string.failed_fast_driver_search), ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(text(R.string.reload), txt(t, R.id.btn_shop_reload));
		click(t.findViewById(R.id.btn_shop_state_cd));
		// State type item id 2 is "정지", and choosing it asks the server again.
		pick(2);
		waitFor(() -> col(rv, R.id.tvw_shop_name).equals(Arrays.asList("쉼표카페 (한빛퀵 본사)")));
		assertEquals("정지", txt(t, R.id.btn_shop_state_cd));

		// SMS list of the rows shown: the landline when there is no mobile number
		click(t.findViewById(R.id.btn_sms_send));
		assertEquals(SmsSendActivity.class, next().getClass());
		// The shop with no mobile number is listed with its landline.
		assertEquals("쉼표카페 02-555-1003", doc().mSMSList.getList().get(0).user_name + " " + doc().mSMSList.getList().get(0).user_tel);
	}

	// ----- shop actions
	@Test
	public void shopRowCallsShowsOnMapAndButtonsAndMenuOpenTheirScreens() {
		RecyclerView rv = listTab("hanbit", "hb1234", 3);
		click(row(rv, "맛나치킨").findViewById(R.id.tvw_shop_call));
		Intent i = started();
		// The call button opens the dialer with the shop's number.
		assertEquals(Intent.ACTION_DIAL + " tel:02-555-1001", i.getAction() + " " + i.getData());
		click(row(rv, "맛나치킨").findViewById(R.id.tvw_shop_location));
		Activity a = next();
		// The location button opens map type 3 with only shop 501 in mMapShopList.
		assertEquals(3, a.getIntent().getIntExtra(text(R.string.key_map_type), 0));
		assertEquals(501, doc().mMapShopList.get(0).shop_id);
		assertEquals(1, doc().mMapShopList.size());
		back(a);
		// The tab's view is fetched again now that main is the current screen once more.
		View t = tab(3);
		click(t.findViewById(R.id.btn_shop_register));
		a = next();
		assertEquals(ShopDetail.class, a.getClass());
		back(a);
		click(t.findViewById(R.id.btn_shop_message));
		a = next();
		// The message button opens the user list with user type "SHP".
		assertEquals(MessageUserListActivity.class + " SHP", a.getClass() + " " + a.getIntent().getStringExtra(text(R.string.key_user_type)));
		back(a);

		// Indexed by menu item id: entry k opens screens[k]; id 13 is null because it opens a
		// rider picker dialog, tested on its own below.
		Class<?>[] screens = {ShopDetail.class, MessageShopDetailActivity.class, MessageListActivity.class, ShopCashPointChargeActivity.class,
				ShopCashPointToDriverActivity.class, CashPointListActivity.class, ShopDeliveryRequestTimeSetupActivity.class, VanRequestActivity.class,
				CashMisuListActivity.class, ShopDenyDriverListActivity.class, ShopOrderRequestSetupActivity.class, ShopManagementFeeSetupActivity.class,
				ShopRunningOptionSetupActivity.class, null, ShopDenyDriverAllShopToDriver.class, CashMisuDepositListActivity.class,
				LocateSetupActivity.class, ShopCostSetupActivity.class};
		click(row(rv, "맛나치킨").findViewById(R.id.card_view));
		// The menu is titled with the shop's name and has 18 entries; it is closed with OK before
		// the loop opens it again for each entry.
		assertTrue(texts(root()).startsWith(text(R.string.menu_title_main_menu) + " (맛나치킨 강남점)|"));
		assertEquals(18, entries().size());
		press(text(R.string.ok));
		for (int k = 0; k < screens.length; k++) {
			if (null == screens[k]) continue;
			a = menu(rv, "맛나치킨", R.id.card_view, k);
			assertEquals(screens[k], a.getClass());
			// Each screen gets the shop's id 501 in some extra; the extras are printed if the
			// check fails.
			assertTrue(a.getIntent().getExtras().toString(), a.getIntent().getExtras().toString().contains("=501"));
			back(a);
		}
	}

	@Test
	public void shopButtonsAndMenuFollowAuthorities() {
		RecyclerView rv = listTab("gangnam", "gn5678", 3);
		// This login has no register or message buttons on the shop tab.
		assertFalse(shown(main, R.id.btn_shop_register) || shown(main, R.id.btn_shop_message));
		click(row(rv, "강남피자").findViewById(R.id.card_view));
		// The shop menu shrinks to two entries for this login.
		assertEquals(Arrays.asList(text(R.string.shop_menu_0_1) + "|", text(R.string.shop_menu_7) + "|"), entries());
	}

	@Test
	public void denyRiderPicksFromFetchedRidersAndServerStoresIt() {
		RecyclerView rv = listTab("hanbit", "hb1234", 3);
		click(row(rv, "행복분식").findViewById(R.id.card_view));
		// Entry 13 fetches the riders first, and the picker dialog appears only after the reply.
		pick(13);
		waitFor(() -> texts(root()).startsWith(text(R.string.title_driver_select)));
		assertEquals(6, entries().size()); // the company's, its branch's and the sharing company's working riders
		// The company checkbox narrows the 6 riders to 3.
		click(root().findViewById(R.id.chk_sel_company));
		assertEquals(3, entries().size());
		((EditText) root().findViewById(R.id.edt_input_text)).setText("정");
		assertEquals(Arrays.asList("정라이더(HB-12)|"), entries());
		pick(-1, "정라이더");
		assertTrue(texts(root()).contains(text(R.string.text_deny_driver_register, "행복분식", "정라이더")));
		((EditText) root().findViewById(R.id.edt_input_memo)).setText("지각");
		// OK sends the ban with its memo, and the server's reply dialog confirms it.
		assertTrue(shows(() -> press(text(R.string.ok))).contains("배차금지로 등록했습니다"));
		assertEquals(1, stored("shop_deny", "shop_id", 502, "driver_id", 1002, "memo", "지각").size());
	}

	// ----- order shares
	@Test
	public void orderShareListDeletesTogglesAndFollowsPickedCompany() {
		main = (MainActivity) login("hanbit", "hb1234");
		Activity a = menuTab("공유설정");
		RecyclerView rv = a.findViewById(R.id.recycler_view);
		// Two shares exist: one the company gives and one it receives.
		waitFor(() -> rows(rv).size() == 2);
		assertEquals(Arrays.asList("한빛퀵 본사 ▶ 누리배달 (중지)", "누리배달 ▶ 한빛퀵 본사 (사용)"), col(rv, R.id.tvw_value));

		// a share the company receives: only its state toggles
		click(row(rv, "누리배달 ▶"));
		// A received share offers only the state toggle, entry 3.
		assertEquals(Arrays.asList(text(R.string.company_order_share_menu_3) + "|"), entries());
		assertTrue(shows(() -> pick(3)).contains("주문 공유를 멈췄습니다."));
		waitFor(() -> col(rv, R.id.tvw_value).contains("누리배달 ▶ 한빛퀵 본사 (중지)"));
		// The server now stores share_state_cd 2 for the received share, shown as "(중지)".
		assertEquals(2, stored("shares", "company_id", 200, "share_company_id", 100).get(0).get("share_state_cd").getAsInt());

		// its own share: edit opens the share screen, delete removes it
		click(row(rv, "본사 ▶"));
		// Entry 0 on the company's own share opens the share screen with both company ids.
		pick(0);
		Intent i = opens();
		assertEquals(CompanyOrderShareDetail.class.getName() + " 100 200", i.getComponent().getClassName() + " "
				+ i.getIntExtra(text(R.string.key_company_id), 0) + " " + i.getIntExtra(text(R.string.key_share_company_id), -1));
		click(row(rv, "본사 ▶"));
		// Entry 1 deletes the share on the server, after which one row remains.
		assertTrue(shows(() -> pick(1)).contains("공유 설정을 삭제했습니다."));
		waitFor(() -> rows(rv).size() == 1);
		assertEquals(0, stored("shares", "company_id", 100, "share_company_id", 200).size());

		click(a.findViewById(R.id.tvw_company_share_add));
		// Adding opens the share screen with share company id 0; the -1 default tells that apart
		// from a missing extra.
		assertEquals(0, opens().getIntExtra(text(R.string.key_share_company_id), -1));
		waitFor(() -> null != doc().mRegCompanyList);
		click(a.findViewById(R.id.tvw_company_sel));
		// Picking company 101 reloads the list for it and shows its name in the selector.
		pick(101);
		waitFor(() -> col(rv, R.id.tvw_value).equals(Arrays.asList("한빛퀵 강남지사 ▶ 누리배달 (중지)")));
		assertEquals("한빛퀵 강남지사", txt(a, R.id.tvw_company_sel));
	}

	// ----- staff
	@Test
	public void staffListNarrowsByStateAndSearchAndOpensUserScreen() {
		main = (MainActivity) login("hanbit", "hb1234");
		Activity a = menuTab("직원");
		RecyclerView rv = a.findViewById(R.id.recycler_view);
		// Lets main-looper work due within the next second run before waiting for the 3 rows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> rows(rv).size() == 3);
		// The state buttons filter locally: 2 running, the stopped user first among stopped, none
		// deleted.
		click(a.findViewById(R.id.rdb_company_user_run));
		assertEquals(2, rows(rv).size());
		click(a.findViewById(R.id.rdb_company_user_stop));
		assertTrue(col(rv, R.id.tvw_company_user_name).get(0).startsWith("정지원 (stopped)"));
		click(a.findViewById(R.id.rdb_company_user_del));
		// With no rows the empty-list view is shown.
		assertTrue(shown(a, R.id.lay_empty_recycler_view));
		click(a.findViewById(R.id.rdb_company_user_all));
		click(a.findViewById(R.id.btn_company_user_search));
		((EditText) root().findViewById(R.id.edt_input_address)).setText("강남");
		// The search "강남" leaves only 이강남.
		click(root().findViewById(R.id.btn_address_search));
		assertEquals(1, rows(rv).size());
		assertTrue(col(rv, R.id.tvw_company_user_name).get(0).startsWith("이강남 (gangnam)"));

		click(row(rv, "이강남").findViewById(R.id.lay_company_user_item));
		// Entry 0 opens the user's screen for company 101 and stores the user as the selected one.
		pick(0);
		Intent i = opens();
		assertEquals(CompanyUserDetailActivity.class.getName() + " 101", i.getComponent().getClassName() + " " + i.getIntExtra(text(R.string.key_company_id), 0));
		assertEquals("gangnam", doc().getSelCompanyUser().login_id);
		click(a.findViewById(R.id.btn_company_user_register));
		i = opens();
		assertEquals(100, i.getIntExtra(text(R.string.key_company_id), 0));
		// Registering opens the screen for company 100 as top-level admin and clears the selected
		// user.
		assertTrue(i.getBooleanExtra(text(R.string.key_is_top_level_admin), false));
		assertEquals(null, doc().getSelCompanyUser());

		// a staff user without the rider-list right still sees the staff rows
		back(a);
		// Removing the rider-list right from the login info must not hide the staff rows.
		doc().mLoginInfoHttp.auth_list.remove(ModelAuthority.DRIVER_OBJ_LIST.name());
		RecyclerView rv2 = menuTab("직원").findViewById(R.id.recycler_view);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> rows(rv2).size() == 3);
	}

	// ----- point moves
	@Test
	public void riderPointsMoveToPickedShopWithoutAuthorityNumber() {
		// Entry 4 of the rider menu on tab 1 is the rider-to-shop point screen.
		Activity a = menu(listTab("hanbit", "hb1234", 1), "최기사", R.id.card_view, 4);
		assertEquals(DriverCashPointToShopActivity.class, a.getClass());
		assertEquals("최기사 85000", txt(a, R.id.tvw_driver_name) + " " + txt(a, R.id.tvw_driver_cash_point));
		type(a, R.id.edt_shop_find, "치킨");
		shows(() -> click(a.findViewById(R.id.tvw_shop_find)));
		// After the shop search reply, entry 501 is picked and its name and points are filled in.
		pick(501);
		assertEquals("맛나치킨 강남점 120,000원", txt(a, R.id.tvw_shop_name) + " " + txt(a, R.id.tvw_shop_cash_point));

		// Charging with no amount is refused on the screen with a dialog.
		assertTrue(shows(() -> click(a.findViewById(R.id.btn_shop_charge))).contains(text(R.string.edit_driver_cash_point_charge_error)));
		// This direction asks no authority number, so its row is hidden.
		assertFalse(shown(a, R.id.lay_req_authority_number));
		// The comma-formatted 90,000 is more than the rider's 85000, and the server refuses it.
		type(a, R.id.edt_driver_charge_point, "90,000");
		assertTrue(shows(() -> click(a.findViewById(R.id.btn_shop_charge))).contains("기사 잔액이 부족합니다"));
		press(text(R.string.ok));
		// After the refusal the screen stays open for another try.
		assertFalse(a.isFinishing());
		type(a, R.id.edt_driver_charge_point, "5,000");
		assertTrue(shows(() -> click(a.findViewById(R.id.btn_shop_charge))).contains("5000원을 옮겼습니다"));
		// 85000 - 5000 = 80000 for the rider and 120000 + 5000 = 125000 for the shop.
		assertEquals("80000 125000", points("drivers", "driver_id", 1001) + " " + points("shops", "shop_id", 501));
		press(text(R.string.ok));
		// Closing the success dialog finishes the screen and flags the shop list as changed.
		assertTrue(a.isFinishing() && doc().isHaveShopListChange());
	}

	@Test
	public void shopPointsMoveToPickedRider() {
		Activity a = menu(listTab("hanbit", "hb1234", 3), "맛나치킨", R.id.card_view, 4);
		waitFor(() -> txt(a, R.id.tvw_shop_cash_point).equals("120,000원"));
		// This company asks an authority number for shop-to-rider moves, so its row is shown.
		assertTrue(shown(a, R.id.lay_req_authority_number));
		type(a, R.id.edt_driver_find, "최");
		shows(() -> click(a.findViewById(R.id.tvw_driver_find)));
		pick(1001);
		assertEquals("최기사 85000", txt(a, R.id.tvw_driver_name) + " " + txt(a, R.id.tvw_driver_cash_point));
		type(a, R.id.edt_driver_charge_point, "20000");
		// Without a number the server refuses the move.
		assertTrue(shows(() -> click(a.findViewById(R.id.btn_driver_charge))).contains("인증번호가 올바르지 않습니다"));
		press(text(R.string.ok));
		assertTrue(shows(() -> click(a.findViewById(R.id.tvw_req_authority_num_send))).contains("인증번호를 보냈습니다"));
		// A second send while a number is out is refused with failed_authority_already_send_num.
		assertTrue(shows(() -> click(a.findViewById(R.id.tvw_req_authority_num_send))).contains(text(R.string.failed_authority_already_send_num)));
		// The server's last issued number is entered, which lets the move go through.
		type(a, R.id.edt_req_authority_number, server.getLastAuthorityNumber());
		assertTrue(shows(() -> click(a.findViewById(R.id.btn_driver_charge))).contains("20000원을 옮겼습니다"));
		// 85000 + 20000 = 105000 for the rider and 120000 - 20000 = 100000 for the shop.
		assertEquals("105000 100000", points("drivers", "driver_id", 1001) + " " + points("shops", "shop_id", 501));
	}

	/** A company that asks no authority number: the screen hides its row and the server moves without one. */
	@Test
	public void shopPointsMoveWithoutAuthorityNumberWhereNoneIsAsked() {
		Activity a = menu(listTab("nuri", "nr0000", 3), "홍대버거", R.id.card_view, 4);
		waitFor(() -> txt(a, R.id.tvw_shop_cash_point).equals("50,000원"));
		// For this company the authority row stays hidden, and the move succeeds without a number.
		assertFalse(shown(a, R.id.lay_req_authority_number));
		shows(() -> click(a.findViewById(R.id.tvw_driver_find)));
		pick(3002);
		type(a, R.id.edt_driver_charge_point, "10000");
		assertTrue(shows(() -> click(a.findViewById(R.id.btn_driver_charge))).contains("10000원을 옮겼습니다"));
		// Shop 701 goes from 50000 to 40000, and rider 3002 is credited the 10000.
		assertEquals("15000 40000", points("drivers", "driver_id", 3002) + " " + points("shops", "shop_id", 701));
	}

	// ----- rider messages
	@Test
	public void messageToOneRiderIsStoredAndLengthIsLimited() {
		Activity a = menu(listTab("hanbit", "hb1234", 1), "최기사", R.id.card_view, 1);
		assertEquals(MessageDriverDetailActivity.class, a.getClass());
		// The counter starts at 0 of the 100-character limit.
		assertEquals("최기사 (0 / 100)", txt(a, R.id.tvw_driver_name) + " " + txt(a, R.id.tvw_message_count));
		// With one rider given, the company checkbox is hidden.
		assertFalse(shown(a, R.id.chk_driver_company_join));
		// 120 copies of '가' go past the limit; idle lets the text watcher run.
		type(a, R.id.edt_driver_message, new String(new char[120]).replace('\0', '가'));
		idle();
		// The text is cut to 100 characters and a toast names the limit.
		assertEquals("(100 / 100) " + text(R.string.failed_message_size_limit, 100), txt(a, R.id.tvw_message_count) + " " + ShadowToast.getTextOfLatestToast());
		type(a, R.id.edt_driver_message, "내일 9시 출근");
		assertTrue(shows(() -> click(a.findViewById(R.id.btn_message_send))).contains("1명의 기사에게"));
		// The server stores one message addressed to rider 1001.
		assertEquals(1, stored("sent_messages", "to_id", 1001, "message_body", "내일 9시 출근").size());
		press(text(R.string.ok));
		// Closing the success dialog finishes the screen.
		assertTrue(a.isFinishing());
	}

	/** Opened without a rider (no caller of the program does so), the screen sends to all riders or the company's. */
	@Test
	public void messageToAllOrCompanyRidersIsStoredAndEmptyIsRefused() {
		main = (MainActivity) login("hanbit", "hb1234");
		// The main screen's company filter picks the company that the message screen shows.
		selectCompany("한빛퀵 강남지사");
		String[] sent = {"", "전체 공지", "지사 공지"};
		// Parallel to sent: the empty text is refused and stores nothing, the plain send reaches
		// all 6 riders, and with the company box checked it reaches that company's 2.
		int[] riders = {0, 6, 2};
		for (int n = 0; n < 3; n++) {
			// Started with no extras, so the screen has no single rider.
			Activity a = start(new Intent(main, MessageDriverDetailActivity.class));
			assertEquals("한빛퀵 강남지사", txt(a, R.id.tvw_message_company));
			if (n == 2) click(a.findViewById(R.id.chk_driver_company_join));
			type(a, R.id.edt_driver_message, sent[n]);
			String msg = shows(() -> click(a.findViewById(R.id.btn_message_send)));
			assertTrue(msg, msg.contains(n == 0 ? "메시지 내용을 입력하세요." : riders[n] + "명의 기사에게"));
			// The server stores one message per receiving rider.
			assertEquals(riders[n], stored("sent_messages", "message_body", sent[n]).size());
			press(text(R.string.ok));
			back(a);
		}
	}

	/**
	 * Reads a TextView under a view such as a tab's root; used for the tallies and buttons of the
	 * shop tab.
	 */
	static String txt(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
