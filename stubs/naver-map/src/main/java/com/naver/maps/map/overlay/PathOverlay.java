/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PathOverlay extends Overlay {
    private List<LatLng> coords = new ArrayList<>();
    private int width = 5;
    private int color = 0xFF000000;

    /** A path needs two points at least before it goes on a map. */
    public void setCoords(List<LatLng> coords) {
        if (coords == null || coords.size() < 2)
            throw new IllegalArgumentException("a path needs two points at least");
        this.coords = new ArrayList<>(coords);
        changed();
    }

    public List<LatLng> getCoords() { return coords; }

    public void setWidth(int width) { this.width = width; changed(); }

    public int getWidth() { return width; }

    public void setColor(int color) { this.color = color; changed(); }

    public int getColor() { return color; }
}
