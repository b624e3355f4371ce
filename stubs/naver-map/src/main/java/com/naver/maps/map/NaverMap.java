/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The map state: camera, overlays and listeners; StandInMapView draws it and reports touches. */
public class NaverMap {
    public interface OnMapClickListener {
        void onMapClick(PointF pointF, LatLng latLng);
    }

    private static final double MIN_ZOOM = 0, MAX_ZOOM = 21;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(37.5665, 126.9780), 14);
    private CameraUpdate pending;
    private OnMapClickListener onMapClickListener;
    private StandInMapView view;

    public UiSettings getUiSettings() { return uiSettings; }

    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }

    OnMapClickListener getOnMapClickListener() { return onMapClickListener; }

    public double getMaxZoom() { return MAX_ZOOM; }

    public double getMinZoom() { return MIN_ZOOM; }

    public CameraPosition getCameraPosition() { return camera; }

    /** A bounds fit made before the view has a size is kept and applied once it has one. */
    public void moveCamera(CameraUpdate update) {
        int w = view == null ? 0 : view.getWidth(), h = view == null ? 0 : view.getHeight();
        CameraPosition p = update.apply(camera, w, h, MIN_ZOOM, MAX_ZOOM);
        if (p == null) {
            pending = update;
            return;
        }
        pending = null;
        camera = p;
        invalidate();
    }

    void setCamera(CameraPosition p) { camera = p; invalidate(); }

    void attach(StandInMapView view) {
        this.view = view;
    }

    void onSizeKnown() {
        if (pending != null)
            moveCamera(pending);
    }

    /** Called by Overlay.setMap; not part of the app's calls. */
    public void addOverlay(Overlay overlay) { overlays.add(overlay); invalidate(); }

    /** Called by Overlay.setMap; not part of the app's calls. */
    public void removeOverlay(Overlay overlay) { overlays.remove(overlay); invalidate(); }

    /** The overlays now on the map, for StandInMapView to draw and hit-test. */
    List<Overlay> getOverlays() { return overlays; }

    /** Redraws the view, from any thread. */
    public void invalidate() {
        StandInMapView v = view;
        if (v != null)
            v.postInvalidate();
    }
}
