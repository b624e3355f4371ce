/* Stand-in for the Daum (Kakao) map SDK (net.daum.mf.map.api), which no registry serves: written from this app's calls, only the members it uses. */
package net.daum.mf.map.api;

/** A camera change made by CameraUpdateFactory and applied by MapView.moveCamera. */
public class CameraUpdate {
    final MapPointBounds bounds;
    final int padding;

    CameraUpdate(MapPointBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
