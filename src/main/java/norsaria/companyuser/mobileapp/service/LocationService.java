/*
 * Listens for position updates from the GPS and network providers and keeps the latest fix.
 * requestLocationUpdate(true) registers this listener once for each provider present, provided
 * either location permission is held, and seeds the fix from a last known location.
 * requestLocationUpdate(false) removes the listener. Each update overwrites the stored position
 * and reaches AppCore, which also records whether the latest provider event was a disable.
 */
package norsaria.companyuser.mobileapp.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.event.IAppNotify;

/**
 * The device's own position from the Android LocationManager (GPS and network providers).
 * Each new fix is kept in a GpsItem and sent to the current screen as GPS_RECV_LOCATE.
 */
public class LocationService implements LocationListener {

    /**
     * Minimum interval and distance handed to LocationManager for each provider: 5 seconds and 10
     * metres.
     */
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 10f;

    /**
     * crypt_x holds the longitude and crypt_y the latitude, in degrees; both start at 0.
     */
    public static class GpsItem {
        public double crypt_x = 0;  // 경도
        public double crypt_y = 0;  // 위도

        public GpsItem() {}

        /**
         * Takes the latitude first, the reverse of the field order.
         */
        public void setLocate(double y, double x) {
            crypt_y = y;
            crypt_x = x;
        }

        public void setLocate(GpsItem item) {
            if (null == item) return;
            crypt_x = item.crypt_x;
            crypt_y = item.crypt_y;
        }
    }

    private final Context context;
    private final LocationManager manager;
    /**
     * Null until the first fix. After that the same object is updated in place, so a GpsItem
     * already handed to a screen changes with later fixes.
     */
    private GpsItem gpsItem = null;
    /**
     * True once a provider has registered; a start call while it is true registers nothing more.
     */
    private boolean requested = false;

    public LocationService(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // 마지막 위치, 아직 없으면 null
    public GpsItem getGpsItem() { return gpsItem; }

    public void requestLocationUpdate(boolean start) {
        if (null == manager) return;
        if (!start) {
            if (requested) manager.removeUpdates(this);
            requested = false;
            return;
        }
        if (requested) return;
        // Either fine or coarse permission is enough. With neither, the call returns and nothing
        // is registered.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // Skips a provider the device lacks. A permission refusal for one provider skips
                // only that provider, so the other can still register.
                if (!manager.getAllProviders().contains(provider)) continue;
                try {
                    manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                } catch (SecurityException e) {
                    continue;
                }
                Location last = manager.getLastKnownLocation(provider);
                // The last known location seeds gpsItem only when no fix exists yet. GPS is tried
                // first, so its value wins when both providers have one. No notify is sent for a
                // seeded fix.
                if (null != last && null == gpsItem) setLocation(last);
                requested = true;
            }
        } catch (SecurityException e) {
            requested = false;
        }
    }

    private void setLocation(Location location) {
        if (null == gpsItem) gpsItem = new GpsItem();
        gpsItem.setLocate(location.getLatitude(), location.getLongitude());
    }

    private void notifyCore(IAppNotify.APP_NOTIFY notify, Object param) {
        AppCore core = AppCore.getInstance();
        if (null == core) return;
        // m_is_gps_off follows the latest event: GPS_DISABLED sets it, and any other notify clears
        // it, location updates included.
        core.m_is_gps_off = IAppNotify.APP_NOTIFY.GPS_DISABLED == notify;
        core.webNotifyControllerEvent(notify, param);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        setLocation(location);
        notifyCore(IAppNotify.APP_NOTIFY.GPS_RECV_LOCATE, gpsItem);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) { }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        // Events from either provider are reported. Disabling only the network provider also sets
        // m_is_gps_off.
        notifyCore(IAppNotify.APP_NOTIFY.GPS_ENABLED, null);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        notifyCore(IAppNotify.APP_NOTIFY.GPS_DISABLED, null);
    }
}
