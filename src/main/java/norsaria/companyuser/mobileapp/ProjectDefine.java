/*
 * Holds app-wide constants: an app version number, a development-mode flag, API keys, and the base
 * addresses for the REST server and uploaded images.
 */
package norsaria.companyuser.mobileapp;

public class ProjectDefine {

    public static final int APP_VERSION = 2;

    public static final int IS_DEV_MODE = 0;

    public static String APP_KEY = "YOUR_APP_KEY";

    public static final String KAKAO_REST_QUERY_API_KEY = "";
    public static final String TMAP_ANDROID_APP_API_KEY = "";
    public final static String HTTP_SERVER_URL = "https://api.example/rest";
    public final static String HTTP_IMAGE_URL = "http://rest.example/upload";
}
