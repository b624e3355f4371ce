/*
 * Shows drivers and orders on a Naver map inside a driver-control screen, and keeps two lists in
 * the host activity in step with the map: drivers, and the selected driver's orders. Socket
 * packets, sync packets and REST responses arrive through onRecvControllerEvent. Their handlers
 * update marker items in four concurrent maps, keyed by driver id or order id, and flag each item
 * to be shown or hidden. refreshMapOverlays then applies those flags to map overlays on the UI
 * thread and sends any pending list notifications. Selecting one driver hides every other driver
 * and limits the order list to that driver's running orders; tapping an order while a driver is
 * selected can send a dispatch request, whose reply is handled in handleOrderStateChangeResult.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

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
import norsaria.companyuser.mobileapp.object.ObjMapMakerNaverList;
import norsaria.companyuser.mobileapp.object.ObjMapMakerNaverList.markerItem;
import norsaria.companyuser.mobileapp.object.ObjOrderStateChange;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.companyuser.mobileapp.protocol_real.ProtocolRealCompanyUserApp;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.service.LocationService;
import norsaria.companyuser.mobileapp.socket.SyncPacket;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewDriverOrderListAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewNaverMapMarkerListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseMapFragment;
import norsaria.companyuser.mobileapp.ui.dialog.ShowOrderMenuDialog;
import norsaria.companyuser.mobileapp.ui.map.DriverControlMapActivity;

/**
 * Implements the map-ready callback to receive the map, and the overlay click listener for marker
 * and route taps. getAppCore(), isMarkerOrderView(), isRestDriverView() and isWorkOutDriverView()
 * are not declared here, so they come from the supertypes.
 */
public class DriverControlNaverMapBoundsFragment extends BaseMapFragment implements OnMapReadyCallback, Overlay.OnClickListener {

    //오더 상태코드 오름차순 정렬
    private static final Comparator<Order> orderStateComparator = new Comparator<Order>() {
        // Compares by getStateCd() in ascending order, and equal codes give 0. For example, rows
        // with codes 5, 2 and 4 are listed as 2, 4, 5 when refreshOrderList sorts on the main
        // thread.
        @Override
        public int compare(Order order, Order other) {
            if (order.getStateCd() == other.getStateCd())
                return 0;
            if (order.getStateCd() > other.getStateCd())
                return 1;
            return -1;
        }
    };

    //region private variable
    private NaverMap naverMap = null;//네이버지도 객체

    /**
     * Looked up in the child fragment manager first, so an existing map fragment is reused instead
     * of being added a second time.
     */
    private MapFragment mapFragment = null;//네이버지도 프래그먼트
    //대기 메시지 표시용
    private TextView waitMessageView = null;
    //현재위치
    private LocationService.GpsItem gpsItem = new LocationService.GpsItem();
    //내위치 버튼 클릭시 전환되는 플래그
    private boolean followGps = false;
    //기사목록, 오더목록을 보여주기 위한 recyclerview
    private CustomRecyclerView recyclerDriverView;
    /**
     * Both list views belong to the host activity and are fetched in setupListAdapters. Either may
     * be null; its adapter then stays null, and the methods that need that adapter return early.
     */
    private CustomRecyclerView recyclerOrderView;
    private RecycleViewNaverMapMarkerListAdapter markerListAdapter;
    private RecycleViewDriverOrderListAdapter orderListAdapter;

    //기사
    private final Object markerLock = new Object();
    //오더
    private final Object orderLock = new Object();

    //선택된 기사 마커 : 한대의 기사만 표시
    private ObjMapMakerNaverList.markerItem selectedDriverMarker = null;
    /**
     * The order picked for a dispatch confirmation. It stays set while the state-change request is
     * pending and is cleared by handleOrderStateChangeResult.
     */
    private Order selectedOrder = null;

    //지도에 등록된 정보 해시맵 : key는 기사 id, Order id
    private boolean cameraMoved = false;
    /**
     * Driver items keyed by driver id. Entries are only ever hidden, never removed, until
     * onDestroy clears the map.
     */
    private ConcurrentHashMap<Integer, ObjMapMakerNaverList.markerItem> driverMarkers = new ConcurrentHashMap<>();
    /**
     * Shop (departure) markers, customer (arrival) markers and routes are each keyed by order id,
     * so one order owns at most one of each. addOrderMarkers puts one shared MarkerTag on all
     * three in a single call.
     */
    private ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem> shopMarkers = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem> customerMarkers = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Long, ObjMapMakerNaverList.polyItem> routePaths = new ConcurrentHashMap<>();

    //오더 메뉴 다이얼로그에 전달되는 대화상자
    private CustomDialog customDialog = null;

    //지도 이벤트 리스너
    private IFragmentMapEvent mapEventListener = null;
    //지도에서 클릭한 Order에 대한 메뉴
    private ShowOrderMenuDialog orderMenuDialog = new ShowOrderMenuDialog();

    /**
     * Substring filter applied by isSearchDriver; an empty value lets every driver pass. Changing
     * it through setDriverSearch does not redraw anything by itself.
     */
    private String driverSearchText = "";
    //endregion 지도관련 변수

    private volatile boolean driverLoading = false;

    //기사 선택 처리중 플래그
    private boolean selectingDriver = false;

    //지도 최초 이동 좌표
    private double cameraLng = 0;
    /**
     * Target of the first camera move. As everywhere in this class, x is longitude and y is
     * latitude; values of 0 or below mean no target has been set yet.
     */
    private double cameraLat = 0;

    //인자로 전달된, 처음에 선택할 기사 ID
    private int requestedDriverId = 0;

    //region private method

    private markerItem buildDriverMarker(ObjDriverControl driverControl) {
        // Builds or refreshes the driver's marker item and returns it. It returns null when the
        // driver must stay off the map and the list: another driver is selected, the search text
        // does not match, the driver is resting or closed while that view is off, or, with no
        // selection, the driver is not logged in or lacks positive coordinates. A null return
        // leaves the flags of any existing item unchanged.
        if (driverControl == null)
            return null;

        // While a driver is selected, every other driver is rejected here, before any counting or
        // bitmap rendering.
        if ((null != selectedDriverMarker) && (selectedDriverMarker.marker_id != driverControl.driver_id))
            return null;

        //기사 검색
        if (false == isSearchDriver(driverControl))
            return null;

        //기사의 진행, 완료오더 갯수
        driverControl.running_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverRunningOrderCount(driverControl.driver_id);
        // The running and done counts are written back onto the passed object, which in most calls
        // is the entry from mRecvDriverUserPool. updateDriverMarker reads running_count to choose
        // the balloon background.
        driverControl.done_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverDoneOrderCount(driverControl.driver_id);

        //기사의 추가정보
        String running = "/" + "<font color='#F7EA6E'>" + "진:" + driverControl.running_count + "</font>";
        // The label is the name plus a trailing space; prefixes are added to its front below, and
        // updateDriverMarker appends the HTML running-count span. Example: a resting driver "Kim"
        // of another company with 2 running orders becomes "(휴식)타)Kim " followed by a yellow
        // "/진:2".
        String donerun = String.format("%s ", driverControl.driver_name);

        double locate_x = driverControl.locate_crypt_x;
        double locate_y = driverControl.locate_crypt_y;

        //네이버 지도의 기사 아이콘 변경 : 본사, 타사
        int icon_res_id = 0;
        // isMyDriver is checked against the login company id. A driver that fails it gets the
        // other-company icon and the "타)" prefix.
        if (driverControl.isMyDriver(getAppCore().getAppDoc().getLoginCompanyId())) {
            icon_res_id = R.drawable.ic_maker_driver;//본사
        }
        else {
            icon_res_id = R.drawable.ic_maker_driver_tasa;//타사
            donerun = "타)" + donerun;
        }

        //휴식 : 0x02, 마감 : 0x04
        if (0 < (driverControl.locate_flag & 0x02)) {
            // Resting drivers (bit 0x02) and closed drivers (bit 0x04) are dropped entirely when
            // the matching view filter is off. Both bits can be set at once, which puts "(마감)(휴식)"
            // in front of the name.
            if (false == isRestDriverView())
                return null;
            donerun = "(휴식)" + donerun;
        }
        if (0 < (driverControl.locate_flag & 0x04)) {
            if (false == isWorkOutDriverView())
                return null;
            donerun = "(마감)" + donerun;
        }

        //선택된 기사가 있으면 해당 기사만, 없으면 로그인하고 좌표가 있는 기사의 마커정보
        markerItem marker = null;
        // With a selection, the check at the top has already ensured this is the selected driver,
        // so login state and coordinates are not checked here. updateDriverMarker still returns
        // null when the coordinates are not positive.
        if (null != selectedDriverMarker) {
            if (selectedDriverMarker.marker_id == driverControl.driver_id)
                marker = updateDriverMarker(driverControl,
                                            donerun,
                                            running,
                                            icon_res_id,
                                            locate_x,
                                            locate_y,
                                            ObjMapMakerNaverList.MARKER_TYPE.DIFFDRIVER);
        } else {
            // is_login must be exactly 1; any other value counts as not logged in when building a
            // marker.
            if ((1 == driverControl.is_login) && ((0 < locate_x) && (0 < locate_y))) {
                marker = updateDriverMarker(driverControl,
                                            donerun,
                                            running,
                                            icon_res_id,
                                            locate_x,
                                            locate_y,
                                            ObjMapMakerNaverList.MARKER_TYPE.DIFFDRIVER);
            }
        }

        return marker;
    }

    //기사 마커정보를 만들거나 갱신 : driverMarkers
    private markerItem updateDriverMarker(final ObjDriverControl driverMarker,
                                          String marker_name,
                                          String marker_count,
                                          int icon_resource_id,
                                          double locate_x,
                                          double locate_y,
                                          ObjMapMakerNaverList.MARKER_TYPE marker_type) {
        // Renders the label into a bitmap. It then creates the driver's item on first sight, with
        // tag state 0 and the driver id as both id and driverId, or reuses the existing item.
        // Name, position, login state, contact number and the company hierarchy are copied onto
        // the item. The item is flagged to show only when isMarkerInSelectedCompany passes;
        // otherwise its flags are left unchanged, so callers that want it hidden clear them first,
        // as refreshDriverMarkers and applyOrderUpdate do.
        if (null == driverMarker)
            return null;
        // Coordinates of zero or below mean there is no position, and such drivers get no item at
        // all.
        if ((0.0 >= locate_x) || (0.0 >= locate_y))
            return null;

        if (null == driverMarkers)
            return null;

        //layout_marker_new
        View markerNew = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
        ImageView markerIcon = markerNew.findViewById(R.id.ivw_marker);
        TextView markerText = markerNew.findViewById(R.id.tvw_marker);
        //말풍선 배경 : 휴식, 진행오더 없음, 그 외
        int background_res_id;
        // Background precedence: resting comes first, then a running count of 0 or less, then the
        // normal balloon. buildDriverMarker sets the count before calling this method.
        if (0 < (driverMarker.locate_flag & 0x02))
            background_res_id = R.drawable.shape_marker_balloon_rest;
        else {
            if (driverMarker.running_count <= 0)
                background_res_id = R.drawable.shape_marker_balloon_count_0;
            else
                background_res_id = R.drawable.shape_marker_balloon;
        }
        markerText.setBackgroundResource(background_res_id);

        // The name and count strings contain HTML font tags, so they are parsed with Html.fromHtml
        // rather than shown as plain text.
        markerText.setText(Html.fromHtml(marker_name + marker_count));
        markerIcon.setImageResource(icon_resource_id);

        // Looking the item up by driver id means repeated location packets update one Marker
        // object instead of stacking new overlays.
        markerItem marker = driverMarkers.get(driverMarker.driver_id);
        // A fresh bitmap is rendered on every call, even for an existing item, so label and count
        // changes show up on the next render pass.
        OverlayImage bitmap = OverlayImage.fromBitmap(createBitmapFromView(markerNew));
        if (null == marker){
            marker = new ObjMapMakerNaverList.markerItem();
            MarkerTag tag = new MarkerTag();
            tag.id = driverMarker.driver_id;
            tag.state = 0;//마커아이템의 종류 : Driver
            tag.driverId = driverMarker.driver_id;

            // The SDK Marker is created here but not attached; refreshMapOverlays sets its
            // position, icon and map later, on the UI thread.
            marker.marker = new Marker();
            marker.marker.setTag(tag);

            driverMarkers.put(driverMarker.driver_id, marker);
        }

        if (null != marker) {
            marker.marker_id = driverMarker.driver_id;
            marker.marker_name = marker_name;
            marker.bitmap = bitmap;
            marker.locate_y = locate_y;
            marker.locate_x = locate_x;
            marker.is_login = driverMarker.is_login;
            marker.marker_contact_num = driverMarker.driver_contact_num;

            marker.company_level_0_id = driverMarker.company_level_0_id;
            marker.company_level_1_id = driverMarker.company_level_1_id;
            marker.company_level_2_id = driverMarker.company_level_2_id;
            marker.company_level_3_id = driverMarker.company_level_3_id;
            marker.company_level_4_id = driverMarker.company_level_4_id;
            marker.company_parent_id = driverMarker.company_parent_id;
            marker.company_id = driverMarker.company_id;

            //선택된 회사와 일치해야 지도상에 표시
            if (isMarkerInSelectedCompany(marker)) {
                // is_login was copied just above, so a logged-out driver fails
                // isMarkerInSelectedCompany and is not flagged to show here.
                marker.setShowUpdate(true);
            }
        }
        return marker;
    }

    //오더 관련 지도정보의 표시 플래그를 false로 해제
    private void clearUpdateFlags() {
        //shop, customer, polyline
        for (ObjMapMakerNaverList.markerItem marker : shopMarkers.values())
            marker.setShowUpdate(false);
        // Together with the shop loop above, this hides every order overlay; driver markers are
        // not touched. Callers run it before rebuilding order markers, so only orders re-added by
        // addOrderMarkers stay visible after the next render pass.
        for (ObjMapMakerNaverList.markerItem marker : customerMarkers.values())
            marker.setShowUpdate(false);
        for (ObjMapMakerNaverList.polyItem poly : routePaths.values())
            poly.setShowUpdate(false);
    }

    //부모 액티비티의 기사목록, 오더목록 recyclerview에 adapter 설정
    private void setupListAdapters() {
        // The host activity must be a DriverControlMapActivity, because the cast fails for any
        // other host. Both adapters start with null data; refreshDriverList and refreshOrderList
        // fill them later.
        DriverControlMapActivity activity = (DriverControlMapActivity) getActivity();
        //기사목록
        recyclerDriverView = activity.getRecyclerDriverView();
        if(null != recyclerDriverView){
            markerListAdapter = new RecycleViewNaverMapMarkerListAdapter(getAppCore().getAppCurrentActivity(), null);

            //기사목록 아이템 선택시 지도 중앙을 기사 위치로 이동하고 해당 기사를 선택
            markerListAdapter.setOnEntryClickListener(new RecycleViewNaverMapMarkerListAdapter.OnEntryClickListener() {
                @Override
                public void onEntryClick(View recyclerView, int resource, int position) {
                    // Tapping a driver row pans to that driver and selects the driverMarkers entry
                    // with the same id. Before onMapReady the tap does nothing.
                    ObjMapMakerNaverList.markerItem marker = markerListAdapter.getItemAt(position);
                    if(null != marker) {
                        if (null != naverMap) {
                            controlMapMove(marker.locate_x, marker.locate_y);

                            // Rows with a marker_id of 0 or below only move the camera and select
                            // nothing.
                            if ((0 < marker.marker_id) && (null != driverMarkers)) {
                                List<ObjMapMakerNaverList.markerItem> list = new ArrayList<>(driverMarkers.values());
                                if (null != list) {
                                    ObjMapMakerNaverList.markerItem find = driverMarkers.get(marker.marker_id);
                                    if (null != find) {
                                        selectDriverItem(find);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            recyclerDriverView.setAdapter(markerListAdapter);
        }

        //선택기사의 오더목록
        recyclerOrderView = activity.getRecyclerDriverOrderView();
        if(null != recyclerOrderView){
            orderListAdapter = new RecycleViewDriverOrderListAdapter(getAppCore().getAppCurrentActivity(), null);
            orderListAdapter.setOnEntryClickListener(new RecycleViewDriverOrderListAdapter.OnEntryClickListener() {
                @Override
                public void onEntryClick(View recyclerView, int resource, int position, boolean checked) {
                    // Only taps on the lay_order_item view open the order menu, with driver id 0
                    // and an empty driver name.
                    Order order = orderListAdapter.getItemAt(position);
                    if (null != order) {
                        switch (recyclerView.getId()){
                            case R.id.lay_order_item: {
                                orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, customDialog, 0, "", true);//오더메뉴 표시
                            }
                            break;
                        }
                    }
                }
            });
            recyclerOrderView.setAdapter(orderListAdapter);
        }

        //오더목록 권한이 있으면 오더리스트 화면 설정
        if (null != mapEventListener) {
            // The order-list view is set up only when the user holds both the order-list and the
            // order-state-change authorities; onResume repeats the same check.
            if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) {
                if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)) {
                    mapEventListener.setOrderListView();
                }
            }
        }
    }

    /**
     * Reuses a MapFragment already held by the child fragment manager, or adds a new one to
     * map_place. getMapAsync then delivers the map to onMapReady on this fragment.
     */
    private void initMapFragment(View view){
        waitMessageView = view.findViewById(R.id.tvw_wait_message);

        FragmentManager fm = getChildFragmentManager();
        mapFragment = (MapFragment)fm.findFragmentById(R.id.map_place);
        if (null == mapFragment){
            mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.map_place, mapFragment).commit();
        }

        mapFragment.getMapAsync(this);
    }

    //오더의 마커를 숨김 : 표시 플래그만 변경하고 실제 제거는 렌더링 과정에서 처리
    private boolean removeOrderMarker(final Order order){
        // Hides an order's shop, customer and route items only when its shop marker exists and
        // carries tag state -1, which addOrderMarkers gives to non-accept orders. Markers of
        // accept orders (state 1) make it return false and stay as they are. When there is no shop
        // marker, it returns true without touching the customer or route items.
        if (true == shopMarkers.containsKey(order.getOrderId())){
            markerItem marker = shopMarkers.get(order.getOrderId());
            if ((null != marker) && (null != marker.marker) && (null != marker.marker.getTag())){
                MarkerTag tag = (MarkerTag)marker.marker.getTag();
                if ((null == tag) || (-1 != tag.state)){//접수 오더가 아닌(-1) 마커만 숨김
                    return false;
                }

                marker.setShowUpdate(false);
                if (true == customerMarkers.containsKey(order.getOrderId())) {
                    marker = customerMarkers.get(order.getOrderId());
                    if ((null != marker) && (null != marker.marker)) {
                        marker.setShowUpdate(false);
                    }
                }

                if (true == routePaths.containsKey(order.getOrderId())){
                    ObjMapMakerNaverList.polyItem poly = routePaths.get(order.getOrderId());
                    if ((null != poly) && (null != poly.path)){
                        poly.setShowUpdate(false);
                    }
                }
            }
        }

        return true;
    }

    //지도 표시영역 필터 : 현재는 모든 좌표를 허용
    private boolean isInsideMapView(final double locate_x, final double locate_y){
        return true;
    }

    //기사가 선택된 회사에 속하는지 확인
    private boolean isDriverInSelectedCompany(final ObjDriverControl driverControl) {
        // A null selected-company list means no filter and accepts every driver, while an empty
        // list accepts none. With option bit 0x0800 set, a driver matches through isMyDriver
        // against each selected company; without it, only an exact company_id match counts.
        // Example: selected companies 10 and 20, driver company 20, bit clear — the second item
        // matches and the result is true.
        if (null == driverControl)
            return false;

        if (null == getAppCore().getAppDoc().getSelCompanyList())
            return true;
        for (ObjRegCompanyList.Item item : getAppCore().getAppDoc().getSelCompanyList()) {
            if (0 < (getAppCore().getAppDoc().mOption & 0x0800)) {
                if (driverControl.isMyDriver(item.company_id))
                    return true;
            }
            else {
                if (item.company_id == driverControl.company_id){
                    return true;
                }
            }
        }

        return false;
    }

    //마커의 정보가 선택된 회사와 일치하는지 확인
    private boolean isMarkerInSelectedCompany(final ObjMapMakerNaverList.markerItem marker) {
        // Applies the same company rules to a marker item, after first rejecting logged-out items
        // (is_login 0 or below). With bit 0x0800 set, any of the item's own, parent or level 0–4
        // company ids may equal a selected id. Example: company 31, parent 3, selected company 3 —
        // true with the bit set, false with it clear.
        if (null == marker)
            return false;

        //로그인하지 않은 기사는 제외
        if (0 >= marker.is_login)
            return false;

        if (null == getAppCore().getAppDoc().getSelCompanyList())
            return true;
        for (ObjRegCompanyList.Item item : getAppCore().getAppDoc().getSelCompanyList()) {
            if (0 < (getAppCore().getAppDoc().mOption & 0x0800)){//상위 회사까지 비교
                boolean found = false;
                if ((marker.company_id == item.company_id) ||
                    (marker.company_parent_id == item.company_id) ||
                    (marker.company_level_0_id == item.company_id) ||
                    (marker.company_level_1_id == item.company_id) ||
                    (marker.company_level_2_id == item.company_id) ||
                    (marker.company_level_3_id == item.company_id) ||
                    (marker.company_level_4_id == item.company_id)) {
                    found = true;
                }

                if (found) {
                    return true;
                }
            }else {
                if (item.company_id == marker.company_id){
                    return true;
                }
            }
        }

        return false;
    }

    //선택한 기사의 진행중 오더인지 확인
    private boolean isOrderOfSelectedDriver(final Order order) {
        // True only for a running order assigned to the selected driver; with no selection every
        // order fails.
        if (null == selectedDriverMarker)
            return false;

        if (selectedDriverMarker.marker_id != order.getDriverId())
            return false;

        if (order.isRunningOrder() == false)
            return false;

        return true;
    }

    //접수 오더 마커를 표시할 조건
    private boolean shouldShowOrderMarker(final Order order) {
        // Checks in this order: order markers are switched on, the order is an accept order, it is
        // not a self-control order while bit 0x02000000 is set, and the company owns it. With a
        // selected-company list, any company for which isMyOrder (bit 0x200 set) or isOnlyMyOrder
        // (bit clear) holds admits the order, and an empty list admits none. Without a list,
        // ownership is judged against the login company together with mOrderCompanyList.
        if (isMarkerOrderView() == false)
            return false;

        if (order.isAcceptOrder() == false)
            return false;

        //자체관제 오더이고 옵션 0x02000000이 설정되어 있으면 표시하지 않음
        if (0 < (order.getExtraFlag() & Order.EXTRA_FLAG.EXTRA_INFO_FLAG_SELF_CONTROL_CALL.getValue())) {
            if (0 < (getAppCore().getAppDoc().mOption & 0x02000000)) {
                return false;
            }
        }

        int company_id = getAppCore().getAppDoc().getLoginCompanyId();

        boolean is_local_option = false;
        if (0 < (getAppCore().getAppDoc().mOption & 0x00100000))
            is_local_option = true;

        if (null != getAppCore().getAppDoc().getSelCompanyList()) {
            for (ObjRegCompanyList.Item item : getAppCore().getAppDoc().getSelCompanyList()) {
                //옵션 0x200에 따라 isMyOrder, isOnlyMyOrder 로 구분
                if (0 < (getAppCore().getAppDoc().mOption & 0x00000200)) {
                    if (order.isMyOrder(item.company_id, company_id, null, is_local_option))
                        return true;
                }else {
                    if (order.isOnlyMyOrder(item.company_id, company_id, null, is_local_option))
                        return true;
                }
            }
        }
        else {//선택된 회사가 없으면 로그인한 회사 기준
            return order.isMyOrder(company_id, company_id, getAppCore().getAppDoc().mOrderCompanyList, is_local_option);
        }

        return false;
    }

    //내위치 이동
    private void moveToGpsLocation(){
        // Pans only when both GPS coordinates are positive. followGps flips on every call that
        // gets a GPS item, even when the camera does not move.
        LocationService.GpsItem gps = getAppCore().getLocationService().getGpsItem();
        if (null == gps)
            return;

        gpsItem = gps;

        double locate_x = gps.crypt_x;
        double locate_y = gps.crypt_y;

        if ((locate_x > 0) && (locate_y > 0)){
            controlMapMove(locate_x, locate_y);
        }

        followGps = !followGps;
    }

    //수신한 오더를 지도와 리스트에 반영
    private void addOrderToList(final long order_id) {
        // Returns early until the order adapter exists. On the main thread, the pool lookup and
        // the list changes run on a new thread; on any other thread they run in place. In both
        // cases refreshMapOverlays follows, so the pending list and overlay changes reach the
        // screen.
        if ((null == getAppCore().getAppDoc()) || (null == orderListAdapter))
            return;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    applyOrderUpdate(order_id);
                    refreshMapOverlays();
                }
            }).start();
        }
        else {
            applyOrderUpdate(order_id);
            refreshMapOverlays();
        }
    }

    //실시간 소켓 패킷 수신처리
    private void handleRealPacket(final Object data) {
        // Each location item becomes a fresh ObjDriverControl passed to updateDriverControl, which
        // reads only its driver_id. Type 1134 also skips items without positive coordinates and
        // re-sorts the driver list. Logout (1112) leaves refresh unset, because
        // removeDriverControlItem detaches the marker itself.
        if (null == data)
            return;

        PK_BASE_REAL baseReal = (PK_BASE_REAL) data;
        boolean refresh = false;

        int head_cmd = baseReal.getHeadCmd();
        switch (head_cmd) {
            case 1132: {//기사 위치정보
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT packet = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT) baseReal;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem locate : packet.m_locate_list){
                    ObjDriverControl driverControl = new ObjDriverControl();
                    driverControl.setLocatePacketData(locate);
                    updateDriverControl(driverControl);
                }
                refresh = true;
            }
            break;

            case 1133: {//기사 위치정보 목록
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT packet = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) baseReal;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem locate : packet.m_locate_list){
                    ObjDriverControl driverControl = new ObjDriverControl();
                    driverControl.setLocatePacketData(locate);
                    updateDriverControl(driverControl);
                }
                refresh = true;
            }
            break;

            case 1112: {//기사 로그아웃
                ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT packet = (ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT)baseReal;
                removeDriverControlItem(packet.m_driver_id);
            }
            break;

            case 1134: {//기사 위치정보 (간략)
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE packet = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) baseReal;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem locate : packet.m_locate_list){
                    if ((0 < locate.m_locate_x) && (0 < locate.m_locate_y)) {
                        ObjDriverControl driverControl = new ObjDriverControl();
                        driverControl.setLocatePacketData(locate);
                        updateDriverControl(driverControl);
                    }
                }
                // On the main thread the list is sorted and redrawn now. Otherwise setDataChange
                // defers the work, and refreshMapOverlays notifies the adapter when isDataChange()
                // reports it.
                if (null != markerListAdapter) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        markerListAdapter.sort();
                        markerListAdapter.notifyDataSetChanged();
                    }
                    else {
                        markerListAdapter.setDataChange(true, true);
                    }
                }
                refresh = true;
            }
            break;
        }

        if (refresh){
            //메인 스레드가 아닐 때만 지도 갱신
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // When the packet is handled on the main thread, no render pass is requested here.
                // The updated items are drawn by the next refreshMapOverlays call made from
                // elsewhere.
                refreshMapOverlays();
            }
        }
    }

    //SYNC 데이터 수신처리
    private void handleSyncPacket(final Object data) {
        // Only commands 1201 and 1203, read as OrderResponse and OrderStateChange packets, pass
        // their order id on to addOrderToList. Any other command returns without touching the map.
        if (null == data)
            return;

        SyncPacket.Base base = (SyncPacket.Base) data;
        long order_id = 0;

        switch (base.getCommend()) {
            case 1201: {
                SyncPacket.OrderResponse packet = (SyncPacket.OrderResponse) data;
                order_id = packet.getOrderId();
            }
            break;

            case 1203: {
                SyncPacket.OrderStateChange packet = (SyncPacket.OrderStateChange) data;
                order_id = packet.getOrderId();
            }
            break;

            default:
                return;
        }

        //수신한 오더를 지도표시
        addOrderToList(order_id);
    }

    //WEB 데이터 수신처리
    private void handleHttpResponse(final IAppNotify.APP_NOTIFY notify, final Object data) {
        // Dispatches on the REST procedure name. An order list reload re-applies the current
        // order-marker setting, a driver list reload rebuilds the driver markers, and a
        // state-change reply finishes a dispatch; other procedures are ignored.
        if (null == data)
            return;

        ProtocolHttpRest protocol = (ProtocolHttpRest) data;

        switch (protocol.getProcName()) {
            case ORDER_LIST: {
                setAddCheckOrderMarkerView(isMarkerOrderView());
            }
            break;

            case DRIVER_CONTROL_LIST: {
                receiveDriverControlList();
            }
            break;

            case ORDER_STATE_CHANGE: {
                handleOrderStateChangeResult();
            }
            break;
        }
    }

    //오더상태 변경 결과처리
    private void handleOrderStateChangeResult() {
        // 처리가 완료되었음을 표시
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        // The wait flag and the loading indicator are both cleared before any early return, so a
        // missing result still unblocks the screen.
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (null == getAppCore().getAppDoc().mOrderStateChange) {
            selectedOrder = null;
            return;
        }

        ObjOrderStateChange order_state_change = getAppCore().getAppDoc().mOrderStateChange;
        // Any non-empty return message is shown, whether or not ret_cd reports success.
        if (false == TsUtil.isEmptyString(order_state_change.ret_msg))
            getAppCore().getAppCurrentActivity().showMessageBox(order_state_change.ret_msg);

        // ret_cd above 0 means success. If no order, or another one, was selected locally, the
        // order is looked up in the pool by the id in the response.
        if (0 < order_state_change.ret_cd) {        // 전송에 성공한 경우
            // The order list is rebuilt under orderLock in refreshOrderList, so holding it here
            // keeps that rebuild from interleaving with this update.
            synchronized (orderLock) {
                if ((null == selectedOrder) || (selectedOrder.getOrderId() != order_state_change.order_id))
                    selectedOrder = getAppCore().getAppDoc().mRecvOrderPool.get(order_state_change.order_id);

                if (null != selectedOrder) {
                    boolean is_local_option = false;
                    if (0 < (getAppCore().getAppDoc().mOption & 0x00100000))
                        is_local_option = true;

                    //오더풀의 오더 상태, 기사정보 변경
                    getAppCore().getAppDoc().mRecvOrderPool.changeState(selectedOrder.getOrderId(),
                                                                order_state_change.new_state_cd,
                                                                order_state_change.new_driver_id,
                                                                true,
                                                                getAppCore().getAppDoc().getLoginCompanyId(),
                                                                getAppCore().getAppDoc().mOrderCompanyList,
                                                                is_local_option);
                    //오더목록 갱신
                    if (isOrderOfSelectedDriver(selectedOrder)) {//진행중 오더는 리스트에 추가
                        orderListAdapter.addItem(selectedOrder);
                    }else {
                        orderListAdapter.delItem(selectedOrder.getOrderId());//그 외 오더는 리스트에서 삭제
                    }

                    if (null != selectedDriverMarker) {
                        if ((selectedOrder.getDriverId() == selectedDriverMarker.marker_id) || (selectedOrder.getOldDriverId() == selectedDriverMarker.marker_id)) {
                            // Only an empty list or a list of exactly one row changes the panel: 0
                            // hides it and 1 shows it. Two or more rows leave it as it is.
                            int count = orderListAdapter.getItemCount();
                            if (0 >= count) {
                                if (null != mapEventListener) {
                                    mapEventListener.visibleDriverRunnigList(false, true);
                                }
                            }else if (1 == count) {
                                if (null != mapEventListener) {
                                    mapEventListener.visibleDriverRunnigList(true, true);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached on success and on failure, so both the picked order and the stored reply are
        // cleared for the next request, and a later reply cannot reuse this one.
        selectedOrder = null;
        getAppCore().getAppDoc().mOrderStateChange = null;//오더상태 변경정보 clear
    }

    //기사위치정보를 이용하여 마커 item 을 갱신하고 기사목록에 반영
    private void updateDriverControl(final ObjDriverControl driverControl) {
        // Only driver_id is read from the argument. Login state, position and flags come from the
        // pool entry, and drivers missing from mRecvDriverUserPool are ignored.
        if (null == getAppCore())
            return;
        if (null == getAppCore().getAppDoc())
            return;

        ObjDriverControl driverItem = getAppCore().getAppDoc().mRecvDriverUserPool.get(driverControl.driver_id);
        if (null == driverItem)
            return;

        //지도 최초 이동 좌표가 없으면 로그인 정보 또는 기사 좌표로 설정
        if ((1 == driverItem.is_login) && (0 >= cameraLng) && (0 >= cameraLat) && (false == cameraMoved)) {
            // The first logged-in driver seen before any camera move sets the start target. The
            // login position is used when either of its coordinates is positive; otherwise the
            // driver's own position is used. Example: login (0, 0) and driver (127.0, 37.5) give
            // cameraLng 127.0 and cameraLat 37.5.
            double locate_x = getAppCore().getAppDoc().mLoginInfoHttp.getLocateX();
            double locate_y = getAppCore().getAppDoc().mLoginInfoHttp.getLocateY();
            if ((0 >= locate_x) && (0 >= locate_y)) {
                cameraLng = driverItem.locate_crypt_x;
                cameraLat = driverItem.locate_crypt_y;
            }else {
                cameraLng = locate_x;
                cameraLat = locate_y;
            }
        }

        // Drivers outside the selected companies are skipped, and their existing markers keep
        // their current flags.
        if (isDriverInSelectedCompany(driverItem)) {//선택된 회사의 기사만 처리
            markerItem marker = buildDriverMarker(driverItem);
            if (null != marker) {
                synchronized (markerLock) {
                    // Counts of state 4 and state 5 orders are stored on the item before it is
                    // added. The item is removed from the list when it no longer passes
                    // isMarkerInSelectedCompany.
                    if (null != markerListAdapter){//해당 기사의 오더갯수 계산하고, 아이템 추가
                        marker.setCount(getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(marker.marker_id, Order.ORDER_STATE.STATE_4.ordinal()),
                                        getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(marker.marker_id, Order.ORDER_STATE.STATE_5.ordinal()));
                        if (isMarkerInSelectedCompany(marker))
                            markerListAdapter.addItem(marker);
                        else
                            markerListAdapter.delItem(marker.marker_id);
                    }
                }
            }
        }
    }

    //오더상태 변경 요청 : 응답은 ORDER_STATE_CHANGE 수신에서 처리
    private void sendOrderStateChange(long order_id, int old_state_cd, int new_state_cd, int extra_data_int, String extra_data_var) {
        // Sets the activity's wait flag and shows the loading indicator until
        // handleOrderStateChangeResult clears both. Parameters go out as key=value strings; when
        // called from the dispatch confirmation, extra_data_int carries the driver id.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);

        getAppCore().getAppCurrentActivity().displayLoading(true);

        String params[] = new String[5];
        params[0] = "order_id=" + order_id;
        params[1] = "req_old_state_cd=" + old_state_cd;
        params[2] = "req_new_state_cd=" + new_state_cd;
        params[3] = "extra_data_int=" + extra_data_int;
        params[4] = "extra_data_var=";

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, false, null);
    }

    private void refreshMapOverlays() {
        // Everything in this block runs on the UI thread, where SDK overlays and adapters are
        // touched. Each collection is copied into an ArrayList before iterating, so worker threads
        // can add entries meanwhile. Only items whose isUpdate() is true are touched. An exception
        // anywhere ends the pass silently, and any remaining collections wait for the next call.
        getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //updateUI
                try {
                    if (null == naverMap) {
                        return;
                    }

                    //최초 한번 지도 이동
                    if ((false == cameraMoved) && (cameraLng > 0) && (cameraLat > 0)) {
                        // The flag is set before moving, so the first move happens only once. A
                        // selected driver's position takes precedence over the stored target.
                        cameraMoved = true;
                        //선택된 기사가 있으면 기사 위치로 이동
                        if (null != selectedDriverMarker) {
                            controlMapMove(selectedDriverMarker.locate_x, selectedDriverMarker.locate_y);
                        }
                        else {
                            controlMapMove(cameraLng, cameraLat);
                        }
                    }

                    //기사
                    if (null != driverMarkers) {
                        for (markerItem marker : new ArrayList<markerItem>(driverMarkers.values())) {
                            if (null == marker)
                                continue;

                            if (marker.isUpdate()) {
                                if (false == isInsideMapView(marker.locate_x, marker.locate_y)) {
                                    marker.setUpdate(true);//영역 밖이면 갱신 플래그를 유지하고 지도에서 제거
                                    marker.marker.setMap(null);
                                    continue;
                                }

                                //지도에 보일 정보와 보이지 않아야 할 정보 분리
                                if (marker.isShow()){
                                    //선택된 기사가 있으면 해당 기사만 지도에 표시
                                    if ((null != selectedDriverMarker) && (selectedDriverMarker.marker_id != marker.marker_id)) {
                                        // With a selection, every other driver is detached, even
                                        // if it is still flagged to show.
                                        marker.marker.setMap(null);
                                    }else {
                                        // LatLng takes latitude first, so locate_y is latitude and
                                        // locate_x is longitude. Caption, icon and click listener
                                        // are reapplied on every pass.
                                        LatLng pos = new LatLng(marker.locate_y, marker.locate_x);
                                        marker.marker.setPosition(pos);
                                        marker.marker.setCaptionText(marker.marker_name);
                                        marker.marker.setIcon(marker.bitmap);
                                        marker.marker.setOnClickListener(DriverControlNaverMapBoundsFragment.this);
                                        marker.marker.setMap(naverMap);
                                    }
                                }else {
                                    marker.marker.setMap(null);//오버레이 삭제
                                }
                            }
                        }
                    }

                    //상호
                    if (null != shopMarkers) {
                        for (markerItem marker : new ArrayList<markerItem>(shopMarkers.values())) {
                            if (null == marker)
                                continue;

                            if (marker.isUpdate()) {
                                if (marker.isShow()) {
                                    LatLng pos = new LatLng(marker.locate_y, marker.locate_x);
                                    marker.marker.setPosition(pos);
                                    marker.marker.setIcon(marker.bitmap);
                                    marker.marker.setOnClickListener(DriverControlNaverMapBoundsFragment.this);
                                    marker.marker.setMap(naverMap);
                                }else {
                                    marker.marker.setMap(null);//오버레이 삭제
                                }
                            }
                        }
                    }

                    //고객
                    if (null != customerMarkers) {
                        for (markerItem marker : new ArrayList<markerItem>(customerMarkers.values())) {
                            if (null == marker)
                                continue;

                            if (marker.isUpdate()) {
                                if (marker.isShow()) {
                                    LatLng pos = new LatLng(marker.locate_y, marker.locate_x);
                                    marker.marker.setPosition(pos);
                                    marker.marker.setIcon(marker.bitmap);
                                    marker.marker.setOnClickListener(DriverControlNaverMapBoundsFragment.this);
                                    marker.marker.setMap(naverMap);
                                }else {
                                    marker.marker.setMap(null);//오버레이 삭제
                                }
                            }
                        }
                    }

                    //배송경로
                    if (null != routePaths) {//배송출발지, 도착지
                        for (ObjMapMakerNaverList.polyItem poly : new ArrayList<ObjMapMakerNaverList.polyItem>(routePaths.values())) {
                            if (null == poly)
                                continue;

                            if (poly.isUpdate()) {
                                if (poly.isShow()) {
                                    // The route is a straight two-point line from shop to
                                    // customer, colored by the state code stored when
                                    // addOrderMarkers last ran for that order.
                                    List<LatLng> routes = Arrays.asList(poly.start_point, poly.end_point);
                                    poly.path.setCoords(routes);
                                    poly.path.setColor(Order.getStateRGBColor(poly.state_cd));
                                    poly.path.setOnClickListener(DriverControlNaverMapBoundsFragment.this);
                                    poly.path.setMap(naverMap);
                                }else {
                                    poly.path.setMap(null);//오버레이 삭제
                                }
                            }
                        }
                    }

                    // Adapter changes made off the main thread only set a flag. Here the flag is
                    // cleared and the adapter notified, so RecyclerView updates happen on the UI
                    // thread.
                    if (null != markerListAdapter) {
                        if (markerListAdapter.isDataChange()) {
                            markerListAdapter.setDataChange(false, false);
                            markerListAdapter.notifyDataSetChanged();
                        }
                    }

                    if (null != orderListAdapter) {
                        if (orderListAdapter.isDataChange()) {
                            orderListAdapter.setDataChange(false);
                            orderListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                catch (Exception ex) {
                }
            }
        });
    }

    private void refreshDriverList() {
        // Rebuilds the driver list from scratch. It clears the adapter, then adds every item that
        // still passes isMarkerInSelectedCompany, which requires being logged in, along with its
        // state 4 and state 5 counts. Drivers hidden on the map by a selection still stay in the
        // list.
        if (null == markerListAdapter)
            return;

        if (null == driverMarkers)
            return;

        //기사
        if (null != driverMarkers) {
            synchronized (markerLock) {
                markerListAdapter.clearItem();
                for (ObjMapMakerNaverList.markerItem marker : new ArrayList<ObjMapMakerNaverList.markerItem>(driverMarkers.values())) {
                    if ((null != marker) && isMarkerInSelectedCompany(marker)) {
                        marker.setCount(getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(marker.marker_id, Order.ORDER_STATE.STATE_4.ordinal()),
                                getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(marker.marker_id, Order.ORDER_STATE.STATE_5.ordinal()));
                        markerListAdapter.addItem(marker);
                    }
                }
            }

            if (Looper.myLooper() == Looper.getMainLooper()) {
                markerListAdapter.sort();
                markerListAdapter.notifyDataSetChanged();
            }
            else {
                markerListAdapter.setDataChange(true, true);
            }
        }
    }

    private void refreshOrderList(boolean clear_all_marker) {
        // Rebuilds the selected driver's order list and the order markers. It returns at once when
        // there is no selection, no adapter or no order-list authority. clear_all_marker is true
        // when the caller has just hidden every order overlay; when it is false, each order not
        // re-added goes through removeOrderMarker.
        if (null == orderListAdapter)
            return;

        if (null == selectedDriverMarker)
            return;

        AppDoc appDoc = getAppCore().getAppDoc();
        if (null == appDoc)
            return;

        if (false == getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST))
            return;

        boolean marker_added = false;
        ContainerOrderPool orderPool = appDoc.mRecvOrderPool;
        if (null != orderPool) {
            synchronized (orderLock) {
                orderListAdapter.clearItem();
                // The source is the whole pool when order markers are on, and otherwise only the
                // selected driver's orders. When that driver list is null, nothing is iterated,
                // but the adapter has already been cleared.
                ArrayList<Order> list = isMarkerOrderView() ? new ArrayList<Order>(orderPool.getList()) :
                        (selectedDriverMarker != null) ? (orderPool.getDriverOrderList(selectedDriverMarker.marker_id) != null) ? new ArrayList<Order>(orderPool.getDriverOrderList(selectedDriverMarker.marker_id)) : null : null;

                if (null != list) {
                    for (Order order : list) {
                        if (null == order)
                            continue;

                        boolean added = false;

                        // A running order of the selected driver gets markers only when
                        // orderListAdapter.addItem accepts it. Called from a worker thread, each
                        // addMarker also runs its own refreshMapOverlays.
                        if (isOrderOfSelectedDriver(order)) {//선택기사의 진행중 오더
                            if (orderListAdapter.addItem(order)){
                                addMarker(order);
                                added = true;
                                marker_added = true;
                            }
                        }
                        else {//표시대상 접수 오더
                            // Accept orders that pass the filter first go through
                            // removeOrderMarker, which acts only on items tagged -1, and are then
                            // flagged for display with a fresh tag.
                            if (shouldShowOrderMarker(order)) {
                                removeOrderMarker(order);
                                addMarker(order);
                                added = true;
                            }
                        }

                        if (false == clear_all_marker) {
                            if (false == added) {
                                removeOrderMarker(order);
                            }
                        }
                    }
                }
            }
        }
        // The state-code sort and immediate redraw happen only on the main thread. Elsewhere the
        // flag lets refreshMapOverlays redraw the rows unsorted by this comparator.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 오더 state별 정렬
            orderListAdapter.sort(orderStateComparator);
            orderListAdapter.notifyDataSetChanged();
        }
        else {
            orderListAdapter.setDataChange(true);
        }

        //기사 오더목록 표시 설정
        if (null != mapEventListener)
            mapEventListener.visibleDriverRunnigList(marker_added, clear_all_marker);
    }

    private void refreshSelectedDriverItem() {
        // Rebuilds the selected driver's item from the pool, so its label and counts follow order
        // changes. The item is re-added to the list while it is still in a selected company.
        if (null != selectedDriverMarker) {
            ObjDriverControl data = getAppCore().getAppDoc().mRecvDriverUserPool.get(selectedDriverMarker.marker_id);
            markerItem marker = null;
            if (null != data)
                marker = buildDriverMarker(data);

            if (null != marker) {
                synchronized (markerLock) {
                    if ((null != markerListAdapter) && isMarkerInSelectedCompany(marker))
                        markerListAdapter.addItem(marker);
                }
            }
        }
    }

    //표시대상 접수 오더 전체의 마커 추가
    private void addAllOrderMarkers(){
        // Flags every accept order that passes shouldShowOrderMarker for display and never hides
        // anything, so callers clear old flags first when they need a fresh set. It requires the
        // map, the order-list authority and the order-marker view.
        AppDoc appDoc = getAppCore().getAppDoc();
        if (null == appDoc)
            return;

        if (null == naverMap)//지도 미표시시 작업안함
            return;

        if (false == getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST))
            return;

        if (!isMarkerOrderView())
            return;

        ContainerOrderPool orderPool = appDoc.mRecvOrderPool;
        if (null != orderPool) {
            synchronized (orderLock) {
                // The pool is copied before iterating. orderLock serializes this pass with
                // refreshOrderList and the state-change handling.
                List<Order> orders = new ArrayList<Order>(orderPool.getList());
                for (Order order : orders) {
                    if (null != order) {
                        if (shouldShowOrderMarker(order)) {
                            addMarker(order);
                        }
                    }
                }
            }
        }
    }

    //기사 선택 : 메인 스레드이면 별도 스레드에서 처리
    private void selectDriverItem(final markerItem driverItem) {
        // From the main thread, the selection work and the render pass that follows it move to a
        // new thread; on any other thread they run in place.
        if (null == driverItem)
            return;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    selectDriverMarker(driverItem);
                    refreshMapOverlays();
                }
            }).start();
        }
        else {
            selectDriverMarker(driverItem);
            refreshMapOverlays();
        }
    }

    private void confirmOrderStateChange(){
        // Needs a picked order and a selected driver. With no driver, a toast is shown and the
        // pick is dropped. If isUpdateShareOrder refuses the order, the method returns with no
        // message and selectedOrder still set.
        if (null== selectedOrder)
            return;

        //선택된 기사가 없으면 배차하지 않음
        if (null == selectedDriverMarker){
            getAppCore().showToast(getString(R.string.fali_driver_selected));
            selectedOrder = null;
            return ;
        }

        if (false == selectedOrder.isUpdateShareOrder(getAppCore().getAppDoc().getLoginCompanyId(), getAppCore().getAppDoc().mOrderCompanyList))//오더 수정 가능 여부 확인
            return;

        String sample = getString(R.string.text_driver_baecha_selected);
        // Amounts use %,d, so thousands are grouped; 12500 prints as 12,500.
        String message = String.format("가맹점명 : %s\n결제방법 : %s\n상품금액 : %,d원\n배달요금 : %,d원\n요청사항 : %s\n\n%s",
                selectedOrder.getShopName(),
                Order.getCustomerPayTypeName(selectedOrder.getCustomerPayTypeCd()),
                selectedOrder.getCustomerCost(),
                selectedOrder.getShopCost(),
                selectedOrder.getShopRequestMemo(),
                sample);

        getAppCore().getAppCurrentActivity().showMessageBox(selectedDriverMarker.marker_name,
                message,
                getString(R.string.cancel),
                getString(R.string.ok),
                new CustomDialogListener() {
                    @Override
                    public void onCancelClickListener() {
                        //nothing
                    }

                    @Override
                    public void onCenterClickListener() {
                        //nothing
                    }

                    // On OK the request asks for state 4 and passes the selected driver's id as
                    // extra_data_int. selectedOrder stays set for the reply handler.
                    @Override
                    public void onOkClickListener() {
                        //선택된 기사에게 오더 배차 요청 (새 상태코드 4)
                        sendOrderStateChange(selectedOrder.getOrderId(), selectedOrder.getStateCd(), 4, selectedDriverMarker.marker_id, "");
                        // The listener is told to drop the order as soon as the request is sent.
                        // The pool changes only later, in handleOrderStateChangeResult, and only
                        // on success.
                        if (null != mapEventListener) {
                            mapEventListener.onDeleteOrder(selectedOrder);
                        }
                    }
                });
    }

    private void refreshOrderView() {
        // The selection is read once into reserve, so the branch choice uses one value even if
        // another thread changes the selection during clearUpdateFlags.
        markerItem reserve = selectedDriverMarker;
        clearUpdateFlags();
        //선택기사가 있으면 오더리스트+오더마커, 없으면 오더마커 전체 갱신
        if (null != reserve)
            refreshOrderList(false);
        else
            addAllOrderMarkers();
    }

    private void refreshDriverMarkers(){
        // Reloads every driver marker from mRecvDriverUserPool. All existing items are first
        // marked logged out and hidden; buildDriverMarker then re-flags those that still qualify.
        // Drivers missing from the pool or filtered out therefore disappear on the next render
        // pass.
        if(null == getAppCore()){
            return;
        }

        if(null == getAppCore().getAppDoc()){
            return;
        }

        if (null == naverMap)//지도 미표시시 작업안함
            return;

        // The check and the set happen under one lock, so two threads cannot both start a reload;
        // a second caller returns without doing the work.
        synchronized (this) {
            if (driverLoading)
                return;
            driverLoading = true;
        }

        if (null != driverMarkers) {
            for (ObjMapMakerNaverList.markerItem marker : new ArrayList<ObjMapMakerNaverList.markerItem>(driverMarkers.values())) {
                if (null != marker) {
                    // is_login is restored only through updateDriverMarker, which copies it from
                    // the pool for drivers that pass buildDriverMarker.
                    marker.is_login = 0;
                    marker.setShowUpdate(false);
                }
            }
        }

        ArrayList<ObjDriverControl> original_list = getAppCore().getAppDoc().mRecvDriverUserPool.getList();
        // A null pool list ends the reload with every existing item left hidden and logged out.
        if (null == original_list) {
            driverLoading = false;
            return;
        }

        // Fallback start target: the login position, or, when both of its coordinates are 0 or
        // below, the position of the first logged-in driver in the list that gives a positive
        // value.
        double locate_x = getAppCore().getAppDoc().mLoginInfoHttp.getLocateX();
        double locate_y = getAppCore().getAppDoc().mLoginInfoHttp.getLocateY();

        //전체 기사 마커
        for (ObjDriverControl driverItem : original_list) {
            markerItem marker = buildDriverMarker(driverItem);

            //로그인 정보의 좌표가 없으면 로그인한 기사의 좌표 사용
            if (1 == driverItem.is_login) {
                if (0.0 >= locate_x && 0.0 >= locate_y){
                    locate_x = driverItem.locate_crypt_x;
                    locate_y = driverItem.locate_crypt_y;
                }
            }

            //인자로 전달된 기사이면 해당 기사를 선택
            if ((requestedDriverId > 0) && (null != marker) && (driverItem.driver_id == requestedDriverId)) {
                // The requested driver resets cameraMoved and is selected. Provided this target is
                // positive, the next pass then pans to the selected driver's position rather than
                // to this target. The loop stops here, so later drivers are not rebuilt, but the
                // selection hides them anyway.
                cameraMoved = false;
                cameraLng = locate_x;
                cameraLat = locate_y;
                selectDriverItem(marker);
                break;
            }
        }

        //지도 최초 이동 좌표가 없으면 설정
        if ((0 >= cameraLng) && (0 >= cameraLat) && (false == cameraMoved)) {
            // Applies only when nothing has set a target yet; a target set in onMapReady or
            // updateDriverControl is kept.
            cameraLng = locate_x;
            cameraLat = locate_y;
        }

        driverLoading = false;
    }

    //선택한 기사만 지도에 표시
    private void selectDriverMarker(markerItem driverItem){
        // A selection that arrives while another one is in progress is dropped, not queued.
        if (selectingDriver) {
            return ;
        }

        selectingDriver = true;

        if (null != driverMarkers) {
            for (ObjMapMakerNaverList.markerItem marker : new ArrayList<ObjMapMakerNaverList.markerItem>(driverMarkers.values())) {
                if (null != marker) {
                    // Every other driver is hidden. The chosen item's own flags are left as they
                    // are, so the render pass shows it if it is still flagged.
                    if (marker.marker_id != driverItem.marker_id)
                        marker.setShowUpdate(false);
                }
            }
        }

        selectedDriverMarker = driverItem;//선택한 기사의 마커정보
        // Panel updates go to the UI thread, and the runnable reads selectedDriverMarker when it
        // runs. requestedDriverId > 0 tells the listener that the selection came from the fragment
        // argument; the id is then cleared so it is used only once.
        getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {//리스트화면의 선택기사 정보 설정
            @Override
            public void run() {
                if ((null != selectedDriverMarker) && (null != mapEventListener)) {
                    mapEventListener.setSelDriverItem(selectedDriverMarker.marker_id,
                                                      selectedDriverMarker.marker_name,
                                                      selectedDriverMarker.marker_contact_num,
                                                      requestedDriverId > 0);

                    requestedDriverId = 0;//인자로 전달된 기사 ID는 한번만 사용
                }
            }
        });

        // All order overlays are hidden first. refreshOrderList(true) then re-flags the selected
        // driver's running orders, plus the filtered accept orders when order markers are on.
        clearUpdateFlags();

        refreshOrderList(true);

        selectingDriver = false;
    }

    private void addOrderMarkers(final Order order){
        // Accept orders must pass shouldShowOrderMarker, while any other order is drawn
        // unconditionally; this is how a selected driver's running orders get markers. One
        // MarkerTag per call carries the order id. Its state of 1 or -1 decides whether onClick
        // opens the menu and whether removeOrderMarker may hide the order.
        if (order.isAcceptOrder()) {
            if (false == shouldShowOrderMarker(order))
                return;
        }

        MarkerTag tag = new MarkerTag();
        tag.id = order.getOrderId();

        //접수 오더 : 1, 그 외 : -1
        if (order.isAcceptOrder()) {
            tag.state = 1;
        }else{
            tag.state = -1;
        }
        tag.driverId = order.getDriverId();

        LatLng pos1 = null;
        //shop
        if ((null != shopMarkers) && ((0 < order.getDptLocateX()) && (0 < order.getDptLocateY()))) {
            // Both departure coordinates must be positive. Otherwise no shop marker is made, pos1
            // stays null, and no route is drawn either.
            pos1 = new LatLng(order.getDptLocateY(), order.getDptLocateX());

            //layout_marker_new
            View markerNew = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerIcon = markerNew.findViewById(R.id.ivw_marker);
            TextView markerText = markerNew.findViewById(R.id.tvw_marker);
            // The shop label is the departure name parsed as HTML, shown next to the shop icon.
            markerText.setText(Html.fromHtml(order.getDptLocateName()));
            markerIcon.setImageResource(R.drawable.ic_maker_shop);
            OverlayImage bitmap = OverlayImage.fromBitmap(createBitmapFromView(markerNew));

            markerItem marker = shopMarkers.get(order.getOrderId());
            if (null == marker) {
                marker = new ObjMapMakerNaverList.markerItem();

                marker.marker = new Marker();
                shopMarkers.put(order.getOrderId(), marker);
            }

            if (null != marker) {
                // The tag is replaced on every call, so an order that moves between accept and
                // other states gets the matching state for clicks and for removeOrderMarker.
                marker.marker.setTag(tag);
                marker.locate_x = order.getDptLocateX();
                marker.locate_y = order.getDptLocateY();
                marker.bitmap = bitmap;

                marker.setShowUpdate(true);
            }
        }

        //customer
        LatLng pos2 = null;
        if ((null != customerMarkers) && ((0 < order.getArvLocateX()) && (0 < order.getArvLocateY()))) {
            pos2 = new LatLng(order.getArvLocateY(), order.getArvLocateX());

            //layout_marker_new
            View markerNew = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerIcon = markerNew.findViewById(R.id.ivw_marker);
            TextView markerText = markerNew.findViewById(R.id.tvw_marker);
            // The customer label is the arrival name followed by an address picked by
            // TsUtil.getLocateAddress according to mAddressViewType.
            int addressViewType = getAppCore().getAppDoc().mAddressViewType;
            markerText.setText(Html.fromHtml(order.getArvLocateName() + TsUtil.getLocateAddress(addressViewType, order.getArvLocateAddress(), order.getArvLocateAlternativeAddress())));
            markerIcon.setImageResource(R.drawable.ic_maker_customer);
            OverlayImage bitmap = OverlayImage.fromBitmap(createBitmapFromView(markerNew));

            markerItem marker = customerMarkers.get(order.getOrderId());
            if (null == marker) {
                marker = new ObjMapMakerNaverList.markerItem();
                marker.marker = new Marker();
                customerMarkers.put(order.getOrderId(), marker);
            }

            if (null != marker) {
                marker.marker.setTag(tag);
                marker.locate_x = order.getArvLocateX();
                marker.locate_y = order.getArvLocateY();
                marker.bitmap = bitmap;

                marker.setShowUpdate(true);
            }
        }

        //polypath
        if ((null != pos1) && (null != pos2)) {
            // A route needs both endpoints from this same call. If either is missing, any existing
            // route keeps its earlier points and flags.
            if (null != routePaths) {
                ObjMapMakerNaverList.polyItem poly = routePaths.get(order.getOrderId());
                if (null == poly) {
                    poly = new ObjMapMakerNaverList.polyItem();
                    poly.path = new PathOverlay();
                    poly.path.setWidth(5);
                    routePaths.put(order.getOrderId(), poly);
                }

                if (null != poly) {
                    poly.path.setTag(tag);
                    poly.start_point = pos1;
                    poly.end_point = pos2;
                    poly.state_cd = order.getStateCd();

                    poly.setShowUpdate(true);
                }
            }
        }
    }

    //변경된 오더정보를 기사목록, 오더목록에 반영
    private void applyOrderUpdate(long order_id) {
        // Applies one changed order to the lists. With no selected driver, the current and
        // previous drivers' items are rebuilt; drivers without an item only get new list counts.
        // With a selected driver involved in the order, the order is added to or removed from the
        // order list, and the selected driver's item is refreshed.
        Order order = getAppCore().getAppDoc().mRecvOrderPool.get(order_id);
        if (null != order) {
            synchronized (markerLock) {
                //region 선택된 기사가 없을 때
                if (null == selectedDriverMarker) {
                    //현재 배차된 기사
                    if (order.getDriverId() > 0){
                        // Drivers missing from the pool are skipped, even if they have a marker
                        // item.
                        ObjDriverControl data = getAppCore().getAppDoc().mRecvDriverUserPool.get(order.getDriverId());
                        if (null != data){
                            markerItem marker = driverMarkers.get(data.driver_id);
                            if (null != marker){
                                // The item is hidden first, so it stays hidden if
                                // buildDriverMarker now returns null, for example for a closed
                                // driver while that view is off. Otherwise buildDriverMarker
                                // re-flags it to show.
                                marker.setShowUpdate(false);
                                marker = buildDriverMarker(data);
                                if (null != marker) {
                                    if (isMarkerInSelectedCompany(marker))
                                        markerListAdapter.addItem(marker);
                                }
                            }else {
                                int run_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getDriverId(), Order.ORDER_STATE.STATE_4.ordinal());
                                int done_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getDriverId(), Order.ORDER_STATE.STATE_5.ordinal());
                                // A pooled driver with no marker item yet still gets fresh state 4
                                // and state 5 counts in the list.
                                markerListAdapter.setItemCount(order.getDriverId(), run_count, done_count);
                            }
                        }
                    }

                    //이전에 배차되었던 기사
                    if ((order.getDriverId() != order.getOldDriverId()) && (order.getOldDriverId() > 0)){
                        // The previous driver is handled only when it differs from the current
                        // one, so a reassigned order updates both drivers. Example: an order moved
                        // from driver 7 to driver 9 refreshes driver 9 above and driver 7 here.
                        ObjDriverControl data = getAppCore().getAppDoc().mRecvDriverUserPool.get(order.getOldDriverId());
                        if (null != data){
                            markerItem marker = driverMarkers.get(data.driver_id);
                            if (null != marker){
                                marker.setShowUpdate(false);

                                marker = buildDriverMarker(data);
                                if (null != marker)
                                    if (isMarkerInSelectedCompany(marker))
                                        markerListAdapter.addItem(marker);
                            }else {
                                int run_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getOldDriverId(), Order.ORDER_STATE.STATE_4.ordinal());
                                int done_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverOrderCount(order.getOldDriverId(), Order.ORDER_STATE.STATE_5.ordinal());
                                markerListAdapter.setItemCount(order.getOldDriverId(), run_count, done_count);
                            }
                        }
                    }
                }
                //endregion
                else {//선택된 기사가 있을 때
                    //선택기사의 오더이면 진행중 여부에 따라 오더목록에 추가, 삭제
                    if ((selectedDriverMarker.marker_id == order.getDriverId()) || (selectedDriverMarker.marker_id == order.getOldDriverId())) {
                        if (isOrderOfSelectedDriver(order)){
                            synchronized (orderLock) {
                                orderListAdapter.addItem(order);
                            }
                        }else {
                            synchronized (orderLock) {
                                orderListAdapter.delItem(order.getOrderId());
                            }
                        }
                    }

                    // The panel rule matches handleOrderStateChangeResult: an empty list hides the
                    // panel and a single row shows it.
                    if ((order.getDriverId() == selectedDriverMarker.marker_id) || (order.getOldDriverId() == selectedDriverMarker.marker_id)) {
                        int count = orderListAdapter.getItemCount();
                        if (0 >= count) {
                            if (null != mapEventListener)
                                mapEventListener.visibleDriverRunnigList(false, true);
                        }else if (1 == count) {
                            if (null != mapEventListener)
                                mapEventListener.visibleDriverRunnigList(true, true);
                        }

                        // 선택한기사 정보 refresh
                        refreshSelectedDriverItem();
                    }
                }
            }
        }
    }

    //오더의 지도 오버레이 숨김
    private void clearOrderMarkers(Long order_id) {
        // Unlike removeOrderMarker, this hides the shop, customer and route items whatever their
        // tag state; items that do not exist are skipped.
        if (null != shopMarkers) {
            ObjMapMakerNaverList.markerItem marker = shopMarkers.get(order_id);
            if (null != marker)
                marker.setShowUpdate(false);
        }
        if (null != customerMarkers) {
            ObjMapMakerNaverList.markerItem marker = customerMarkers.get(order_id);
            if (null != marker)
                marker.setShowUpdate(false);
        }
        if (null != routePaths) {
            ObjMapMakerNaverList.polyItem poly = routePaths.get(order_id);
            if (null != poly)
                poly.setShowUpdate(false);
        }
    }

    //null이면 전체 기사 표시, 아니면 해당 기사만 선택하여 표시
    private void selectDriverControl(final ObjDriverControl driverControl){
        // Null clears the selection. All order overlays are hidden, and accept-order markers are
        // re-flagged when order markers are on. The panel is then told that no driver is selected,
        // and receiveDriverControlList rebuilds the driver markers and list.
        if(null== driverControl){
            clearUpdateFlags();

            //전체 마커 보이기
            if (isMarkerOrderView()) {
                addAllOrderMarkers();
            }

            // 선택한 기사정보 해제
            selectedDriverMarker = null;

            getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ((null == selectedDriverMarker) && (null != mapEventListener)) {//선택기사 정보 해제
                        mapEventListener.setSelDriverItem(0, "", "", false);
                    }
                }
            });

            receiveDriverControlList();
        }else {//단일기사
            // Single driver: every driver item is hidden and the selection is cleared, so
            // buildDriverMarker does not reject the new driver for not being the old selection. If
            // it returns null, for example for a logged-out driver, nothing is selected and all
            // drivers stay hidden until the next reload.
            if (null != driverMarkers) {
                for (ObjMapMakerNaverList.markerItem marker : new ArrayList<ObjMapMakerNaverList.markerItem>(driverMarkers.values())) {
                    if (null != marker)
                        marker.setShowUpdate(false);
                }
            }

            selectedDriverMarker = null;
            selectDriverItem(buildDriverMarker(driverControl));
        }
    }
    //endregion

    //region public method
    //오버레이에 붙이는 태그 : state 0=기사, 1=접수 오더, -1=그 외 오더
    class MarkerTag {
        /**
         * 0 for a driver, 1 for an accept order and -1 for any other order; onClick acts only on 0
         * and 1.
         */
        int state = 0;
        /**
         * The driver of a driver marker, or the driver assigned to the order when the tag was
         * made.
         */
        int driverId = 0;
        /**
         * Holds the driver id on driver markers and the order id on order overlays.
         */
        long id = 0;
    }

    //오더 마커를 지도에 추가
    @Override
    public void addMarker(final Order order) {
        // Null orders are ignored. From the main thread the item work moves to a new thread. A
        // render pass follows every call, so calling this in a loop queues one pass per order.
        if (null == order)
            return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    addOrderMarkers(order);
                    refreshMapOverlays();
                }
            }).start();
        }
        else {
            addOrderMarkers(order);
            refreshMapOverlays();
        }
    }

    //오더목록 클릭 : 선택기사가 있으면 배차 확인, 없으면 오더메뉴 표시
    @Override
    public void clickOrderListView(final Order order) {
        // With a selected driver, a tap means dispatch. It requires the state-change authority and
        // option bit 0x8000 clear; otherwise the tap is ignored. Without a selection, the order
        // menu opens with no driver.
        if (null != order) {
            if (null != selectedDriverMarker) {
                if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)) {
                    if (0 >= (getAppCore().getAppDoc().mOption & 0x8000)){
                        selectedOrder = order;
                        confirmOrderStateChange();
                    }
                }
            }else {
                orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, customDialog, 0, "", true);
            }
        }
    }

    /**
     * Zooms only when the map is ready and the call is on the main thread; calls from other
     * threads are ignored, not posted.
     */
    public void controlMapMove(double scale){
        if ((null != naverMap) && (Looper.myLooper() == Looper.getMainLooper())){
            CameraUpdate cameraUpdate = CameraUpdate.zoomTo(scale);
            naverMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Pans without changing zoom and ignores coordinates of 0 or below. Off the main thread the
     * move is posted to the UI thread, so it happens after the caller returns.
     */
    @Override
    public void controlMapMove(double locate_x, double locate_y) {
        if ((null != naverMap) && (0 < locate_x) && (0 < locate_y)) {
            if (Looper.myLooper() == Looper.getMainLooper()){
                CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(locate_y, locate_x));
                naverMap.moveCamera(cameraUpdate);
            }else {
                getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(locate_y, locate_x));
                        naverMap.moveCamera(cameraUpdate);
                    }
                });
            }
        }
    }

    /**
     * Pans and then zooms as two separate camera updates. It runs only on the main thread and does
     * not check the coordinates.
     */
    public void controlMapMoveAndZoomLevel(double locate_x, double locate_y, double scale) {
        if ((null != naverMap) && (Looper.myLooper() == Looper.getMainLooper())){
            CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(locate_y, locate_x));
            CameraUpdate zoomUpdate = CameraUpdate.zoomTo(scale);
            naverMap.moveCamera(cameraUpdate);
            naverMap.moveCamera(zoomUpdate);
        }
    }

    /**
     * Renders a detached view to a bitmap. Measuring with UNSPECIFIED lets the layout take its
     * natural size, which becomes the bitmap size. A view that measures to zero width or height
     * would make Bitmap.createBitmap throw IllegalArgumentException.
     */
    public Bitmap createBitmapFromView(View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);

        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);

        return returnedBitmap;
    }

    //기사목록에서 기사 선택
    @Override
    public void gridSelMarkerItem(final ObjDriverControl driverControl) {
        // Ignored until both the map and the order adapter exist. A null driver shows all drivers
        // again; any other driver is selected alone, on a new thread when called from the main
        // thread.
        if ((null != naverMap) && (null != orderListAdapter)){
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        selectDriverControl(driverControl);
                    }
                }).start();
            }
            else{
                selectDriverControl(driverControl);
            }
        }
    }

    public boolean isSearchDriver(ObjDriverControl driverControl) {
        // Case-sensitive substring match against the name, driver number, device number and
        // contact number; the first hit returns true. Example: the text "12" matches a driver
        // number "A12" even when the name does not contain it.
        if (TsUtil.isEmptyString(driverSearchText)) {
            return true;
        }

        if (driverControl.driver_name.indexOf(driverSearchText) >= 0) {
            return true;
        }

        if (driverControl.driver_num.indexOf(driverSearchText) >= 0) {
            return true;
        }

        if (driverControl.driver_device_num.indexOf(driverSearchText) >= 0) {
            return true;
        }

        if (driverControl.driver_contact_num.indexOf(driverSearchText) >= 0) {
            return true;
        }

        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is kept only when the host implements IFragmentMapEvent; otherwise it stays
        // null, and callers that check for null skip it.
        if (context instanceof IFragmentMapEvent) {
            mapEventListener = (IFragmentMapEvent) context;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_view_map: {
                moveToGpsLocation();//내위치
            }
            break;

            case R.id.button_view_map_zoom_in: {
                if (null != naverMap) {
                    //최대 줌 제한
                    if (naverMap.getMaxZoom() <= naverMap.getCameraPosition().zoom)
                        return;

                    // The limit is checked before stepping. Zoom therefore changes in whole steps
                    // of 1 from the current level and stops once the current level reaches or
                    // passes the limit.
                    double zoom = naverMap.getCameraPosition().zoom + 1;
                    controlMapMove(zoom);
                }
            }
            break;

            case R.id.button_view_map_zoom_out: {
                if (null != naverMap){
                    //최소 줌 제한
                    if (naverMap.getMinZoom() >= naverMap.getCameraPosition().zoom)
                        return ;

                    double zoom = naverMap.getCameraPosition().zoom - 1;
                    controlMapMove(zoom);
                }
            }
            break;
        }
    }

    //Overlay의 정보가 기사 항목인지 오더 항목인지 구별
    @Override
    public boolean onClick(@NonNull @NotNull Overlay overlay) {
        // Driver taps select that driver. Accept-order taps open the order menu, passing the
        // selected driver's id and name when a driver is selected. Tags with state -1 do nothing.
        // Every path returns false, leaving the click unconsumed.
        if ((null == overlay) || (null == overlay.getTag()))
            return false;

        MarkerTag tag = (MarkerTag) overlay.getTag();
        if (null == tag)
            return false;

        Order order = null;
        if (0 == tag.state) {//기사
            int refId = 0;
            try {
                // The long id is narrowed to int; driver tags get their id from an int driver id,
                // so no value is lost.
                refId = (int)tag.id;
            }
            catch (NumberFormatException ex) {
            }

            // Selecting the driverMarkers entry hides every other driver and loads that driver's
            // running orders.
            if ((refId > 0) && (null != driverMarkers)) {
                markerItem marker = driverMarkers.get(refId);
                if (null != marker)
                    selectDriverItem(marker);
            }
        }
        else if (1 == tag.state) {//접수 오더
            // The order is fetched from the pool again by tag id, so an order no longer in the
            // pool opens no menu.
            order = getAppCore().getAppDoc().mRecvOrderPool.get(tag.id);
            if (null != order) {
                int driver_id = 0;
                String driver_name = "";

                // 선택된 기사가 있으면 오더메뉴에 전달
                if (null != selectedDriverMarker) {
                    driver_id = selectedDriverMarker.marker_id;
                    driver_name = selectedDriverMarker.marker_name;
                }
                orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, customDialog, driver_id, driver_name, true);
            }
        }

        return false;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The driver id argument is optional. Missing arguments make requireArguments throw, which
        // is caught and leaves requestedDriverId at 0. The map fragment is set up before the
        // adapters, and the map itself arrives later through onMapReady.
        View view = inflater.inflate(R.layout.fragment_driver_control_naver_map, container, false);
        try {
            //인자로 전달된 기사 ID : 지도 로딩 후 해당 기사를 선택
            requestedDriverId = requireArguments().getInt(getString(R.string.key_driver_id));
        }
        catch (Exception e) {}

        initMapFragment(view);//네이버지도 프래그먼트 설정

        // 기사목록, 오더목록 adapter 설정
        setupListAdapters();
        return view;
    }

    @Override
    public void onDestroy() {
        // Empties the four item maps, dropping every driver, shop, customer and route item.
        super.onDestroy();

        //네이버지도 마커 객체 HashMap 해제
        if (null != driverMarkers)
            driverMarkers.clear();
        if (null != shopMarkers)
            shopMarkers.clear();
        if (null != customerMarkers)
            customerMarkers.clear();
        if (null != routePaths)
            routePaths.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so that callbacks arriving after detach skip the listener wherever they check
        // for null.
        mapEventListener = null;
    }

    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        // Stores the map, enables zoom and scroll gestures, and hides the built-in zoom control;
        // the zoom buttons handled in onClick take its place.
        this.naverMap = naverMap;
        this.naverMap.getUiSettings().setZoomGesturesEnabled(true);
        this.naverMap.getUiSettings().setZoomControlEnabled(false);

        this.naverMap.getUiSettings().setScrollGesturesEnabled(true);

        // Without a requested driver, the camera jumps straight to the login position. With one,
        // refreshDriverMarkers later targets that driver instead.
        if (requestedDriverId <= 0) {
            LoginInfo loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;
            if ((null != loginInfo) && (0 < loginInfo.getLocateX()) && (0 < loginInfo.getLocateY())) {
                cameraLng = loginInfo.getLocateX();
                cameraLat = loginInfo.getLocateY();
                controlMapMove(cameraLng, cameraLat);
            }
        }
        //지도 로딩 후 기사, 오더 마커 표시
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Loading order matters: driver items are built first, the list is filled from them,
            // accept-order markers are added, and only then does one overlay pass draw everything.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshDriverMarkers();
                    if (null != driverMarkers)
                        refreshDriverList();
                    if (isMarkerOrderView()) {
                        addAllOrderMarkers();
                    }
                    refreshMapOverlays();
                }
            }).start();
        }
        else{
            refreshDriverMarkers();
            if (null != driverMarkers)
                refreshDriverList();
            if (isMarkerOrderView())
                addAllOrderMarkers();
            refreshMapOverlays();
        }

        // When called on the main thread, this runs while the loading thread may still be working.
        mapEventListener.onMapReady();
    }

    //앱의 데이터통신 이벤트 처리
    @Override
    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY notify, final Object data) {
        // Routes sync, real-time and REST notifications to their handlers; everything else goes to
        // the base class.
        switch (notify) {
            case SYNC_SOCKET_RECV_PACKET://SYNC 데이터 수신처리
                handleSyncPacket(data);
                break;

            case REAL_SOCKET_RECV_PACKET://실시간데이터 수신처리
                handleRealPacket(data);
                break;

            case WEB_RECV_JSON: {//REST HTTP의 데이터 수신
                handleHttpResponse(notify, data);
            }
            break;

            default:
                super.onRecvControllerEvent(notify, data);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //오더리스트 화면 설정
        if (null != mapEventListener) {
            // Repeats the order-list setup from setupListAdapters, and forces an overlay pass so
            // items flagged since the last pass are drawn.
            if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST) == true) {
                if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE) == true) {
                    mapEventListener.setOrderListView();
                }
            }
        }

        refreshMapOverlays();
    }

    @Override
    public void receiveDriverControlList() {
        // Rebuilds the driver markers and the driver list from the pool, then draws them; off the
        // main thread this runs in place on the caller's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshDriverMarkers();
                    if (null != driverMarkers)
                        refreshDriverList();
                    refreshMapOverlays();
                }
            }).start();
        }
        else{
            refreshDriverMarkers();
            if (null != driverMarkers)
                refreshDriverList();
            refreshMapOverlays();
        }
    }

    // 로그아웃한 기사의 마커 제거
    @Override
    public void removeDriverControlItem(int driver_id) {
        // Marks the driver logged out and hidden, and detaches its overlay on the UI thread
        // directly instead of waiting for a render pass. Its list row stays until
        // refreshDriverList runs, which drops it because isMarkerInSelectedCompany rejects
        // logged-out items.
        if (0 >= driver_id)
            return ;

        if (null == driverMarkers)
            return ;

        markerItem marker = driverMarkers.get(driver_id);
        if (null != marker){
            marker.is_login = 0;//로그아웃 처리
            marker.setShowUpdate(false);

            getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    marker.marker.setMap(null);
                }
            });
        }
    }

    // 특정 오더 마커 삭제
    @Override
    public void removeMarker(final Long order_id){
        // Hides every overlay of one order, whatever its tag state, then redraws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    clearOrderMarkers(order_id);
                    refreshMapOverlays();
                }
            }).start();
        }
        else{
            clearOrderMarkers(order_id);
            refreshMapOverlays();
        }
    }

    //오더 마커 표시 설정 변경
    @Override
    public void setAddCheckOrderMarkerView(boolean bShow) {
        // The base class gets the setting before refreshOrderView runs; refreshOrderView reads
        // isMarkerOrderView() when deciding which accept orders to draw.
        super.setAddCheckOrderMarkerView(bShow);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshOrderView();
                    refreshMapOverlays();
                }
            }).start();
        }
        else{
            refreshOrderView();
            refreshMapOverlays();
        }
    }

    @Override
    public void setDriverSearch(String text) {
        // Stores the text only; it takes effect the next time driver markers are built.
        driverSearchText = text;
    }

    @Override
    public void showOrderMenu(Order order) {
        // Opens the order menu with no driver attached.
        orderMenuDialog.showOrderMenu(getAppCore().getAppCurrentActivity(), order, customDialog, 0, "", true);
    }
    //endregion
}
