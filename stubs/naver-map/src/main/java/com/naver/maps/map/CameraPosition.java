/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
