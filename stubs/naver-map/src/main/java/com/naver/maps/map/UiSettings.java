/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map;

public class UiSettings {
    boolean zoomGestures = true;
    boolean scrollGestures = true;
    boolean zoomControl = true;

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public void setZoomControlEnabled(boolean enabled) { zoomControl = enabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
}
