/*
 * Keeps a filtered, sorted list of delivery orders from the shared order pool in AppDoc and lets
 * the user filter, search, sort and act on them. Controller events enter through
 * onRecvControllerEvent. Socket packets and single-order results go through addOrderToList, which
 * adds or removes one row. List-change events, filter changes and search edits go through
 * refreshOrderList: rebuildOrderList copies every visible pool order into the adapter, then posts
 * updateStateCounts to the UI thread, which refreshes the checkbox counts and re-sorts. HTTP
 * responses arrive in handleWebJson, whose handlers read the result object left in AppDoc, show
 * its message and usually clear it. Fields such as selectedOrder and driverRequestType carry state
 * from a request to its response. While the list scrolls, listUpdatePaused defers redraws, and the
 * watchdog tick applies the deferred work later.
 */
package norsaria.companyuser.mobileapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.companyuser.mobileapp.custom.CustomRecyclerView;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.manager.ContainerOrderPool;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.model.Order.ORDER_STATE;
import norsaria.companyuser.mobileapp.object.ObjCompanyDetail;
import norsaria.companyuser.mobileapp.object.ObjCompanyUserList;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.object.ObjKeyStringPair;
import norsaria.companyuser.mobileapp.object.ObjOrderStateChange;
import norsaria.companyuser.mobileapp.object.ObjProcedureResult;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.object.ObjShopList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.socket.SyncPacket;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.MainActivity;
import norsaria.companyuser.mobileapp.ui.OrderShareListActivity;
import norsaria.companyuser.mobileapp.ui.adapter.DlgDriverSelectListAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewOrderListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseFragment;
import norsaria.companyuser.mobileapp.ui.dialog.ShowOrderMenuDialog;
import norsaria.companyuser.mobileapp.ui.map.DriverControlMapActivity;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetail;

/**
 * Acts as the click listener for the lock, sort, search, share and text-size views and as the
 * checked-change listener for the seven state filter boxes; setupViews registers both, and onClick
 * and onCheckedChanged switch on the view id.
 */
public class MainOrderListFragment extends BaseFragment implements View.OnClickListener, CheckBox.OnCheckedChangeListener {

    /**
     * Holds the view passed to onViewCreated; the code that follows reads its children through
     * setupViews rather than through this field.
     */
    private View rootView;
    private CustomRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Created in setupRecyclerView during onViewCreated. refreshOrderList, updateStateCounts,
     * addOrderToList and sortOrderList all return early while it is null, so events that arrive
     * before the view exists change nothing in the list.
     */
    private RecycleViewOrderListAdapter orderListAdapter;
    /**
     * Serializes the body of rebuildOrderList. Each main-thread call to refreshOrderList starts
     * its own worker thread, so two rebuilds can overlap; the lock makes their pool walks and
     * replaceAll calls run one after the other.
     */
    private final Object orderPoolLock = new Object();
    /**
     * Serializes the clear-and-refill of driverSelectAdapter in filterDrivers, which runs on every
     * keystroke and checkbox change in the driver dialog.
     */
    private final Object driverListLock = new Object();
    /**
     * Created the first time showDriverSelectDialog runs and reused afterwards; filterDrivers
     * clears and refills it each time.
     */
    private DlgDriverSelectListAdapter driverSelectAdapter = null;

    /**
     * Each box maps to AppDoc show-state slots through onCheckedChanged and setStateFilter: box 2
     * drives slots 1 and 2, box 4 drives slots 3 and 4, and the wait box drives slot 9.
     */
    private CheckBox stateZeroCheckBox = null;
    private CheckBox state2CheckBox = null;
    private CheckBox baechaWaitCheckBox = null;
    private CheckBox state4CheckBox = null;
    private CheckBox state5CheckBox = null;
    private CheckBox state6CheckBox = null;
    private CheckBox state7CheckBox = null;

    private TextView touchLockText = null;
    private TextView lockText = null;
    private TextView searchText = null;
    private EditText searchEdit = null;
    private Button shareListButton = null;
    private TextView sortingText = null;
    /**
     * The one dialog this fragment tracks. Opening the sort, search-type or driver dialog
     * overwrites it, and dismissLoadingAndDialog, run from onResume, closes whatever is still
     * stored here.
     */
    private CustomDialog currentDialog = null;

    /**
     * Set to true at the end of onViewCreated, after the views are bound and the initial filter
     * boxes are set.
     */
    private boolean viewReady = false;
    /**
     * The order being acted on across an HTTP round trip. A DRIVER_BAECHA_* or
     * DRIVER_LOCATE_REQUEST event sets it. It is cleared after a driver is picked, when the driver
     * dialog's OK is pressed, after the locate response is handled, or when the request type is
     * not 3, 4 or 5.
     */
    private Order selectedOrder = null;
    /**
     * An empty string means no text filter. isOrderVisible also ignores a keyword made only of
     * whitespace, so that case shows every order that passes the other filters.
     */
    private String searchKeyword = "";
    /**
     * Target state for the pending driver assignment, set by requestDriverFind to 3, 4 or 5.
     * showDriverSelectDialog refuses any other value, and it is reset to 0 once a request is sent
     * or the dialog is closed with OK.
     */
    private int driverRequestType = 0;
    /**
     * When true, order packets 1201 and 1203 are dropped in handleSyncPacket and updateLockButtons
     * skips its rebuild. toggleAutoPause rebuilds the whole list when unpausing, so orders missed
     * while paused show up again.
     */
    private boolean autoPaused = false;
    /**
     * When true, a tap on a row only shows a toast; the order menu and the map are not opened.
     */
    private boolean touchLocked = false;
    /**
     * True while the RecyclerView is dragging or settling. In that state notifyListChanged and
     * setStateFilter set deferred flags instead of touching the adapter, and the watchdog tick
     * does nothing until scrolling stops.
     */
    private boolean listUpdatePaused = false;
    /**
     * Null makes getSortingKey fall back to key 0, which sorts newest first.
     */
    ObjKeyStringPair sortingOption = null;
    /**
     * Key 0, or null, matches the keyword against all eight order fields in isOrderVisible; keys 1
     * to 8 restrict the match to one field.
     */
    ObjKeyStringPair searchTypeOption = null;
    /**
     * One instance is shared by every row tap, both for the direct menu and for the fallback in
     * showOrderActions.
     */
    private ShowOrderMenuDialog orderMenuDialog = new ShowOrderMenuDialog();        // dispatch context menu

    public MainOrderListFragment() {
    }

    /**
     * create new instance
     *
     * @return MainOrderListFragment
     */
    @NonNull
    public static MainOrderListFragment newInstance(int index) {
        // The index is stored under "position" so onCreate can read it back from the arguments
        // after the fragment is recreated.
        Bundle args = new Bundle();
        args.putInt("position", index);

        MainOrderListFragment fragment = new MainOrderListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 정렬
     */
    private void sortOrderList() {
        //----- 기본은 최신순 정렬
        if (null != orderListAdapter) {
            // An empty list skips the chosen sort, but the state-0 pass and the redraw below still
            // run.
            if (orderListAdapter.getItemCount() > 0) {
                // Keys follow the sorting list in AppDoc; for example key 4 sorts by shop name A
                // to Z. A key outside 0 to 6 leaves the current order of rows unchanged.
                switch (getSortingKey()) {
                    case 0: {       //최신 순서대로
                        orderListAdapter.sort(dateTicksDescendingComparator);
                        break;
                    }

                    case 1: {       //오래된 순서대로
                        orderListAdapter.sort(dateTicksAscendingComparator);
                        break;
                    }

                    case 2: {       //주문상태 순
                        orderListAdapter.sort(stateCdAscendingComparator);
                        break;
                    }

                    case 3: {       //주문상태 역순
                        orderListAdapter.sort(stateCdDescendingComparator);
                        break;
                    }

                    case 4: {       //가게명 순
                        orderListAdapter.sort(shopNameAscendingComparator);
                        break;
                    }

                    case 5: {       //가게명 역순
                        orderListAdapter.sort(shopNameDescendingComparator);
                        break;
                    }

                    // Orders with the least shop time left come first, including ones already past
                    // their time, which have negative remaining seconds.
                    case 6: {       // 시간초과인 순서대로
                        orderListAdapter.sort(remainingShopTimeComparator);
                        break;
                    }

                    default:
                        break;
                }
            }

            //----- 옵션 설정 시 STATE_0 주문을 다시 정렬한다
            if ((getAppCore().getAppDoc().mOption & 0x400) > 0) {
                orderListAdapter.sort(stateZeroFirstComparator);
            }

            // Redraws at once only on the main thread while not scrolling; otherwise it leaves a
            // flag for checkFragmentUpdates.
            notifyListChanged();
        }
    }

    /**
     * 주문 상태 변경을 요청한다
     *
     * @param orderId    주문 아이디
     * @param oldStateCd 현재 상태
     * @param newStateCd 변경할 상태
     * @param driverId   배차 기사 아이디
     * @param courierStr 요청에 포함되지 않음
     */
    private void requestOrderStateChange(long orderId, int oldStateCd, int newStateCd, int driverId, String courierStr) {
        // The busy flag and the loading indicator stay on until handleOrderStateChange clears them
        // when the ORDER_STATE_CHANGE response arrives.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        // The chosen driver travels as extra_data_int, and extra_data_var is always sent empty.
        String[] param = {
                "order_id=" + orderId,
                "req_old_state_cd=" + oldStateCd,
                "req_new_state_cd=" + newStateCd,
                "extra_data_int=" + driverId,
                "extra_data_var="
        };

        // The call returns without waiting. The result comes back later as a WEB_RECV_JSON event
        // with ORDER_STATE_CHANGE and is stored in AppDoc.mOrderStateChange for
        // handleOrderStateChange.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, param, null, false, null);
    }

    //----------------------------------------------------------------------------------------------
    // Comparator
    //----------------------------------------------------------------------------------------------

    /**
     * STATE_0 주문을 다른 주문보다 뒤로 정렬
     */
    private static final Comparator<Order> stateZeroFirstComparator = new Comparator<Order>() {
        // Despite its name, this comparator returns 1 when only m1 is STATE_0, so STATE_0 orders
        // sort after all others. Two orders of the same group compare equal.
        @Override
        public int compare(Order m1, Order m2) {

            // Example: m1 in STATE_0 and m2 in STATE_5 gives 1, so m1 goes after m2; swapping them
            // gives -1 from the next check.
            if (ORDER_STATE.STATE_0.ordinal() == m1.getStateCd() && ORDER_STATE.STATE_0.ordinal() != m2.getStateCd()) {
                return 1;
            }

            if (ORDER_STATE.STATE_0.ordinal() != m1.getStateCd() && ORDER_STATE.STATE_0.ordinal() == m2.getStateCd()) {
                return -1;
            }

            return 0;
        }
    };
    /**
     * 오래된 작업순서대로
     */
    private static final Comparator<Order> dateTicksAscendingComparator = new Comparator<Order>() {
        @Override
        public int compare(Order m1, Order m2) {

            // Comparing the values directly, instead of subtracting them, keeps the sign correct
            // even when the two ticks are far apart.
            if (m1.getDateTicks2() == m2.getDateTicks2()) {
                return 0;
            }

            return m1.getDateTicks2() < m2.getDateTicks2() ? (-1) : 1;
        }
    };

    /**
     * 최신 순서대로
     */
    private static final Comparator<Order> dateTicksDescendingComparator = new Comparator<Order>() {
        @Override
        public int compare(Order m1, Order m2) {

            if (m1.getDateTicks2() == m2.getDateTicks2()) {
                return 0;
            }

            // The larger tick value wins. For example, ticks 200 versus 100 returns -1, so the
            // order with 200, the newer one, comes first.
            return m1.getDateTicks2() < m2.getDateTicks2() ? 1 : (-1);
        }
    };

    /**
     * 오름차순
     */
    private static final Comparator<Order> orderIdAscendingComparator = new Comparator<Order>() {
        // Orders by getOrderId from smallest to largest, returning 0 only for equal ids.
        @Override
        public int compare(Order m1, Order m2) {
            if (m1.getOrderId() == m2.getOrderId()) {
                return 0;
            }
            return m1.getOrderId() < m2.getOrderId() ? (-1) : 1;
        }
    };

    /**
     * 내림차순
     */
    private static final Comparator<Order> orderIdDescendingComparator = new Comparator<Order>() {
        // Orders by getOrderId from largest to smallest.
        @Override
        public int compare(Order m1, Order m2) {
            if (m1.getOrderId() == m2.getOrderId()) {
                return 0;
            }
            return m1.getOrderId() < m2.getOrderId() ? 1 : (-1);
        }
    };

    /**
     * 주문 상태 순서대로
     */
    private static final Comparator<Order> stateCdAscendingComparator = new Comparator<Order>() {
        @Override
        public int compare(Order m1, Order m2) {
            // Sorts by raw state code, smallest first. Because the STATE_0 checks elsewhere use
            // ORDER_STATE ordinals, this is the same as enum order.
            if (m1.getStateCd() == m2.getStateCd()) {
                return 0;
            }
            return m1.getStateCd() < m2.getStateCd() ? (-1) : 1;
        }
    };

    /**
     * 주문 상태 역순
     */
    private static final Comparator<Order> stateCdDescendingComparator = new Comparator<Order>() {
        @Override
        public int compare(Order m1, Order m2) {
            // Sorts by raw state code, largest first.
            if (m1.getStateCd() == m2.getStateCd()) {
                return 0;
            }
            return m1.getStateCd() < m2.getStateCd() ? 1 : (-1);
        }
    };

    /**
     * 가게명 순서대로
     */
    private static final Comparator<Order> shopNameAscendingComparator = new Comparator<Order>() {
        // Collator.getInstance takes the default locale once, when the class is initialised, so
        // shop names are compared by locale collation rather than by raw char values. Each
        // comparator keeps its own collator.
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(Order m1, Order m2) {
            return collator.compare(m1.getShopName(), m2.getShopName());
        }
    };

    /**
     * 가게명 역순
     */
    private static final Comparator<Order> shopNameDescendingComparator = new Comparator<Order>() {
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(Order m1, Order m2) {
            // The collator result is reversed by swapping -1 and 1; equal names return 0
            // unchanged.
            int ret = collator.compare(m1.getShopName(), m2.getShopName());
            switch (ret) {
                case -1:
                    return 1;
                case 1:
                    return -1;
            }

            return ret;
        }
    };

    /**
     * 가게 출고시간을 비교한다
     */
    private static final Comparator<Order> remainingShopTimeComparator = new Comparator<Order>() {
        // The current time is read again on every call to compare, so the remaining times are
        // measured against the moment of each comparison.
        public int compare(Order m1, Order m2) {

            //----- 현재 시간
            int tickCurrent = TsUtil.getCurrentTimeStampSecond();

            //----- 경과 시간(초)
            int diff1 = tickCurrent - m1.getDateTicks2();
            // Elapsed seconds since the order's date ticks, which are compared with seconds from
            // TsUtil.getCurrentTimeStampSecond.
            int diff2 = tickCurrent - m2.getDateTicks2();

            // The shop request time is multiplied by 60 to convert minutes to seconds. Example: a
            // 30-minute request with 1000 s elapsed leaves 1800 - 1000 = 800 s, while a 20-minute
            // request with 1500 s elapsed leaves 1200 - 1500 = -300 s.
            int revRemaining1 = (60 * m1.getShopRequestTime()) - diff1;
            int revRemaining2 = (60 * m2.getShopRequestTime()) - diff2;

            if (revRemaining1 == revRemaining2) {
                return 0;
            }

            // The smaller remaining time sorts first; in the example above the -300 s order comes
            // before the 800 s order.
            return (revRemaining2 < revRemaining1) ? 1 : (-1);
        }
    };

    /**
     * Called at the end of rebuildOrderList, which usually runs on a worker thread. It moves
     * updateStateCounts to the UI thread because that method sets checkbox text and sorts and
     * redraws the adapter. It does nothing when the core or the current activity is gone.
     */
    private void postStateCountRefresh() {
        if (null == getAppCore()) {
            return;
        }

        if (null == getAppCore().getAppCurrentActivity()) {
            return;
        }

        getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStateCounts(true);
            }
        });
    }

    /**
     * Replaces the adapter contents with every pool order that passes isOrderVisible, together
     * with a per-state count of those orders. refreshOrderList decides which thread runs it.
     */
    private void rebuildOrderList() {
        AppDoc appDoc = getAppCore().getAppDoc();
        if (null == appDoc) {
            return;
        }

        // Without ORDER_OBJ_LIST authority the list is emptied and every count is zero, so the
        // labels still refresh.
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) {
            orderListAdapter.replaceAll(new ArrayList<>(), new int[ORDER_STATE.values().length]);
            postStateCountRefresh();
            return;
        }

        ContainerOrderPool orderPool = appDoc.mRecvOrderPool;
        if (null != orderPool) {
            // The pool is walked and the adapter replaced inside one locked block, so overlapping
            // rebuilds cannot mix their results.
            synchronized (orderPoolLock) {
                ArrayList<Order> poolList = orderPool.getList();
                ArrayList<Order> newList = new ArrayList<>();
                int[] orderCount = new int[ORDER_STATE.values().length];

                if (null != poolList) {
                    for (Order orderItem : poolList) {
                        if (null == orderItem) {
                            continue;
                        }

                        if (!isOrderVisible(orderItem)) {
                            continue;
                        }

                        // Each visible pool order goes into a new Order, filled by initData and
                        // then setData. addOrderToList, by contrast, hands the pool object itself
                        // to the adapter.
                        Order generatedOrder = new Order();
                        generatedOrder.initData();
                        generatedOrder.setData(orderItem);
                        newList.add(generatedOrder);
                        // The state code indexes the count array, so it must lie between 0 and
                        // ORDER_STATE.values().length - 1. Only visible orders are counted, which
                        // is what updateStateCounts shows when bit 0x20000 is off.
                        orderCount[generatedOrder.getStateCd()]++;
                    }
                }

                orderListAdapter.replaceAll(newList, orderCount);
            }
        }

        // Also reached when the pool is null, so the count labels still refresh even though the
        // list is left as it was.
        postStateCountRefresh();
    }

    /**
     * setup dispatch list
     */
    private void refreshOrderList() {
        // Before setupRecyclerView runs there is no adapter to fill, so the request is dropped
        // rather than deferred.
        if (null == orderListAdapter) {
            return;
        }
        // On the main thread the rebuild goes to a new thread, because it walks the whole pool and
        // filters each order. Calls from other threads run it inline; the lock in rebuildOrderList
        // orders overlapping rebuilds.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> MainOrderListFragment.this.rebuildOrderList()).start();
        } else {
            // from broadcast, timers etc.
            rebuildOrderList();
        }
    }

    /**
     * 주문 상태 개수 업데이트
     */
    private void updateStateCounts(boolean isSort) {
        // Sets each state box's label to its name, or to its name plus a count on a new line, then
        // sorts if asked. The only caller passes true.
        if (null == orderListAdapter) {
            return;
        }

        if (null == getAppCore().getAppCurrentActivity()) {
            return;
        }

        // When bit 0x20000 of mOption is set, counts come from the whole pool and every box shows
        // one. Otherwise counts come from the adapter, which only holds visible orders, so a box
        // whose state is hidden shows just its name.
        boolean isPoolStateCount = (getAppCore().getAppDoc().mOption & 0x20000) > 0;

        // The STATE_0 label is only updated when neither the company config flag nor the user
        // extra flag hides state-0 orders. This is the same condition setupViews uses to make the
        // box visible.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.getCompanyConfigFlag() & ObjCompanyDetail.COMPANY_CONFIG_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.getValue()) <= 0
                && (getAppCore().getAppDoc().mLoginInfoHttp.getCompanyUserExtraFlag() & ObjCompanyUserList.EXTRA_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.getValue()) <= 0) {
            if (null != stateZeroCheckBox) {
                if (!isPoolStateCount && !getAppCore().getAppDoc().getOrderShowState(0)) {
                    stateZeroCheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_0));
                } else {
                    int number = isPoolStateCount ? getAppCore().getAppDoc().mRecvOrderPool.getCount(ORDER_STATE.STATE_0.ordinal()) : orderListAdapter.getCount(ORDER_STATE.STATE_0.ordinal());
                    stateZeroCheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_0) + "\r\n" + String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count2), number));
                }
            }
        }

        if (null != state2CheckBox) {
            if (!isPoolStateCount && !getAppCore().getAppDoc().getOrderShowState(2)) {
                state2CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_2));
            } else {
                // This box stands for states 1 and 2 together. For example, 3 orders in STATE_1
                // and 4 in STATE_2 show 7 when counting from the adapter; the pool path uses
                // getAcceptCount instead.
                int number = isPoolStateCount ? getAppCore().getAppDoc().mRecvOrderPool.getAcceptCount() : orderListAdapter.getCount(ORDER_STATE.STATE_1.ordinal()) + orderListAdapter.getCount(ORDER_STATE.STATE_2.ordinal());
                state2CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_2) + "\r\n" + String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count2), number));
            }
        }

        if (null != state4CheckBox) {
            if (!isPoolStateCount && !getAppCore().getAppDoc().getOrderShowState(4)) {
                state4CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_4));
            } else {
                // States 3 and 4 are counted together, matching setStateFilter, which shows or
                // hides both slots at once.
                int number = isPoolStateCount ? getAppCore().getAppDoc().mRecvOrderPool.getBaechaCount() : orderListAdapter.getCount(ORDER_STATE.STATE_3.ordinal()) + orderListAdapter.getCount(ORDER_STATE.STATE_4.ordinal());
                state4CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_4) + "\r\n" + String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count2), number));
            }
        }

        if (null != state5CheckBox) {
            if (!isPoolStateCount && !getAppCore().getAppDoc().getOrderShowState(5)) {
                state5CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_5));
            } else {
                int number = isPoolStateCount ? getAppCore().getAppDoc().mRecvOrderPool.getPickUpCount() : orderListAdapter.getCount(ORDER_STATE.STATE_5.ordinal());
                state5CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_5) + "\r\n" + String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count2), number));
            }
        }

        if (null != state6CheckBox) {
            if (!isPoolStateCount && !getAppCore().getAppDoc().getOrderShowState(6)) {
                state6CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_6));
            } else {
                int number = isPoolStateCount ? getAppCore().getAppDoc().mRecvOrderPool.getCount(ORDER_STATE.STATE_6.ordinal()) : orderListAdapter.getCount(ORDER_STATE.STATE_6.ordinal());
                state6CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_6) + "\r\n" + String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count2), number));
            }
        }

        if (null != state7CheckBox) {
            if (!isPoolStateCount && !getAppCore().getAppDoc().getOrderShowState(7)) {
                state7CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_7));
            } else {
                int number = isPoolStateCount ? getAppCore().getAppDoc().mRecvOrderPool.getCount(ORDER_STATE.STATE_7.ordinal()) : orderListAdapter.getCount(ORDER_STATE.STATE_7.ordinal());
                state7CheckBox.setText(getAppCore().getAppCurrentActivity().getString(R.string.state_7) + "\r\n" + String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_count2), number));
            }
        }

        // Sorting happens here, after the counts, so every full rebuild ends with the chosen sort
        // and a redraw.
        if (isSort) {
            sortOrderList();
        }
    }

    /**
     * Falls back to 0, newest first, while no option is set.
     */
    private int getSortingKey() {
        return null == sortingOption ? 0 : sortingOption.key;
    }

    /**
     * Binds the list, its empty view, divider and adapter, and links row taps to the order menu
     * and scroll state to listUpdatePaused.
     */
    private void setupRecyclerView(@NonNull View rootView) {
        recyclerView = rootView.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(true);

        View emptyView = rootView.findViewById(R.id.lay_empty_recycler_view);
        // The custom view shows this layout in place of the list when there are no rows.
        recyclerView.setEmptyView(emptyView);

        // use a linear layout manager
        layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(getAppCore().getAppCurrentActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_divider));
        recyclerView.addItemDecoration(decoration);

        // specify an adapter
        orderListAdapter = new RecycleViewOrderListAdapter(getAppCore().getAppCurrentActivity(), null);
        orderListAdapter.setOnEntryClickListener(new RecycleViewOrderListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int position, int key) {
                // While touch-locked, the tap is answered with a toast and no menu or map opens.
                if (touchLocked) {
                    getAppCore().showToast(getString(R.string.text_order_touch));
                    return;
                }

                // The adapter looks up the order by the key it passes, not by the adapter
                // position. A null result ignores the tap.
                Order orderItem = orderListAdapter.getItemAt(key);
                if (null != orderItem)
                {
                    // A tap on the driver area goes through showOrderActions, which may open the
                    // driver control map; any other tap opens the order menu directly.
                    if (view.getId() == R.id.lay_order_driver)
                    {
                        showOrderActions(orderItem);
                    }
                    else
                    {
                        orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), orderItem, currentDialog, 0, "", true);
                    }
                }
            }
        });
        recyclerView.setAdapter(orderListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging or settling pauses list updates; any other state, such as idle, resumes
                // them. Work deferred during the scroll is then picked up on the next watchdog
                // tick through the flags that checkFragmentUpdates reads.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    MainOrderListFragment.this.listUpdatePaused = true;
                } else {
                    MainOrderListFragment.this.listUpdatePaused = false;
                }
            }
        });
    }

    /**
     * setup views on fragment
     */
    private void setupViews(@NonNull View rootView) {
        // The recycler view is set up first, so the adapter exists before any listener registered
        // below can call refreshOrderList.
        setupRecyclerView(rootView);

        stateZeroCheckBox = rootView.findViewById(R.id.chk_state_sel_0);
        state2CheckBox = rootView.findViewById(R.id.chk_state_sel_2);
        baechaWaitCheckBox = rootView.findViewById(R.id.chk_state_baecha_wait);
        state4CheckBox = rootView.findViewById(R.id.chk_state_sel_4);
        state5CheckBox = rootView.findViewById(R.id.chk_state_sel_5);
        state6CheckBox = rootView.findViewById(R.id.chk_state_sel_6);
        state7CheckBox = rootView.findViewById(R.id.chk_state_sel_7);

        //----- 정렬, 잠금, 검색
        touchLockText = rootView.findViewById(R.id.tvw_order_touch_lock);
        lockText = rootView.findViewById(R.id.tvw_order_lock);
        searchEdit = rootView.findViewById(R.id.edt_order_search);
        searchText = rootView.findViewById(R.id.tvw_order_search);
        shareListButton = rootView.findViewById(R.id.btn_order_share_list);
        sortingText = rootView.findViewById(R.id.tvw_order_sorting);

        // These listeners are registered before onViewCreated sets the initial checks. Each of
        // those setChecked calls that changes a box's state therefore goes through
        // onCheckedChanged and setStateFilter and writes the AppDoc show slots.
        stateZeroCheckBox.setOnCheckedChangeListener(this);
        state2CheckBox.setOnCheckedChangeListener(this);
        baechaWaitCheckBox.setOnCheckedChangeListener(this);
        state4CheckBox.setOnCheckedChangeListener(this);
        state5CheckBox.setOnCheckedChangeListener(this);
        state6CheckBox.setOnCheckedChangeListener(this);
        state7CheckBox.setOnCheckedChangeListener(this);

        touchLockText.setOnClickListener(this);
        lockText.setOnClickListener(this);
        shareListButton.setOnClickListener(this);
        sortingText.setOnClickListener(this);

        rootView.findViewById(R.id.fab_order_search).setOnClickListener(this);
        rootView.findViewById(R.id.ibtn_order_text_size_up).setOnClickListener(this);
        rootView.findViewById(R.id.ibtn_order_text_size_down).setOnClickListener(this);
        searchText.setOnClickListener(this);

        // The share button is wired to open the share list but starts hidden, and nothing that
        // follows makes it visible.
        shareListButton.setVisibility(View.GONE);

        // ORDER_SORTING_TYPE
        sortingOption = getAppCore().getAppDoc().mDlgSelListOrerSorting.getObject(getAppCore().getAppDoc().mOrderSortingType);
        if (sortingOption != null) {
            sortingText.setText(sortingOption.value);
        }

        // Every edit of the inline search box replaces the keyword and rebuilds the list. On the
        // main thread this starts one rebuild thread per keystroke.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != searchEdit) {
                    searchKeyword = searchEdit.getText().toString();
                    refreshOrderList();
                }
            }
        });

        // The state-0 box is hidden when either the company config flag or the user extra flag is
        // set; isOrderVisible then also drops hold orders.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.getCompanyConfigFlag() & ObjCompanyDetail.COMPANY_CONFIG_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.getValue()) <= 0
                && (getAppCore().getAppDoc().mLoginInfoHttp.getCompanyUserExtraFlag() & ObjCompanyUserList.EXTRA_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.getValue()) <= 0) {
            stateZeroCheckBox.setVisibility(View.VISIBLE);
        } else {
            stateZeroCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * validation driver info
     *
     * @param driverItem ObjDriverList.Item
     * @param keyword    keyword
     * @param companyId  companyId
     * @return valid then true
     */
    private boolean matchesDriverFilter(@NonNull ObjDriverList.Item driverItem, @NotNull String keyword, int companyId) {
        // A companyId of 0 or less turns off the company filter; the driver dialog passes 0 when
        // its company-only box is unchecked.
        if (companyId > 0) {
            //----- 거래처 설정
            if (companyId != driverItem.company_id)
                return false;
        }

        // An empty keyword accepts every driver that passed the company check.
        if (keyword.equals("")) {
            return true;
        }

        //----- 기사명
        if (driverItem.driver_name.contains(keyword))
            return true;

        //----- 기사전화번호
        if (driverItem.driver_tel.contains(keyword))
            return true;

        return driverItem.driver_num.contains(keyword);

    }

    /**
     * checks whether the order is shown in the list
     *
     * @param order order object
     * @return 주문을 그려준다 True, 그려주지 않는다 false
     */
    private boolean isOrderVisible(@NonNull Order order) {
        // The checks run in a fixed order: authority, hidden hold orders, self-control calls,
        // company membership, state slots, then the keyword. The first one that fails returns
        // false.
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) {
            return false;
        }

        //----- 대기지정 주문 숨김 설정 시 출력하지 않음
        if (order.isHoldOrder()) {
            // A hold order is dropped if either the company config flag or the user extra flag
            // hides state-0 orders, whatever the state-0 box says.
            if ((getAppCore().getAppDoc().mLoginInfoHttp.getCompanyConfigFlag() & ObjCompanyDetail.COMPANY_CONFIG_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.getValue()) > 0
                    || (getAppCore().getAppDoc().mLoginInfoHttp.getCompanyUserExtraFlag() & ObjCompanyUserList.EXTRA_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.getValue()) > 0) {
                return false;
            }
        }

        if ((order.getExtraFlag() & Order.EXTRA_FLAG.EXTRA_INFO_FLAG_SELF_CONTROL_CALL.getValue()) > 0) {
            //----- 옵션 설정 시 self control call 주문을 출력하지 않음
            if ((getAppCore().getAppDoc().mOption & 0x2000000) > 0) {
                return false;
            }
        }

        //----- 선택 법인의 회원 주문인지 판단한다
        int selLoginCorpId = getAppCore().getAppDoc().getLoginCompanyId();
        // Bit 0x100000 of mOption is passed to the order's ownership checks as their share flag;
        // handleOrderStateChange derives the same flag the same way.
        boolean isCompanyShowShare = ((getAppCore().getAppDoc().mOption & 0x100000) > 0) ? true : false;
        boolean isFoundMyOrder = false;
        // With a selected company list, each company id is tried in turn, and the first match
        // accepts the order. Bit 0x200 of mOption chooses isMyOrder over isOnlyMyOrder for this
        // check.
        if (getAppCore().getAppDoc().getSelCompanyList() != null) {
            for (ObjRegCompanyList.Item regCompanyItem : getAppCore().getAppDoc().getSelCompanyList()) {
                int id = regCompanyItem.company_id;
                if ((getAppCore().getAppDoc().mOption & 0x200) > 0) {
                    if (order.isMyOrder(id, selLoginCorpId, null, isCompanyShowShare)) {
                        isFoundMyOrder = true;
                        break;
                    }
                } else {
                    if (order.isOnlyMyOrder(id, selLoginCorpId, null, isCompanyShowShare)) {
                        isFoundMyOrder = true;
                        break;
                    }
                }
            }
        } else {
            // Without a selected list, the login company id serves as both ids and
            // mOrderCompanyList is passed in.
            isFoundMyOrder = order.isMyOrder(selLoginCorpId, selLoginCorpId, getAppCore().getAppDoc().mOrderCompanyList, isCompanyShowShare);
        }

        if (!isFoundMyOrder) {
            return false;
        }

        //----- 상태 필터
        if (getAppCore().getAppDoc().getOrderShowState(9)) {
            if ((order.isHoldOrder() || order.isWaitOrder()) && !order.isBaechaWait()) {
                return false;
            }
        } else {
            if (!getAppCore().getAppDoc().getOrderShowState(0) && order.isHoldOrder()) {
                return false;
            }

            if (!getAppCore().getAppDoc().getOrderShowState(2) && order.isWaitOrder()) {
                return false;
            }
        }

        // Slots 4 to 7 each gate one order category, independent of the slot 9 branch above.
        if (!getAppCore().getAppDoc().getOrderShowState(4) && order.isBaechaOrder()) {
            return false;
        }

        if (!getAppCore().getAppDoc().getOrderShowState(5) && order.isPickUpOrder()) {
            return false;
        }

        if (!getAppCore().getAppDoc().getOrderShowState(6) && order.isDoneOrder()) {
            return false;
        }

        if (!getAppCore().getAppDoc().getOrderShowState(7) && order.isCancelOrder()) {
            return false;
        }

        // A keyword of only whitespace skips this block, so it filters nothing.
        if (!searchKeyword.equals("")) {
            if (searchKeyword.trim().length() > 0) {
                int orderType = searchTypeOption == null ? 0 : searchTypeOption.key;

                boolean isFoundKeyword = false;
                // Key 0 checks all eight fields and keeps the order if any field contains the
                // keyword. Keys 1 to 8 check one field each; for example key 2 with "kim" keeps
                // only orders whose shop name contains "kim".
                if (0 == orderType || 1 == orderType)       //주문번호
                {
                    if (TsUtil.isContainsString(order.getOrderNum(), searchKeyword)) {
                        isFoundKeyword = true;
                    }
                }

                if (0 == orderType || 2 == orderType)       //가게명
                {
                    if (TsUtil.isContainsString(order.getShopName(), searchKeyword)) {
                        isFoundKeyword = true;
                    }
                }

                if (0 == orderType || 3 == orderType)       //출발지 전화번호
                {
                    if (TsUtil.isContainsString(order.getDptPersonTelNum(), searchKeyword)) {
                        isFoundKeyword = true;
                    }
                }

                if (0 == orderType || 4 == orderType)       //도착지
                {
                    if (TsUtil.isContainsString(order.getArvLocateName(), searchKeyword)) {
                        isFoundKeyword = true;
                    }
                }

                if (0 == orderType || 5 == orderType)       // 기사 이름
                {
                    if (TsUtil.isContainsString(order.getDriverName(), searchKeyword)) {
                        isFoundKeyword = true;
                    }
                }

                if (0 == orderType || 6 == orderType)       // 기사번호
                {
                    if (TsUtil.isContainsString(order.getDriverNum(), searchKeyword)) {
                        isFoundKeyword = true;
                    }
                }

                if (0 == orderType || 7 == orderType)       // 기사연락처
                {
                    if (TsUtil.isContainsString(order.getDriverContactNum(), searchKeyword)) {
                        isFoundKeyword = true;
                    }
                }

                if (0 == orderType || 8 == orderType)       // 거래처명
                {
                    if (TsUtil.isContainsString(order.getCompanyName(), searchKeyword)) {
                        isFoundKeyword = true;
                    }
                }

                if (!isFoundKeyword) {
                    return false;
                }
            }
        }
        return true;
    }

    ////////////////////////////////////////////////////////////
    // Button Click Event
    ////////////////////////////////////////////////////////////

    private void toggleSearch() {
        // While a search is active, the button clears it and rebuilds the list instead of opening
        // the dialog.
        if (!TsUtil.isEmptyString(searchKeyword)) {
            searchKeyword = "";
            searchTypeOption = null;
            if (null != searchText) {
                searchText.setText(getString(R.string.search));
                searchText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_search), null);
            }
            refreshOrderList();
            return;
        }

        // The dialog always starts on the first search type, whatever was chosen last time.
        searchTypeOption = getAppCore().getAppDoc().mDlgSelListOrderSearchType.getObject(0);

        // The search type label opens showSearchTypeDialog. That dialog replaces currentDialog
        // while this search box stays open.
        View pop = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_input_order_search, null);
        EditText searchInput = pop.findViewById(R.id.edt_input_address);
        TextView searchType = pop.findViewById(R.id.tvw_input_type);
        searchType.setText(searchTypeOption.value);
        searchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchTypeDialog(searchType);
            }
        });

        // The search button maps to onOkClickListener and the close button to
        // onCancelClickListener. Both rebuild the list, but only OK keeps a keyword.
        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.search), "", getString(R.string.close), getString(R.string.search), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
                // The keyword is stored even when it is only whitespace. The label then goes back
                // to the plain search text, and isOrderVisible ignores that keyword.
                searchKeyword = searchInput.getText().toString();
                if (null != searchText) {
                    if (!searchKeyword.equals("")) {
                        if (searchKeyword.trim().length() > 0) {
                            searchText.setText(searchTypeOption.value + " : " + searchKeyword);
                            searchText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_icon_close), null);
                        } else {
                            searchText.setText(getString(R.string.search));
                            searchText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_search), null);
                        }
                    } else {
                        searchText.setText(getString(R.string.search));
                        searchText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_search), null);
                    }
                }
                refreshOrderList();
            }

            @Override
            public void onCenterClickListener() {
                // do nothing
            }

            @Override
            public void onCancelClickListener() {
                // Closing the dialog clears any keyword and type, including one typed into the
                // inline search box.
                searchKeyword = "";
                searchTypeOption = null;
                if (null != searchText) {
                    searchText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_search), null);
                    searchText.setText(getString(R.string.search));
                }
                refreshOrderList();
            }
        }, pop);
    }

    /**
     * Pausing only stops packet-driven row updates. Unpausing rebuilds first, so orders skipped
     * while paused reappear before the message shows.
     */
    private void toggleAutoPause() {
        autoPaused = !autoPaused;
        String msg;

        if (autoPaused) {
            lockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_stop));
            lockText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_small_pause), null);
            msg = getAppCore().getAppCurrentActivity().getString(R.string.text_order_lock);
        } else {
            refreshOrderList();
            lockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_auto));
            lockText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_small_auto), null);
            msg = getAppCore().getAppCurrentActivity().getString(R.string.text_order_unlock);
        }

        getAppCore().getAppCurrentActivity().showMessageBox(msg);
    }

    /**
     * The flag is read only by the row tap listener; the list keeps updating while locked.
     */
    private void toggleTouchLock() {
        touchLocked = !touchLocked;
        String msg;

        if (touchLocked) {
            touchLockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_lock));
            touchLockText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_small_lock), null);
            msg = getAppCore().getAppCurrentActivity().getString(R.string.text_order_touch_lock);
        } else {
            touchLockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_release));
            touchLockText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_small_unlock), null);
            msg = getAppCore().getAppCurrentActivity().getString(R.string.text_order_touch_unlock);
        }

        getAppCore().getAppCurrentActivity().showMessageBox(msg);
    }

    private void onSortingClicked() {
        showSortingDialog();
    }

    ////////////////////////////////////////////////////////////
    // User Interface
    ////////////////////////////////////////////////////////////

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps each box id to an AppDoc show slot; the dispatch-wait box maps to slot 9. Any other
        // id returns without changing anything.
        int state = -1;
        switch (buttonView.getId()) {
            case R.id.chk_state_sel_0:
                state = 0;
                break;

            case R.id.chk_state_sel_2:
                state = 2;
                break;

            case R.id.chk_state_sel_4:
                state = 4;
                break;

            case R.id.chk_state_sel_5:
                state = 5;
                break;

            case R.id.chk_state_sel_6:
                state = 6;
                break;

            case R.id.chk_state_sel_7:
                state = 7;
                break;

            case R.id.chk_state_baecha_wait:
                state = 9;
                break;

            default:
                return;
        }
        setStateFilter(state, isChecked);
    }

    /**
     * The allowed text size is 11 to 30. For example, 30 + 1 = 31 shows the maximum toast and
     * keeps 30, and 11 - 1 = 10 shows the minimum toast.
     */
    private void changeTextSize(int increment) {
        int textSize = getAppCore().getAppDoc().mOrderTextSize + increment;
        if (30 < textSize) {
            getAppCore().showToast(getString(R.string.failed_max_value_text_size));
            return;
        }

        if (11 > textSize) {
            getAppCore().showToast(getString(R.string.failed_min_value_text_size));
            return;
        }

        getAppCore().getAppDoc().mOrderTextSize = textSize;
        // The new size is persisted through the device helper and applied by a redraw; no rebuild
        // is needed.
        getAppCore().getDevice().writeTextSize(textSize);
        notifyListChanged();
    }

    /**
     * 오더를 상태 별로 필터 한다
     *
     * @param state 선택된 상태
     * @param show  선택 상태 시 true, 비선택 false 를 전달한다
     */
    private void setStateFilter(int state, boolean show) {
        // Writes the show flags in AppDoc, which isOrderVisible and updateStateCounts read, then
        // rebuilds the list or defers the rebuild.
        AppDoc appDoc = getAppCore().getAppDoc();
        if (null == appDoc) {
            return;
        }

        switch (state) {
            // Case -1 inverts everything. If slots 2, 4, 5, 6, 7 and 9 are all shown, every slot
            // is hidden; otherwise every slot is shown. Slot 0 is set too, although it is not part
            // of the check.
            case -1: {      //----- 전체 선택 반전
                boolean isSel = appDoc.getOrderShowState(2);
                isSel &= appDoc.getOrderShowState(4);
                isSel &= appDoc.getOrderShowState(5);
                isSel &= appDoc.getOrderShowState(6);
                isSel &= appDoc.getOrderShowState(7);
                isSel &= appDoc.getOrderShowState(9);
                isSel = !isSel;

                for (int statecnt = 0; statecnt < ORDER_STATE.values().length; statecnt++) {
                    appDoc.setOrderShowState(statecnt, isSel);
                }
                break;
            }

            case 0: {
                //----- 대기지정
                appDoc.setOrderShowState(0, show);
                break;
            }

            default: {
                // Boxes 2 and 4 each stand for two states, so both slots change together;
                // updateStateCounts sums the same pairs.
                if (2 == state) {
                    appDoc.setOrderShowState(1, show);
                    appDoc.setOrderShowState(2, show);
                } else if (4 == state) {
                    appDoc.setOrderShowState(3, show);
                    appDoc.setOrderShowState(4, show);
                } else if (5 == state) {
                    appDoc.setOrderShowState(5, show);
                } else if (6 == state) {
                    appDoc.setOrderShowState(6, show);
                } else if (7 == state) {
                    appDoc.setOrderShowState(7, show);
                } else if (9 == state) {
                    //----- 배차 대기
                    appDoc.setOrderShowState(9, show);
                } else {
                    //----- 선택 상태를 반전 처리 한다
                    appDoc.setOrderShowState(state, !appDoc.getOrderShowState(state));
                }
                break;
            }
        }

        // While scrolling, only a flag is set; checkFragmentUpdates rebuilds on the first watchdog
        // tick after scrolling stops.
        if (listUpdatePaused) {
            setChangeListView(true);
        } else {
            refreshOrderList();
        }
    }

    ////////////////////////////////////////////////////////////
    // socket ipc callback implementation
    ////////////////////////////////////////////////////////////

    /**
     * 소켓 수신 메시지 처리기
     *
     * @param data SyncPacket.XXX
     */
    private void handleSyncPacket(@Nullable Object data) {
        //----- 잘못된 패킷 데이터 (NULL)
        if (null == data) {
            return;
        }

        // data must be a SyncPacket.Base subtype, and the command code picks the concrete type to
        // cast to. Commands not listed here are ignored.
        SyncPacket.Base packetInfo = (SyncPacket.Base) data;
        switch (packetInfo.getCommend()) {
            // Packets 1201 and 1203 each update just the one order they name through
            // addOrderToList, unless updates are paused.
            case 1201: {
                SyncPacket.OrderResponse orderInfo = (SyncPacket.OrderResponse) data;
                if (autoPaused) {
                    return;
                }
                addOrderToList(orderInfo.getOrderId());
                break;
            }

            case 1203: {
                SyncPacket.OrderStateChange orderInfo = (SyncPacket.OrderStateChange) data;
                if (autoPaused) {
                    return;
                }
                addOrderToList(orderInfo.getOrderId());
                break;
            }

            // 7001 shows the alive toast, passing the pause state, and asks for a redraw, even
            // while paused.
            case 7001: {
                getAppCore().showRecvAliveToast(autoPaused);
                notifyListChanged();
                break;
            }
        }
    }

    /**
     * JSON 프로토콜 데이터를 처리 한다.
     *
     * @param data 수신JSON 프로토콜 Instance
     */
    private void handleWebJson(@Nullable Object data) {
        if (null == data) {
            return;
        }

        // data must be a ProtocolHttpRest; the procedure name picks the handler, and names not
        // listed are ignored.
        ProtocolHttpRest jsonInfo = (ProtocolHttpRest) data;
        switch (jsonInfo.getProcName()) {
            case ORDER_LIST: {
                // A new order list from the server leads to a full rebuild from the pool.
                refreshOrderList();
                break;
            }

            case SHOP_OBJ_LOAD: {                   // 가게 상세정보를 조회한다
                openShopDetail();
                break;
            }

            case ORDER_SUB_OBJ_SAVE:
            case ORDER_OBJ_COPY: {                  // 복 사
                handleProcedureResult();
                break;
            }

            case SHOP_DENY_DRIVER_OBJ_SAVE: {       // 가게 배차금지 기사리스트를 변경
                handleShopDenyResult();
                break;
            }

            case DRIVER_FIND_LIST:                  // 기사 목록 조회
            {
                handleDriverFindList();
                break;
            }

            case DRIVER_LOCATE_GET: {
                handleDriverLocate();
                break;
            }

            case ORDER_STATE_CHANGE: {
                handleOrderStateChange();
                break;
            }

            case ORDER_EXTRA_FLAG_SET: {
                handleExtraFlagResult();
                break;
            }
        }
    }

    /**
     * 현재 로딩중은 삭제 하고, 팝업이 있으면 닫는다
     */
    private void dismissLoadingAndDialog() {
        // Run from onResume to clear any loading indicator and dialog left open while the fragment
        // was away.
        if (null != getAppCore()) {
            //----- 앱이 종료 상태이면 처리 하지 않음
            if (getAppCore().isAppExit()) {
                return;
            }

            //----- dead 앱에서 호출 되지 않게 한다
            if (!checkAppLife()) {
                return;
            }

            getAppCore().getAppCurrentActivity().displayLoading(false);

            //----- 잠금 상태를 갱신한다
            updateLockButtons();

            //----- 진행중 팝업 삭제
            if (null != currentDialog) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }

                currentDialog = null;
            }
        }
    }

    /**
     * 가게 상세정보를 연다
     */
    private void openShopDetail() {
        // The HTTP wait state is cleared before the null check, so a missing shop still ends the
        // loading indicator.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (null == getAppCore().getAppDoc().mShopObject) {
            return;
        }

        ObjShopList.Item shopDto = getAppCore().getAppDoc().mShopObject;
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopDetail.class);
        intent.putExtra(getString(R.string.key_shop_id), shopDto.shop_id);
        intent.putExtra(getString(R.string.key_company_id), shopDto.company_id);
        intent.putExtra(getString(R.string.key_company_name), shopDto.company_name);
        intent.putExtra(getString(R.string.key_company_config_flag), shopDto.company_config_flag);

        // The shop is also recorded as the selected shop in AppDoc before the detail screen
        // starts.
        getAppCore().getAppDoc().setSelShopObject(shopDto);
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    /**
     * The driver list is already stored in AppDoc.mDriverFindList; this only clears the wait state
     * and opens the picker.
     */
    private void handleDriverFindList() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        showDriverSelectDialog();
    }

    /**
     * Handles the DRIVER_LOCATE_GET response for selectedOrder, copies the driver location into
     * it, and opens the map with that single order.
     */
    private void handleDriverLocate() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (null != selectedOrder) {
            if (null != getAppCore().getAppDoc().mDriverLocateGet) {
                // If the driver is in the driver pool, the pool entry gets the extended data and
                // the location too; otherwise only the order receives the location.
                ObjDriverControl driverItem = getAppCore().getAppDoc().mRecvDriverUserPool.get(getAppCore().getAppDoc().mDriverLocateGet.driver_id);
                if (null == driverItem) {
                    selectedOrder.setDriverLocateX(getAppCore().getAppDoc().mDriverLocateGet.locate_crypt_x);
                    selectedOrder.setDriverLocateY(getAppCore().getAppDoc().mDriverLocateGet.locate_crypt_y);
                } else {
                    driverItem.setDataDriverExtend(getAppCore().getAppDoc().mDriverLocateGet);
                    // The assignment stores the coordinate in the driver entry and passes the same
                    // value to the order.
                    selectedOrder.setDriverLocateX(driverItem.locate_crypt_x = getAppCore().getAppDoc().mDriverLocateGet.locate_crypt_x);
                    selectedOrder.setDriverLocateY(driverItem.locate_crypt_y = getAppCore().getAppDoc().mDriverLocateGet.locate_crypt_y);
                }
            }

            // The map screen shows mMapOrderList, so it is cleared first to leave only this order.
            getAppCore().getAppDoc().mMapOrderList.clear();
            getAppCore().getAppDoc().mMapOrderList.add(selectedOrder);

            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
            intent.putExtra(getString(R.string.key_map_type), 0);
            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
        }

        // Cleared even when no order was selected or no location came back, so the next request
        // starts fresh.
        selectedOrder = null;
    }

    private void handleExtraFlagResult() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (null != getAppCore().getAppDoc().mProcedureExtraFlagResult) {
            ObjProcedureResult procResult = getAppCore().getAppDoc().mProcedureExtraFlagResult;
            if (!TsUtil.isEmptyString(procResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(procResult.ret_msg);
            }

            // A positive ret_cd means success. ret_key is the order id and ret_val the new extra
            // flag, so the row is re-filtered, because the self-control flag can hide it.
            if (procResult.ret_cd > 0) {
                Order orderItem = getAppCore().getAppDoc().mRecvOrderPool.get(procResult.ret_key);
                if (null != orderItem) {
                    orderItem.setExtraFlag((int) procResult.ret_val);
                    addOrderToList(orderItem.getOrderId());
                }
            }
        }

        //----- reset data
        getAppCore().getAppDoc().mProcedureExtraFlagResult = null;
    }

    private void handleProcedureResult() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (null != getAppCore().getAppDoc().mProcedureResult) {
            ObjProcedureResult procResult = getAppCore().getAppDoc().mProcedureResult;

            // 범용 실행 Proc 실행 결과 알림
            getAppCore().getAppCurrentActivity().showMessageBox(procResult.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    getAppCore().getAppDoc().mProcedureResult = null;
                }

                @Override
                public void onCenterClickListener() {
                    // do nothing
                }

                @Override
                public void onCancelClickListener() {
                    // do nothing
                }
            });
        }
    }

    /**
     * 가게 배차금지 변경 결과를 처리한다
     */
    private void handleShopDenyResult() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (null != getAppCore().getAppDoc().mProcedureResult) {
            ObjProcedureResult procResult = getAppCore().getAppDoc().mProcedureResult;
            // An empty ret_msg shows nothing, but the result is still cleared below.
            if (!TsUtil.isEmptyString(procResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(procResult.ret_msg);
            }
        }

        //----- reset data
        getAppCore().getAppDoc().mProcedureResult = null;
    }

    private void handleOrderStateChange() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        // Handles the ORDER_STATE_CHANGE response from requestOrderStateChange.
        if (null != getAppCore().getAppDoc().mOrderStateChange) {
            ObjOrderStateChange orderStateChange = getAppCore().getAppDoc().mOrderStateChange;

            if (!TsUtil.isEmptyString(orderStateChange.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(orderStateChange.ret_msg);
            }

            if (orderStateChange.ret_cd > 0) {
                Order orderItem = getAppCore().getAppDoc().mRecvOrderPool.get(orderStateChange.order_id);
                if (null != orderItem) {
                    // The pool and the row change only when the pool still holds the old state. If
                    // a socket packet already applied the new state, nothing more happens here.
                    if (orderItem.getStateCd() != orderStateChange.new_state_cd) {

                        //----- 주문 풀의 상태 값을 바꾸어준다
                        boolean isCompanyShowShare = ((getAppCore().getAppDoc().mOption & 0x100000) > 0);
                        // Moves the order to the new state and driver in the pool, using the same
                        // login company, company list and share flag that isOrderVisible uses.
                        getAppCore().getAppDoc().mRecvOrderPool.changeState(orderStateChange.order_id, orderStateChange.new_state_cd, orderStateChange.new_driver_id, true, getAppCore().getAppDoc().getLoginCompanyId(), getAppCore().getAppDoc().mOrderCompanyList, isCompanyShowShare);

                        if (null != orderListAdapter) {
                            // The order is added or removed by the filters, like a packet update.
                            addOrderToList(orderItem.getOrderId());
                        }
                    }
                }
            }
        }

        //----- reset data
        getAppCore().getAppDoc().mOrderStateChange = null;
    }

    ////////////////////////////////////////////////////////////
    // local function
    ////////////////////////////////////////////////////////////

    /**
     * 배차할 기사 목록을 요청한다
     *
     * @param state     변경할 상태
     * @param companyId 등록 법인
     */
    private void requestDriverFind(int state, int companyId) {
        // Needs a selected order and a logged-in company with a positive id; otherwise it returns
        // without a request, leaving selectedOrder set.
        if (null == selectedOrder) {
            return;
        }

        if (getAppCore().getAppDoc().getSelLoginCompany().company_id <= 0) {
            return;
        }

        // Stored now because the response handler, through showDriverSelectDialog, needs the
        // target state when the driver list arrives.
        driverRequestType = state;
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        // When the company has the WORKOUT_DRIVER_OPERATING_BLOCK flag, is_work_only is sent as 1;
        // otherwise it is 0.
        boolean isDlvryDirect = ((getAppCore().getAppDoc().mLoginInfoHttp.getCompanyConfigFlag() & ObjCompanyDetail.COMPANY_CONFIG_FLAG.WORKOUT_DRIVER_OPERATING_BLOCK.getValue()) > 0);
        int workOnly = isDlvryDirect ? 1 : 0;
        // state_cd is always sent as 1, and sub-company and share-company drivers are always
        // included.
        String[] param = {
                "company_id=" + companyId,
                "state_cd=1",
                "is_work_only=" + workOnly,
                "is_include_sub=1",
                "is_include_share_company_driver=1"
        };

        // The response comes back as DRIVER_FIND_LIST and goes to handleDriverFindList, then to
        // showDriverSelectDialog.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_FIND_LIST, null, param, null, false, null);
    }

    /**
     * 조회된 기사 리스트에서 조건에 맞는 기사를 표시한다
     * @param keyword 검색 키워드
     * @param companyId 거래처 아이디
     * @return 기사 목록이 비어 있으면 false
     */
    private boolean filterDrivers(String keyword, int companyId) {
        // Without a received driver list, the driver dialog is closed, the empty toast is shown,
        // and false stops the caller.
        if (null == getAppCore().getAppDoc().mDriverFindList) {
            if (null != currentDialog) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }

            getAppCore().showToast(getString(R.string.failed_driver_size_0));
            return false;
        }

        ArrayList<ObjDriverList.Item> driverList = getAppCore().getAppDoc().mDriverFindList.getList();
        if (null != driverList) {
            synchronized (driverListLock) {
                // The adapter is cleared and refilled inside the lock, so two filter passes cannot
                // interleave their items.
                driverSelectAdapter.clear();
                for (ObjDriverList.Item driverEntry : driverList) {
                    if (null == driverEntry) {
                        continue;
                    }

                    if (!matchesDriverFilter(driverEntry, keyword, companyId)) {
                        continue;
                    }
                    driverSelectAdapter.addItem(driverEntry);
                }
            }
        }

        // Runs on the UI thread because every caller is a dialog listener or the dialog setup.
        driverSelectAdapter.notifyDataSetChanged();
        // This counts the full received list, not the filtered matches. A keyword that matches
        // nobody returns true with an empty list; only an empty server list closes the dialog.
        int driverCount = driverList.size();
        if (0 == driverCount) {
            if (null != currentDialog) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }

            getAppCore().showToast(getString(R.string.failed_driver_size_0));
            return false;
        }

        return true;
    }

    /**
     * 기사 지정 다이얼로그를 화면에 출력 한다
     */
    private void showDriverSelectDialog() {
        // Opens the driver picker for selectedOrder, using the list stored in
        // AppDoc.mDriverFindList.
        if (null == selectedOrder) {
            return;
        }

        // Only target states 3, 4 and 5 are accepted; any other value drops the selection and
        // shows nothing.
        if ((5 != driverRequestType) && (3 != driverRequestType) && (4 != driverRequestType)) {
            selectedOrder = null;
            return;
        }

        String title = getString(R.string.title_driver_select);
        View pop = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_driver_text_search, null);

        EditText keywordEdit = pop.findViewById(R.id.edt_input_text);
        CheckBox companyOnlyBtn = pop.findViewById(R.id.chk_sel_company);

        if (null != companyOnlyBtn) {
            // The company-only box is labelled with the order's company name; when checked, it
            // limits the list to that company's drivers.
            companyOnlyBtn.setText(String.format(getString(R.string.text_driver_group_view), selectedOrder.getCompanyName()));
        }

        FloatingActionButton clearButton = pop.findViewById(R.id.btn_text_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keywordEdit.setText("");
            }
        });

        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters at once. The company id is the order's when the box is
                // checked and 0 otherwise, which turns the company filter off.
                filterDrivers(s.toString(), companyOnlyBtn.isChecked() ? selectedOrder.getCompanyId() : 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        companyOnlyBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filterDrivers(keywordEdit.getText().toString(), isChecked ? selectedOrder.getCompanyId() : 0);
            }
        });

        View driverView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView driverListView = driverView.findViewById(R.id.lvw_item);

        // Created once and kept, so later dialogs reuse the same adapter instance.
        if (null == driverSelectAdapter) {
            driverSelectAdapter = new DlgDriverSelectListAdapter(getAppCore().getAppCurrentActivity());
        }

        //----- 현재 선택된 거래처의 기사로 선택
        if (!filterDrivers(keywordEdit.getText().toString(), companyOnlyBtn.isChecked() ? selectedOrder.getCompanyId() : 0)) {
            return;
        }

        driverListView.setAdapter(driverSelectAdapter);
        driverListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long index) {
                if (null != currentDialog) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }

                // The adapter's item id is used directly as the driver id; -1 is treated as a
                // failed selection.
                int driverId = (int) index;
                if (-1 != driverId) {
                    //----- 현재 작업중인 오더의 상태에서 대상 상태로 변경한다
                    requestOrderStateChange(selectedOrder.getOrderId(), selectedOrder.getStateCd(), driverRequestType, driverId, "");

                    selectedOrder = null;
                    driverRequestType = 0;
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // The pop view holds the search box and company filter. The OK button abandons the
        // assignment and clears the pending selection.
        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
                selectedOrder = null;
                driverRequestType = 0;
            }

            @Override
            public void onCenterClickListener() {
                // do nothing
            }

            @Override
            public void onCancelClickListener() {
                // do nothing
            }
        }, pop);

        if (null != currentDialog) {
            currentDialog.show();
        }

        // The driver list is added to the dialog only after it is showing, below the search
        // controls.
        if (null != currentDialog && currentDialog.isShowing()) {
            currentDialog.addView(driverView);
            driverView.setFocusable(true);
            driverView.setFocusableInTouchMode(true);
        }
    }

    /**
     * Lets the user pick which order field the search keyword matches; it writes searchTypeOption
     * and updates the type label in the open search dialog.
     */
    private void showSearchTypeDialog(TextView searchType) {
        String title = getString(R.string.choose);
        List<ObjKeyStringPair> keyStringPairList = getAppCore().getAppDoc().mDlgSelListOrderSearchType.getList();

        View popDetail = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = popDetail.findViewById(R.id.lvw_item);
        listView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), keyStringPairList, getAppCore(), false));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long index) {
                // The dialog is dismissed and forgotten only if it is still showing.
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                    currentDialog = null;
                }

                int mappingIndex = (int) index;
                if (-1 != mappingIndex) {
                    // A null lookup keeps the previous type and label.
                    searchTypeOption = getAppCore().getAppDoc().mDlgSelListOrderSearchType.getObject(mappingIndex);
                    if (null != searchTypeOption) {
                        if (null != searchType) {
                            searchType.setText(searchTypeOption.value);
                        }
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCenterClickListener() {
                // do nothing
            }

            @Override
            public void onCancelClickListener() {
                // do nothing
            }
        }, popDetail);

        if (null != currentDialog) {
            currentDialog.show();
        }
    }

    /**
     * 주문 리스트에서 정렬을 선택한다
     */
    private void showSortingDialog() {
        // Lets the user choose a sort key; the choice is saved in AppDoc and on the device, and
        // the list is sorted at once.
        String title = getString(R.string.button_order_sorting);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListOrerSorting.getList();

        View popDetail = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = popDetail.findViewById(R.id.lvw_item);
        listView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long index) {
                if (null != currentDialog) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }

                    currentDialog = null;
                }

                int mappingIndex = (int) index;
                if (-1 != mappingIndex) {
                    // The key is persisted, so setupViews restores the same sort the next time the
                    // view is created.
                    sortingOption = getAppCore().getAppDoc().mDlgSelListOrerSorting.getObject(mappingIndex);
                    if (null != sortingOption) {
                        getAppCore().getAppDoc().mOrderSortingType = sortingOption.key;
                        getAppCore().getDevice().writeOrderSorting(getAppCore().getAppDoc().mOrderSortingType);
                        if (null != sortingText) {
                            sortingText.setText(sortingOption.value);
                        }

                        sortOrderList();
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onCancelClickListener() {

            }
        }, popDetail);

        if (null != currentDialog) {
            currentDialog.show();
        }
    }

    /**
     * Updates one order from the pool instead of rebuilding everything. A visible order is added,
     * and the adapter reports a change when it returns a positive value. A hidden order is removed
     * if present.
     */
    public void addOrderToList(long orderId) {
        if (null == getAppCore().getAppDoc()) {
            return;
        }

        if (null == orderListAdapter) {
            return;
        }

        // An id not found in the pool leaves the list unchanged.
        Order orderItem = getAppCore().getAppDoc().mRecvOrderPool.get(orderId);
        if (null != orderItem) {
            boolean isAdded = false;
            if (isOrderVisible(orderItem)) {
                isAdded = orderListAdapter.addItem(orderItem) > 0;
            } else {
                isAdded = orderListAdapter.delItem(orderItem);
            }

            // Counts and sorting refresh only when the adapter actually changed, so repeated
            // packets for an unchanged row cause no re-sort.
            if (isAdded) {
                updateStateCounts(isAdded);
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Override Method
    //----------------------------------------------------------------------------------------------

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The initial filter shows states 1 to 5 and hides state 0, dispatch wait, 6 and 7. Each
        // change goes through setStateFilter into AppDoc and triggers a rebuild.
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        setupViews(view);
        // The initial checks are applied only when all seven boxes were found.
        if (null != stateZeroCheckBox && null != state2CheckBox && null != baechaWaitCheckBox && null != state4CheckBox && null != state5CheckBox && null != state6CheckBox && null != state7CheckBox) {
            stateZeroCheckBox.setChecked(false);
            state2CheckBox.setChecked(true);
            baechaWaitCheckBox.setChecked(false);
            state4CheckBox.setChecked(true);
            state5CheckBox.setChecked(true);
            state6CheckBox.setChecked(false);
            state7CheckBox.setChecked(false);
        }
        viewReady = true;
    }

    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The inflated layout is returned with attachToRoot false, so the fragment manager
        // attaches it.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_main_order_list, container, false);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored position is read back into a local variable, and nothing else uses it.
        if (getArguments() != null) {
            int index = getArguments().getInt("position");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each id maps to one toolbar action; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.tvw_order_touch_lock: {
                toggleTouchLock();
                break;
            }

            case R.id.tvw_order_lock: {
                toggleAutoPause();
                break;
            }

            case R.id.btn_order_share_list: {
                Intent intent = new Intent(getAppCore().getAppCurrentActivity(), OrderShareListActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                break;
            }

            case R.id.tvw_order_sorting: {
                onSortingClicked();
                break;
            }

            // Both the floating button and the search label toggle search, so one tap opens it and
            // the next clears it.
            case R.id.fab_order_search:
            case R.id.tvw_order_search: {
                toggleSearch();
                break;
            }

            case R.id.ibtn_order_text_size_up: {
                changeTextSize(1);
                break;
            }

            case R.id.ibtn_order_text_size_down: {
                changeTextSize(-1);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears leftovers from before the pause and refreshes the lock labels, which also
        // rebuilds the list unless updates are paused.
        dismissLoadingAndDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNotifyWatchDogTimer(@NonNull MainActivity.SCREEN_MODE mode) {
        // Runs deferred list work on each watchdog tick, but only while the order list screen is
        // active.
        super.onNotifyWatchDogTimer(mode);

        if (MainActivity.SCREEN_MODE.ORDER_LIST != mode) {
            return;
        }

        // The job-finish flag is set around the work, so a tick that arrives while it runs returns
        // here.
        if (isWaitFragmentJobFinish()) {
            return;
        }

        // While the list scrolls, the deferred flags are kept for a later tick.
        if (listUpdatePaused) {
            return;
        }

        // 작업중 데이터 갱신
        setWaitFragmentJobFinish(true);
        checkFragmentUpdates();
        setWaitFragmentJobFinish(false);
    }

    /**
     * 목록 데이터 갱신을 확인한다
     */
    private void checkFragmentUpdates() {

        // Only one deferred action runs per tick. A pending redraw wins over a pending rebuild,
        // which waits for the next tick.
        if (null == getActivity()) {
            return;
        }

        try {
            if (isChangeFragmentData()) {
                setChangeFragmentData(false);
                if (null != getAppCore().getAppCurrentActivity()) {
                    // The redraw is posted to the UI thread, where notifyListChanged can reach the
                    // adapter directly.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyListChanged();
                        }
                    });
                }
            } else if (true == isSetChangeListView()) {
                setChangeListView(false);
                refreshOrderList();
            }
        } catch (Exception e) {
            // Any exception from the deferred work is logged and dropped, so the watchdog keeps
            // running.
            printLog("Error: ", e.getMessage());
        }

    }

    /**
     * Redraws the adapter when called on the main thread while not scrolling. Any other call only
     * marks the data as changed for the next watchdog tick.
     */
    private void notifyListChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()
                && !listUpdatePaused) {
            if (orderListAdapter != null) {
                setChangeFragmentData(false);
                orderListAdapter.notifyDataSetChanged();
            }
        } else {
            setChangeFragmentData(true);
        }
    }

    /**
     * 외부(App Controller)에서 발생된 이벤트 처리기
     *
     * @param event 이벤트 코드
     * @param data  추가 데이터
     */
    @Override
    public void onRecvControllerEvent(@NonNull IAppNotify.APP_NOTIFY event, @Nullable Object data) {
        // The entry point for controller events. It sends packets and HTTP results to their
        // handlers, rebuilds on list changes, and stores the order for driver requests.
        switch (event) {
            case SYNC_SOCKET_RECV_PACKET: {
                handleSyncPacket(data);
                break;
            }

            case WEB_RECV_JSON: {
                handleWebJson(data);
                break;
            }

            // The same deferral as in setStateFilter: a rebuild requested while scrolling waits
            // for the watchdog.
            case LIST_DATA_CHANGE: {
                if (listUpdatePaused) {
                    setChangeListView(true);
                } else {
                    refreshOrderList();
                }
                break;
            }

            // A socket connect or disconnect refreshes the lock labels and, unless paused,
            // rebuilds the list.
            case SYNC_SOCKET_DISCONNECTED:
            case SYNC_SOCKET_CONNECT_SUCCESS: {
                updateLockButtons();
                break;
            }

            // Each DRIVER_BAECHA event stores the order and requests drivers with its target
            // state, 3, 4 or 5. A null order clears selectedOrder and stops.
            case DRIVER_BAECHA_STATE_3: {
                selectedOrder = (Order) data;
                if (null == selectedOrder) {
                    return;
                }
                requestDriverFind(3, selectedOrder.getCompanyId());
                break;
            }

            case DRIVER_BAECHA_STATE_4: {
                selectedOrder = (Order) data;
                if (null == selectedOrder) {
                    return;
                }
                requestDriverFind(4, selectedOrder.getCompanyId());
                break;
            }

            case DRIVER_BAECHA_STATE_5: {
                selectedOrder = (Order) data;
                if (null == selectedOrder) {
                    return;
                }
                requestDriverFind(5, selectedOrder.getCompanyId());
                break;
            }

            // Stores the order whose driver should be located; the response is handled in
            // handleDriverLocate.
            case DRIVER_LOCATE_REQUEST: {
                selectedOrder = (Order) data;
                if (null != selectedOrder) {
                    requestDriverLocate();
                }
                break;
            }
        }
    }

    /**
     * Needs selectedOrder to be non-null; the only caller checks this. The response arrives as
     * DRIVER_LOCATE_GET.
     */
    private void requestDriverLocate() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        String[] param = {
                "driver_id=" + selectedOrder.getDriverId()
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_LOCATE_GET, null, param, null, false, null);
    }

    /**
     * Rebuilds the list unless paused, then relabels both lock views from the current flags. Each
     * view is skipped when it is not yet bound.
     */
    private void updateLockButtons() {
        if (null == getAppCore()) {
            return;
        }

        if (!autoPaused) {
            refreshOrderList();
        }

        if (null != touchLockText) {
            if (touchLocked) {
                touchLockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_lock));
                touchLockText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_small_lock), null);
            } else {
                touchLockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_release));
                touchLockText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_small_unlock), null);
            }
        }

        if (null != lockText) {
            if (autoPaused) {
                lockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_stop));
                lockText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_small_pause), null);
            } else {
                lockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_auto));
                lockText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_small_auto), null);
            }
        }
    }

    /**
     * show common context menu
     *
     * @param order order data
     */
    private void showOrderActions(Order order) {
        if (null == order) {
            return;
        }

        // driver control action is prior than order context menu!
        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)
                && 0 < order.getDriverId()
                && order.isRunningOrder()) {
            // 관제 지도화면으로 이동한다
            if (getAppCore().getAppDoc().isDriverControlMavViewRequest()) {
                return;
            }

            // A tap while the driver control map is already the current activity does nothing.
            if (getAppCore().getAppCurrentActivity() instanceof DriverControlMapActivity) {
                return;
            }

            getAppCore().getAppDoc().setDriverControlMavViewRequest(true);
            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapDriverControlClass(getAppCore().getAppDoc().mMapType));
            intent.putExtra(getString(R.string.key_driver_id), order.getDriverId());
            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
            return;
        }

        // This fallback passes the same arguments as the direct menu call in the row tap listener.
        orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, currentDialog, 0, "", true);
    }

}
