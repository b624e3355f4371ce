/*
 * Each getter reads its key afresh from the preferences and falls back to a fixed default when the
 * key was never written. Each setter writes with apply, so later reads see the new value at once
 * while the disk write happens in the background. AppCore reads the server url and ports from here
 * when it builds REST clients and connects its sockets.
 */
package norsaria.companyuser.mobileapp.appmain;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import norsaria.companyuser.mobileapp.ProjectDefine;

/**
 * Settings kept on the device (SharedPreferences file "app_device"), including the server
 * address: the REST url (key "server_url", default ProjectDefine.HTTP_SERVER_URL) and the ports
 * of the sync socket ("sync_port", default 9001) and the real-time socket ("real_port", default
 * 9002), both on the REST url's host.
 */
public class AppDevice {

    /**
     * Preferences file name; it is opened in private mode, so only this app reads it.
     */
    public static final String PREF_NAME = "app_device";
    public static final String KEY_SERVER_URL = "server_url";
    public static final String KEY_SYNC_PORT = "sync_port";
    public static final String KEY_REAL_PORT = "real_port";

    /**
     * Opened once in the constructor; every read and write in this class goes through it.
     */
    private final SharedPreferences pref;

    public AppDevice(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Shared helper for integer settings; getInt throws if the key was stored under another type.
     */
    private int readInt(String key, int def) { return pref.getInt(key, def); }

    private void writeInt(String key, int value) { pref.edit().putInt(key, value).apply(); }

    // ----- server address
    public String readServerUrl() { return pref.getString(KEY_SERVER_URL, ProjectDefine.HTTP_SERVER_URL); }

    /**
     * Host part of the stored url, used by both sockets; the scheme, port and path are dropped.
     */
    public String readServerHost() {
        String host = Uri.parse(readServerUrl()).getHost();
        // An unparsable or host-less url gives an empty string rather than null, so callers can
        // pass the result on without a null check.
        return null == host ? "" : host;
    }

    public int readSyncServerPort() { return readInt(KEY_SYNC_PORT, 9001); }

    public int readRealServerPort() { return readInt(KEY_REAL_PORT, 9002); }

    /**
     * Writes the url and both ports in one editor commit, so the three values change together in
     * memory.
     */
    public void writeServerAddress(String url, int syncPort, int realPort) {
        pref.edit().putString(KEY_SERVER_URL, url).putInt(KEY_SYNC_PORT, syncPort).putInt(KEY_REAL_PORT, realPort).apply();
    }

    // ----- screen / order settings
    public int readWhiteListGone() { return readInt("white_list_gone", 0); }

    /**
     * Skin index, 0 when unset.
     */
    public int readAppSkin() { return readInt("app_skin", 0); }
    public void writeAppSkin(int value) { writeInt("app_skin", value); }

    /**
     * Order option bits; writeOption below stores into this same key, so the two setters share one
     * value.
     */
    public int readOrderOption() { return readInt("order_option", 0); }
    public void writeOrderOption(int value) { writeInt("order_option", value); }
    // The option bits of AppDoc.mOption, the same value as the order option.
    public void writeOption(int value) { writeOrderOption(value); }

    /**
     * Order sound setting, 0 when unset.
     */
    public int readOrderSound() { return readInt("order_sound", 0); }
    public void writeOrderSound(int value) { writeInt("order_sound", value); }

    /**
     * Second order sound setting under its own key, 0 when unset.
     */
    public int readOrderTasaSound() { return readInt("order_tasa_sound", 0); }
    public void writeOrderTasaSound(int value) { writeInt("order_tasa_sound", value); }

    /**
     * Text size defaults to 16, unlike most settings here, which default to 0.
     */
    public int readTextSize() { return readInt("text_size", 16); }
    public void writeTextSize(int value) { writeInt("text_size", value); }

    /**
     * Order list sorting, 0 when unset.
     */
    public int readOrderSorting() { return readInt("order_sorting", 0); }
    public void writeOrderSorting(int value) { writeInt("order_sorting", value); }

    /**
     * Map choice defaults to 1, not 0.
     */
    public int readAppMap() { return readInt("app_map", 1); }
    public void writeAppMap(int value) { writeInt("app_map", value); }

    /**
     * Address display type, 0 when unset.
     */
    public int readAddressTypeView() { return readInt("address_type_view", 0); }
    public void writeAddressTypeView(int value) { writeInt("address_type_view", value); }

    /**
     * Rider map view type, 0 when unset.
     */
    public int readDriverMapViewType() { return readInt("driver_map_view_type", 0); }
    public void writeDriverMapViewType(int value) { writeInt("driver_map_view_type", value); }

    /**
     * Pair of read and write for a rider-control display flag, 0 when unset.
     */
    public int readDriverControlOrderState2Hide() { return readInt("driver_control_order_state2_hide", 0); }
    public void writeDriverControlOrderState2Hide(int value) { writeInt("driver_control_order_state2_hide", value); }

    /**
     * Pair of read and write for a rider-control marker flag, 0 when unset.
     */
    public int readDriverControlOrderState2Marker() { return readInt("driver_control_order_state2_marker", 0); }
    public void writeDriverControlOrderState2Marker(int value) { writeInt("driver_control_order_state2_marker", value); }

    /**
     * Read-only in this class: no setter for this key exists here.
     */
    public int readDriverControlRestDriverView() { return readInt("driver_control_rest_driver_view", 0); }

    /**
     * Read-only here too; it defaults to 0.
     */
    public int readQuickMenu() { return readInt("quick_menu", 0); }

    /**
     * Read-only here; it defaults to 0.
     */
    public int readShareOrderColor() { return readInt("share_order_color", 0); }

    // 지도 표시 반경 (km)
    public double readMapBounds() { return pref.getFloat("map_bounds", 3.0f); }

    // 0 means not set: AppDoc then takes the default colour of the skin.
    public int readOrderStateColor(int index) { return readInt("order_state_color_" + index, 0); }
}
