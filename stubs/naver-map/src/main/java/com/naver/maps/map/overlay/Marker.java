/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

/** A point with an icon (its bottom centre on the point) and an optional caption under it. */
public class Marker extends Overlay {
    private LatLng position;
    private String captionText = "";
    private OverlayImage icon;

    public void setPosition(LatLng position) { this.position = position; changed(); }

    public LatLng getPosition() { return position; }

    public void setCaptionText(String text) { captionText = text == null ? "" : text; changed(); }

    public String getCaptionText() { return captionText; }

    public void setIcon(OverlayImage icon) { this.icon = icon; changed(); }

    public OverlayImage getIcon() { return icon; }
}
