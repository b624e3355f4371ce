/* Stand-in for the Daum (Kakao) map SDK (net.daum.mf.map.api), which no registry serves: written from this app's calls, only the members it uses. */
package net.daum.mf.map.api;

import java.util.ArrayList;
import java.util.List;

public class MapPolyline {
    final List<MapPoint> points;
    int lineColor = 0xFF000000;

    public MapPolyline(int capacity) {
        points = new ArrayList<>(capacity);
    }

    public void addPoint(MapPoint p) { points.add(p); }

    public void setLineColor(int color) { lineColor = color; }
}
