/*
 * Static, stateless helpers: case-insensitive and Korean initial-consonant text search, time and
 * money formatting, fixed order-state colours for day and night, address text assembly, map
 * activity choice by map type, and checks for an active network and a running service. The only
 * data kept is in constant tables.
 */
package norsaria.companyuser.mobileapp.tsutility;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.DecimalFormat;
import java.util.Locale;

import norsaria.companyuser.mobileapp.ui.map.DaumMapBoundsViewActivity;
import norsaria.companyuser.mobileapp.ui.map.DriverControlMapActivity;
import norsaria.companyuser.mobileapp.ui.map.GoogleMapViewActivity;
import norsaria.companyuser.mobileapp.ui.map.NaverMapBoundsViewActivity;

/**
 * Small static helpers: strings, time, money, colours, network and screen choice by map type.
 */
public class TsUtil {

    // 오더 상태 0 ~ 7 기본 색상 (주간 / 야간)
    private static final int[] DEF_ORDER_STATE_COLOR = {
            Color.rgb(158, 158, 158), Color.rgb(33, 150, 243), Color.rgb(0, 150, 136), Color.rgb(255, 152, 0),
            Color.rgb(255, 87, 34), Color.rgb(156, 39, 176), Color.rgb(76, 175, 80), Color.rgb(244, 67, 54)};
    /**
     * Uses the same eight slots as the day table; both tables are indexed directly by order state.
     */
    private static final int[] DEF_ORDER_STATE_COLOR_NIGHT = {
            Color.rgb(117, 117, 117), Color.rgb(100, 181, 246), Color.rgb(77, 182, 172), Color.rgb(255, 183, 77),
            Color.rgb(255, 138, 101), Color.rgb(186, 104, 200), Color.rgb(129, 199, 132), Color.rgb(229, 115, 115)};

    /**
     * Lists the 19 initial consonants in Unicode syllable order, so a syllable's offset divided by
     * 21*28 lands on its own initial.
     */
    private static final String CHO_SUNG = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

    public static boolean isEmptyString(String text) {
        return null == text || text.isEmpty();
    }

    // 대소문자 구분 없이 포함 여부
    public static boolean isContainsString(String text, String keyword) {
        // An empty or null keyword matches everything, even a null text.
        if (isEmptyString(keyword)) return true;
        if (isEmptyString(text)) return false;
        return text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    // 검색어 포함 여부. 검색어가 한글 초성만으로 되어 있으면 초성으로 비교한다.
    public static boolean isTextSearch(String text, String search) {
        if (isContainsString(text, search)) return true;
        if (isEmptyString(text)) return false;
        // search is non-empty here, because an empty one already matched above. Any character
        // outside CHO_SUNG, such as a full syllable, ends the initial-consonant path.
        for (int i = 0; i < search.length(); ++i) {
            if (CHO_SUNG.indexOf(search.charAt(i)) < 0) return false;
        }
        StringBuilder cho = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            // Each syllable from U+AC00 to U+D7A3 becomes its initial, since 588 syllables share
            // each initial. For example, '나' (0xB098) gives (0xB098-0xAC00)/588 = 2, which is 'ㄴ'.
            // Other characters pass through unchanged.
            cho.append(c >= 0xAC00 && c <= 0xD7A3 ? CHO_SUNG.charAt((c - 0xAC00) / (21 * 28)) : c);
        }
        // For example, search "ㄴㄷ" matches "나도" because that text's initials read "ㄴㄷ".
        return cho.toString().contains(search);
    }

    public static int getCurrentTimeStampSecond() {
        // Seconds since the epoch, narrowed to int; once the count passes Integer.MAX_VALUE the
        // cast wraps negative.
        return (int) (System.currentTimeMillis() / 1000L);
    }

    public static String formatMoney(long money) {
        // For example, 1234567 gives "1,234,567", using the default locale's separators.
        return new DecimalFormat("#,##0").format(money);
    }

    public static int getDefOrderStateColor(int index) {
        // index must be 0..7; any other value throws ArrayIndexOutOfBoundsException.
        return DEF_ORDER_STATE_COLOR[index];
    }

    public static int getDefOrderStateColorNight(int index) {
        return DEF_ORDER_STATE_COLOR_NIGHT[index];
    }

    public static int getDefOrderStateBaechaWaitColor() {
        return Color.rgb(255, 193, 7);
    }

    public static int getDefOrderStateBaechaWaitColorNight() {
        return Color.rgb(255, 213, 79);
    }

    // 주소 표시 방식 0: 지번, 1: 도로명 (없으면 지번), 2: 지번 + 도로명
    public static String getLocateAddress(int viewType, String address, String alternativeAddress) {
        String addr = null == address ? "" : address;
        // Without an alternative address, every view type returns the plain address, and a null
        // address becomes an empty string.
        if (isEmptyString(alternativeAddress)) return addr;
        switch (viewType) {
            case 1:  return alternativeAddress;
            // For example, type 2 with "A" and "B" gives "A (B)"; type 0 and unknown types take
            // the default branch.
            case 2:  return addr + " (" + alternativeAddress + ")";
            default: return addr;
        }
    }

    public static String getLocateAddress(int viewType, String name, String address, String alternativeAddress) {
        String addr = getLocateAddress(viewType, address, alternativeAddress);
        // A non-empty name is prefixed with a space, so name "Shop" with type 2 gives "Shop A
        // (B)".
        if (isEmptyString(name)) return addr;
        return name + " " + addr;
    }

    // 지도 종류 1: 네이버, 2: 다음, 3: 구글
    public static Class<?> getMapClass(int mapType) {
        switch (mapType) {
            case 2:  return DaumMapBoundsViewActivity.class;
            case 3:  return GoogleMapViewActivity.class;
            // Type 1 and every unknown type open the Naver activity.
            default: return NaverMapBoundsViewActivity.class;
        }
    }

    // 관제 지도는 한 화면이 지도 종류에 맞는 프래그먼트를 고른다.
    public static Class<?> getMapDriverControlClass(int mapType) {
        // mapType is not read, so every type gets the same activity.
        return DriverControlMapActivity.class;
    }

    public static boolean isNetworkUse(Context context) {
        if (null == context) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Returns false when no network is active or the active one is not connected.
        return null != info && info.isConnected();
    }

    // 앱의 백그라운드 서비스(MyService)가 실행 중인지 여부
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == am) return false;
        // Matches by fully qualified class name among the services that getRunningServices
        // reports; newer Android versions limit that list to the caller's own services.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if ("norsaria.companyuser.mobileapp.service.MyService".equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
