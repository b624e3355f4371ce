/* Stand-in for the Daum (Kakao) map SDK (net.daum.mf.map.api), which no registry serves: written from this app's calls, only the members it uses. */
package net.daum.mf.map.api;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map as a plain View: keeps POI items, polylines, the centre and an integer zoom level
 * (1 closest, 14 farthest), and draws POIs as their images (or dots) and polylines as lines
 * around the centre. A tap selects the touched POI or else reports a map tap to the listeners.
 */
public class MapView extends View {
    public enum MapType { Standard }

    /**
     * Of these callbacks the stub only ever calls onMapViewSingleTapped, from a confirmed single
     * tap, unlike the real SDK, which also reports initialization, centre and zoom changes, double
     * taps, long presses and drags; code waiting on onMapViewInitialized never runs here.
     */
    public interface MapViewEventListener {
        void onMapViewInitialized(MapView mapView);

        void onMapViewCenterPointMoved(MapView mapView, MapPoint mapCenterPoint);

        void onMapViewZoomLevelChanged(MapView mapView, int zoomLevel);

        void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint);

        void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint);

        void onMapViewLongPressed(MapView mapView, MapPoint mapPoint);

        void onMapViewDragStarted(MapView mapView, MapPoint mapPoint);

        void onMapViewDragEnded(MapView mapView, MapPoint mapPoint);

        void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint);
    }

    /**
     * Only onPOIItemSelected is called in this stub and no callout balloon is drawn, so the
     * balloon-touched callbacks never fire, unlike the real SDK, where touching a marker's balloon
     * reports them.
     */
    public interface POIItemEventListener {
        void onPOIItemSelected(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem, MapPOIItem.CalloutBalloonButtonType buttonType);

        void onDraggablePOIItemMoved(MapView mapView, MapPOIItem poiItem, MapPoint mapPoint);
    }

    /** Listener for the key check of the real SDK; the stand-in has no key check. */
    public interface OpenAPIKeyAuthenticationResultListener {
        void onDaumMapOpenAPIKeyAuthenticationResult(MapView mapView, int resultCode, String resultMessage);
    }

    private static final int MIN_LEVEL = 1, MAX_LEVEL = 14;

    private final List<MapPOIItem> poiItems = new CopyOnWriteArrayList<>();
    private final List<MapPolyline> polylines = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private volatile double centerLat = 37.5665, centerLng = 126.9780;
    private volatile int zoomLevel = 4;
    private CameraUpdate pending;
    private MapViewEventListener mapViewEventListener;
    private POIItemEventListener poiItemEventListener;
    private boolean destroyed;

    public MapView(Activity activity) {
        super(activity);
        gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                MapPOIItem hit = hitPOIItem(e.getX(), e.getY());
                if (hit != null) {
                    if (poiItemEventListener != null)
                        poiItemEventListener.onPOIItemSelected(MapView.this, hit);
                } else if (mapViewEventListener != null) {
                    mapViewEventListener.onMapViewSingleTapped(MapView.this, toMapPoint(e.getX(), e.getY()));
                }
                return true;
            }
        });
    }

    public void setMapViewEventListener(MapViewEventListener listener) { mapViewEventListener = listener; }

    public void setPOIItemEventListener(POIItemEventListener listener) { poiItemEventListener = listener; }

    /**
     * The map type is ignored here and one plain grid is always drawn, whereas the real SDK
     * switches the tile style.
     */
    public void setMapType(MapType mapType) {}

    public void addPOIItem(MapPOIItem item) { poiItems.add(item); postInvalidate(); }

    public void removePOIItem(MapPOIItem item) { poiItems.remove(item); postInvalidate(); }

    public void addPolyline(MapPolyline polyline) { polylines.add(polyline); postInvalidate(); }

    public void removePolyline(MapPolyline polyline) { polylines.remove(polyline); postInvalidate(); }

    public void removeAllPOIItems() { poiItems.clear(); postInvalidate(); }

    public void removeAllPolylines() { polylines.clear(); postInvalidate(); }

    /** The map stops drawing and reporting; the app calls this before dropping the view. */
    public void onSurfaceDestroyed() { destroyed = true; }

    /** Fits the bounds; before the view has a size the fit waits for it. */
    public void moveCamera(CameraUpdate update) {
        MapPointBounds b = update.bounds;
        if (b == null || b.bottomLeft == null)
            return;
        if (getWidth() <= 0 || getHeight() <= 0) {
            pending = update;
            return;
        }
        pending = null;
        MapPoint.GeoCoordinate bl = b.bottomLeft.getMapPointGeoCoord(), tr = b.topRight.getMapPointGeoCoord();
        double lat = (bl.latitude + tr.latitude) / 2, lng = (bl.longitude + tr.longitude) / 2;
        double w = Math.max(1, getWidth() - 2 * update.padding), h = Math.max(1, getHeight() - 2 * update.padding);
        double dLng = tr.longitude - bl.longitude, dLat = (tr.latitude - bl.latitude) / Math.cos(Math.toRadians(lat));
        int level = MIN_LEVEL;
        while (level < MAX_LEVEL && (dLng * ppd(level) > w || dLat * ppd(level) > h))
            level++;
        setLevel(level);
        setCenter(MapPoint.mapPointWithGeoCoord(lat, lng));
    }

    /**
     * The animated flag is ignored here and in the zoom calls below: centre and zoom jump at once,
     * where the real SDK can animate the change.
     */
    public void setMapCenterPoint(MapPoint point, boolean animated) {
        setCenter(point);
    }

    public void zoomIn(boolean animated) { setLevel(zoomLevel - 1); }

    public void zoomOut(boolean animated) { setLevel(zoomLevel + 1); }

    /** The visible area, or null before the view has a size. */
    public MapPointBounds getMapPointBounds() {
        if (getWidth() <= 0 || getHeight() <= 0)
            return null;
        return new MapPointBounds(toMapPoint(0, getHeight()), toMapPoint(getWidth(), 0));
    }

    private static double ppd(int level) { return 256 * Math.pow(2, 19 - level) / 360; }

    private double yScale() { return ppd(zoomLevel) / Math.cos(Math.toRadians(centerLat)); }

    private PointF toScreen(MapPoint p) {
        MapPoint.GeoCoordinate g = p.getMapPointGeoCoord();
        return new PointF((float) (getWidth() / 2.0 + (g.longitude - centerLng) * ppd(zoomLevel)),
                (float) (getHeight() / 2.0 - (g.latitude - centerLat) * yScale()));
    }

    private MapPoint toMapPoint(float x, float y) {
        return MapPoint.mapPointWithGeoCoord(centerLat - (y - getHeight() / 2.0) / yScale(),
                centerLng + (x - getWidth() / 2.0) / ppd(zoomLevel));
    }

    private void setCenter(MapPoint p) {
        MapPoint.GeoCoordinate g = p.getMapPointGeoCoord();
        centerLat = g.latitude;
        centerLng = g.longitude;
        postInvalidate();
    }

    /**
     * A zoom change here never calls onMapViewZoomLevelChanged, while the real SDK reports it to
     * the map listener.
     */
    private void setLevel(int level) {
        level = Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, level));
        if (level == zoomLevel)
            return;
        zoomLevel = level;
        postInvalidate();
    }

    private MapPOIItem hitPOIItem(float x, float y) {
        for (int i = poiItems.size() - 1; i >= 0; i--) {
            MapPOIItem item = poiItems.get(i);
            if (item.mapPoint == null)
                continue;
            PointF p = toScreen(item.mapPoint);
            float hw = item.customImage == null ? 20 : item.customImage.getWidth() / 2f;
            float ht = item.customImage == null ? 20 : item.customImage.getHeight();
            if (x >= p.x - hw && x <= p.x + hw && y >= p.y - ht && y <= p.y + 20)
                return item;
        }
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pending != null && w > 0 && h > 0)
            moveCamera(pending);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed)
            return false;
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE6));
        if (destroyed)
            return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xD8, 0xD2, 0xC4));
        for (int x = 0; x < getWidth(); x += 100)
            canvas.drawLine(x, 0, x, getHeight(), paint);
        for (int y = 0; y < getHeight(); y += 100)
            canvas.drawLine(0, y, getWidth(), y, paint);
        paint.setStrokeWidth(5);
        for (MapPolyline line : polylines) {
            paint.setColor(line.lineColor);
            for (int i = 1; i < line.points.size(); i++) {
                PointF a = toScreen(line.points.get(i - 1)), b = toScreen(line.points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (MapPOIItem item : poiItems) {
            if (item.mapPoint == null)
                continue;
            PointF p = toScreen(item.mapPoint);
            if (item.customImage != null) {
                canvas.drawBitmap(item.customImage, p.x - item.customImage.getWidth() / 2f, p.y - item.customImage.getHeight(), null);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
    }
}
