/*
 * Shows drivers and their orders on a Google map and keeps a driver list and a per-driver order
 * list in step with it. Driver markers are built from the driver pool in AppDoc by
 * createDriverItem and addDriverMarker. This happens in bulk in receiveDriverControlList after
 * onMapReady, or one driver at a time as real-time location packets arrive through
 * onRecvControllerEvent. Order pickup and customer markers, and the line between them, live in
 * three maps keyed by order id; addMarker fills them and clearMapMarkers, removeMarker and
 * removeOrderMarkers empty them. Choosing a driver sets selectedDriver, which then limits which
 * driver markers are redrawn and which orders refreshOrderList lists. Driver markers are drawn
 * only after onMapReady has stored googleMap.
 */
package norsaria.companyuser.mobileapp.ui.map.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.custom.CustomRecyclerView;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.event.IFragmentMapEvent;
import norsaria.companyuser.mobileapp.manager.ContainerOrderPool;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjMapMakerGoogleList;
import norsaria.companyuser.mobileapp.object.ObjOrderStateChange;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.companyuser.mobileapp.protocol_real.ProtocolRealCompanyUserApp;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.service.LocationService;
import norsaria.companyuser.mobileapp.socket.SyncPacket;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewDriverOrderListAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewGoogleMapMarkerListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseMapFragment;
import norsaria.companyuser.mobileapp.ui.dialog.ShowOrderMenuDialog;
import norsaria.companyuser.mobileapp.ui.map.DriverControlMapActivity;

/**
 * Implements OnMapReadyCallback so that initViews can pass this fragment to getMapAsync; the map
 * then arrives in onMapReady, which does the first full draw.
 */
public class DriverControlGoogleMapFragment extends BaseMapFragment implements OnMapReadyCallback {  // google 지도

    /**
     * Stays null until onMapReady; addDriverMarker, receiveDriverControlList, addOrderMarkers and
     * both controlMapMove overloads return or skip drawing while it is null.
     */
    private GoogleMap googleMap = null;

    private SupportMapFragment supportMapFragment = null;
    private RelativeLayout mapPlaceLayout = null;
    private TextView waitMessageView = null;
    /**
     * Starts as an empty GpsItem. onGpsLocateReady fills it from the login info, moveToGpsLocation
     * replaces it with the location service's item, and moveToInitialLocation centres the camera
     * on it.
     */
    private LocationService.GpsItem gpsItem = new LocationService.GpsItem();

    /**
     * Flipped by every call to moveToGpsLocation, whether or not the camera actually moved.
     */
    private boolean mapFollowGps = false;
    /**
     * markerLock wraps updates to markerListAdapter and the driver-header work in addOrderToList.
     * orderLock wraps driverOrderAdapter changes and copies of the order pool. Where both are held
     * (addOrderToList), markerLock is taken first and orderLock inside it; no shown path takes
     * them the other way round, so keep that order.
     */
    private final Object markerLock = new Object();
    private final Object orderLock = new Object();

    // 지도에 표시된 기사 마커 목록
    private ObjMapMakerGoogleList driverMarkerList = null;
    /**
     * Both list views and their adapters are fetched from the hosting activity in setupListViews,
     * once each; the adapters stay null if the activity returns no view.
     */
    private CustomRecyclerView driverListView;
    private RecycleViewGoogleMapMarkerListAdapter markerListAdapter;

    private CustomRecyclerView driverOrderListView;
    private RecycleViewDriverOrderListAdapter driverOrderAdapter;

    /**
     * When non-null, createDriverItem draws only this driver and refreshOrderList lists its
     * running orders; null means every driver that passes the filters is drawn.
     */
    private ObjMapMakerGoogleList.Item selectedDriver = null;
    /**
     * Set by clickOrderListView, or looked up again in handleOrderStateChange, which always sets
     * it back to null when it finishes.
     */
    private Order selectedOrder = null;
    /**
     * Makes receiveDriverControlList move the camera only on its first call that finds usable
     * coordinates; later driver-list refreshes leave the view where the user put it.
     */
    private boolean cameraInitialized = false;
    /**
     * The three maps are keyed by order id and hold the same MarkerTag per order. They stay null
     * until clearMapMarkers first runs, and addMarker skips any map that is still null.
     */
    private HashMap<Long, Marker> pickupMarkers = null;
    private HashMap<Long, Marker> customerMarkers = null;
    private HashMap<Long, Polyline> routePolylines = null;

    private CustomDialog orderDialog = null;

    private IFragmentMapEvent mapEventListener = null;  // 액티비티가 가지고 있는 리스너 적용.
    private ShowOrderMenuDialog orderMenuDialog = new ShowOrderMenuDialog();
    /**
     * Empty means no search filter. setDriverSearch changes it, and isSearchDriver applies it the
     * next time a driver marker is built.
     */
    private String driverSearchText = "";

    /**
     * Set for the length of receiveDriverControlList, so a nested call during the rebuild returns
     * at once instead of clearing the list it is filling.
     */
    private boolean receivingDriverList = false;

    /**
     * Orders ascending by getStateCd, so orders with state codes 5, 4, 5 end up as 4, 5, 5; equal
     * codes compare as 0.
     */
    private static final Comparator<Order> orderStateComparator = new Comparator<Order>() {
        @Override
        public int compare(Order o1, Order o2) {
            if (o1.getStateCd() == o2.getStateCd()) return 0;
            else if (o1.getStateCd() > o2.getStateCd()) return 1;
            else return -1;
        }
    };

    /**
     * Attached to every marker and polyline so the click listeners can tell what was tapped. With
     * state 0, targetId is a driver id; with 1 or -1, targetId is an order id and driverId is that
     * order's driver.
     */
    class MarkerTag {
        int state = 0;  // 0: 기사, 1: 수락 주문, -1: 미수락 주문
        int driverId=0;
        long targetId = 0;
    }
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the fragment.
     * onMapReady posts SET_GPS_LOCATION, whose handler posts DISPLAY_LOCATE, so the first camera
     * move and the map reveal run in a later message than the GPS setup.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what must be an ordinal of HANDLER_REQUEST_WHAT; both sendEmptyMessage calls in
            // this class encode it that way.
            HANDLER_REQUEST_WHAT what = HANDLER_REQUEST_WHAT.fromOrdinal(msg.what);
            switch(what) {
                case DISPLAY_LOCATE:
                    moveToInitialLocation();
                    break;
                case SET_GPS_LOCATION:
                    onGpsLocateReady();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public DriverControlGoogleMapFragment() { }

    // 기사 위치 갱신시 사용
    private ObjMapMakerGoogleList.Item createDriverItem(ObjDriverControl locateUserInfo, ObjMapMakerGoogleList.Item existingMarkerItem) {
        // Returns null whenever the driver is filtered out: another driver is selected, the search
        // text does not match, a flag bit is set whose view option is off, or no marker is drawn.
        // The label is built by prefixing the name; for example, a driver "Kim" from another
        // company with both flag bits set and both views on gets "(마감)(휴식)타)Kim ". When
        // existingMarkerItem is given, addDriverMarker reuses it instead of adding a new list
        // entry.
        ObjMapMakerGoogleList.Item markerItem = null;
        int iconResId=0;

        if (locateUserInfo == null) {
            return null;
        }
        // If the selected driver has no marker item yet, the order list is rebuilt first with
        // hideAll false, so its orders appear along with its new marker.
        if (selectedDriver != null) {
            if (selectedDriver.marker_id != locateUserInfo.driver_id) {
                return null;
            } else {
                if (existingMarkerItem == null) { //기사가 신규 추가되었을때 주문 목록도 갱신
                    refreshOrderList(false);
                }
            }
        }

        if (isSearchDriver(locateUserInfo) == false) {
            return null;
        }

        // Writes the pool's counts back into the driver object, so running_count there reflects
        // the pool at the last redraw. The running count also picks the balloon background in
        // addDriverMarker.
        locateUserInfo.running_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverRunningOrderCount(locateUserInfo.driver_id);
        locateUserInfo.done_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverDoneOrderCount(locateUserInfo.driver_id);

        // An HTML fragment appended after the name in the balloon; Html.fromHtml in
        // addDriverMarker turns the font tag into coloured text.
        String orderCountViewString = "/<font color='#F7EA6E'>진:" + locateUserInfo.running_count +"</font>";

        String driverNumberString = String.format("%s ", locateUserInfo.driver_name);
        // x is later used as longitude and y as latitude (LatLng takes latitude first).
        double locateX = locateUserInfo.locate_crypt_x;
        double locateY = locateUserInfo.locate_crypt_y;

        if (locateUserInfo.isMyDriver(getAppCore().getAppDoc().getLoginCompanyId())) {
            iconResId = R.drawable.ic_maker_driver;
        } else {    // 타사 기사
            iconResId = R.drawable.ic_maker_driver_tasa;
            driverNumberString = "타)" + driverNumberString;
        }
        // Each of these two flag bits either hides the driver (returns null) or adds a label
        // prefix, depending on the matching view option from the base class.
        if ((locateUserInfo.locate_flag & 0x02) > 0) {
            if (isRestDriverView()) {
                driverNumberString = "(휴식)"+driverNumberString;
            } else {
                return null;
            }
        }
        if ((locateUserInfo.locate_flag & 0x04) > 0) {
            if (isWorkOutDriverView()) {
                driverNumberString = "(마감)"+driverNumberString;
            } else {
                return null;
            }
        }

        // With a driver selected, that driver is drawn without the is_login test, though
        // addDriverMarker still needs positive coordinates. With none selected, a driver needs
        // is_login == 1 and both coordinates above 0.
        if (selectedDriver != null) {
            if (selectedDriver.marker_id != locateUserInfo.driver_id) {
                return markerItem;
            }
            markerItem = addDriverMarker(locateUserInfo.driver_id, driverNumberString, locateUserInfo.running_count, orderCountViewString, locateUserInfo.driver_contact_num, iconResId, locateX, locateY, ObjMapMakerGoogleList.MARKER_TYPE.DIFFDRIVER, existingMarkerItem);
        } else if (1 == locateUserInfo.is_login && 0.0 < locateX && 0.0 < locateY) {  // 로그인했으며 위치값이 있는 드라이버로 수정
            markerItem = addDriverMarker(locateUserInfo.driver_id, driverNumberString, locateUserInfo.running_count, orderCountViewString, locateUserInfo.driver_contact_num, iconResId, locateX, locateY, ObjMapMakerGoogleList.MARKER_TYPE.DIFFDRIVER, existingMarkerItem);
        }
        return markerItem;
    }

    /**
     * Draws one driver marker. It needs a positive driverId, positive coordinates and a ready map,
     * otherwise it returns null. The layout_marker_new view is inflated, filled and rendered to a
     * bitmap for the icon. When addedMarker is non-null, that same Item is refilled with setItem
     * so list entries that already point at it keep it; otherwise a new Item is added to
     * driverMarkerList. If driverMarkerList is null, no marker is added and null is returned.
     */
    private ObjMapMakerGoogleList.Item addDriverMarker(int driverId, String driverName, int runningOrder, String orderCountString, String driverContactNum, int iconRes, double locateX, double locateY, ObjMapMakerGoogleList.MARKER_TYPE markerType, ObjMapMakerGoogleList.Item addedMarker) {
        ObjMapMakerGoogleList.Item item = null;
        if ((0<driverId) && (0.0 < locateX) && (0.0 < locateY) && googleMap!=null) {
            MarkerOptions markerOptions = new MarkerOptions();
            View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView iconImageView = view.findViewById(R.id.ivw_marker);
            TextView nameTextView = view.findViewById(R.id.tvw_marker);
            // A driver with no running orders gets the count_0 balloon background; one or more
            // gets the normal balloon.
            if (runningOrder > 0) {
                nameTextView.setBackgroundResource(R.drawable.shape_marker_balloon);  // 상단말풍선
            } else {
                nameTextView.setBackgroundResource(R.drawable.shape_marker_balloon_count_0);  // 상단말풍선
            }
            nameTextView.setText(Html.fromHtml(driverName + orderCountString));
            iconImageView.setImageResource(iconRes);
            // Latitude comes first in LatLng, so y goes before x.
            markerOptions.position(new LatLng(locateY, locateX)).icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(view)));

            if (driverMarkerList != null) {
                Marker marker = googleMap.addMarker(markerOptions);
                // State 0 marks a driver marker; the marker click listener then reads targetId as
                // the driver id.
                MarkerTag tag = new MarkerTag();
                tag.targetId = driverId;
                tag.state = 0;
                tag.driverId = driverId;
                marker.setTag(tag);
                if (addedMarker == null) {
                    item = driverMarkerList.addItem(markerType, driverId, driverName, driverContactNum, locateX, locateY, marker);
                } else { // 기존의 마커를 재사용해주도록 수정
                    item = addedMarker;
                    addedMarker.setItem(markerType, driverId, driverName, driverContactNum, locateX, locateY, marker);
                }
            }
        }
        return item;
    }

    // 주문 마커와 경로선을 모두 지워준다.
    private void clearMapMarkers() {
        // Removes every order marker and route line from the map and empties the maps, or creates
        // them on the first call. Because addMarker ignores null maps, this first call is what
        // makes order markers possible. Driver markers are not touched.
        if (pickupMarkers == null) {
            pickupMarkers = new HashMap<Long, Marker>();
        } else {
            for (Marker marker : pickupMarkers.values()) {
                marker.remove();
            }
            pickupMarkers.clear();
        }
        if (customerMarkers == null) {
            customerMarkers = new HashMap<Long, Marker>();
        } else {
            for (Marker marker : customerMarkers.values()) {
                marker.remove();
            }
            customerMarkers.clear();
        }
        if (routePolylines == null) {
            routePolylines = new HashMap<Long, Polyline>();
        } else {
            for (Polyline line : routePolylines.values()) {
                line.remove();
            }
            routePolylines.clear();
        }
    }

    /**
     * Requires the hosting activity to be a DriverControlMapActivity because of the casts. Each
     * adapter is created only while its view field is still null, so calling this again does not
     * replace existing adapters or listeners.
     */
    private void setupListViews() {
        if (driverListView == null) {
            driverListView = ((DriverControlMapActivity)getActivity()).getRecyclerDriverView();
            if (driverListView != null) {
                markerListAdapter = new RecycleViewGoogleMapMarkerListAdapter(getAppCore().getAppCurrentActivity(), null);
                markerListAdapter.setOnEntryClickListener(new RecycleViewGoogleMapMarkerListAdapter.OnEntryClickListener() {
                    @Override
                    public void onEntryClick(View v, int position, int tag) {
                        // The listener's tag argument, not position, is the index passed to
                        // getItemAt.
                        ObjMapMakerGoogleList.Item selectItem = markerListAdapter.getItemAt(tag);
                        if (selectItem != null) {
                            if (googleMap != null) {
                                controlMapMove(selectItem.locate_x, selectItem.locate_y);
                                if (0 < selectItem.marker_id) {
                                    if (driverMarkerList != null) {
                                        // Picking a driver from the list selects the matching item
                                        // and removes every other driver marker from the map.
                                        // Those items stay in driverMarkerList, so a later
                                        // receiveDriverControlList or gridSelMarkerItem call still
                                        // finds and clears them.
                                        for (ObjMapMakerGoogleList.Item item : driverMarkerList.getList()) {
                                            if (item.marker_id == selectItem.marker_id) {
                                                selectDriverItem(item);
                                            } else {
                                                item.marker.remove();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                driverListView.setAdapter(markerListAdapter);
            }
        }

        if (driverOrderListView == null) {
            driverOrderListView = ((DriverControlMapActivity)getActivity()).getRecyclerDriverOrderView();
            if (driverOrderListView != null) {
                driverOrderAdapter = new RecycleViewDriverOrderListAdapter(getAppCore().getAppCurrentActivity(), null);
                driverOrderAdapter.setOnEntryClickListener(new RecycleViewDriverOrderListAdapter.OnEntryClickListener() {
                    @Override
                    public void onEntryClick(View v, int position, int selectItemIndex, boolean longClick) {
                        Order order = driverOrderAdapter.getItemAt(selectItemIndex);
                        if (order != null) {
                            // Only taps on the lay_order_item view open the order menu; the
                            // longClick flag is not used here.
                            if (v.getId() == R.id.lay_order_item) {
                               orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, orderDialog, 0, "", true);
                            }
                        }
                    }
                });

                driverOrderListView.setAdapter(driverOrderAdapter);
            }
        }

        // The order list panel is turned on only when the user has both the list and the
        // state-change authority; onResume repeats the same check.
        if (mapEventListener != null && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST) && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)) {
            mapEventListener.setOrderListView();
        }
    }

    /**
     * R.id.map_place must be a SupportMapFragment child of this layout. getMapAsync leads to
     * onMapReady later, and driverMarkerList is created fresh each time the view is built.
     */
    private void initViews(View v) {
        waitMessageView = v.findViewById(R.id.tvw_wait_message);
        supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_place);
        supportMapFragment.getMapAsync(this);
        mapPlaceLayout = v.findViewById(R.id.ray_map_place);
        driverMarkerList = new ObjMapMakerGoogleList();
    }

    /**
     * Removes an order's pickup marker, customer marker and line only when the pickup marker is
     * tagged -1 (an order not accepted). Returns true when it removed them, or when there is no
     * tagged pickup marker at all. Returns false when the pickup marker carries another state,
     * leaving everything drawn. pickupMarkers must already exist. A customer marker or line
     * without a pickup marker is never removed here.
     */
    private boolean removeOrderMarkers(Order order) {
        Marker tempMarker;
        MarkerTag tag;

        tempMarker = pickupMarkers.get(order.getOrderId());
        if (tempMarker != null && tempMarker.getTag() != null) {
            tag = (MarkerTag)tempMarker.getTag();
            if (tag != null && -1 == tag.state) {
                tempMarker.remove();
                pickupMarkers.remove(order.getOrderId());
                if (customerMarkers != null) {
                    tempMarker = customerMarkers.get(order.getOrderId());
                    if (tempMarker != null) {
                        tempMarker.remove();
                        customerMarkers.remove(order.getOrderId());
                    }
                }
                if (routePolylines != null) {
                    Polyline line = routePolylines.get(order.getOrderId());
                    if (line != null) {
                        line.remove();
                        routePolylines.remove(order.getOrderId());
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    // 기사가 선택된 회사에서 로그인한 기사인가?
    private boolean isDriverInSelectedCompany(ObjDriverControl driver) {
        // A null selection list means no company filter, so every non-null driver passes. An empty
        // list passes nobody. Option bit 0x800 switches the match from plain company_id equality
        // to isMyDriver for each selected company.
        if (driver == null) return false;

        if (getAppCore().getAppDoc().getSelCompanyList() == null) {
            return true;
        } else {
            for (ObjRegCompanyList.Item selItem : getAppCore().getAppDoc().getSelCompanyList()) {
                if ((getAppCore().getAppDoc().mOption & 0x800) > 0) {
                    if (driver.isMyDriver(selItem.company_id)) {
                        return true;
                    }
                } else {
                    if (selItem.company_id == driver.company_id) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only when a driver is selected, the order belongs to that driver and isRunningOrder
     * holds; used both to fill driverOrderAdapter and to pick which orders get markers.
     */
    private boolean isSelectedDriverOrder(Order order) {
        boolean isOwnerDriverOrder = false;
        if (selectedDriver == null) {
            return false;
        }
        if (selectedDriver.marker_id != order.getDriverId()) {
            return false;
        }
        if (order.isRunningOrder() == false) {
            return false;
        }
        isOwnerDriverOrder = true;
        return  isOwnerDriverOrder;
    }

    /**
     * An order is shown only when the order-marker view is on and the order is accepted. It is
     * also dropped when the self-control flag is set and option 0x2000000 is on. With no company
     * selection, ownership is checked against the login company using mOrderCompanyList. With a
     * selection, any selected company that owns the order is enough; option 0x200 chooses
     * isMyOrder over the stricter isOnlyMyOrder.
     */
    private boolean isOrderVisible(Order order) {
        if (isMarkerOrderView() == false) {
            return false;
        }

        if (order.isAcceptOrder() == false) {
            return false;
        }

        if ((order.getExtraFlag() & Order.EXTRA_FLAG.EXTRA_INFO_FLAG_SELF_CONTROL_CALL.getValue()) > 0
                && (getAppCore().getAppDoc().mOption & 0x2000000) > 0 ) {
            return false;
        }

        int myCompanyId = getAppCore().getAppDoc().getLoginCompanyId();

        boolean isAgencyCreditPayOption = (getAppCore().getAppDoc().mOption & 0x100000) > 0;

        if (getAppCore().getAppDoc().getSelCompanyList() == null) {
            return order.isMyOrder(myCompanyId, myCompanyId, getAppCore().getAppDoc().mOrderCompanyList, isAgencyCreditPayOption);
        } else { // 회사선택이 되었다면 선택된 회사 하나라도 내 주문이면 표시
            for (ObjRegCompanyList.Item selItem : getAppCore().getAppDoc().getSelCompanyList()) {
                if ((getAppCore().getAppDoc().mOption & 0x200) > 0) {
                    if (order.isMyOrder(selItem.company_id, myCompanyId, null, isAgencyCreditPayOption)) {
                        return true;
                    }
                }
                else {
                    if (order.isOnlyMyOrder(selItem.company_id, myCompanyId, null, isAgencyCreditPayOption)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Centres on the location service's current fix when both coordinates are positive. It always
     * replaces gpsItem and flips mapFollowGps once a fix object exists, even when the camera does
     * not move.
     */
    private void moveToGpsLocation() {
        LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
        if (gpsItem == null) {
            return;
        }
        this.gpsItem = gpsItem;
        double locateX = gpsItem.crypt_x;
        double locateY = gpsItem.crypt_y;
        if ((0.0 < locateX ) && (0.0 < locateY)) {
            controlMapMove(locateX, locateY);
        }
        mapFollowGps = (mapFollowGps==true)?false:true;
    }

    /**
     * Dispatches on the header command; each case casts to the matching packet class, so the
     * command and the class must agree. Only command 1134 drops items with non-positive
     * coordinates and re-sorts and refreshes the driver list afterwards. Command 1112 removes the
     * driver's map marker and its driverMarkerList entry, but not its row in markerListAdapter.
     */
    private void onRealPacket(Object recvObject) {
        if (recvObject == null) {
            return;
        }
        PK_BASE_REAL baseReal = (PK_BASE_REAL)recvObject;
        short cmd = baseReal.getHeadCmd();

        switch(cmd) {
            case 1132:
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT driverLocateToClient = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT)baseReal;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem item : driverLocateToClient.m_locate_list) {
                    updateDriverFromLocate(item);
                }
                break;
            case 1133:
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT driverLocateListToClient = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT)baseReal;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem item : driverLocateListToClient.m_locate_list) {
                    updateDriverFromLocateList(item);
                }
                break;
            case 1134:
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE simpleLocateToClient =  (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE)baseReal;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem item : simpleLocateToClient.m_locate_list) {
                    if (0.0 < item.m_locate_x && 0.0 < item.m_locate_y) {
                        updateDriverFromSimpleLocate(item);
                    }
                }
                if (markerListAdapter != null) {
                    markerListAdapter.sort();
                    markerListAdapter.notifyDataSetChanged();
                }
                break;
            case 1112:
                ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT driverLogout = (ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT)baseReal;
                removeDriverControlItem(driverLogout.m_driver_id);
                break;
        }
    }

    /**
     * Commands 1201 and 1203 both lead to addOrderToList with the packet's order id; the order
     * itself is read from the pool there, so the pool must already hold the update. Other commands
     * are ignored.
     */
    private void onSyncPacket(Object recvObject) {
        if (recvObject == null) {
            return;
        }
        long orderId;
        SyncPacket.Base base = (SyncPacket.Base)recvObject;
        short cmd = base.getCommend();

        switch(cmd) {
            case 1201:
                SyncPacket.OrderResponse response = (SyncPacket.OrderResponse)base;
                orderId = response.getOrderId();
                addOrderToList(orderId);
                break;
            case 1203:
                SyncPacket.OrderStateChange change = (SyncPacket.OrderStateChange)base;
                orderId = change.getOrderId();
                addOrderToList(orderId);
                break;
        }
    }

    // http 소켓 이벤트
    private void onWebJson(IAppNotify.APP_NOTIFY eventFlag, Object objParam) {
        // Dispatches on the HTTP procedure of the received ProtocolHttpRest: a state-change result
        // goes to handleOrderStateChange, and a driver list goes to receiveDriverControlList.
        if (objParam == null) {
            return;
        }
        ProtocolHttpRest protocol = (ProtocolHttpRest)objParam;
        switch(protocol.getProcName()) {
            case ORDER_STATE_CHANGE:
                handleOrderStateChange();
                break;
            case DRIVER_CONTROL_LIST:
                receiveDriverControlList();
                break;
        }
    }
    /**
     * Clears the wait flag and loading indicator first, so the screen unlocks even when there is
     * no result object. A non-empty ret_msg is shown in every case. On ret_cd > 0 the pool and the
     * selected driver's order list are updated. selectedOrder and mOrderStateChange are cleared at
     * the end on every path, so each result is handled once.
     */
    private void handleOrderStateChange() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if (getAppCore().getAppDoc().mOrderStateChange != null) {
            ObjOrderStateChange orderStateChange = getAppCore().getAppDoc().mOrderStateChange;

            if (TsUtil.isEmptyString(orderStateChange.ret_msg) == false) {
                getAppCore().getAppCurrentActivity().showMessageBox(orderStateChange.ret_msg);
            }
            if (orderStateChange.ret_cd > 0) {

                synchronized (orderLock) {
                    // For example, if order 10 was selected but the result is for order 12,
                    // selectedOrder becomes the pool's order 12 before the state is applied.
                    if (selectedOrder == null || selectedOrder.getOrderId() != orderStateChange.order_id) {    // 선택된 주문이 없거나 다른 주문이면 주문 풀에서 다시 찾는다.
                        selectedOrder = getAppCore().getAppDoc().mRecvOrderPool.get(orderStateChange.order_id);
                    }
                    if (selectedOrder != null) {
                        boolean isAgencyYogiCreditPayOrderView = (getAppCore().getAppDoc().mOption & 0x100000) > 0;

                        // The pool is updated before isSelectedDriverOrder runs, so the check sees
                        // the new driver and state: an order just assigned to the selected driver
                        // is added, and one moved away is deleted.
                        getAppCore().getAppDoc().mRecvOrderPool.changeState(selectedOrder.getOrderId(), orderStateChange.new_state_cd, orderStateChange.new_driver_id, true, getAppCore().getAppDoc().getLoginCompanyId(), getAppCore().getAppDoc().mOrderCompanyList, isAgencyYogiCreditPayOrderView);
                        if (isSelectedDriverOrder(selectedOrder)) {
                            driverOrderAdapter.addItem(selectedOrder);
                        } else {
                            driverOrderAdapter.delItem(selectedOrder.getOrderId());
                        }

                        if (selectedDriver != null) {
                            if ((selectedOrder.getDriverId() == selectedDriver.marker_id) || (selectedOrder.getOldDriverId() == selectedDriver.marker_id)) {
                                // The panel is only toggled at the edges: 0 items hides it and
                                // exactly 1 shows it, which covers the first order arriving.
                                // Counts above 1 leave it as it is.
                                int cnt = driverOrderAdapter.getItemCount();
                                if (cnt <= 0) {
                                    if (mapEventListener != null) {
                                        mapEventListener.visibleDriverRunnigList(false, true);
                                    }
                                } else if (1 == cnt) {
                                    if (mapEventListener != null) {
                                        mapEventListener.visibleDriverRunnigList(true, true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        selectedOrder = null;
        getAppCore().getAppDoc().mOrderStateChange = null;
    }

    /**
     * Handles one item of a location-list packet. The driver's old marker is removed before
     * createDriverItem, so a driver that is now filtered out loses its visible marker while its
     * Item stays in driverMarkerList and the adapter. A null pool entry is rejected by
     * isDriverInSelectedCompany before it is used.
     */
    private void updateDriverFromLocateList(ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem item) {

        if (getAppCore() == null) {
            return;
        }
        if (getAppCore().getAppDoc() == null) {
            return;
        }
        ObjMapMakerGoogleList.Item markerItem = null;
        ObjDriverControl locateUserInfo = getAppCore().getAppDoc().mRecvDriverUserPool.get(item.m_driver_id);

        if (isDriverInSelectedCompany(locateUserInfo) == false) return;    // 조회하는 회사에 (모든 기사+(조히하는 회사의 타사기사 정보가 없다) 기사가 없으면 아무것도 표시 할 필요가 없다.
        if (locateUserInfo != null) {
            if (driverMarkerList != null) {
                markerItem = driverMarkerList.getItem(locateUserInfo.driver_id);
                if (markerItem != null) {    // 이전거를 지워준다.
                    markerItem.marker.remove();
                }
            }
            markerItem = createDriverItem(locateUserInfo, markerItem);
        }

        if (markerItem != null) {
            synchronized (markerLock) {
                if (markerListAdapter != null) {
                    // Refreshes the entry's two counts from the pool (orders in STATE_4 and
                    // STATE_5) before adding it to the adapter, which is done under markerLock.
                    markerItem.setCount(getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(markerItem.marker_id, Order.ORDER_STATE.STATE_4.ordinal()), getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(markerItem.marker_id, Order.ORDER_STATE.STATE_5.ordinal()));
                    markerListAdapter.addItem(markerItem);
                }
            }
        }
    }
    /**
     * Same steps as updateDriverFromLocateList for the single-location packet type: drop the old
     * marker, rebuild through createDriverItem, then refresh counts and add to the adapter.
     */
    private void updateDriverFromLocate(ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem item) {

        if (getAppCore() == null) {
            return;
        }
        if (getAppCore().getAppDoc() == null) {
            return;
        }
        ObjMapMakerGoogleList.Item markerItem = null;
        ObjDriverControl locateUserInfo = getAppCore().getAppDoc().mRecvDriverUserPool.get(item.m_driver_id);

        if (isDriverInSelectedCompany(locateUserInfo) == false) return;    // 조회하는 회사에 (모든 기사+(조히하는 회사의 타사기사 정보가 없다) 기사가 없으면 아무것도 표시 할 필요가 없다.
        if (locateUserInfo != null) {
            if (driverMarkerList != null) {
                markerItem = driverMarkerList.getItem(locateUserInfo.driver_id);
                if (markerItem != null) {    // 이전거를 지워준다.
                    markerItem.marker.remove();
                }
            }
            markerItem = createDriverItem(locateUserInfo, markerItem);
        }

        if (markerItem != null) {
            synchronized (markerLock) {
                if (markerListAdapter != null) {
                    markerItem.setCount(getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(markerItem.marker_id, Order.ORDER_STATE.STATE_4.ordinal()), getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(markerItem.marker_id, Order.ORDER_STATE.STATE_5.ordinal()));
                    markerListAdapter.addItem(markerItem);
                }
            }
        }
    }

    /**
     * Like the other two location updates, but also ignores drivers whose is_login is not 1. The
     * null check on the pool entry happens inside isDriverInSelectedCompany, which runs before
     * is_login is read.
     */
    private void updateDriverFromSimpleLocate(ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem item) {

        if (getAppCore() == null) {
            return;
        }
        if (getAppCore().getAppDoc() == null) {
            return;
        }
        ObjMapMakerGoogleList.Item oldMarkerItem = null;
        ObjMapMakerGoogleList.Item newMarkerItem = null;

        ObjDriverControl locateUserInfo = getAppCore().getAppDoc().mRecvDriverUserPool.get(item.m_driver_id);

        if (isDriverInSelectedCompany(locateUserInfo) == false) return;    // 조회하는 회사에 (모든 기사+(조히하는 회사의 타사기사 정보가 없다) 기사가 없으면 아무것도 표시 할 필요가 없다.

        if (locateUserInfo.is_login != 1) return;

        if (driverMarkerList != null) {
            oldMarkerItem = driverMarkerList.getItem(locateUserInfo.driver_id);
            if (oldMarkerItem != null) {    // 이전거를 지워준다.
                oldMarkerItem.marker.remove();
            }
        }
        newMarkerItem = createDriverItem(locateUserInfo, oldMarkerItem);

        if (newMarkerItem != null) {
            synchronized (markerLock) {
                if (markerListAdapter != null) {
                    newMarkerItem.setCount(getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(newMarkerItem.marker_id, Order.ORDER_STATE.STATE_4.ordinal()),
                            getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(newMarkerItem.marker_id, Order.ORDER_STATE.STATE_5.ordinal()));
                    markerListAdapter.addItem(newMarkerItem);
                }
            }
        }
    }

    /**
     * Sends the state change over HTTP with the order id, the expected old state, the new state
     * and the driver id as extra_data_int. The wait flag and loading indicator set here are
     * cleared by handleOrderStateChange when the ORDER_STATE_CHANGE result arrives as
     * WEB_RECV_JSON.
     */
    private void requestOrderStateChange(long orderId, int oldStateCd, int newStateCd, int driverId, String acceptDriverList) {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);
        String[] arParam = {"order_id=" + orderId, "req_old_state_cd=" + oldStateCd, "req_new_state_cd=" + newStateCd, "extra_data_int=" + driverId, "extra_data_var=" };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, arParam, null, false, null);
    }

    /**
     * Runs only from the DISPLAY_LOCATE message. It centres on gpsItem, which controlMapMove skips
     * if the coordinates are not positive, replaces the wait message with the map, and only then
     * tells the activity that the map is ready.
     */
    private void moveToInitialLocation() {
        controlMapMove(gpsItem.crypt_x, gpsItem.crypt_y);
        waitMessageView.setVisibility(View.GONE);
        mapPlaceLayout.setVisibility(View.VISIBLE);
        mapEventListener.onMapReady();
    }

    /**
     * Rebuilds the driver list from driverMarkerList with fresh STATE_4 and STATE_5 counts under
     * markerLock. Sorting and the adapter refresh run after the lock is released.
     */
    private void refreshDriverMarkers() {
        if (markerListAdapter == null) {
            return;
        }
        if (driverMarkerList == null) {
            return;
        }
        // 드라이버를 선택하지 않는 상태이면 (헤더 목록에서)
        if (driverMarkerList != null) {
            synchronized (markerLock) {
                markerListAdapter.clearItem();
                for (ObjMapMakerGoogleList.Item item : driverMarkerList.getList()) {
                    if (item != null) {
                        item.setCount(getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(item.marker_id, Order.ORDER_STATE.STATE_4.ordinal()),
                                getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(item.marker_id, Order.ORDER_STATE.STATE_5.ordinal()));
                        markerListAdapter.addItem(item);
                    }
                }
            }
            markerListAdapter.sort();
            markerListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the selected driver's order list and the order markers. With the order-marker view
     * off, only that driver's pool list is scanned; otherwise a copy of the whole pool is scanned.
     * A running order of the driver is added to the adapter and gets markers only if it was newly
     * added. Another visible order is redrawn only when removeOrderMarkers cleared it. With
     * hideAll false, orders that changed nothing have their -1-tagged markers removed. isVisible
     * ends true when at least one order was newly added, and it drives the panel through the
     * listener.
     */
    private void refreshOrderList(boolean hideAll) {
        if (driverOrderAdapter == null) {
            return;
        }
        if (selectedDriver == null) {
            return;
        }
        AppDoc appDoc = getAppCore().getAppDoc();
        if (appDoc == null) {
            return;
        }

        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST) == false) {
            return;
        }

        boolean isVisible = false;

        ContainerOrderPool orderPool = appDoc.mRecvOrderPool;
        if (orderPool != null) {
            synchronized (orderLock) {
                driverOrderAdapter.clearItem();
                ArrayList<Order> orderList = null;
                if (isMarkerOrderView() == false) {
                    if (selectedDriver != null) {
                        if (orderPool.getDriverOrderList(selectedDriver.marker_id) != null) {
                            orderList = new ArrayList<>(orderPool.getDriverOrderList(selectedDriver.marker_id));
                        }
                    }

                } else {
                    orderList = new ArrayList<>(orderPool.getList());
                }

                if (orderList != null) {
                    for (Order order : orderList) {
                        if (order != null) {
                            boolean markerUpdated;
                            if (isSelectedDriverOrder(order)) {
                                // Marker creation is tied to the adapter's add result, so an order
                                // already in the list does not get a second set of markers.
                                if (driverOrderAdapter.addItem(order)) { // 신규로 추가 할 경우만 마커 생성
                                    addMarker(order);
                                    markerUpdated = true;
                                    isVisible = true;
                                } else {
                                    markerUpdated = false;
                                }

                            } else if (isOrderVisible(order)) {
                                // For an accepted order whose pickup marker is already tagged 1,
                                // this returns false and the marker stays. A marker tagged -1 is
                                // cleared and redrawn with the current state's tag and colour.
                                markerUpdated = removeOrderMarkers(order);  // 만약 다른기사건이면 지우고 마커만 조건이 되면 해준다.
                                if (markerUpdated) {
                                    addMarker(order);
                                }
                            } else {
                                markerUpdated = false;
                            }
                            if (hideAll == false && markerUpdated == false) {
                                // 마커도 지워주고
                                removeOrderMarkers(order);
                            }
                        }
                    }
                }
            }
        }
        driverOrderAdapter.sort(orderStateComparator);
        driverOrderAdapter.notifyDataSetChanged();

        if (mapEventListener != null) {
            mapEventListener.visibleDriverRunnigList(isVisible, hideAll);
        }
    }

    /**
     * Hides the loading indicator, loads gpsItem from the login info (passing Y then X to
     * setLocate), and posts DISPLAY_LOCATE, so the camera moves in the next handler message.
     */
    private void onGpsLocateReady() {
        getAppCore().getAppCurrentActivity().displayLoading(false);
        gpsItem.setLocate(getAppCore().getAppDoc().mLoginInfoHttp.getLocateY(), getAppCore().getAppDoc().mLoginInfoHttp.getLocateX());
        handler.sendEmptyMessage(HANDLER_REQUEST_WHAT.DISPLAY_LOCATE.ordinal());
    }

    /**
     * Redraws only the selected driver's marker from its pool entry and adds the item back to the
     * adapter; unlike the location updates, it does not refresh the item's counts.
     */
    private void updateSelectedDriverItem() {
        if (selectedDriver != null) {
            ObjMapMakerGoogleList.Item oldMarkerItem = null;
            ObjMapMakerGoogleList.Item newMarkerItem = null;
            ObjDriverControl locateUserInfo = getAppCore().getAppDoc().mRecvDriverUserPool.get(selectedDriver.marker_id);

            if (locateUserInfo != null) {
                if (driverMarkerList != null) {
                    oldMarkerItem = driverMarkerList.getItem(selectedDriver.marker_id);
                    if (oldMarkerItem != null) {    // 이전거를 지워준다.
                        oldMarkerItem.marker.remove();
                    }
                }
                newMarkerItem = createDriverItem(locateUserInfo, oldMarkerItem);
            }

            if (newMarkerItem != null) {
                synchronized (markerLock) {
                    if (markerListAdapter != null) {
                        markerListAdapter.addItem(newMarkerItem);
                    }
                }
            }
        }
    }

    /**
     * Draws markers for every visible order in a copy of the pool. Markers are not cleared first:
     * addMarker skips ids already in the maps, so calling this twice adds no duplicates. Nothing
     * is drawn while the marker maps are still null or the order-marker view is off.
     */
    private void addOrderMarkers() {
        AppDoc appDoc = getAppCore().getAppDoc();
        if (appDoc == null) {
            return;
        }
        if (this.googleMap == null) {
            return;
        }

        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST) == false) {
            return;
        }

        if (isMarkerOrderView() == false) {
            return;
        }

        ContainerOrderPool orderPool = appDoc.mRecvOrderPool;
        if (orderPool != null) {
            synchronized (orderLock) {
                ArrayList<Order> orderList = new ArrayList<>(orderPool.getList());
                for (Order order : orderList) {
                    if (order != null) {
                        if (isOrderVisible(order)) {
                            addMarker(order);
                        }
                    }
                }
            }
        }
    }

    /**
     * Selecting a driver updates the activity header, removes every order marker and line, then
     * rebuilds that driver's order list with hideAll true.
     */
    private void selectDriverItem(ObjMapMakerGoogleList.Item item) {
        if (item == null) {
            return;
        }
        selectedDriver = item;
        // 선택된 기사 정보를 표시하도록 상단 메시지 변경
        if (mapEventListener != null) {
            mapEventListener.setSelDriverItem(selectedDriver.marker_id, selectedDriver.marker_name, selectedDriver.marker_contact_num, false);
        }

        clearMapMarkers();
        refreshOrderList(true);
    }

    /**
     * Needs a selected driver; otherwise it shows a toast and drops selectedOrder. Without share
     * rights on the order it returns silently and keeps selectedOrder. The dialog lists shop name,
     * pay type, costs and memo; %,d adds grouping, so 12000 shows as "12,000원".
     */
    private void showOrderStateConfirm() {
        if (selectedOrder != null) {
            if (selectedDriver == null) {
                getAppCore().showToast(getString(R.string.fali_driver_selected));
                selectedOrder = null;
                return;
            }
            if (selectedOrder.isUpdateShareOrder(getAppCore().getAppDoc().getLoginCompanyId(), getAppCore().getAppDoc().mOrderCompanyList) == false) {
                return;  // 공유권이 있어야 변경 가능 하다.
            }

            String message = String.format("가맹점명 : %s\n결제방법 : %s\n상품금액 : %,d원\n배달요금 : %,d원\n요청사항 : %s\n\n%s", selectedOrder.getShopName(), Order.getCustomerPayTypeName(selectedOrder.getCustomerPayTypeCd()), selectedOrder.getCustomerCost(), selectedOrder.getShopCost(), selectedOrder.getShopRequestMemo(), getString(R.string.text_driver_baecha_selected));
            getAppCore().getAppCurrentActivity().showMessageBox(selectedDriver.marker_name, message, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    // Requests state code 4 for the selected driver and tells the activity to drop
                    // the order. selectedOrder and selectedDriver are read when OK is tapped, not
                    // when the dialog opened.
                    requestOrderStateChange(selectedOrder.getOrderId(), selectedOrder.getStateCd(), 4, selectedDriver.marker_id, "");
                    if (mapEventListener != null) {
                        mapEventListener.onDeleteOrder(selectedOrder);
                    }
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {

                }
            });
        }
    }

    /**
     * Applies an order change from a sync packet. With no driver selected, the list rows of the
     * order's current and previous driver are refreshed: if the adapter holds the driver, its
     * marker is rebuilt; otherwise only its counts are set. For example, a reassignment from
     * driver 3 to 7 updates both rows. With a driver selected, the order is added to or removed
     * from that driver's list when either driver id matches. The panel is then toggled and the
     * driver's marker redrawn.
     */
    private void addOrderToList(long orderId) {
        if (getAppCore().getAppDoc() == null) {
            return;
        }
        if (driverOrderAdapter == null) {
            return;
        }

        Order order = getAppCore().getAppDoc().mRecvOrderPool.get(orderId);
        if (order != null) {
            synchronized (markerLock) {
                if (selectedDriver == null) {
                    // 드라이버 헤더 정보 처리
                    ObjDriverControl driverInfo = null;
                    ObjMapMakerGoogleList.Item item = null;
                    // 현재 드라이버 정보가 있고 새 작업 요청 정보가 있을때
                    if (order.getDriverId() > 0) {
                        driverInfo = getAppCore().getAppDoc().mRecvDriverUserPool.get(order.getDriverId());
                        if (driverInfo != null) {
                            item = markerListAdapter.getItem(order.getDriverId());
                            if (item != null) {
                                item.marker.remove();
                                item = createDriverItem(driverInfo, item);
                                if (item != null) {
                                    markerListAdapter.addItem(item);
                                }
                            } else {    // 해당 드라이버 아이템이 없으면 주문 수만 갱신한다.
                                int acceptCnt = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getDriverId(), Order.ORDER_STATE.STATE_4.ordinal());
                                int runningCnt = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getDriverId(), Order.ORDER_STATE.STATE_5.ordinal());
                                markerListAdapter.setItemCount(order.getDriverId(), acceptCnt, runningCnt);
                            }
                        }
                    }

                    // 이전 드라이버 갱신처리
                    if ((order.getDriverId() != order.getOldDriverId()) && (order.getOldDriverId() > 0)) {
                        driverInfo = getAppCore().getAppDoc().mRecvDriverUserPool.get(order.getOldDriverId());
                        if (driverInfo != null) {
                            item = markerListAdapter.getItem(order.getOldDriverId());
                            if (item != null) {
                                item.marker.remove();
                                item = createDriverItem(driverInfo, item);
                                if (item != null) {
                                    markerListAdapter.addItem(item);
                                }
                            } else {    // 해당 드라이버 아이템이 없으면 주문 수만 갱신한다.
                                int acceptCnt = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getOldDriverId(), Order.ORDER_STATE.STATE_4.ordinal());
                                int runningCnt = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getOldDriverId(), Order.ORDER_STATE.STATE_5.ordinal());
                                markerListAdapter.setItemCount(order.getOldDriverId(), acceptCnt, runningCnt);
                            }
                        }
                    }
                } else {
                    // Either id may match: a new assignment matches getDriverId, and an order
                    // taken away matches getOldDriverId, which leads to delItem.
                    if ((selectedDriver.marker_id == order.getDriverId()) || (selectedDriver.marker_id == order.getOldDriverId())) {
                        if (isSelectedDriverOrder(order)) {
                            synchronized (orderLock) {
                                driverOrderAdapter.addItem(order);
                            }
                        } else {
                            synchronized (orderLock) {
                                driverOrderAdapter.delItem(orderId);
                            }
                        }
                    }

                    if ((order.getDriverId() == selectedDriver.marker_id) || (order.getOldDriverId() == selectedDriver.marker_id)) {

                        int cnt = driverOrderAdapter.getItemCount();
                        if (cnt <= 0) {
                            if (mapEventListener != null) {
                                mapEventListener.visibleDriverRunnigList(false, true);
                            }
                        } else if (1 == cnt) {
                            if (mapEventListener != null) {
                                mapEventListener.visibleDriverRunnigList(true, true);
                            }
                        }

                        updateSelectedDriverItem();
                    }
                }
            }
        }
    }

    /**
     * Adds an order's pickup marker, customer marker and a line between them, all sharing one tag
     * (1 if accepted, else -1). Each marker is created only if its map exists, has no entry for
     * this order yet, and has positive coordinates. The line is drawn only when both markers were
     * created in this same call. So if one marker already existed, no line is added. The line's
     * colour comes from the state code, and it is clickable so the polyline listener fires.
     */
    @Override
    public void addMarker(Order order) {
        if (order == null) {
            return;
        }
        // Marker tag
        MarkerTag tag = new MarkerTag();

        tag.targetId = order.getOrderId();
        tag.state = (order.isAcceptOrder()==true)? 1 : -1;
        tag.driverId = order.getDriverId();

        LatLng pickupLatLng = null;
        LatLng customerLatLng = null;

        if (pickupMarkers != null) {
            if ((pickupMarkers.get(order.getOrderId()) == null) && (0.0 < order.getDptLocateX()) && (0.0 < order.getDptLocateY())) {
                MarkerOptions markerOptions = new MarkerOptions();
                pickupLatLng = new LatLng(order.getDptLocateY(), order.getDptLocateX());
                View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
                ImageView iconImageView = view.findViewById(R.id.ivw_marker);
                TextView nameTextView = view.findViewById(R.id.tvw_marker);
                nameTextView.setText(Html.fromHtml(order.getDptLocateName()));
                iconImageView.setImageResource(R.drawable.ic_maker_shop);

                markerOptions.position(pickupLatLng).icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(view)));
                Marker marker = googleMap.addMarker(markerOptions);
                marker.setTag(tag);

                pickupMarkers.put(order.getOrderId(), marker);
            }
        }

        if (customerMarkers != null) {
            if ((customerMarkers.get(order.getOrderId()) == null) && (0.0 < order.getArvLocateX()) && (0.0 < order.getArvLocateY())) {
                MarkerOptions markerOptions = new MarkerOptions();
                customerLatLng = new LatLng(order.getArvLocateY(), order.getArvLocateX());

                View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
                ImageView iconImageView = view.findViewById(R.id.ivw_marker);
                TextView nameTextView = view.findViewById(R.id.tvw_marker);
                int addressViewType = getAppCore().getAppDoc().mAddressViewType;
                // The customer label joins the place name with an address picked by
                // TsUtil.getLocateAddress according to the app's mAddressViewType.
                nameTextView.setText(Html.fromHtml(order.getArvLocateName() + TsUtil.getLocateAddress(addressViewType, order.getArvLocateAddress(), order.getArvLocateAlternativeAddress())));
                iconImageView.setImageResource(R.drawable.ic_maker_customer);

                markerOptions.position(customerLatLng).icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(view)));
                Marker marker = googleMap.addMarker(markerOptions);
                marker.setTag(tag);

                customerMarkers.put(order.getOrderId(), marker);
            }
        }

        if (pickupLatLng != null && customerLatLng != null && routePolylines != null) {
            if (routePolylines.get(order.getOrderId()) == null) {
                Polyline line = googleMap.addPolyline(new PolylineOptions().add(pickupLatLng, customerLatLng).width((float) 5.0).clickable(true).color(Order.getStateRGBColor(order.getStateCd())));
                line.setTag(tag);
                routePolylines.put(order.getOrderId(), line);
            }
        }
    }

    /**
     * With a driver selected, a tap starts the dispatch confirmation, but only with state-change
     * authority and option bit 0x8000 clear; otherwise it does nothing. With no driver selected,
     * the order menu opens with no driver context.
     */
    @Override
    public void clickOrderListView(Order order) {
        if (order == null) return;
        if (selectedDriver != null) {
            if (false == getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)) return;
            if ((getAppCore().getAppDoc().mOption & 0x8000) > 0) {
                return;
            }
            // 선택된 주문에 경우 -> 배차처리 상태의 경우 경고 창 표시
            selectedOrder = order;
            showOrderStateConfirm();
        } else {
            orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, orderDialog, 0, "", true);
        }
    }

    /**
     * Jumps, without animation, to the point at a fixed zoom of 13. It ignores the call when the
     * map is not ready or either coordinate is 0 or negative, so an unset location never moves the
     * camera.
     */
    @Override
    public void controlMapMove(double x, double y) {
        if ( null == googleMap) return;
        if ((0.0 < x) && (0.0 < y)) {
            CameraPosition cp = new CameraPosition.Builder().target((new LatLng(y, x))).zoom(13).build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
        }
    }

    /**
     * Keeps the current target and changes only the zoom. Because a fresh Builder is used, tilt
     * and bearing go back to their defaults.
     */
    public void controlMapMove(CameraPosition cameraPosition, float newZoom) {
        if ( null == googleMap) return;
        if ( null == cameraPosition) return;
        CameraPosition cp = new CameraPosition.Builder().target(cameraPosition.target).zoom(newZoom).build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its natural size, lays it out at that
     * size and draws it into an ARGB_8888 bitmap of the same size. Bitmap.createBitmap rejects a
     * zero width or height, so the marker layout must measure to a non-empty size.
     */
    public Bitmap createBitmapFromView(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A null argument returns to the all-drivers view: order markers are cleared and redrawn if
     * enabled, the header is reset, and every driver marker is rebuilt. A driver argument removes
     * all driver markers, clears selectedDriver so createDriverItem does not filter the new driver
     * out, then selects it. If createDriverItem returns null, selectDriverItem ignores it and no
     * driver ends up selected.
     */
    @Override
    public void gridSelMarkerItem(ObjDriverControl driverController) {
        if (driverController == null) {
            // 모든 마커를 지워주고
            clearMapMarkers();

            if (isMarkerOrderView()) {
                addOrderMarkers();
            }

            // Must be cleared before receiveDriverControlList, or createDriverItem would keep only
            // the old driver and the list counts would not be refreshed.
            selectedDriver = null;
            // 헤더 갯수에 맞춰서 다시 그려준다.
            // 선택된 기사 정보를 표시하도록 상단 메시지 변경
            if (mapEventListener != null) {
                mapEventListener.setSelDriverItem(0, "", "", false);
            }
            receiveDriverControlList();
        } else {
            if (driverMarkerList != null) {
                for (ObjMapMakerGoogleList.Item item : driverMarkerList.getList()) {
                    item.marker.remove();
                }
                driverMarkerList.clear();
            }
            selectedDriver = null;
            ObjMapMakerGoogleList.Item item = createDriverItem(driverController, null);
            selectDriverItem(item);
        }
    }

    /**
     * Case-sensitive substring match on name, driver number, device number or contact number;
     * empty text matches everyone. For example, "010" matches a contact number that contains it.
     * All four fields must be non-null once search text is set.
     */
    public boolean isSearchDriver(ObjDriverControl driver) {
        if (TsUtil.isEmptyString(driverSearchText)) {
            return true;
        }

        // 기사 이름
        if (driver.driver_name.contains(driverSearchText)) {
            return true;
        }
        // 기사 번호
        if (driver.driver_num.contains(driverSearchText)) {
            return true;
        }
        // 단말 번호
        if (driver.driver_device_num.contains(driverSearchText)) {
            return true;
        }
        // 기사 연락처
        if (driver.driver_contact_num.contains(driverSearchText)) {
            return true;
        }
        return false;

    }

    /**
     * The listener is kept only when the host context implements IFragmentMapEvent; onDetach
     * clears it, and most callbacks check it for null first.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof IFragmentMapEvent) {
            mapEventListener = (IFragmentMapEvent)context;
        }
    }

    /**
     * The zoom buttons step by 1 within the map's bounds; for example, at zoom 13 with a maximum
     * of 21, zoom in goes to 14. The location button goes to moveToGpsLocation.
     */
    @Override
    public void onClick(View view) {
        CameraPosition cameraPosition;
        float newZoomLevel = 0;
        switch(view.getId()) {
            case R.id.button_view_map_zoom_in:
                if (googleMap != null) {
                    if (googleMap.getMaxZoomLevel() > googleMap.getCameraPosition().zoom) {
                        cameraPosition = googleMap.getCameraPosition();
                        newZoomLevel = googleMap.getCameraPosition().zoom + 1;
                        controlMapMove(cameraPosition, newZoomLevel);
                    }
                }
                break;
            case R.id.button_view_map_zoom_out:
                if (googleMap != null) {
                    if (googleMap.getMinZoomLevel() < googleMap.getCameraPosition().zoom) {
                        cameraPosition = googleMap.getCameraPosition();
                        newZoomLevel = googleMap.getCameraPosition().zoom - 1;
                        controlMapMove(cameraPosition, newZoomLevel);
                    }
                }
                break;
            case R.id.button_view_map:
                moveToGpsLocation();
                break;
        }
    }

    /**
     * Inflates the layout, starts the asynchronous map load through initViews, then wires the list
     * views, which needs the hosting activity.
     */
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_control_google_map, container, false);
        initViews(view);
        setupListViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * After super.onDetach the listener is dropped, so later events skip the activity callbacks
     * that check it for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mapEventListener = null;
    }

    /**
     * Stores the map, installs the click listeners and UI settings, then draws every driver and,
     * if enabled, the order markers. Without either location permission it returns before posting
     * SET_GPS_LOCATION. In that case moveToInitialLocation never runs, the wait message stays up
     * and the activity's onMapReady is not called.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A driver tag (0) selects that driver and removes every other driver marker. An
                // accepted-order tag (1) opens the order menu with the selected driver, if any. A
                // -1 tag does nothing here. Returning false leaves the map's default marker-click
                // behaviour in place.
                if (marker != null && marker.getTag() != null) {
                    MarkerTag tag = null;
                    tag = (MarkerTag)marker.getTag();
                    if (tag == null) return false;
                    if (0 == tag.state) {
                        // 기사선택
                        int driverId = 0;
                        try {
                            // targetId is a long that holds the driver id for driver markers; this
                            // cast narrows it back to an int.
                            driverId = (int)tag.targetId;
                        } catch (NumberFormatException e) { }
                        if (driverId > 0) {
                            if (driverMarkerList != null) {
                                for (ObjMapMakerGoogleList.Item item : driverMarkerList.getList()) {
                                    if (item.marker_id == driverId) {
                                        selectDriverItem(item);
                                    } else {
                                        item.marker.remove();
                                    }
                                }
                            }
                        }
                    } else if (1 == tag.state) {
                        Order order = getAppCore().getAppDoc().mRecvOrderPool.get(tag.targetId);
                        if (order != null) {
                            int driverId = 0;
                            String driverName = "";
                            if (selectedDriver != null) {
                                driverId = selectedDriver.marker_id;
                                driverName = selectedDriver.marker_name;
                            }
                            orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, orderDialog, driverId, driverName, true);
                        }
                    }
                }
                return false;
            }
        });

        // Handles line taps with the same tag rules as the marker listener; lines share their
        // order's tag, so tapping a line acts like tapping its markers.
        this.googleMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                if (polyline == null) return;
                if (polyline.getTag() != null) {
                    MarkerTag tag = null;
                    tag = (MarkerTag)polyline.getTag();
                    if (tag == null) return;
                    if (0 == tag.state) {
                        // 기사선택
                        int driverId = 0;
                        try {
                            driverId = (int)tag.targetId;
                        } catch (NumberFormatException e) { }
                        if (driverId > 0) {
                            if (driverMarkerList != null) {
                                for (ObjMapMakerGoogleList.Item item : driverMarkerList.getList()) {
                                    if (item.marker_id == driverId) {
                                        selectDriverItem(item);
                                    } else {
                                        item.marker.remove();
                                    }
                                }
                            }
                        }
                    } else if (1 == tag.state) {
                        Order order = getAppCore().getAppDoc().mRecvOrderPool.get(tag.targetId);
                        if (order != null) {
                            int driverId = 0;
                            String driverName = "";
                            if (selectedDriver != null) {
                                driverId = selectedDriver.marker_id;
                                driverName = selectedDriver.marker_name;
                            }
                            orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, orderDialog, driverId, driverName, true);
                        }
                    }
                }
            }
        });
        this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
        // The built-in zoom buttons are turned off; button zooming goes through onClick and the
        // controlMapMove overload that takes a CameraPosition.
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setScrollGesturesEnabled(true);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);

        receiveDriverControlList();
        if (isMarkerOrderView()) {
            addOrderMarkers();
        }

        if (ContextCompat.checkSelfPermission(getAppCore().getAppCurrentActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getAppCore().getAppCurrentActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.googleMap.setMyLocationEnabled(false);
        handler.sendEmptyMessage(HANDLER_REQUEST_WHAT.SET_GPS_LOCATION.ordinal());
    }

    /**
     * Sync and real-time socket packets and HTTP JSON results are handled here; all other events
     * go to the base class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY eventFlag, Object objParam) {
        switch(eventFlag) {
            case SYNC_SOCKET_RECV_PACKET:
                onSyncPacket(objParam);
                break;
            case REAL_SOCKET_RECV_PACKET:
                onRealPacket(objParam);
                break;
            case WEB_RECV_JSON:
                onWebJson(eventFlag, objParam);
                break;
            default:
                super.onRecvControllerEvent(eventFlag, objParam);
                break;
        }

    }

    /**
     * Each resume shows the order list panel again under the same authority check as
     * setupListViews.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapEventListener != null && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST) && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)) {
            mapEventListener.setOrderListView();
        }
    }

    /**
     * Rebuilds every driver marker from the pool. It needs the map and the doc, and it is guarded
     * against re-entry. The company filter repeats isDriverInSelectedCompany inline. Its break
     * leaves only the do block, so a filtered driver gets no marker but can still supply the first
     * camera position. The camera moves once, and the driver list counts are refreshed only when
     * no driver is selected.
     */
    @Override
    public void receiveDriverControlList() {

        if (getAppCore() == null) {
            return;
        }
        if (getAppCore().getAppDoc() == null) {
            return;
        }
        if (googleMap == null) {
            return;
        }

        if (receivingDriverList) {
            return;
        }
        receivingDriverList = true;

        // 로그인한 첫번째 기사의 위치로 지도를 이동 시킨다
        double mapFirstLocateX = 0.0;
        // Both stay 0 until a logged-in driver supplies a position; the login location is the
        // fallback.
        double mapFirstLocateY = 0.0;

        // 기사 위치 정보 조회시 리셋
        if (driverMarkerList != null) {
            for (ObjMapMakerGoogleList.Item removeItem : driverMarkerList.getList()) {
                removeItem.marker.remove();
            }
            driverMarkerList.clear();
        }

        ArrayList<ObjDriverControl> driverList = getAppCore().getAppDoc().mRecvDriverUserPool.getList();
        if (driverList == null) {
            receivingDriverList = false;
            return;
        }

        for (ObjDriverControl locateUserInfo : driverList) {
            do {
                if (getAppCore().getAppDoc().getSelCompanyList() != null) {
                    boolean chkDriver = false;
                    for (ObjRegCompanyList.Item selItem : getAppCore().getAppDoc().getSelCompanyList()) {
                        if ((getAppCore().getAppDoc().mOption & 0x800) > 0) {
                            if (locateUserInfo.isMyDriver(selItem.company_id)) {
                                chkDriver = true;
                                break;
                            }
                        } else if (selItem.company_id == locateUserInfo.company_id) {
                            chkDriver = true;
                            break;
                        }
                    }
                    if (chkDriver == false) {
                        break;
                    }
                }
                createDriverItem(locateUserInfo, null);
            } while(false);

            // Taken from the first logged-in driver while both values are still 0 or less. For
            // example, driver A at (0, 0) leaves them at zero, so driver B at (127.0, 37.5) is
            // used and later drivers are ignored. One positive value with the other 0 stops the
            // search without allowing the fallback or the camera move.
            if ((1 == locateUserInfo.is_login) && (0.0 >= mapFirstLocateX) && (0.0 >= mapFirstLocateY)) {	// 위치를 담고있는 데이터가 하나라도 있으면 사용한다.
                mapFirstLocateX = locateUserInfo.locate_crypt_x;
                mapFirstLocateY = locateUserInfo.locate_crypt_y;
            }
        }
        // 기사 위치 정보가 없으면 로그인 정보의 위치 사용.
        if ((0.0 >= mapFirstLocateX) && (0.0 >= mapFirstLocateY)) {
            mapFirstLocateX = getAppCore().getAppDoc().mLoginInfoHttp.getLocateX();
            mapFirstLocateY = getAppCore().getAppDoc().mLoginInfoHttp.getLocateY();
        }

        // Moves the camera only on the first call with positive coordinates; cameraInitialized
        // then blocks later moves.
        if ((0.0 < mapFirstLocateX) && (0.0 < mapFirstLocateY) && (googleMap != null) && (false == cameraInitialized)) {
            cameraInitialized = true;
            controlMapMove(mapFirstLocateX, mapFirstLocateY);
        }

        // 선택된 기사가 없으면 기사 목록의 작업 수를 갱신해줌.
        if (selectedDriver == null) {
            if (driverMarkerList != null) {
                refreshDriverMarkers();
            }
        }
        receivingDriverList = false;
    }

    /**
     * Removes the driver's map marker and its driverMarkerList entry; a non-positive id or an
     * unknown driver does nothing, and the adapter row is left as it is.
     */
    @Override
    public void removeDriverControlItem(int driverId) {
        if (driverId <= 0) {
            return;
        }
        if (driverMarkerList != null) {
            ObjMapMakerGoogleList.Item item = driverMarkerList.getItem(driverId);
            if (item != null) {
	            item.marker.remove();
                driverMarkerList.delItem(item);
            }
        }
    }

    // 주문의 지도 마커와 경로선을 지운다
    @Override
    public void removeMarker(Long orderId) {
        // Removes an order's pickup marker, customer marker and line whatever their tag state,
        // unlike removeOrderMarkers, which removes them only for orders tagged -1.
        Marker deleteMarker;
        if (pickupMarkers != null) {
            deleteMarker = pickupMarkers.get(orderId);
            if (deleteMarker != null) {
                deleteMarker.remove();
                pickupMarkers.remove(orderId);
            }
        }
        if (customerMarkers != null) {
            deleteMarker = customerMarkers.get(orderId);
            if (deleteMarker != null) {
                deleteMarker.remove();
                customerMarkers.remove(orderId);
            }
        }
        if (routePolylines != null) {
            Polyline deleteRouteLine = routePolylines.get(orderId);
            if (deleteRouteLine != null) {
                deleteRouteLine.remove();
                routePolylines.remove(orderId);
            }
        }
    }

    /**
     * After the base class stores the flag, every order marker is cleared and redrawn. With a
     * driver selected, refreshOrderList(false) redraws them; otherwise addOrderMarkers does, and
     * it draws nothing when the view has just been turned off.
     */
    @Override
    public void setAddCheckOrderMarkerView(boolean orderMarkerView) {
        super.setAddCheckOrderMarkerView(orderMarkerView);

        ObjMapMakerGoogleList.Item selectItem = selectedDriver;   // 이미 선택 이어었으면
        clearMapMarkers();
        if (selectItem != null) {
            refreshOrderList(false);
        } else {
            addOrderMarkers();
        }
    }

    /**
     * Only stores the text; no redraw starts here, so the filter takes effect at the next driver
     * rebuild or location update.
     */
    @Override
    public void setDriverSearch(String searchText) {
        driverSearchText = searchText;
    }

    /**
     * Opens the order menu without driver context (id 0, empty name), the same call used for order
     * list taps when no driver is selected.
     */
    @Override
    public void showOrderMenu(Order order) {
        orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, orderDialog, 0, "", true);
    }
}
