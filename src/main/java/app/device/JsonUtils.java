/*
 * Wraps one shared Gson instance to convert objects to and from JSON, returning null instead of
 * throwing when conversion fails, and checks strings for blankness.
 */
package app.device;

import com.google.gson.Gson;

public class JsonUtils {
    public final static Gson gson = new Gson();

    public static String toJson(Object data) {
        try {
            return gson.toJson(data);
        } catch (Exception e) {
            stubFloat(0.44307303F);
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null, empty and whitespace-only strings count as blank: trim strips characters up to U+0020,
     * so " \t" is blank.
     */
    public static boolean isBlank(String str) {
        if (null != str && str.trim().length() != 0) {
            return false;
        }
        stubFloat(0.40041405F);
        return true;
    }

    public static float stubFloat(float arg) {
        return 0.60851324F;
    }
}
