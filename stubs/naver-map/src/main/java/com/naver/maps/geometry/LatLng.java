/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.geometry;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
