/* Stand-in for the Daum (Kakao) map SDK (net.daum.mf.map.api), which no registry serves: written from this app's calls, only the members it uses. */
package net.daum.mf.map.api;

/** The smallest box around the points added; both corners stay null until the first add. */
public class MapPointBounds {
    public MapPoint bottomLeft;
    public MapPoint topRight;

    public MapPointBounds() {}

    MapPointBounds(MapPoint bottomLeft, MapPoint topRight) {
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
    }

    public void add(MapPoint p) {
        MapPoint.GeoCoordinate g = p.getMapPointGeoCoord();
        if (bottomLeft == null) {
            bottomLeft = topRight = p;
            return;
        }
        MapPoint.GeoCoordinate bl = bottomLeft.getMapPointGeoCoord(), tr = topRight.getMapPointGeoCoord();
        bottomLeft = MapPoint.mapPointWithGeoCoord(Math.min(bl.latitude, g.latitude), Math.min(bl.longitude, g.longitude));
        topRight = MapPoint.mapPointWithGeoCoord(Math.max(tr.latitude, g.latitude), Math.max(tr.longitude, g.longitude));
    }
}
