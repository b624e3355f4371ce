/* Stand-in for the Daum (Kakao) map SDK (net.daum.mf.map.api), which no registry serves: written from this app's calls, only the members it uses. */
package net.daum.mf.map.api;

/** The app only implements the listener type; nothing creates a geocoder. */
public class MapReverseGeoCoder {
    public interface ReverseGeoCodingResultListener {
        void onReverseGeoCoderFoundAddress(MapReverseGeoCoder geoCoder, String addressString);

        void onReverseGeoCoderFailedToFindAddress(MapReverseGeoCoder geoCoder);
    }
}
