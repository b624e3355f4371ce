/* Stand-in for the Daum (Kakao) map SDK (net.daum.mf.map.api), which no registry serves: written from this app's calls, only the members it uses. */
package net.daum.mf.map.api;

public class MapPoint {
    public static class GeoCoordinate {
        public double latitude;
        public double longitude;

        public GeoCoordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final double latitude;
    private final double longitude;

    private MapPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static MapPoint mapPointWithGeoCoord(double latitude, double longitude) {
        return new MapPoint(latitude, longitude);
    }

    public GeoCoordinate getMapPointGeoCoord() {
        return new GeoCoordinate(latitude, longitude);
    }
}
