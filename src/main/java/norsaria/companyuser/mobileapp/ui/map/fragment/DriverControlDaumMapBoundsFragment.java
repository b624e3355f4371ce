/*
 * Shows the company's drivers and their orders on a MapView and keeps two host-owned recycler
 * lists in step with the map: one of drivers, one of the selected driver's orders. Events arrive
 * through onRecvControllerEvent as real-time socket packets, sync packets and HTTP results.
 * Handlers fill four ConcurrentHashMaps of driver, shop, customer and route items and set their
 * show and update flags. redrawMapOverlays then turns those flags into POI items and polylines and
 * posts adapter refreshes to the UI thread. Many entry points called on the main thread move their
 * work to a new background thread. Selecting a driver hides the other drivers and lists that
 * driver's running orders, and the map is torn down on stop or destroy and rebuilt on a later
 * resume when flagged.
 */
package norsaria.companyuser.mobileapp.ui.map.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPolyline;
import net.daum.mf.map.api.MapView;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.custom.CustomRecyclerView;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.event.IFragmentMapEvent;
import norsaria.companyuser.mobileapp.manager.ContainerOrderPool;
import norsaria.companyuser.mobileapp.model.LoginInfo;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjMapMakerDaumList;
import norsaria.companyuser.mobileapp.object.ObjOrderStateChange;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.companyuser.mobileapp.protocol_real.ProtocolRealCompanyUserApp;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.service.LocationService;
import norsaria.companyuser.mobileapp.socket.SyncPacket;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewDaumMapMarkerListAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewDriverOrderListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseMapFragment;
import norsaria.companyuser.mobileapp.ui.dialog.ShowOrderMenuDialog;
import norsaria.companyuser.mobileapp.ui.map.DriverControlMapActivity;

public class DriverControlDaumMapBoundsFragment extends BaseMapFragment implements MapView.MapViewEventListener, MapView.POIItemEventListener {

    /**
     * Tag stored as each POI item's user object so that map taps can be routed. Type 0 is a driver
     * marker whose id is the driver id. Type 1 is an order that passed isAcceptOrder when its
     * markers were built, and -1 is any other order; for both order types, id is the order id.
     */
    public class daumMarkerObject {
        int type = 0;
        int driverId = 0;
        long id = 0;
    }
    private ViewGroup mapContainer = null;
    private MapView mapView = null;
    private TextView waitMessageView = null;
    /**
     * Last GPS reading taken by onMyLocationClick; its crypt_x and crypt_y are the coordinates
     * used to move the map.
     */
    private LocationService.GpsItem gpsItem = new LocationService.GpsItem();
    private boolean locationFollowing = false;

    /**
     * markerLock guards changes to mapMarkerAdapter's rows; orderLock guards orderAdapter's rows
     * and the use of selectedOrder. applyOrderUpdate takes orderLock while holding markerLock, so
     * code that needs both should take them in that order.
     */
    private final Object markerLock = new Object();
    private final Object orderLock = new Object();
    /**
     * The driver chosen on the map or in the list, or null when all drivers are shown. While it is
     * set, createDriverMarker builds only this driver's marker and redrawMapOverlays places only
     * its POI.
     */
    private ObjMapMakerDaumList.markerItem selectedDriver = null;
    /**
     * Order awaiting a state change. clickOrderListView sets it, the confirm dialog reads it, and
     * handleOrderStateChangeResult clears it.
     */
    private Order selectedOrder = null;
    /**
     * Turns true once redrawMapOverlays has centred the map for the first time; loadDriverControls
     * resets it so the map recentres on a target driver.
     */
    private boolean initialCentered = false;

    private RecycleViewDaumMapMarkerListAdapter mapMarkerAdapter;
    private CustomRecyclerView driverRecycler;
    private RecycleViewDriverOrderListAdapter orderAdapter;
    private CustomRecyclerView orderRecycler;

    /**
     * Driver marker items keyed by driver id. Entries are reused across updates, so the adapter
     * rows and the map work on the same objects.
     */
    private ConcurrentHashMap<Integer, ObjMapMakerDaumList.markerItem> driverMarkers = new ConcurrentHashMap<>();
    /**
     * Shop, customer and route items are all keyed by order id, with at most one of each per
     * order.
     */
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.markerItem> shopMarkers = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.markerItem> customerMarkers = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.polyItem> routeLines = new ConcurrentHashMap<>();

    private CustomDialog dialog = null;
    private IFragmentMapEvent mapEventListener = null;
    private ShowOrderMenuDialog orderMenuDialog = new ShowOrderMenuDialog();

    /**
     * Substring filter applied by isSearchDriver; an empty string matches every driver.
     */
    private String searchText = "";
    /**
     * Checked and set under synchronized(this) while loadDriverControls runs, so a concurrent
     * second call returns at once instead of rebuilding the markers twice.
     */
    private volatile boolean loadingDrivers = false;
    /**
     * Blocks re-entry into setSelectedDriver while a selection is still being applied.
     */
    private boolean selectingDriver = false;
    /**
     * Initial map centre, with x as longitude and y as latitude. The checks treat values of 0 or
     * less as not yet known.
     */
    private double centerX = 0;
    private double centerY = 0;
    /**
     * Set on the first onResume, before drivers load. isInsideVisibleBounds returns false until
     * then, so no driver POI is placed earlier.
     */
    private boolean mapReady = false;
    /**
     * True while redrawMapOverlays runs; a call arriving meanwhile returns without drawing.
     */
    private volatile boolean updatingMap = false;
    /**
     * Driver id from the fragment arguments to select at start, where 0 means none.
     * setSelectedDriver resets it to 0 when it reports the selection to the host.
     */
    private int targetDriverId = 0;
    private boolean refreshPending = false;
    /**
     * Set by onRestartActivity when the map had been torn down, so that onResume rebuilds it.
     */
    private boolean mapNeedsRestore = false;

    // initializer methods
    private void initMapView() {
        // Creates the MapView inside the layout's container and registers this fragment for map
        // and POI events. With no target driver it centres on the login location when both
        // coordinates are positive. With a target driver, centring waits for loadDriverControls.
        // This needs targetDriverId to be read from the arguments first.
        if (mapContainer != null) {
            mapView = new MapView(getAppCore().getAppCurrentActivity());
            mapContainer.addView(mapView);
            mapView.setMapViewEventListener(this);
            mapView.setPOIItemEventListener(this);
            mapView.setMapType(MapView.MapType.Standard);

            if (targetDriverId <= 0) {
                LoginInfo loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;
                if (loginInfo != null && 0.0 < loginInfo.getLocateX() && 0.0 < loginInfo.getLocateY()) {
                    centerX = loginInfo.getLocateX();
                    centerY = loginInfo.getLocateY();
                    controlMapMove(centerX, centerY);
                }
            }
        }
    }

    private void initListAdapters() {
        // Both recyclers belong to the host activity, so this cast needs DriverControlMapActivity
        // as the host. A null recycler simply skips that adapter.
        driverRecycler = ((DriverControlMapActivity) getActivity()).getRecyclerDriverView();
        if (driverRecycler != null) {
            mapMarkerAdapter = new RecycleViewDaumMapMarkerListAdapter(getAppCore().getAppCurrentActivity(), null);
            mapMarkerAdapter.setOnEntryClickListener(new RecycleViewDaumMapMarkerListAdapter.OnEntryClickListener() {
                @Override
                public void onEntryClick(View v, int viewType, int dataPosition) {
                    // Tapping a driver row moves the map to the row's position. When driverMarkers
                    // holds an item for that id, the tap also selects that driver.
                    ObjMapMakerDaumList.markerItem item = mapMarkerAdapter.getItemAt(dataPosition);
                    if (item == null) return;
                    if (mapView == null) return;

                    controlMapMove(item.locate_x, item.locate_y);
                    if (0 < item.marker_id && driverMarkers != null) {
                        ObjMapMakerDaumList.markerItem driverItem = driverMarkers.get(item.marker_id);
                        if (driverItem != null)
                            selectDriverMarker(driverItem);
                    }
                }
            });
            driverRecycler.setAdapter(mapMarkerAdapter);
        }

        orderRecycler = ((DriverControlMapActivity) getActivity()).getRecyclerDriverOrderView();
        if (orderRecycler != null) {
            orderAdapter = new RecycleViewDriverOrderListAdapter(getAppCore().getAppCurrentActivity(), null);
            orderAdapter.setOnEntryClickListener(new RecycleViewDriverOrderListAdapter.OnEntryClickListener() {
                @Override
                public void onEntryClick(View v, int viewType, int dataPosition, boolean isLongClick) {
                    Order order = orderAdapter.getItemAt(dataPosition);
                    if (order == null) return;

                    // Only taps on the row layout open the order menu; taps on other child views
                    // of the row do nothing here.
                    switch (v.getId()) {
                        case R.id.lay_order_item:
                            orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, dialog, 0, "", true);
                            break;
                    }
                }
            });
            orderRecycler.setAdapter(orderAdapter);
        }

        // The host's order list view is only enabled when the user holds both the order list and
        // the state change authority.
        if (mapEventListener != null && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST) && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE))
            mapEventListener.setOrderListView();
    }

    private void bindViews(View view) {
        waitMessageView = view.findViewById(R.id.tvw_wait_message);

        mapContainer = view.findViewById(R.id.map_view);
        initMapView();
    }

    // order marker management
    private boolean releaseOrderMarker(Order order) {
        // Hides the shop, customer and route overlays of one order, but only when the shop
        // marker's tag has type -1, meaning the order was not accepted when its markers were
        // built. Returns true when there was nothing to hide or the overlays were hidden, and
        // false when the tag has another type. Example: an order built while accepted carries tag
        // type 1, so this returns false and leaves its overlays alone. The tag is read from
        // markerItem.marker, which exists only after a redraw has placed the POI.
        if (!shopMarkers.containsKey(order.getOrderId()))
            return true;

        ObjMapMakerDaumList.markerItem markerItem =  shopMarkers.get(order.getOrderId());
        if (markerItem == null) return true;

        if (markerItem.marker == null) return true;
        if (markerItem.marker.getUserObject() == null) return true;

        daumMarkerObject object = (daumMarkerObject) markerItem.marker.getUserObject();
        if (object == null) return false;
        if (object.type != -1) return false;

        markerItem.setShowUpdate(false);

        // 손님위치
        if (customerMarkers != null && customerMarkers.containsKey(order.getOrderId())) {
            ObjMapMakerDaumList.markerItem customerItem = customerMarkers.get(order.getOrderId());
            if (customerItem != null && customerItem.marker != null)
                customerItem.setShowUpdate(false);
        }

        // 두개의 좌표 라인 포인트 객체
        if (routeLines != null && routeLines.containsKey(order.getOrderId())) {
            ObjMapMakerDaumList.polyItem polyItem = routeLines.get(order.getOrderId());
            if (polyItem != null && polyItem.path != null)
                polyItem.setShowUpdate(false);
        }

        return true;
    }

    /**
     * Orders by state code in ascending order. Example: codes 4 and 5 compare as -1, so the state
     * 4 order is listed first.
     */
    private static final Comparator<Order> stateComparator =
            new Comparator<Order>() {
                @Override
                public int compare(Order o1, Order o2) {
                    if (o1.getStateCd() == o2.getStateCd()) {
                        return 0;
                    } else if (o1.getStateCd() > o2.getStateCd()) {
                        return 1;
                    }
                    return -1;
                }
            };

    /**
     * Decides whether a driver point should be drawn. Returns false before the map exists or
     * before onResume marks it ready, and true when no bounds are available. The visible box is
     * applied only once more than 500 driver markers exist; below that every point counts as
     * inside. Example with 501 markers and bounds of latitude 37.4 to 37.6 and longitude 126.9 to
     * 127.1: the point (x 127.0, y 37.5) is drawn, but a point on an edge is not, because the
     * tests are strict.
     */
    private boolean isInsideVisibleBounds(double x, double y) {
        if (mapView == null) return false;
        if (!mapReady) return false;

        if (mapView.getMapPointBounds() == null) return true;

        if (driverMarkers != null && 500 < driverMarkers.size()) {
            double bottom = mapView.getMapPointBounds().bottomLeft.getMapPointGeoCoord().latitude;
            double left = mapView.getMapPointBounds().bottomLeft.getMapPointGeoCoord().longitude;
            double top = mapView.getMapPointBounds().topRight.getMapPointGeoCoord().latitude;
            double right = mapView.getMapPointBounds().topRight.getMapPointGeoCoord().longitude;

            return y > bottom && y < top && x > left && x < right;
        }

        return true;
    }

    /**
     * Matches a driver against the companies selected in the app document. A null selection list
     * accepts every driver, while an empty list accepts none. With option bit 0x800 set, the
     * driver counts when isMyDriver accepts the company id; otherwise only an exact company_id
     * match counts. Example: with mOption 0x800 and selected company 10, a driver with company_id
     * 12 is accepted if isMyDriver(10) is true.
     */
    private boolean isDriverInSelectedCompany(ObjDriverControl driverItem) {
        if (driverItem == null) return false;

        if (getAppCore().getAppDoc().getSelCompanyList() == null) return true;

        for (ObjRegCompanyList.Item company : getAppCore().getAppDoc().getSelCompanyList()) {
            boolean isSubFlag = ((getAppCore().getAppDoc().mOption & 0x800) > 0);
            int companyId = company.company_id;
            if (isSubFlag) {
                if (driverItem.isMyDriver(companyId)) return true;
            } else {
                if (companyId == driverItem.company_id) return true;
            }
        }

        return false;
    }

    /**
     * Same company test for a marker item, but items with is_login of 0 or less are rejected
     * first. In the 0x800 mode it compares the item's company, parent and level 0 to 4 ids against
     * each selected company.
     */
    private boolean isMarkerInSelectedCompany(ObjMapMakerDaumList.markerItem markerItem) {
        if (markerItem == null) return false;
        if (markerItem.is_login <= 0) return false;

        if (getAppCore().getAppDoc().getSelCompanyList() == null) return true;

        for (ObjRegCompanyList.Item company : getAppCore().getAppDoc().getSelCompanyList()) {
            boolean isSubFlag = ((getAppCore().getAppDoc().mOption & 0x800) > 0);
            int companyId = company.company_id;
            if (isSubFlag) {
                boolean isMyOrder = (markerItem.company_id == companyId || markerItem.company_parent_id == companyId ||
                        markerItem.company_level_0_id == companyId ||
                        markerItem.company_level_1_id == companyId ||
                        markerItem.company_level_2_id == companyId ||
                        markerItem.company_level_3_id == companyId ||
                        markerItem.company_level_4_id == companyId);
                if (isMyOrder) return true;
            } else {
                if (company.company_id == markerItem.company_id) return true;
            }
        }
        return false;
    }

    /**
     * True only for a running order assigned to the selected driver; with no driver selected,
     * nothing matches.
     */
    private boolean isOrderOfSelectedDriver(Order order) {
        if (selectedDriver == null) return false;
        if (selectedDriver.marker_id != order.getDriverId()) return false;
        return order.isRunningOrder();
    }

    /**
     * Filter for placing an order on the map: the order-marker view must be on and the order must
     * be accepted. With option bit 0x2000000 set, orders carrying the self-control-call extra flag
     * are left out. Ownership is then checked against each selected company, using isMyOrder when
     * bit 0x200 is set and isOnlyMyOrder otherwise. With no selection list it checks the login
     * company together with the document's order company list. Bit 0x100000 is passed on as the
     * order company list switch.
     */
    private boolean isOrderVisibleOnMap(Order order) {
        if (!isMarkerOrderView()) return false;
        if (!order.isAcceptOrder()) return false;

        // 배차일때 셀프배차콜 불필요시
        if ((order.getExtraFlag() & Order.EXTRA_FLAG.EXTRA_INFO_FLAG_SELF_CONTROL_CALL.getValue()) > 0 && (0x2000000 & getAppCore().getAppDoc().mOption) > 0)
            return false;

        int loginCompanyId = getAppCore().getAppDoc().getLoginCompanyId();
        boolean isUseOrderCompanyList = (getAppCore().getAppDoc().mOption & 0x100000) > 0;

        boolean isMyOrder = false;
        if (getAppCore().getAppDoc().getSelCompanyList() != null) {
            for (ObjRegCompanyList.Item regCompanyListItem : getAppCore().getAppDoc().getSelCompanyList()) {
                int companyId = regCompanyListItem.company_id;
                if ((getAppCore().getAppDoc().mOption & 0x200) > 0) {
                    if (order.isMyOrder(companyId, loginCompanyId, null, isUseOrderCompanyList)) {
                        isMyOrder = true;
                        break;
                    }
                } else {
                    if (order.isOnlyMyOrder(companyId, loginCompanyId, null, isUseOrderCompanyList)) {
                        isMyOrder = true;
                        break;
                    }
                }
            }
        } else
            isMyOrder = order.isMyOrder(loginCompanyId, loginCompanyId, getAppCore().getAppDoc().mOrderCompanyList, isUseOrderCompanyList);

        return isMyOrder;
    }

    // location actions
    private void onMyLocationClick() {
        // Moves the map to the device's current position when both coordinates are positive. Each
        // press flips locationFollowing, even without a usable position. A null reading changes
        // nothing.
        LocationService.GpsItem item = getAppCore().getLocationService().getGpsItem();
        if (item == null) return;

        gpsItem = item;

        double locateX = gpsItem.crypt_x;
        double locateY = gpsItem.crypt_y;

        if (0.0 < locateX && 0.0 < locateY)
            controlMapMove(locateX, locateY);
        locationFollowing = !locationFollowing;
    }

    // controller dispatch
    private void handleRealPacket(Object eventObj) {
        // Handles real-time socket packets by head command. Commands 1132, 1133 and 1134 carry
        // driver positions; each one becomes an ObjDriverControl passed to updateDriverMarker.
        // 1134 also skips points with a non-positive coordinate and refreshes the driver list.
        // 1112 carries a driver id that is hidden through removeDriverControlItem, and any other
        // command is ignored.
        if (eventObj == null) return;

        PK_BASE_REAL pk_real = (PK_BASE_REAL) eventObj;
        switch(pk_real.getHeadCmd()) {
            case 1132: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT pk_driver_locate = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT) pk_real;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem locateItem : pk_driver_locate.m_locate_list) {
                    ObjDriverControl driverControl = new ObjDriverControl();
                    driverControl.setLocatePacketData(locateItem);
                    updateDriverMarker(driverControl);
                }

                // The overlay redraw runs only when this handler is called off the main thread; on
                // the main thread the method returns before redrawing.
                if (Looper.myLooper() == Looper.getMainLooper()) return;
                redrawMapOverlays();
            } break;
            case 1133: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT pk_driver_locate = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) pk_real;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem locateItem : pk_driver_locate.m_locate_list) {
                    ObjDriverControl driverControl = new ObjDriverControl();
                    driverControl.setLocatePacketData(locateItem);
                    updateDriverMarker(driverControl);
                }

                if (Looper.myLooper() == Looper.getMainLooper()) return;
                redrawMapOverlays();
            } break;
            case 1134: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE pk_driver_locate = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) pk_real;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem locateItem : pk_driver_locate.m_locate_list) {
                    if (0.0 < locateItem.m_locate_x && 0.0 < locateItem.m_locate_y) {
                        ObjDriverControl driverControl = new ObjDriverControl();
                        driverControl.setLocatePacketData(locateItem);
                        updateDriverMarker(driverControl);
                    }
                }

                // On the main thread the list is sorted and refreshed at once. Elsewhere it is
                // only flagged, and redrawMapOverlays later posts notifyDataSetChanged to the UI
                // thread.
                if (mapMarkerAdapter != null) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        mapMarkerAdapter.sort();
                        mapMarkerAdapter.notifyDataSetChanged();
                    } else {
                        mapMarkerAdapter.setDataChange(true, true);
                    }
                }

                if (Looper.myLooper() == Looper.getMainLooper()) return;
                redrawMapOverlays();
            } break;
            case 1112: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT pk_driver_logout = (ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT) pk_real;
                removeDriverControlItem(pk_driver_logout.m_driver_id);
            } break;
        }
    }

    /**
     * Sync packets 1201 and 1203 each carry one order id, which is refreshed through
     * addOrderToList. Packet 7001 asks for an overlay redraw, and other commands are ignored.
     */
    private void handleSyncPacket(Object eventObj) {
        if (eventObj == null) return;

        SyncPacket.Base baseSyncPacket = (SyncPacket.Base) eventObj;
        switch (baseSyncPacket.getCommend()) {
            case 1201: {
                SyncPacket.OrderResponse response = (SyncPacket.OrderResponse) baseSyncPacket;
                addOrderToList(response.getOrderId());
            } break;
            case 1203: {
                SyncPacket.OrderStateChange change = (SyncPacket.OrderStateChange) baseSyncPacket;
                addOrderToList(change.getOrderId());
            } break;
            case 7001: {
                scheduleMapRedraw();
            } break;
        }
    }

    /**
     * HTTP results are routed by procedure name. A state change result is handled first, then a
     * refreshed driver list is reloaded, and a new order list rebuilds order markers using the
     * current order-marker view setting.
     */
    private void handleHttpResponse(Object eventObj) {
        if (eventObj == null) return;

        ProtocolHttpRest.HTTP httpProc = ((ProtocolHttpRest) eventObj).getProcName();
        switch (httpProc) {
            case ORDER_STATE_CHANGE:
                handleOrderStateChangeResult();
                break;
            case DRIVER_CONTROL_LIST:
                receiveDriverControlList();
                break;
            case ORDER_LIST:
                setAddCheckOrderMarkerView(isMarkerOrderView());
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the reply to sendOrderStateChangeRequest arrives. It clears the wait state and
     * shows any returned message. When ret_cd is positive it updates the order pool and moves the
     * order into or out of the selected driver's list. If that list becomes empty it is hidden,
     * and it is shown when it holds exactly one order. selectedOrder and the stored result are
     * cleared whether the change succeeded or not.
     */
    private void handleOrderStateChangeResult() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (getAppCore().getAppDoc().mOrderStateChange != null) {
            ObjOrderStateChange objOrderStateChange = getAppCore().getAppDoc().mOrderStateChange;
            if (!TsUtil.isEmptyString(objOrderStateChange.ret_msg))
                getAppCore().getAppCurrentActivity().showMessageBox(objOrderStateChange.ret_msg);

            if (objOrderStateChange.ret_cd > 0) {
                synchronized (orderLock) {
                    // If the user did not pick the order here, it is looked up in the pool by the
                    // order id from the result.
                    if (selectedOrder == null) selectedOrder = getAppCore().getAppDoc().mRecvOrderPool.get(objOrderStateChange.order_id);
                    if (selectedOrder != null) {
                        // pool 업데이트
                        boolean isUseOrderCompanyList = (getAppCore().getAppDoc().mOption & 0x100000) > 0;
                        getAppCore().getAppDoc().mRecvOrderPool.changeState(selectedOrder.getOrderId(), objOrderStateChange.new_state_cd, objOrderStateChange.new_driver_id, true, getAppCore().getAppDoc().getLoginCompanyId(), getAppCore().getAppDoc().mOrderCompanyList, isUseOrderCompanyList);

                        // 운행중일 경우 요청주문리스트에
                        // 종료일 경우 요청주문리스트에서 삭제
                        if (isOrderOfSelectedDriver(selectedOrder))
                            orderAdapter.addItem(selectedOrder);
                        else
                            orderAdapter.delItem(selectedOrder.getOrderId());

                        if (selectedDriver != null && (selectedOrder.getDriverId() == selectedDriver.marker_id || selectedOrder.getOldDriverId() == selectedDriver.marker_id)) {
                            int runningCount = orderAdapter.getItemCount();
                            if (runningCount <= 0) {
                                if (mapEventListener != null) mapEventListener.visibleDriverRunnigList(false, true);
                            } else if (1 == runningCount) {
                                if (mapEventListener != null) mapEventListener.visibleDriverRunnigList(true, true);
                            }
                        }
                    }
                }
            }
        }
        // Cleared outside orderLock, and also when the result was null or failed, so the next
        // click starts with no order selected.
        selectedOrder = null;
        getAppCore().getAppDoc().mOrderStateChange = null;
    }

    // update the list row and marker of a driver from a location packet
    private void updateDriverMarker(ObjDriverControl driverControl) {
        // Applies one driver location to the driver's list row and marker. The pool entry is used
        // rather than the packet copy, so drivers absent from mRecvDriverUserPool are ignored.
        // Until a centre is known, a logged-in driver fixes it: the login location is used when
        // either of its coordinates is positive, otherwise the driver's own position. Example:
        // login (0, 0) and a driver at (127.0, 37.5) give centerX 127.0 and centerY 37.5.
        if (getAppCore() == null) return;
        if (getAppCore().getAppDoc() == null) return;

        ObjDriverControl driverItem = getAppCore().getAppDoc().mRecvDriverUserPool.get(driverControl.driver_id);
        if (driverItem == null) return;

        if (1 == driverItem.is_login && 0.0 >= centerX && 0.0 >= centerY && !initialCentered) {
            double locateX = getAppCore().getAppDoc().mLoginInfoHttp.getLocateX();
            double locateY = getAppCore().getAppDoc().mLoginInfoHttp.getLocateY();
            if (0.0 >= locateX && 0.0 >= locateY) {
                centerX = driverItem.locate_crypt_x;
                centerY = driverItem.locate_crypt_y;
            } else {
                centerX = locateX;
                centerY = locateY;
            }
        }

        if (isDriverInSelectedCompany(driverItem)) {
            ObjMapMakerDaumList.markerItem markerItem = createDriverMarker(driverItem);
            if (markerItem != null) {
                synchronized (markerLock) {
                    if (mapMarkerAdapter != null) {
                        // The row counts are the driver's STATE_4 and STATE_5 orders in the pool.
                        // The row is added when the marker passes the company test and removed by
                        // driver id otherwise.
                        markerItem.setCount(getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(markerItem.marker_id, Order.ORDER_STATE.STATE_4.ordinal()), getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(markerItem.marker_id, Order.ORDER_STATE.STATE_5.ordinal()));
                        if (isMarkerInSelectedCompany(markerItem))
                            mapMarkerAdapter.addItem(markerItem);
                        else
                            mapMarkerAdapter.delItem(markerItem.marker_id);
                    }
                }
            }
        }
    }

    // driver marker creation
    private ObjMapMakerDaumList.markerItem createDriverMarker(ObjDriverControl driverItem) {
        // Builds or refreshes a driver's marker item, or returns null when it should not be shown.
        // That happens when another driver is selected, the search text does not match, or the
        // rest view (flag bit 2) or closed view (bit 4) is off for a flagged driver. It also
        // happens when the driver is logged out or lacks positive coordinates. While a driver is
        // selected, that driver passes the login test regardless of is_login. The pool's running
        // and done counts are stored on the driver object first.
        if (driverItem == null) return null;
        if (mapView == null) return null;

        if (selectedDriver != null && selectedDriver.marker_id != driverItem.driver_id) return null;
        if (!isSearchDriver(driverItem)) return null;

        driverItem.running_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverRunningOrderCount(driverItem.driver_id);
        driverItem.done_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverDoneOrderCount(driverItem.driver_id);

        // The label suffix shows the running order count in a coloured span, which Html.fromHtml
        // renders into the marker bitmap.
        String driverNameSpeedMessage = "/<font color='#F7EA6E'>" + "진:" + driverItem.running_count + "</font>";
        String driverName = String.format("%s ", driverItem.driver_name);
        double locateX = driverItem.locate_crypt_x;
        double locateY = driverItem.locate_crypt_y;
        int resId = R.drawable.ic_maker_driver;
        ObjMapMakerDaumList.MARKER_TYPE markerType = ObjMapMakerDaumList.MARKER_TYPE.DIFFDRIVER;

        // The prefixes stack in the order of these checks. Example: a driver named A from another
        // company, with locate_flag 6 (bits 2 and 4) and both views on, is labelled (마감)(휴식)타)A
        // followed by a space.
        if (!driverItem.isMyDriver(getAppCore().getAppDoc().getLoginCompanyId())) {
            resId = R.drawable.ic_maker_driver_tasa;
            driverName = "타)" + driverName;
        }

        if ((driverItem.locate_flag & 2) > 0) {
            if (!isRestDriverView()) return null;
            driverName = "(휴식)" + driverName;
        }

        if ((driverItem.locate_flag & 4) > 0) {
            if (!isWorkOutDriverView()) return null;
            driverName = "(마감)" + driverName;
        }

        boolean isLogin = (selectedDriver != null) ? (selectedDriver.marker_id == driverItem.driver_id) : (1 == driverItem.is_login && 0.0 < locateX && 0.0 < locateY);
        if (!isLogin) return null;

        return buildDriverMarkerItem(driverItem, driverName, driverNameSpeedMessage, resId, locateX, locateY, markerType);
    }

    /**
     * Renders the marker view to a bitmap and stores it on the driver's entry in driverMarkers,
     * creating the entry on first use. It also stores the position, the company ids and a type 0
     * tag. The balloon background is the rest style for flag bit 2; otherwise it is the normal
     * style when there are running orders and the zero-count style when there are none. A
     * non-positive coordinate returns null before any drawing. The item is flagged for showing
     * only when it passes isMarkerInSelectedCompany; otherwise its earlier flags are kept.
     */
    private ObjMapMakerDaumList.markerItem buildDriverMarkerItem(ObjDriverControl driverItem, String marker_name, String msg, int resId, double locate_x, double locate_y, ObjMapMakerDaumList.MARKER_TYPE marker_type) {
        if (driverItem == null) return null;
        if (0.0 >= locate_x || 0.0 >= locate_y) return null;
        if (driverMarkers == null) return null;

        View marker = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
        ImageView imageView = marker.findViewById(R.id.ivw_marker);
        TextView textView = marker.findViewById(R.id.tvw_marker);

        int resBackgroundId;

        if ((driverItem.locate_flag & 2) > 0) {
            resBackgroundId = R.drawable.shape_marker_balloon_rest;
        } else {
            if (driverItem.running_count > 0)
                resBackgroundId = R.drawable.shape_marker_balloon;
            else
                resBackgroundId = R.drawable.shape_marker_balloon_count_0;
        }

        textView.setBackgroundResource(resBackgroundId);
        textView.setText(Html.fromHtml(marker_name + msg));
        imageView.setImageResource(resId);

        Bitmap bitmap = createBitmapFromView(marker);
        ObjMapMakerDaumList.markerItem markerItem = driverMarkers.get(driverItem.driver_id);
        if (markerItem == null) {
            markerItem =  new ObjMapMakerDaumList.markerItem();
            driverMarkers.put(driverItem.driver_id, markerItem);
        }

        if (markerItem != null) {
            daumMarkerObject object = new daumMarkerObject();
            object.id = driverItem.driver_id;
            object.type = 0;
            object.driverId = driverItem.driver_id;

            markerItem.is_login = driverItem.is_login;
            markerItem.marker_id = driverItem.driver_id;
            markerItem.marker_contact_num = driverItem.driver_contact_num;
            markerItem.marker_name = marker_name;
            markerItem.marker_type = marker_type;
            markerItem.locate_y = locate_y;
            markerItem.locate_x = locate_x;
            markerItem.bitmap = bitmap;
            markerItem.object = object;
            markerItem.company_level_0_id = driverItem.company_level_0_id;
            markerItem.company_level_1_id = driverItem.company_level_1_id;
            markerItem.company_level_2_id = driverItem.company_level_2_id;
            markerItem.company_level_3_id = driverItem.company_level_3_id;
            markerItem.company_level_4_id = driverItem.company_level_4_id;
            markerItem.company_parent_id = driverItem.company_parent_id;
            markerItem.company_id = driverItem.company_id;

            if (isMarkerInSelectedCompany(markerItem))
                markerItem.setShowUpdate(true);
        }

        return markerItem;
    }

    // coalesce rapid overlay refreshes onto background thread
    private void scheduleMapRedraw() {
        // redrawMapOverlays clears refreshPending when it runs; this method also clears it after
        // dispatching.
        if (!refreshPending) {
            // On the main thread the redraw moves to a new thread; off the main thread it runs
            // inline. Within this file refreshPending is only ever assigned false, so each call
            // leads to a redraw attempt.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        redrawMapOverlays();
                    }
                }).start();
            } else
                redrawMapOverlays();
        }

        refreshPending = false;
    }

    // reset order marker and route visibility so the next redraw starts clean
    private void clearMarkerUpdateFlags() {
        // Requests hiding of every shop, customer and route overlay, leaving driver markers alone.
        // Callers then re-flag the orders they still want, so only those remain after the next
        // redraw.
        for (ObjMapMakerDaumList.markerItem shopItem : shopMarkers.values()) {
            if (shopItem != null) shopItem.setShowUpdate(false);
        }

        for (ObjMapMakerDaumList.markerItem customerItem : customerMarkers.values()) {
            if (customerItem != null) customerItem.setShowUpdate(false);
        }

        for (ObjMapMakerDaumList.polyItem polyLineItem : routeLines.values()) {
            if (polyLineItem != null) polyLineItem.setShowUpdate(false);
        }
    }

    // reapply all pending adapter updates to the map objects
    private void redrawMapOverlays() {
        // Turns the show and update flags of all four maps into map objects. For each item marked
        // for update, the old POI or polyline is removed and, if the item is shown, a new one is
        // built from the stored point, name, bitmap and tag. Driver items outside the visible
        // bounds are removed but stay marked, so a later pass retries them. While a driver is
        // selected, only that driver's marker is placed. Afterwards, adapter changes flagged
        // elsewhere are posted to the UI thread. Only one pass runs at a time; overlapping calls
        // return at once, and their changes wait for the next pass.
        if (mapView == null) return;
        
        try {
            // The check and the set happen under one lock, so two threads cannot both start a
            // pass. updatingMap is cleared on each exit path below.
            synchronized (this) {
                if (updatingMap) return;
                updatingMap = true;
            }
            
            refreshPending = false;

            // The first pass after a centre is known moves the map there, or to the selected
            // driver when one is set.
            if (!initialCentered && 0.0 < centerX && 0.0 < centerY) {
                initialCentered = true;
                if (selectedDriver != null)
                    controlMapMove(selectedDriver.locate_x, selectedDriver.locate_y);
                else
                    controlMapMove(centerX, centerY);
            }

            // 드라이버 마커 업데이트
            if (driverMarkers != null) {
                // Iterating over a copied list lets other threads change the map during the pass.
                ArrayList<ObjMapMakerDaumList.markerItem> driverMarkerList = new ArrayList(driverMarkers.values());
                for (ObjMapMakerDaumList.markerItem markerItem : driverMarkerList) {
                    if (markerItem == null) continue;
                    if (!markerItem.isUpdate()) continue;

                    if (!isInsideVisibleBounds(markerItem.locate_x, markerItem.locate_y)) {
                        // The item stays marked for update so it is drawn on a later pass once it
                        // is in view. isInsideVisibleBounds also returns false before the map is
                        // ready, which keeps every driver pending until then.
                        markerItem.setUpdate(true);
                        if (markerItem.marker != null) {
                            mapView.removePOIItem(markerItem.marker);
                            markerItem.marker = null;
                        }

                    } else {
                        if (markerItem.marker != null) {
                            mapView.removePOIItem(markerItem.marker);
                            markerItem.marker = null;
                        }

                        if (markerItem.isShow()) {
                            if (selectedDriver == null) {
                                // locate_y is passed as latitude and locate_x as longitude, the
                                // same mapping that isInsideVisibleBounds uses.
                                MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(markerItem.locate_y, markerItem.locate_x);
                                if (markerItem.marker == null) markerItem.marker = new MapPOIItem();
                                markerItem.marker.setMapPoint(mapPoint);
                                markerItem.marker.setItemName(markerItem.marker_name);
                                markerItem.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                                markerItem.marker.setCustomImageAutoscale(false);
                                markerItem.marker.setCustomImageBitmap(markerItem.bitmap);
                                markerItem.marker.setUserObject(markerItem.object);
                                mapView.addPOIItem(markerItem.marker);
                            } else {
                                // 선택된 기사만 보이기
                                if (selectedDriver.marker_id == markerItem.marker_id) {
                                    MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(markerItem.locate_y, markerItem.locate_x);
                                    if (markerItem.marker == null) markerItem.marker = new MapPOIItem();
                                    markerItem.marker.setMapPoint(mapPoint);
                                    markerItem.marker.setItemName(markerItem.marker_name);
                                    markerItem.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                                    markerItem.marker.setCustomImageAutoscale(false);
                                    markerItem.marker.setCustomImageBitmap(markerItem.bitmap);
                                    markerItem.marker.setUserObject(markerItem.object);
                                    mapView.addPOIItem(markerItem.marker);
                                }
                            }
                        }
                    }
                }
            }

            // 가맹점 업데이트
            if (shopMarkers != null) {
                ArrayList<ObjMapMakerDaumList.markerItem> shopMarkerList = new ArrayList(shopMarkers.values());
                for (ObjMapMakerDaumList.markerItem markerItem : shopMarkerList) {
                    if (markerItem == null) continue;
                    // Shop and customer items have no bounds check; every flagged item is rebuilt
                    // wherever it lies.
                    if (!markerItem.isUpdate()) continue;

                    if (markerItem.marker != null) {
                        mapView.removePOIItem(markerItem.marker);
                        markerItem.marker = null;
                    }

                    if (markerItem.isShow()) {
                        MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(markerItem.locate_y, markerItem.locate_x);
                        markerItem.marker = new MapPOIItem();
                        markerItem.marker.setMapPoint(mapPoint);
                        markerItem.marker.setItemName(markerItem.marker_name);
                        markerItem.marker.setCustomImageBitmap(markerItem.bitmap);
                        markerItem.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                        markerItem.marker.setCustomImageAutoscale(false);
                        markerItem.marker.setUserObject(markerItem.object);
                        mapView.addPOIItem(markerItem.marker);
                    }
                }
            }

            // 손님위치 업데이트
            if (customerMarkers != null) {
                ArrayList<ObjMapMakerDaumList.markerItem> customerMarkerList = new ArrayList(customerMarkers.values());
                for (ObjMapMakerDaumList.markerItem markerItem : customerMarkerList) {
                    if (markerItem == null) continue;
                    if (!markerItem.isUpdate()) continue;


                    if (markerItem.marker != null) {

                        mapView.removePOIItem(markerItem.marker);
                        markerItem.marker = null;
                    }

                    if (markerItem.isShow()) {

                        MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(markerItem.locate_y, markerItem.locate_x);
                        markerItem.marker = new MapPOIItem();
                        markerItem.marker.setMapPoint(mapPoint);
                        markerItem.marker.setItemName(markerItem.marker_name);
                        markerItem.marker.setCustomImageBitmap(markerItem.bitmap);
                        markerItem.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                        markerItem.marker.setCustomImageAutoscale(false);
                        markerItem.marker.setUserObject(markerItem.object);
                        mapView.addPOIItem(markerItem.marker);
                    }
                }
            }

            // Polyline 업데이트
            if (routeLines != null) {
                ArrayList<ObjMapMakerDaumList.polyItem> polyLineList = new ArrayList(routeLines.values());
                for (ObjMapMakerDaumList.polyItem polyLineItem : polyLineList) {
                    if (polyLineItem == null) continue;
                    if (!polyLineItem.isUpdate()) continue;

                    if (polyLineItem.path != null) {

                        mapView.removePolyline(polyLineItem.path);
                        polyLineItem.path = null;
                    }

                    if (polyLineItem.isShow()) {

                        // Each route is a two-point line from the shop to the customer, coloured
                        // by the order state stored when the route was built.
                        polyLineItem.path = new MapPolyline(2);
                        polyLineItem.path.addPoint(polyLineItem.start_point);
                        polyLineItem.path.addPoint(polyLineItem.end_point);
                        polyLineItem.path.setLineColor(Order.getStateRGBColor(polyLineItem.state_cd));
                        mapView.addPolyline(polyLineItem.path);
                    }
                }
            }

            // 리스트 업데이트
            if (!mapMarkerAdapter.isDataChange() && !orderAdapter.isDataChange()) {
                // With no adapter changes pending, the pass ends here without touching the UI
                // thread.
                updatingMap = false;
                return;
            }
        } catch (Exception e) {
            // An exception during the pass clears the busy flag, and the code still falls through
            // to the adapter refresh below.
            updatingMap = false;
        }

        // RecyclerView adapters must be notified on the UI thread. Each adapter is refreshed only
        // if its own flag is set, and the flag is reset just before notifying.
        getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mapMarkerAdapter != null && mapMarkerAdapter.isDataChange()) {
                    mapMarkerAdapter.setDataChange(false, false);
                    mapMarkerAdapter.notifyDataSetChanged();
                }
                if (orderAdapter != null && orderAdapter.isDataChange()) {
                    orderAdapter.setDataChange(false);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
        // Cleared as soon as the refresh is posted, before it runs on the UI thread.
        updatingMap = false;
    }

    // adapter refresh helpers
    private void refreshDriverListItems() {
        // Rebuilds the driver list from every marker item that passes the company test, refreshing
        // each row's STATE_4 and STATE_5 counts from the order pool. Logged-out items drop out
        // because isMarkerInSelectedCompany rejects an is_login of 0.
        if (mapMarkerAdapter == null) return;
        if (driverMarkers == null) return;

        if (driverMarkers != null) {
            synchronized (markerLock) {
                mapMarkerAdapter.clearItem();

                ArrayList<ObjMapMakerDaumList.markerItem> itemList = new ArrayList(driverMarkers.values());
                for (ObjMapMakerDaumList.markerItem markerItem : itemList) {
                    if (markerItem == null) continue;

                    if (isMarkerInSelectedCompany(markerItem)) {
                        markerItem.setCount(getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(markerItem.marker_id, Order.ORDER_STATE.STATE_4.ordinal()), getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(markerItem.marker_id, Order.ORDER_STATE.STATE_5.ordinal()));
                        mapMarkerAdapter.addItem(markerItem);
                    }
                }
            }

            if (Looper.myLooper() == Looper.getMainLooper()) {
                mapMarkerAdapter.sort();
                mapMarkerAdapter.notifyDataSetChanged();
            } else
                mapMarkerAdapter.setDataChange(true, true);
        }
    }

    /**
     * Refills the order list for the selected driver. It does nothing when no driver is selected
     * or the order list authority is missing. The source is the whole pool when the order-marker
     * view is on, otherwise only that driver's orders. Running orders of the driver that addItem
     * accepts go into the list and onto the map, and other orders that pass isOrderVisibleOnMap
     * get fresh markers. With isMain false, orders in neither group have their overlays released;
     * with isMain true they are left as they are. The host is told whether any row was added.
     */
    private void refreshOrderList(boolean isMain) {
        if (orderAdapter == null) return;

        if (selectedDriver == null) return;
        AppDoc appDoc = getAppCore().getAppDoc();
        if (appDoc == null) return;
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) return;

        ContainerOrderPool orderPool = appDoc.mRecvOrderPool;
        boolean visible = false;

        if (orderPool != null) {
            synchronized (orderLock) {
                orderAdapter.clearItem();
                ArrayList<Order> orderList = null;
                if (isMarkerOrderView())
                    orderList = new ArrayList<>(orderPool.getList());
                else if (selectedDriver != null) {
                    if (orderPool.getDriverOrderList(selectedDriver.marker_id) != null)
                        orderList = new ArrayList<>(orderPool.getDriverOrderList(selectedDriver.marker_id));
                }

                if (orderList != null) {
                    for (Order orderItem : orderList) {
                        if (orderItem == null) continue;
                        boolean isNeedShow = false;

                        if (isOrderOfSelectedDriver(orderItem)) {
                            if (orderAdapter.addItem(orderItem)) {
                                addMarker(orderItem);
                                isNeedShow = true;
                                visible = true;
                            }
                        } else {
                            if (isOrderVisibleOnMap(orderItem)) {
                                // For an order tagged -1 this first hides its overlays. addMarker
                                // then flags them again with a fresh tag, so the next redraw
                                // replaces them.
                                releaseOrderMarker(orderItem);
                                addMarker(orderItem);
                                isNeedShow = true;
                            }
                        }

                        // 처음 시작은 삭제하지 않음
                        if (!isMain && !isNeedShow) {
                            releaseOrderMarker(orderItem);
                        }
                    }
                }
            }
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            orderAdapter.sort(stateComparator);
            orderAdapter.notifyDataSetChanged();
        } else
            orderAdapter.setDataChange(true);

        if (mapEventListener != null) mapEventListener.visibleDriverRunnigList(visible, isMain);
    }

    /**
     * Rebuilds the selected driver's marker from the pool and re-adds its list row, picking up new
     * order counts after an order change.
     */
    private void refreshSelectedDriverRow() {
        if (selectedDriver == null) return;

        ObjDriverControl driverItem = getAppCore().getAppDoc().mRecvDriverUserPool.get(selectedDriver.marker_id);
        ObjMapMakerDaumList.markerItem markerItem = (driverItem != null) ? createDriverMarker(driverItem) : null;

        if (markerItem != null) {
            synchronized (markerLock) {
                if (mapMarkerAdapter != null && isMarkerInSelectedCompany(markerItem))
                    mapMarkerAdapter.addItem(markerItem);
            }
        }
    }

    /**
     * Flags the shop, customer and route overlays of every pool order that isOrderVisibleOnMap
     * accepts. It requires the map, the order list authority and the order-marker view. Each order
     * goes through addMarker, which redraws once per order.
     */
    private void addAllOrderMarkers() {
        AppDoc appDoc = getAppCore().getAppDoc();
        if (appDoc == null) return;
        if (mapView == null) return;
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) return;
        if (!isMarkerOrderView()) return;

        ContainerOrderPool orderPool = appDoc.mRecvOrderPool;
        if (orderPool != null) {
            synchronized (orderLock) {
                ArrayList<Order> orderList = new ArrayList<>(orderPool.getList());
                for (Order orderItem : orderList) {
                    if (orderItem == null) continue;
                    if (isOrderVisibleOnMap(orderItem)) addMarker(orderItem);
                }
            }
        }
    }

    // selection helper
    private void selectDriverMarker(ObjMapMakerDaumList.markerItem item) {
        // Runs the selection and then the redraw on a new thread when called from the main thread,
        // otherwise inline. This order lets the redraw see the new selection.
        if (item == null) return;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    setSelectedDriver(item);
                    redrawMapOverlays();
                }
            }).start();
        } else {
            setSelectedDriver(item);
            redrawMapOverlays();
        }
    }

    // hide the other drivers and show the orders of the chosen one
    private void setSelectedDriver(ObjMapMakerDaumList.markerItem driverItem) {
        // Hides the placed marker of every other driver and records the selection. It then tells
        // the host on the UI thread, with a flag saying whether a start-up target driver was
        // pending. Finally it clears all order overlays and rebuilds the selected driver's order
        // list with isMain true. The guard drops a second selection that arrives while one is
        // being applied.
        if (selectingDriver) return;
        selectingDriver = true;

        if (driverMarkers != null) {
            ArrayList<ObjMapMakerDaumList.markerItem> driverMarkerList = new ArrayList(driverMarkers.values());
            for (ObjMapMakerDaumList.markerItem markerItem : driverMarkerList) {
                if (markerItem == null) continue;
                if (markerItem.marker != null && driverItem.marker_id != markerItem.marker_id)
                    markerItem.setShowUpdate(false);
            }
        }

        selectedDriver = driverItem;
        getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (selectedDriver != null && mapEventListener != null) {
                    mapEventListener.setSelDriverItem(selectedDriver.marker_id, selectedDriver.marker_name, selectedDriver.marker_contact_num, targetDriverId > 0);
                    targetDriverId = 0;
                }
            }
        });

        clearMarkerUpdateFlags();
        refreshOrderList(true);
        selectingDriver = false;
    }

    /**
     * Asks the user to confirm assigning selectedOrder to the selected driver. Without a driver a
     * toast is shown; when isUpdateShareOrder refuses the order it is dropped silently; both paths
     * clear selectedOrder. On OK a request for state code 4 with the driver id is sent, and
     * selectedOrder stays set so handleOrderStateChangeResult can update it; Cancel clears it.
     * Amounts are grouped, so a customer cost of 12000 prints as 12,000.
     */
    private void confirmDispatchOrder() {
        if (selectedOrder == null) return;
        if (selectedDriver == null) {
            getAppCore().showToast(getString(R.string.fali_driver_selected));
            selectedOrder = null;
            return;
        }

        if (!selectedOrder.isUpdateShareOrder(getAppCore().getAppDoc().getLoginCompanyId(), getAppCore().getAppDoc().mOrderCompanyList)) {
            selectedOrder = null;
            return;
        }

        String message = String.format("가맹점명 : %s\n결제방법 : %s\n상품금액 : %,d원\n배달요금 : %,d원\n요청사항 : %s\n\n%s",
                selectedOrder.getShopName(),
                Order.getCustomerPayTypeName(selectedOrder.getCustomerPayTypeCd()),
                selectedOrder.getCustomerCost(),
                selectedOrder.getShopCost(),
                selectedOrder.getShopRequestMemo(),
                getString(R.string.text_driver_baecha_selected)
        );

        getAppCore().getAppCurrentActivity().showMessageBox(selectedDriver.marker_name, message,getString(R.string.cancel),getString(R.string.ok),new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                sendOrderStateChangeRequest(selectedOrder.getOrderId(), selectedOrder.getStateCd(), 4, selectedDriver.marker_id, "");
                // The host is told to remove the order right after the request is sent, before the
                // reply arrives.
                if (mapEventListener != null) mapEventListener.onDeleteOrder(selectedOrder);
            }
            @Override
            public void onCenterClickListener() { }
            @Override
            public void onCancelClickListener() { selectedOrder = null; }
        });
    }

    /**
     * Reads selectedDriver once, so the branch decision uses a single value. With a driver
     * selected, the order list and its overlays are rebuilt without the first-start flag.
     * Otherwise every visible order's markers are flagged again.
     */
    private void refreshMarkerOrderView() {
        ObjMapMakerDaumList.markerItem keepSelectedDriver = selectedDriver;
        clearMarkerUpdateFlags();
        if (keepSelectedDriver != null)
            refreshOrderList(false);
        else
            addAllOrderMarkers();
    }

    /**
     * Marks the activity as busy and posts the change as form values. Example: order 1001 moving
     * from state 3 to 4 for driver 7 sends order_id=1001, req_old_state_cd=3, req_new_state_cd=4,
     * extra_data_int=7 and an empty extra_data_var. The reply comes back as an ORDER_STATE_CHANGE
     * HTTP event, which handleOrderStateChangeResult handles.
     */
    private void sendOrderStateChangeRequest(long orderId, int oldStateCd, int newStateCd, int driverId, String extraVar) {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        String varString1 = "order_id=" + orderId;
        String varString2 = "req_old_state_cd=" + oldStateCd;
        String varString3 = "req_new_state_cd=" + newStateCd;
        String varString4 = "extra_data_int=" + driverId;
        String varString5 = "extra_data_var=";

        String[] varNames = {varString1, varString2, varString3, varString4, varString5};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, varNames, null, false, null);
    }

    /**
     * Entry point for the host to select a driver, or to clear the selection by passing null. It
     * does nothing until the map and the order adapter exist, and moves the work off the main
     * thread.
     */
    @Override
    public void gridSelMarkerItem(ObjDriverControl objDriverControl) {
        if (mapView == null) return;
        if (orderAdapter == null) return;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    selectDriver(objDriverControl);
                }
            }).start();
        } else {
            selectDriver(objDriverControl);
        }
    }

    /**
     * Case-sensitive substring match on the driver's name, number, device number or contact
     * number. Example: the search text 12 matches a driver whose number is 0123.
     */
    public boolean isSearchDriver(ObjDriverControl driverControl) {
        if (TsUtil.isEmptyString(searchText)) return true;

        // 기사명
        if (driverControl.driver_name.contains(searchText)) return true;
        // 기사번호
        if (driverControl.driver_num.contains(searchText)) return true;
        // 기사 디바이스번호
        if (driverControl.driver_device_num.contains(searchText)) return true;
        // 기사 핸드폰번호
        if (driverControl.driver_contact_num.contains(searchText)) return true;

        return false;
    }

    // data pipeline
    private void addOrderToList(long orderId) {
        // Refreshes everything that depends on one order after a sync packet: the driver markers
        // and rows, or the selected driver's list, followed by the overlays.
        if (getAppCore().getAppDoc() == null) return;
        if (orderAdapter == null) return;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    applyOrderUpdate(orderId);
                    redrawMapOverlays();
                }
            }).start();
        } else {
            applyOrderUpdate(orderId);
            redrawMapOverlays();
        }
    }

    /**
     * Renders a view that is not attached to any window. The view is measured with unspecified
     * specs so it takes its natural wrap-content size, laid out at the origin, and drawn into an
     * ARGB_8888 bitmap of that size. A view that measures zero wide or high makes
     * Bitmap.createBitmap throw.
     */
    public Bitmap createBitmapFromView(View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The host activity becomes the map event listener only if it implements IFragmentMapEvent.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof IFragmentMapEvent) {
            mapEventListener = (IFragmentMapEvent) context;
        }
    }

    /**
     * Flags an order's shop, customer and route overlays and redraws, moving off the main thread
     * when called on it. The call is ignored before the map exists.
     */
    @Override
    public void addMarker(Order order) {
        if (order == null || mapView == null) return;

        // order marker control
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    addOrderMarkers(order);
                    redrawMapOverlays();
                }
            }).start();
        } else {
            addOrderMarkers(order);
            redrawMapOverlays();
        }
    }

    /**
     * With a driver selected, a tapped order goes to the assignment confirmation only when the
     * user has the state change authority and option bit 0x8000 is clear; otherwise nothing
     * happens. With no driver selected, the order menu opens.
     */
    @Override
    public void clickOrderListView(Order order) {
        if (order == null) return;

        if (selectedDriver != null) {
            if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE) && (getAppCore().getAppDoc().mOption & 0x8000) <= 0) {
                selectedOrder = order;
                confirmDispatchOrder();
            }
        } else {
            orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, dialog, 0, "", true);
        }
    }

    /**
     * Hides one order's overlays by order id and redraws, moving off the main thread when called
     * on it.
     */
    @Override
    public void removeMarker(Long selectedOrderSeq) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    clearOrderOverlays(selectedOrderSeq);
                    redrawMapOverlays();
                }
            }).start();
        } else {
            clearOrderOverlays(selectedOrderSeq);
            redrawMapOverlays();
        }
    }

    @Override
    public void showOrderMenu(Order order) {
        orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, dialog, 0, "", true);
    }

    /**
     * Builds or refreshes the overlay items of one order. Accepted orders that fail
     * isOrderVisibleOnMap are skipped, while orders that are not accepted always proceed and get
     * tag type -1. A shop marker needs positive departure coordinates and a customer marker
     * positive arrival coordinates; the route is built only when both exist. Items are reused per
     * order id and flagged to show, so the next redraw replaces any older POI.
     */
    private void addOrderMarkers(Order order) {
        if(order.isAcceptOrder() && !isOrderVisibleOnMap(order)) {return;}

        daumMarkerObject object = new daumMarkerObject();
        object.id = order.getOrderId();
        object.type = (order.isAcceptOrder()) ? 1 : -1;
        object.driverId = order.getDriverId();

        MapPoint shopLocate = null;
        MapPoint customerLocate = null;

        // 가맹점
        if (shopMarkers != null && 0.0 < order.getDptLocateX() && 0.0 < order.getDptLocateY()) {
            shopLocate = MapPoint.mapPointWithGeoCoord(order.getDptLocateY(), order.getDptLocateX());

            View marker = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView imageView = marker.findViewById(R.id.ivw_marker);
            TextView textView = marker.findViewById(R.id.tvw_marker);

            // The bitmap text is the departure name, while the item name given to the POI is the
            // shop name.
            textView.setText(Html.fromHtml(order.getDptLocateName()));
            imageView.setImageResource(R.drawable.ic_maker_shop);

            Bitmap mCustomMarkerBitmap = createBitmapFromView(marker);
            ObjMapMakerDaumList.markerItem markerItem = shopMarkers.get(order.getOrderId());
            if (markerItem == null) {
                markerItem = new ObjMapMakerDaumList.markerItem();
                shopMarkers.put(order.getOrderId(), markerItem);
            }

            if (markerItem != null) {
                markerItem.locate_x = order.getDptLocateX();
                markerItem.locate_y = order.getDptLocateY();
                markerItem.bitmap = mCustomMarkerBitmap;
                markerItem.marker_name = order.getShopName();
                markerItem.object = object;
                markerItem.setShowUpdate(true);
            }
        }

        // 손님위치
        if (customerMarkers != null && 0.0 < order.getArvLocateY() && 0.0 < order.getArvLocateX()) {
            customerLocate = MapPoint.mapPointWithGeoCoord(order.getArvLocateY(), order.getArvLocateX());

            View marker = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView imageView = marker.findViewById(R.id.ivw_marker);
            TextView textView = marker.findViewById(R.id.tvw_marker);

            // The customer label appends the address chosen by the document's address view type to
            // the arrival name.
            int addrViewType = getAppCore().getAppDoc().mAddressViewType;
            String address = TsUtil.getLocateAddress(addrViewType, order.getArvLocateAddress(), order.getArvLocateAlternativeAddress());

            textView.setText(Html.fromHtml(order.getArvLocateName() + address));
            imageView.setImageResource(R.drawable.ic_maker_customer);

            Bitmap mCustomMarkerBitmap = createBitmapFromView(marker);
            ObjMapMakerDaumList.markerItem markerItem =  customerMarkers.get(order.getOrderId());
            if (markerItem == null) {
                markerItem = new ObjMapMakerDaumList.markerItem();
                customerMarkers.put(order.getOrderId(), markerItem);
            }

            if (markerItem != null) {
                markerItem.locate_x = order.getArvLocateX();
                markerItem.locate_y = order.getArvLocateY();
                markerItem.bitmap = mCustomMarkerBitmap;
                markerItem.marker_name = order.getArvLocateName();
                markerItem.object = object;
                markerItem.setShowUpdate(true);
            }
        }

        // 두개의 좌표 라인 포인트 객체
        if (shopLocate != null && customerLocate != null && routeLines != null) {
            ObjMapMakerDaumList.polyItem polyLineItem = routeLines.get(order.getOrderId());
            if (polyLineItem == null) {
                polyLineItem = new ObjMapMakerDaumList.polyItem();
                routeLines.put(order.getOrderId(), polyLineItem);
            }

            if (polyLineItem != null) {
                polyLineItem.start_point = shopLocate;
                polyLineItem.end_point = customerLocate;
                polyLineItem.state_cd = order.getStateCd();
                polyLineItem.setShowUpdate(true);
            }
        }
    }

    /**
     * Updates the driver display after one order changes. With no driver selected, it refreshes
     * the order's driver and, when the order moved, its previous driver. A driver with a marker
     * item has that item hidden and rebuilt, which refreshes its balloon and counts; a driver
     * without one only gets new STATE_4 and STATE_5 counts on its row. Example: an order moved
     * from driver 5 to driver 8 refreshes both drivers. With a driver selected, only orders
     * touching that driver matter. The order is added to or removed from the driver's list, the
     * list's visibility is updated, and the driver's row is rebuilt.
     */
    private void applyOrderUpdate(long orderId) {
        Order order = getAppCore().getAppDoc().mRecvOrderPool.get(orderId);

        if (order != null) {
            synchronized (markerLock) {
                if (selectedDriver == null) {
                    if (order.getDriverId() > 0) {
                        ObjDriverControl driverControl = getAppCore().getAppDoc().mRecvDriverUserPool.get(order.getDriverId());
                        if (driverControl != null) {
                            ObjMapMakerDaumList.markerItem markerItem = driverMarkers.get(driverControl.driver_id);
                            if (markerItem != null) {
                                // The placed marker is hidden first, so if createDriverMarker now
                                // returns null the driver stays hidden.
                                if (markerItem.marker != null)
                                    markerItem.setShowUpdate(false);

                                markerItem = createDriverMarker(driverControl);
                                if (markerItem != null) {
                                    if (isMarkerInSelectedCompany(markerItem))
                                        mapMarkerAdapter.addItem(markerItem);
                                }
                            } else {
                                int accept_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getDriverId(), Order.ORDER_STATE.STATE_4.ordinal());
                                int pickup_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getDriverId(), Order.ORDER_STATE.STATE_5.ordinal());
                                mapMarkerAdapter.setItemCount(order.getDriverId(), accept_count, pickup_count);
                            }
                        }
                    }

                    if (order.getDriverId() != order.getOldDriverId() && order.getOldDriverId() > 0) {
                        ObjDriverControl driverControl = getAppCore().getAppDoc().mRecvDriverUserPool.get(order.getOldDriverId());
                        if (driverControl != null) {
                            ObjMapMakerDaumList.markerItem markerItem = driverMarkers.get(driverControl.driver_id);
                            if (markerItem != null) {
                                if (markerItem.marker != null)
                                    markerItem.setShowUpdate(false);

                                markerItem = createDriverMarker(driverControl);
                                if (markerItem != null) {
                                    if (isMarkerInSelectedCompany(markerItem))
                                        mapMarkerAdapter.addItem(markerItem);
                                }
                            } else {
                                int accept_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getOldDriverId(), Order.ORDER_STATE.STATE_4.ordinal());
                                int pickup_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getOldDriverId(), Order.ORDER_STATE.STATE_5.ordinal());
                                mapMarkerAdapter.setItemCount(order.getOldDriverId(), accept_count, pickup_count);
                            }
                        }
                    }
                } else {
                    if (selectedDriver.marker_id == order.getDriverId() || selectedDriver.marker_id == order.getOldDriverId()) {
                        if (isOrderOfSelectedDriver(order)) {
                            synchronized (orderLock) {
                                orderAdapter.addItem(order);
                            }
                        } else {
                            synchronized (orderLock) {
                                orderAdapter.delItem(orderId);
                            }
                        }
                    }

                    if (order.getDriverId() == selectedDriver.marker_id || order.getOldDriverId() == selectedDriver.marker_id) {
                        int runningCount = orderAdapter.getItemCount();
                        if (runningCount <= 0) {
                            if (mapEventListener != null) mapEventListener.visibleDriverRunnigList(false, true);
                        } else if (1 == runningCount) {
                            if (mapEventListener != null) mapEventListener.visibleDriverRunnigList(true, true);
                        }
                        refreshSelectedDriverRow();
                    }
                }
            }
        }
    }

    /**
     * Hides the overlays of one order that are currently placed; items without a POI or path are
     * left unflagged.
     */
    private void clearOrderOverlays(Long selectedOrderSeq) {
        if (shopMarkers != null) {
            ObjMapMakerDaumList.markerItem shopItem =  shopMarkers.get(selectedOrderSeq);
            if (shopItem != null && shopItem.marker != null)
                shopItem.setShowUpdate(false);
        }

        if (customerMarkers != null) {
            ObjMapMakerDaumList.markerItem customerItem = customerMarkers.get(selectedOrderSeq);
            if (customerItem != null && customerItem.marker != null)
                customerItem.setShowUpdate(false);
        }

        if (routeLines != null) {
            ObjMapMakerDaumList.polyItem polyLineItem = routeLines.get(selectedOrderSeq);
            if (polyLineItem != null && polyLineItem.path != null)
                polyLineItem.setShowUpdate(false);
        }
    }

    /**
     * With null, clears the selection: order overlays are reset, and all visible orders are
     * flagged again when the order-marker view is on. The host is then told that no driver is
     * selected, and the driver markers and list are reloaded. With a driver, every placed driver
     * marker is hidden and the new driver's marker is built and selected.
     */
    private void selectDriver(ObjDriverControl driverItem) {
        if (driverItem == null) {
            clearMarkerUpdateFlags();

            if (isMarkerOrderView())
                addAllOrderMarkers();

            selectedDriver = null;
            getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (selectedDriver == null && mapEventListener != null) mapEventListener.setSelDriverItem(0, "", "", false);
                }
            });

            receiveDriverControlList();
        } else {
            if (driverMarkers != null) {
                ArrayList<ObjMapMakerDaumList.markerItem> driverMarkerList = new ArrayList(driverMarkers.values());
                for (ObjMapMakerDaumList.markerItem markerItem : driverMarkerList) {
                    if (markerItem == null) continue;
                    if (markerItem.marker != null) markerItem.setShowUpdate(false);
                }
            }

            // selectedDriver is cleared first because createDriverMarker returns null for any
            // driver other than the current selection.
            selectedDriver = null;
            ObjMapMakerDaumList.markerItem driverItem2 = createDriverMarker(driverItem);
            selectDriverMarker(driverItem2);
        }
    }

    // user interaction callbacks
    @Override
    public void onMapViewInitialized(MapView mapView) { }
    @Override
    public void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint) {}
    @Override
    public void onMapViewZoomLevelChanged(MapView mapView, int i) {}

    /**
     * Routes a map tap by the item's tag. A driver tag (type 0) selects that driver through its
     * entry in driverMarkers. An order tagged 1 opens the order menu with the selected driver's id
     * and name, or 0 and an empty name when none is selected. Tags of type -1 are ignored.
     */
    @Override
    public void onPOIItemSelected(MapView mapView, MapPOIItem mapPOIItem) {
        if (mapPOIItem == null) return;
        if (mapPOIItem.getUserObject() == null) return;

        daumMarkerObject object = (daumMarkerObject) mapPOIItem.getUserObject();
        if (object == null) return;

        if (object.type == 0) {
            int driverId = 0;
            try {
                driverId = (int) object.id;

            } catch (NumberFormatException e) {

            }

            if (0 < object.id) {
                if (driverMarkers != null) {
                    ObjMapMakerDaumList.markerItem item = driverMarkers.get(driverId);
                    if (item != null)
                        selectDriverMarker(item);
                }
            }
        } else if (1 == object.type) {
            Order order = getAppCore().getAppDoc().mRecvOrderPool.get(object.id);
            if (order != null) {
                String driverName = "";
                int driverId = 0;
                if (selectedDriver != null) {
                    driverId = selectedDriver.marker_id;
                    driverName = selectedDriver.marker_name;
                }
                orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, dialog, driverId, driverName, true);
            }
        }
    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem) {}
    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem, MapPOIItem.CalloutBalloonButtonType calloutBalloonButtonType) {}
    @Override
    public void onDraggablePOIItemMoved(MapView mapView, MapPOIItem mapPOIItem, MapPoint mapPoint) {}

    @Override
    public void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewLongPressed(MapView mapView, MapPoint mapPoint) {}

    @Override
    public void onMapViewDragStarted(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDragEnded(MapView mapView, MapPoint mapPoint) { }

    @Override
    public void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint) {
    }

    // activity lifecycle & quick actions
    @Override
    public void onClick(View v) {
        // Zoom in is animated and zoom out is not; the location button recentres the map and
        // toggles following.
        switch (v.getId()) {
            case R.id.button_view_map_zoom_in:
                if (mapView != null)
                    mapView.zoomIn(true);
                break;
            case R.id.button_view_map_zoom_out:
                if (mapView != null)
                    mapView.zoomOut(false);
                break;
            case R.id.button_view_map:
                onMyLocationClick();
                break;
        }
    }

    /**
     * Reads the target driver id before bindViews, because initMapView uses it to decide whether
     * to centre on the login location. The adapters are set up after the map is created.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_control_daum_map, container, false);

        try{
            Bundle addBundle = requireArguments();
            // getInt returns 0 when the key is absent, and a missing bundle makes requireArguments
            // throw, which is caught here; both cases mean no target driver.
            targetDriverId = addBundle.getInt(getString(R.string.key_driver_id));
        }catch (Exception e) { }

        bindViews(view);
        initListAdapters();

        return view;
    }


    /**
     * Rebuilds a map that onStopActivity tore down, if onRestartActivity flagged it. On the first
     * resume, or after a rebuild, mapReady is set before the loader thread starts so that bounds
     * checks pass. The thread then loads drivers, fills the list, flags order markers if their
     * view is on, and runs one redraw.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mapEventListener != null && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST) && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE))
            mapEventListener.setOrderListView();

        // We respawn the map when the user returns if necessary
        if (mapView == null && mapNeedsRestore) {
            mapNeedsRestore = false;
            mapReady = false;
            initMapView();
        }

        if (!mapReady) {
            mapReady = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadDriverControls();

                    if (driverMarkers != null)
                        refreshDriverListItems();

                    if (isMarkerOrderView())
                        addAllOrderMarkers();

                    redrawMapOverlays();
                }
            }).start();

            // The host is told the map is ready at once, without waiting for the loader thread.
            mapEventListener.onMapReady();
        }
    }

    /**
     * Clears all item maps, removes the overlays and detaches the map from its container. mapView
     * is set to null so later calls see no map and return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (driverMarkers != null) driverMarkers.clear();
        if (shopMarkers != null) shopMarkers.clear();
        if (customerMarkers != null) customerMarkers.clear();
        if (routeLines != null) routeLines.clear();

        if (mapView != null) {
            mapView.removeAllPOIItems();
            mapView.removeAllPolylines();
            mapView.onSurfaceDestroyed();
            if (mapContainer != null) mapContainer.removeView(mapView);
        }
        mapView = null;
    }

    /**
     * Drops the listener so that no calls reach a detached host.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        mapEventListener = null;
    }

    /**
     * Only stores the text; it takes effect the next time driver markers are built, for example in
     * loadDriverControls.
     */
    @Override
    public void setDriverSearch(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Reloads driver markers from the pool, rebuilds the list and redraws, moving off the main
     * thread when called on it.
     */
    @Override
    public void receiveDriverControlList() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadDriverControls();

                    if (driverMarkers != null)
                        refreshDriverListItems();

                    redrawMapOverlays();
                }
            }).start();
        } else {
            loadDriverControls();

            if (driverMarkers != null)
                refreshDriverListItems();

            redrawMapOverlays();
        }
    }

    /**
     * Rebuilds driver markers from the driver pool. First every placed driver marker is hidden and
     * marked logged out, so drivers that are gone or filtered out stay off the map and out of the
     * list. The default centre is the login location, or the first logged-in driver met while both
     * login coordinates are 0 or less. When the target driver is found, the centre is reset for a
     * fresh move, the driver is selected, and the loop stops, leaving later drivers unbuilt. The
     * loadingDrivers guard returns at once while another load is running.
     */
    private void loadDriverControls() {
        if (getAppCore() == null) return;
        if (getAppCore().getAppDoc() == null) return;
        if (mapView == null) return;
        synchronized (this) {
            if (loadingDrivers) return;
            loadingDrivers = true;
        }

        if (driverMarkers != null) {
            ArrayList<ObjMapMakerDaumList.markerItem> markerItemList = new ArrayList(driverMarkers.values());
            for (ObjMapMakerDaumList.markerItem markerItem : markerItemList) {
                if (markerItem == null) continue;

                if (markerItem.marker != null) {
                    markerItem.setShowUpdate(false);
                    markerItem.is_login = 0;
                }
            }
        }

        ArrayList<ObjDriverControl> driverItemList = getAppCore().getAppDoc().mRecvDriverUserPool.getList();
        if (driverItemList == null) {
            // The busy flag is cleared on this early exit too; otherwise every later load would
            // return at once.
            loadingDrivers = false;
            return;
        }
        double defCenterX = getAppCore().getAppDoc().mLoginInfoHttp.getLocateX();
        double defCenterY = getAppCore().getAppDoc().mLoginInfoHttp.getLocateY();
        for (ObjDriverControl driverItem : driverItemList) {
            ObjMapMakerDaumList.markerItem markerItem = createDriverMarker(driverItem);

            if (1 == driverItem.is_login && 0.0 >= defCenterX && 0.0 >= defCenterY) {
                defCenterX = driverItem.locate_crypt_x;
                defCenterY = driverItem.locate_crypt_y;
            }

            if (0 < targetDriverId && markerItem != null) {
                if (driverItem.driver_id == targetDriverId) {
                    initialCentered = false;
                    centerX = defCenterX;
                    centerY = defCenterY;

                    selectDriverMarker(markerItem);
                    break;
                }
            }
        }

        // If neither a target driver nor an earlier packet set a centre, the computed default is
        // used for the first redraw.
        if (0.0 >= centerX && 0.0 >= centerY && !initialCentered) {
            centerX = defCenterX;
            centerY = defCenterY;
        }

        loadingDrivers = false;
    }

    /**
     * Only marks the map for rebuilding when onStopActivity has removed it; onResume does the
     * rebuild.
     */
    @Override
    public void onRestartActivity() {
        if (mapView == null) {
            mapNeedsRestore = true;
        }
    }

    /**
     * Releases the map when the activity stops by removing its overlays, destroying its surface
     * and detaching it from the container. The item maps are kept for the rebuilt map.
     */
    @Override
    public void onStopActivity() {
        if (mapView != null) {
            mapView.removeAllPOIItems();
            mapView.removeAllPolylines();
            mapView.onSurfaceDestroyed();
            if (mapContainer != null) mapContainer.removeView(mapView);
        }
        mapView = null;
    }


    /**
     * Centres the map with animation, ignoring any coordinate of 0 or less. Example: (127.0, 37.5)
     * becomes the point with latitude 37.5 and longitude 127.0.
     */
    @Override
    public void controlMapMove(double locate_x, double locate_y) {
        if (mapView == null) return;
        if (0.0 >= locate_x || 0.0 >= locate_y) return;

        MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(locate_y, locate_x);
        mapView.setMapCenterPoint(mapPoint, true);
    }

    /**
     * Hides a placed marker for the given driver and marks it logged out, which also removes it
     * from the list on the next rebuild. Non-positive ids, and drivers without a placed marker,
     * are ignored.
     */
    @Override
    public void removeDriverControlItem(int driverId) {
        if (driverId <= 0) return;

        if (driverMarkers != null) {
            ObjMapMakerDaumList.markerItem markerItem = driverMarkers.get(driverId);
            if (markerItem != null && markerItem.marker != null) {
                markerItem.is_login = 0;
                markerItem.setShowUpdate(false);
            }
        }
    }

    /**
     * Stores the new order-marker view setting in the base class, then rebuilds the order overlays
     * and redraws, moving off the main thread when called on it.
     */
    @Override
    public void setAddCheckOrderMarkerView(boolean isAddCheckOrderMarkerView) {
        super.setAddCheckOrderMarkerView(isAddCheckOrderMarkerView);

        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshMarkerOrderView();
                    redrawMapOverlays();
                }
            }).start();
        } else {
            refreshMarkerOrderView();
            redrawMapOverlays();
        }
    }

    /**
     * Dispatches controller events. Sync and real-time socket packets and JSON web responses are
     * handled here; every other event goes to the base class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY APP_NOTIFY, Object eventObj) {
        switch (APP_NOTIFY) {
            case SYNC_SOCKET_RECV_PACKET:
                handleSyncPacket(eventObj);
                break;

            case REAL_SOCKET_RECV_PACKET:
                handleRealPacket(eventObj);
                break;

            case WEB_RECV_JSON:
                handleHttpResponse(eventObj);
                break;

            default:
                super.onRecvControllerEvent(APP_NOTIFY, eventObj);
                break;
        }
    }
}
