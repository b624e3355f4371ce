/*
 * Robolectric tests for the main screen's order list: after login they wait for the orders that
 * arrive over the sync socket, then drive the state boxes, sort and search dialogs, the touch and
 * packet locks, text size, the order menu and dispatch. Rows are read by measuring and laying out
 * the RecyclerView and reading each row's order number, and results are checked against the
 * server's order records. Dialogs are taken from Robolectric's latest dialog, and their list
 * entries are matched by the text in tvw_value. A second client signs in over HTTP and changes
 * orders on the test server, so that change packets reach the app. open() has to run first, since
 * it sets main and tab.
 */
package norsaria.companyuser.mobileapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.manager.ContainerOrderPool;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.fragment.MainOrderListFragment;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetail;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The order tab (MainOrderListFragment) of the main screen, its order menu, dispatch, rider location and live updates. */
public class OrderTabTest extends JobTest {

	/**
	 * Also the expected list after a search is cleared, since clearing returns to the default
	 * filters.
	 */
	private static final List<String> SEEN = Arrays.asList("90002", "90003", "90004", "90005", "90006"); // companies 100+101, states 1-5, newest first

	private Activity main;
	/**
	 * The order fragment's root view, found at login; every list and label helper reads from it.
	 */
	private View tab;

	/** Logs in and waits for the orders that arrive over the sync socket. */
	private void open(String id, String pw, List<String> expected) {
		main = login(id, pw);
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof MainOrderListFragment) tab = f.getView();
		}
		// The first orders (1201) land in the pool before the screen handles the connect, whose
		// list rebuild off the main thread could otherwise miss one arriving meanwhile.
		ContainerOrderPool pool = AppCore.getInstance().getAppDoc().mRecvOrderPool;
		// Polls every 5 ms (5,000,000 ns) for up to 10 s until every expected order number is in
		// the pool, and only then waits for the rows.
		for (long end = System.currentTimeMillis() + 10000; !expected.stream().allMatch(n -> null != pool.get(Long.parseLong(n))); ) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			LockSupport.parkNanos(5000000);
		}
		// Equality, not containment: the rows must be exactly these, in this order.
		waitFor(() -> rows().equals(expected));
	}

	private void open() {
		open("hanbit", "hb1234", SEEN);
	}

	private RecyclerView list() {
		RecyclerView rv = tab.findViewById(R.id.fragment_recycler_view);
		// A fixed 480 by 5000 px layout binds rows without a window; only rows that fit are
		// children.
		rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 480, 5000);
		return rv;
	}

	/** The order numbers the rows show, top to bottom. */
	private List<String> rows() {
		RecyclerView rv = list();
		List<String> out = new ArrayList<>();
		for (int n = 0; n < rv.getChildCount(); n++) out.add(rowText(rv.getChildAt(n), R.id.tvw_order_num));
		return out;
	}

	private View row(String num) {
		RecyclerView rv = list();
		// Throws instead of returning null, so it is only used once the row is expected to be
		// present.
		for (int n = 0; n < rv.getChildCount(); n++) if (num.equals(rowText(rv.getChildAt(n), R.id.tvw_order_num))) return rv.getChildAt(n);
		throw new AssertionError("no row " + num);
	}

	private static String rowText(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private String label(int id) {
		return ((TextView) tab.findViewById(id)).getText().toString();
	}

	private static String count(int state, int n) {
		// Builds the label of a state box with orders: the state name, CRLF, then the count text,
		// for example the state-2 name and "2" on two lines.
		return text(state) + "\r\n" + text(R.string.text_count2, n);
	}

	private void click(int id) {
		tab.findViewById(id).performClick();
	}

	private static <T extends View> List<T> views(View root, Class<T> type, List<T> into) {
		if (type.isInstance(root)) into.add(type.cast(root));
		// Depth-first and including the root itself; the same list is filled and returned.
		if (root instanceof ViewGroup) for (int n = 0; n < ((ViewGroup) root).getChildCount(); n++) views(((ViewGroup) root).getChildAt(n), type, into);
		return into;
	}

	private static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Fails at once when no dialog is showing, rather than waiting.
		assertTrue(d != null && d.isShowing());
		return d;
	}

	private static ListView listIn(Dialog d) {
		return views(d.getWindow().getDecorView(), ListView.class, new ArrayList<>()).get(0);
	}

	private static View entry(ListView lv, int n) {
		// Builds the entry fresh from the adapter, so entries outside the visible area are
		// reachable.
		return lv.getAdapter().getView(n, null, lv);
	}

	/** The entries of the list in the dialog on top. */
	private static List<String> entries() {
		ListView lv = listIn(dialog());
		List<String> out = new ArrayList<>();
		for (int n = 0; n < lv.getAdapter().getCount(); n++) out.add(((TextView) entry(lv, n).findViewById(R.id.tvw_value)).getText().toString());
		return out;
	}

	/** Taps the entry with this text in the list of the dialog on top. */
	private static void pick(String text) {
		ListView lv = listIn(dialog());
		// Exact match on the entry text; -1 means absent and fails the assertion.
		int n = entries().indexOf(text);
		assertTrue("no entry " + text, n >= 0);
		lv.performItemClick(entry(lv, n), n, lv.getAdapter().getItemId(n));
	}

	private static void press(Dialog d, String button) {
		for (Button b : views(d.getWindow().getDecorView(), Button.class, new ArrayList<>())) {
			if (button.equals(b.getText().toString())) {
				b.performClick();
				return;
			}
		}
		fail("no button " + button);
	}

	private static boolean showsText(Dialog d, String s) {
		// Exact equality with one TextView's text, not a substring check.
		for (TextView t : views(d.getWindow().getDecorView(), TextView.class, new ArrayList<>())) if (s.equals(t.getText().toString())) return true;
		return false;
	}

	private static void toast(int id) {
		waitFor(() -> text(id).equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A call to the company server from outside the app (a second signed-in client). */
	private String rest(String key, String proc, String form) throws Exception {
		// Posts to the test server's REST endpoint, with the procedure name in the __pr header and
		// the login key in the __lk header; reading the response body completes the exchange.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getHttpPort() + "/rest/postObject.aspx").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("__pr", proc);
		c.setRequestProperty("__lk", key);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		c.getOutputStream().write(form.getBytes(UTF_8));
		return new String(c.getInputStream().readAllBytes(), UTF_8);
	}

	private String secondLogin() throws Exception {
		// Signs in with an empty key and returns the login_key from the JSON reply, for use in
		// later rest calls.
		return JsonParser.parseString(rest("", "COMPANY_USER_LOGIN", "login_id=hanbit&login_pw=hb1234")).getAsJsonObject().get("login_key").getAsString();
	}

	@Test
	public void listsCompanyOrdersWithStateFiltersAndCounts() {
		open();
		// The count labels are polled because they update after the rows do.
		waitFor(() -> label(R.id.chk_state_sel_2).equals(count(R.string.state_2, 2)));
		assertEquals(count(R.string.state_4, 2), label(R.id.chk_state_sel_4));
		assertEquals(count(R.string.state_5, 1), label(R.id.chk_state_sel_5));
		assertEquals(text(R.string.state_6), label(R.id.chk_state_sel_6));
		assertTrue(shown(main, R.id.chk_state_sel_0));

		click(R.id.chk_state_sel_6);
		click(R.id.chk_state_sel_0);
		// Enabling both the last state and the extra state box adds two older orders after the
		// default five.
		waitFor(() -> rows().equals(Arrays.asList("90002", "90003", "90004", "90005", "90006", "90001", "90007")));
		waitFor(() -> label(R.id.chk_state_sel_6).equals(count(R.string.state_6, 1)));

		click(R.id.chk_state_sel_2); // off: states 1 and 2 go, the box shows no number
		waitFor(() -> rows().equals(Arrays.asList("90004", "90005", "90006", "90001", "90007")));
		waitFor(() -> label(R.id.chk_state_sel_2).equals(text(R.string.state_2)));

		click(R.id.chk_state_sel_2);
		click(R.id.chk_state_baecha_wait); // only orders on dispatch standby among held and waiting ones
		waitFor(() -> rows().equals(Arrays.asList("90004", "90005", "90006", "90007")));
	}

	@Test
	public void sortDialogReordersRowsAndIsKept() {
		open();
		click(R.id.tvw_order_sorting);
		// Sorting by shop name ascending reorders the rows and is stored as sort key 4.
		pick("가나다▲ (가맹점명)");
		waitFor(() -> rows().equals(Arrays.asList("90003", "90006", "90004", "90005", "90002")));
		assertEquals("가나다▲ (가맹점명)", label(R.id.tvw_order_sorting));
		assertEquals(4, AppCore.getInstance().getDevice().readOrderSorting());

		click(R.id.tvw_order_sorting);
		pick("접수순▲"); // listed first, key 1: oldest first
		waitFor(() -> rows().equals(Arrays.asList("90006", "90005", "90004", "90003", "90002")));
	}

	@Test
	public void searchByTypeClearsAndEmptySearchFiltersNothing() {
		open();
		click(R.id.tvw_order_search);
		Dialog search = dialog();
		TextView type = search.findViewById(R.id.tvw_input_type);
		// The search type starts as the all-fields option.
		assertEquals("전체", type.getText().toString());
		type.performClick();
		pick("도착지명");
		assertEquals("도착지명", type.getText().toString());
		((EditText) search.findViewById(R.id.edt_input_address)).setText("강남");
		press(search, text(R.string.search));
		waitFor(() -> rows().equals(Arrays.asList("90005"))); // "강남 상가"; not the orders of "한빛퀵 강남지사"
		assertEquals("도착지명 : 강남", label(R.id.tvw_order_search));

		click(R.id.tvw_order_search); // an active search is cleared
		waitFor(() -> rows().equals(SEEN));
		assertEquals(text(R.string.search), label(R.id.tvw_order_search));

		click(R.id.tvw_order_search);
		search = dialog();
		((EditText) search.findViewById(R.id.edt_input_address)).setText("");
		press(search, text(R.string.search));
		waitFor(() -> rows().equals(SEEN));
		assertEquals(text(R.string.search), label(R.id.tvw_order_search));

		((EditText) tab.findViewById(R.id.edt_order_search)).setText("강남"); // the inline box, every field: destination, shop, company
		waitFor(() -> rows().equals(Arrays.asList("90003", "90004", "90005", "90006")));
	}

	@Test
	public void touchLockBlocksRowsAndPauseHoldsPackets() {
		open();
		// With the touch lock on, a row tap only raises a toast; assertSame shows that no new
		// dialog replaced the lock notice.
		click(R.id.tvw_order_touch_lock);
		assertEquals(text(R.string.text_lock), label(R.id.tvw_order_touch_lock));
		Dialog box = dialog();
		assertTrue(showsText(box, text(R.string.text_order_touch_lock)));
		row("90002").performClick();
		toast(R.string.text_order_touch);
		assertSame(box, ShadowDialog.getLatestDialog());
		click(R.id.tvw_order_touch_lock);
		assertEquals(text(R.string.text_release), label(R.id.tvw_order_touch_lock));
		// Once released, a row tap opens the order menu again.
		row("90002").performClick();
		assertTrue(entries().contains(text(R.string.order_menu_detail)));

		// With the packet lock on, a new order still reaches the pool, but the rows stay unchanged
		// and the alive packet reports the paused state.
		click(R.id.tvw_order_lock);
		assertEquals(text(R.string.text_stop), label(R.id.tvw_order_lock));
		long id = server.addOrder("{\"company_id\":100,\"shop_id\":502,\"state_cd\":1,\"arv_name\":\"새 주문\"}");
		waitFor(() -> null != AppCore.getInstance().getAppDoc().mRecvOrderPool.get(id));
		server.sendAlive();
		toast(R.string.core_recv_alive_paused);
		assertEquals(SEEN, rows());

		click(R.id.tvw_order_lock);
		assertEquals(text(R.string.text_auto), label(R.id.tvw_order_lock));
		// Releasing the lock applies what was held, and the new order appears on top.
		waitFor(() -> rows().get(0).equals(String.valueOf(id)));
	}

	@Test
	public void textSizeStepsWithinElevenToThirty() {
		open();
		AppDoc doc = AppCore.getInstance().getAppDoc();
		// Starts from whatever size is stored, so the steps are checked relative to it.
		int start = doc.mOrderTextSize;
		click(R.id.ibtn_order_text_size_up);
		assertEquals(start + 1, doc.mOrderTextSize);
		assertEquals(start + 1, AppCore.getInstance().getDevice().readTextSize());
		// The size is in sp, so the expected pixel size comes from the display metrics and must
		// match the row text within 0.01 px.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, start + 1, main.getResources().getDisplayMetrics());
		assertEquals(px, ((TextView) row("90002").findViewById(R.id.tvw_order_num)).getTextSize(), 0.01f);

		while (doc.mOrderTextSize < 30) click(R.id.ibtn_order_text_size_up);
		// One step past 30 gives the maximum toast and leaves 30; likewise, one step below 11
		// gives the minimum toast, and 11 stays stored.
		click(R.id.ibtn_order_text_size_up);
		toast(R.string.failed_max_value_text_size);
		assertEquals(30, doc.mOrderTextSize);
		while (doc.mOrderTextSize > 11) click(R.id.ibtn_order_text_size_down);
		click(R.id.ibtn_order_text_size_down);
		toast(R.string.failed_min_value_text_size);
		assertEquals(11, AppCore.getInstance().getDevice().readTextSize());
	}

	@Test
	public void dispatchToPickedRiderReachesServerAndList() {
		open();
		AppCore.getInstance().releaseSocketServers(); // the sync socket cut: the reply alone updates the row
		row("90002").performClick();
		pick(text(R.string.order_menu_baecha_3));
		// Waits for the rider-select dialog by its title, because the menu dialog is still the
		// latest dialog until it opens.
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && showsText(ShadowDialog.getLatestDialog(), text(R.string.title_driver_select)));
		// Rider entries show the name with its code in brackets.
		pick("최기사(HB-11)");
		waitFor(() -> rowText(row("90002"), R.id.tvw_order_driver).equals("최기사"));
		assertEquals(text(R.string.state_3), rowText(row("90002"), R.id.tvw_order_state));
		// The server holds state 3 and the picked rider's id 1001.
		assertEquals(3, order(90002).get("state_cd").getAsInt());
		assertEquals(1001, order(90002).get("driver_id").getAsInt());
	}

	@Test
	public void riderDialogFiltersAndClosingOrRefusalChangesNothing() {
		open();
		row("90002").performClick();
		pick(text(R.string.order_menu_baecha_4));
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && showsText(ShadowDialog.getLatestDialog(), text(R.string.title_driver_select)));
		Dialog riders = dialog();
		ListView lv = listIn(riders);
		assertEquals(6, lv.getAdapter().getCount()); // working riders of 100, its branch 101 and the sharing company 200
		android.widget.CheckBox own = riders.findViewById(R.id.chk_sel_company);
		assertEquals(text(R.string.text_driver_group_view, "한빛퀵 본사"), own.getText().toString());
		// Toggling the own-company box narrows the list to the head office's riders before the
		// name filter is applied.
		own.performClick();
		((EditText) riders.findViewById(R.id.edt_input_text)).setText("강");
		assertEquals(1, lv.getAdapter().getCount()); // 강배달 (100), not 한강남 (101)
		press(riders, text(R.string.ok)); // closed with no rider picked
		waitFor(() -> !riders.isShowing());
		assertEquals(1, order(90002).get("state_cd").getAsInt());

		row("90002").performClick();
		pick(text(R.string.order_menu_baecha_4));
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && showsText(ShadowDialog.getLatestDialog(), text(R.string.title_driver_select)));
		pick("강배달(HB-13)"); // the shop denies this rider: the server refuses
		// The refusal message shows in a dialog, and neither the server order nor its row changes.
		waitFor(() -> showsText(ShadowDialog.getLatestDialog(), "가맹점에서 배차를 금지한 기사입니다."));
		assertEquals(1, order(90002).get("state_cd").getAsInt());
		assertEquals(text(R.string.state_1), rowText(row("90002"), R.id.tvw_order_state));
	}

	@Test
	public void riderLocationOpensMapWithTheOrder() {
		open();
		row("90004").performClick();
		pick(text(R.string.order_menu_locate));
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent map = shadowOf(main).getNextStartedActivity();
		AppDoc doc = AppCore.getInstance().getAppDoc();
		assertEquals(TsUtil.getMapClass(doc.mMapType).getName(), map.getComponent().getClassName());
		assertEquals(0, map.getIntExtra(text(R.string.key_map_type), -1));
		// The chosen order is passed to the map screen through the app document's order list, and
		// its rider longitude is 127.0286.
		Order shown = doc.mMapOrderList.get(0);
		assertEquals(90004, shown.getOrderId());
		assertEquals(127.0286, shown.getDriverLocateX(), 1e-6);

		row("90002").findViewById(R.id.lay_order_driver).performClick(); // no rider: the order menu
		assertTrue(entries().contains(text(R.string.order_menu_detail)));
		row("90004").findViewById(R.id.lay_order_driver).performClick(); // a running rider: the control map
		Intent control = shadowOf(main).getNextStartedActivity();
		// The control-map class follows the same provider setting, and the running rider's id goes
		// in the driver id extra.
		assertEquals(TsUtil.getMapDriverControlClass(doc.mMapType).getName(), control.getComponent().getClassName());
		assertEquals(1001, control.getIntExtra(text(R.string.key_driver_id), 0));
	}

	@Test
	public void orderMenuEntriesDoTheirWork() {
		open();
		row("90002").performClick();
		// The shop entry opens the shop detail screen for the order's shop, 502.
		pick(text(R.string.order_menu_shop));
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent shop = shadowOf(main).getNextStartedActivity();
		assertEquals(ShopDetail.class.getName(), shop.getComponent().getClassName());
		assertEquals(502, shop.getIntExtra(text(R.string.key_shop_id), 0));

		row("90002").performClick();
		pick(text(R.string.order_menu_copy));
		press(dialog(), text(R.string.ok));
		// The copy becomes a sixth row on top; the server records which order it was copied from.
		waitFor(() -> rows().size() == 6);
		long copy = Long.parseLong(rows().get(0));
		assertEquals(90002, order(copy).get("original_order_id").getAsLong());
		waitFor(() -> showsText(ShadowDialog.getLatestDialog(), "주문을 복사했습니다. (새 주문 " + copy + ")"));

		row("90002").performClick();
		pick(text(R.string.order_menu_standby_on));
		// Standby is confirmed by a dialog message; the standby filter then keeps this order among
		// the held and waiting ones.
		waitFor(() -> showsText(ShadowDialog.getLatestDialog(), "배차대기로 설정했습니다."));
		click(R.id.chk_state_baecha_wait); // held and waiting orders only on standby
		waitFor(() -> rows().equals(Arrays.asList("90002", "90004", "90005", "90006")));

		row("90002").performClick();
		pick(text(R.string.order_menu_cancel));
		press(dialog(), text(R.string.ok));
		waitFor(() -> !rows().contains("90002"));
		// After cancellation the server state is 7, and the row leaves the list.
		assertEquals(7, order(90002).get("state_cd").getAsInt());
	}

	@Test
	public void orderMenuFollowsAuthority() {
		open("gangnam", "gn5678", Arrays.asList("90003", "90006")); // branch 101's orders; no rider control, copy or shop deny
		row("90006").findViewById(R.id.lay_order_driver).performClick();
		// Without rider-control authority, the driver area opens the order menu instead of a
		// screen.
		assertTrue(shadowOf(main).peekNextStartedActivity() == null);
		List<String> menu = entries();
		assertTrue(menu.contains(text(R.string.order_menu_baecha_3)));
		assertFalse(menu.contains(text(R.string.order_menu_locate)) || menu.contains(text(R.string.order_menu_copy)) || menu.contains(text(R.string.order_menu_shop_deny)));
	}

	@Test
	public void liveUpdatesFromSyncPackets() throws Exception {
		open();
		long id = server.addOrder("{\"company_id\":101,\"shop_id\":601,\"state_cd\":2,\"arv_name\":\"새 주문\"}"); // 1201
		waitFor(() -> rows().get(0).equals(String.valueOf(id)));
		// The state-2 count rises from two to three.
		waitFor(() -> label(R.id.chk_state_sel_2).equals(count(R.string.state_2, 3)));

		String key = secondLogin(); // another staff client changes orders: 1203
		// Changes order 90003 from state 2 to 5 with rider 2001; the row shows the new state and
		// that rider's name.
		rest(key, "ORDER_STATE_CHANGE", "order_id=90003&req_old_state_cd=2&req_new_state_cd=5&extra_data_int=2001&extra_data_var=");
		waitFor(() -> rowText(row("90003"), R.id.tvw_order_state).equals(text(R.string.state_5)));
		assertEquals("한강남", rowText(row("90003"), R.id.tvw_order_driver));
		waitFor(() -> label(R.id.chk_state_sel_5).equals(count(R.string.state_5, 2)));
		// Changes order 90002 from state 1 to the cancelled state 7.
		rest(key, "ORDER_STATE_CHANGE", "order_id=90002&req_old_state_cd=1&req_new_state_cd=7&extra_data_int=0&extra_data_var=");
		waitFor(() -> !rows().contains("90002")); // cancelled orders are filtered out

		server.sendAlive(); // 7001
		// With the packet lock off, the alive packet gives the normal alive toast.
		toast(R.string.core_recv_alive);
	}
}
