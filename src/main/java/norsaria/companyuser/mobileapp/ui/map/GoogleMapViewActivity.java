/*
 * Shows a Google map in one of six modes chosen by an intent extra: all orders, drivers, running
 * orders, shops, or a single departure or arrival point. When an update type is passed, the user
 * can also tap the map, search nearby addresses and return the picked one. onCreate reads the
 * extras and requests the map. onMapReady posts a DISPLAY_LOCATE message whose handler draws
 * markers and route lines from lists held in the app document and then fits the camera. For modes
 * up to 2, real-time socket packets then redraw driver markers through the markerList registry,
 * and a MAP_SEARCH_API reply comes back through onRecvControllerEvent to open a result dialog.
 */
package norsaria.companyuser.mobileapp.ui.map;

import android.Manifest;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.model.MapSearchItem;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjMapMakerGoogleList;
import norsaria.companyuser.mobileapp.object.ObjMapSearchList;
import norsaria.companyuser.mobileapp.object.ObjShopList;
import norsaria.companyuser.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.companyuser.mobileapp.protocol_real.ProtocolRealCompanyUserApp;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.service.LocationService;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.DlgMapSearchAdapterOld;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

public class GoogleMapViewActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {


    /**
     * Handler messages carry these constants by ordinal, so the order of the constants is the wire
     * value between sendEmptyMessage and handleMessage; reordering them changes which action a
     * posted message runs.
     */
    public static enum HANDLER_REQUEST_WHAT {
        SET_GPS_LOCATION,
        DISPLAY_LOCATE;

        /**
         * The values() array is cached once because values() builds a fresh copy on every call.
         */
        private static HANDLER_REQUEST_WHAT[] allValues = values();

        /**
         * A what value outside 0..1 throws ArrayIndexOutOfBoundsException here, so only ordinals
         * of this enum may be posted to the handler.
         */
        public static HANDLER_REQUEST_WHAT fromOrdinal(int n) {
            return allValues[n];
        }
    }



    // 지도이미지 선언
    private GoogleMap map = null;
    private SupportMapFragment mapFragment = null;
    private RelativeLayout mapPlaceLayout = null;


    private FloatingActionButton buttonViewMap = null;
    private FloatingActionButton buttonZoomIn = null;
    private FloatingActionButton buttonZoomOut = null;
    private TextView waitMessage = null;

    /**
     * Recreated on each handleDisplayLocate run and filled only by drawOrderRoute, so only orders
     * that have both endpoints contribute to the final camera fit.
     */
    private LatLngBounds.Builder boundsBuilder = null;
    /**
     * Every marker drawn by addMarker is kept here with its type tag, so handleDisplayLocate can
     * find driver markers again by parsing the tag.
     */
    private ArrayList<Marker> markers = null;

    /**
     * Holds the last GPS fix copied from the location service by setGpsLocation or
     * toggleGpsCentering; its coordinates stay zero until one of them has run.
     */
    private LocationService.GpsItem gpsItem = new LocationService.GpsItem();
    private boolean gpsCentered = false;

    // 지도 표시 타입 (0 전체 오더, 1 기사, 2 진행 오더, 3 상점, 4 출발지, 5 도착지)
    private int mapType = 0;
    // 위도, 경도
    private double dptLat = 0;
    private double dptLng = 0;
    private double arvLat = 0;
    private double arvLng = 0;

    private double targetLat = 0; // 넘어온 위도
    private double targetLng = 0; // 넘어온 경도

    private int updateType = 0; // 요청이면 3, 도착지이면 2, 출발지이면 1, 기타 0
    private String address = ""; // 출발지 주소지, 도착지 주소지

    /**
     * Becomes true after the first handleDisplayLocate; until then updateDriverMarker ignores
     * incoming positions, and the socket locate-begin request is sent only while it is still
     * false.
     */
    private boolean locateBegun = false;


    private int companyId =0;
    /**
     * Registry of markers added with addList true, keyed by item id; only driver markers are
     * registered this way, which is what updateDriverMarker looks them up by.
     */
    private ObjMapMakerGoogleList markerList = new ObjMapMakerGoogleList();

    private CustomDialog dialog = null;

    /**
     * Runs map work on the UI thread: SET_GPS_LOCATION comes from onResume and DISPLAY_LOCATE from
     * onMapReady.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            HANDLER_REQUEST_WHAT ev = HANDLER_REQUEST_WHAT.fromOrdinal(msg.what);
            switch (ev) {
                case SET_GPS_LOCATION:
                    setGpsLocation();
                    break;
                case DISPLAY_LOCATE:
                    handleDisplayLocate();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Draws an order's shop, customer and driver markers and the route line between departure and
     * arrival. X values are longitudes and Y values latitudes throughout, and a coordinate of zero
     * or below means the point is absent and is skipped.
     */
    private void addOrderMarkers (Order order) {

        if (order == null) {
            return;
        }

        String driver_name = "";
        // A driver id of 0 or below means no driver is assigned, so the label stays empty; with an
        // assignment it reads like "Name(12)".
        if (0 < order.getDriverId()) {
            driver_name = order.getDriverName() + "(" + order.getDriverNum() + ")";
        }

        double driver_x = 0;
        double driver_y = 0;

        if (0 < order.getDriverLocateX() && 0 < order.getDriverLocateY()) {
            driver_x = order.getDriverLocateX();
            driver_y = order.getDriverLocateY();
        }

        String locate_name = order.getShopName();
        double dptLng = order.getDptLocateX();
        double dptLat = order.getDptLocateY();

        // This overload takes the name and both addresses, while addOrderPoints calls a shorter
        // overload and prepends the name itself, so the two labels for the same order may differ.
        String arv_locate_name = TsUtil.getLocateAddress(getAppCore().getAppDoc().mAddressViewType, order.getArvLocateName(), order.getArvLocateAddress(), order.getArvLocateAlternativeAddress());
        double arvLng = order.getArvLocateX();
        double arvLat = order.getArvLocateY();

        if (0 < dptLng) {
            addMarker(order.getShopId(), locate_name, R.drawable.ic_maker_shop, dptLng, dptLat, ObjMapMakerGoogleList.MARKER_TYPE.SHOP, false);
            // The camera jumps to each order's departure in turn, so with several orders it ends
            // on the last one until the bounds fit in handleDisplayLocate replaces it.
            controlMapMove(dptLng, dptLat);
        }

        if (0 < arvLng) {
            addMarker(0, arv_locate_name, R.drawable.ic_maker_customer, arvLng, arvLat, ObjMapMakerGoogleList.MARKER_TYPE.CUSTOMER, false);
        }

        if (0 < driver_x) {
            // Only the driver marker is registered in markerList (addList true), so it alone can
            // be replaced later when live positions arrive.
            addMarker(order.getDriverId(), driver_name, R.drawable.ic_maker_driver, driver_x, driver_y, ObjMapMakerGoogleList.MARKER_TYPE.DIFFDRIVER, true);
        }

        drawOrderRoute(order.getStateCd(), dptLat, dptLng, arvLat, arvLng);
    }

    /**
     * Draws one driver marker labelled as number then name in brackets, e.g. "12 (Name)", and
     * always registers it in markerList under driver_id so updateDriverMarker can find and redraw
     * it.
     */
    private void addDriverMarker(ObjDriverControl driver, boolean showDriver) {
        if (driver == null) {
            return;
        }

        String driver_name = driver.driver_num + " (" + driver.driver_name + ")";
        double driver_x = driver.locate_crypt_x;
        double driver_y = driver.locate_crypt_y;

        if (0 < driver_x && 0 < driver_y) {
            addMarker(driver.driver_id, driver_name, R.drawable.ic_maker_driver, driver_x, driver_y, ObjMapMakerGoogleList.MARKER_TYPE.DIFFDRIVER, true);
        }

    }

    /**
     * Draws a shop marker at the shop's stored position; it is not registered in markerList, so
     * shops are never redrawn by live updates.
     */
    private void addShopMarker(ObjShopList.Item shop) {
        if (shop == null) {
            return;
        }

        String shop_name = shop.shop_name;
        double shopLng = shop.locate_x;
        double shopLat = shop.locate_y;

        if (0 < shopLng) {
            addMarker(shop.shop_id, shop_name, R.drawable.ic_maker_shop, shopLng, shopLat, ObjMapMakerGoogleList.MARKER_TYPE.SHOP, false);
        }
    }

    /**
     * Like addOrderMarkers but without the driver marker and without moving the camera; the camera
     * for running orders is set afterwards from the driver list.
     */
    private void addOrderPoints (Order order) {

        if (order == null) {
            return;
        }

        String dpt_locate_name = order.getShopName();
        double dptLng = order.getDptLocateX();
        double dptLat = order.getDptLocateY();
        int AddressViewType = getAppCore().getAppDoc().mAddressViewType;
        String arv_locate_name = order.getArvLocateName() + TsUtil.getLocateAddress(AddressViewType, order.getArvLocateAddress(), order.getArvLocateAlternativeAddress());
        double arvLng = order.getArvLocateX();
        double arvLat = order.getArvLocateY();

        if (0 < dptLng) {
            addMarker(order.getShopId(), dpt_locate_name, R.drawable.ic_maker_shop, dptLng, dptLat, ObjMapMakerGoogleList.MARKER_TYPE.SHOP, false);
        }

        if (0 < arvLng) {
            // The driver id is passed as item id, but with addList false it is never recorded, so
            // the id has no effect here.
            addMarker(order.getDriverId(), arv_locate_name, R.drawable.ic_maker_customer, arvLng, arvLat, ObjMapMakerGoogleList.MARKER_TYPE.CUSTOMER, false);
        }

        drawOrderRoute(order.getStateCd(), dptLat, dptLng, arvLat, arvLng);
    }

    // 마커 표시
    private Marker addMarker(int item_id, String name, int resId, double x, double y, ObjMapMakerGoogleList.MARKER_TYPE mt, boolean addList) {

        Marker marker = null;

        if (0 < x && 0 < y) {

            View markerLayout;

            LayoutInflater inflater = LayoutInflater.from(this);
            markerLayout = inflater.inflate(R.layout.layout_marker_new, null);

            ImageView imageView = (ImageView) markerLayout.findViewById(R.id.ivw_marker);
            TextView textView = (TextView) markerLayout.findViewById(R.id.tvw_marker);

            textView.setText(Html.fromHtml(name));
            imageView.setImageResource(resId);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(y, x))
                    .title(name)
                    .icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(markerLayout)));

            marker = map.addMarker(markerOptions);
            // The type is stored as a decimal string tag and parsed back with Integer.parseInt
            // when driver markers are cleared.
            marker.setTag(mt.getMarkerTypeValue() + "");
            if (markers != null) markers.add(marker);

            if (markerList != null && addList)
                markerList.addItem(mt, item_id, name, "", x, y, marker);
        }


        return marker;

    }

    /**
     * Hides every built-in action bar element and shows the custom title text and back button from
     * the toolbar layout instead.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // 로고를 보여줄 것인가?
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            // 기본 타이틀을 보여줄 것인가?
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // 기본 제공 홈버튼을 표시할 것인가?
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            String title = getString(R.string.title_activity_customer_locate_map_view);
            TextView tvwTitle = toolbar.findViewById(R.id.toolbar_title);
            tvwTitle.setText(title);

            LinearLayout llwButton = toolbar.findViewById(R.id.toolbar_btn_back);
            llwButton.setOnClickListener(this);
        }
    }

    /**
     * getMapAsync must run last, since onMapReady fires later and drives all drawing through the
     * views found above.
     */
    private void initViews() {
        buttonViewMap = findViewById(R.id.button_view_map);
        buttonZoomIn = findViewById(R.id.button_view_map_zoom_in);
        buttonZoomOut = findViewById(R.id.button_view_map_zoom_out);
        buttonViewMap.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);
        buttonZoomOut.setOnClickListener(this);

        waitMessage = findViewById(R.id.tvw_wait_message);

        mapPlaceLayout = findViewById(R.id.ray_map_place);

        View view_btn_close = findViewById(R.id.btn_close);
        view_btn_close.setOnClickListener(this);

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_place);
        mapFragment.getMapAsync(this);
    }

    /**
     * Re-reads the latest GPS fix and centres the camera on it at zoom 16 when both coordinates
     * are positive; each press flips gpsCentered whether or not the camera moved.
     */
    private void toggleGpsCentering() {
        LocationService.GpsItem gi = getAppCore().getLocationService().getGpsItem();

        if (null == gi) {
            return;
        }

        gpsItem.setLocate(gi);

        double cx = 0;
        double cy = 0;

        if (null != gpsItem) {
            cx = gpsItem.crypt_x;
            cy = gpsItem.crypt_y;
        }

        if (0 < cx && 0 < cy) {
            controlMapMove(cx, cy);
        }

        gpsCentered = !gpsCentered;
    }


    // Real Message : 드라이버 연결 등
    private void handleRealPacket(Object obj) {
        if (obj == null)
            return;

        PK_BASE_REAL pk = (PK_BASE_REAL) obj;

        switch (pk.getHeadCmd()) {
            // On command 1103 the locate-begin request is sent again while the real-time
            // connection is up.
            case 1103:
                if (getAppCore().isRealConnected())
                    getAppCore().getRealServer().sendSocketLocateBegin();
                break;
            case 1132: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT loc = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT) pk;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem locItem : loc.m_locate_list) {
                    updateDriverMarker(locItem.m_driver_id);
                }
            }
            break;
            case 1134: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE loc = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) pk;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem locItem : loc.m_locate_list) {
                    // Only this packet type filters out entries with a non-positive coordinate
                    // before redrawing.
                    if (0 >= locItem.m_locate_x ||
                            0 >= locItem.m_locate_y)
                        continue;
                    updateDriverMarker(locItem.m_driver_id);
                }
            }
            break;
            case 1133: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT loc = (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) pk;
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem locItem : loc.m_locate_list) {
                    updateDriverMarker(locItem.m_driver_id);
                }
            }
            break;
        }
    }

    // Web Message : URL 요청
    private void handleWebJson(IAppNotify.APP_NOTIFY what, Object obj) {
        if (obj == null)
            return;
        ProtocolHttpRest httpRest = (ProtocolHttpRest) obj;

        switch (httpRest.getProcName()) {
            case MAP_SEARCH_API:
                // 맵 검색이 결과가 있다면 리스트로 보여준다.
                showMapSearchResult();
                break;
            default:
                super.onRecvControllerEvent(what, obj);
                break;
        }
    }

    /**
     * Clears the waiting state first, so a reply with no list or an empty list still removes the
     * spinner. An empty result shows a toast instead of a dialog.
     */
    private void showMapSearchResult() {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mMapSearchList == null)
            return;

        if (0 < getAppCore().getAppDoc().mMapSearchList.getList().size()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            final View dialogView = inflater.inflate(R.layout.layout_listview, null);

            DlgMapSearchAdapterOld adapter = new DlgMapSearchAdapterOld(this, getAppCore().getAppDoc().mMapSearchList.getList());
            ListView listView = (ListView) dialogView.findViewById(R.id.lvw_item);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                    ObjMapSearchList.Item item = (ObjMapSearchList.Item) getAppCore().getAppDoc().mMapSearchList.getList().get(pos);
                    if (item == null)
                        return;

                    // The literal text "null" is stripped from each field, so an address of "null
                    // Main St" becomes " Main St", and a null field becomes an empty string.
                    if (null != item.address)
                        item.address = item.address.replace("null", "");
                    else
                        item.address = "";

                    if (null != item.road_address)
                        item.road_address = item.road_address.replace("null", "");
                    else
                        item.road_address = "";

                    if (null != item.name)
                        item.name = item.name.replace("null", "");
                    else
                        item.name = "";

                    setResult(RESULT_OK);
                    item.m_update_type = updateType;    // 0.없음 1. '출발지' 저장 2. '도착지' 저장 3. '요청' 저장
                    MapSearchItem retItem = new MapSearchItem();
                    // The stored update type is shifted down by one for MapSearchItem, e.g. update
                    // type 2 is passed as 1.
                    retItem.setObjectItem(item, updateType - 1);
                    // The chosen item is handed back through the app document rather than an
                    // intent, with RESULT_OK set before the activity closes.
                    getAppCore().getAppDoc().mSelMapSearchItem = retItem;

                    onBackPressed();
                }
            });

            String titleMessage = "";

            // Update types 1 to 3 pick the dialog title; any other value leaves it empty.
            switch (updateType){
                case 1:
                    titleMessage = getString(R.string.text_dpt_order_update);
                    break;
                case 2:
                    titleMessage = getString(R.string.text_arv_order_update);
                    break;
                case 3:
                    titleMessage = getString(R.string.text_req_order_update);
                    break;
                default:
                    break;
            }

            // 검색된 결과가 있다면
            dialog = createMessageBox(titleMessage, "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    dialog = null;
                }

                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }

            }, dialogView);

            // 다이얼로그가 생성되었으면 표시한다.
            if (null != dialog) {
                dialog.show();
            }
        } else {
            // 검색된 결과가 없다면
            getAppCore().showToast(getString(R.string.empty_result_data));
            return;
        }
    }

    /**
     * Does nothing until the first display has finished or when the driver was never registered.
     * Otherwise it removes the old marker from the map and draws a fresh one from the pooled
     * driver record; a driver missing from the pool keeps the old marker.
     */
    private void updateDriverMarker(int driver_id) {
        if (!locateBegun)
            return;

        if (markerList.isItem(driver_id)) {
            ObjDriverControl driver = getAppCore().getAppDoc().mRecvDriverUserPool.get(driver_id);
            if (null == driver) {
                return;
            }

            Marker marker = markerList.getItem(driver_id).marker;
            marker.remove();
            addDriverMarker(driver, true);

        }
    }


    // 지도검색을 한다.
    private void requestMapSearch(double lat, double lng) {

        if ((0 >= lat) || (0 >= lng))
            return;

        displayLoading(true);
        setWaitHttpRes(true);

        // 맵소스 타입은 외부용,주소검색 으로 보낸다.
        int mapSrc = getAppCore().getAppDoc().mLoginInfoHttp.getMapSrcType();
        // Only a map source of 1 is widened. With mMapType 1 it becomes 1|8 = 9, otherwise 1|2 =
        // 3; any other source value is sent unchanged.
        if (1 == mapSrc) {
            if (1 == getAppCore().getAppDoc().mMapType)
                mapSrc |= 8;
            else
                mapSrc |= 2;
        }

        // The key order is positional: app key, login key, company id, shop id "0", map source,
        // the constant 4, then longitude before latitude.
        String[] key = new String[]{
                getAppCore().getAppKey(),
                getAppCore().getAppDoc().getLoginKey(),
                "" + companyId,
                "0",    // shopId
                "" + mapSrc,
                "" + 4,
                "" + lng, "" + lat
        };

        String body = "{\"search_text\":\"\"}";

        // On an encoding failure the loading and waiting states set above are undone, so the
        // screen is not left blocked.
        try {
            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.MAP_SEARCH_API, key, body.getBytes("UTF-8"), false, null);
        } catch (UnsupportedEncodingException e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Runs once the map is ready. It positions the camera on the last GPS fix, clears a driver
     * marker, draws the mode's markers and routes, then fits the camera to the collected route
     * bounds. Modes 0, 1 and 3 close the activity when their list is empty, and an unknown mode
     * always closes it.
     */
    private void handleDisplayLocate() {

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        if (null == getAppCore()) {
            return;
        }
        if (null == getAppCore().getAppDoc()) {
            return;
        }

        Order order = getAppCore().getAppDoc().mMapViewOrder;

        // gpsItem is never null, but its coordinates are zero until a GPS fix was copied, in which
        // case controlMapMove leaves the camera unchanged.
        if (null != gpsItem) {
            controlMapMove(gpsItem.crypt_x, gpsItem.crypt_y);
        }

        waitMessage.setVisibility(View.GONE);
        if (null != order) {
            dptLat = order.getDptLocateY();
            dptLng = order.getDptLocateX();
            arvLat = order.getArvLocateY();
            arvLng = order.getArvLocateX();
        }

        if (markers == null)
            markers = new ArrayList<>();

        mapPlaceLayout.setVisibility(View.VISIBLE);

        boundsBuilder = null;
        // A fresh builder drops route points from any earlier run, so the bounds fit covers only
        // what this pass draws.
        boundsBuilder = new LatLngBounds.Builder();

        // 드라이버는 지우고 시작한다.
        if (null != map && null != markers) {
            Marker removeMarker = null;
            for (Marker marker : markers) {
                try {
                    int markerType = Integer.parseInt(marker.getTag().toString());
                    // Only the first matching marker is removed, because of the break.
                    if (ObjMapMakerGoogleList.MARKER_TYPE.DIFFDRIVER.getMarkerTypeValue() == markerType) {
                        marker.remove();
                        removeMarker = marker;
                        break;
                    }
                } catch (NumberFormatException e) {
                }
            }

            if (null != removeMarker) {
                markers.remove(removeMarker);
            }
        }

        boolean isDriver = false;
        double posX = 0;
        double posY = 0;

        switch (mapType) {
            case 1: {
                // With exactly one driver the camera centres on that driver; with several it is
                // left to the bounds fit, which has no points in this mode.
                if (getAppCore().getAppDoc().mMapDriverList.size() <= 0) {
                    onBackPressed();
                    return;
                }

                if (1 >= getAppCore().getAppDoc().mMapDriverList.size()) {
                    isDriver = true;
                }

                for (ObjDriverControl driver : getAppCore().getAppDoc().mMapDriverList) {
                    addDriverMarker(driver, isDriver);
                    posX = driver.locate_crypt_x;
                    posY = driver.locate_crypt_y;
                }

                if (getAppCore().getAppDoc().mMapDriverList.size() == 1)
                    controlMapMove(posX, posY);
            }
            break;
            case 2: {
                for (Order item : getAppCore().getAppDoc().mMapOrderList) {
                    if (item.isRunningOrder()) {
                        addOrderPoints(item);
                    }
                }

                for (ObjDriverControl driver : getAppCore().getAppDoc().mMapDriverList) {
                    addDriverMarker(driver, true);
                    posX = driver.locate_crypt_x;
                    posY = driver.locate_crypt_y;
                }

                // posX and posY hold the last driver's position; with no drivers they stay 0 and
                // controlMapMove ignores the call, so the camera stays where it was.
                controlMapMove(posX, posY);
            }
            break;
            case 0: {
                if (getAppCore().getAppDoc().mMapOrderList.size() <= 0) {
                    onBackPressed();
                    return;
                }
                for (Order orderItem : getAppCore().getAppDoc().mMapOrderList) {
                    addOrderMarkers(orderItem);
                }
            }
            break;
            case 3: {
                if (getAppCore().getAppDoc().mMapShopList.size() <= 0) {
                    onBackPressed();
                    return;
                }

                for (ObjShopList.Item shop : getAppCore().getAppDoc().mMapShopList) {
                    addShopMarker(shop);
                    posX = shop.locate_x;
                    posY = shop.locate_y;
                }

                if (getAppCore().getAppDoc().mMapShopList.size() == 1)
                    controlMapMove(posX, posY);
            }
            break;
            case 4: {
                // Modes 4 and 5 place a single marker at the coordinates passed in the intent,
                // labelled with the passed address or an empty label.
                dptLat = targetLat;
                dptLng = targetLng;

                if (address == null) address = "";
                addMarker(0, address, R.drawable.ic_maker_shop, dptLng, dptLat, ObjMapMakerGoogleList.MARKER_TYPE.SHOP, false);
                controlMapMove(dptLng, dptLat);
            }
            break;
            case 5: {
                arvLat = targetLat;
                arvLng = targetLng;

                if (address == null) address = "";
                addMarker(0, address, R.drawable.ic_maker_customer, arvLng, arvLat, ObjMapMakerGoogleList.MARKER_TYPE.CUSTOMER, false);
                controlMapMove(arvLng, arvLat);
            }
            break;
            default: {
                onBackPressed();
                return;
            }
        }
        // setting camera padding according to your need that you want to see on maps
        if (null != boundsBuilder) {
            // build() throws IllegalStateException when no route point was included (for example
            // modes 1, 3, 4 and 5), and the catch keeps the camera placed by the earlier moves.
            try {
                // set your markers for which you want to set camera zoom and padding.
                // And finally set padding to include these marker as per your need.
                LatLngBounds latlongBounds = boundsBuilder.build();
                int displayWidth = getResources().getDisplayMetrics().widthPixels;
                int displayHeight = getResources().getDisplayMetrics().heightPixels;
                // The bounds are fitted into the full screen size with padding of 30% of the
                // width, e.g. 1080 px wide gives 324 px padding on each side.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(latlongBounds, displayWidth, displayHeight, (int) (displayWidth * .3)));
            } catch (Exception ex) {
                // do nothing
            }
        }

        // 실시간 기사 위치 수신 시작
        if (!locateBegun && 2 >= mapType) {
            if (getAppCore().isRealConnected())
                getAppCore().getRealServer().sendSocketLocateBegin();
        }
        // Set even for modes 3 to 5, which is what lets updateDriverMarker act from now on.
        locateBegun = true;

    }

    /**
     * Copies the service's current fix into gpsItem and clears the loading indicator; it does not
     * move the camera.
     */
    private void setGpsLocation() {
        LocationService.GpsItem gi = getAppCore().getLocationService().getGpsItem();
        gpsItem.setLocate(gi);
        displayLoading(false);
    }


    /**
     * Latitude comes before longitude in each pair here, the reverse of controlMapMove. A line is
     * drawn only when all four values are positive, coloured by order state, and both ends are
     * added to the camera bounds.
     */
    private void drawOrderRoute(int orderState, double dpt_y, double dpt_x, double arv_y, double arv_x) {

        if (map == null)
            return;

        if (0 < dpt_y && 0 < dpt_x && 0 < arv_y && 0 < arv_x) {
            LatLng dptPos = new LatLng(dpt_y, dpt_x);
            LatLng arvPos = new LatLng(arv_y, arv_x);

            if (null != boundsBuilder) {
                boundsBuilder.include(dptPos);
                boundsBuilder.include(arvPos);
            }

            map.addPolyline(new PolylineOptions().add(dptPos, arvPos).width(5).color(Order.getStateRGBColor(orderState)));
        }
    }

    /**
     * Takes longitude first and latitude second, matching the x/y order used by the markers;
     * non-positive values or a missing map leave the camera unchanged, otherwise it centres there
     * at zoom 16.
     */
    public void controlMapMove(double first, double second) {
        if (map == null)
            return;

        if (0 < first && 0 < second) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(second, first))
                    .zoom(16)                   // Sets the zoom
                    .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    // 확대, 축소를 위해
    public void controlMapMove(CameraPosition camera, float zoom) {
        if (map == null || camera == null)
            return;

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(camera.target)
                .zoom(zoom)                   // Sets the zoom
                .build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Renders a detached view into a bitmap so an inflated layout can become a marker icon.
     * Measuring with UNSPECIFIED lets the view take its natural size; if that size is zero in
     * either dimension, Bitmap.createBitmap throws.
     */
    public Bitmap createBitmapFromView(View view) {
        //Provide it with a layout params. It should necessarily be wrapping the
        //content as we not really going to have a parent for it.
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //Pre-measure the view so that height and width don't remain null.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        //Assign a size and position to the view and all of its descendants
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        //Create the bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        //Create a canvas with the specified bitmap to draw into
        Canvas canvas = new Canvas(bitmap);

        //Render this view (and all of its children) to the given Canvas
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.toolbar_btn_back:
                super.onBackPressed();
                break;
            case R.id.button_view_map:
                toggleGpsCentering();
                break;
            case R.id.button_view_map_zoom_in:
                if (null == map)
                    return;

                // Steps one level only while the current zoom is below the map maximum, e.g. 15.0
                // becomes 16.0.
                if (map.getMaxZoomLevel() > map.getCameraPosition().zoom)
                    controlMapMove(map.getCameraPosition(), map.getCameraPosition().zoom + 1.0f);
                break;
            case R.id.button_view_map_zoom_out:
                if (null == map)
                    return;

                // Steps one level out only while above the minimum, e.g. 16.0 becomes 15.0.
                if (map.getMinZoomLevel() < map.getCameraPosition().zoom)
                    controlMapMove(map.getCameraPosition(), map.getCameraPosition().zoom - 1.0f);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map_view);

        // The layout is set before this check, and on failure the method returns before the views
        // and map are set up, so no callbacks follow.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        // Every extra defaults to 0 when absent, and address may be null; modes 4 and 5 replace a
        // null address with an empty string before use.
        mapType = intent.getIntExtra(getString(R.string.key_map_type), 0);
        targetLat = intent.getDoubleExtra(getString(R.string.key_map_lat), 0);
        targetLng = intent.getDoubleExtra(getString(R.string.key_map_lng), 0);
        updateType = intent.getIntExtra(getString(R.string.key_map_update), 0);
        address = intent.getStringExtra(getString(R.string.key_map_address));
        companyId = intent.getIntExtra(getString(R.string.key_company_id), 0);


        initToolbar();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Sets the driver control timer to 0 on teardown for modes 0 to 2, the counterpart of the
        // -1 set in onResume.
        if (getAppCore().isRealConnected() && 2 >= mapType) {
            getAppCore().getRealServer().setDriverControlTimer(0);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The map is stored before the permission check, so camera and zoom calls work even when
        // drawing never starts.
        map = googleMap;

            map.getUiSettings().setZoomGesturesEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setScrollGesturesEnabled(true);
            map.getUiSettings().setMapToolbarEnabled(false);

            // With neither location permission granted, the method returns before posting
            // DISPLAY_LOCATE and before the click listener is set, so nothing is drawn and taps do
            // nothing.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            handler.sendEmptyMessage(HANDLER_REQUEST_WHAT.DISPLAY_LOCATE.ordinal());

            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    // Tapping searches only when an update type was passed in the intent; the
                    // tapped latitude and longitude go to requestMapSearch.
                    if(0 < updateType) {
                        if(null != point) {
                            requestMapSearch(point.latitude, point.longitude);
                        }
                    }
                }
            });

    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY what, Object obj) {

        // Events that arrive while the app is exiting or this screen is hidden go straight to the
        // base class without map handling.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }
        switch (what) {
            case REAL_SOCKET_RECV_PACKET:
                // Socket packets are processed only for modes 0 to 2, the modes that asked for
                // live driver positions.
                if (2 >= mapType) {
                    handleRealPacket(obj);
                }
                break;
            case WEB_RECV_JSON:
                handleWebJson(what, obj);
                break;
            default:
                break;
        }
        super.onRecvControllerEvent(what, obj);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // 지도를 보여주고 있는 동안 기사 위치 제어 타이머 설정
        if (getAppCore().getAppDoc().isDriverControlMap() && 2 >= mapType) {
            if (getAppCore().isRealConnected())
                getAppCore().getRealServer().setDriverControlTimer(-1);
        }

        // Refreshes the GPS fix on each resume, so a later DISPLAY_LOCATE or toggle can centre on
        // a current position.
        handler.sendEmptyMessage(HANDLER_REQUEST_WHAT.SET_GPS_LOCATION.ordinal());
    }
}
