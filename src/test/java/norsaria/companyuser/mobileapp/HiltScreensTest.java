/*
 * Robolectric tests that sign in against the test server and drive the Hilt screens only through
 * their views: taps, typed text, dialog picks and tab selection. Results are read back from what
 * the views show, flattened to strings by texts() and rows(), and from the server's stored
 * snapshot or the app document. The tests wait wherever replies arrive asynchronously. The helpers
 * chain together: menu() and rowMenu() reach a screen through a tab page, open() starts the next
 * queued activity, and press(), edit() and pick() act on rows found by their label text.
 */
package norsaria.companyuser.mobileapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.Arrays;
import java.util.HashSet;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.databinding.ActivityMapBinding;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListActivity;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListActivity;
import norsaria.companyuser.mobileapp.ui.fragment.MainDriverListFragment;
import norsaria.companyuser.mobileapp.ui.fragment.MainMenuListFragment;
import norsaria.companyuser.mobileapp.ui.fragment.MainShopListFragment;
import norsaria.companyuser.mobileapp.ui.main.Main;
import norsaria.companyuser.mobileapp.ui.mapv2.MapActivity;
import norsaria.companyuser.mobileapp.ui.mapv2.MapViewModel;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListActivity;
import norsaria.companyuser.mobileapp.ui.setup.Setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The Hilt view-model screens (messages, settings, rider set-up, unpaid lists, second main and map screens). */
public class HiltScreensTest extends JobTest {

	/**
	 * Shop tab to message screen. The test checks the listed shops, sends with no text and with no
	 * pick, narrows the list by company in a search dialog, hits the 100-character cap, and
	 * finally sends to one picked shop, which the server stores.
	 */
	@Test
	public void shopTabMessageScreenNarrowsCutsAndSends() {
		Activity main = login("hanbit", "hb1234");
		page(main, 3, MainShopListFragment.class);
		waitFor(() -> AppCore.getInstance().getAppDoc().mShopList != null);
		main.findViewById(R.id.btn_shop_message).performClick();
		Activity screen = open(main, MessageUserListActivity.class);
		RecyclerView users = screen.findViewById(R.id.rv_user);
		// Each row reads its texts, then its check state in brackets; all four shops start
		// unchecked.
		assertEquals("● 맛나치킨 강남점 [false]  | ○ 행복분식 [false]  | ○ 쉼표카페 [false]  | ● 강남피자 [false]  | ", rows(users));

		screen.findViewById(R.id.btn_message_send).performClick(); // no text: nothing happens
		((EditText) screen.findViewById(R.id.edt_send_message)).setText("x");
		// Text is present but no row is checked, so the send ends in the failed_message_user_0
		// toast.
		screen.findViewById(R.id.btn_message_send).performClick();
		waitFor(() -> text(R.string.failed_message_user_0).equals(ShadowToast.getTextOfLatestToast()));

		// Tapping the company name opens a dialog with a search box above the company list.
		screen.findViewById(R.id.tvw_company_name).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && null != ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
		Dialog dialog = ShadowDialog.getLatestDialog();
		RecyclerView companies = dialog.findViewById(R.id.recycler_view);
		assertEquals("한빛퀵 본사(HB-000)  | 한빛퀵 강남지사(HB-101)  | ", rows(companies));
		((EditText) dialog.findViewById(R.id.edt_input_text)).setText("HB-1");
		// Typing HB-1 keeps only entries whose text contains it: HB-101 stays and HB-000 goes.
		assertEquals("한빛퀵 강남지사(HB-101)  | ", rows(companies));
		((EditText) dialog.findViewById(R.id.edt_input_text)).setText("");
		assertEquals(2, companies.getAdapter().getItemCount()); // a cleared search shows every company again
		((EditText) dialog.findViewById(R.id.edt_input_text)).setText("HB-1");
		click(companies, "강남지사");
		waitFor(() -> !dialog.isShowing());
		// Picking the branch puts its name in the header.
		assertEquals("한빛퀵 강남지사", ((TextView) screen.findViewById(R.id.tvw_company_name)).getText().toString());
		// The user list now holds only that branch's shop.
		assertEquals("● 강남피자 [false]  | ", rows(users));

		EditText message = screen.findViewById(R.id.edt_send_message);
		// new char[150] is 150 '\0' characters, and replace turns each one into 가, giving a
		// 150-character string.
		message.setText(new String(new char[150]).replace('\0', '가'));
		// The box keeps only the first 100 characters and shows the size-limit toast; the counter
		// then reads 100/100.
		assertEquals(100, message.length());
		assertEquals(text(R.string.failed_message_size_limit, 100), ShadowToast.getTextOfLatestToast());
		waitFor(() -> "100/100".contentEquals(((TextView) screen.findViewById(R.id.tvw_message_count)).getText()));

		click(users, "강남피자");
		message.setText("내일 휴무입니다");
		screen.findViewById(R.id.btn_message_send).performClick();
		// sent(0) waits until the server has stored the message, before the toast is checked.
		JsonObject sent = sent(0);
		waitFor(() -> "1곳의 가맹점에게 메시지를 보냈습니다.".equals(ShadowToast.getTextOfLatestToast()));
		// to_type is 1 for this shop recipient and 0 for the riders in the next test; to_id 601 is
		// 강남피자's id on the test server.
		assertEquals(1, sent.get("to_type").getAsInt());
		assertEquals(601, sent.get("to_id").getAsInt());
		assertEquals("내일 휴무입니다", sent.get("message_body").getAsString());
	}

	/**
	 * Rider tab to message screen. Picks made under two different search texts both count. Blank
	 * text reaches the server and is refused there, and a real text is then stored once for each
	 * picked rider.
	 */
	@Test
	public void riderTabMessageScreenSendsToRidersPickedUnderTwoSearches() {
		Activity main = login("hanbit", "hb1234");
		page(main, 1, MainDriverListFragment.class);
		waitFor(() -> AppCore.getInstance().getAppDoc().mDriverList != null);
		main.findViewById(R.id.btn_driver_message).performClick();
		Activity screen = open(main, MessageUserListActivity.class);
		RecyclerView users = screen.findViewById(R.id.rv_user);
		assertTrue(rows(users).contains("최기사"));
		((EditText) screen.findViewById(R.id.edt_search_text)).setText("정라");
		// The search keeps only rows whose name contains 정라.
		assertEquals("● 정라이더 [false]  | ", rows(users));
		click(users, "정라이더");
		// A tap toggles the row's check from false to true.
		assertEquals("● 정라이더 [true]  | ", rows(users));
		((EditText) screen.findViewById(R.id.edt_search_text)).setText("최기");
		// 정라이더 is hidden by this search, but its earlier pick still holds, as the two stored
		// messages show.
		click(users, "최기사"); // sent while only this one is shown
		EditText message = screen.findViewById(R.id.edt_send_message);
		message.setText("  "); // blank text is sent; the server refuses it and its answer is shown
		screen.findViewById(R.id.btn_message_send).performClick();
		waitFor(() -> "메시지 내용을 입력하세요.".equals(ShadowToast.getTextOfLatestToast()));
		// A refused send stores nothing, so the snapshot has no sent_messages key yet.
		assertFalse(server.snapshot().has("sent_messages"));
		message.setText("복귀 바랍니다");
		screen.findViewById(R.id.btn_message_send).performClick();
		// Waits for two entries, one stored message per picked rider.
		waitFor(() -> server.snapshot().has("sent_messages") && 2 == server.snapshot().getAsJsonArray("sent_messages").size());
		assertEquals(0, sent(0).get("to_type").getAsInt());
		// Compared as sets, so the test does not depend on which rider's message is stored first.
		assertEquals(new HashSet<>(Arrays.asList(1001, 1002)), new HashSet<>(Arrays.asList(sent(0).get("to_id").getAsInt(), sent(1).get("to_id").getAsInt())));
		waitFor(() -> "1명의 기사에게 메시지를 보냈습니다.".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Opens the message box from the menu tab, opens one message, and replies to its writer.
	 */
	@Test
	public void menuMessageOpensDetailAndReplyIsStored() {
		Activity main = login("hanbit", "hb1234");
		// menu() taps the 메세지함 row on the menu tab and returns the screen that opens.
		Activity list = menu(main, "메세지함");
		ListView messages = list.findViewById(R.id.lvw_item);
		waitFor(() -> messages.getAdapter() != null);
		assertEquals(3, messages.getAdapter().getCount());
		assertEquals(list.getString(R.string.title_activity_message_list), ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
		// pickItem matches on the adapter item's toString, so the first message whose text
		// contains 최기사 is opened.
		Activity detail = pickItem(list, messages, "최기사", MessageDetailActivity.class);
		assertTrue(texts(detail.getWindow().getDecorView()).contains("배차 문의   등록 일시"));
		assertTrue(texts(detail.getWindow().getDecorView()).contains("등록자 최기사   내용 강남역 근처 대기 중입니다. 배차 부탁드립니다."));

		EditText reply = detail.findViewById(R.id.edtMessageSend);
		reply.setText("지금 가겠습니다");
		// press finds the send button by the text of its string resource.
		press(detail.getWindow().getDecorView(), text(R.string.send));
		JsonObject sent = sent(0);
		waitFor(() -> "1명의 기사에게 메시지를 보냈습니다.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, sent.get("to_type").getAsInt());
		// The reply goes to the rider who wrote the message: to_type 0, id 1001.
		assertEquals(1001, sent.get("to_id").getAsInt());
		assertEquals("지금 가겠습니다", sent.get("message_body").getAsString());
		// After a send, the reply box is cleared.
		assertEquals(0, reply.length());
	}

	/**
	 * The messages entry in a rider's row menu lists only that rider's one message, and its text
	 * ends with the name and the subject.
	 */
	@Test
	public void riderMenuListsOnlyThatRidersMessages() {
		Activity main = login("hanbit", "hb1234");
		Activity list = rowMenu(main, 1, MainDriverListFragment.class, "최기사", text(R.string.driver_menu_2));
		ListView messages = list.findViewById(R.id.lvw_item);
		waitFor(() -> messages.getAdapter() != null);
		assertEquals(1, messages.getAdapter().getCount());
		assertTrue(messages.getAdapter().getItem(0).toString().endsWith("최기사\n배차 문의"));
	}

	/**
	 * Changes switches and choice lists on the settings screen. It checks the values in the app
	 * document and in device storage, then checks that a fresh settings screen shows the same
	 * choices.
	 */
	@Test
	public void settingsAreKeptAndReachTheMainScreen() {
		Activity main = login("hanbit", "hb1234");
		Activity setup = menu(main, "환경설정");
		View root = setup.getWindow().getDecorView();
		// press passes the label's tap to the switch beside it, a CompoundButton in the same row.
		press(root, "전체 오더 수 표시");
		waitFor(() -> (AppCore.getInstance().getAppDoc().mOption & 0x20000) != 0); // each switch is stored before the next, as a user's taps are
		press(root, "음성 안내");
		waitFor(() -> (AppCore.getInstance().getAppDoc().mOption & 0x8) != 0); // the repeat switch is enabled by it
		press(root, "음성 안내 반복"); // unchecking it sets bit 0x10
		press(root, "지도 종류");
		// pick() chooses by the exact text of the dialog item.
		pick("구글 지도");
		press(root, "주소 표시 방식");
		pick("도로명 주소");
		press(root, "오더 알림음");
		pick("알림음 3");
		press(root, "화면 모드");
		pick("야간 모드");
		AppDoc doc = AppCore.getInstance().getAppDoc();
		// Waits for the last pick, night mode stored as skin 15, before any stored value is read.
		waitFor(() -> doc.mSkin == 15);
		// 0x20000 | 0x8 | 0x10 = 0x20018: the total-order-count bit, the voice-guide bit and the
		// bit set by the repeat switch.
		assertEquals(0x20000 | 0x8 | 0x10, doc.mOption);
		// 구글 지도 is stored as 3, 도로명 주소 as 1 and 알림음 3 as 2.
		assertEquals(3, doc.mMapType);
		assertEquals(1, doc.mAddressViewType);
		assertEquals(2, doc.mOrderSound);
		// Device storage holds the same values: map type 3 and option bits 0x20018.
		assertEquals(3, AppCore.getInstance().getDevice().readAppMap());
		assertEquals(0x20018, AppCore.getInstance().getDevice().readOrderOption());

		setup.finish();
		// A new Setup activity has to read every value back from storage.
		Activity again = Robolectric.buildActivity(Setup.class).setup().get();
		waitFor(() -> texts(again.getWindow().getDecorView()).contains("전체 오더 수 표시[true]")); // the option bits load last
		String shown = texts(again.getWindow().getDecorView());
		// texts() joins each label and its choice with a space, so a choice row reads, for
		// example, 지도 종류 구글 지도.
		for (String s : new String[]{"화면 모드 야간 모드", "지도 종류 구글 지도", "주소 표시 방식 도로명 주소", "오더 알림음 알림음 3", "음성 안내[true]", "음성 안내 반복 [false]", "다중 배차[false]"})
			assertTrue(s + " in " + shown, shown.contains(s));
	}

	/**
	 * Opens the rider set-up for one branch from the company list. It checks the shown values,
	 * then saves a changed count and flag and applies a delay to all riders.
	 */
	@Test
	public void companyListRiderSetUpShowsAndSaves() {
		Activity main = login("hanbit", "hb1234");
		Activity list = menu(main, "대리점");
		ListView companies = list.findViewById(R.id.lvw_item);
		waitFor(() -> companies.getAdapter() != null);
		// Two companies are listed for this account.
		assertEquals(2, companies.getAdapter().getCount());
		Activity detail = pickItem(list, companies, "강남지사", null);
		detail.findViewById(R.id.btn_driver_set_up).performClick();
		// null accepts whatever activity the set-up button starts.
		Activity setup = open(detail, null);
		View root = setup.getWindow().getDecorView();
		waitFor(() -> texts(root).contains("한빛퀵 강남지사"));
		// edit() reads the box in the row labelled by the string resource; the stored values 2 and
		// 4 are shown.
		assertEquals("2", edit(root, text(R.string.driver_multi_baecha_count)).getText().toString());
		assertEquals("4", edit(root, text(R.string.driver_order_show_max_count)).getText().toString());
		assertTrue(texts(root).contains(text(R.string.driver_config_flag_gps_on) + "[false]"));

		// Turns the GPS flag on; on save it becomes 1 << 15 = 32768 in driver_config_flag.
		press(root, text(R.string.driver_config_flag_gps_on));
		edit(root, text(R.string.driver_multi_baecha_count)).setText("5");
		press(root, text(R.string.save));
		waitFor(() -> "저장되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
		// The second company in the server snapshot holds the saved rider set-up.
		JsonObject saved = server.snapshot().getAsJsonArray("companies").get(1).getAsJsonObject().getAsJsonObject("driver_setup");
		assertEquals(5, saved.get("driver_multi_baecha_count").getAsInt());
		assertEquals(1 << 15, saved.get("driver_config_flag").getAsInt());
		// The untouched max count is saved unchanged at 4.
		assertEquals(4, saved.get("driver_order_show_max_count").getAsInt());

		edit(root, text(R.string.driver_order_send_delay_sec)).setText("30");
		// Applying the delay to every rider reports two riders and 30 seconds.
		press(root, text(R.string.driver_all_delay_apply));
		waitFor(() -> "2명의 기사에게 30초 지연을 적용했습니다.".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * A rider's row menu opens the unpaid list with an insurance charge. The same screen restarted
	 * against an unreachable address shows the failed-load toast.
	 */
	@Test
	public void riderMenuOpensUnpaidList() {
		Activity main = login("hanbit", "hb1234");
		// The driver_menu_6 entry on 최기사's row opens the unpaid list.
		Activity misu = rowMenu(main, 1, MainDriverListFragment.class, "최기사", text(R.string.driver_menu_6));
		assertEquals(CashMisuListActivity.class, misu.getClass());
		assertTrue(misuRows(misu, 0).endsWith(" 22,000원 보험료  | "));
		// with no server to reach, the failed request is told
		AppCore.getInstance().getDevice().writeServerAddress("http://127.0.0.1:1/rest", server.getSyncPort(), server.getRealPort());
		// The same intent starts a new instance, which loads from the changed address.
		start(misu.getIntent());
		waitFor(() -> text(R.string.failed_load).equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * A shop's row menu opens the unpaid deposit list: the upper list holds the charge and the
	 * lower list the deposit against it.
	 */
	@Test
	public void shopMenuOpensUnpaidDepositList() {
		Activity main = login("hanbit", "hb1234");
		Activity misu = rowMenu(main, 3, MainShopListFragment.class, "맛나치킨", text(R.string.shop_menu_15));
		assertEquals(CashMisuDepositListActivity.class, misu.getClass());
		assertTrue(misuRows(misu, 0).endsWith("50,000원 2월 관리비  | "));
		assertTrue(misuRows(misu, 1).endsWith("50,000원 2월 관리비 입금  | "));
	}

	/**
	 * Signs in with the second account. It checks the main screen's cash line, company selector,
	 * tabs and permission-dependent buttons, then the map screen's binding.
	 */
	@Test
	public void secondMainScreenAndMapScreenShowTheirBindings() {
		login("gangnam", "gn5678");
		// Main is built directly, without taking the intent from the login screen.
		Activity main = Robolectric.buildActivity(Main.class).setup().get();
		View cash = main.findViewById(R.id.lay_company_cash_amount);
		// The cash line counts as loaded once its text contains 원.
		waitFor(() -> texts(cash).contains("원"));
		// The branch name and its amount are followed by its bank and account number.
		assertTrue(texts(cash).endsWith(" 한빛퀵 강남지사 : 340,000원신한은행 110-456-789012 "));
		assertTrue(texts(main.findViewById(R.id.lay_sel_company)).endsWith(" " + text(R.string.text_all_company) + " "));
		TabLayout tabs = main.findViewById(R.id.tabs);
		// Five tabs; tab 3's custom view carries the shop page title.
		assertEquals(5, tabs.getTabCount());
		assertEquals("가맹점", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.tvw_tab_title)).getText().toString());
		// gangnam lacks ORDER_DRIVER_CONTROL, SHOP_CALL_SETUP and ORDER_OBJ_ADD, has ORDER_CALL_STATE
		assertFalse(shown(main, R.id.btn_driver_view) || shown(main, R.id.btn_delay_setup) || shown(main, R.id.btn_order_new));
		assertTrue(shown(main, R.id.btn_locate_except));

		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
		ActivityMapBinding binding = DataBindingUtil.findBinding(map.findViewById(R.id.toolbar));
		// findBinding locates the binding from any view it inflated; its activity must be the map
		// activity itself.
		assertSame(map, binding.getActivity());
		// ViewModelProvider(map) returns the instance already kept for this activity, so
		// assertSame proves the binding got that same view model.
		assertSame(new ViewModelProvider(map).get(MapViewModel.class), binding.getVm());
		assertEquals(text(R.string.title_map), binding.toolbarTitle.getText().toString());
	}

	// ----- helpers: screens are driven through their views, as a user would

	static Activity open(Activity from, Class<?> expected) {
		// Waits for the next queued intent, checks its class when expected is given, starts it and
		// lets the looper settle.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		// null skips the class check, for callers that only need whatever screen comes next.
		if (null != expected) assertEquals(expected, classOf(next));
		Activity a = start(next);
		idle();
		return a;
	}

	/** Picks the main screen's tab and returns the view of the page fragment of that type. */
	static View page(Activity main, int tab, Class<?> type) {
		((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).select();
		idle();
		// The first fragment of the given type wins; its view can still be null if the page has
		// not been created.
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
			if (type.isInstance(f)) return f.getView();
		throw new AssertionError("no page " + type);
	}

	static Activity menu(Activity main, String entry) {
		// The menu is tab 4; the entry is matched by row text, and the screen it opens is
		// returned.
		click(page(main, 4, MainMenuListFragment.class).findViewById(R.id.fragment_recycler_view), entry);
		return open(main, null);
	}

	/** Taps the row showing label on a list tab, then picks entry in its grid menu. */
	static Activity rowMenu(Activity main, int tab, Class<?> type, String label, String entry) {
		RecyclerView list = page(main, tab, type).findViewById(R.id.fragment_recycler_view);
		// Waits until the loaded list shows the label.
		waitFor(() -> rows(list).contains(label));
		// Every row containing the label gets its card tapped, so a label shared by two rows taps
		// both.
		for (int k = 0; k < list.getChildCount(); k++)
			if (texts(list.getChildAt(k)).contains(label)) list.getChildAt(k).findViewById(R.id.card_view).performClick();
		// Waits for the row's menu dialog: the latest dialog, showing, with a gvw_item grid.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && null != ShadowDialog.getLatestDialog().findViewById(R.id.gvw_item));
		GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvw_item);
		for (int k = 0; k < grid.getAdapter().getCount(); k++) {
			// Cells are read by building them through the adapter rather than from the grid's
			// child views; the first cell containing the entry is clicked.
			if (texts(grid.getAdapter().getView(k, null, grid)).contains(entry)) {
				shadowOf(grid).performItemClick(k);
				return open(main, null);
			}
		}
		throw new AssertionError("no entry " + entry);
	}

	static Activity pickItem(Activity screen, ListView list, String label, Class<?> expected) {
		for (int k = 0; k < list.getAdapter().getCount(); k++) {
			// Matched on the item's toString containing the label; the first match wins.
			if (list.getAdapter().getItem(k).toString().contains(label)) {
				shadowOf(list).performItemClick(k);
				return open(screen, expected);
			}
		}
		throw new AssertionError("no item " + label);
	}

	/** Picks a choice in the open choose list. */
	static void pick(String label) {
		// Waits for a showing AlertDialog, the kind of dialog the settings choice lists use.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int k = 0; k < list.getAdapter().getCount(); k++) {
			// Exact match, unlike the contains match used elsewhere, so 알림음 3 cannot pick an item
			// such as 알림음 30.
			if (label.equals(list.getAdapter().getItem(k).toString())) {
				shadowOf(list).performItemClick(k);
				idle();
				return;
			}
		}
		fail("no choice " + label);
	}

	/** Taps the view showing label (or the row holding it). */
	static void press(View root, String label) {
		idle();
		View v = find(root, label);
		// fail throws, so v is non-null below.
		if (null == v) fail("no " + label);
		ViewGroup row = (ViewGroup) v.getParent();
		// If the label is not clickable, a CompoundButton among its siblings takes the tap.
		for (int k = 0; k < row.getChildCount() && !v.isClickable(); k++) if (row.getChildAt(k) instanceof CompoundButton) v = row.getChildAt(k);
		while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
		// Reached after climbing to the nearest clickable ancestor, when no clickable sibling
		// exists.
		v.performClick();
		idle();
	}

	/** The edit box in the row of the given label. */
	static EditText edit(View root, String label) {
		ViewGroup row = (ViewGroup) find(root, label).getParent();
		// Returns the first EditText among the label's siblings.
		for (int k = 0; k < row.getChildCount(); k++) if (row.getChildAt(k) instanceof EditText) return (EditText) row.getChildAt(k);
		throw new AssertionError("no box " + label);
	}

	static View find(View v, String label) {
		// Depth-first, returning the first match in child order; contentEquals compares the whole
		// text exactly, whatever CharSequence type holds it.
		if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
				View found = find(((ViewGroup) v).getChildAt(k), label);
				if (null != found) return found;
			}
		}
		return null;
	}

	/** The rows the list shows, laid out on a phone-sized screen: each row's texts, then " | ". */
	static String rows(RecyclerView list) {
		idle();
		// Measures and lays out at 800 by 1600 px, so the RecyclerView creates views for the rows
		// that fit; rows beyond that height are not listed.
		list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 800, 1600);
		StringBuilder sb = new StringBuilder();
		// texts() ends each child with a space, so a row with the single text A gives "A  | ", and
		// two such rows give "A  | B  | ".
		for (int k = 0; k < list.getChildCount(); k++) sb.append(texts(list.getChildAt(k))).append(" | ");
		return sb.toString();
	}

	static void click(RecyclerView list, String label) {
		// Laying out first creates the row views searched below; the captured text goes into the
		// failure message.
		String shown = rows(list);
		for (int k = 0; k < list.getChildCount(); k++) {
			if (texts(list.getChildAt(k)).contains(label)) {
				// Only the first row containing the label is tapped.
				list.getChildAt(k).performClick();
				idle();
				return;
			}
		}
		fail("no row " + label + " in " + shown);
	}

	/** Texts of the view and its children; a switch or check box adds [checked]. */
	static String texts(View v) {
		// A switch or check box is a TextView subclass, so it is handled here: a switch labelled
		// 음성 안내 that is on gives 음성 안내[true].
		if (v instanceof TextView) return ((TextView) v).getText() + (v instanceof CompoundButton ? "[" + ((CompoundButton) v).isChecked() + "]" : "");
		// A view that is neither a TextView nor a group adds nothing.
		if (!(v instanceof ViewGroup)) return "";
		StringBuilder sb = new StringBuilder();
		// Each child's text is followed by one space, so nested groups add spaces of their own.
		for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) sb.append(texts(((ViewGroup) v).getChildAt(k))).append(' ');
		return sb.toString();
	}

	/** Rows of the unpaid screen's upper (0) or lower (1) list, once the server's reply is shown. */
	static String misuRows(Activity misu, int index) {
		// Takes the fragment at index, and the second child of its root view as the list, relying
		// on that layout order.
		RecyclerView list = (RecyclerView) ((ViewGroup) ((FragmentActivity) misu).getSupportFragmentManager().getFragments().get(index).getView()).getChildAt(1);
		// Waits until at least one row is laid out.
		waitFor(() -> !rows(list).isEmpty());
		return rows(list);
	}

	/** The message the server stored (waits for it). */
	JsonObject sent(int index) {
		// Only the key is waited for; asking for an index beyond the messages stored so far
		// throws, which is why the rider test waits for two entries first.
		waitFor(() -> server.snapshot().has("sent_messages"));
		JsonArray sent = server.snapshot().getAsJsonArray("sent_messages");
		return sent.get(index).getAsJsonObject();
	}
}
