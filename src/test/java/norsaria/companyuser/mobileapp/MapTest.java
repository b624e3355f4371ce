/*
 * Robolectric tests that drive the rider control map and the order, rider, shop and address-pick
 * map screens through their widgets, once with each map provider. Each test logs in, writes the
 * provider into the app document's mMapType before a map screen opens, then clicks views and polls
 * until the screen's drawn overlays match the expected points. Overlays are read by reflection:
 * every Map-typed field of the activity and of its fragments is scanned for marker and route
 * holders, and each one becomes a "lat,lng" string at four decimals or "line". Dialog helpers find
 * buttons and list rows in the latest dialog by their shown text. The field main is set by login
 * and is read by tab(), back() and pickIntent(), so login has to come first.
 */
package norsaria.companyuser.mobileapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.overlay.Overlay;

import net.daum.mf.map.api.MapView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.object.ObjMapMakerDaumList;
import norsaria.companyuser.mobileapp.object.ObjMapMakerNaverList;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.MainActivity;
import norsaria.companyuser.mobileapp.ui.MessageDriverDetailActivity;
import norsaria.companyuser.mobileapp.ui.map.DaumMapBoundsViewActivity;
import norsaria.companyuser.mobileapp.ui.map.DriverControlMapActivity;
import norsaria.companyuser.mobileapp.ui.map.NaverMapBoundsViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider control map and the map views, with the map type set to Naver (1) and to Daum (2). */
public class MapTest extends JobTest {

	/**
	 * Values written into mMapType and passed to TsUtil.getMapClass; mapViews pairs NAVER with the
	 * Naver bounds screen and DAUM with the Daum one.
	 */
	private static final int NAVER = 1, DAUM = 2;
	/**
	 * Points in the exact form at() produces, latitude first with four decimals, so they compare
	 * as plain strings against overlays(). MOVED is what riderSends(…, 127.04, 37.51) yields,
	 * because that call takes longitude before latitude.
	 */
	private static final String CHOI = "37.4982,127.0286", JEONG = "37.5013,127.0365", HAN = "37.5172,127.0473",
			SHOP_501 = "37.4995,127.0254", CUSTOMER_90005 = "37.4990,127.0300", MOVED = "37.5100,127.0400";

	/**
	 * Assigned by each test's login; the tab, back and address-pick helpers read it, so they fail
	 * with a null main if used before login.
	 */
	private MainActivity main;

	// ----- rider control map

	@Test
	public void controlMapWithNaver() throws Exception {
		controlMap(NAVER);
	}

	@Test
	public void controlMapWithDaum() throws Exception {
		controlMap(DAUM);
	}

	/** Opens, shows and follows the riders, selects one, dispatches a waiting order to it, searches. */
	private void controlMap(int mapType) throws Exception {
		FragmentActivity map = controlMap("hanbit", "hb1234", mapType);
		// Waits for all three rider markers before counting rows, because the list and the markers
		// fill asynchronously.
		waitFor(() -> marked(map, CHOI) && marked(map, JEONG) && marked(map, HAN));
		assertEquals(3, rows(map.findViewById(R.id.recycler_driver_view)).size());

		riderSends(1001, 127.04, 37.51);
		// The old point must disappear as well, which shows that the rider's marker is moved
		// rather than a second marker added.
		waitFor(() -> marked(map, MOVED) && !marked(map, CHOI));

		row(map.findViewById(R.id.recycler_driver_view), "정라이더").performClick();
		// Selecting a rider narrows the map to that rider: its running order's shop and customer,
		// exactly one route line, and no marker for the other riders.
		waitFor(() -> shown(map, R.id.lay_driver_running_list) && marked(map, SHOP_501) && marked(map, CUSTOMER_90005) && 1 == lines(map) && !marked(map, HAN));
		// The expected label is the string resource formatted with the rider name plus a trailing
		// space, the same way the screen fills it.
		assertEquals(text(R.string.driver_selected, "정라이더 "), ((TextView) map.findViewById(R.id.tvw_driver_selected)).getText().toString());
		assertTrue(texts(row(map.findViewById(R.id.recycler_driver_order_view), "맛나치킨")).contains("강남 상가 3층"));

		map.findViewById(R.id.btn_order_view).performClick();
		waitFor(() -> null != row(map.findViewById(R.id.recycler_order_view), "논현 빌라"));
		// a dispatch cancelled on one order: the next change, from the order menu, goes to its own order
		row(map.findViewById(R.id.recycler_order_view), "논현 빌라").findViewById(R.id.lay_order_item).performClick();
		// With a rider selected, tapping an order asks for confirmation first; cancel has to leave
		// that order undispatched, and the assertion on order 90002 below checks it.
		press(text(R.string.cancel));
		map.findViewById(R.id.btn_driver_view).performClick();
		map.findViewById(R.id.btn_order_view).performClick();
		waitFor(() -> null != row(map.findViewById(R.id.recycler_order_view), "청담 아파트"));
		row(map.findViewById(R.id.recycler_order_view), "청담 아파트").findViewById(R.id.lay_order_item).performClick();
		pick(text(R.string.order_menu_baecha_4));
		pick("최기사");
		// The picker dispatch lands on order 90003 in the local pool, while order 90002 still has
		// driver id 0, proving the earlier cancel sent nothing.
		waitFor(() -> 1001 == doc().mRecvOrderPool.get(90003).getDriverId());
		assertEquals(0, doc().mRecvOrderPool.get(90002).getDriverId());

		map.findViewById(R.id.btn_driver_view).performClick();
		// The rider is selected again so that the next order tap goes to the confirmation dialog
		// rather than to the order menu.
		row(map.findViewById(R.id.recycler_driver_view), "정라이더").performClick();
		waitFor(() -> shown(map, R.id.lay_driver_running_list));
		map.findViewById(R.id.btn_order_view).performClick();
		waitFor(() -> null != row(map.findViewById(R.id.recycler_order_view), "논현 빌라"));
		row(map.findViewById(R.id.recycler_order_view), "논현 빌라").findViewById(R.id.lay_order_item).performClick();
		// Confirming dispatches to the selected rider: the server order reaches state 4 with
		// driver 1002, and the row then leaves the order list.
		press(text(R.string.ok));
		waitFor(() -> 4 == order(90002).get("state_cd").getAsInt());
		assertEquals(1002, order(90002).get("driver_id").getAsInt());
		waitFor(() -> null == row(map.findViewById(R.id.recycler_order_view), "논현 빌라"));

		map.findViewById(R.id.btn_driver_view).performClick(); // back to every rider
		// Back on the rider list no rider is selected, so every rider marker returns and the call
		// bar is hidden.
		waitFor(() -> marked(map, HAN) && marked(map, MOVED) && marked(map, JEONG) && !shown(map, R.id.lay_driver_call));
		search(map, "한강");
		// The search keeps only the rider whose name matches, on the map as well as in the list.
		waitFor(() -> marked(map, HAN) && !marked(map, MOVED) && !marked(map, JEONG));
		map.findViewById(R.id.button_driver_search).performClick(); // the second tap clears the search
		waitFor(() -> marked(map, HAN) && marked(map, MOVED) && marked(map, JEONG));
	}

	@Test
	public void controlMapOpenedForARiderSelectsIt() {
		main = (MainActivity) login("hanbit", "hb1234");
		// as the order tab opens it for a running order's rider
		FragmentActivity map = open(new Intent(main, DriverControlMapActivity.class).putExtra(text(R.string.key_driver_id), 1001));
		// The driver id extra makes the screen open with that rider already selected: its running
		// list shown, its own and its order's points marked, and other riders absent.
		waitFor(() -> shown(map, R.id.lay_driver_running_list) && marked(map, CHOI) && marked(map, "37.4920,127.0241") && !marked(map, JEONG)
				&& text(R.string.driver_selected, "최기사 ").contentEquals(((TextView) map.findViewById(R.id.tvw_driver_selected)).getText()));
	}

	@Test
	public void riderLoggingInAppearsAndForceLogoutRemovesIt() throws Exception {
		// Bit 23 is set directly on the app document before the map opens; the options-dialog test
		// checks that the same bit is what the switch saves.
		AppCore.getInstance().getAppDoc().mOption |= 1 << 23; // the options dialog's "force logout button" saved before
		FragmentActivity map = controlMap("hanbit", "hb1234", NAVER);
		assertTrue(shown(map, R.id.btnDriverExit));
		riderSends(1003, 127.0201, 37.4857); // 강배달 was logged out
		// A position sent by a rider that was logged out adds both a list row and a marker at the
		// sent point.
		waitFor(() -> null != row(map.findViewById(R.id.recycler_driver_view), "강배달") && marked(map, "37.4857,127.0201"));

		row(map.findViewById(R.id.recycler_driver_view), "강배달").performClick();
		waitFor(() -> shown(map, R.id.lay_driver_call));
		map.findViewById(R.id.btnDriverExit).performClick();
		// Confirming the force logout sets the rider offline on the server (online 0), shows the
		// result dialog, and then drops its marker and row.
		press(text(R.string.ok));
		waitFor(() -> dialogText().contains("강배달 기사를 로그아웃 시켰습니다."));
		assertEquals(0, rider(1003).get("online").getAsInt());
		waitFor(() -> !marked(map, "37.4857,127.0201") && null == row(map.findViewById(R.id.recycler_driver_view), "강배달"));
	}

	@Test
	public void optionsDialogSavesOptionsAndSwitchesToRiderGrid() throws Exception {
		FragmentActivity map = controlMap("hanbit", "hb1234", DAUM);
		map.findViewById(R.id.btn_map_setting).performClick();
		// The latest dialog here is the settings dialog just opened by the settings button.
		Dialog setup = ShadowDialog.getLatestDialog();
		((Switch) setup.findViewById(R.id.switchDriverExit)).setChecked(true);
		((RadioButton) setup.findViewById(R.id.rbDriverGridType)).setChecked(true);
		press(text(R.string.ok));
		// saved under the key the app reads its options from at start
		assertTrue((AppCore.getInstance().getDevice().readOrderOption() & 1 << 23) != 0);
		// A stored view type of 1 means the grid radio button was chosen; the grid then replaces
		// the list.
		assertEquals(1, AppCore.getInstance().getDevice().readDriverMapViewType());

		RecyclerView grid = map.findViewById(R.id.recycler_driver_grid_view);
		waitFor(() -> 3 == rows(grid).size() && shown(map, R.id.recycler_driver_grid_view));
		// A grid cell shows its rider's running order destination, so the text check waits for the
		// order data, not only for the cell.
		waitFor(() -> texts(row(grid, "정라이더")).contains("강남 상가 3층")); // its running order's destination
		// The cell's click area selects the rider on the map, while its info area opens a dialog
		// with the running order's destination.
		row(grid, "정라이더").findViewById(R.id.view_click).performClick();
		waitFor(() -> !marked(map, HAN) && marked(map, SHOP_501));
		row(grid, "정라이더").findViewById(R.id.lay_map_marker_info).performClick();
		waitFor(() -> dialogText().contains("강남 상가 3층"));
	}

	@Test
	public void orderMarkersAndDispatchThroughTheRiderPicker() throws Exception {
		FragmentActivity map = controlMap("hanbit", "hb1234", DAUM);
		((CheckBox) map.findViewById(R.id.chk_marker_state_2_view)).setChecked(true); // waiting orders on the map
		waitFor(() -> marked(map, "37.5186,127.0441") && marked(map, "37.5240,127.0520") && lines(map) == 1);
		// Only waiting orders are drawn: order 90002 is still in state 1, so its point stays off
		// the map.
		assertFalse(marked(map, "37.5102,127.0290")); // 90002 is not waiting yet (state 1)

		map.findViewById(R.id.btn_order_view).performClick();
		waitFor(() -> null != row(map.findViewById(R.id.recycler_order_view), "청담 아파트"));
		row(map.findViewById(R.id.recycler_order_view), "청담 아파트").findViewById(R.id.lay_order_item).performClick();
		// With no rider selected, tapping an order opens the order menu, and the dispatch entry
		// then opens the rider picker.
		pick(text(R.string.order_menu_baecha_4)); // no rider selected: the order menu, then the rider picker
		pick("최기사");
		waitFor(() -> 4 == order(90003).get("state_cd").getAsInt());
		assertEquals(1001, order(90003).get("driver_id").getAsInt());
		// Once dispatched, the order is no longer waiting, so its marker leaves the map.
		waitFor(() -> !marked(map, "37.5240,127.0520"));
	}

	@Test
	public void callAndMessageTheSelectedRider() throws Exception {
		FragmentActivity map = controlMap("hanbit", "hb1234", NAVER);
		row(map.findViewById(R.id.recycler_driver_view), "최기사").performClick();
		waitFor(() -> shown(map, R.id.lay_driver_call));
		map.findViewById(R.id.btn_driver_call).performClick();
		assertTrue(dialogText().contains("[최기사 ] 전화 연결 하시겠습니까?"));
		press(text(R.string.send_call));
		Intent call = started();
		// The dial intent only fills the number in as a tel: URI; it does not place the call.
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:010-3100-1001", call.getDataString());

		map.findViewById(R.id.btn_driver_message).performClick();
		// The message button's dialog leads to the message detail screen for this rider, whose id
		// goes in the user id extra.
		press("메세지");
		Intent message = started();
		assertEquals(MessageDriverDetailActivity.class.getName(), message.getComponent().getClassName());
		assertEquals(1001, message.getIntExtra(text(R.string.key_user_id), 0));
	}

	@Test
	public void branchWithoutDriverControlAuthorityGetsNoControlMap() throws Exception {
		// This branch account lacks rider-control authority, so the button only shows a toast and
		// no screen is started.
		main = (MainActivity) login("gangnam", "gn5678");
		main.findViewById(R.id.btn_driver_view).performClick();
		waitFor(() -> null != ShadowToast.getLatestToast());
		assertEquals(text(R.string.failed_not_auth), ShadowToast.getTextOfLatestToast());
		assertNull(started());
	}

	// ----- map views

	@Test
	public void mapViewsWithNaver() throws Exception {
		mapViews(NAVER, NaverMapBoundsViewActivity.class);
	}

	@Test
	public void mapViewsWithDaum() throws Exception {
		mapViews(DAUM, DaumMapBoundsViewActivity.class);
	}

	/** An order and a rider (each following its rider's live position), a shop on the map; an address picked by a tap. */
	private void mapViews(int mapType, Class<?> screen) throws Exception {
		main = (MainActivity) login("hanbit", "hb1234");
		// The provider is set after login but before any map screen opens; the screen class is
		// chosen from it, while the intent's own map-type extra is the screen mode.
		AppCore.getInstance().getAppDoc().mMapType = mapType;
		// an order: the order tab's menu "rider location"
		RecyclerView orders = tab(0);
		waitFor(() -> null != row(orders, "90004"));
		row(orders, "90004").performClick();
		pick(text(R.string.order_menu_locate));
		waitFor(() -> null != shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		Intent orderMap = started();
		// Mode 0 is the order mode used by the order menu's rider-location entry.
		assertEquals(0, orderMap.getIntExtra(text(R.string.key_map_type), -1));
		FragmentActivity order = open(orderMap);
		assertEquals(screen, order.getClass());
		// The order view shows the shop, the customer point, the rider and one route between them.
		waitFor(() -> marked(order, SHOP_501) && marked(order, "37.4920,127.0241") && marked(order, CHOI) && 1 == lines(order));
		riderSends(1001, 127.04, 37.51);
		waitFor(() -> marked(order, MOVED) && !marked(order, CHOI));
		back(order);

		RecyclerView riders = tab(1);
		waitFor(() -> null != row(riders, "정라이더"));
		row(riders, "정라이더").findViewById(R.id.tvw_driver_location).performClick();
		FragmentActivity view = open(started());
		// The rider view holds exactly one overlay, and after a new position it still holds one,
		// now at the sent point.
		waitFor(() -> marked(view, JEONG) && 1 == overlays(view).size());
		riderSends(1002, 127.045, 37.515);
		waitFor(() -> marked(view, "37.5150,127.0450") && 1 == overlays(view).size());
		back(view);

		// Tab index 3 holds the shop list.
		RecyclerView shops = tab(3);
		waitFor(() -> null != row(shops, "맛나치킨"));
		row(shops, "맛나치킨").findViewById(R.id.tvw_shop_location).performClick();
		FragmentActivity shop = open(started());
		waitFor(() -> marked(shop, SHOP_501) && 1 == overlays(shop).size());
		back(shop);

		// address pick (no caller in the app starts this mode: started here with its extras)
		FragmentActivity pick = open(pickIntent(mapType, 37.5007, 127.0366));
		tapAbove(pick);
		// The tap asks for the address at the tapped point and shows it in a dialog with nearby
		// places; picking one ends the screen with RESULT_OK and stores the chosen item in the app
		// document.
		waitFor(() -> dialogText().contains("서울 강남구 테헤란로 156"));
		pick("역삼역");
		assertTrue(pick.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
		assertEquals("역삼역", AppCore.getInstance().getAppDoc().mSelMapSearchItem.name);
	}

	@Test
	public void pickFarFromAnyKnownPlaceFindsNoAddress() throws Exception {
		main = (MainActivity) login("hanbit", "hb1234");
		AppCore.getInstance().getAppDoc().mMapType = DAUM;
		// A point far from every place the test server knows: the tap ends in the empty-result
		// toast, the screen stays open, and nothing is stored.
		FragmentActivity pick = open(pickIntent(DAUM, 35.1796, 129.0756));
		tapAbove(pick);
		waitFor(() -> text(R.string.empty_result_data).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pick.isFinishing());
		assertNull(AppCore.getInstance().getAppDoc().mSelMapSearchItem);
	}

	// ----- driving the screens

	private FragmentActivity controlMap(String id, String pw, int mapType) {
		// Logs in, sets the provider before the button is clicked so that the started screen uses
		// it, and returns once at least three rider rows are bound.
		main = (MainActivity) login(id, pw);
		AppCore.getInstance().getAppDoc().mMapType = mapType;
		main.findViewById(R.id.btn_driver_view).performClick();
		FragmentActivity map = open(started());
		assertEquals(DriverControlMapActivity.class, map.getClass());
		waitFor(() -> 3 <= rows(map.findViewById(R.id.recycler_driver_view)).size());
		return map;
	}

	/**
	 * Relies on the fragment manager listing fragments in tab order, so that tab n is fragment n,
	 * and waits until that fragment has a view before reading its list.
	 */
	private RecyclerView tab(int n) {
		((TabLayout) main.findViewById(R.id.tabs)).getTabAt(n).select();
		waitFor(() -> null != main.getSupportFragmentManager().getFragments().get(n).getView());
		return main.getSupportFragmentManager().getFragments().get(n).requireView().findViewById(R.id.fragment_recycler_view);
	}

	/**
	 * Finishes the screen and marks main as AppCore's current activity again, so that later
	 * dialogs and callbacks target the main screen rather than the finished one.
	 */
	private void back(Activity screen) {
		screen.finish();
		AppCore.getInstance().setAppCurrentActivity(main);
	}

	private Intent pickIntent(int mapType, double lat, double lng) {
		// Builds the address-pick intent: screen class from the provider, mode 5, the centre
		// point, update flag 2 and the destination label.
		return new Intent(main, TsUtil.getMapClass(mapType)).putExtra(text(R.string.key_map_type), 5)
				.putExtra(text(R.string.key_map_lat), lat).putExtra(text(R.string.key_map_lng), lng)
				.putExtra(text(R.string.key_map_update), 2).putExtra(text(R.string.key_map_address), "도착지");
	}

	private static FragmentActivity open(Intent intent) {
		return (FragmentActivity) start(intent);
	}

	private void search(Activity map, String name) {
		// The first tap on the search button opens the search dialog; with a search active, a tap
		// clears it instead.
		map.findViewById(R.id.button_driver_search).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.edt_input_address)).setText(name);
		d.findViewById(R.id.btn_address_search).performClick();
	}

	/** Once the screen has moved its map to its point, a tap 150 px above the centre (the centre holds the screen's own marker). */
	private static void tapAbove(FragmentActivity a) {
		// Polls until the map view exists, has been laid out with a non-zero height, and the
		// screen's private flag shows its camera has reached the point; the Daum screen keeps that
		// flag as cameraMoved, the Naver one as cameraFitted.
		waitFor(() -> null != mapView(a) && mapView(a).getHeight() > 0 && (boolean) read(a, a.getClass(), a instanceof DaumMapBoundsViewActivity ? "cameraMoved" : "cameraFitted"));
		View v = mapView(a);
		long t = SystemClock.uptimeMillis();
		// For a 1080 by 1920 view the tap lands at x 540, y 810.
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f - 150;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Down and up at the same point 50 ms apart make a single tap, with no move in between.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The map waits to rule out a double tap before it reports a single tap, so the looper is
		// advanced one second for that to fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // single tap confirmed
	}

	// ----- dialogs

	private static void press(String label) {
		// The button label must equal the text exactly; the assertion names the label when no
		// button matches.
		Button b = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, label);
		assertTrue("no button " + label, null != b);
		b.performClick();
	}

	/** Clicks the row of the latest dialog's list that shows this text. */
	private static void pick(String label) {
		// Polls until a dialog containing the item list is present, since the list dialog may open
		// after a server reply.
		waitFor(() -> null != ShadowDialog.getLatestDialog() && null != ShadowDialog.getLatestDialog().findViewById(R.id.lvw_item));
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lvw_item);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh from the adapter rather than taken from the attached
			// children, so rows that are not laid out can still be matched.
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains(label)) {
				// Passing the row, its position and its id runs the list's item listener just as a
				// touch would.
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError("no row " + label + " in " + dialogText());
	}

	private static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// An empty string when there is no dialog or it is dismissed, so contains() checks inside
		// waitFor keep polling until a dialog is showing.
		return null == d || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
	}

	// ----- what the screens show

	private static String texts(View v) {
		// Buttons, check boxes and edit fields are TextViews too, so they contribute their text;
		// groups join their children depth-first, and any other view contributes nothing.
		if (v instanceof TextView) return ((TextView) v).getText() + "\n";
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	private static List<View> rows(RecyclerView rv) {
		// Measuring and laying out at a fixed 1080 by 5000 px makes the adapter bind rows without
		// a real window; only rows that fit in that height are returned.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 5000);
		List<View> out = new ArrayList<>();
		for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
		return out;
	}

	private static View row(RecyclerView rv, String text) {
		// Matches a substring of the row's joined text and returns null when nothing matches, so
		// callers can poll on it.
		for (View r : rows(rv)) if (texts(r).contains(text)) return r;
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View v, Class<T> type, String text) {
		// A null text matches any view of the type; otherwise the cast to TextView assumes the
		// type is a TextView subclass.
		if (type.isInstance(v) && (null == text || text.contentEquals(((TextView) v).getText()))) return (T) v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type, text);
			if (null != found) return found;
		}
		return null;
	}

	private static MapFragment naverFragment(List<Fragment> fragments) {
		for (Fragment f : fragments) {
			if (f instanceof MapFragment) return (MapFragment) f;
			// The Naver map fragment can sit inside another fragment, so child fragment managers
			// are searched depth-first.
			MapFragment inner = naverFragment(f.getChildFragmentManager().getFragments());
			if (null != inner) return inner;
		}
		return null;
	}

	private static View mapView(FragmentActivity a) {
		MapView daum = find(a.getWindow().getDecorView(), MapView.class, null);
		MapFragment naver = naverFragment(a.getSupportFragmentManager().getFragments());
		// The Daum view is preferred; otherwise the Naver fragment's view, or null while neither
		// exists yet.
		return null != daum ? daum : null == naver ? null : naver.getView();
	}

	/** What the screen and its map fragment keep drawn: each shown marker as its "lat,lng", each shown route as "line". */
	private static List<String> overlays(FragmentActivity a) {
		List<Object> holders = new ArrayList<>(a.getSupportFragmentManager().getFragments());
		// The activity is scanned after its fragments, because overlay maps may be kept in either.
		holders.add(a);
		List<String> out = new ArrayList<>();
		// getDeclaredFields covers only fields declared on the runtime class itself, not on its
		// superclasses.
		for (Object holder : holders) for (Field f : holder.getClass().getDeclaredFields()) {
			if (!Map.class.isAssignableFrom(f.getType())) continue;
			for (Object o : ((Map<?, ?>) read(holder, holder.getClass(), f.getName())).values()) {
				// A Daum item counts once its marker exists, with locate_y taken as latitude and
				// locate_x as longitude.
				if (o instanceof ObjMapMakerDaumList.markerItem && null != ((ObjMapMakerDaumList.markerItem) o).marker) out.add(at(((ObjMapMakerDaumList.markerItem) o).locate_y, ((ObjMapMakerDaumList.markerItem) o).locate_x));
				// A Naver marker counts only while it is attached to a map, so markers that have
				// been removed but are still held are left out.
				if (o instanceof ObjMapMakerNaverList.markerItem && onMap(((ObjMapMakerNaverList.markerItem) o).marker)) out.add(at(((ObjMapMakerNaverList.markerItem) o).marker.getPosition().latitude, ((ObjMapMakerNaverList.markerItem) o).marker.getPosition().longitude));
				if (o instanceof ObjMapMakerDaumList.polyItem && null != ((ObjMapMakerDaumList.polyItem) o).path) out.add("line");
				if (o instanceof ObjMapMakerNaverList.polyItem && onMap(((ObjMapMakerNaverList.polyItem) o).path)) out.add("line");
			}
		}
		return out;
	}

	/** Whether the screen has put its Naver overlay on the map (setMap with the map, not null). */
	private static boolean onMap(Overlay overlay) {
		// Reads Overlay's private map field, which stays null until the overlay is put on a map.
		return null != overlay && null != read(overlay, Overlay.class, "map");
	}

	private static Object read(Object holder, Class<?> type, String field) {
		try {
			Field f = type.getDeclaredField(field);
			f.setAccessible(true);
			return f.get(holder);
		} catch (ReflectiveOperationException e) {
			// Any reflection failure fails the test instead of being ignored.
			throw new AssertionError(e);
		}
	}

	private static String at(double lat, double lng) {
		// Locale.ROOT keeps a dot as the decimal separator in every locale; for example, 37.51 and
		// 127.04 give "37.5100,127.0400".
		return String.format(Locale.ROOT, "%.4f,%.4f", lat, lng);
	}

	private static boolean marked(FragmentActivity a, String latLng) {
		return overlays(a).contains(latLng);
	}

	private static int lines(FragmentActivity a) {
		int n = 0;
		// Counts the routes; each route entry is the plain string "line".
		for (String o : overlays(a)) if (o.equals("line")) n++;
		return n;
	}
}
