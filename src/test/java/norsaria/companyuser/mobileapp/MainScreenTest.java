/*
 * Drives the main screen after logging in with seeded accounts against the local company server:
 * the background service's notification and sockets, the tab bar, the cash label, the company
 * filter, the top buttons and quick menu, the watchdog refresh chain and the menu tab. Each test
 * calls open first, and every helper then reads views through main. Lists and labels fill from
 * worker threads, so checks that depend on a server reply go through waitFor rather than a single
 * idle. Screens the app asks for are popped with next and created later with opens, which checks
 * the asked-for class and that the screen stays open.
 */
package norsaria.companyuser.mobileapp;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.object.ObjShopList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.service.MyService;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.CompanyCashPointRequestActivity;
import norsaria.companyuser.mobileapp.ui.CompanyDeliveryLocateExceptActivity;
import norsaria.companyuser.mobileapp.ui.CompanyListActivity;
import norsaria.companyuser.mobileapp.ui.CompanyOrderShareListActivity;
import norsaria.companyuser.mobileapp.ui.CompanyUserListActivity;
import norsaria.companyuser.mobileapp.ui.Empty;
import norsaria.companyuser.mobileapp.ui.MainActivity;
import norsaria.companyuser.mobileapp.ui.MessageListActivity;
import norsaria.companyuser.mobileapp.ui.OrderShareListActivity;
import norsaria.companyuser.mobileapp.ui.SimpleDelayOrderSettingActivity;
import norsaria.companyuser.mobileapp.ui.notice.NoticeListActivity;
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetail;
import norsaria.companyuser.mobileapp.ui.setup.Setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background service, the main screen's tabs, top bar, company filter, buttons, refresh chain and menu tab. */
public class MainScreenTest extends JobTest {

	/**
	 * Set by open at the start of every test; the view helpers below fail with a
	 * NullPointerException if it is read before then.
	 */
	private MainActivity main;

	private void open(String id, String pw) {
		// login already waits for the company list when the login leads to MainActivity; the cast
		// throws ClassCastException if the account lands on another screen.
		main = (MainActivity) login(id, pw);
	}

	private void tab(int i) {
		((TabLayout) main.findViewById(R.id.tabs)).getTabAt(i).select();
		// Selecting a tab only queues the page change; idle runs it so that page() reads the
		// result at once.
		idle();
	}

	private int page() {
		return ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem();
	}

	/** The texts of every row of page i's list. */
	private String rows(int i) {
		// The fragment is picked by its index in the fragment manager's list, so i matches page i
		// only while the fragments are listed in page order.
		RecyclerView list = main.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.fragment_recycler_view);
		// A RecyclerView creates child rows only for the height it is laid out to. Without this
		// measure and layout it has no children, and a tall fixed size lets all the seeded rows be
		// bound for texts to read.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 9000);
		return texts(list);
	}

	private static String texts(View v) {
		// An invisible or gone view hides its whole subtree, so rows the list has hidden do not
		// count.
		if (v.getVisibility() != View.VISIBLE) return "";
		// Each visible TextView's text is followed by "|". Buttons and EditTexts are TextViews
		// too, so a row with visible "A" and "B" gives "A|B|".
		String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
		return s;
	}

	private static boolean click(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return false;
		// The text must match exactly, not just contain the argument, and the search is
		// depth-first, so the first visible match wins; false means no visible view carries the
		// text.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent(); // a list row's text: the row
			v.performClick();
			return true;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}

	/**
	 * The idle lets a dialog that a click has only posted be shown. Only the most recent dialog is
	 * returned, so an older one that is still open is not seen.
	 */
	private static View dialog() {
		idle();
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private Intent next() {
		// Each call removes one intent from main's queue, so a second call returns the following
		// intent or null.
		return shadowOf(main).getNextStartedActivity();
	}

	private static void opens(Intent intent, Class<?> screen) {
		assertEquals(screen, classOf(intent));
		// start runs the screen through setup, so a screen that finishes itself while it is
		// created fails here.
		assertFalse(start(intent).isFinishing());
	}

	@Test
	public void serviceShowsNotificationKeepsSocketsAndDeliversPackets() {
		// login creates MyService through startServices, so the notification already exists when
		// open returns.
		open("hanbit", "hb1234");
		NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		assertNotNull(nm.getNotificationChannel(MyService.CHANNEL_ID));
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(MyService.CHANNEL_ID, shown.getChannelId());
		assertTrue((shown.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0 && (shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals(text(R.string.app_running), shadowOf(shown).getContentText());
		assertEquals(Empty.class, classOf(shadowOf(shown.contentIntent).getSavedIntent())); // a tap brings the app back
		waitFor(() -> AppCore.getInstance().isRealConnected());

		server.dropConnections(); // the new order reaches the list only over the reconnected sync socket
		waitFor(() -> !AppCore.getInstance().isRealConnected());
		waitFor(() -> AppCore.getInstance().isRealConnected());
		// addOrder returns the new order's id. The wait below needs the order both in the
		// document's pool and drawn as a row of page 0.
		long id = server.addOrder("{\"company_id\":101,\"shop_id\":601,\"state_cd\":1,\"age_min\":1,\"arv_name\":\"새 주문지\",\"arv_addr\":\"서울\",\"arv_x\":127.05,\"arv_y\":37.52,\"arv_tel\":\"010-7000-0100\",\"shop_cost\":3000,\"customer_cost\":10000}");
		waitFor(() -> null != doc().mRecvOrderPool.get(id) && rows(0).contains("새 주문지"));
	}

	@Test
	public void tabsSwitchPagesAndSkipTheQuickMenuSlot() {
		open("hanbit", "hb1234");
		TabLayout tabs = main.findViewById(R.id.tabs);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < tabs.getTabCount(); i++) titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvw_tab_title)).getText().toString());
		// Slot 2 is the quick-menu slot and has no title.
		assertEquals(Arrays.asList("오더", "라이더", "", "가맹점", "메뉴"), titles);
		assertEquals(0, page());
		tab(1);
		assertEquals(1, page());
		waitFor(() -> rows(1).contains("최기사"));
		tab(2); // from the riders the quick-menu slot goes on to the shops
		assertEquals(3, page());
		assertEquals(3, tabs.getSelectedTabPosition());
		waitFor(() -> rows(3).contains("맛나치킨 강남점"));
		tab(2); // from anywhere else to the riders
		assertEquals(1, page());
		tab(4);
		assertEquals(4, page());
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2); // a swipe onto the slot
		idle();
		assertEquals(1, page());
		assertEquals(1, tabs.getSelectedTabPosition());
	}

	@Test
	public void cashLabelShowsAmountAndTapCopiesTheAccount() {
		open("hanbit", "hb1234");
		TextView cash = main.findViewById(R.id.tvw_company_cash_amount);
		waitFor(() -> cash.getVisibility() == View.VISIBLE && cash.getText().toString().contains("원")); // the account shows first, the amount once its reply is in
		// The label's text is the company name, the amount and the account run together, with no
		// separator before the bank name.
		assertEquals("한빛퀵 본사 : 1,250,000원국민은행 801-23-4567890", cash.getText().toString());
		cash.performClick();
		ClipboardManager clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
		// Only the account part goes to the clipboard, not the amount.
		assertEquals("국민은행 801-23-4567890", clip.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("가상계좌가 " + text(R.string.text_copy_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void companyFilterNarrowsLabelAndListsAndAllCompaniesResets() {
		open("hanbit", "hb1234");
		TextView label = main.findViewById(R.id.tvw_sel_company);
		assertEquals(text(R.string.text_all_company), label.getText().toString());
		tab(1);
		waitFor(() -> rows(1).contains("최기사"));
		label.performClick();
		View box = dialog();
		// The dialog lists only the logged-in user's own companies, so another company's name must
		// be absent.
		assertTrue(texts(box).contains("한빛퀵 본사(HB-000)|한빛퀵 강남지사(HB-101)|"));
		assertFalse(texts(box).contains("누리배달"));
		((EditText) box.findViewById(R.id.edt_input_text)).setText("없는"); // no match: an empty list, the dialog stays
		waitFor(() -> !texts(box).contains("(HB-"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		((EditText) box.findViewById(R.id.edt_input_text)).setText("강남");
		waitFor(() -> !texts(box).contains("한빛퀵 본사(HB-000)"));
		// findViewById returns the first checkbox in the tree, which after the filter belongs to
		// the one remaining branch.
		box.findViewById(R.id.chk_value).performClick();
		assertTrue(click(box, text(R.string.ok)));
		assertEquals("한빛퀵 강남지사", label.getText().toString());
		// One filter narrows all three lists: riders here, then shops on page 3 and orders on page
		// 0.
		waitFor(() -> rows(1).contains("한강남") && !rows(1).contains("최기사"));
		tab(3);
		waitFor(() -> rows(3).contains("강남피자") && !rows(3).contains("맛나치킨 강남점"));
		tab(0);
		waitFor(() -> rows(0).contains("청담 아파트 5동") && !rows(0).contains("논현 빌라 201호"));

		label.performClick();
		assertTrue(click(dialog(), text(R.string.text_all_company)));
		assertEquals(text(R.string.text_all_company), label.getText().toString());
		waitFor(() -> rows(0).contains("논현 빌라 201호"));
		label.performClick(); // the boxes start unchecked again
		assertTrue(click(dialog(), text(R.string.ok)));
		assertEquals(text(R.string.text_all_company), label.getText().toString());
		// Pressing OK with no box checked leaves no selection at all, the same as choosing all
		// companies.
		assertNull(doc().getSelCompanyList());
	}

	@Test
	public void topButtonsQuickMenuAndBackKey() {
		open("hanbit", "hb1234");
		main.findViewById(R.id.btn_driver_view).performClick();
		// The map intent is popped here so that the second click can be shown to add none; it is
		// opened last at the assert for the map screen.
		Intent map = next();
		main.findViewById(R.id.btn_driver_view).performClick(); // no second map while one is asked for
		assertNull(next());
		main.findViewById(R.id.btn_delay_setup).performClick();
		opens(next(), SimpleDelayOrderSettingActivity.class);
		main.findViewById(R.id.btn_locate_except).performClick();
		opens(next(), CompanyDeliveryLocateExceptActivity.class);
		main.findViewById(R.id.btn_order_new).performClick();
		opens(next(), OrderDetail.class);
		// Which map screen opens depends on the document's map type, so the expected class is read
		// through the same lookup.
		opens(map, TsUtil.getMapDriverControlClass(doc().mMapType));

		main.findViewById(R.id.ibtn_quick_menu).performClick();
		Dialog quick = ShadowDialog.getLatestDialog();
		GridView grid = quick.findViewById(R.id.gvw_item);
		// dialog() idles before reading, so the grid has its children by the time they are
		// clicked. Position 3 in this order is the set-up entry, which opens Setup.
		assertEquals("대리점|공지|직원|환경설정|공유설정|지급요청|", texts(dialog().findViewById(R.id.gvw_item)));
		grid.performItemClick(grid.getChildAt(3), 3, grid.getItemIdAtPosition(3));
		// Picking an entry also closes the quick menu.
		assertFalse(quick.isShowing());
		opens(next(), Setup.class);

		main.onBackPressed();
		assertTrue(texts(dialog()).contains(text(R.string.core_exit_message)));
		assertTrue(click(dialog(), text(R.string.ok)));
		// Confirming the exit does more than finish the screen: it marks the app as exiting, drops
		// the real-time socket and stops MyService.
		assertTrue(main.isFinishing() && AppCore.getInstance().isAppExit());
		assertFalse(AppCore.getInstance().isRealConnected());
		assertEquals(MyService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void watchdogRefreshChainAndPacket1002ReloadCompanies() throws Exception {
		open("hanbit", "hb1234");
		tab(1);
		waitFor(() -> rows(1).contains("최기사"));
		// A rider change within 10 ticks of the last rider fetch is not fetched again.
		doc().mDriverTimerCheckCount = 0;
		// These references are kept so that each fetch can be told by identity, since a fetch
		// installs a new list object.
		ObjRegCompanyList companies = doc().mRegCompanyList;
		ObjDriverList drivers = doc().mDriverList;
		ObjShopList shops = doc().mShopList;
		doc().setDriverListChange(true);
		waitFor(() -> !doc().isHaveDriverListChange());
		assertSame(drivers, doc().mDriverList);
		// The rider's new position is stored on the server before the flags are raised, so only a
		// rider fetch made after this point can show its new address.
		riderAt(1003, 127.049, 37.5045); // a new address that only a rider fetch shows
		// What the point screens leave behind, 9 ticks after the last rider fetch: at its next check (1-5 ticks on,
		// before the rider tab's own 15-tick fetch) the watchdog fetches companies, riders, then shops.
		doc().setCompanyListChange(true);
		doc().setDriverListChange(true);
		doc().setShopListChange(true);
		doc().mDriverTimerCheckCount = 9;
		// The mShopList null check keeps the wait going until shops are fetched again, since it
		// ends only when all three flags are cleared and all three lists are new objects.
		waitFor(() -> !doc().isHaveCompanyListChange() && !doc().isHaveDriverListChange() && !doc().isHaveShopListChange()
				&& companies != doc().mRegCompanyList && drivers != doc().mDriverList && null != doc().mShopList && shops != doc().mShopList);
		// the rows redraw only when the rider reply ends the chain, which the parallel replies may not do: read the fetched list
		assertTrue(doc().mDriverList.getList().stream().anyMatch(d -> d.driver_id == 1003 && "서울 강남구 선릉로 580".equals(d.locate_address)));

		// Saving the company set-up makes the server push 1002 to the company's screens.
		ObjRegCompanyList before = doc().mRegCompanyList;
		// The map is emptied so that the check at the end proves the reload after the 1002 push
		// filled it again.
		doc().mMapRegCompanyList.clear();
		// The save is sent through the app's own REST path for company 100, so the server pushes
		// 1002 to this screen.
		AppCore.getInstance().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_SAVE, null, new String[]{"company_id=100"}, null, false, null);
		waitFor(() -> before != doc().mRegCompanyList);
		assertEquals("한빛퀵 강남지사", doc().mMapRegCompanyList.get(101));
	}

	@Test
	public void menuTabOpensEachEntryAndExitAsks() {
		open("hanbit", "hb1234");
		tab(4);
		assertEquals("대리점|공지|직원|메세지함|타사콜배차|지급요청|공유설정|환경설정|", rows(4));
		List<Intent> started = new ArrayList<>();
		for (String entry : rows(4).split("\\|")) {
			// The list is looked up again for every entry rather than held across clicks.
			RecyclerView list = main.getSupportFragmentManager().getFragments().get(4).getView().findViewById(R.id.fragment_recycler_view);
			assertTrue(click(list, entry));
			// Intents are only collected here; they are opened after the exit dialog has been
			// cancelled, so the exit check runs on a main screen with nothing else opened over it.
			started.add(next());
		}
		// The same order as the entries on page 4, one screen for each entry.
		List<Class<?>> screens = Arrays.asList(CompanyListActivity.class, NoticeListActivity.class, CompanyUserListActivity.class, MessageListActivity.class,
				OrderShareListActivity.class, CompanyCashPointRequestActivity.class, CompanyOrderShareListActivity.class, Setup.class);
		main.findViewById(R.id.btn_exit).performClick();
		assertTrue(texts(dialog()).contains(text(R.string.core_exit_message)));
		assertTrue(click(dialog(), text(R.string.cancel)));
		// Cancel must leave both the screen and the app's exit state untouched.
		assertFalse(main.isFinishing() || AppCore.getInstance().isAppExit());
		for (int i = 0; i < screens.size(); i++) opens(started.get(i), screens.get(i));
	}

	/** A branch user without some authorities sees neither the buttons nor the menu entries they gate, nor the cash amount; the setting 0x00200000 hides the quick menu. */
	@Test
	public void missingAuthoritiesAndQuickMenuSettingHideTheirViews() {
		doc().mOption = 0x00200000; // the device setting, as read at the app's start
		open("gangnam", "gn5678");
		// All three buttons are hidden for this account, while the locate-except button below
		// stays shown.
		assertFalse(shown(main, R.id.btn_driver_view) || shown(main, R.id.btn_delay_setup) || shown(main, R.id.btn_order_new));
		assertTrue(shown(main, R.id.btn_locate_except));
		assertFalse(shown(main, R.id.lay_quick_menu));
		// The quick-menu slot's tab is gone as well, not just the quick-menu button.
		assertEquals(View.GONE, ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).view.getVisibility());
		tab(4);
		// The menu keeps only the entries that this account's authorities allow.
		assertEquals("대리점|공지|직원|타사콜배차|환경설정|", rows(4));
		TextView cash = main.findViewById(R.id.tvw_company_cash_amount);
		waitFor(() -> cash.getVisibility() == View.VISIBLE);
		// Without the authority that shows the amount, the label shows only the account.
		assertEquals("신한은행 110-456-789012", cash.getText().toString());
	}
}
