/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.geometry;

public class LatLngBounds {
    private final LatLng southWest;
    private final LatLng northEast;

    LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LatLng getSouthWest() { return southWest; }

    public LatLng getNorthEast() { return northEast; }

    public static class Builder {
        private double south = Double.NaN, west, north, east;

        public Builder include(LatLng p) {
            if (Double.isNaN(south)) {
                south = north = p.latitude;
                west = east = p.longitude;
            } else {
                south = Math.min(south, p.latitude);
                north = Math.max(north, p.latitude);
                west = Math.min(west, p.longitude);
                east = Math.max(east, p.longitude);
            }
            return this;
        }

        /** Throws when nothing was included. */
        public LatLngBounds build() {
            if (Double.isNaN(south))
                throw new IllegalStateException("no points included");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
