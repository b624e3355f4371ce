/* Stand-in for the Daum (Kakao) map SDK (net.daum.mf.map.api), which no registry serves: written from this app's calls, only the members it uses. */
package net.daum.mf.map.api;

import android.graphics.Bitmap;

/** A marker: drawn as its custom image with the image's bottom centre on the point. */
public class MapPOIItem {
    public enum MarkerType { CustomImage }

    public enum CalloutBalloonButtonType { MainButton }

    MapPoint mapPoint;
    String itemName = "";
    Bitmap customImage;
    MarkerType markerType = MarkerType.CustomImage;
    boolean customImageAutoscale = true;
    private Object userObject;

    public void setMapPoint(MapPoint mapPoint) { this.mapPoint = mapPoint; }

    public void setItemName(String itemName) { this.itemName = itemName; }

    public void setCustomImageBitmap(Bitmap bitmap) { customImage = bitmap; }

    public void setMarkerType(MarkerType type) { markerType = type; }

    public void setCustomImageAutoscale(boolean autoscale) { customImageAutoscale = autoscale; }

    public void setUserObject(Object object) { userObject = object; }

    public Object getUserObject() { return userObject; }
}
