/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

/** A camera change, applied by NaverMap.moveCamera (no animation). */
public class CameraUpdate {
    private LatLng target;
    private double zoom = Double.NaN;
    private LatLngBounds bounds;
    private int padding;

    private CameraUpdate() {}

    public static CameraUpdate fitBounds(LatLngBounds bounds, int padding) {
        CameraUpdate u = new CameraUpdate();
        u.bounds = bounds;
        u.padding = padding;
        return u;
    }

    public static CameraUpdate zoomTo(double zoom) {
        CameraUpdate u = new CameraUpdate();
        u.zoom = zoom;
        return u;
    }

    public static CameraUpdate scrollTo(LatLng target) {
        CameraUpdate u = new CameraUpdate();
        u.target = target;
        return u;
    }

    /** The new position, or null when fitting bounds needs a view size not yet known. */
    CameraPosition apply(CameraPosition cur, int width, int height, double minZoom, double maxZoom) {
        if (bounds != null) {
            if (width <= 0 || height <= 0)
                return null;
            LatLng sw = bounds.getSouthWest(), ne = bounds.getNorthEast();
            LatLng c = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double w = Math.max(1, width - 2 * padding), h = Math.max(1, height - 2 * padding);
            double dLng = ne.longitude - sw.longitude;
            double dLat = (ne.latitude - sw.latitude) / Math.cos(Math.toRadians(c.latitude));
            double z = maxZoom;
            if (dLng > 0) z = Math.min(z, StandInMapView.log2(w * 360 / (256 * dLng)));
            if (dLat > 0) z = Math.min(z, StandInMapView.log2(h * 360 / (256 * dLat)));
            return new CameraPosition(c, Math.max(minZoom, Math.min(maxZoom, z)));
        }
        double z = Double.isNaN(zoom) ? cur.zoom : Math.max(minZoom, Math.min(maxZoom, zoom));
        return new CameraPosition(target != null ? target : cur.target, z);
    }
}
