/*
 * Shows orders, shops, drivers or a single address on a Naver map, chosen by an integer map type
 * from the launching intent, and keeps driver positions current from real-time server packets.
 * Work happens in two stages. populateMap reads lists from the app document and fills four
 * concurrent pools of marker and route items. drawOverlaysOnUiThread then applies those pools to
 * the NaverMap on the UI thread and fits the camera once. refreshMap runs both stages and is
 * called from onResume and from onMapReady, so the pass that runs after the map exists is the one
 * that draws. When updateType is positive, tapping the map asks the server to turn the tapped
 * point into addresses, and the picked result is stored in the app document before the screen
 * closes.
 */
package norsaria.companyuser.mobileapp.ui.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.model.MapSearchItem;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjMapMakerNaverList;
import norsaria.companyuser.mobileapp.object.ObjMapSearchList;
import norsaria.companyuser.mobileapp.object.ObjShopList;
import norsaria.companyuser.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.companyuser.mobileapp.protocol_real.ProtocolRealCompanyUserApp;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.service.LocationService;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.DlgMapSearchAdapterOld;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Handles clicks on the floating and toolbar buttons through onClick(View), receives the map
 * through onMapReady, and answers overlay clicks through onClick(Overlay).
 */
public class NaverMapBoundsViewActivity extends BaseActivity implements View.OnClickListener , OnMapReadyCallback, Overlay.OnClickListener  {

    /**
     * Null until onMapReady. Every draw and camera method returns early while it is null, so pools
     * filled before the map exists are only drawn on a later pass.
     */
    private NaverMap naverMap = null;
    private MapFragment mapFragment = null;

    private FloatingActionButton viewMapButton = null;
    private FloatingActionButton zoomInButton = null;
    private FloatingActionButton zoomOutButton = null;
    private TextView waitMessageView = null;
    /**
     * Collects the departure and arrival points of each route added while cameraFitted is false.
     * It is created lazily, so it stays null when no order has both points; the first draw then
     * falls back to centerX/centerY.
     */
    private LatLngBounds .Builder boundsBuilder = null;

    /**
     * Selects the populateMap case: 0 orders with drivers, 1 drivers, 2 running orders plus
     * drivers, 3 shops, 4 departure address, 5 arrival address. Any other value closes the screen.
     * Values up to 2 also turn on real-time driver handling and the driver control timer.
     */
    private int mapType = 0;
    /**
     * These four fields are seeded from the map-view order's Y (latitude) and X (longitude)
     * values, and are overwritten by the intent coordinates in map types 4 and 5.
     */
    private double dptLatitude = 0.0;
    private double dptLongitude = 0.0 ;
    private double arvLatitude = 0.0 ;
    private double arPath_Longitude = 0.0;
    /**
     * Coordinates and label passed in by the intent. Only map types 4 and 5 use them, each to
     * place a single marker.
     */
    private double intentLatitude = 0.0;
    private double intentLongitude = 0.0;
    /**
     * A positive value enables address lookup on map taps. The values 1, 2 and 3 pick the result
     * dialog title, and the value minus one is handed to MapSearchItem.setObjectItem when a result
     * is chosen.
     */
    private int updateType = 0;
    private String intentAddress = "";

    /**
     * Stays false until a populateMap pass runs to its end. Until then updateDriverMarker drops
     * every packet. The first switch to true sends sendSocketLocateBegin for map types up to 2.
     */
    private boolean markersLoaded = false;
    private int companyId      = 0;
    /**
     * Fallback camera centre, used only when no route bounds were collected. X holds longitude and
     * Y latitude. Zero or below means unset, so each populateMap case assigns it only while it is
     * still unset.
     */
    private double centerX = 0.0;
    private double centerY = 0.0;
    /**
     * Set by the first draw pass that actually moves the camera. After that, bounds are no longer
     * collected and redraws keep whatever camera position the user has.
     */
    private boolean cameraFitted = false;

    // 마커[지도 필터] (key,value) : (driver_id/shop_id,markerItem)
    private ConcurrentHashMap<Integer,ObjMapMakerNaverList.markerItem> mDriverMarkers = new ConcurrentHashMap<Integer,ObjMapMakerNaverList.markerItem>();

    // 마커[지도 필터] (key,value) : (order_id,markerItem)
    private ConcurrentHashMap<Long,ObjMapMakerNaverList.markerItem> mShopMarkers = new ConcurrentHashMap<Long,ObjMapMakerNaverList.markerItem>();

    // 마커[지도 필터] (key,value) : (order_id,markerItem)
    private ConcurrentHashMap<Long,ObjMapMakerNaverList.markerItem> mCustomerMarkers = new ConcurrentHashMap<Long,ObjMapMakerNaverList.markerItem>();

    // 경로[지도 필터] (key,value) : (order_id,polyItem)
    private ConcurrentHashMap<Long,ObjMapMakerNaverList.polyItem>   mRoutePolys = new ConcurrentHashMap<Long,ObjMapMakerNaverList.polyItem>();

    /**
     * Holds the address result dialog while it is open; the OK handler clears it.
     */
    private CustomDialog messageBox = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naver_map_view);

        // Stops before reading extras or touching views when checkAppLife fails, handing off to
        // checkAppErrorExit.
        if(checkAppLife() == false)
        {
            checkAppErrorExit();
            return;
        }

        Intent intent = this.getIntent();
        // Each extra falls back to 0, 0.0 or null when absent. A missing map type therefore means
        // 0, the order map. A missing address stays null until cases 4 and 5 turn it into an empty
        // string.
        mapType = intent.getIntExtra( getString(R.string.key_map_type), 0);
        intentLatitude = intent.getDoubleExtra( getString(R.string.key_map_lat), 0.0);
        intentLongitude = intent.getDoubleExtra( getString(R.string.key_map_lng), 0.0);
        updateType = intent.getIntExtra( getString(R.string.key_map_update), 0);
        intentAddress = intent.getStringExtra( getString(R.string.key_map_address));
        companyId  = intent.getIntExtra( getString(R.string.key_company_id), 0);

        // Views and the map fragment are wired here, but the map itself arrives later in
        // onMapReady.
        setupToolbar();
        initMapViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Passes 0 to setDriverControlTimer, pairing with the -1 set in onResume. This happens
        // only for map types up to 2 and only while the real-time connection is up.
        if(getAppCore().isRealConnected())
        {
            if(mapType <= 2)
            {
                getAppCore().getRealServer().setDriverControlTimer( 0 );
            }
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The title text and back button are wired only when a support action bar exists. The
        // built-in title, logo and home affordances are switched off so the toolbar's own views
        // are shown instead.
        if(actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvwTitle_Toolbar = toolbar.findViewById(R.id.toolbar_title);
            tvwTitle_Toolbar.setText(R.string.title_activity_customer_locate_map_view);

            LinearLayout llBack = toolbar.findViewById(R.id.toolbar_btn_back);
            llBack.setOnClickListener(this);
        }
    }

    private void initMapViews() {
        viewMapButton = findViewById(R.id.button_view_map);
        zoomInButton = findViewById(R.id.button_view_map_zoom_in);
        zoomOutButton = findViewById(R.id.button_view_map_zoom_out);

        // All three floating buttons and the close button route to onClick(View), which dispatches
        // on the view id.
        viewMapButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);

        waitMessageView = findViewById(R.id.tvw_wait_message);
        View btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        final FragmentManager fm = getSupportFragmentManager();
        mapFragment = (MapFragment) fm.findFragmentById(R.id.map_place);
        // An existing fragment under map_place is reused, so a recreated activity does not add a
        // second map fragment.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.map_place, mapFragment).commit();
        }
        // The map is delivered asynchronously to onMapReady; nothing here waits for it.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the life check from onCreate, since the activity can resume after the app core
        // has gone.
        if(checkAppLife() == false)
        {
            checkAppErrorExit();
            return;
        }

        // The timer is set to -1 only when the document is in driver control map mode, the map
        // type uses drivers, and the socket is connected. onDestroy resets it to 0.
        if(getAppCore().getAppDoc().isDriverControlMap())
        {
            if(mapType <= 2)
            {
                if(getAppCore().isRealConnected())
                {
                    getAppCore().getRealServer().setDriverControlTimer( -1 );
                }
            }
        }
        // Rebuilds the overlay pools on every resume; refreshMap moves that work off the main
        // thread.
        refreshMap();
    }

    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        // Stored before refreshMap so the draw pass it posts can place overlays. A refresh started
        // from onResume before this point found a null map and drew nothing.
        this.naverMap = naverMap;

        // The built-in zoom controls are off because the floating zoom buttons drive the camera.
        // Pinch zoom and panning stay enabled.
        naverMap.getUiSettings() .setZoomGesturesEnabled(true);
        naverMap.getUiSettings().setZoomControlEnabled(false);
        naverMap.getUiSettings().setScrollGesturesEnabled(true);

        refreshMap();

        // 지도 클릭리스너( 주문이동 )
        naverMap.setOnMapClickListener(new NaverMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull PointF pointF, @NonNull LatLng latLng) {
                if(updateType > 0 )
                {   // 위,경도 좌표값을 직접 주소로 변환한다.
                    if(latLng != null)
                    {
                        requestMapSearch( latLng.latitude , latLng.longitude );
                    }
                }
            }
        });
    }

    /*
     * 네이버 지도 OnOverlayClick Listener
     */
    @Override
    public boolean onClick(@NonNull Overlay overlay) {
        // Returning false leaves overlay taps unconsumed.
        return false;
    }
    /*
     * 버튼 클릭 리스너
     * 버튼이 눌러지면 시작된다.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Dispatches on the clicked view's id. An id that matches none of the branches does
        // nothing.
        if (id == R.id.button_view_map) {
            moveToCurrentLocation();
        } else if(id == R.id.button_view_map_zoom_in) {
            if(naverMap != null)
            {
                // Zooms in by one level only while the camera is below the map's maximum zoom. For
                // example, zoom 15.4 with a maximum of 21 moves to 16.4.
                if(naverMap.getMaxZoom() > naverMap.getCameraPosition().zoom)
                {
                    controlMapMove( (naverMap.getCameraPosition().zoom)+1 );
                }
            }
        } else if(id == R.id.button_view_map_zoom_out) {
            if(naverMap != null)
            {
                // Mirrors zoom-in: zooms out by one level only while above the minimum, so 15.4
                // becomes 14.4.
                if(naverMap.getMinZoom() < naverMap.getCameraPosition().zoom)
                {
                    controlMapMove( (naverMap.getCameraPosition().zoom)-1 );
                }
            }
        } else if(id == R.id.toolbar_btn_back) {
            // The toolbar back button calls the parent's onBackPressed directly. The close button
            // goes through this class's override, which posts to the UI thread.
            super.onBackPressed();
        } else if (id == R.id.btn_close) {
            onBackPressed();
        }
    }

    /**
     * Returns false only when the location service has no fix object. With a fix it returns true
     * even when a coordinate is zero or below, and in that case the camera stays where it is.
     */
    private boolean moveToCurrentLocation() {
        LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
        if (gpsItem == null) {
            return false;
        }

        double x = gpsItem.crypt_x;
        double y = gpsItem.crypt_y;
        // crypt_x is passed first and controlMapMove uses it as longitude; crypt_y becomes
        // latitude.
        if (0.0 < x && 0.0 < y) {
            // 지도위치 잡기
            controlMapMove(x, y);
        }

        return true;
    }

    /**
     * 서버로부터 받은 실시간 패킷 데이터를 처리한다.
     * Received real-time packet data from server.
     * @param recv_packet packet from server
     */
    private void handleRealPacket(Object recv_packet) {
        // Dispatches on the packet's head command. Each handled command is cast to its matching
        // packet class, and unknown commands are ignored.
        if(recv_packet == null)
        {
            return;
        }
        PK_BASE_REAL recv_real = (PK_BASE_REAL)recv_packet;

        switch(recv_real.getHeadCmd())
        {
            // Asks the real server to begin sending locations again, using the same call
            // populateMap makes after the first load.
            case 1103:
                if(getAppCore().isRealConnected())
                {
                    getAppCore().getRealServer().sendSocketLocateBegin();
                }
                break;
            case 1132: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT recv_data =
                        (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT) recv_real;

                // Each packet item fills a fresh ObjDriverControl. Its driver_id is what
                // updateDriverMarker uses to find the pooled driver record.
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem item : recv_data.m_locate_list) {
                    // Recv Data
                    ObjDriverControl driver_control = new ObjDriverControl();

                    driver_control.setLocatePacketData( item );
                    updateDriverMarker( driver_control );
                }

                // On the main thread the pools are updated but not redrawn here. Only packets
                // handled on another thread post a draw pass.
                if(Looper.myLooper() == Looper.getMainLooper())
                {   // 메인쓰레드
                    return;
                }

                drawOverlaysOnUiThread();
            }break;
            case 1133: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT recv_data =
                        (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) recv_real;

                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem item : recv_data.m_locate_list) {
                    // Recv Data
                    ObjDriverControl driver_control = new ObjDriverControl();

                    driver_control.setLocatePacketData( item );
                    updateDriverMarker( driver_control );
                }

                if(Looper.myLooper() == Looper.getMainLooper())
                {   // 메인쓰레드
                    return;
                }

                drawOverlaysOnUiThread();
            }break;
            case 1134: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE recv_data =
                        (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) recv_real;

                // Unlike the other two locate packets, this one skips items with a coordinate at
                // or below zero before creating driver objects.
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem item : recv_data.m_locate_list) {
                    // Recv Data
                    if(0.0 < item.m_locate_x && 0.0 < item.m_locate_y)
                    {
                        ObjDriverControl driver_control = new ObjDriverControl();
                        driver_control.setLocatePacketData( item );
                        updateDriverMarker( driver_control );
                    }
                }

                if(Looper.myLooper() == Looper.getMainLooper())
                {   // 메인쓰레드
                    return;
                }

                drawOverlaysOnUiThread();
            }break;
            default:
                break;
        }
    }

    /**
     * 서버로부터 받은 Endpoint 통신 패킷 데이터를 처리한다.
     * Received Endpoint communication packet data from server.
     * @param appNotify 통신 성공/실패 상태값 ( Communication success / failure status value )
     * @param recv_json Endpoint 수신 데이터 ( Endpoint receive data )
     */
    private void handleHttpResponse(IAppNotify.APP_NOTIFY appNotify, Object recv_json) {
        // Only the map search reply is handled here; every other procedure is passed to the base
        // class.
        if(recv_json == null)
        {
            return;
        }
        ProtocolHttpRest protocolHttpRest = (ProtocolHttpRest)recv_json;

        switch(protocolHttpRest.getProcName())
        {
            case MAP_SEARCH_API:    showMapSearchResult();  break;
            default:                super.onRecvControllerEvent(appNotify, recv_json);      break;
        }
    }

    /**
     * CMD_DRIVER_LOCATE_TO_CLIENT , CMD_DRIVER_LOCATE_LIST_TO_CLIENT 패캣의 drivers 위치정보를 출력한다.
     * Display the drivers location information in CMD_DRIVER_LOCATE_TO_CLIENT and CMD_DRIVER_LOCATE_LIST_TO_CLIENT packets.
     * @param driver_control 드라이버 제어정보 ( driver control info )
     */
    private void updateDriverMarker(ObjDriverControl driver_control) {
        // Does nothing on the shop map, before the first full populate pass, and for drivers that
        // have no pooled marker. A packet can therefore move drivers already on the map but never
        // add new ones.
        if (3 == mapType || null == driver_control || !markersLoaded) return;
        if (mDriverMarkers == null || !mDriverMarkers.containsKey(driver_control.driver_id)) return;
        // The packet-filled object is replaced by the app document's pooled record for that driver
        // id, and the marker is built from that record. A driver missing from the pool is skipped.
        driver_control = getAppCore().getAppDoc().mRecvDriverUserPool.get( driver_control.driver_id );
        if (driver_control != null) {
            addDriverMarker(driver_control);
        }
    }

    /**
     * 좌표변환 Open API Call
     * Coordinate transformation Open API Call
     * @param latitude 위도 latitude
     * @param longtude 경도 longitude
     */
    private void requestMapSearch(double latitude, double longtude)
    {
        // Coordinates at or below zero are rejected before any loading state is shown.
        if(0.0 >= latitude || 0.0 >= longtude)
        {
            return;
        }

        // The loading and waiting states set here are cleared in showMapSearchResult, or in the
        // encoding-failure branch below.
        displayLoading(true);
        setWaitHttpRes(true);

        int shopId      = 0;
        int addrType    = 4; // 좌표변환

        // When the login map source is 1, one more bit is ORed in depending on the document's map
        // type. Source 1 becomes 9 when the map type is 1 and 3 otherwise. Any other source value
        // is sent unchanged.
        int mapSrcType  = getAppCore().getAppDoc().mLoginInfoHttp.getMapSrcType();
        if(1 == mapSrcType )
        {
            if(1 == getAppCore().getAppDoc().mMapType)
            {   // Styling Map
                mapSrcType |= 8;
            }else{  // 일반
                mapSrcType |= 2;
            }
        }

        // 요청 매개변수
        String []szParams = new String[]{
                getAppCore().getAppKey(),
                getAppCore().getAppDoc().getLoginKey(),
                companyId + "",
                shopId + "",
                mapSrcType + "",
                addrType + "",
                longtude + "",
                latitude + ""
        };

        // The positional parameters list longitude before latitude. The request body is a JSON
        // object whose search_text is empty.
        try {
            getAppCore().onRequestByteData( ProtocolHttpRest.HTTP.MAP_SEARCH_API, szParams, "{\"search_text\":\"\"}".getBytes("UTF-8"), false , null);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on the Java platform. This branch only undoes the loading
            // state, and no request is sent.
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    // 주문의 기사, 업소, 목적지 마커와 경로 추가
    private void addOrderMarkers(Order order) {
        // With no assigned driver, or with driver coordinates at or below zero, locate_x/locate_y
        // stay 0.0 and the driver marker block below is skipped.
        if(order == null)
        {
            return;
        }
        String strDriverIdNum = "";
        double locate_x = 0.0;
        double locate_y = 0.0;
        if(0 < order.getDriverId())
        {
            // The label here is name(number). addDriverMarker uses the reverse form, number
            // (name).
            strDriverIdNum = order.getDriverName() + "(" + order.getDriverNum() + ")";
            if(0.0 < order.getDriverLocateX() && 0.0 < order.getDriverLocateY())
            {   // Driver Update Location
                locate_x = order.getDriverLocateX();
                locate_y = order.getDriverLocateY();
            }
        }

        String strShopName = order.getShopName();
        double dptLocateX = order.getDptLocateX();
        double dptLocateY = order.getDptLocateY();

        // TsUtil.getLocateAddress builds the arrival label from the location name and both
        // addresses, according to the document's address view type.
        String strArvLocate = TsUtil.getLocateAddress(  getAppCore().getAppDoc().mAddressViewType,
                                                        order.getArvLocateName(),
                                                        order.getArvLocateAddress(),
                                                        order.getArvLocateAlternativeAddress());
        double arvLocateX = order.getArvLocateX();
        double arvLocateY = order.getArvLocateY();

        // 기사 마커 추가
        if(mDriverMarkers != null && 0.0 < locate_x && 0.0 < locate_y)
        {
            ObjMapMakerNaverList.markerItem item = null;

            // Each marker is built by inflating layout_marker_new, setting its icon and HTML
            // label, and rendering it to a bitmap, because the overlay takes an image, not a view.
            // The inflater uses the app core's current activity as its context.
            View customMarkerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = customMarkerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = customMarkerView.findViewById(R.id.tvw_marker);
            // 기사 아이콘정보
            markerTextView.setText(Html.fromHtml(strDriverIdNum));
            markerImageView.setImageResource(R.drawable.ic_maker_driver);
            // 네이버 오버레이 이미지로 변환
            OverlayImage icon = OverlayImage.fromBitmap(createBitmapFromView( customMarkerView ));

            // 마커풀에 있으면 데이터 쓰기
            item = mDriverMarkers.get(order.getDriverId());
            // Markers are pooled by driver id. An existing entry is reused, so its Marker only
            // gets new data. A new entry gets a Marker that is not attached to the map until the
            // draw pass.
            if(item == null)
            {
                item = new ObjMapMakerNaverList.markerItem();
                item.marker = new Marker();
                mDriverMarkers.put(order.getDriverId(), item);
            }

            // Turning the show/update state on marks the entry for drawOverlaysOnUiThread to place
            // or move.
            if(item != null)
            {
                item.locate_x = locate_x;
                item.locate_y = locate_y;
                item.bitmap = icon;
                item.marker_name = strDriverIdNum;
                item.setShowUpdate( true );
            }
        }

        // 업소 마커 추가
        LatLng dptLatLng = null;
        // Shop and arrival markers are keyed by order id. Two orders from the same shop therefore
        // get two shop markers at the same spot.
        if(mShopMarkers != null && 0.0 < dptLocateX && 0.0 < dptLocateY)
        {
            // LatLng takes latitude first, so Y is passed as latitude and X as longitude.
            dptLatLng = new LatLng(dptLocateY, dptLocateX);
            ObjMapMakerNaverList.markerItem item = null;

            View customMarkerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = customMarkerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = customMarkerView.findViewById(R.id.tvw_marker);
            // 업소 아이콘정보
            markerTextView.setText(Html.fromHtml(strShopName));
            markerImageView.setImageResource(R.drawable.ic_maker_shop);
            // 네이버 오버레이 이미지로 변환
            OverlayImage icon = OverlayImage.fromBitmap(createBitmapFromView( customMarkerView ));

            // 마커풀에 있으면 데이터 쓰기
            item = mShopMarkers.get(order.getOrderId());
            if(item == null)
            {
                item = new ObjMapMakerNaverList.markerItem();
                item.marker = new Marker();
                mShopMarkers.put(order.getOrderId(), item);
            }

            if(item != null)
            {
                item.locate_x = dptLocateX;
                item.locate_y = dptLocateY;
                item.bitmap = icon;
                item.marker_name = strShopName;
                item.setShowUpdate( true );
            }
        }

        // 목적지 마커 추가
        LatLng arvLatLng = null;
        if(mCustomerMarkers != null && 0.0 < arvLocateX && 0.0 < arvLocateY)
        {
            arvLatLng = new LatLng(arvLocateY, arvLocateX);
            ObjMapMakerNaverList.markerItem item = null;

            View customMarkerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = customMarkerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = customMarkerView.findViewById(R.id.tvw_marker);
            // 마커아이콘 이름정보
            markerTextView.setText(Html.fromHtml(strArvLocate));
            markerImageView.setImageResource(R.drawable.ic_maker_customer);
            // 네이버 오버레이 이미지로 변환
            OverlayImage icon = OverlayImage.fromBitmap(createBitmapFromView( customMarkerView ));

            // 마커풀에 있으면 데이터 쓰기
            item = mCustomerMarkers.get(order.getOrderId());
            if(item == null)
            {
                item = new ObjMapMakerNaverList.markerItem();
                item.marker = new Marker();
                mCustomerMarkers.put(order.getOrderId(), item);
            }

            if(item != null)
            {
                item.locate_x = arvLocateX;
                item.locate_y = arvLocateY;
                item.bitmap = icon;
                item.marker_name = strArvLocate;
                item.setShowUpdate( true );
            }
        }

        // 업소 to 목적지 경로 추가
        if(dptLatLng != null && arvLatLng != null)
        {
            // A route exists only when both endpoints were valid. It is a straight two-point
            // PathOverlay of width 5, pooled by order id; its colour is derived from the state
            // code in the draw pass.
            if(mRoutePolys != null)
            {
                ObjMapMakerNaverList.polyItem poly = mRoutePolys.get(order.getOrderId());
                if(poly == null)
                {
                    poly = new ObjMapMakerNaverList.polyItem();
                    poly.path = new PathOverlay();
                    poly.path.setWidth( 5 );
                    mRoutePolys.put(order.getOrderId(), poly);
                }
                if(poly != null)
                {
                    poly.start_point = dptLatLng;
                    poly.end_point = arvLatLng;
                    poly.state_cd     = order.getStateCd();
                    poly.setShowUpdate(true);
                }

                // Route points feed the bounds only until the camera has been fitted once, so
                // later refreshes and newly added orders never refit the view.
                if(cameraFitted == false)
                {
                    if (boundsBuilder == null) {
                        boundsBuilder = new LatLngBounds.Builder();
                    }

                    boundsBuilder.include(dptLatLng);
                    boundsBuilder.include(arvLatLng);
                }
            }
        }
    }

    // 기사 마커 추가
    private void addDriverMarker(ObjDriverControl driver_control) {
        // Builds the driver marker from locate_crypt_x/locate_crypt_y. A driver at or below zero
        // on either axis gets no marker, and any pooled entry for that driver keeps its previous
        // data.
        if( driver_control == null)
        {
            return;
        }

        String strDriverIdNum = "";
        double locate_x = 0.0;
        double locate_y = 0.0;

        // The label is number (name), which is the reverse of the form addOrderMarkers uses.
        strDriverIdNum = driver_control.driver_num + " (" + driver_control.driver_name + ")";
        locate_x = driver_control.locate_crypt_x;
        locate_y = driver_control.locate_crypt_y;

        // 기사 마커 추가
        if(mDriverMarkers != null && 0.0 < locate_x && 0.0 < locate_y)
        {
            ObjMapMakerNaverList.markerItem item = null;

            View customMarkerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = customMarkerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = customMarkerView.findViewById(R.id.tvw_marker);
            // 기사 아이콘정보
            markerTextView.setText(Html.fromHtml(strDriverIdNum));
            markerImageView.setImageResource(R.drawable.ic_maker_driver);
            // 네이버 오버레이 이미지로 변환
            OverlayImage icon = OverlayImage.fromBitmap(createBitmapFromView( customMarkerView ));

            // 마커풀에 있으면 데이터 쓰기
            item = mDriverMarkers.get(driver_control.driver_id);
            if(item == null)
            {
                item = new ObjMapMakerNaverList.markerItem();
                item.marker = new Marker();
                mDriverMarkers.put(driver_control.driver_id, item);
            }

            if(item != null)
            {
                item.locate_x = locate_x;
                item.locate_y = locate_y;
                item.bitmap = icon;
                item.marker_name = strDriverIdNum;
                item.setShowUpdate( true );
            }
        }
    }

    // 업소 마커 추가
    private void addShopMarker(ObjShopList.Item shopItem) {
        // Shops are pooled in the driver map under shop_id. The shop map (type 3) never adds
        // drivers there, and updateDriverMarker returns early for type 3, so shop entries are not
        // overwritten by driver updates.
        if(shopItem == null)
        {
            return;
        }

        String strShopName = shopItem.shop_name;
        double locate_x = shopItem.locate_x;
        double locate_y = shopItem.locate_y;


        // 업소 마커 추가
        if(mDriverMarkers != null && 0.0 < locate_x && 0.0 < locate_y)
        {
            ObjMapMakerNaverList.markerItem item = null;

            View customMarkerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = customMarkerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = customMarkerView.findViewById(R.id.tvw_marker);
            // 업소 아이콘정보
            markerTextView.setText(Html.fromHtml(strShopName));
            markerImageView.setImageResource(R.drawable.ic_maker_shop);
            // 네이버 오버레이 이미지로 변환
            OverlayImage icon = OverlayImage.fromBitmap(createBitmapFromView( customMarkerView ));

            // 마커풀에 있으면 데이터 쓰기
            item = mDriverMarkers.get(shopItem.shop_id);
            if(item == null)
            {
                item = new ObjMapMakerNaverList.markerItem();
                item.marker = new Marker();
                mDriverMarkers.put(shopItem.shop_id, item);
            }

            if(item != null)
            {
                item.locate_x = locate_x;
                item.locate_y = locate_y;
                item.bitmap = icon;
                item.marker_name = strShopName;
                item.setShowUpdate( true );
            }
        }
    }

    // 업소,고객 마커 추가
    private void addOrderPointMarkers(Order order) {
        // Works like addOrderMarkers without the driver marker; on map type 2 drivers come
        // separately from the driver list. The arrival label is the location name followed by the
        // address TsUtil picks from the two address fields.
        if(order == null)
        {
            return;
        }

        String strShopName = order.getShopName();
        double dptLocateX = order.getDptLocateX();
        double dptLocateY = order.getDptLocateY();

        int addrViewType    = getAppCore().getAppDoc().mAddressViewType;
        String strArvLocate = order.getArvLocateName() + TsUtil.getLocateAddress(  addrViewType,
                                                                                  order.getArvLocateAddress(),
                                                                                  order.getArvLocateAlternativeAddress());
        double arvLocateX = order.getArvLocateX();
        double arvLocateY = order.getArvLocateY();

        // 업소 마커 추가
        LatLng dptLatLng = null;
        if(mShopMarkers != null && 0.0 < dptLocateX && 0.0 < dptLocateY)
        {
            dptLatLng = new LatLng(dptLocateY, dptLocateX);
            ObjMapMakerNaverList.markerItem item = null;

            View customMarkerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = customMarkerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = customMarkerView.findViewById(R.id.tvw_marker);
            // 업소 아이콘정보
            markerTextView.setText(Html.fromHtml(strShopName));
            markerImageView.setImageResource(R.drawable.ic_maker_shop);
            // 네이버 오버레이 이미지로 변환
            OverlayImage icon = OverlayImage.fromBitmap(createBitmapFromView( customMarkerView ));

            // 마커풀에 있으면 데이터 쓰기
            item = mShopMarkers.get(order.getOrderId());
            if(item == null)
            {
                item = new ObjMapMakerNaverList.markerItem();
                item.marker = new Marker();
                mShopMarkers.put(order.getOrderId(), item);
            }

            if(item != null)
            {
                item.locate_x = dptLocateX;
                item.locate_y = dptLocateY;
                item.bitmap = icon;
                item.marker_name = strShopName;
                item.setShowUpdate( true );
            }
        }

        // 목적지 마커 추가
        LatLng arvLatLng = null;
        if(mCustomerMarkers != null && 0.0 < arvLocateX && 0.0 < arvLocateY)
        {
            arvLatLng = new LatLng(arvLocateY, arvLocateX);
            ObjMapMakerNaverList.markerItem item = null;

            View customMarkerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = customMarkerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = customMarkerView.findViewById(R.id.tvw_marker);
            // 마커아이콘 이름정보
            markerTextView.setText(Html.fromHtml(strArvLocate));
            markerImageView.setImageResource(R.drawable.ic_maker_customer);
            // 네이버 오버레이 이미지로 변환
            OverlayImage icon = OverlayImage.fromBitmap(createBitmapFromView( customMarkerView ));

            // 마커풀에 있으면 데이터 쓰기
            item = mCustomerMarkers.get(order.getOrderId());
            if(item == null)
            {
                item = new ObjMapMakerNaverList.markerItem();
                item.marker = new Marker();
                mCustomerMarkers.put(order.getOrderId(), item);
            }

            if(item != null)
            {
                item.locate_x = arvLocateX;
                item.locate_y = arvLocateY;
                item.bitmap = icon;
                item.marker_name = strArvLocate;
                item.setShowUpdate( true );
            }
        }

        // 업소 to 목적지 경로 추가
        if(dptLatLng != null && arvLatLng != null)
        {
            if(mRoutePolys != null)
            {
                ObjMapMakerNaverList.polyItem poly = mRoutePolys.get(order.getOrderId());
                if(poly == null)
                {
                    poly = new ObjMapMakerNaverList.polyItem();
                    poly.path = new PathOverlay();
                    poly.path.setWidth( 5 );
                    mRoutePolys.put(order.getOrderId(), poly);
                }
                if(poly != null)
                {
                    poly.start_point = dptLatLng;
                    poly.end_point = arvLatLng;
                    poly.state_cd     = order.getStateCd();
                    poly.setShowUpdate(true);
                }

                if(cameraFitted == false)
                {
                    if (boundsBuilder == null) {
                        boundsBuilder = new LatLngBounds.Builder();
                    }

                    boundsBuilder.include(dptLatLng);
                    boundsBuilder.include(arvLatLng);
                }
            }
        }
    }

    // 주소 마커 추가
    private void addCustomMarker(int pk, String text, int iconResId, double locate_x, double locate_y) {
        // Places one marker in the driver pool under the given key. Map types 4 and 5 use keys 1
        // and 2, with the intent address as the label. Coordinates at or below zero add nothing.
        if(0.0 < locate_x && 0.0 < locate_y)
        {
            if(mDriverMarkers != null)
            {
                ObjMapMakerNaverList.markerItem item = null;

                View customMarkerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
                ImageView markerImageView = customMarkerView.findViewById(R.id.ivw_marker);
                TextView markerTextView = customMarkerView.findViewById(R.id.tvw_marker);
                // 아이콘정보
                markerTextView.setText(Html.fromHtml(text));
                markerImageView.setImageResource(iconResId);
                // 네이버 오버레이 이미지로 변환
                OverlayImage icon = OverlayImage.fromBitmap(createBitmapFromView( customMarkerView ));

                // 마커풀에 있으면 데이터 쓰기
                item = mDriverMarkers.get(pk);
                if(item == null)
                {
                    item = new ObjMapMakerNaverList.markerItem();
                    item.marker = new Marker();
                    mDriverMarkers.put(pk, item);
                }

                if(item != null)
                {
                    item.locate_x = locate_x;
                    item.locate_y = locate_y;
                    item.bitmap = icon;
                    item.marker_name = text;
                    item.setShowUpdate( true );
                }
            }
        }
    }

    /**
     * Turns the show/update state off on every pooled marker and path. populateMap calls this
     * before the add methods switch it back on for the entries they touch in the current pass.
     */
    private void resetUpdateFlags()
    {
        for(ObjMapMakerNaverList.markerItem markerItem: mShopMarkers.values())
        {
            if(markerItem != null)
            {
                markerItem.setShowUpdate( false );
            }
        }
        for(ObjMapMakerNaverList.markerItem markerItem: mCustomerMarkers.values())
        {
            if(markerItem != null)
            {
                markerItem.setShowUpdate( false );
            }
        }
        for(ObjMapMakerNaverList.polyItem polyItem: mRoutePolys.values())
        {
            if(polyItem != null)
            {
                polyItem.setShowUpdate( false );
            }
        }
        for(ObjMapMakerNaverList.markerItem markerItem: mDriverMarkers.values())
        {
            if(markerItem != null)
            {
                markerItem.setShowUpdate( false );
            }
        }
    }

    /**
     * The waiting state is cleared first, so a missing or empty result list still leaves the
     * screen usable. An empty list only shows a toast; no dialog is opened.
     */
    private void showMapSearchResult() {
        setWaitHttpRes(false);
        displayLoading(false);

        // 위,경도를 주소로 변환하여 주문을 변경한다.
        if(getAppCore().getAppDoc().mMapSearchList == null)
        {
            return;
        }

        if(getAppCore().getAppDoc().mMapSearchList.getList().size() <= 0  )
        {
            // 데이터가 없습니다.
            getAppCore().showToast( getString(R.string.empty_result_data) );
            return;
        }


        // Results appear as a list inside a custom message box. A click reads the document's
        // result list by position, so that list must stay unchanged while the dialog is open.
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        DlgMapSearchAdapterOld mapSearchAdapter = new DlgMapSearchAdapterOld( this , getAppCore().getAppDoc().mMapSearchList.getList());
        ListView listView = popupView.findViewById(R.id.lvw_item);
        listView.setAdapter(mapSearchAdapter);
        listView .setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ObjMapSearchList.Item searchItem = getAppCore().getAppDoc().mMapSearchList.getList().get(position);

                if(searchItem == null)
                {
                    return;
                }

                // "null" 문자열 제거
                if(searchItem.address != null) {
                    // replace removes every occurrence of the text null, not only whole values.
                    // For example, "null 12" becomes " 12". Null fields are turned into empty
                    // strings.
                    searchItem.address = searchItem.address.replace("null","");
                }else{
                    searchItem.address = "";
                }
                if(searchItem.road_address != null) {
                    searchItem.road_address = searchItem.road_address.replace("null","");
                }else{
                    searchItem.road_address = "";
                }
                if(searchItem.name != null) {
                    searchItem.name = searchItem.name.replace("null","");
                }else{
                    searchItem.name = "";
                }

                // 추가정보 없음
                setResult(RESULT_OK);

                searchItem.m_update_type = updateType;

                MapSearchItem selMapSearchItem = new MapSearchItem();
                // setObjectItem receives updateType minus one. A departure update (1) passes 0, an
                // arrival update (2) passes 1, and a request update (3) passes 2.
                selMapSearchItem.setObjectItem( searchItem , searchItem.m_update_type - 1 );
                getAppCore().getAppDoc().mSelMapSearchItem = selMapSearchItem;
                onBackPressed();
            }
        });

        String title = "";
        // The title follows updateType; any value other than 1, 2 or 3 gives an empty title.
        switch(updateType)
        {
            case 1:     title = getString(R.string.text_dpt_order_update);      break;
            case 2:     title = getString(R.string.text_arv_order_update);      break;
            case 3:     title = getString(R.string.text_req_order_update);      break;
            default:    title = "";   break;
        }

        // 확인 메세지
        messageBox = createMessageBox(title, "",
                new CustomDialogListener()
                {
                    @Override
                    public void onOkClickListener()
                    {
                        messageBox = null;
                    }

                    @Override
                    public void onCancelClickListener()
                    {
                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                }, popupView);

        // The dialog is shown only when createMessageBox returned a box.
        if(messageBox != null)
        {
            messageBox.show();
        }
    }

    /**
     * On the main thread, populateMap runs on a new thread, keeping the UI free while it inflates
     * and renders a bitmap per marker. From any other thread it runs inline. Either way the
     * overlay update is posted to the UI thread.
     */
    private void refreshMap() {
        if(Looper.myLooper() == Looper.getMainLooper())
        {   // 메인쓰레드
            new Thread(new Runnable() {
                @Override
                public void run() {
                    populateMap();
                    drawOverlaysOnUiThread(); // run UI updates on the UI thread
                }
            }).start();
            return;
        }

        populateMap();
        drawOverlaysOnUiThread();
    }

    private void populateMap() {
        // Returns without touching the pools or markersLoaded when the app core or its document is
        // not available.
        if(checkAppLife() == false)
        {
            return ;
        }

        if(getAppCore() == null)
        {
            return ;
        }

        if(getAppCore().getAppDoc() == null)
        {
            return ;
        }

        // The map-view order only seeds the departure and arrival fields; the markers themselves
        // come from the lists in the switch below.
        Order order = getAppCore().getAppDoc().mMapViewOrder;
        // Hiding the wait message is posted to the UI thread, since this method normally runs on a
        // background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waitMessageView.setVisibility(View.GONE);
            }
        });

        if (order != null) {
            dptLatitude = order.getDptLocateY();
            dptLongitude = order.getDptLocateX();
            arvLatitude = order.getArvLocateY();
            arPath_Longitude = order.getArvLocateX();
        }

        // Clearing every flag before the add methods set them again means drawOverlaysOnUiThread
        // acts only on entries touched in this pass.
        resetUpdateFlags();

        switch(mapType)
        {
            case 0:    // 주문지도
            {
                // An empty order list closes the screen. The early return also leaves
                // markersLoaded false, so no locate request is sent.
                if(getAppCore().getAppDoc().mMapOrderList.size() <= 0)
                {
                    onBackPressed();
                    return;
                }

                // Each order adds up to three markers and one route, depending on which of its
                // coordinates are above zero.
                for (Order item : getAppCore().getAppDoc().mMapOrderList)
                {
                    // 데이터 추가( add Data )
                    addOrderMarkers( item );
                }
            }
            break;
            case 3:     // 업소지도
            {
                if(getAppCore().getAppDoc().mMapShopList.size() <= 0)
                {
                    onBackPressed();
                    return;
                }

                // lastX/lastY end up holding the last shop's coordinates. They become the centre
                // only when exactly one shop is listed and no centre is set yet. For example, a
                // single shop at x 127.0, y 37.5 gives centerX 127.0 and centerY 37.5.
                double lastX = 0.0;
                double lastY = 0.0;

                for (ObjShopList.Item item : getAppCore().getAppDoc().mMapShopList)
                {
                    // 업소추가( add Data )
                    addShopMarker(item);

                    lastX = item.locate_x;
                    lastY = item.locate_y;
                }

                // 업소가 하나인경우 좌표이동을 하는데 사용한다.( If there is only one business, it is used to move the coordinates. )
                if(1 == getAppCore().getAppDoc().mMapShopList.size() && 0.0 >= centerX && 0.0 >= centerY)
                {
                    centerX = lastX;
                    centerY = lastY;
                }
            }
            break;
            case 1:   // 기사지도
            {
                // An empty driver list closes the screen, as in the other list-based cases.
                if(getAppCore().getAppDoc().mMapDriverList.size() <= 0)
                {
                    onBackPressed();
                    return;
                }

                double lastX = 0.0;
                double lastY = 0.0;
                for (ObjDriverControl info : getAppCore().getAppDoc().mMapDriverList)
                {
                    // 데이터 추가( add Data )
                    addDriverMarker( info );

                    lastX = info.locate_crypt_x;
                    lastY = info.locate_crypt_y;
                }

                // 기사가 하나인경우 좌표이동을 하는데 사용한다.( If the driver is one, it is used to move the coordinates. )
                if(1 == getAppCore().getAppDoc().mMapDriverList.size() && 0.0 >= centerX && 0.0 >= centerY)
                {
                    centerX = lastX;
                    centerY = lastY;
                }
            }
            break;
            case 2:   // 주문점지도
            {
                // There is no emptiness check here. The centre is the last listed driver's
                // position whatever the driver count. With no drivers, lastX/lastY stay 0.0 and
                // the centre stays unset.
                double lastX = 0.0;
                double lastY = 0.0;
                for (Order item : getAppCore().getAppDoc().mMapOrderList)
                {
                    // 수락한 주문만 포함한다.
                    if(item.isRunningOrder())
                    {
                        // 데이터 추가( add Data )
                        addOrderPointMarkers( item );
                    }
                }

                for (ObjDriverControl info : getAppCore().getAppDoc().mMapDriverList)
                {
                    // 데이터 추가( add Data )
                    addDriverMarker( info );

                    lastX = info.locate_crypt_x;
                    lastY = info.locate_crypt_y;
                }

                if(0.0 >= centerX && 0.0 >= centerY)
                {
                    centerX = lastX;
                    centerY = lastY;
                }
            }
            break;
            case 4:   // 출발지 주소
            {
                // The intent coordinates act as departure latitude and longitude. addCustomMarker
                // receives longitude as x and latitude as y.
                dptLatitude = intentLatitude;
                dptLongitude = intentLongitude;
                if(intentAddress == null)
                {
                    intentAddress = "";
                }
                addCustomMarker(1, intentAddress, R.drawable.ic_maker_shop, dptLongitude, dptLatitude);

                // 좌표이동을 하는데 사용한다.( It is used to move the coordinates. )
                if(0.0 >= centerX && 0.0 >= centerY)
                {
                    centerX = dptLongitude;
                    centerY = dptLatitude;
                }
            }break;
            case 5:   // 도착지 주소
            {
                // Same as case 4, but for the arrival address, with pool key 2 and the customer
                // icon.
                arvLatitude = intentLatitude;
                arPath_Longitude = intentLongitude;
                if(intentAddress == null)
                {
                    intentAddress = "";
                }
                addCustomMarker(2, intentAddress, R.drawable.ic_maker_customer,  arPath_Longitude, arvLatitude);

                // 좌표이동을 하는데 사용한다.( It is used to move the coordinates. )
                if(0.0 >= centerX && 0.0 >= centerY)
                {
                    centerX = arPath_Longitude;
                    centerY = arvLatitude;
                }
            }break;
            // An unknown map type closes the screen before markersLoaded is set.
            default:
            {   // 지도사용의 문제
                onBackPressed();
                return;
            }
        }

        // The locate request goes out once, on the first complete pass for map types that use
        // drivers. markersLoaded is then set so later refreshes skip it.
        if (markersLoaded == false && mapType <= 2) {
            if(getAppCore().isRealConnected())
            {
                getAppCore().getRealServer().sendSocketLocateBegin();
            }
        }
        markersLoaded = true;
    }

    /**
     * Runs on the UI thread, where the map and its overlays are accessed. It returns immediately
     * while the map is not ready yet.
     */
    private void drawOverlaysOnUiThread()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 지도가 없으면 종료한다.
                if(naverMap == null)
                {
                    return;
                }

                try {
                    // 위치정보갱신
                    if(mDriverMarkers != null)
                    {   // Copy Item
                        // Each pool is copied into a list first, so background threads can keep
                        // putting entries while this pass walks a fixed set.
                        ArrayList<ObjMapMakerNaverList.markerItem> markers =
                                new ArrayList<ObjMapMakerNaverList.markerItem>(mDriverMarkers.values());

                        for(ObjMapMakerNaverList.markerItem item: markers)
                        {
                            if(item != null)
                            {
                                // Entries whose update state is off are left as they are on the
                                // map. Flagged entries are attached at their pooled position, or
                                // detached when they are not to be shown.
                                if(item.isUpdate() == true)
                                {
                                    if(item.isShow() == true)
                                    {
                                        LatLng latLng = new LatLng(item.locate_y, item.locate_x);
                                        item.marker.setPosition( latLng );
                                        // Only driver-pool markers get a caption. Shop and arrival
                                        // labels exist only inside their bitmaps.
                                        item.marker.setCaptionText( item.marker_name );
                                        item.marker.setIcon( item.bitmap );
                                        item.marker.setMap( naverMap );
                                    }else {
                                        item.marker.setMap( null );
                                    }
                                }
                            }
                        }
                    }

                    if(mShopMarkers != null)
                    {   // Copy Item
                        ArrayList<ObjMapMakerNaverList.markerItem> markers =
                                new ArrayList<ObjMapMakerNaverList.markerItem>(mShopMarkers.values());

                        for(ObjMapMakerNaverList.markerItem item: markers)
                        {
                            if(item != null)
                            {
                                if(item.isUpdate() == true)
                                {
                                    if(item.isShow() == true)
                                    {
                                        LatLng latLng = new LatLng(item.locate_y, item.locate_x);
                                        item.marker.setPosition( latLng );
                                        item.marker.setIcon( item.bitmap );
                                        item.marker.setMap( naverMap );
                                    }else {
                                        item.marker.setMap( null );
                                    }
                                }
                            }
                        }
                    }

                    if(mCustomerMarkers != null)
                    {   // Copy Item
                        ArrayList<ObjMapMakerNaverList.markerItem> markers =
                                new ArrayList<ObjMapMakerNaverList.markerItem>(mCustomerMarkers.values());

                        for(ObjMapMakerNaverList.markerItem item: markers)
                        {
                            if(item != null)
                            {
                                if(item.isUpdate() == true)
                                {
                                    if(item.isShow() == true)
                                    {
                                        LatLng latLng = new LatLng(item.locate_y, item.locate_x);
                                        item.marker.setPosition( latLng );
                                        item.marker.setIcon( item.bitmap );
                                        item.marker.setMap( naverMap );
                                    }else {
                                        item.marker.setMap( null );
                                    }
                                }
                            }
                        }
                    }

                    if(mRoutePolys != null)
                    {   // Copy Item
                        ArrayList<ObjMapMakerNaverList.polyItem> polys =
                                new ArrayList<ObjMapMakerNaverList.polyItem>(mRoutePolys.values());

                        for(ObjMapMakerNaverList.polyItem item: polys)
                        {
                            if(item != null)
                            {
                                if(item.isUpdate() == true)
                                {
                                    if(item.isShow() == true)
                                    {
                                        // Each route is redrawn as a straight line between the two
                                        // stored points, coloured by Order.getStateRGBColor for
                                        // the order's state code.
                                        item.path.setCoords(Arrays.asList(item.start_point, item.end_point));
                                        item.path.setColor( Order.getStateRGBColor(item.state_cd) );
                                        item.path.setMap( naverMap );
                                    }else {
                                        item.path.setMap( null );
                                    }
                                }
                            }
                        }
                    }

                    // 처음만 동작한다
                    if(cameraFitted == false)
                    {
                        // Camera fitting runs only on the first pass that succeeds. Padding is 30%
                        // of the screen width on each side; a screen 1080 px wide gives 324 px.
                        if(boundsBuilder != null)
                        {
                            try {
                                LatLngBounds bounds = boundsBuilder.build();

                                int width = getResources().getDisplayMetrics() .widthPixels;
                                int height = getResources().getDisplayMetrics().heightPixels;
                                // if Left / Right side padding is 50 , then pass 50 as param.
                                naverMap.moveCamera(CameraUpdate.fitBounds(bounds, (int)(width * 0.3)));
                            }catch(Exception ex){}
                        }else{
                            if(0.0 < centerX && 0.0 < centerY)
                            {
                                controlMapMove( centerX, centerY );
                            }else{
                                // With neither bounds nor a centre, the method returns before
                                // cameraFitted is set, so a later pass can still fit the camera.
                                return;
                            }
                        }
                        // This is also reached when building or fitting the bounds throws, because
                        // that exception is swallowed. The fit is then not retried.
                        cameraFitted = true;
                    }
                } catch (Exception ex) {
                    // Any exception while drawing ends the rest of the pass without any message.
                    return;
                }
            }
        });
    }

    /**
     * Moves the camera to the given zoom and keeps the current target.
     */
    public void controlMapMove(double zoom)
    {
        if(naverMap == null)
        {
            return;
        }

        // 입력된 좌표 : zoom
        CameraUpdate update = CameraUpdate.zoomTo(zoom);
        naverMap.moveCamera(update);
    }

    /**
     * The first argument becomes longitude and the second latitude. Every caller passes x then y.
     * Either value at or below zero leaves the camera unchanged.
     */
    public void controlMapMove(double lat, double log)
    {
        if(naverMap == null)
        {
            return;
        }

        if(0.0 >= lat || 0.0 >= log)
        {
            return;
        }

        LatLng locate = null;

        locate = new LatLng(log, lat);

        // 입력된 좌표 : x, y
        CameraUpdate update = CameraUpdate.scrollTo(locate);
        naverMap.moveCamera(update);
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural wrap-content size, lays it out
     * at the origin, and draws it into an ARGB_8888 bitmap of exactly that size. The view is never
     * attached to a window.
     */
    public Bitmap createBitmapFromView(View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap( view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Always posted to the UI thread, because populateMap calls it from its background thread when
     * a list is empty or the map type is unknown.
     */
    @Override
    public void onBackPressed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NaverMapBoundsViewActivity.super.onBackPressed();
            }
        });
    }

    /**
     * While the app is exiting or this activity is not visible, events go straight to the base
     * class and no map work is done.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY appNotify, Object recv_object) {
        if( getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible())
        {   // 종료중이면 배제한다.
            super.onRecvControllerEvent(appNotify, recv_object);
            return;
        }

        switch(appNotify) {
            case REAL_SOCKET_RECV_PACKET: {  // 리얼서버에서 수신한 패킷
                // Real-time packets are processed only for map types 0 to 2, which show drivers.
                if(mapType <= 2)
                {   // 기사사용 시 사용한다.
                    handleRealPacket(recv_object);
                }
            }
            break;
            case WEB_RECV_JSON: {
                handleHttpResponse(appNotify, recv_object);
            }
            break;
            default:
                break;
        }

        // After local handling, the base class sees every event as well.
        super.onRecvControllerEvent(appNotify, recv_object);
    }

}
