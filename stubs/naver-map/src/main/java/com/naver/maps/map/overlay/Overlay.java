/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

/** Something drawn on a NaverMap; shown while setMap holds a map. */
public abstract class Overlay {
    public interface OnClickListener {
        boolean onClick(Overlay overlay);
    }

    private NaverMap map;
    private Object tag;
    private OnClickListener onClickListener;

    public void setMap(NaverMap map) {
        if (this.map == map)
            return;
        if (this.map != null)
            this.map.removeOverlay(this);
        this.map = map;
        if (map != null)
            map.addOverlay(this);
    }

    public void setTag(Object tag) { this.tag = tag; }

    public Object getTag() { return tag; }

    public void setOnClickListener(OnClickListener listener) { onClickListener = listener; }

    public OnClickListener getOnClickListener() { return onClickListener; }

    /** Redraws the map this overlay is on after a property change. */
    protected void changed() {
        if (map != null)
            map.invalidate();
    }
}
