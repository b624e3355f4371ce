/*
 * Runs a driver-control screen that shows logged-in drivers on a map fragment, as a list or a
 * three-column grid, next to an order list whose orders can be assigned to a selected driver.
 * onCreate picks the map fragment from mMapType, binds views and adapters, and onResume starts a
 * 10-second watchdog timer that requests the driver list whenever isWatchDogRequested is false or
 * the real-time server is disconnected. Events arrive through onRecvControllerEvent as sync
 * packets (orders), real packets (driver locations and logouts) or web JSON replies, and each path
 * updates the order adapter, the driver grid and map markers, often also forwarding to the map
 * fragment. selectedDriverId and pendingDriverId are shared by the grid, the map callbacks and the
 * locate-track switch, and the filters combine search text, checkboxes, selected companies and
 * mOption bits from the app document.
 */
package norsaria.companyuser.mobileapp.ui.map

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.appmain.AppCore
import norsaria.companyuser.mobileapp.custom.CustomDialog
import norsaria.companyuser.mobileapp.custom.CustomDialogListener
import norsaria.companyuser.mobileapp.custom.CustomGridLayoutManager
import norsaria.companyuser.mobileapp.custom.CustomLinearLayoutManager
import norsaria.companyuser.mobileapp.custom.CustomRecyclerView
import norsaria.companyuser.mobileapp.event.IAppNotify.APP_NOTIFY
import norsaria.companyuser.mobileapp.event.IFragmentMapEvent
import norsaria.companyuser.mobileapp.manager.ContainerOrderPool
import norsaria.companyuser.mobileapp.model.ModelAuthority
import norsaria.companyuser.mobileapp.model.Order
import norsaria.companyuser.mobileapp.`object`.ObjCompanyDetail
import norsaria.companyuser.mobileapp.`object`.ObjCompanyUserList
import norsaria.companyuser.mobileapp.`object`.ObjDriverControl
import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList
import norsaria.companyuser.mobileapp.protocol_real.PK_BASE_REAL
import norsaria.companyuser.mobileapp.protocol_real.ProtocolRealCompanyUserApp
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.companyuser.mobileapp.socket.SyncPacket
import norsaria.companyuser.mobileapp.tsutility.TsUtil
import norsaria.companyuser.mobileapp.ui.MessageDriverDetailActivity
import norsaria.companyuser.mobileapp.ui.adapter.DlgDriverControlListAdapter
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewCompanyCheckListAdapter
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewDriverMapGridListAdapter
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewDriverOrderListAdapter
import norsaria.companyuser.mobileapp.ui.base.BaseActivity
import norsaria.companyuser.mobileapp.ui.base.BaseMapFragment
import norsaria.companyuser.mobileapp.ui.map.fragment.DriverControlDaumMapBoundsFragment
import norsaria.companyuser.mobileapp.ui.map.fragment.DriverControlGoogleMapFragment
import norsaria.companyuser.mobileapp.ui.map.fragment.DriverControlNaverMapBoundsFragment
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetail

/**
 * Receives clicks for every bound button through onClick and implements IFragmentMapEvent, so the
 * override methods here are also called from outside the class, not only by the platform.
 */
class DriverControlMapActivity : BaseActivity(), View.OnClickListener, IFragmentMapEvent {

    /**
     * True while the panel toggled by mapViewButton is hidden. applyMapViewType, toggleOrderView
     * and a grid cell click all set it back to false and make driverFragmentLayout visible again,
     * so a mode switch never leaves the panel hidden.
     */
    private var isDriverPanelHidden = false
    /**
     * Starts true, so the order list is hidden until toggleOrderView flips it. toggleMapView also
     * reads it to decide which frame to hide: driverFragmentLayout while orders are hidden,
     * mapFragmentLayout while they are shown.
     */
    private var isOrderListHidden = true

    /* ===== Fragments / Layouts ===== */
    private lateinit var mapFragment: BaseMapFragment
    /**
     * Bound to R.id.ray_fragment in bindViews.
     */
    private var driverFragmentLayout: ConstraintLayout? = null
    /**
     * Bound to R.id.driver_fragment, the container that onCreate replaces with mapFragment, so
     * hiding it hides the map itself.
     */
    private var mapFragmentLayout: ConstraintLayout? = null
    private var listLayout: RelativeLayout? = null
    private var orderListLayout: RelativeLayout? = null

    /* ===== Buttons / Switch / Checkbox ===== */
    private var selCompanyText: TextView? = null
    private var driverViewButton: Button? = null
    private var orderViewButton: Button? = null
    private var orderFilterWaitButton: Button? = null
    private var orderFilterState2Button: Button? = null
    private var mapViewButton: Button? = null
    private var multiBaechaButton: Button? = null

    private var driverRunningList: LinearLayout? = null
    private var driverCallLayout: LinearLayout? = null
    private var driverCallButton: Button? = null
    /**
     * Shown only when DRIVER_OBJ_EDIT and ORDER_DRIVER_CONTROL are both granted and bit 23 of
     * mOption is set; bindViews makes that decision once.
     */
    var driverExitButton: Button? = null
    private var driverMessageButton: Button? = null
    private var driverMapViewButton: Button? = null

    private var onlyState2CheckBox: CheckBox? = null
    private var markerState2CheckBox: CheckBox? = null
    private var markerRestDriverCheckBox: CheckBox? = null
    private var markerWorkOutDriverCheckBox: CheckBox? = null

    private var viewMapFab: FloatingActionButton? = null
    private var driverSearchFab: FloatingActionButton? = null
    private var zoomInFab: FloatingActionButton? = null
    private var zoomOutFab: FloatingActionButton? = null

    private var selectedDriverText: TextView? = null
    private var gridVisibleButton: Button? = null
    private var locateTrackSwitch: Switch? = null

    /* ===== RecyclerViews ===== */
    private var orderRecyclerView: CustomRecyclerView? = null
    private var driverOrderRecyclerView: CustomRecyclerView? = null
    private var driverRecyclerView: CustomRecyclerView? = null
    private var driverGridRecyclerView: CustomRecyclerView? = null

    private var driverOrderListAdapter: RecycleViewDriverOrderListAdapter? = null
    private var companyCheckListAdapter: RecycleViewCompanyCheckListAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    private var driverGridAdapter: RecycleViewDriverMapGridListAdapter? = null

    private var driverListAdapter: DlgDriverControlListAdapter? = null

    /* ===== State / Handlers ===== */
    private var watchDogTimer: Timer? = null
    private var watchDogTask: TimerTask? = null

    /**
     * Order taken from a DRIVER_BAECHA_STATE_* or DRIVER_LOCATE_REQUEST event. It stays set while
     * the driver dialog or the locate request is pending and is set back to null when the
     * assignment is sent, the dialog is confirmed or handleLocateResult opens the map.
     */
    private var selectedOrder: Order? = null
    /**
     * Driver id passed in the intent under key_driver_id, 0 when absent. It marks a driver still
     * waiting to be focused on the map and grid, and is reset to 0 by setSelDriverItem,
     * addDriverToGrid once the map is ready, deselection, or turning the track switch off.
     */
    private var pendingDriverId = 0

    /**
     * Guards the one-time work in onResume; onPause clears it so the next resume reloads the
     * driver list and restarts the timer.
     */
    private var isResumeHandled = false
    /**
     * Set true once a driver-list request or a socket locate-begin has been sent. While it is true
     * and the real server is connected, the watchdog tick does nothing; only onCreate sets it back
     * to false.
     */
    private var isWatchDogRequested = false
    /**
     * Set by onMapReady. onResume needs it before the first list load unless the fragment is
     * DriverControlDaumMapBoundsFragment, and addDriverToGrid keeps pendingDriverId until it is
     * true.
     */
    private var isMapReady = false
    private var isPaused = false
    /**
     * Reentrancy guard for refreshDriverGrid, so a nested call made while the grid is being
     * rebuilt returns at once.
     */
    private var isRefreshingGrid = false

    /**
     * 0 means no driver is selected; most driver actions (call, message, shutdown, multi-dispatch)
     * return early in that case.
     */
    private var selectedDriverId = 0
    private var selectedDriverName = ""
    private var selectedDriverContact = ""

    /**
     * Period of the watchdog timer in milliseconds; the first tick runs with no delay.
     */
    private val refreshIntervalMs = 10_000

    /**
     * Held by filterCompanyList while it clears and refills the company check adapter.
     */
    private val companyLock = Any()
    private val driverLock = Any()
    /**
     * Held by filterDriverList while it clears and refills the driver adapter of the select
     * dialog.
     */
    private val driverListLock = Any()

    // 오더가 추가되면 기사 목록 갱신 시 오더 리스트를 다시 정렬하기 위한 플래그
    private var isOrderListSortNeeded = false

    /* ===== Search / Dialog ===== */
    private var driverSearchText = ""
    /**
     * Single slot for whichever dialog is open (company, driver select, run list or search).
     * Callbacks set it to null, and opening another dialog overwrites it.
     */
    private var dialog: CustomDialog? = null

    /**
     * Orders by stateCd ascending, equal states compare as 0.
     */
    private val orderStateComparator =
        Comparator<Order> { o1, o2 ->
            compareByState(o1, o2)
        }

    /**
     * Orders by remaining request time, see compareByShopRequestTime; used by setOrderListView and
     * by the deferred sort in refreshDriverGrid.
     */
    private val orderTimeComparator =
        Comparator<Order> { o1, o2 ->
            compareByShopRequestTime(o1, o2)
        }

    // ==================== Base Overrides ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver_control_map)
        // Cleared on every create so the watchdog and the first list load start from a fresh
        // state.
        isWatchDogRequested = false
        isMapReady = false
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // Fragment 설정
        mapFragment = when (getAppCore().getAppDoc().mMapType) {
            // mMapType 1, 2 and 3 select the three fragments; any other value falls back to
            // DriverControlNaverMapBoundsFragment, the same as 1.
            1 -> DriverControlNaverMapBoundsFragment()
            2 -> DriverControlDaumMapBoundsFragment()
            3 -> DriverControlGoogleMapFragment()
            else -> DriverControlNaverMapBoundsFragment()
        }

        // mapFragment must be assigned before bindViews, because setting checkboxes there can fire
        // listeners that call mapFragment. driverOrderListAdapter does not exist until
        // initRecyclerViews, so a setOrderListView fired by those listeners returns early.
        initToolbar()
        bindViews()
        initRecyclerViews()

        // getIntExtra yields 0 when the key is missing, and the fragment arguments are only
        // attached when the extra is really present, so the fragment never sees a driver id of 0.
        intent?.let { intent ->
            pendingDriverId = intent.getIntExtra(getString(R.string.key_driver_id), 0)
            if (intent.hasExtra(getString(R.string.key_driver_id))) {
                mapFragment.arguments = bundleOf(
                    getString(R.string.key_driver_id) to pendingDriverId
                )
            }
        }

        // The fragment is placed into R.id.driver_fragment; commit is asynchronous, so the
        // fragment's own callbacks such as onMapReady arrive later.
        fragmentTransaction.replace(R.id.driver_fragment, mapFragment)
        fragmentTransaction.commit()

        // 초기 상태 설정
        setMapViewType(getAppCore().getAppDoc().mDriverMapViewType)
    }

    /**
     * Detaching and attaching the same fragment in one transaction makes it tear down and rebuild
     * its view.
     */
    override fun refreshFragment(
        fragment: BaseMapFragment,
        fragmentManager: FragmentManager
    ) {
        val ft = fragmentManager.beginTransaction()
        ft.detach(fragment).attach(fragment).commit()
    }

    /**
     * Stopping the timer here means no driver-list requests run while the screen is in the
     * background; clearing isResumeHandled lets the next onResume redo the initial load.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        isResumeHandled = false
        stopWatchDogTimer()
    }

    override fun onResume() {
        super.onResume()

        // If the app is no longer alive, only the error-exit path runs and none of the resume work
        // below.
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }

        val core = getAppCore()
        core.getAppDoc().setDriverControlMavViewRequest(false)
        isPaused = false

        if (!isResumeHandled) {
            isResumeHandled = true

            // For the driver-control map case the watchdog is marked as requested, and a connected
            // real server is told setDriverControlTimer(-1); onDestroy sends 0 to the same call.
            if (core.getAppDoc().isDriverControlMap()) {
                isWatchDogRequested = true

                if (core.isRealConnected()) {
                    core.getRealServer()
                        .setDriverControlTimer(-1)
                }
            }
            // True when the driver pool already holds entries and an intent driver is waiting, so
            // the list can be shown at once even if no request was made.
            val isDriver =
                getAppCore().getAppDoc().mRecvDriverUserPool.getSize() > 0 && pendingDriverId > 0
            // The first list load waits for onMapReady except for
            // DriverControlDaumMapBoundsFragment. For example, a Google fragment that is not ready
            // yet skips this, and onMapReady later focuses the pending driver.
            if ((mapFragment is DriverControlDaumMapBoundsFragment || isMapReady)
                && (isWatchDogRequested || isDriver)
            ) {
                mapFragment.receiveDriverControlList()
                refreshDriverGrid()
            }
            // Restarted on every handled resume; startWatchDogTimer cancels any previous timer
            // first, so only one runs.
            startWatchDogTimer()
        }
    }

    override fun onRestart() {
        super.onRestart()
        mapFragment.onRestartActivity()
    }

    /**
     * The timer is stopped before the server call, and setDriverControlTimer(0) is sent only if
     * the real connection is still up.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopWatchDogTimer()

        val core = getAppCore()
        if (core.isRealConnected()) {
            core.getRealServer().setDriverControlTimer(0)
        }
    }

    // ==================== Event Overrides ====================

    override fun onRecvControllerEvent(
        appNotify: APP_NOTIFY?,
        pObject: Any?
    ) {
        val core = getAppCore()

        // While the app is exiting or the activity is not visible, events go only to the base
        // class and the map fragment receives none of them.
        if (core == null || core.isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(appNotify, pObject)
            return
        }

        when (appNotify) {

            // Order changes are applied to this activity's lists first, then the same packet is
            // forwarded so the fragment can update its own markers.
            APP_NOTIFY.SYNC_SOCKET_RECV_PACKET -> {
                handleSyncPacket(pObject)
                mapFragment.onRecvControllerEvent(appNotify, pObject)
                return
            }

            APP_NOTIFY.REAL_SOCKET_RECV_PACKET -> {
                handleRealPacket(pObject)
                mapFragment.onRecvControllerEvent(appNotify, pObject)
                return
            }

            // Web replies are not forwarded here; handleWebEvent decides per procedure whether
            // mapFragment also sees them.
            APP_NOTIFY.WEB_RECV_JSON -> {
                handleWebEvent(appNotify, pObject)
                return
            }

            // The three states share one path; showDriverSelectDialog maps them to target state
            // codes 3, 4 and 5.
            APP_NOTIFY.DRIVER_BAECHA_STATE_3,
            APP_NOTIFY.DRIVER_BAECHA_STATE_4,
            APP_NOTIFY.DRIVER_BAECHA_STATE_5 -> {

                selectedOrder = pObject as Order
                if (selectedOrder == null) return

                showDriverSelectDialog(appNotify)
                return
            }

            // The order is kept in selectedOrder because handleLocateResult needs it when the
            // DRIVER_LOCATE_GET reply arrives.
            APP_NOTIFY.DRIVER_LOCATE_REQUEST -> {
                selectedOrder = pObject as Order
                if (selectedOrder == null) return

                requestDriverLocate()
                return
            }

            APP_NOTIFY.START_LOCATE_MAP -> {
                openMapActivity()
                return
            }

            else -> {
                // Unhandled events reach both the map fragment and the base activity, in that
                // order.
                mapFragment.onRecvControllerEvent(appNotify, pObject)
                super.onRecvControllerEvent(appNotify, pObject)
                return
            }
        }
    }

    /**
     * Marks the map ready, then for mMapType 3 only focuses the intent driver here; for the other
     * map types addDriverToGrid does this when the driver enters the grid.
     */
    override fun onMapReady() {
        isMapReady = true

        if (3 == (getAppCore().getAppDoc().mMapType) &&
            getAppCore().getAppDoc().mRecvDriverUserPool.getSize() > 0
        ) {
            if (pendingDriverId > 0) {
                val driver = getAppCore().getAppDoc().mRecvDriverUserPool.get(pendingDriverId)
                if (driver != null) {
                    moveMapToDriver(driver)

                    // selectedDriverId is set before the switch is checked so that the switch
                    // listener, which unchecks itself when no driver is selected or pending, keeps
                    // it on.
                    locateTrackSwitch?.apply {
                        selectedDriverId = driver.driver_id
                        isChecked = true
                    }

                    mapFragment.controlMapMove(driver.locate_crypt_x, driver.locate_crypt_y)
                    refreshDriverGrid()
                }
            }
        }
    }

    /**
     * The order leaves the list in every case, but its map marker is removed only while a driver
     * is selected and the state-2 marker box is checked.
     */
    override fun onDeleteOrder(order: Order?) {
        driverOrderListAdapter?.delItem(order)
        if (selectedDriverId > 0) {
            markerState2CheckBox?.let {
                if (it.isChecked && order != null) {
                    mapFragment.removeMarker(order.orderId)
                }
            }
        }
    }

    // ==================== DriverListReq ====================

    override fun visibleDriverRunnigList(
        isShow: Boolean,
        isSelected: Boolean
    ) {
        // 리스트 방식(0)일 때만 처리
        if (1 == getAppCore().getAppDoc().mDriverMapViewType) return

        // ===== 표시(SHOW) =====
        if (isShow) {
            // A show request for a driver that is not selected is ignored, while hide requests
            // always apply.
            if (!isSelected) return

            // The view is touched directly on the main thread; from any other thread the change is
            // posted to the view's queue because views may only change on the UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                driverRunningList?.visibility = View.VISIBLE
            } else {
                driverRunningList?.post {
                    driverRunningList?.visibility = View.VISIBLE
                }
            }
        }

        // ===== 숨김(HIDE) =====
        else {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                driverRunningList?.visibility = View.GONE
            } else {
                driverRunningList?.post {
                    driverRunningList?.visibility = View.GONE
                }
            }
        }
    }

    override fun setSelDriverItem(
        driverId: Int,
        driverName: String,
        driverContactNum: String,
        isSetFocusMap: Boolean
    ) {

        // 1) 기존 선택 해제
        if (driverId != selectedDriverId && selectedDriverId > 0) {
            // The previous grid cell is unchecked only when a different, valid driver was
            // selected, so reselecting the same driver does not flicker its cell.
            driverGridAdapter?.unCheckItem(selectedDriverId)
        }

        // 2) 현재 선택 적용
        val position = driverGridAdapter?.checkItem(driverId) ?: 0

        // 3) pendingDriverId 처리
        if (pendingDriverId <= 0 || pendingDriverId != driverId) {
            // A pending driver that does not match the one being selected is dropped. Example:
            // pending 12 and driverId 12 keeps it so step 6 can turn tracking on; pending 12 and
            // driverId 7 resets it to 0 and, in grid mode, scrolls to driver 7.
            pendingDriverId = 0
            if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
                driverGridRecyclerView?.scrollToPosition(position)
            }
        }

        // 4) 상태 저장
        selectedDriverId = driverId
        selectedDriverName = driverName
        selectedDriverContact = driverContactNum

        // 5) UI 반영
        selectedDriverText?.let {
            it.text =
                String.format(
                    getString(R.string.driver_selected),
                    driverName
                )
        }

        // 6) 포커스 이동 조건
        if (isSetFocusMap) {
            // When the map focus comes from the intent driver, tracking is switched on and the
            // pending id is consumed so later selections do not trigger it again.
            if (selectedDriverId == pendingDriverId) {
                locateTrackSwitch?.isChecked = true
                pendingDriverId = 0
            }
        }

        // A driverId of 0 or less is treated as a deselection and switches the panel back to the
        // unselected layout.
        updateDriverSelectionView(driverId > 0)
    }

    @SuppressLint("RestrictedApi")
    private fun updateDriverSelectionView(isSelected: Boolean) {

        // All changes run through runOnUiThread, so this may be called from any thread.
        runOnUiThread {

            if (isSelected) {

                // 기사 선택됨
                if (getAppCore().getAppDoc().mDriverMapViewType == 0) {
                    listLayout?.visibility = View.GONE
                    driverViewButton?.visibility = View.GONE
                    driverMapViewButton?.visibility = View.VISIBLE
                }

                driverCallLayout?.visibility = View.VISIBLE

                // The message button follows the ORDER_MESSAGE_TO_DRIVER authority each time a
                // driver is selected.
                if (getAppCore().getAppAuth()
                        .isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER)
                ) {
                    driverMessageButton?.visibility = View.VISIBLE
                } else {
                    driverMessageButton?.visibility = View.GONE
                }

                // The adapter is told a driver is selected and every row is rebound, then the
                // multi-dispatch button is re-evaluated against the new selection.
                driverOrderListAdapter?.apply {
                    setSelDriver(true)
                    notifyDataSetChanged()
                    updateBaechaButton()
                }

                // Restores the persisted marker setting; if the value changes, the checkbox
                // listener pushes it to mapFragment and writes it back to the device.
                markerState2CheckBox?.isChecked =
                    getAppCore().getAppDoc()
                        .mIsDriverControlOrderState2Marker > 0

                driverSearchFab?.visibility = View.GONE
                locateTrackSwitch?.visibility = View.VISIBLE

            } else {

                // 기사 선택 해제
                pendingDriverId = 0

                if (getAppCore().getAppDoc().mDriverMapViewType == 0) {
                    driverViewButton?.visibility = View.VISIBLE
                    driverRunningList?.visibility = View.GONE
                    driverMapViewButton?.visibility = View.GONE
                }

                driverCallLayout?.visibility = View.GONE

                driverOrderListAdapter?.apply {
                    setSelDriver(false)
                    notifyDataSetChanged()
                    updateBaechaButton()
                }

                driverSearchFab?.visibility = View.VISIBLE
                locateTrackSwitch?.visibility = View.GONE
            }
        }
    }

    // ==================== View setup ====================

    private fun applyMapViewType(option: Int) {
        // The hidden panel is restored before any mode change, so both modes start with the driver
        // panel visible.
        if (isDriverPanelHidden) {
            driverFragmentLayout?.visibility = View.VISIBLE
            isDriverPanelHidden = false
            mapViewButton?.text = getString(R.string.driver_map_hide)
        }
        // 1 is grid mode; every other value is handled as list mode.
        if (1 == option) {
            // 그리드 보기 모드(1)
            driverViewButton?.visibility = View.GONE
            listLayout?.visibility = View.GONE
            driverRunningList?.visibility = View.GONE
            driverGridRecyclerView?.let {
                it.visibility = View.VISIBLE
                gridVisibleButton?.text = getString(R.string.unvisible)
            }
            gridVisibleButton?.visibility = View.VISIBLE
            mapViewButton?.visibility = View.VISIBLE
            // Grid mode needs the grid filled from the driver pool right away, not on the next
            // list reply.
            refreshDriverGrid()
        } else {
            // 기본 모드(0)
            mapFragmentLayout?.let {
                it.visibility = View.VISIBLE
                driverSearchFab?.show()
                viewMapFab?.show()
            }
            driverViewButton?.visibility = View.VISIBLE
            driverGridRecyclerView?.visibility = View.GONE
            gridVisibleButton?.visibility = View.GONE
            mapViewButton?.visibility = View.GONE
        }
    }

    fun setMapViewType(option: Int) {
        // The value is stored in the app document and persisted to the device before the layout is
        // applied, so the next launch starts in the same mode.
        getAppCore().getAppDoc().mDriverMapViewType = option
        getAppCore().getDevice().writeDriverMapViewType(option)

        // With a driver selected, the click on driverMapViewButton (R.id.btn_driver_view) runs its
        // onClick branch, which clears the marker selection through gridSelMarkerItem(null) before
        // the selection views are hidden.
        if (selectedDriverId > 0) {
            driverMapViewButton?.callOnClick()
            driverMapViewButton?.visibility = View.GONE
            driverCallLayout?.visibility = View.GONE
        }
        applyMapViewType(option)
    }

    // ==================== onClick(View v) ====================
    override fun onClick(v: View?) {
        // Ids not listed here, such as the map FAB and the zoom buttons, are passed to
        // mapFragment.onClick.
        when (v?.id) {
            R.id.toolbar_btn_back -> {
                super.onBackPressed()
            }

            R.id.tvw_sel_company -> {
                showCompanySelectDialog()
            }

            R.id.btn_order_view -> {
                toggleOrderView()
            }

            R.id.btnOrderFilterBaechaWait -> {
                // Toggles the wait-only filter between 0 and 1. Turning it on also unchecks the
                // state-2 filter and disables its button, and turning it off enables that button
                // again; either way the order list is rebuilt.
                if (getAppCore().getAppDoc().mIsDriverControlOrderStateOnlyWaitBaechaView == 0) {
                    getAppCore().getAppDoc().mIsDriverControlOrderStateOnlyWaitBaechaView = 1
                    orderFilterWaitButton?.setBackgroundResource(R.drawable.selector_basic_button_05_sel)
                    onlyState2CheckBox?.isChecked = false
                    orderFilterState2Button?.isEnabled = false
                } else {
                    getAppCore().getAppDoc().mIsDriverControlOrderStateOnlyWaitBaechaView = 0
                    orderFilterWaitButton?.setBackgroundResource(R.drawable.selector_basic_button_05)
                    orderFilterState2Button?.isEnabled = true
                }
                setOrderListView()
            }

            R.id.btnOrderFilterState2 -> {
                // Only flips the checkbox; its change listener rebuilds the order list and
                // persists the setting.
                onlyState2CheckBox?.apply {
                    isChecked = !isChecked
                }
            }

            R.id.btn_map_view -> {
                toggleMapView()
            }

            R.id.btn_multi_baecha -> {
                showBaechaConfirm()
            }

            R.id.btn_close -> {
                onBackPressed()
            }

            // Closes the running-order panel and the call bar and clears the selected marker,
            // which leads back to a deselection through the fragment.
            R.id.btn_driver_close -> {
                driverRunningList?.visibility = View.GONE
                driverCallLayout?.visibility = View.GONE
                mapFragment.gridSelMarkerItem(null)
            }

            R.id.btn_driver_view -> {
                driverViewButton?.text = getString(R.string.visible)
                mapFragment.gridSelMarkerItem(null)
            }

            R.id.btnDriverExit -> {
                confirmDriverShutdown()
            }

            R.id.btn_driver_call -> {
                showCallConfirm()
            }

            R.id.btn_driver_message -> {
                showMessageConfirm()
            }

            R.id.btn_view_driver -> {
                toggleOrderListVisibility()
            }

            R.id.btn_map_setting -> {
                showSetupDialog()
            }

            R.id.btn_driver_grid_visible -> {
                toggleDriverGrid()
            }

            R.id.button_driver_search -> {
                toggleDriverSearch()
            }

            else -> {
                mapFragment.onClick(v)
            }
        }
    }

    /**
     * The search FAB acts as both search and clear: with no search text it opens the input dialog,
     * otherwise it clears the text, restores the search icon and reloads the driver list and, in
     * grid mode, the grid.
     */
    private fun toggleDriverSearch() {
        if (TsUtil.isEmptyString(driverSearchText)) {
            showAddressSearchDialog()
        } else {
            driverSearchText = ""
            driverSearchFab?.setImageResource(R.drawable.ic_search_white_36dp)
            mapFragment.setDriverSearch(driverSearchText)
            mapFragment.receiveDriverControlList()
            if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
                refreshDriverGrid()
            }
        }
    }

    /**
     * Returns quietly when either view was not found in the layout.
     */
    private fun toggleDriverGrid() {
        val gridView = driverGridRecyclerView ?: return
        val button = gridVisibleButton ?: return

        if (gridView.visibility == View.VISIBLE) {
            gridView.visibility = View.GONE
            button.text = getString(R.string.visible)
        } else {
            gridView.visibility = View.VISIBLE
            button.text = getString(R.string.unvisible)
        }
    }

    /**
     * Flips isDriverPanelHidden and hides or shows the frame chosen by isOrderListHidden, together
     * with the search and map FABs, then sets the button label to match.
     */
    private fun toggleMapView() {
        if (mapViewButton != null) {
            isDriverPanelHidden = !isDriverPanelHidden
            val frame = if (isOrderListHidden) driverFragmentLayout else mapFragmentLayout
            if (isDriverPanelHidden) {
                frame?.visibility = View.GONE
                driverSearchFab?.hide()
                viewMapFab?.hide()
            } else {
                frame?.visibility = View.VISIBLE
                driverSearchFab?.show()
                viewMapFab?.show()
            }

            mapViewButton?.text = getString(
                if (isDriverPanelHidden)
                    R.string.driver_map_view
                else
                    R.string.driver_map_hide
            )
        }
    }

    private fun toggleOrderView() {
        if (orderViewButton != null) {
            // The flag flips even without authority, but the list only becomes visible when both
            // ORDER_OBJ_LIST and ORDER_OBJ_STATE_CHANGE are granted; otherwise the else branch
            // keeps it hidden.
            isOrderListHidden = !isOrderListHidden
            val isAllow = getAppCore().getAppAuth()
                .isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)
                    && getAppCore().getAppAuth()
                .isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)

            if (isAllow && !isOrderListHidden) {
                orderListLayout?.visibility = View.VISIBLE
                // In grid mode showing orders takes the place of the map: the driver panel is
                // restored if hidden and mapFragmentLayout with its FABs is hidden.
                if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
                    if (isDriverPanelHidden) {
                        driverFragmentLayout?.visibility = View.VISIBLE
                        isDriverPanelHidden = false
                        mapViewButton?.text = getString(R.string.driver_map_hide)
                    }
                    mapFragmentLayout?.visibility = View.GONE
                    driverSearchFab?.hide()
                    viewMapFab?.hide()
                }
                // mapViewButton is hidden whenever the list is shown, in both modes, but is
                // restored when the list hides only in grid mode.
                mapViewButton?.visibility = View.GONE
            } else {
                orderListLayout?.visibility = View.GONE
                if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
                    if (isDriverPanelHidden) {
                        driverFragmentLayout?.visibility = View.VISIBLE
                        isDriverPanelHidden = false
                        mapViewButton?.text = getString(R.string.driver_map_hide)
                    }
                    mapFragmentLayout?.visibility = View.VISIBLE
                    driverSearchFab?.show()
                    viewMapFab?.show()
                    mapViewButton?.visibility = View.VISIBLE
                }
            }

            orderViewButton?.text = getString(
                if (isOrderListHidden)
                    R.string.driver_order_view
                else
                    R.string.driver_order_hide
            )
            // The two filter buttons are only visible while the order list is visible.
            if (isOrderListHidden) {
                orderFilterWaitButton?.visibility = View.GONE
                orderFilterState2Button?.visibility = View.GONE
            } else {
                orderFilterWaitButton?.visibility = View.VISIBLE
                orderFilterState2Button?.visibility = View.VISIBLE
            }
        }
    }

    // ==================== Listeners ====================

    private fun onOrderCheck(checkItem: CompoundButton, viewType: Int, position: Int, isChecked: Boolean) {

        // Selected orders are tracked by orderId inside the adapter; a position with no item is
        // ignored.
        val adapter = driverOrderListAdapter ?: return
        val order = adapter.getItemAt(position) ?: return

        if (isChecked) {
            adapter.addSelOrder(order.orderId)
        } else {
            adapter.delSelOrder(order.orderId)
        }

        // Every check or uncheck re-evaluates whether the multi-dispatch button should show.
        updateBaechaButton()
    }

    /**
     * Order Entry Click Listener
     */
    private fun onOrderEntryClick(view: View?, viewType: Int, position: Int, isLongClick: Boolean) {
        // Only taps on the lay_order_item view are acted on; other views inside the row do nothing
        // here.
        val order = driverOrderListAdapter?.getItemAt(position) ?: return

        when (view?.id) {
            R.id.lay_order_item -> {
                // 주문 정보 표시
                mapFragment.clickOrderListView(order)
            }
        }
    }

    // ==================== Functions ====================

    private fun toggleOrderListVisibility() {
        // Shows or hides the driver list and sets the button text to match.
        val layout = listLayout ?: return
        val button = driverViewButton ?: return

        if (layout.visibility == View.VISIBLE) {
            layout.visibility = View.GONE
            button.text = getString(R.string.visible)
        } else {
            layout.visibility = View.VISIBLE
            button.text = getString(R.string.unvisible)
        }
    }

    // 전화요청
    private fun showCallConfirm() {
        // Nothing happens unless a driver is selected.
        if (selectedDriverId <= 0) return

        val message = String.format(
            "[%s] 전화 연결 하시겠습니까?",
            selectedDriverName
        )

        // The dialog is shown on whichever activity is current. OK places a call to
        // selectedDriverContact and the center button opens MessageDriverDetailActivity with
        // key_user_id; both read the selected driver at tap time, not when the dialog opened.
        getAppCore().getAppCurrentActivity().showMessageBox(
            getString(R.string.alert),
            message,
            getString(R.string.close),
            getString(R.string.send_call),
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    getAppCore().getAppCurrentActivity()
                        .actionCall(selectedDriverContact)
                }

                override fun onCenterClickListener() {
                    val intent = Intent(
                        getAppCore().getAppCurrentActivity(),
                        MessageDriverDetailActivity::class.java
                    )
                    intent.putExtra(getString(R.string.key_user_id), selectedDriverId)
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent)
                }

                override fun onCancelClickListener() {
                }
            }
        )
    }

    // 메세지 전송
    private fun showMessageConfirm() {
        // Nothing happens unless a driver is selected; only the OK button acts, opening
        // MessageDriverDetailActivity for selectedDriverId.
        if (selectedDriverId <= 0) return

        val message = String.format(
            "[%s] 메세지를 보내시겠습니까?",
            selectedDriverName
        )

        getAppCore().getAppCurrentActivity().showMessageBox(
            getString(R.string.alert),
            message,
            getString(R.string.close),
            getString(R.string.button_driver_message),
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    val intent = Intent(
                        getAppCore().getAppCurrentActivity(),
                        MessageDriverDetailActivity::class.java
                    )
                    intent.putExtra(getString(R.string.key_user_id), selectedDriverId)
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent)
                }

                override fun onCenterClickListener() {
                }

                override fun onCancelClickListener() {
                }
            }
        )
    }

    // 복수 기사 배차
    private fun showBaechaConfirm() {
        // Requires a selected driver and at least one checked order, showing a toast for whichever
        // is missing.
        val adapter = driverOrderListAdapter ?: return

        if (selectedDriverId <= 0) {
            getAppCore().showToast(
                getString(R.string.fali_driver_selected)
            )
            return
        }

        if (adapter.sizeSelOrder() <= 0) {
            getAppCore().showToast(
                getString(R.string.failed_not_empty_sel_item)
            )
            return
        }

        // With 3 checked orders the message reads "총 3건을 " followed by
        // text_driver_baecha_selected.
        val message = String.format(
            "총 %d건을 %s",
            adapter.sizeSelOrder(),
            getString(R.string.text_driver_baecha_selected)
        )

        getAppCore().getAppCurrentActivity().showMessageBox(
            selectedDriverName,
            message,
            getString(R.string.cancel),
            getString(R.string.ok),
            object : CustomDialogListener {
                // Each checked id still present in the adapter gets a state-change request from
                // its current stateCd to 4 with the selected driver. Every id is collected even
                // when its item is gone, so all of them are removed from the list afterwards.
                override fun onOkClickListener() {
                    val orderIds = ArrayList<Long>()
                    adapter.getSelOrderList().forEach { orderId ->
                        adapter.getItem(orderId)?.let { item ->
                            requestOrderStateChange(
                                orderId,
                                item.stateCd,
                                4,
                                selectedDriverId,
                                ""
                            )
                        }
                        orderIds.add(orderId)
                    }
                    // Rows and markers are removed at once, without waiting for the server
                    // replies, and the checked set is cleared at the end.
                    orderIds.forEach { orderId ->
                        adapter.delItem(orderId)
                        if (selectedDriverId > 0) {
                            if (markerState2CheckBox!!.isChecked) {
                                mapFragment.removeMarker(orderId)
                            }
                        }
                    }
                    adapter.clearSelOrderList()
                }

                override fun onCenterClickListener() {
                }

                override fun onCancelClickListener() {
                }
            }
        )
    }

    // 기사 셧다운
    private fun confirmDriverShutdown() {
        // Nothing happens unless a driver is selected; the DRIVER_SHUTDOWN reply is handled by
        // handleDriverControlResult through handleWebEvent.
        if (selectedDriverId <= 0) return

        val message = String.format(
            getString(R.string.text_driver_shutdown),
            selectedDriverName
        )

        getAppCore().getAppCurrentActivity().showMessageBox(
            getString(R.string.alert),
            message,
            getString(R.string.cancel),
            getString(R.string.ok),
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    val params = arrayOf(
                        "driver_id=$selectedDriverId"
                    )
                    getAppCore().onRequestJsonData(
                        ProtocolHttpRest.HTTP.DRIVER_SHUTDOWN,
                        null,
                        params,
                        null,
                        false,
                        null
                    )
                }

                override fun onCenterClickListener() {
                }

                override fun onCancelClickListener() {
                }
            }
        )
    }

    // Order 상태변경 : Req
    private fun requestOrderStateChange(
        orderId: Long,
        reqOldState: Int,
        reqNewState: Int,
        driverId: Int,
        extraDataVar: String
    ) {
        // Ids of 0 or less are ignored. Otherwise the current activity is put into
        // waiting-for-reply state with the loading indicator shown. The ORDER_STATE_CHANGE reply
        // has no case of its own in handleWebEvent, so it falls to the else branch there and
        // reaches mapFragment.
        if (orderId <= 0) return

        getAppCore().getAppCurrentActivity().setWaitHttpRes(true)
        getAppCore().getAppCurrentActivity().displayLoading(true)

        // extra_data_int carries the target driver id, and extra_data_var is always sent empty.
        val params = arrayOf(
            "order_id=$orderId",
            "req_old_state_cd=$reqOldState",
            "req_new_state_cd=$reqNewState",
            "extra_data_int=$driverId",
            "extra_data_var="
        )

        getAppCore().onRequestJsonData(
            ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE,
            null,
            params,
            null,
            false,
            null
        )
    }

    // 회사 리스트 필터
    private fun filterCompanyList(
        searchText: String?
    ): Boolean {
        // Rebuilds the company check adapter with every entry that matches searchText.
        val regCompanyList = getAppCore().getAppDoc()?.mRegCompanyList

        if (regCompanyList != null) {
            val companyList = regCompanyList.getList()

            companyList?.let { list ->
                synchronized(companyLock) {
                    companyCheckListAdapter?.clearItem()

                    for (item in list) {
                        item ?: continue

                        if (matchesCompany(item, searchText)) {
                            companyCheckListAdapter?.addItem(item)
                        }
                    }
                }
            }

            companyCheckListAdapter?.notifyDataSetChanged()

            // The result depends on the full company list, not on the matches. A null inner list
            // or any non-empty list returns true, even when the search matches nothing; a list of
            // size 0 or a missing mRegCompanyList closes the dialog, shows a toast and returns
            // false.
            if (!(companyList != null && companyList.size == 0)) {
                return true
            }
        }

        dialog?.let {
            if (it.isShowing) it.dismiss()
        }
        dialog = null

        getAppCore().showToast(
            getString(R.string.failed_company_size_0)
        )
        return false
    }

    private fun matchesCompany(
        item: ObjRegCompanyList.Item,
        searchText: String?
    ): Boolean {
        // An empty search matches every company. Otherwise company_num is checked by substring
        // first and TsUtil.isTextSearch on the name decides the rest.
        if (searchText == "") return true
        if (item.company_num.contains(searchText!!)) return true
        return TsUtil.isTextSearch(item.company_name, searchText)
    }

    // 기사 리스트 필터
    private fun filterDriverList(
        searchText: String?,
        orderCompanyId: Int
    ): Boolean {
        // Rebuilds the driver select adapter from the driver pool using matchesDriver.
        val driverPool = getAppCore().getAppDoc()?.mRecvDriverUserPool

        if (driverPool != null) {
            // A null list returns true without touching the adapter, so it keeps its previous
            // rows.
            val driverList = driverPool.getList() ?: return true

            synchronized(driverListLock) {
                driverListAdapter?.clear()

                for (item in driverList) {
                    item ?: continue

                    if (matchesDriver(item, searchText, orderCompanyId)) {
                        driverListAdapter?.addItem(item)
                    }
                }
            }

            driverListAdapter?.notifyDataSetChanged()

            // As with companies, the result reflects the pool size and not the match count. An
            // empty pool or a missing pool dismisses the dialog, shows a toast and returns false,
            // which stops showDriverSelectDialog from opening.
            if (driverList.size != 0) {
                return true
            }
        }

        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null

        getAppCore().showToast(getString(R.string.failed_driver_size_0))
        return false
    }

    private fun matchesDriver(
        driver: ObjDriverControl?,
        searchText: String?,
        orderCompanyId: Int
    ): Boolean {
        // Rejections run in order: null, a different company when orderCompanyId is above 0, then
        // logged-out drivers (is_login 0). Only after those does the search text apply.
        if (driver == null) return false

        if (orderCompanyId > 0 && orderCompanyId != driver.company_id) return false

        if (driver.is_login == 0) return false

        if (searchText == "") return true

        // Case-sensitive substring tests on name, contact number, device number and driver number.
        // Example: "010" matches any driver whose contact contains it.
        if (driver.driver_name.contains(searchText!!)) return true
        if (driver.driver_contact_num.contains(searchText)) return true
        if (driver.driver_device_num.contains(searchText)) return true
        if (driver.driver_num.contains(searchText)) return true

        return false
    }

    // 배차 기사 선택 dialog
    private fun showDriverSelectDialog(state: APP_NOTIFY?) {
        // Opens a searchable driver list; tapping a driver sends a state-change request moving
        // selectedOrder to the target state with that driver.
        if (selectedOrder == null) return

        // Any event other than the three dispatch states clears selectedOrder and opens nothing.
        val targetState = when (state) {
            APP_NOTIFY.DRIVER_BAECHA_STATE_3 -> 3
            APP_NOTIFY.DRIVER_BAECHA_STATE_4 -> 4
            APP_NOTIFY.DRIVER_BAECHA_STATE_5 -> 5
            else -> {
                selectedOrder = null
                return
            }
        }

        val dlgTitle = getString(R.string.title_driver_select)

        // Dialog - Custom View 생성
        val customDialogView = LayoutInflater.from(getAppCore().getAppCurrentActivity())
            .inflate(R.layout.layout_driver_text_search, null)

        val editText = customDialogView.findViewById<EditText>(R.id.edt_input_text)
        val checkBox = customDialogView.findViewById<CheckBox>(R.id.chk_sel_company)

        // The checkbox label names the order's company, and checking it limits the list to that
        // company's drivers.
        val dlgMessage = String.format(
            getString(R.string.text_driver_group_view),
            selectedOrder?.companyName
        )
        checkBox.text = dlgMessage
        val btnTextClear = customDialogView.findViewById<FloatingActionButton>(R.id.btn_text_clear)

        // 리스너 리스트
        btnTextClear?.setOnClickListener { view ->
            editText.setText("")
        }

        // Every keystroke refilters the list, keeping the company limit while the checkbox is
        // checked.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val companyId = if (checkBox.isChecked && selectedOrder != null)
                    selectedOrder!!.companyId
                else
                    0

                filterDriverList(s?.toString(), companyId)
            }
        })

        // Toggling the company limit refilters with the text already typed.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val searchText = editText.text.toString()

            val companyId = if (isChecked && selectedOrder != null)
                selectedOrder!!.companyId
            else
                0

            filterDriverList(searchText, companyId)
        }

        // 기사 리스트
        val dialogListView = LayoutInflater.from(getAppCore().getAppCurrentActivity())
            .inflate(R.layout.layout_small_listview, null)
        val listView = dialogListView.findViewById<ListView>(R.id.lvw_item)

        // The adapter is created once and reused by later dialogs; filterDriverList refills it
        // each time.
        if (driverListAdapter == null) {
            driverListAdapter = DlgDriverControlListAdapter(getAppCore().getAppCurrentActivity())
        }

        val searchText = editText.text.toString()
        val checkedData =
            if (checkBox.isChecked && selectedOrder != null) selectedOrder?.companyId
            else 0
        // If the pool is empty or missing, filterDriverList has already shown a toast and the
        // dialog is not built; selectedOrder stays set in that case.
        if (!filterDriverList(searchText, checkedData!!)) {
            return // 아래 코드 실행 안 하고 리턴
        }

        listView.adapter = driverListAdapter
        // A tap closes the dialog first. The row id is passed as the driver id, and an id of -1
        // shows a failure message instead of sending a request.
        listView.setOnItemClickListener { parent, view, position, id ->
            dialog?.let { if (it.isShowing) it.dismiss() }
            dialog = null

            if (-1 != id.toInt()) {
                requestOrderStateChange(
                    selectedOrder?.orderId ?: 0,
                    selectedOrder?.stateCd ?: 0,
                    targetState,
                    id.toInt(),
                    ""
                )
                // Cleared only after the request is sent, because the request reads orderId and
                // stateCd from it.
                selectedOrder = null
            } else {
                getAppCore().getAppCurrentActivity()
                    .showMessageBox(
                        getString(R.string.failed_sel_item)
                    )
            }
        }

        // The search view is the dialog's custom view; OK just closes it and forgets the order.
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(
            dlgTitle,
            "",
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    dialog = null
                    selectedOrder = null
                }

                override fun onCancelClickListener() {
                }

                override fun onCenterClickListener() {
                }
            },
            customDialogView
        )
        dialog?.show()

        // The list view is added only after show() succeeded, so it is not attached to a dialog
        // that failed to open.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.addView(dialogListView)
            dialogListView.isFocusable = true
            dialogListView.isFocusableInTouchMode = true
        }
    }

    // Driver 정보 업데이트
    private fun updateDriverOnMainThread(driverId: Int) {
        // Real packets can arrive off the main thread, and grid adapter changes must run on it.
        // The work is posted through the current activity, which may not be this one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 이미 메인 스레드인 경우
            handleDriverUpdate(driverId)
        } else {
            // 메인 스레드가 아닌 경우 이동
            getAppCore().getAppCurrentActivity().runOnUiThread {
                handleDriverUpdate(driverId)
            }
        }
    }

    // Driver -> 그리드 추가 또는 제거
    private fun handleDriverUpdate(driverId: Int) {
        // A driver id not found in the pool changes nothing. Otherwise the same filter as
        // refreshDriverGrid decides whether the driver's cell is added or updated, or removed.
        val driver = getAppCore()?.getAppDoc()?.mRecvDriverUserPool?.get(driverId)

        driver?.let {
            if (shouldShowDriver(it)) {
                addDriverToGrid(it)
            } else {
                removeDriverGridItem(it.driver_id)
            }
        }
    }

    // 오더 추가 또는 갱신
    fun addOrderToList(orderId: Long) {
        // Syncs one order from mRecvOrderPool into the order list, the map markers and, in grid
        // mode, the shop_names of the affected drivers.
        if (getAppCore().getAppDoc() == null || driverOrderListAdapter == null) return

        val order = getAppCore()!!.getAppDoc()?.mRecvOrderPool?.get(orderId)
        order?.let {
            val isShow: Boolean = shouldShowOrder(it)
            // A true result from addItem marks a new row, which sets the deferred-sort flag.
            if (isShow) {
                if (driverOrderListAdapter?.addItem(it) == true) {
                    // 오더가 추가 되면 최신화 해주도록 처리
                    isOrderListSortNeeded = true
                }
            } else {
                // An order that no longer passes the filter also leaves the checked set, so the
                // multi-dispatch count stays consistent with the visible rows.
                driverOrderListAdapter?.delSelOrder(it.orderId)
                driverOrderListAdapter?.delItem(it)
                updateBaechaButton()
            }

            if (selectedDriverId > 0) {
                if (selectedDriverId == it.driverId) {
                    // A running order of the selected driver has its marker removed and added
                    // again, so it is redrawn with the latest data.
                    if (it.isRunningOrder()) {
                        mapFragment.removeMarker(it.orderId)
                        mapFragment.addMarker(it)
                    } else {
                        // When the order left the selected driver, its old marker goes; with the
                        // state-2 box checked, accept orders get a marker and all others lose
                        // theirs.
                        if (it.oldDriverId == selectedDriverId) {
                            mapFragment.removeMarker(it.orderId)
                        }
                        markerState2CheckBox?.let { box ->
                            if (box.isChecked) {
                                if (!it.isAcceptOrder()) {
                                    mapFragment.removeMarker(it.orderId)
                                } else {
                                    mapFragment.addMarker(it)
                                }
                            }
                        }
                    }
                } else {
                    // Orders of other drivers lose their marker if they used to belong to the
                    // selected driver, then follow the same state-2 marker rule.
                    if (it.oldDriverId == selectedDriverId) {
                        mapFragment.removeMarker(it.orderId)
                    }
                    markerState2CheckBox?.let { box ->
                        if (box.isChecked) {
                            if (!it.isAcceptOrder()) {
                                mapFragment.removeMarker(it.orderId)
                            } else {
                                mapFragment.addMarker(it)
                            }
                        }
                    }
                }
            } else {
                // With no driver selected, only the state-2 marker rule applies.
                markerState2CheckBox?.let { box ->
                    if (box.isChecked) {
                        if (!it.isAcceptOrder()) {
                            mapFragment.removeMarker(it.orderId)
                        } else {
                            mapFragment.addMarker(it)
                        }
                    }
                }
            }

            // In grid mode both the previous and the current driver's cells are recomputed.
            // Example: an order moved from driver 5 to driver 8 refreshes the shop_names of both
            // cells.
            if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
                driverGridAdapter?.let { adapt ->
                    if (it.oldDriverId > 0) {
                        adapt.getItem(it.oldDriverId)?.let { item ->
                            item.shop_names = getDriverOrderList(item.driver_id)
                            adapt.updateItem(item)
                        }
                    }
                    if (it.driverId > 0) {
                        adapt.getItem(it.driverId)?.let { item ->
                            item.shop_names = getDriverOrderList(item.driver_id)
                            adapt.updateItem(item)
                        }
                    }
                }
            }
        }
    }

    // 오더 리스트 표시 여부
    private fun shouldShowOrder(order: Order?): Boolean {
        // Rules run in order, and the first failing rule hides the order. Running, pickup, done
        // and cancelled orders never appear here.
        order ?: return false

        if (order.isRunningOrder() ||
            order.isPickUpOrder() ||
            order.isDoneOrder() ||
            order.isCancelOrder()
        ) {
            return false
        }

        // With the wait-only filter on, orders without the EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY
        // bit in extraFlag are hidden.
        if (getAppCore().getAppDoc().mIsDriverControlOrderStateOnlyWaitBaechaView == 1 &&
            (order.extraFlag and Order.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.value) <= 0
        ) return false

        // A checked onlyState2CheckBox hides orders whose stateCd equals the ordinal of STATE_0.
        if (onlyState2CheckBox?.isChecked == true &&
            order.stateCd == Order.ORDER_STATE.STATE_0.ordinal
        ) return false

        // Hold orders are hidden when either the company config flag or the user extra flag
        // carries COMPANY_USER_APP_HIDE_STATE_0_ORDER.
        if (order.isHoldOrder() &&
            (
                    (getAppCore().getAppDoc().mLoginInfoHttp.getCompanyConfigFlag() and
                            ObjCompanyDetail.COMPANY_CONFIG_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.value) > 0
                            ||
                            (getAppCore().getAppDoc().mLoginInfoHttp.getCompanyUserExtraFlag() and
                                    ObjCompanyUserList.EXTRA_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.value) > 0
                    )
        ) return false

        // Orders carrying EXTRA_INFO_FLAG_SELF_CONTROL_CALL are hidden while bit 25 of mOption is
        // set.
        if ((order.extraFlag and Order.EXTRA_FLAG.EXTRA_INFO_FLAG_SELF_CONTROL_CALL.value) > 0
            && (getAppCore().getAppDoc().mOption and (1 shl 25)) > 0
        ) return false

        val loginCompanyId = getAppCore().getAppDoc().getLoginCompanyId()
        val isNoUseCorpoOrder = ((getAppCore().getAppDoc()?.mOption ?: 0) and (1 shl 20)) > 0

        // With a selected-company list, the order is shown if any company matches; bit 9 of
        // mOption chooses isMyOrder over isOnlyMyOrder. An empty, non-null list makes any() false,
        // so the login-company fallback runs only when getSelCompanyList() returns null.
        val isMyOrder = getAppCore().getAppDoc().getSelCompanyList()?.any { item ->
            val companyId = item.company_id

            if ((getAppCore().getAppDoc().mOption and (1 shl 9)) > 0) {
                order.isMyOrder(companyId, loginCompanyId, null, isNoUseCorpoOrder)
            } else {
                order.isOnlyMyOrder(companyId, loginCompanyId, null, isNoUseCorpoOrder)
            }
        } ?: order.isMyOrder(
            loginCompanyId,
            loginCompanyId,
            getAppCore().getAppDoc().mOrderCompanyList,
            isNoUseCorpoOrder
        )

        return isMyOrder
    }

    // 기사에 해당하는 오더 정보 가져옴 (현재 - 상차, 운행중)
    fun getDriverOrderList(driverId: Int): ArrayList<String> {
        // Builds up to three HTML-coloured lines for the driver's running orders; the lines fill
        // the grid cell's shop_names.
        val orderList = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderList(driverId)
        val resultList = ArrayList<String>()

        orderList?.let {
            val currentTime = TsUtil.getCurrentTimeStampSecond()

            for (order in orderList) {

                if (order != null && isRunningOrderOf(order, driverId)) {
                    // Pickup orders get one colour and every other running order another.
                    val color = if (order.isPickUpOrder()) "<font color='#0288d1'>" else "<font color='#259b24'>"

                    // Whole minutes since dateTicks2, capped at 99 so the label stays two digits.
                    // Example: 780 seconds elapsed gives 13.
                    var requestMinute = (currentTime - order.dateTicks2) / 60

                    if (99 < requestMinute) requestMinute = 99

                    // Bit 19 of mOption shows the shop name; otherwise the arrival location name
                    // is used, matching the address option in the setup dialog.
                    var shopName = if ((AppCore.getInstance().getAppDoc().mOption and (1 shl 19)) > 0) {
                        order.shopName
                    } else {
                        order.arvLocateName
                    }

                    // Example line: <font color='#259b24'>13)ShopName</font>.
                    resultList.add(
                        "$color$requestMinute)$shopName</font>"
                    )

                    // Stops once three lines are collected, so later running orders are not
                    // listed.
                    if (3 <= resultList.size) {
                        break
                    }
                }
            }
        }
        return resultList
    }

    fun getRecyclerDriverOrderView(): CustomRecyclerView? {
        return driverOrderRecyclerView
    }

    fun getRecyclerDriverView(): CustomRecyclerView? {
        return driverRecyclerView
    }

    // 실행중 오더 판단
    private fun isRunningOrderOf(
        order: Order,
        driverId: Int
    ): Boolean {
        // True only for a running order assigned to exactly this driver.
        if (driverId != order.driverId) return false
        return order.isRunningOrder()
    }

    // DriverGrid - refresh
    private fun refreshDriverGrid() {

        // Clears the grid and rebuilds it from the whole driver pool using shouldShowDriver. The
        // rebuild runs in both modes, but sorting and notifying happen only in grid mode.
        if (getAppCore() == null) return
        if (getAppCore().getAppDoc() == null) return
        // A call that arrives while the grid is being rebuilt is dropped, not queued.
        if (isRefreshingGrid) return

        val poolList = getAppCore().getAppDoc().mRecvDriverUserPool.getList() ?: return

        isRefreshingGrid = true

        clearDriverGrid()

        for (driver in poolList) {

            if (shouldShowDriver(driver)) {
                addDriverToGrid(driver)
            } else {
                removeDriverGridItem(driver.driver_id)
            }
        }

        if (1 == getAppCore().getAppDoc().mDriverMapViewType) {

            driverGridAdapter?.let {
                it.sort()
                it.notifyDataSetChanged()
            }

            // When the intent driver is also the selected one, the grid scrolls to its cell after
            // sorting, since sorting may have moved it.
            if (pendingDriverId > 0 && pendingDriverId == selectedDriverId) {

                driverGridRecyclerView?.let { recyclerView ->

                    driverGridAdapter?.let { adapter ->

                        val position = adapter.getPosition(pendingDriverId)

                        if (position >= 0) {
                            if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
                                driverGridRecyclerView?.scrollToPosition(position)
                            }
                        }
                    }
                }
            }
        }

        isRefreshingGrid = false

        // 오더 정렬 필요 시 정렬
        if (isOrderListSortNeeded) {
            isOrderListSortNeeded = false
            driverOrderListAdapter?.let {
                it.sort(orderTimeComparator)
                it.notifyDataSetChanged()
            }
        }
    }

    // DriverGrid - 하나 지우기
    private fun removeDriverGridItem(driverId: Int) {
        driverGridAdapter?.delItem(driverId)
    }

    // DriverGrid - 초기화
    private fun clearDriverGrid() {
        driverGridAdapter?.clearItem()
    }

    // DriverGrid에 해당하는 기사 → 업데이트
    private fun addDriverToGrid(driver: ObjDriverControl) {

        // Logged-out drivers are never added.
        if (1 != driver.is_login) return

        // The prefix is rebuilt from scratch on every call so repeated updates do not stack it.
        // Example: a resting driver of another company gets "(휴)타)".
        driver.driver_name_prefix = ""

        // 휴무
        if ((driver.locate_flag and 2) > 0) {
            driver.driver_name_prefix += "(휴)"
        }

        // 타사 기사
        val loginCompanyId = getAppCore().getAppDoc().getLoginCompanyId()
        if (!driver.isMyDriver(loginCompanyId)) {
            driver.driver_name_prefix += "타)"
        }

        // 오더 리스트
        driver.shop_names = getDriverOrderList(driver.driver_id)

        // 기존 선택 유지
        if (selectedDriverId > 0 && driver.driver_id == selectedDriverId) {
            // The selected driver keeps its checked state across grid rebuilds.
            driver.is_selected = true
            driverGridAdapter?.selItem(selectedDriverId)
        }

        driverGridAdapter?.addItem(driver)

        // 지도 이동 처리
        if (pendingDriverId > 0 &&
            pendingDriverId == driver.driver_id
        ) {
            // The intent driver becomes the selected one and tracking is switched on before the
            // map moves to it.
            locateTrackSwitch?.let {
                selectedDriverId = pendingDriverId
                it.isChecked = true
            }

            moveMapToDriver(driver)

            driverGridRecyclerView?.let { recyclerView ->

                driverGridAdapter?.let { adapter ->

                    val position = adapter.getPosition(pendingDriverId)

                    if (position >= 0) {
                        if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
                            driverGridRecyclerView?.scrollToPosition(position)
                        }
                    }
                }
            }

            // The pending id is kept until the map is ready, so onMapReady can still use it when
            // the driver was added earlier.
            if (isMapReady) {
                pendingDriverId = 0
            }
        } else {
            // Once no driver is pending, a location update for the selected driver moves the map
            // only while the track switch is on.
            if (selectedDriverId > 0 &&
                selectedDriverId == driver.driver_id
            ) {

                locateTrackSwitch?.let {
                    if (it.isChecked) {
                        mapFragment.controlMapMove(
                            driver.locate_crypt_x,
                            driver.locate_crypt_y
                        )
                    }
                }
            }
        }
    }

    // 지도 이동
    private fun moveMapToDriver(driver: ObjDriverControl?) {
        // A null driver is ignored; otherwise the marker is selected first and then the map is
        // centred on the driver's locate_crypt_x and locate_crypt_y.
        driver ?: return

        // Marker 선택 후 지도 이동
        mapFragment.gridSelMarkerItem(driver)
        mapFragment.controlMapMove(
            driver.locate_crypt_x,
            driver.locate_crypt_y
        )
    }

    // filter
    private fun shouldShowDriver(driver: ObjDriverControl): Boolean {

        // Filters run in order: search text, logged in, resting drivers (locate_flag bit 2) unless
        // the rest box is checked, and work-out drivers (bit 4) unless that box is checked. A
        // missing checkbox compares as not false, so it does not filter.
        if (!isSearchDriver(driver)) return false

        if (1 != driver.is_login) return false

        if (markerRestDriverCheckBox?.isChecked == false &&
            (driver.locate_flag and 2) > 0
        ) return false

        if (markerWorkOutDriverCheckBox?.isChecked == false &&
            (driver.locate_flag and 4) > 0
        ) return false

        // A null company selection shows every driver that passed the earlier filters. With a
        // list, bit 11 of mOption matches through isMyDriver, otherwise by exact company_id; an
        // empty list matches nothing and reaches the final false.
        getAppCore().getAppDoc().getSelCompanyList()?.let {
            for (company in getAppCore().getAppDoc().getSelCompanyList()) {
                if ((getAppCore().getAppDoc().mOption and (1 shl 11)) > 0) {
                    if (driver.isMyDriver(company.company_id)) {
                        return true
                    }
                } else {
                    if (company.company_id == driver.company_id) {
                        return true
                    }
                }
            }
        } ?: return true

        return false
    }

    // 기사 - 검색
    fun isSearchDriver(item: ObjDriverControl): Boolean {
        // Empty search text matches every driver; otherwise a case-sensitive substring test runs
        // on name, number, device number and contact number.
        if (TsUtil.isEmptyString(driverSearchText)) return true
        if (item.driver_name.contains(driverSearchText)) return true
        if (item.driver_num.contains(driverSearchText)) return true
        if (item.driver_device_num.contains(driverSearchText)) return true
        if (item.driver_contact_num.contains(driverSearchText)) return true
        return false
    }

    // 오더 정렬
    private fun compareByState(o1: Order, o2: Order): Int {
        // Ascending by stateCd, so lower state codes sort first.
        return when {
            o1.stateCd == o2.stateCd -> 0
            o1.stateCd > o2.stateCd -> 1
            else -> -1
        }
    }

    // 오더 정렬 - 시간
    private fun compareByShopRequestTime(
        o1: Order,
        o2: Order
    ): Int {
        // Sorts by time left before the shop's requested minutes run out, smallest first. Example:
        // A asks 30 minutes and was created 20 minutes ago (1800 - 1200 = 600); B asks 10 minutes
        // after 15 (600 - 900 = -300), so B comes first.
        val currentTime = TsUtil.getCurrentTimeStampSecond()

        val diffO1Raw = currentTime - o1.dateTicks2
        val diffO2Raw = currentTime - o2.dateTicks2

        val adjustedDiffO1 = o1.shopRequestTime * 60 - diffO1Raw
        val adjustedDiffO2 = o2.shopRequestTime * 60 - diffO2Raw

        return when {
            adjustedDiffO1 == adjustedDiffO2 -> 0
            adjustedDiffO2 < adjustedDiffO1 -> 1
            else -> -1
        }
    }

    // 복수 배차 버튼 표시
    private fun updateBaechaButton() {
        // With bit 15 of mOption off, the button is left in whatever state it has. Otherwise it
        // shows only when a driver is selected and at least one order is checked.
        if ((getAppCore().getAppDoc().mOption and (1 shl 15)) <= 0) return

        multiBaechaButton?.let { mb ->
            if (selectedDriverId <= 0) {
                if (mb.visibility == View.VISIBLE) mb.visibility = View.GONE
                return
            }

            if ((driverOrderListAdapter?.sizeSelOrder() ?: 0) > 0) {
                if (mb.visibility == View.GONE) mb.visibility = View.VISIBLE
            } else {
                if (mb.visibility == View.VISIBLE) mb.visibility = View.GONE
            }
        }
    }

    // RecvDriverLocate
    private fun handleRealPacket(obj: Any?) {
        // Dispatches on the packet's headCmd; each branch casts to the packet class it expects.
        val base = obj ?: return
        val packet = base as PK_BASE_REAL

        when (packet.headCmd.toInt()) {

            1103 -> {
                // This command only triggers a fresh driver-list request.
                requestDriverList()
            }

            1132 -> {
                // Every location entry refreshes its driver's grid cell on the main thread.
                val driverLocate =
                    packet as ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT

                driverLocate.m_locate_list.forEach { item ->
                    updateDriverOnMainThread(item.m_driver_id)
                }
            }

            1133 -> {
                val list =
                    packet as ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT

                list.m_locate_list.forEach { item ->
                    updateDriverOnMainThread(item.m_driver_id)
                }
            }

            1112 -> {
                // A logout removes the driver's grid cell directly, without a pool lookup.
                val logout =
                    packet as ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT

                val driverId = logout.m_driver_id
                removeDriverGridItem(driverId)
            }
        }
    }

    // RecvOrder
    private fun handleSyncPacket(obj: Any?) {
        // ALIVE only shows a toast. ORDER_ADD and ORDER_STATE_CHANGE both feed addOrderToList with
        // their order id, and every other command is ignored here; the caller still forwards all
        // of them to mapFragment.
        val packet = obj ?: return
        val base = packet as SyncPacket.Base
        val command = base.getCommend()
        var orderId: Long = 0
        if (command == SyncPacket.NetCommand.ALIVE.getCmd()) {
            getAppCore().showRecvAliveToast()
            return
        } else if (command == SyncPacket.NetCommand.ORDER_ADD.getCmd()) {
            orderId = (base as SyncPacket.OrderResponse).getOrderId()
        } else if (command == SyncPacket.NetCommand.ORDER_STATE_CHANGE.getCmd()) {
            orderId = (base as SyncPacket.OrderStateChange).getOrderId()
        } else {
            return
        }
        addOrderToList(orderId)
    }

    // Success, Failed 처리
    private fun handleWebEvent(
        appNotify: APP_NOTIFY?,
        pObject: Any?
    ) {
        // The when expression picks where the event goes after local handling. Branches that
        // return stop it. ORDER_LIST with a selected driver and the else branch evaluate to
        // mapFragment, whose onRecvControllerEvent is then called with the same event.
        if (pObject == null) return

        val http = pObject as ProtocolHttpRest
        when (http.getProcName()) {

            ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_OBJ_SAVE -> {
                showProcedureResult()
                return
            }

            ProtocolHttpRest.HTTP.ORDER_SUB_OBJ_SAVE,
            ProtocolHttpRest.HTTP.ORDER_OBJ_COPY -> {
                showProcedureMessage()
                return
            }

            ProtocolHttpRest.HTTP.SHOP_OBJ_LOAD -> {
                openShopDetail()
                return
            }

            ProtocolHttpRest.HTTP.DRIVER_CONTROL_LIST -> {
                // A fresh driver list starts the socket location stream when connected, then
                // rebuilds the grid.
                if (getAppCore().isRealConnected()) {
                    getAppCore().getRealServer().sendSocketLocateBegin()
                }
                refreshDriverGrid()
                return
            }

            ProtocolHttpRest.HTTP.DRIVER_LOCATE_GET -> {
                handleLocateResult()
                return
            }

            ProtocolHttpRest.HTTP.ORDER_EXTRA_FLAG_SET -> {
                handleExtraFlagResult()
                return
            }

            ProtocolHttpRest.HTTP.ORDER_LIST -> {
                setOrderListView()
                // The order list is always rebuilt, but the fragment hears about it only while a
                // driver is selected.
                if (selectedDriverId > 0) {
                    mapFragment
                } else return
            }

            ProtocolHttpRest.HTTP.DRIVER_SHUTDOWN -> {
                handleDriverControlResult()
                return
            }

            else -> {
                mapFragment
            }
        }.onRecvControllerEvent(appNotify, pObject)
    }

    // 오더 ExtraFlag 응답
    private fun handleExtraFlagResult() {
        // The stored result is consumed and cleared at the end. On success the order's extraFlag
        // is replaced with ret_val and the order is added to the adapter again.
        setWaitHttpRes(false)
        displayLoading(false)

        val result = getAppCore().getAppDoc().mProcedureExtraFlagResult ?: return

        if (!TsUtil.isEmptyString(result.ret_msg)) {
            showMessageBox(result.ret_msg)
        }

        if (result.ret_cd > 0) {
            val order = getAppCore().getAppDoc().mRecvOrderPool.get(result.ret_key)

            order?.let {
                it.extraFlag = result.ret_val.toInt()
                driverOrderListAdapter?.addItem(it)
            }
        }

        getAppCore().getAppDoc().mProcedureExtraFlagResult = null
    }

    // 기사 셧다운 응답
    private fun handleDriverControlResult() {
        // On success the marker selection is cleared and the selected driver's item is removed
        // from the fragment; selectedDriverId is read when the reply arrives, not when the request
        // was sent.
        val activity = getAppCore().getAppCurrentActivity()
        activity.setWaitHttpRes(false)
        getAppCore().getAppCurrentActivity().displayLoading(false)

        val result = getAppCore().getAppDoc().mProcedureResult ?: return

        if (result.ret_msg.isNotEmpty()) {
            getAppCore().getAppCurrentActivity().showMessageBox(result.ret_msg)
        }

        if (result.ret_cd > 0) {
            mapFragment.gridSelMarkerItem(null)
            mapFragment.removeDriverControlItem(selectedDriverId)
        }

        getAppCore().getAppDoc().mProcedureResult = null
    }

    // 기사 위치 최신화 응답
    private fun handleLocateResult() {
        // The loading indicator is turned off even when no order is pending.
        setWaitHttpRes(false)
        displayLoading(false)

        val order = selectedOrder ?: return
        val driverLocate =
            getAppCore().getAppDoc().mDriverLocateGet

        // The fresh location goes into the pool entry when the driver is known, and is then copied
        // to the order; otherwise only the order gets it.
        if (driverLocate != null) {
            val driverControl =
                getAppCore().getAppDoc().mRecvDriverUserPool.get(driverLocate.driver_id)

            if (driverControl == null) {
                order.driverLocateX = driverLocate.locate_crypt_x
                order.driverLocateY = driverLocate.locate_crypt_y
            } else {
                driverControl.setDataDriverExtend(driverLocate)
                driverControl.locate_crypt_x = driverLocate.locate_crypt_x
                driverControl.locate_crypt_y = driverLocate.locate_crypt_y
                order.driverLocateX = driverControl.locate_crypt_x
                order.driverLocateY = driverControl.locate_crypt_y
            }
        }

        // The map activity reads mMapOrderList, so it is replaced with just this order before
        // opening.
        getAppCore().getAppDoc().mMapOrderList.apply {
            clear()
            add(order)
        }

        openMapActivity()
        selectedOrder = null
    }

    // 상점 정보 가져오기 응답
    private fun openShopDetail() {
        // Opens ShopDetail for the loaded shop object with its ids, company name and config flag,
        // and stores it as the selected shop.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
        getAppCore().getAppCurrentActivity().displayLoading(false)

        val shopObj = getAppCore().getAppDoc().mShopObject ?: return

        val intent = Intent(getAppCore().getAppCurrentActivity(), ShopDetail::class.java)
        intent.putExtra(getString(R.string.key_shop_id), shopObj.shop_id)
        intent.putExtra(getString(R.string.key_company_id), shopObj.company_id)
        intent.putExtra(getString(R.string.key_company_name), shopObj.company_name)
        intent.putExtra(getString(R.string.key_company_config_flag), shopObj.company_config_flag)

        getAppCore().getAppDoc().setSelShopObject(shopObj)
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent)
    }

    // 상점 기사 거부 저장 응답
    private fun showProcedureResult() {
        // Shows ret_msg when present and clears the stored result in every case.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
        getAppCore().getAppCurrentActivity().displayLoading(false)

        if (getAppCore().getAppDoc().mProcedureResult != null) {
            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity()
                    .showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg)
            }
        }
        getAppCore().getAppDoc().mProcedureResult = null
    }

    // 오더 저장, 오더 복사 응답
    private fun showProcedureMessage() {
        // The stored result is cleared only when the user presses OK on the message box.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false)
        getAppCore().getAppCurrentActivity().displayLoading(false)

        getAppCore().getAppDoc().mProcedureResult?.let {
            getAppCore().getAppCurrentActivity().showMessageBox(
                it.ret_msg,
                object : CustomDialogListener {
                    override fun onOkClickListener() {
                        getAppCore().getAppDoc().mProcedureResult = null
                    }

                    override fun onCenterClickListener() {
                    }

                    override fun onCancelClickListener() {
                    }
                }
            )
        }
    }

    // 기사 리스트 가져오기 : Req
    private fun requestDriverList() {
        // Requests the driver list in one of two ways, and both mark the watchdog as requested.
        if (getAppCore() == null) return
        if (getAppCore().getAppDoc() == null) return
        if (getAppCore().getAppDoc().getSelLoginCompany() == null) return

        // When isWebReqMap() is 0 no HTTP request is sent; the socket locate stream is started
        // instead, and only if connected.
        if (getAppCore().getAppDoc().mLoginInfoHttp.isWebReqMap() == 0) {
            isWatchDogRequested = true

            if (getAppCore().isRealConnected()) {
                getAppCore().getRealServer().sendSocketLocateBegin()
            }
            return
        }

        // Requests drivers for the login company with sub-companies included; the reply is handled
        // under DRIVER_CONTROL_LIST in handleWebEvent.
        val params = arrayOf(
            "company_id=${getAppCore().getAppDoc().getLoginCompanyId()}",
            "is_include_sub=1"
        )

        getAppCore().onRequestJsonData(
            ProtocolHttpRest.HTTP.DRIVER_CONTROL_LIST,
            null,
            params,
            null,
            false,
            null
        )

        isWatchDogRequested = true
    }

    // 기사 위치 최신화 : Req
    private fun requestDriverLocate() {
        // The driver id comes from selectedOrder; the reply is handled in handleLocateResult.
        if (selectedOrder == null) return

        setWaitHttpRes(true)
        displayLoading(true)

        val params = arrayOf(
            "driver_id=${selectedOrder?.driverId}"
        )

        getAppCore().onRequestJsonData(
            ProtocolHttpRest.HTTP.DRIVER_LOCATE_GET,
            null,
            params,
            null,
            false,
            null
        )
    }

    // init
    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)

            toolbar.findViewById<TextView>(R.id.toolbar_title)
                .setText(R.string.title_activity_driver_control)

            // The back area is a LinearLayout whose clicks reach onClick under toolbar_btn_back.
            toolbar.findViewById<LinearLayout>(R.id.toolbar_btn_back)
                .setOnClickListener(this@DriverControlMapActivity)
        }
    }

    private fun bindViews() {
        driverFragmentLayout = findViewById<ConstraintLayout>(R.id.ray_fragment)
        mapFragmentLayout = findViewById<ConstraintLayout>(R.id.driver_fragment)
        listLayout = findViewById<RelativeLayout>(R.id.ray_list)
        orderListLayout = findViewById<RelativeLayout>(R.id.ray_order_list)

        selCompanyText = findViewById(R.id.tvw_sel_company)

        driverViewButton = findViewById(R.id.btn_view_driver)
        orderViewButton = findViewById(R.id.btn_order_view)
        orderFilterWaitButton = findViewById(R.id.btnOrderFilterBaechaWait)
        orderFilterState2Button = findViewById(R.id.btnOrderFilterState2)
        mapViewButton = findViewById(R.id.btn_map_view)
        multiBaechaButton = findViewById(R.id.btn_multi_baecha)

        driverRunningList = findViewById(R.id.lay_driver_running_list)
        driverCallLayout = findViewById(R.id.lay_driver_call)
        driverCallButton = findViewById(R.id.btn_driver_call)
        driverExitButton = findViewById(R.id.btnDriverExit)
        driverMessageButton = findViewById(R.id.btn_driver_message)
        driverMapViewButton = findViewById(R.id.btn_driver_view)

        onlyState2CheckBox = findViewById(R.id.chk_only_state_2_view)
        markerState2CheckBox = findViewById(R.id.chk_marker_state_2_view)
        markerRestDriverCheckBox = findViewById(R.id.chk_marker_driver_rest_view)
        markerWorkOutDriverCheckBox = findViewById(R.id.chk_marker_driver_work_out_view)

        viewMapFab = findViewById(R.id.button_view_map)
        driverSearchFab = findViewById(R.id.button_driver_search)
        zoomInFab = findViewById(R.id.button_view_map_zoom_in)
        zoomOutFab = findViewById(R.id.button_view_map_zoom_out)

        selectedDriverText = findViewById(R.id.tvw_driver_selected)
        gridVisibleButton = findViewById(R.id.btn_driver_grid_visible)

        locateTrackSwitch = findViewById(R.id.switch_driver_locate_track)

        // Joins the selected company names with ", ". Example: companies A and B show "A, B", and
        // no selection shows text_all_company.
        var text = ""
        getAppCore().getAppDoc().getSelCompanyList()?.forEach {
            if (!TsUtil.isEmptyString(text)) {
                text += ", "
            }
            text += it.company_name
        }
        if (TsUtil.isEmptyString(text)) {
            selCompanyText?.setText(R.string.text_all_company)
        } else {
            selCompanyText?.text = text
        }

        findViewById<View>(R.id.btn_close)
            .setOnClickListener(this)

        val auth = getAppCore().getAppAuth()
        // The order toggle and filter buttons require both ORDER_OBJ_LIST and
        // ORDER_OBJ_STATE_CHANGE; without them the whole order area stays gone.
        if (auth.isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST) &&
            auth.isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)
        ) {
            orderViewButton?.visibility = View.VISIBLE
            if (!isOrderListHidden) {
                orderListLayout?.visibility = View.VISIBLE
                orderFilterWaitButton?.visibility = View.VISIBLE
                orderFilterState2Button?.visibility = View.VISIBLE
            } else {
                orderFilterWaitButton?.visibility = View.GONE
                orderFilterState2Button?.visibility = View.GONE
            }
        } else {
            orderViewButton?.visibility = View.GONE
            orderFilterWaitButton?.visibility = View.GONE
            orderFilterState2Button?.visibility = View.GONE
            orderListLayout?.visibility = View.GONE
        }

        // 클릭 이벤트 등록
        selCompanyText?.setOnClickListener(this)
        driverViewButton?.setOnClickListener(this)
        orderViewButton?.setOnClickListener(this)
        orderFilterWaitButton?.setOnClickListener(this)
        orderFilterState2Button?.setOnClickListener(this)
        mapViewButton?.setOnClickListener(this)
        multiBaechaButton?.setOnClickListener(this)
        driverCallButton?.setOnClickListener(this)
        driverExitButton?.setOnClickListener(this)
        driverMessageButton?.setOnClickListener(this)
        driverMapViewButton?.setOnClickListener(this)
        findViewById<View>(R.id.btn_driver_close).setOnClickListener(this)

        findViewById<ImageButton>(R.id.btn_map_setting)?.setOnClickListener(this)

        // Map Fab 초기화
        viewMapFab?.setOnClickListener(this)
        driverSearchFab?.setOnClickListener(this)
        zoomInFab?.setOnClickListener(this)
        zoomOutFab?.setOnClickListener(this)
        gridVisibleButton?.setOnClickListener(this)

        // Checkbox 구분
        onlyState2CheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            setOrderListView()

            if (isChecked) {
                orderFilterState2Button?.setBackgroundResource(R.drawable.selector_basic_button_05_sel)
                getAppCore().getAppDoc().mIsDriverControlOrderStateAllView = 0
            } else {
                orderFilterState2Button?.setBackgroundResource(R.drawable.selector_basic_button_05)
                getAppCore().getAppDoc().mIsDriverControlOrderStateAllView = 1
            }
            getAppCore().getDevice()
                .writeDriverControlOrderState2Hide(getAppCore().getAppDoc().mIsDriverControlOrderStateAllView)
        }

        // Every change is pushed to the map fragment and persisted as 1 or 0.
        markerState2CheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            mapFragment.setAddCheckOrderMarkerView(isChecked)

            getAppCore().getAppDoc().mIsDriverControlOrderState2Marker =
                if (isChecked) 1 else 0
            getAppCore().getDevice().writeDriverControlOrderState2Marker(
                getAppCore().getAppDoc().mIsDriverControlOrderState2Marker
            )
        }

        // Acts only when the fragment's current setting differs, so the calls made while binding
        // do not trigger extra reloads.
        markerRestDriverCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mapFragment.isRestDriverView() != isChecked) {
                mapFragment.setAddCheckRestDriverView(isChecked)
                refreshDriverGrid()
                mapFragment.receiveDriverControlList()
            }
        }

        markerWorkOutDriverCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mapFragment.isWorkOutDriverView() != isChecked) {
                mapFragment.setAddCheckWorkOutDriverView(isChecked)
                refreshDriverGrid()
                mapFragment.receiveDriverControlList()
            }
        }

        // When the company or user flag hides state-0 orders, the filter is forced on and its
        // checkbox hidden. Setting AllView to 0 first keeps the assignment below from unchecking
        // it.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.getCompanyConfigFlag() and
                    ObjCompanyDetail.COMPANY_CONFIG_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.value)
            > 0
            ||
            (getAppCore().getAppDoc().mLoginInfoHttp.getCompanyUserExtraFlag() and
                    ObjCompanyUserList.EXTRA_FLAG.COMPANY_USER_APP_HIDE_STATE_0_ORDER.value)
            > 0
        ) {
            getAppCore().getAppDoc().mIsDriverControlOrderStateAllView = 0
            onlyState2CheckBox?.isChecked = true
            onlyState2CheckBox?.visibility = View.GONE
        }
        // Restores both checkboxes from the app document; these assignments can fire the listeners
        // registered above.
        onlyState2CheckBox?.isChecked =
            getAppCore().getAppDoc().mIsDriverControlOrderStateAllView <= 0
        markerState2CheckBox?.isChecked =
            getAppCore().getAppDoc().mIsDriverControlOrderState2Marker > 0

        // The switch cannot stay on without a selected or pending driver, and turning it off drops
        // the pending driver.
        locateTrackSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                if (selectedDriverId <= 0 && pendingDriverId <= 0) {
                    locateTrackSwitch?.isChecked = false
                }
            } else {
                pendingDriverId = 0
            }

        }

        // Handle driver exit button visibility based on authority and option
        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT)
            && getAppCore().getAppAuth()
                .isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)
            && (getAppCore().getAppDoc().mOption and (1 shl 23)) > 0
        ) {
            // The exit button needs both driver authorities and bit 23 of mOption.
            driverExitButton?.visibility = View.VISIBLE
        } else {
            driverExitButton?.visibility = View.GONE
        }
    }

    // recyclerViews 초기화 및 설정
    private fun initRecyclerViews() {
        orderRecyclerView = findViewById(R.id.recycler_order_view)
        orderRecyclerView?.setHasFixedSize(true)

        val emptyView = findViewById<View>(R.id.lay_empty_recycler_view)
        orderRecyclerView?.setEmptyView(emptyView)

        layoutManager = CustomLinearLayoutManager(getAppCore().getAppCurrentActivity())
        orderRecyclerView?.layoutManager = layoutManager

        // The same divider decoration is added to the order list and the driver order list.
        var dividerItemDecoration = DividerItemDecoration(
            getAppCore().getAppCurrentActivity(),
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.shape_divider))
        orderRecyclerView?.addItemDecoration(dividerItemDecoration)

        driverOrderListAdapter = RecycleViewDriverOrderListAdapter(
            getAppCore().getAppCurrentActivity(),
            null
        )

        driverOrderListAdapter?.setOnEntryClickListener { view, viewType, position, isLongClick ->
            onOrderEntryClick(view, viewType, position, isLongClick)
        }

        // 다중 배차 표시
        if ((getAppCore().getAppDoc().mOption and (1 shl 15)) > 0) {
            // The check listener is registered only when bit 15 of mOption is on; showSetupDialog
            // registers it later if the option is switched on there.
            driverOrderListAdapter?.setOnEntryCheckListener { checkItem, viewType, position, isChecked ->
                onOrderCheck(checkItem, viewType, position, isChecked)
            }
        }
        orderRecyclerView?.adapter = driverOrderListAdapter

        driverRecyclerView = findViewById(R.id.recycler_driver_view)
        driverRecyclerView?.setHasFixedSize(true)
        driverRecyclerView?.layoutManager = CustomLinearLayoutManager(getAppCore().getAppCurrentActivity())

        // 기사 오더 리스트 초기화
        driverOrderRecyclerView = findViewById(R.id.recycler_driver_order_view)
        driverOrderRecyclerView?.setHasFixedSize(true)
        driverOrderRecyclerView?.layoutManager = CustomLinearLayoutManager(getAppCore().getAppCurrentActivity())
        driverOrderRecyclerView?.addItemDecoration(dividerItemDecoration)

        driverGridRecyclerView = findViewById(R.id.recycler_driver_grid_view)
        driverGridRecyclerView?.setHasFixedSize(true)
        // The driver grid uses three columns.
        driverGridRecyclerView?.layoutManager = CustomGridLayoutManager(getAppCore().getAppCurrentActivity(), 3)

        driverGridAdapter = RecycleViewDriverMapGridListAdapter(
            getAppCore().getAppCurrentActivity(),
            null
        )

        driverGridAdapter?.setOnEntryClickListener(object :
            RecycleViewDriverMapGridListAdapter.OnEntryClickListener {
            override fun onEntryClick(
                view: View?,
                viewType: Int,
                position: Int
            ) {
                // A click first restores the hidden panel so the map is visible for the action.
                val driverGrid = driverGridAdapter?.getItemAt(position) ?: return

                if (isDriverPanelHidden) {
                    driverFragmentLayout?.visibility = View.VISIBLE
                    isDriverPanelHidden = false
                    mapViewButton?.text = getString(R.string.driver_map_hide)
                }

                when (view?.id) {
                    R.id.lay_map_marker_info -> {
                        // Tapping the info area opens the driver's running-order dialog.
                        showDriverRunList(driverGrid.driver_id)
                    }

                    R.id.view_click -> {
                        // Tapping the already-selected driver clears the marker selection, and
                        // tapping another driver selects it; the map moves to the tapped driver
                        // either way.
                        if (driverGrid.driver_id == selectedDriverId) {
                            mapFragment.gridSelMarkerItem(null)
                        } else {
                            mapFragment.gridSelMarkerItem(driverGrid)
                        }
                        mapFragment.controlMapMove(driverGrid.locate_crypt_x, driverGrid.locate_crypt_y)
                    }
                }
            }
        })
        driverGridRecyclerView?.adapter = driverGridAdapter
    }

    // 기사 운행중 오더 리스트 dialog
    private fun showDriverRunList(driverId: Int) {

        // Builds a one-off dialog listing the driver's running orders, with its own adapter;
        // tapping an order closes the dialog and opens the fragment's order menu.
        val driverListView = LayoutInflater.from(getAppCore().getAppCurrentActivity())
            .inflate(R.layout.layout_recycler_view, null)

        val recyclerView = driverListView.findViewById<RecyclerView>(R.id.recycler_view)

        val layoutManager = CustomLinearLayoutManager(getAppCore().getAppCurrentActivity())
        recyclerView.layoutManager = layoutManager

        val adapter = RecycleViewDriverOrderListAdapter(
            this,
            null
        )

        recyclerView.adapter = adapter

        adapter.setOnEntryClickListener { v, viewType, position, isLongClick ->
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    dialog = null
                }
            }

            adapter.getItemAt(position)?.let { order ->
                mapFragment.showOrderMenu(order)
            }
        }

        val appDoc = getAppCore().getAppDoc() ?: return

        val orders = appDoc.mRecvOrderPool
            .getDriverOrderList(driverId)

        orders?.forEach { order ->
            if (order != null && isRunningOrderOf(order, driverId)) {
                adapter.addItem(order)
            }
        }

        // With no running orders a toast is shown and no dialog is created.
        if (adapter.getItemCount() <= 0) {
            getAppCore().showToast(
                getString(R.string.text_order_not_find)
            )
            return
        }

        val dlgTitle = getString(R.string.text_driver_run_list)

        dialog = getAppCore().getAppCurrentActivity().createMessageBox(
            dlgTitle,
            "",
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    dialog = null
                }

                override fun onCancelClickListener() {
                }

                override fun onCenterClickListener() {
                }
            },
            driverListView
        )

        dialog?.show()
    }

    // 회사 - 리스트 dialog(체크 박스)
    private fun showCompanySelectDialog() {
        // Opens a searchable company checklist; OK replaces the selected-company list with the
        // checked rows and reloads drivers and markers.
        val companyList =
            getAppCore().getAppDoc().mRegCompanyList ?: return

        val dlgTitle =
            getString(R.string.title_activity_user_company_check)

        /* ===== 검색 영역 ===== */
        val searchView = LayoutInflater.from(getAppCore().getAppCurrentActivity())
            .inflate(R.layout.layout_text_search, null)

        val editText = searchView.findViewById<EditText>(R.id.edt_input_text)
        val btnClear = searchView.findViewById<FloatingActionButton>(R.id.btn_text_clear)

        btnClear.setOnClickListener { v ->
            clearEditText(editText, v)
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each keystroke refilters the checklist.
                filterCompanyList(s.toString())
            }
        })

        /* ===== 리스트 영역 ===== */
        val listView = LayoutInflater.from(getAppCore().getAppCurrentActivity())
            .inflate(R.layout.layout_company_check_listview, null)

        val allCompanyText = listView.findViewById<TextView>(R.id.tvw_all_company)
        val recyclerView = listView.findViewById<CustomRecyclerView>(R.id.recycler_view)

        recyclerView.apply {
            setHasFixedSize(true)
            setEmptyView(listView.findViewById<View>(R.id.lay_empty_recycler_view))
            layoutManager = CustomLinearLayoutManager(this@DriverControlMapActivity)
        }

        if (companyCheckListAdapter == null) {
            companyCheckListAdapter = RecycleViewCompanyCheckListAdapter(this, null)
        }

        // If filterCompanyList reports no companies, it has already shown a toast and the dialog
        // is not built.
        if (!filterCompanyList(editText.text.toString())) {
            return
        }

        recyclerView.adapter = companyCheckListAdapter

        allCompanyText.setOnClickListener { v ->
            onCompanyAllClick(v)
        }

        // 다이얼로그 생성
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(
            dlgTitle,
            "",
            getString(R.string.close),
            getString(R.string.ok),
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    dialog = null
                    getAppCore().getAppDoc().clearSelComopanyList()

                    // Only rows currently in the adapter are considered, so companies hidden by
                    // the search text are left out of the new selection.
                    val count = companyCheckListAdapter?.getItemCount() ?: 0
                    var text = ""

                    for (i in 0 until count) {
                        companyCheckListAdapter?.getItemAt(i)?.let { item ->
                            if (item.is_show) {
                                getAppCore().getAppDoc().addSelCompanyList(item)
                                if (!TsUtil.isEmptyString(text)) text += ", "
                                text += item.company_name
                            }
                        }
                    }

                    selCompanyText?.text =
                        if (TsUtil.isEmptyString(text)) getString(R.string.text_all_company) else text

                    // The driver list reloads in every mode, the grid only in grid mode, and
                    // state-2 markers are re-added when their box is checked.
                    mapFragment.receiveDriverControlList()
                    if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
                        refreshDriverGrid()
                    }

                    markerState2CheckBox?.let {
                        if (it.isChecked) mapFragment.setAddCheckOrderMarkerView(true)
                    }
                }

                override fun onCenterClickListener() {}
                override fun onCancelClickListener() {
                    dialog = null
                }
            },
            searchView
        )

        dialog?.show()
        dialog?.takeIf { it.isShowing }?.let {
            it.addView(listView)
            listView.isFocusable = true
            listView.isFocusableInTouchMode = true
        }
    }

    /**
     * Closes the dialog, clears the selected-company list and resets is_show on every registered
     * company, which the null-selection rules read as all companies.
     */
    private fun onCompanyAllClick(v: View?) {
        dialog?.let {
            if (it.isShowing) it.dismiss()
            dialog = null
        }

        getAppCore().getAppDoc().clearSelComopanyList()

        val companyList = getAppCore().getAppDoc().mRegCompanyList
        companyList?.getList()?.forEach { item ->
            item.is_show = false
        }

        selCompanyText?.setText(R.string.text_all_company)

        mapFragment.receiveDriverControlList()
        if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
            refreshDriverGrid()
        }

        markerState2CheckBox?.let { checkBox ->
            if (checkBox.isChecked) {
                mapFragment.setAddCheckOrderMarkerView(true)
            }
        }
    }

    // 검색어 지우기
    private fun clearEditText(
        editText: EditText,
        v: View? = null
    ) {
        // Setting the text fires the TextWatcher, so the list is refiltered with an empty search.
        editText.setText("")
    }

    // ==================== Realtime ====================

    /**
     * Start WatchDog Timer
     */
    private fun startWatchDogTimer() {
        // Cancels any existing timer first, so at most one runs. The task runs at once and then
        // every refreshIntervalMs on the Timer's own thread, so requestDriverList runs off the
        // main thread.
        stopWatchDogTimer()
        if (watchDogTimer == null) {
            watchDogTimer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    if (!isWatchDogRequested || !getAppCore().isRealConnected()) {
                        requestDriverList()
                    }
                }
            }
            watchDogTask = task

            watchDogTimer?.schedule(
                task,
                0L,
                refreshIntervalMs.toLong()
            )
        }
    }

    /**
     * Stop WatchDog Timer
     */
    private fun stopWatchDogTimer() {
        // Cancels the task and the timer and nulls both, so isStartWatchDogTimer reports false
        // afterwards.
        watchDogTask?.let {
            it.cancel()
            watchDogTask = null
        }

        watchDogTimer?.let {
            it.cancel()
            watchDogTimer = null
        }
    }

    // isStartWatchDogTimer
    fun isStartWatchDogTimer(): Boolean {
        return watchDogTimer != null
    }

    /**
     * DriverControl Map Setup Dialog
     */
    private fun showSetupDialog() {
        // Shows the two option switches (bits 15 and 23), the view-type radios and the address
        // radios, each filled from the current state.
        val customDialogView = LayoutInflater.from(this)
            .inflate(R.layout.layout_driver_control_setup_dialog, null)

        val multiBaechaGroup =
            customDialogView.findViewById<Group>(R.id.groupMultiBaecha)

        val driverExitGroup =
            customDialogView.findViewById<Group>(R.id.groupDriverExit)

        val multiBaechaSwitch =
            customDialogView.findViewById<Switch>(R.id.switchMultiBaecha)

        val driverExitSwitch =
            customDialogView.findViewById<Switch>(R.id.switchDriverExit)

        multiBaechaSwitch.isChecked =
            (getAppCore().getAppDoc().mOption and (1 shl 15)) > 0

        driverExitSwitch.isChecked =
            (getAppCore().getAppDoc().mOption and (1 shl 23)) > 0

        // The multi-dispatch group needs ORDER_OBJ_STATE_CHANGE; the exit group needs
        // DRIVER_OBJ_EDIT and ORDER_DRIVER_CONTROL.
        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)) {
            multiBaechaGroup.visibility = View.VISIBLE
        } else {
            multiBaechaGroup.visibility = View.GONE
        }

        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT) &&
            getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)
        ) {
            driverExitGroup.visibility = View.VISIBLE
        } else {
            driverExitGroup.visibility = View.GONE
        }

        /* ===== View Type ===== */
        val rbDriverListType =
            customDialogView.findViewById<RadioButton>(R.id.rbDriverListType)

        val rbDriverGridType =
            customDialogView.findViewById<RadioButton>(R.id.rbDriverGridType)

        if (getAppCore().getAppDoc().mDriverMapViewType == 0) {
            rbDriverListType.isChecked = true
        } else {
            rbDriverGridType.isChecked = true
        }

        /* ===== 주소 표시 ===== */
        val rbArvLocateAddressType =
            customDialogView.findViewById<RadioButton>(R.id.rbArvLocateAddressType)

        val rbShopNameType =
            customDialogView.findViewById<RadioButton>(R.id.rbShopNameType)

        if ((getAppCore().getAppDoc().mOption and (1 shl 19)) > 0) {
            rbShopNameType.isChecked = true
        } else {
            rbArvLocateAddressType.isChecked = true
        }

        val dialog = createMessageBox(
            getString(R.string.text_driver_control_setup),
            "",
            getString(R.string.close),
            getString(R.string.ok),
            object : CustomDialogListener {

                // Each option is written to mOption and the device only when it differs from the
                // switch. Example: bit 15 set gives 32768, and a switched-off switch gives 0, so
                // the bit is cleared with inv() and persisted.
                override fun onOkClickListener() {

                    val appDoc = getAppCore().getAppDoc()

                    // Multi Baecha option
                    if (appDoc.mOption and (1 shl 15) !=
                        if (multiBaechaSwitch.isChecked) 1 shl 15 else 0
                    ) {

                        appDoc.mOption = if (multiBaechaSwitch.isChecked) {
                            // flag 켬
                            appDoc.mOption or (1 shl 15)
                        } else {
                            // flag 끔 (복수배차 해제)
                            appDoc.mOption and (1 shl 15).inv()
                        }

                        getAppCore().getDevice().let { it.writeOption(appDoc.mOption) }
                        // After a change the check listener is registered again and every row is
                        // rebound.
                        driverOrderListAdapter?.let {
                            it.setOnEntryCheckListener { checkItem, viewType, position, isChecked ->
                                onOrderCheck(checkItem, viewType, position, isChecked)
                            }
                            it.notifyDataSetChanged()
                        }
                    }

                    // Driver Exit option
                    if (appDoc.mOption and (1 shl 23) !=
                        if (driverExitSwitch.isChecked) 1 shl 23 else 0
                    ) {
                        appDoc.mOption = if (driverExitSwitch.isChecked) {
                            // flag 켬
                            appDoc.mOption or (1 shl 23)
                        } else {
                            // flag 끔
                            appDoc.mOption and (1 shl 23).inv()
                        }

                        getAppCore().getDevice().let { it.writeOption(appDoc.mOption) }
                    }

                    // Driver View Type
                    setMapViewType(if (rbDriverListType.isChecked) 0 else 1)

                    // Address Type
                    if (!rbShopNameType.isChecked) {
                        // The address choice is written to bit 19 and persisted on every OK, then
                        // the order rows are rebound so their labels follow it.
                        appDoc.mOption = appDoc.mOption and (1 shl 19).inv()
                        getAppCore().getDevice().let { it.writeOption(appDoc.mOption) }

                        driverOrderListAdapter?.let {
                            it.setOnEntryCheckListener { checkItem, viewType, position, isChecked ->
                                onOrderCheck(checkItem, viewType, position, isChecked)
                            }
                            it.notifyDataSetChanged()
                        }
                    } else {
                        appDoc.mOption = appDoc.mOption or (1 shl 19)
                        getAppCore().getDevice().let { it.writeOption(appDoc.mOption) }

                        driverOrderListAdapter?.let {
                            it.setOnEntryCheckListener { checkItem, viewType, position, isChecked ->
                                onOrderCheck(checkItem, viewType, position, isChecked)
                            }
                            it.notifyDataSetChanged()
                        }
                    }
                }

                override fun onCenterClickListener() {
                }

                override fun onCancelClickListener() {
                }
            },
            customDialogView
        )

        dialog?.show()
    }

    /**
     * Opens an input dialog whose text becomes the driver search text through onAddressSearch.
     */
    private fun showAddressSearchDialog() {
        val customDialogView =
            LayoutInflater.from(getAppCore().getAppCurrentActivity())
                .inflate(R.layout.layout_input_text_search, null)

        val editTextEditView =
            customDialogView.findViewById<EditText>(R.id.edt_input_address)
        editTextEditView.hint =
            getString(R.string.text_driver_search_hint)

        val btnSearchAddress =
            customDialogView.findViewById<Button>(R.id.btn_address_search)
        btnSearchAddress.setOnClickListener { v ->
            onAddressSearch(v, editTextEditView)
        }

        dialog = getAppCore().getAppCurrentActivity().createMessageBox(
            getString(R.string.message_driver_object_02),
            "",
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    dialog = null
                }

                override fun onCenterClickListener() {
                    dialog = null
                }

                override fun onCancelClickListener() {
                    dialog = null
                }
            },
            customDialogView
        )

        dialog?.show()
    }

    private fun onAddressSearch(
        v: View,
        editTextEditView: EditText
    ) {
        // Stores the entered text as the driver search, swaps the FAB icon to close, and reloads
        // the driver list and, in grid mode, the grid.
        dialog?.let {
            it.dismiss()
            dialog = null
        }

        driverSearchText = editTextEditView.text.toString()
        mapFragment.setDriverSearch(driverSearchText)
        driverSearchFab?.setImageResource(R.drawable.ic_icon_close)

        mapFragment.receiveDriverControlList()
        if (1 == getAppCore().getAppDoc().mDriverMapViewType) {
            refreshDriverGrid()
        }
    }

    /**
     * Rebuilds the order list from mRecvOrderPool with shouldShowOrder and sorts it by
     * orderTimeComparator. It does nothing before the adapter exists or without ORDER_OBJ_LIST.
     */
    override fun setOrderListView() {
        if (driverOrderListAdapter == null) return
        val appDoc = getAppCore().getAppDoc() ?: return
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) return

        val orderPool: ContainerOrderPool? = appDoc.mRecvOrderPool
        if (orderPool != null) {
            driverOrderListAdapter?.clearItem()

            // Iterates over a copy of the pool list, so changes to the pool during the loop do not
            // disturb it.
            for (order in ArrayList(orderPool.getList())) {
                if (order != null && shouldShowOrder(order)) {
                    driverOrderListAdapter?.addItem(order)
                }
            }
        }

        driverOrderListAdapter?.sort(orderTimeComparator)
        driverOrderListAdapter?.notifyDataSetChanged()
    }

    /**
     * Stops the fragment before starting the map activity chosen by mMapType, passing 0 under
     * key_map_type.
     */
    private fun openMapActivity() {
        mapFragment.onStopActivity()

        val intent = Intent(
            this,
            TsUtil.getMapClass(getAppCore().getAppDoc().mMapType)
        )
        intent.putExtra(getString(R.string.key_map_type), 0)
        startActivityWithFadeInOut(intent)
    }
}
