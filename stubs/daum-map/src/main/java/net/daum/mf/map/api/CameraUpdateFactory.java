/* Stand-in for the Daum (Kakao) map SDK (net.daum.mf.map.api), which no registry serves: written from this app's calls, only the members it uses. */
package net.daum.mf.map.api;

public class CameraUpdateFactory {
    public static CameraUpdate newMapPointBounds(MapPointBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
