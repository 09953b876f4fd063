/*
 * JSON conversion through one shared Gson instance, plus small string helpers. The two fromJson
 * overloads share the same blank check and exception handling and differ only in taking a Class or
 * a generic Type.
 */
package vip.qqf.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson helpers that never throw: null, blank or malformed JSON, or JSON of another shape, gives
 * null.
 */
public class QfqStringUtil {
    /**
     * Gson is thread-safe, so this single instance can serve concurrent callers.
     */
    public static final Gson gson = new Gson();

    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (isStringEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Taking a Type lets generic targets such as a list of configs be parsed, for example from a
     * TypeToken's getType().
     */
    public static <T> T fromJson(String json, Type type) {
        if (isStringEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * String.format uses the default locale, so number output can differ between devices.
     */
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    /**
     * Null, "" and whitespace-only strings count as empty.
     */
    public static boolean isStringEmpty(String text) {
        // For example, "  " trims to "" and counts as empty, while " a " does not.
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim());
    }
}
