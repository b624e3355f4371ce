/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map.overlay;

import android.graphics.Bitmap;

public class OverlayImage {
    private final Bitmap bitmap;

    private OverlayImage(Bitmap bitmap) { this.bitmap = bitmap; }

    public static OverlayImage fromBitmap(Bitmap bitmap) { return new OverlayImage(bitmap); }

    public Bitmap getBitmap() { return bitmap; }
}
