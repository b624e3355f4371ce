/*
 * Robolectric tests that drive the rider tab of MainActivity and check both the views and the test
 * server's stored state. riderTab logs in and selects tab 1. The col, row and txt helpers lay out
 * the RecyclerView at a fixed size and read row texts. dialog, press and pick work on the most
 * recent dialog that ShadowDialog reports. The tests cover the state and online filters, search,
 * the reload countdown, polling on watchdog ticks, the screens of the rider menu, forced logout
 * and work-out, and the row and tab buttons. The fields main, tab and rv are filled by riderTab,
 * so each test calls it before any other helper.
 */
package norsaria.companyuser.mobileapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norsaria.companyuser.mobileapp.ui.MainActivity;
import norsaria.companyuser.mobileapp.ui.base.BaseFragment;
import norsaria.companyuser.mobileapp.ui.dialog.DriverBaechaListDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider list and rider actions on the rider tab (MainDriverListFragment). */
public class RiderTabTest extends JobTest {

	/**
	 * Set by riderTab; fragment(), col() and row() read these and fail with a NullPointerException
	 * if riderTab has not run.
	 */
	private MainActivity main;
	private View tab;
	private RecyclerView rv;

	/** Logs in, waits for the orders, opens the rider tab; the watchdog's ticks are given by the tests. */
	private void riderTab(String id, String pw) {
		main = (MainActivity) login(id, pw);
		// The watchdog is stopped so that mDriverTimerCheckCount moves by the test's own
		// onNotifyWatchDogTimer calls, which the polling test counts exactly.
		main.stopWatchDogTimer();
		// && binds tighter than ||, so for "hanbit" this waits until orders 90004 and 90007 are
		// both in the pool; for any other login the condition is true at once.
		waitFor(() -> doc().mRecvOrderPool.get(90004) != null && doc().mRecvOrderPool.get(90007) != null || !"hanbit".equals(id));
		((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
		// fragment() reads index 1 of the fragment manager's list, which must be the fragment of
		// tab 1 clicked just above.
		tab = fragment().getView();
		rv = tab.findViewById(R.id.fragment_recycler_view);
		// Returns only once at least one rider row exists, so the row helpers find children to
		// read.
		waitFor(() -> rv.getAdapter().getItemCount() > 0);
	}

	private BaseFragment fragment() {
		return (BaseFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(1);
	}

	/**
	 * Measures and lays out the list at exactly 1000x9000 so the RecyclerView creates child views;
	 * only rows that fit in that height are read, and each gives txt's value for the view id.
	 */
	private List<String> col(int id) {
		rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1000, 9000);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < rv.getChildCount(); i++) out.add(txt(rv.getChildAt(i), id));
		return out;
	}

	/**
	 * Returns the first row whose name column contains the text, so "최기사" matches "HB-11 (최기사)";
	 * the error lists the names that were present.
	 */
	private View row(String name) {
		List<String> names = col(R.id.tvw_driver_name);
		for (int i = 0; i < names.size(); i++) if (names.get(i).contains(name)) return rv.getChildAt(i);
		throw new AssertionError(name + " not in " + names);
	}

	/**
	 * A view that is not VISIBLE reads as "", which lets tests assert that a field is hidden (the
	 * branch test expects "" for the location); the cast throws if the id is not a TextView.
	 */
	private static String txt(View v, int id) {
		View t = v.findViewById(id);
		return t.getVisibility() == View.VISIBLE ? ((TextView) t).getText().toString() : "";
	}

	/**
	 * Asserts the view is shown first, so tapping a hidden control fails the test instead of
	 * firing a click the user could not make.
	 */
	private static void click(View v) {
		assertTrue(v.isShown());
		v.performClick();
		idle();
	}

	/**
	 * Depth-first join of every visible TextView's text, each followed by "|"; a non-visible view
	 * drops its whole subtree, e.g. the state dialog reads "선택|전체|대기|근무|정지|해지|확인|".
	 */
	private static String texts(View v) {
		if (v.getVisibility() != View.VISIBLE) return "";
		String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
		return s;
	}

	/**
	 * The latest dialog may already be dismissed, which is why tests check isShowing() separately.
	 */
	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Presses the button of the latest dialog with this label. */
	private static void press(int label) {
		// findViewsWithText also returns title or message TextViews holding the label, so only the
		// first Button among the matches is clicked.
		ArrayList<View> found = new ArrayList<>();
		dialog().getWindow().getDecorView().findViewsWithText(found, text(label), View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) if (v instanceof Button) { click(v); return; }
		throw new AssertionError(text(label));
	}

	/** Taps the entry of a dialog list or grid whose label starts with the text. */
	private static void pick(String label) {
		// Prefers the grid gvw_item and falls back to the list lvw_item; if the dialog has
		// neither, list is null and the loop throws.
		AdapterView<?> list = dialog().findViewById(R.id.gvw_item) != null ? dialog().findViewById(R.id.gvw_item) : dialog().findViewById(R.id.lvw_item);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each cell is built fresh from the adapter instead of read from laid-out children, so
			// entries off screen are found as well.
			View cell = list.getAdapter().getView(i, null, list);
			// Wrapping in "|" means the label must equal one whole text in the cell: "전체" matches
			// a cell reading "전체|" but not one reading "전체보기|".
			if (("|" + texts(cell)).contains("|" + label + "|")) {
				// performItemClick hands the listener the cell, position and id as a real tap
				// would; idle then runs what the tap posted.
				list.performItemClick(cell, i, list.getAdapter().getItemId(i));
				idle();
				return;
			}
		}
		throw new AssertionError(label + " not in " + texts(list));
	}

	/**
	 * Taps the rider's card to open its menu, then lists each grid entry's texts with the
	 * separators removed, one string per entry.
	 */
	private List<String> menu(String rider) {
		click(row(rider).findViewById(R.id.card_view));
		AdapterView<?> grid = dialog().findViewById(R.id.gvw_item);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) out.add(texts(grid.getAdapter().getView(i, null, grid)).replace("|", ""));
		return out;
	}

	/** A rider's phone reports its position, and the server has stored it. */
	private void address(String rider, String address) {
		// row() lays the list out again on each check, so the address is read from the row as the
		// refetched data draws it.
		waitFor(() -> txt(row(rider), R.id.tvw_driver_last_location).equals(address));
	}

	// ----- rider list
	@Test
	public void riderListFiltersSearchesReloadsAndPolls() throws Exception {
		riderTab("hanbit", "hb1234");
		// stored state filter 근무; most running orders first; tallies before the filters
		assertEquals("근무", ((Button) tab.findViewById(R.id.btn_driver_state_cd)).getText().toString());
		// Rows come with the rider that has most running orders first, so 최기사 leads.
		assertEquals(Arrays.asList("HB-11 (최기사)", "HB-12 (정라이더)", "GN-21 (한강남)", "HB-13 (강배달)"), col(R.id.tvw_driver_name));
		assertEquals(Arrays.asList("완:1,진:1", "진행", "운행가능"), Arrays.asList(txt(row("최기사"), R.id.tvw_driver_order_count), txt(row("최기사"), R.id.tvw_driver_info), txt(row("최기사"), R.id.tvw_driver_online)));
		assertEquals(Arrays.asList("종료", "운행불가"), Arrays.asList(txt(row("강배달"), R.id.tvw_driver_info), txt(row("강배달"), R.id.tvw_driver_offline)));
		// The tallies count 6 riders while the "근무" filter shows 4 rows, so they are taken before
		// the state filter.
		assertEquals("전체(6) 온라인(3) 오프라인(3)", txt(tab, R.id.rdb_driver_all) + " " + txt(tab, R.id.rdb_driver_online) + " " + txt(tab, R.id.rdb_driver_offline));

		// The online and offline buttons narrow the shown rows: 3 online and 1 offline of the 4.
		click(tab.findViewById(R.id.rdb_driver_online));
		assertEquals(Arrays.asList("HB-11 (최기사)", "HB-12 (정라이더)", "GN-21 (한강남)"), col(R.id.tvw_driver_name));
		click(tab.findViewById(R.id.rdb_driver_offline));
		assertEquals(Arrays.asList("HB-13 (강배달)"), col(R.id.tvw_driver_name));
		click(tab.findViewById(R.id.rdb_driver_all));

		// state filter 전체 asks the server again
		riderAt(1003, 127.049, 37.5045);
		// The dialog lists the five state types between the title and the OK button.
		click(tab.findViewById(R.id.btn_driver_state_cd));
		assertEquals("선택|전체|대기|근무|정지|해지|확인|", texts(dialog().getWindow().getDecorView()));
		pick("전체");
		// Waiting for the address set just before proves the list was fetched again from the
		// server, not only filtered.
		address("강배달", "서울 강남구 선릉로 580");
		assertEquals(6, col(R.id.tvw_driver_name).size());
		assertTrue(col(R.id.tvw_driver_name).containsAll(Arrays.asList("HB-14 (윤정지)", "GN-22 (오대기)")));
		assertEquals("전체", ((Button) tab.findViewById(R.id.btn_driver_state_cd)).getText().toString());
		// The "전체" choice is kept as state type -1.
		assertEquals(-1, doc().getSelDriverStateType());

		// search by company, name, phone or number; the dialog's OK clears it
		click(tab.findViewById(R.id.btn_driver_search));
		((EditText) dialog().findViewById(R.id.edt_input_address)).setText("강남");
		click(dialog().findViewById(R.id.btn_address_search));
		assertEquals(Arrays.asList("GN-21 (한강남)", "GN-22 (오대기)"), col(R.id.tvw_driver_name));
		assertFalse(dialog().isShowing());
		click(tab.findViewById(R.id.btn_driver_search));
		((EditText) dialog().findViewById(R.id.edt_input_address)).setText("3100-1004");
		click(dialog().findViewById(R.id.btn_address_search));
		assertEquals(Arrays.asList("HB-14 (윤정지)"), col(R.id.tvw_driver_name));
		click(tab.findViewById(R.id.btn_driver_search));
		// OK in the search dialog clears the search, bringing back all 6 rows.
		press(R.string.ok);
		assertEquals(6, col(R.id.tvw_driver_name).size());

		// reload: a 3 s countdown on the button, and what the server now has
		riderAt(1004, 127.0276, 37.4979);
		click(tab.findViewById(R.id.btn_driver_reload));
		// 1.1 s into the 3 s countdown the label shows "2초" or "1초" depending on where the ticks
		// fall, hence the regex.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(txt(tab, R.id.btn_driver_reload).matches("[12]초"));
		address("윤정지", "서울 강남구 강남대로 396");
		// The reload fetched the new state, with the moved rider now counted among 5 online.
		assertEquals("온라인(5)", txt(tab, R.id.rdb_driver_online));
		// After 3 more seconds the countdown is over and the button's label is back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(text(R.string.reload), txt(tab, R.id.btn_driver_reload));
		// a second tap during the countdown neither asks again nor restarts it
		click(tab.findViewById(R.id.btn_driver_reload));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		// The second tap comes 1.1 s into the countdown; if it restarted the countdown, the label
		// would still show seconds after the next 2 s, at 3.1 s from the first tap.
		click(tab.findViewById(R.id.btn_driver_reload));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(text(R.string.reload), txt(tab, R.id.btn_driver_reload));
		// Waits for the HTTP reply so that it cannot be taken for the reply to the poll below.
		waitFor(() -> !main.isWaitHttpRes()); // its reply is in before the poll's

		// the watchdog's 15th counted tick polls the server
		riderAt(1003, 127.0401, 37.5273);
		// The counter is reset so that the exact tick count can be asserted.
		doc().mDriverTimerCheckCount = 0;
		// 14 ticks for the DRIVER_LIST screen only count up.
		for (int i = 0; i < 14; i++) fragment().onNotifyWatchDogTimer(MainActivity.SCREEN_MODE.DRIVER_LIST);
		assertEquals(14, doc().mDriverTimerCheckCount);
		fragment().onNotifyWatchDogTimer(MainActivity.SCREEN_MODE.DRIVER_LIST);
		assertEquals(0, doc().mDriverTimerCheckCount);
		address("강배달", "서울 강남구 압구정로 402");
	}

	// ----- rider actions
	@Test
	public void riderMenuOpensItsScreens() {
		riderTab("hanbit", "hb1234");
		// Opens 최기사's menu; its 12 entries are kept and picked by label below.
		List<String> entries = menu("최기사");
		assertTrue(texts(dialog().getWindow().getDecorView()).startsWith("메뉴 (최기사)|"));
		assertEquals(12, entries.size());
		// The class names of the screens opened by entries 0 to 9, in menu order, each relative to
		// the ui package.
		String[] screens = {"driverdetail.DriverDetail", "MessageDriverDetailActivity", "MessageListActivity", "DriverCashPointChargeActivity",
				"DriverCashPointToShopActivity", "CashPointListActivity", "cash.CashMisuListActivity", "cash.CashMisuDepositListActivity",
				"DriverPenaltyListActivity", "ShopDenyDriverAllShopToDriver"};
		Intent toShop = null;
		for (int i = 0; i < screens.length; i++) {
			if (i > 0) menu("최기사");
			pick(entries.get(i));
			assertFalse(dialog().isShowing());
			Intent next = started();
			assertEquals("norsaria.companyuser.mobileapp.ui." + screens[i], next.getComponent().getClassName());
			// Entry 4 is the rider-to-shop point screen; its intent is kept for the checks below.
			if (i == 4) toShop = next;
		}
		// The last two entries are the force actions tested in their own test.
		assertEquals(Arrays.asList("강제 로그아웃", "강제 퇴근"), entries.subList(10, 12));

		// rider -> shop points: the screen with this rider
		assertEquals(1001, toShop.getIntExtra(text(R.string.key_driver_id), 0));
		// Starting the kept intent shows the screen loading this rider's name and points.
		Activity screen = start(toShop);
		waitFor(() -> txt(screen.getWindow().getDecorView(), R.id.tvw_driver_name).equals("최기사"));
		assertEquals("85000", txt(screen.getWindow().getDecorView(), R.id.tvw_driver_cash_point));
	}

	@Test
	public void forceLogoutAndWorkOutAskThenChangeTheServer() {
		riderTab("hanbit", "hb1234");
		menu("정라이더");
		pick("강제 로그아웃");
		// Forced logout asks first; only OK sends the request.
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("정라이더 라이더를 강제 로그아웃 하시겠습니까?"));
		press(R.string.ok);
		waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("정라이더 기사를 로그아웃 시켰습니다."));
		// The server has stored the rider as offline.
		assertEquals(0, rider(1002).get("online").getAsInt());
		// The row changes only after the list is fetched again by reload.
		click(tab.findViewById(R.id.btn_driver_reload));
		waitFor(() -> txt(row("정라이더"), R.id.tvw_driver_offline).equals("운행불가"));

		menu("정라이더");
		pick("강제 퇴근");
		// Forced work-out asks likewise, and the server then clears is_attendance.
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("정라이더 라이더를 강제 퇴근"));
		press(R.string.ok);
		waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("정라이더 기사를 퇴근 처리했습니다."));
		assertEquals(0, rider(1002).get("is_attendance").getAsInt());

		// cancel sends nothing; a second logout shows the server's refusal
		menu("최기사");
		pick("강제 로그아웃");
		press(R.string.cancel);
		menu("정라이더");
		pick("강제 로그아웃");
		press(R.string.ok);
		// The second logout of 정라이더 reaches the server, which refuses it with this message.
		waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("정라이더 기사는 이미 로그아웃 상태입니다."));
		assertEquals(1, rider(1001).get("online").getAsInt());
	}

	@Test
	public void rowAndTabButtonsCallListOrdersMapRegisterSmsAndMessage() {
		riderTab("hanbit", "hb1234");
		click(row("최기사").findViewById(R.id.tvw_driver_call));
		Intent call = started();
		// The call button opens the dialer with the rider's phone number and does not place the
		// call.
		assertEquals(Intent.ACTION_DIAL + " tel:010-3100-1001", call.getAction() + " " + call.getData());

		// the rider's orders: on the map with the rider, or cancelled from the order menu
		click(row("최기사").findViewById(R.id.tvw_driver_baecha));
		// The orders button opens the rider's order list dialog, titled with the name and order
		// count.
		assertTrue(dialog() instanceof DriverBaechaListDialog && dialog().isShowing());
		assertTrue(texts(dialog().getWindow().getDecorView()).startsWith("최기사[1건]|"));
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("서초 오피스텔 1203호"));
		click(dialog().findViewById(R.id.btn_driver_map));
		// The map button opens map type 2 with the rider's order 90004 in mMapOrderList.
		assertEquals(2, started().getIntExtra(text(R.string.key_map_type), 0));
		assertEquals(90004, doc().mMapOrderList.get(0).getOrderId());
		click(row("최기사").findViewById(R.id.tvw_driver_baecha));
		RecyclerView orders = dialog().findViewById(R.id.recycler_view);
		// measure(0, 0) uses unspecified specs; the explicit layout that follows is what creates
		// the order rows for getChildAt(0).
		orders.measure(0, 0);
		orders.layout(0, 0, 1000, 1000);
		// Tapping the order opens its menu, in which "오더 취소" is picked and confirmed with OK.
		click(orders.getChildAt(0));
		pick("오더 취소");
		press(R.string.ok);
		// After the cancel, the same dialog refreshes its count to 0 and stays open.
		waitFor(() -> texts(dialog().getWindow().getDecorView()).startsWith("최기사[0건]|"));
		assertTrue(dialog() instanceof DriverBaechaListDialog && dialog().isShowing());
		// The fourth order in the server's snapshot now has state_cd 7.
		assertEquals(7, server.snapshot().getAsJsonArray("orders").get(3).getAsJsonObject().get("state_cd").getAsInt());
		click(dialog().findViewById(R.id.btn_close));

		// location: this rider alone on the map; none without coordinates
		click(row("최기사").findViewById(R.id.tvw_driver_location));
		Intent map = started();
		// The location button opens map type 1 with only this rider in mMapDriverList.
		assertEquals(1, map.getIntExtra(text(R.string.key_map_type), 0));
		assertEquals(1001, doc().mMapDriverList.get(0).driver_id);
		assertEquals(1, doc().mMapDriverList.size());
		click(tab.findViewById(R.id.btn_driver_state_cd));
		pick("전체");
		// The "전체" state filter brings in 윤정지, who has no coordinates.
		waitFor(() -> col(R.id.tvw_driver_name).size() == 6);
		click(row("윤정지").findViewById(R.id.tvw_driver_location));
		// Without coordinates no screen starts and a toast reports failed_location_empty.
		assertNull(started());
		assertEquals(text(R.string.failed_location_empty), ShadowToast.getTextOfLatestToast());

		click(tab.findViewById(R.id.btn_driver_register));
		assertEquals("norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetail", started().getComponent().getClassName());

		click(tab.findViewById(R.id.btn_driver_message));
		Intent message = started();
		// The message button opens the user list with user type "DRV".
		assertEquals("DRV", message.getStringExtra(text(R.string.key_user_type)));
		assertEquals("norsaria.companyuser.mobileapp.ui.message.MessageUserListActivity", message.getComponent().getClassName());

		// SMS: every rider of the list, none checked, shown on the SMS screen
		click(tab.findViewById(R.id.btn_sms_send));
		Intent sms = started();
		// SMS takes every rider of the current list, 6 after the "전체" filter, and none is checked.
		assertEquals(6, doc().mSMSList.getList().size());
		assertFalse(doc().mSMSList.getList().get(0).is_check);
		Activity smsScreen = start(sms);
		// The SMS screen lists each rider as name, space, phone number and a newline.
		assertTrue(txt(smsScreen.getWindow().getDecorView(), R.id.tvw_content).contains("윤정지 010-3100-1004\n"));
	}

	@Test
	public void branchStaffSeesOnlyItsRidersAndNoControlActions() {
		riderTab("gangnam", "gn5678");
		assertEquals(Arrays.asList("GN-21 (한강남)"), col(R.id.tvw_driver_name));
		// The tally counts 2 riders while one row is shown.
		assertEquals("전체(2)", txt(tab, R.id.rdb_driver_all));
		assertFalse(tab.findViewById(R.id.btn_driver_register).isShown() || tab.findViewById(R.id.btn_driver_view).isShown());
		// The location field is hidden for this login, which txt reads as "".
		assertEquals("", txt(row("한강남"), R.id.tvw_driver_location));
		// The menu is cut down to the first three rider entries.
		assertEquals(Arrays.asList(text(R.string.driver_menu_0), text(R.string.driver_menu_1), text(R.string.driver_menu_2)), menu("한강남"));
	}
}
