/*
 * Shows orders, drivers, shops or one chosen point on a Daum map API view, and lets the user tap
 * the map to search for an address for an order update. The map type from the intent decides which
 * app document data gets drawn. The draw methods fill four concurrent maps of marker and route
 * items and flag them. syncMapOverlays turns the flagged items into POI items and polylines, then
 * positions the camera once. Real-time driver location packets refresh driver markers already on
 * the map, and a map search response opens a list dialog whose chosen entry is stored on the app
 * document before the screen closes.
 */
package norsaria.companyuser.mobileapp.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import net.daum.mf.map.api.CameraUpdateFactory;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPointBounds;
import net.daum.mf.map.api.MapPolyline;
import net.daum.mf.map.api.MapReverseGeoCoder;
import net.daum.mf.map.api.MapView;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.model.MapSearchItem;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjMapMakerDaumList;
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
 * Implements the map event, API key, reverse geocoder and click callbacks. Among the map callbacks
 * only onMapViewSingleTapped starts any work, and the reverse geocoder callbacks only hide the
 * loading indicator.
 */
public class DaumMapBoundsViewActivity extends BaseActivity implements View.OnClickListener,
    MapView.OpenAPIKeyAuthenticationResultListener, MapView.MapViewEventListener, MapReverseGeoCoder.ReverseGeoCodingResultListener {

    /**
     * Layout container that hosts mapView; createMapView adds the view to it and onStop removes it
     * again.
     */
    private ViewGroup mapContainer = null;
    /**
     * Current map view, null before createMapView and after onStop, which is why syncMapOverlays,
     * the zoom buttons and the camera runnable check it first.
     */
    private MapView mapView = null;

    private FloatingActionButton mapButton = null;
    private FloatingActionButton zoomInButton = null;
    private FloatingActionButton zoomOutButton = null;

    private TextView waitMessageView = null;
    /**
     * Grown by the order draw methods with each route's start and end point while the camera has
     * not moved yet; it stays null when no order route was drawn, and the camera then falls back
     * to centerX/centerY.
     */
    private MapPointBounds mapBounds = null;

    /**
     * Display mode from the intent: 0 order routes with drivers, 1 drivers, 2 running orders plus
     * drivers, 3 shops, 4 a departure point, 5 an arrival point. Any other value closes the screen
     * in populateMapOverlays, and modes above 2 ignore real-time packets.
     */
    private int mapType = 0;
    /**
     * Departure and arrival coordinates, copied from mMapViewOrder or from the intent point in
     * populateMapOverlays; Y values are latitudes and X values longitudes, matching
     * MapPoint.mapPointWithGeoCoord(latitude, longitude).
     */
    private double dptLatitude = 0;
    private double dptLongitude = 0;
    private double arvLatitude = 0;
    private double arvLongitude = 0;
    /**
     * Point passed in through the intent; only modes 4 and 5 draw it.
     */
    private double intentLatitude = 0;
    private double intentLongitude = 0;

    /**
     * Address-update mode from the intent. A value above 0 enables tap-to-search, picks the dialog
     * title for 1, 2 or 3, and is copied to the chosen search item, whose object index becomes
     * updateType minus 1.
     */
    private int updateType = 0;
    private String address = "";
    /**
     * Set at the end of the first successful populateMapOverlays run. Until then
     * updateDriverMarker ignores location packets, and its change from false to true is what sends
     * the one-time locate-begin request.
     */
    private boolean overlaysPopulated = false;
    private int companyId = 0;

    /**
     * Fallback camera center (X longitude, Y latitude), used when no route bounds exist. A value
     * of 0 or less means unset, and the populate cases fill it only while both values are still
     * unset.
     */
    private double centerX = 0;          /* centerPos X */
    private double centerY = 0;          /* centerPos Y */
    /**
     * Once true, later populate runs stop growing mapBounds and syncMapOverlays no longer moves
     * the camera, so later live updates leave the camera where it is.
     */
    private boolean cameraMoved = false; /* map camera moved flag */

    /**
     * Driver markers keyed by driver id. drawShopMarker and drawMarker also store their markers
     * here, keyed by shop id or by a fixed 1 or 2, so in modes 3 to 5 this map holds markers that
     * are not drivers.
     */
    private ConcurrentHashMap<Integer, ObjMapMakerDaumList.markerItem> driverMarkers = new ConcurrentHashMap<>();
    /**
     * Departure, customer and route entries are keyed by order id; these are concurrent maps
     * because handleRealPacket can call syncMapOverlays off the main thread while populate writes
     * them.
     */
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.markerItem> shopMarkers = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.markerItem> customerMarkers = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.polyItem> routePolylines = new ConcurrentHashMap<>();

    /**
     * List dialog of map search results; its OK button clears this field.
     */
    private CustomDialog dialog = null;

    /**
     * 단일 주문의 기사 + 출발지/고객 마커 + 직선 경로
     */
    private void drawOrderWithDriver(Order order) {
        // Draws one order. It adds a driver marker when the order has a driver id above 0 with
        // positive coordinates, a departure marker and a customer marker where each has positive
        // coordinates, and a straight route line when both endpoints exist; nothing reaches the
        // map until syncMapOverlays runs.
        if (null == order) {
            return;
        }

        // 기사 딕셔너리 생성
        String driverNumName = "";
        double driverX = 0;
        double driverY = 0;
        int driverId = order.getDriverId();
        // The driver title is formatted as name(number); with no driver assigned, driverX/driverY
        // stay 0, which later skips the driver marker.
        if (0 < driverId) {
            driverNumName = order.getDriverName() + "(" + order.getDriverNum() + ")";
            if (0.0 < order.getDriverLocateX() && 0.0 < order.getDriverLocateY()) {
                driverX = order.getDriverLocateX();
                driverY = order.getDriverLocateY();
            }
        }

        // 출발지 딕셔너리 생성
        String shopName = order.getShopName();
        double dptX = order.getDptLocateX();
        double dptY = order.getDptLocateY();

        // 도착지 딕셔너리 생성
        String arvName = order.getArvLocateName();
        String arvAddress = order.getArvLocateAddress();
        String arvOptionAddress = order.getArvLocateAlternativeAddress();
        // The app-wide address view type is passed with the arrival name, address and alternative
        // address to TsUtil.getLocateAddress to build the customer marker title.
        int addressType = this.getAppCore().getAppDoc().mAddressViewType;
        String locateAddress = TsUtil.getLocateAddress(addressType, arvName, arvAddress, arvOptionAddress);
        String customerMarkerTitle = locateAddress;

        double arvX = order.getArvLocateX();
        double arvY = order.getArvLocateY();

        // 기사 위치 마커 추가
        if ((null != driverMarkers) && (0.0 < driverX) && (0.0 < driverY)) {
            // The marker layout is inflated from the app core's current activity and filled with
            // an HTML-parsed title and an icon. It is then rendered into the bitmap that the POI
            // item uses as its custom image.
            View convertView = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView ivwMarker = (ImageView) convertView.findViewById(R.id.ivw_marker);
            TextView tvwMarker = (TextView) convertView.findViewById(R.id.tvw_marker);
            tvwMarker.setText(Html.fromHtml(driverNumName));
            ivwMarker.setImageResource(R.drawable.ic_maker_driver);
            Bitmap bitmap = createBitmapFromView(convertView);

            // Reusing the existing entry keeps its old POI item reachable, so syncMapOverlays can
            // remove that item before adding the new one; a new entry is created only the first
            // time this driver is seen.
            ObjMapMakerDaumList.markerItem item = driverMarkers.get(driverId);
            if (item == null) {
                item = new ObjMapMakerDaumList.markerItem();
                driverMarkers.put(driverId, item);
            }
            if (null != item) {
                item.locate_x = driverX;
                item.locate_y = driverY;
                item.bitmap = bitmap;
                item.marker_name = driverNumName;
                item.setShowUpdate(true);
            }
        }

        // 출발지 위치 마커 추가
        MapPoint shopPoint = null;
        if ((null != shopMarkers) && (0.0 < dptX) && (0.0 < dptY)) {
            // MapPoint.mapPointWithGeoCoord takes latitude first, so Y is passed before X; the
            // point is kept for the route line and the camera bounds.
            shopPoint = MapPoint.mapPointWithGeoCoord(dptY, dptX);
            View convertView = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView ivwMarker = (ImageView) convertView.findViewById(R.id.ivw_marker);
            TextView tvwMarker = (TextView) convertView.findViewById(R.id.tvw_marker);
            tvwMarker.setText(Html.fromHtml(shopName));
            ivwMarker.setImageResource(R.drawable.ic_maker_shop);
            Bitmap bitmap = createBitmapFromView(convertView);

            // Departure and customer entries are keyed by order id, so two orders from the same
            // shop get separate markers at the same spot.
            ObjMapMakerDaumList.markerItem item = shopMarkers.get(order.getOrderId());
            if (item == null) {
                item = new ObjMapMakerDaumList.markerItem();
                shopMarkers.put(order.getOrderId(), item);
            }
            if (null != item) {
                item.locate_x = dptX;
                item.locate_y = dptY;
                item.bitmap = bitmap;
                item.marker_name = shopName;
                item.setShowUpdate(true);
            }
        }

        // 고객 위치 마커 추가
        MapPoint arvPoint = null;
        if ((null != customerMarkers) && (0.0 < arvX) && (0.0 < arvY)) {
            arvPoint = MapPoint.mapPointWithGeoCoord(arvY, arvX);
            View convertView = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView ivwMarker = (ImageView) convertView.findViewById(R.id.ivw_marker);
            TextView tvwMarker = (TextView) convertView.findViewById(R.id.tvw_marker);
            tvwMarker.setText(Html.fromHtml(customerMarkerTitle));
            ivwMarker.setImageResource(R.drawable.ic_maker_customer);
            Bitmap bitmap = createBitmapFromView(convertView);

            ObjMapMakerDaumList.markerItem item = customerMarkers.get(order.getOrderId());
            if (item == null) {
                item = new ObjMapMakerDaumList.markerItem();
                customerMarkers.put(order.getOrderId(), item);
            }
            if (null != item) {
                item.locate_x = arvX;
                item.locate_y = arvY;
                item.bitmap = bitmap;
                item.marker_name = customerMarkerTitle;
                item.setShowUpdate(true);
            }
        }

        // 출발지와 도착지 점이 있고 결과 객체가 있으면 경로 추가
        if (null != shopPoint && null != arvPoint && null != routePolylines) {
            // Route entries are keyed by order id as well; state_cd later sets the line color
            // through Order.getStateRGBColor.
            ObjMapMakerDaumList.polyItem pItem = routePolylines.get(order.getOrderId());
            if (pItem == null) {
                pItem = new ObjMapMakerDaumList.polyItem();
                routePolylines.put(order.getOrderId(), pItem);
            }
            if (null != pItem) {
                pItem.start_point = shopPoint;
                pItem.end_point = arvPoint;
                pItem.state_cd = order.getStateCd();
                pItem.setShowUpdate(true);
            }

            // 카메라가 아직 이동하지 않았으면 표시 영역에 추가
            if (!cameraMoved) {
                // Example: two orders with routes add four points, and the first sync fits the
                // camera around all of them with padding 100.
                if (null == mapBounds) {
                    mapBounds = new MapPointBounds();
                }
                mapBounds.add(shopPoint);
                mapBounds.add(arvPoint);
            }
        }
    }

    /**
     * Draws or refreshes one driver marker from an ObjDriverControl. The title is "number (name)"
     * and the position comes from locate_crypt_x/locate_crypt_y; the marker is skipped unless both
     * are positive.
     */
    private void drawDriverMarker(ObjDriverControl driver) {
        if (null == driver) {
            return;
        }

        // 기사 딕셔너리 생성
        String driverNumName = "";
        double driverX = 0;
        double driverY = 0;
        int driverId = driver.driver_id;
        driverNumName = driver.driver_num + " (" + driver.driver_name + ")";
        driverX = driver.locate_crypt_x;
        driverY = driver.locate_crypt_y;

        // 기사 위치 마커 추가
        if ((null != driverMarkers) && (0.0 < driverX) && (0.0 < driverY)) {
            View convertView = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView ivwMarker = (ImageView) convertView.findViewById(R.id.ivw_marker);
            TextView tvwMarker = (TextView) convertView.findViewById(R.id.tvw_marker);
            tvwMarker.setText(Html.fromHtml(driverNumName));
            ivwMarker.setImageResource(R.drawable.ic_maker_driver);
            Bitmap bitmap = createBitmapFromView(convertView);

            ObjMapMakerDaumList.markerItem item = driverMarkers.get(driverId);
            if (item == null) {
                item = new ObjMapMakerDaumList.markerItem();
                driverMarkers.put(driverId, item);
            }
            if (null != item) {
                item.locate_x = driverX;
                item.locate_y = driverY;
                item.bitmap = bitmap;
                item.marker_name = driverNumName;
                item.setShowUpdate(true);
            }
        }
    }

    /**
     * Draws a shop marker at the shop's coordinates with the shop icon; only mode 3 calls it.
     */
    private void drawShopMarker(ObjShopList.Item shop) {
        if (null == shop) {
            return;
        }

        // 출발지 딕셔너리 생성
        String shopName = shop.shop_name;
        double dptX = shop.locate_x;
        double dptY = shop.locate_y;

        // 출발지 위치 마커 추가
        if ((null != driverMarkers) && (0.0 < dptX) && (0.0 < dptY)) {
            View convertView = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView ivwMarker = (ImageView) convertView.findViewById(R.id.ivw_marker);
            TextView tvwMarker = (TextView) convertView.findViewById(R.id.tvw_marker);
            tvwMarker.setText(Html.fromHtml(shopName));
            ivwMarker.setImageResource(R.drawable.ic_maker_shop);
            Bitmap bitmap = createBitmapFromView(convertView);

            // Shop markers share driverMarkers, keyed by shop_id; in mode 3 updateDriverMarker
            // returns before reading this map.
            ObjMapMakerDaumList.markerItem item = driverMarkers.get(shop.shop_id);
            if (item == null) {
                item = new ObjMapMakerDaumList.markerItem();
                driverMarkers.put(shop.shop_id, item);
            }
            if (null != item) {
                item.locate_x = dptX;
                item.locate_y = dptY;
                item.bitmap = bitmap;
                item.marker_name = shopName;
                item.setShowUpdate(true);
            }
        }
    }

    /**
     * Works like drawOrderWithDriver without the driver marker; mode 2 calls it for running orders
     * and draws the drivers separately from mMapDriverList.
     */
    private void drawOrderRouteMarkers(Order order) {
        if (null == order) {
            return;
        }

        // 출발지 딕셔너리 생성
        String shopName = order.getShopName();
        double dptX = order.getDptLocateX();
        double dptY = order.getDptLocateY();

        // 도착지 딕셔너리 생성
        String arvName = order.getArvLocateName();
        String arvAddress = order.getArvLocateAddress();
        String arvOptionAddress = order.getArvLocateAlternativeAddress();
        int addressType = this.getAppCore().getAppDoc().mAddressViewType;
        // Unlike drawOrderWithDriver, the arrival name is put in front of an address built only
        // from the address and the alternative address.
        String locateAddress = TsUtil.getLocateAddress(addressType, arvAddress, arvOptionAddress);
        String customerMarkerTitle = arvName + locateAddress;

        double arvX = order.getArvLocateX();
        double arvY = order.getArvLocateY();

        // 출발지 위치 마커 추가
        MapPoint shopPoint = null;
        if ((null != shopMarkers) && (0.0 < dptX) && (0.0 < dptY)) {
            shopPoint = MapPoint.mapPointWithGeoCoord(dptY, dptX);
            View convertView = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView ivwMarker = (ImageView) convertView.findViewById(R.id.ivw_marker);
            TextView tvwMarker = (TextView) convertView.findViewById(R.id.tvw_marker);
            tvwMarker.setText(Html.fromHtml(shopName));
            ivwMarker.setImageResource(R.drawable.ic_maker_shop);
            Bitmap bitmap = createBitmapFromView(convertView);

            ObjMapMakerDaumList.markerItem item = shopMarkers.get(order.getOrderId());
            if (item == null) {
                item = new ObjMapMakerDaumList.markerItem();
                shopMarkers.put(order.getOrderId(), item);
            }

            if (null != item) {
                item.locate_x = dptX;
                item.locate_y = dptY;
                item.bitmap = bitmap;
                item.marker_name = shopName;
                item.setShowUpdate(true);
            }
        }

        // 고객 위치 마커 추가
        MapPoint arvPoint = null;
        if ((null != customerMarkers) && (0.0 < arvX) && (0.0 < arvY)) {
            arvPoint = MapPoint.mapPointWithGeoCoord(arvY, arvX);
            View convertView = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView ivwMarker = (ImageView) convertView.findViewById(R.id.ivw_marker);
            TextView tvwMarker = (TextView) convertView.findViewById(R.id.tvw_marker);
            tvwMarker.setText(Html.fromHtml(customerMarkerTitle));
            ivwMarker.setImageResource(R.drawable.ic_maker_customer);
            Bitmap bitmap = createBitmapFromView(convertView);

            ObjMapMakerDaumList.markerItem item = customerMarkers.get(order.getOrderId());
            if (item == null) {
                item = new ObjMapMakerDaumList.markerItem();
                customerMarkers.put(order.getOrderId(), item);
            }
            if (null != item) {
                item.locate_x = arvX;
                item.locate_y = arvY;
                item.bitmap = bitmap;
                item.marker_name = customerMarkerTitle;
                item.setShowUpdate(true);
            }
        }

        // 출발지와 도착지 점이 있고 결과 객체가 있으면 경로 추가
        if (null != shopPoint && null != arvPoint && null != routePolylines) {
            ObjMapMakerDaumList.polyItem pItem = routePolylines.get(order.getOrderId());
            if (pItem == null) {
                pItem = new ObjMapMakerDaumList.polyItem();
                routePolylines.put(order.getOrderId(), pItem);
            }
            if (null != pItem) {
                pItem.start_point = shopPoint;
                pItem.end_point = arvPoint;
                pItem.state_cd = order.getStateCd();
                pItem.setShowUpdate(true);
            }

            // 카메라가 아직 이동하지 않았으면 표시 영역에 추가
            if (!cameraMoved) {
                if (null == mapBounds) {
                    mapBounds = new MapPointBounds();
                }
                mapBounds.add(shopPoint);
                mapBounds.add(arvPoint);
            }
        }
    }

    /**
     * Draws a single marker with the given icon, keyed by markerId in driverMarkers. Modes 4 and 5
     * use ids 1 and 2, so running populate again replaces the same entry instead of adding
     * another.
     */
    private void drawMarker(int markerId, String markerTitle, int drawableId, double dptX, double dptY) {
        if ((0.0 < dptX) && (0.0 < dptY) && (null != driverMarkers)) {
            View convertView = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView ivwMarker = (ImageView) convertView.findViewById(R.id.ivw_marker);
            TextView tvwMarker = (TextView) convertView.findViewById(R.id.tvw_marker);
            tvwMarker.setText(Html.fromHtml(markerTitle));
            ivwMarker.setImageResource(drawableId);
            Bitmap bitmap = createBitmapFromView(convertView);

            ObjMapMakerDaumList.markerItem item = driverMarkers.get(markerId);
            if (item == null) {
                item = new ObjMapMakerDaumList.markerItem();
                driverMarkers.put(markerId, item);
            }

            if (null != item) {
                item.locate_x = dptX;
                item.locate_y = dptY;
                item.bitmap = bitmap;
                item.marker_name = markerTitle;
                item.setShowUpdate(true);
            }
        }
    }

    /**
     * Calls setShowUpdate(false) on every stored item in all four maps. Populate runs this before
     * its draw calls, so only the items drawn in that pass end with setShowUpdate(true) before
     * syncMapOverlays reads the flags.
     */
    private void clearMarkerUpdateFlags() {
        for (ObjMapMakerDaumList.markerItem item : shopMarkers.values()) {
            if (item != null) {
                item.setShowUpdate(false);
            }
        }
        for (ObjMapMakerDaumList.markerItem item : customerMarkers.values()) {
            if (item != null) {
                item.setShowUpdate(false);
            }
        }
        for (ObjMapMakerDaumList.polyItem item : routePolylines.values()) {
            if (item != null) {
                item.setShowUpdate(false);
            }
        }
        for (ObjMapMakerDaumList.markerItem item : driverMarkers.values()) {
            if (item != null) {
                item.setShowUpdate(false);
            }
        }
    }

    /**
     * Creates a fresh MapView, adds it to the container and registers this activity for map
     * events; it does nothing if bindViews has not found the container.
     */
    private void createMapView() {
        if (null != mapContainer) {
            mapView = new MapView(this);
            mapContainer.addView(mapView);

            mapView.setMapViewEventListener(this);
            mapView.setMapType(MapView.MapType.Standard);
        }
    }

    //====================================================================================================================================================
    private void setupToolbar() {
        // Installs the layout's toolbar as the action bar with the default title, logo and home
        // displays turned off, then sets the custom title text and sends clicks on the back area
        // to onClick.
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView textView = ((TextView) toolbar.findViewById(R.id.toolbar_title));
            textView.setText(R.string.title_activity_customer_locate_map_view);

            LinearLayout llBack = ((LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back));
            llBack.setOnClickListener(this);
        }
    }

    /**
     * Binds the floating map buttons, the close button and the wait message, then creates the map
     * view. The container must be bound before createMapView, which does nothing without it.
     */
    private void bindViews() {
        mapButton = ((FloatingActionButton) this.findViewById(R.id.button_view_map));
        zoomInButton = ((FloatingActionButton) this.findViewById(R.id.button_view_map_zoom_in));
        zoomOutButton = ((FloatingActionButton) this.findViewById(R.id.button_view_map_zoom_out));

        mapButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);

        waitMessageView = (TextView) this.findViewById(R.id.tvw_wait_message);

        View buttonView = this.findViewById(R.id.btn_close);
        buttonView.setOnClickListener(this);
        mapContainer = (ViewGroup) this.findViewById(R.id.map_view);
        this.createMapView();
    }

    /**
     * Centers the map on the last GPS fix from LocationService. It returns false only when there
     * is no fix; a fix with non-positive coordinates leaves the map unmoved but still returns
     * true.
     */
    private boolean moveToGpsLocation() {
        LocationService.GpsItem gpsItem = this.getAppCore().getLocationService().getGpsItem();
        if (gpsItem == null) {
            return false;
        }

        double locateX = gpsItem.crypt_x;
        double locateY = gpsItem.crypt_y;
        if ((0.0 < locateX) && (0.0 < locateY)) {
            this.controlMapMove(locateX, locateY);
        }
        return true;
    }

    /**
     * Handles real-time socket packets by header command. The driver location commands build an
     * ObjDriverControl for each item and refresh only the markers already on the map.
     */
    private void handleRealPacket(Object protocol) {
        if (null == protocol) {
            return;
        }

        PK_BASE_REAL baseReal = ((PK_BASE_REAL) protocol);
        short commandId = baseReal.getHeadCmd();

        switch (commandId) {

            // Each location item becomes a temporary ObjDriverControl, which updateDriverMarker
            // uses only for its driver id before drawing from the pooled object.
            case 1132: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT packet = ((ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT) protocol);
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem item : packet.m_locate_list) {
                    // 1.기사 데이터를 딕셔너리에 생성 한다.
                    ObjDriverControl driverObj = new ObjDriverControl();
                    driverObj.setLocatePacketData(item);
                    // 2.복호화 필요 여부를 확인하고 마커 업데이트 한다.
                    this.updateDriverMarker(driverObj);
                }

                // syncMapOverlays runs here only off the main thread; on the main thread the
                // refreshed entries wait for the next sync.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    this.syncMapOverlays();
                }
                break;
            }

            case 1133: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT packet = ((ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) protocol);
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem item : packet.m_locate_list) {
                    // 1.기사 데이터를 딕셔너리에 생성 한다.
                    ObjDriverControl driverObj = new ObjDriverControl();
                    driverObj.setLocatePacketData(item);
                    // 2.복호화 필요 여부를 확인하고 마커 업데이트 한다.
                    this.updateDriverMarker(driverObj);
                }

                if (Looper.myLooper() != Looper.getMainLooper()) {
                    this.syncMapOverlays();
                }
                break;
            }

            // Command 1103 repeats the locate-begin request when the real-time connection is up.
            case 1103: {
                if (this.getAppCore().isRealConnected()) {
                    this.getAppCore().getRealServer().sendSocketLocateBegin();
                }
                break;
            }

            case 1134: {
                ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE packet = ((ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) protocol);
                for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem item : packet.m_locate_list) {
                    // The simple packet's items are filtered here on positive coordinates, unlike
                    // the other two location commands.
                    if ((0.0 < item.m_locate_x) && (0.0 < item.m_locate_y)) {
                        // 1.기사 데이터를 딕셔너리에 생성 한다.
                        ObjDriverControl driverObj = new ObjDriverControl();
                        driverObj.setLocatePacketData(item);
                        // 2.복호화 필요 여부를 확인하고 마커 업데이트 한다.
                        this.updateDriverMarker(driverObj);
                    }
                }

                if (Looper.myLooper() != Looper.getMainLooper()) {
                    this.syncMapOverlays();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Routes HTTP JSON responses: a map search result opens the result dialog, and anything else
     * goes to the base handler.
     */
    private void handleHttpResponse(IAppNotify.APP_NOTIFY notify, Object protocol) {
        if (null == protocol) {
            return;
        }
        ProtocolHttpRest restProtocol = ((ProtocolHttpRest) protocol);
        ProtocolHttpRest.HTTP httpCommand = restProtocol.getProcName();

        switch (httpCommand) {
            case MAP_SEARCH_API: {
                this.showMapSearchResults();
                break;
            }

            default: {
                super.onRecvControllerEvent(notify, protocol);
                break;
            }
        }
    }

    /**
     * Clears the waiting state first, then shows the search list from mMapSearchList. An empty
     * list only shows a toast, and a null list does nothing further.
     */
    private void showMapSearchResults() {
        this.setWaitHttpRes(false);
        this.displayLoading(false);

        if (null != this.getAppCore().getAppDoc().mMapSearchList) {
            // 아답터에 아이템 전달하고 리스트 아이템 클릭 리스너 설정 한다.
            if (this.getAppCore().getAppDoc().mMapSearchList.getList().size() <= 0) {
                this.getAppCore().showToast(this.getString(R.string.empty_result_data));
                return;
            }

            // The list layout is inflated with this activity and passed as the custom content view
            // of the message dialog.
            View convertView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
            DlgMapSearchAdapterOld adapter = new DlgMapSearchAdapterOld(this, this.getAppCore().getAppDoc().mMapSearchList.getList());
            ListView addressListView = (ListView) convertView.findViewById(R.id.lvw_item);
            addressListView.setAdapter(adapter);
            addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The clicked row is read back from the document list by its position, so the
                    // row matches only while that list is the same one given to the adapter.
                    ObjMapSearchList.Item item = (ObjMapSearchList.Item) DaumMapBoundsViewActivity.this.getAppCore().getAppDoc().mMapSearchList.getList().get(position);
                    if (null != item) {
                        // Each literal "null" substring is removed from the address, road address
                        // and name, and null fields become empty strings; for example "null 12"
                        // becomes " 12".
                        if (null != item.address) {
                            item.address = item.address.replace("null", "");
                        } else {
                            item.address = "";
                        }
                        if (null != item.road_address) {
                            item.road_address = item.road_address.replace("null", "");
                        } else {
                            item.road_address = "";
                        }

                        if (null != item.name) {
                            item.name = item.name.replace("null", "");
                        } else {
                            item.name = "";
                        }

                        // RESULT_OK is set before onBackPressed, so the caller sees a successful
                        // pick.
                        DaumMapBoundsViewActivity.this.setResult(Activity.RESULT_OK);

                        // 서버로 요청된 업데이트 타입을 클라이언트에 저장된 업데이트 타입과 같도록 설정한다.
                        item.m_update_type = DaumMapBoundsViewActivity.this.updateType;
                        MapSearchItem mMapSearchItem = new MapSearchItem();
                        // The object index is updateType minus 1, so updateType 2 gives index 1;
                        // the result is left on the app document as mSelMapSearchItem.
                        mMapSearchItem.setObjectItem(item, (item.m_update_type - 1));
                        DaumMapBoundsViewActivity.this.getAppCore().getAppDoc().mSelMapSearchItem = mMapSearchItem;

                        // 선택 결과를 저장하고 종료 한다.
                        DaumMapBoundsViewActivity.this.onBackPressed();
                    }
                }
            });

            // 검색된 주소 목록을 다이얼로그로 출력 한다.
            String titleMessage = "";
            // The title follows updateType 1, 2 or 3; any other value leaves it empty.
            switch (this.updateType) {
                case 1:
                    titleMessage = this.getString(R.string.text_dpt_order_update);
                    break;
                case 2:
                    titleMessage = this.getString(R.string.text_arv_order_update);
                    break;
                case 3:
                    titleMessage = this.getString(R.string.text_req_order_update);
                    break;
                default:
                    break;
            }
            // Only the OK button clears the dialog field; the cancel and center clicks do nothing
            // here.
            this.dialog = this.createMessageBox(titleMessage, "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    DaumMapBoundsViewActivity.this.dialog = null;
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {
                }
            }, convertView);

            if (null != this.dialog) {
                this.dialog.show();
            }
        }
    }

    /**
     * Refreshes one driver marker from a location packet. It does nothing in mode 3, before the
     * first populate, or for a driver without an entry in driverMarkers, so this path only updates
     * drivers already drawn.
     */
    private void updateDriverMarker(ObjDriverControl driverObj) {
        switch (this.mapType) {
            case 3: // 지도 상점 마커 표시
                return;
        }

        if (null == driverObj || !this.overlaysPopulated) {
            return;
        }
        // 1.기사 마커 딕셔너리 검색
        if (null != this.driverMarkers && this.driverMarkers.containsKey(driverObj.driver_id)) {
            // 1-1.기사 오브젝트를 검색해 데이터 업데이트 한다.
            ObjDriverControl targetObj = this.getAppCore().getAppDoc().mRecvDriverUserPool.get(driverObj.driver_id);
            // Position and name come from the app document's mRecvDriverUserPool entry, not from
            // the packet object, and a driver missing from the pool is skipped.
            if (null != targetObj) {
                // 기사 마커 업데이트
                this.drawDriverMarker(targetObj);
            }
        }
    }

    /**
     * Starts a map search around a tapped point; a non-positive latitude or longitude returns
     * before any loading state is shown.
     */
    private void requestMapSearch(double lat, double lon) {
        if (0.0 >= lat || 0.0 >= lon) {
            return;
        }

        this.displayLoading(true);
        this.setWaitHttpRes(true);

        // Source type 1 gets an extra bit from the app map type: 1 | 8 = 9 when mMapType is 1,
        // otherwise 1 | 2 = 3. Other source types are sent unchanged.
        int companyCd = this.getAppCore().getAppDoc().mLoginInfoHttp.getMapSrcType();
        if (1 == companyCd) {
            if (1 == this.getAppCore().getAppDoc().mMapType) {
                companyCd |= 8;
            } else {
                companyCd |= 2;
            }
        }

        // crypt x,y 를 보낸다.
        String[] paramArg = {this.getAppCore().getAppKey(), this.getAppCore().getAppDoc().getLoginKey(), this.companyId + "", "0", companyCd + "", 4 + "", lon + "", lat + ""};
        byte[] byteData = null;
        try {
            // The parameters go in this order: app key, login key, company id, 0, source code, 4,
            // longitude, latitude, with an empty search_text body. If encoding fails, the loading
            // and waiting state is reset.
            byteData = "{\"search_text\":\"\"}".getBytes("UTF-8");
            this.getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.MAP_SEARCH_API, paramArg, byteData, false, null);
        } catch (UnsupportedEncodingException e) {
            this.displayLoading(false);
            this.setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Synchronized because it runs both from the packet handler in handleRealPacket and from
     * reloadOverlaysOnResume. Only entries whose isUpdate() is set are touched;
     * each one loses its old overlay first and gets a new one only if isShow() is set, so an item
     * never appears on the map twice.
     */
    private synchronized void syncMapOverlays() {
        // Nothing is drawn without a map view.
        if (mapView == null) {
            return;
        }
        try {
            // 기사 마커 적용
            if (null != driverMarkers) {
                // Each pass iterates a snapshot of the values, so puts made by the draw methods
                // during the pass do not disturb the iteration.
                ArrayList<ObjMapMakerDaumList.markerItem> markerList = new ArrayList<>(driverMarkers.values());
                for (Iterator<ObjMapMakerDaumList.markerItem> it = markerList.iterator(); it.hasNext();) {
                    ObjMapMakerDaumList.markerItem item = it.next();
                    if (item != null && item.isUpdate()) {
                        // 기존 마커 포인트가 있으면 삭제한다.
                        if (null != item.marker) {
                            mapView.removePOIItem(item.marker);
                            item.marker = null;
                        }

                        // 마커 화면 표시가 설정 됐다면 표시 한다.
                        if (item.isShow()) {
                            // Markers take latitude from locate_y and longitude from locate_x, and
                            // use the bitmap built by the draw method as an unscaled custom image.
                            MapPoint markerPoint = MapPoint.mapPointWithGeoCoord(item.locate_y, item.locate_x);
                            item.marker = new MapPOIItem();
                            item.marker.setMapPoint(markerPoint);
                            item.marker.setItemName(item.marker_name);
                            item.marker.setCustomImageBitmap(item.bitmap);
                            item.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                            item.marker.setCustomImageAutoscale(false);
                            mapView.addPOIItem(item.marker);
                        }
                    }
                }
            }

            // 상점 위치 마커 적용
            if (null != shopMarkers) {
                ArrayList<ObjMapMakerDaumList.markerItem> markerList = new ArrayList<>(shopMarkers.values());
                for (Iterator<ObjMapMakerDaumList.markerItem> it = markerList.iterator(); it.hasNext();) {
                    ObjMapMakerDaumList.markerItem item = it.next();
                    if (item != null && item.isUpdate()) {
                        // 기존 마커 포인트가 있으면 삭제한다.
                        if (null != item.marker) {
                            mapView.removePOIItem(item.marker);
                            item.marker = null;
                        }

                        // 마커 화면 표시가 설정 됐다면 표시 한다.
                        if (item.isShow()) {
                            MapPoint markerPoint = MapPoint.mapPointWithGeoCoord(item.locate_y, item.locate_x);
                            item.marker = new MapPOIItem();
                            item.marker.setMapPoint(markerPoint);
                            item.marker.setItemName(item.marker_name);
                            item.marker.setCustomImageBitmap(item.bitmap);
                            item.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                            item.marker.setCustomImageAutoscale(false);
                            mapView.addPOIItem(item.marker);
                        }
                    }
                }
            }

            // 고객 위치 마커 적용
            if (null != customerMarkers) {
                ArrayList<ObjMapMakerDaumList.markerItem> markerList = new ArrayList<>(customerMarkers.values());
                for (Iterator<ObjMapMakerDaumList.markerItem> it = markerList.iterator(); it.hasNext();) {
                    ObjMapMakerDaumList.markerItem item = it.next();
                    if (item != null && item.isUpdate()) {
                        // 기존 마커 포인트가 있으면 삭제한다.
                        if (null != item.marker) {
                            mapView.removePOIItem(item.marker);
                            item.marker = null;
                        }

                        // 마커 화면 표시가 설정 됐다면 표시 한다.
                        if (item.isShow()) {
                            MapPoint markerPoint = MapPoint.mapPointWithGeoCoord(item.locate_y, item.locate_x);
                            item.marker = new MapPOIItem();
                            item.marker.setMapPoint(markerPoint);
                            item.marker.setItemName(item.marker_name);
                            item.marker.setCustomImageBitmap(item.bitmap);
                            item.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                            item.marker.setCustomImageAutoscale(false);
                            mapView.addPOIItem(item.marker);
                        }
                    }
                }
            }

            // 경로 선 적용
            if (null != routePolylines) {
                // Route lines follow the same remove-then-add rule, using path instead of marker.
                ArrayList<ObjMapMakerDaumList.polyItem> polyList = new ArrayList<>(routePolylines.values());
                for (Iterator<ObjMapMakerDaumList.polyItem> it = polyList.iterator(); it.hasNext();) {
                    ObjMapMakerDaumList.polyItem item = it.next();
                    if (item != null && item.isUpdate()) {
                        // 기존 경로선이 있으면 삭제한다.
                        if (null != item.path) {
                            mapView.removePolyline(item.path);
                            item.path = null;
                        }
                        // 경로선을 표시 한다.
                        if (item.isShow()) {
                            // Each route is a straight two-point polyline colored by the order
                            // state.
                            item.path = new MapPolyline(2);
                            item.path.addPoint(item.start_point);
                            item.path.addPoint(item.end_point);
                            item.path.setLineColor(Order.getStateRGBColor(item.state_cd));
                            mapView.addPolyline(item.path);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A failure while applying overlays is printed, and the camera step below still runs.
            ex.printStackTrace();
        }

        // 카메라가 아직 이동하지 않았으면 마커 영역 또는 중심 좌표로 이동한다.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == mapView) {
                    return;
                }
                // The camera is positioned only once: it fits mapBounds if any route was drawn,
                // otherwise it centers on centerX/centerY.
                if (!cameraMoved) {
                    if (null != mapBounds) {
                        mapView.moveCamera(CameraUpdateFactory.newMapPointBounds(mapBounds, 100));
                    } else {
                        if ((0.0 < centerX) && (0.0 < centerY)) {
                            controlMapMove(centerX, centerY);
                        } else {
                            // When neither bounds nor a center is known, cameraMoved stays false,
                            // so a later sync can still position the camera.
                            return;
                        }
                    }
                    cameraMoved = true;
                }
            }
        });
    }

    /**
     * When called from the main thread (as from onResume), loading runs on the UI thread. Otherwise
     * it runs inline on the current thread.
     */
    private void reloadOverlaysOnResume() {
        // Activity.runOnUiThread runs the action at once when already on the UI thread, so both
        // branches populate and sync synchronously on the calling thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    populateMapOverlays();
                    syncMapOverlays();
                }
            });
        } else {
            populateMapOverlays();
            syncMapOverlays();
        }
    }

    /**
     * Rebuilds the overlay items for the current mode from the app document: it clears the flags,
     * draws by mode, then marks the screen populated. Modes 0, 1 and 3 with an empty list, and
     * unknown modes, close the screen instead.
     */
    private void populateMapOverlays() {
        if (!checkAppLife()) {
            return;
        }
        if (null == getAppCore()) {
            return;
        }
        if (null == getAppCore().getAppDoc()) {
            return;
        }
        // When mMapViewOrder is set, its coordinates replace the stored departure and arrival
        // values before drawing.
        Order order = getAppCore().getAppDoc().mMapViewOrder;

        // 대기 메시지를 감춘다.
        this.waitMessageView.setVisibility(View.GONE);

        if (null != order) {
            this.dptLatitude = order.getDptLocateY();
            this.dptLongitude = order.getDptLocateX();
            this.arvLatitude = order.getArvLocateY();
            this.arvLongitude = order.getArvLocateX();
        }

        // Clearing runs before the draw calls, so only the items drawn in this pass end with
        // setShowUpdate(true).
        clearMarkerUpdateFlags();

        // 맵 타입에 따라 코드 분기한다.
        switch (this.mapType) {
            case 0: { // 현재 주문 주행 상태 표시 - 출발지 ~ 도착지
                // Mode 0 draws every order with its driver; with no orders the screen closes.
                if (getAppCore().getAppDoc().mMapOrderList.size() <= 0) {
                    this.onBackPressed();
                    return;
                }

                for (Order orderItem : getAppCore().getAppDoc().mMapOrderList) {
                    drawOrderWithDriver(orderItem);
                }
                break;
            }

            case 1: { // 기사 위치 표시
                if (getAppCore().getAppDoc().mMapDriverList.size() <= 0) {
                    this.onBackPressed();
                    return;
                }

                // Only a single driver sets the center. For example, one driver at x 127.0, y 37.5
                // gives centerX 127.0 and centerY 37.5, which controlMapMove later receives as
                // longitude and latitude.
                double dlatitude = 0;
                double dlongitude = 0;
                for (ObjDriverControl driver : getAppCore().getAppDoc().mMapDriverList) {
                    drawDriverMarker(driver);
                    dlatitude = driver.locate_crypt_x;
                    dlongitude = driver.locate_crypt_y;
                }
                if (1 == getAppCore().getAppDoc().mMapDriverList.size()) {
                    if ((0.0 >= this.centerX) && (0.0 >= this.centerY)) {
                        this.centerX = dlatitude;
                        this.centerY = dlongitude;
                    }
                }
                break;
            }

            case 2: { // 주문 건과 기사 위치 표시
                // Mode 2 draws only running orders and then all drivers. It has no empty-list exit
                // and sets the center from the last driver whatever the count; an empty driver
                // list leaves it at 0.
                for (Order orderItem : getAppCore().getAppDoc().mMapOrderList) {
                    if (orderItem.isRunningOrder()) {
                        drawOrderRouteMarkers(orderItem);
                    }
                }

                double dlatitude = 0;
                double dlongitude = 0;
                for (ObjDriverControl driver : getAppCore().getAppDoc().mMapDriverList) {
                    drawDriverMarker(driver);
                    dlatitude = driver.locate_crypt_x;
                    dlongitude = driver.locate_crypt_y;
                }
                if ((0.0 >= this.centerX) && (0.0 >= this.centerY)) {
                    this.centerX = dlatitude;
                    this.centerY = dlongitude;
                }
                break;
            }

            case 3: { // 가맹 상점 위치 표시
                // Mode 3 draws every shop and, as in mode 1, sets the center only when exactly one
                // shop exists.
                if (getAppCore().getAppDoc().mMapShopList.size() <= 0) {
                    this.onBackPressed();
                    return;
                }

                double dlatitude = 0;
                double dlongitude = 0;
                for (ObjShopList.Item shop : getAppCore().getAppDoc().mMapShopList) {
                    drawShopMarker(shop);
                    dlatitude = shop.locate_x;
                    dlongitude = shop.locate_y;
                }
                if (1 == getAppCore().getAppDoc().mMapShopList.size()) {
                    if ((0.0 >= this.centerX) && (0.0 >= this.centerY)) {
                        this.centerX = dlatitude;
                        this.centerY = dlongitude;
                    }
                }
                break;
            }

            case 4: { // 출발지 정보 표시
                if (null == this.address) {
                    this.address = "";
                }
                // Mode 4 draws the intent point as marker 1 with the shop icon; longitude goes in
                // the X slot and latitude in the Y slot.
                drawMarker(1, address, R.drawable.ic_maker_shop, this.intentLongitude, this.intentLatitude);
                this.dptLatitude = this.intentLatitude;
                this.dptLongitude = this.intentLongitude;
                if ((0.0 >= this.centerX) && (0.0 >= this.centerY)) {
                    this.centerX = this.dptLongitude;
                    this.centerY = this.dptLatitude;
                }
                break;
            }

            case 5: { // 도착지 정보 표시
                if (null == this.address) {
                    this.address = "";
                }
                // Mode 5 does the same as marker 2 with the customer icon and records the point as
                // the arrival point.
                drawMarker(2, address, R.drawable.ic_maker_customer, this.intentLongitude, this.intentLatitude);

                this.arvLatitude = this.intentLatitude;
                this.arvLongitude = this.intentLongitude;
                if ((0.0 >= this.centerX) && (0.0 >= this.centerY)) {
                    this.centerX = this.arvLongitude;
                    this.centerY = this.arvLatitude;
                }
                break;
            }

            default: {
                // Unknown modes close the screen without marking it populated.
                this.onBackPressed();
                return;
            }
        }

        // 기사 위치 조회를 시작할 수 있는 상태면 소켓으로 기사 위치를 읽어들인다.
        if (!this.overlaysPopulated && (2 >= this.mapType)) {
            // Only the first populate in modes 0 to 2 asks the real-time server for driver
            // locations, and only while connected.
            if (this.getAppCore().isRealConnected()) {
                this.getAppCore().getRealServer().sendSocketLocateBegin();
            }
        }

        // Because this is set last, updateDriverMarker accepts packets only after the markers it
        // refreshes have been drawn.
        this.overlaysPopulated = true;
    }

    /**
     * Centers the map on the point with animation. The arguments are longitude then latitude, and
     * mapView must not be null here.
     */
    public void controlMapMove(double longitude, double latitude) {
        mapView.setMapCenterPoint(MapPoint.mapPointWithGeoCoord(latitude, longitude), true);
    }

    /**
     * Renders a view that is not attached to any window into a bitmap at its natural wrap-content
     * size.
     */
    public Bitmap createBitmapFromView(View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED specs let the view choose its own size; Bitmap.createBitmap throws if that
        // size is 0 in either direction.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view is laid out again with the same bounds before it is drawn onto the bitmap's
        // canvas.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    //====================================================================================================================================================
    // super method
    @Override
    public void onBackPressed() {
        // onStop runs first, so the map overlays and view are torn down before the activity
        // finishes.
        this.onStop();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The map button recenters on GPS, the zoom buttons change the zoom level, and close goes
        // through this class's onBackPressed. The toolbar back button calls the base onBackPressed
        // directly, without the extra onStop.
        switch (v.getId()) {
            case R.id.button_view_map:
                this.moveToGpsLocation();
                break;

            case R.id.button_view_map_zoom_in:
                if (null != mapView) {
                    mapView.zoomIn(true);
                }
                break;

            case R.id.button_view_map_zoom_out:
                if (null != mapView) {
                    mapView.zoomOut(false);
                }
                break;

            case R.id.btn_close: {
                this.onBackPressed();
                break;
            }

            case R.id.toolbar_btn_back: {
                super.onBackPressed();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daum_map_view);

        // If the app is not in a usable state, the activity exits through checkAppErrorExit and
        // neither the intent nor the views are read.
        if (!checkAppLife()) {
            this.checkAppErrorExit();
            return;
        }

        // 인텐트를 읽어 기사위치 보기(마커에 기사 전체 위치), 기사 제어(마커는 한기사), 출발지 도착지 위치(마커에 한곳) 로 화면을 구분한다.
        Intent intent = getIntent();
        // Numeric intent values default to 0 when missing. The address can be null, and the mode 4
        // and 5 cases replace it with an empty string.
        this.mapType = intent.getIntExtra(getString(R.string.key_map_type), 0);
        this.intentLatitude = intent.getDoubleExtra(getString(R.string.key_map_lat), 0.0);
        this.intentLongitude = intent.getDoubleExtra(getString(R.string.key_map_lng), 0.0);
        this.updateType = intent.getIntExtra(getString(R.string.key_map_update), 0);
        this.address = intent.getStringExtra(getString(R.string.key_map_address));
        this.companyId = intent.getIntExtra(getString(R.string.key_company_id), 0);

        // 툴바 생성 & 툴바 레이아웃 바인드
        this.setupToolbar();

        // 뷰 바인드
        this.bindViews();
    }

    @Override
    public void onDaumMapOpenAPIKeyAuthenticationResult(MapView mapView, int resultCode, String resultMessage) {
    }

    @Override
    public void onDestroy() {
        // For driver modes it resets the driver control timer to 0 while connected, the
        // counterpart of the -1 set in onResume.
        super.onDestroy();
        if (this.getAppCore().isRealConnected()) {
            if (2 >= this.mapType) {
                this.getAppCore().getRealServer().setDriverControlTimer(0);
            }
        }
    }

    @Override
    public void onMapViewCenterPointMoved(MapView mMapView, MapPoint mapCenterPoint) {
        MapPoint.GeoCoordinate mapPointGeo = mapCenterPoint.getMapPointGeoCoord();
    }

    @Override
    public void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDragEnded(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDragStarted(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewInitialized(final MapView mapView) {
    }

    @Override
    public void onMapViewLongPressed(MapView mapView, MapPoint mapPoint) {
    }

    @Override
    public void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint) {

        // A tap starts an address search only in update mode, when updateType is above 0.
        if (0 < this.updateType) {
            double lat = mapPoint.getMapPointGeoCoord().latitude;
            double lng = mapPoint.getMapPointGeoCoord().longitude;
            this.requestMapSearch(lat, lng);
        }
    }

    @Override
    public void onMapViewZoomLevelChanged(MapView mapView, int i) {

    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify, Object protocol) {
        // When the app core is gone, the app is exiting or the screen is hidden, events go only to
        // the base handler.
        if (this.getAppCore() == null || this.getAppCore().isAppExit() || !this.isActivityVisible()) {
            super.onRecvControllerEvent(notify, protocol);
            return;
        }
        switch (notify) {
            case REAL_SOCKET_RECV_PACKET: {
                // Real-time packets are handled only in modes 0 to 2, which show drivers.
                if (2 >= this.mapType) {
                    this.handleRealPacket(protocol);
                }
                break;
            }

            case WEB_RECV_JSON: {
                this.handleHttpResponse(notify, protocol);
                break;
            }

            default:
                break;
        }

        // The base handler also runs for every event handled above.
        super.onRecvControllerEvent(notify, protocol);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onStop sets mapView to null, so a restart builds a new one before onResume repopulates
        // it.
        if (null == this.mapView) {
            this.createMapView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!checkAppLife()) {
            this.checkAppErrorExit();
            return;
        }

        // 기사 위치 정보 수신 활성화 여부에 따라 패킷을 보낸다.
        if (this.getAppCore().getAppDoc().isDriverControlMap()) {
            if (2 >= this.mapType) {
                if (this.getAppCore().isRealConnected()) {
                    this.getAppCore().getRealServer().setDriverControlTimer(-1);
                }
            }
        }

        // Overlays are rebuilt on each resume because onStop removed every POI item and polyline
        // from the map view.
        this.reloadOverlaysOnResume();
    }

    @Override
    public void onReverseGeoCoderFailedToFindAddress(MapReverseGeoCoder reverseGeoCoder) {
        this.displayLoading(false);
    }

    @Override
    public void onReverseGeoCoderFoundAddress(MapReverseGeoCoder reverseGeoCoder, String addressString) {
        this.displayLoading(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes all overlays, releases the map surface and detaches the view; mapView then stays
        // null until onRestart calls createMapView.
        if (null != this.mapView) {
            this.mapView.removeAllPOIItems();
            this.mapView.removeAllPolylines();
            this.mapView.onSurfaceDestroyed();
            if (null != this.mapContainer) {
                this.mapContainer.removeView(this.mapView);
            }
        }
        this.mapView = null;
    }
}
