/*
 * Parses a Gson JsonElement into the given class. It returns null for a null element, or for any
 * exception Gson throws, after logging the class name and the error message.
 */
package norsaria.companyuser.mobileapp.tsutility;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Gson helpers that give null instead of throwing on bad input.
 */
public class TsLibraryUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJsonSafety(JsonElement json, Class<T> cls) {
        if (null == json) return null;
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            Log.e("AppLog", "fromJsonSafety " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }
}
