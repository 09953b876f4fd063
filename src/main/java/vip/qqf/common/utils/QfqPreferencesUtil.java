/*
 * Static accessors for one shared preferences file. Each call fetches the file through the
 * application context and reads or writes a single key, and writes are applied asynchronously.
 */
package vip.qqf.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences of the common library, all in one private file. Without a default, a missing
 * boolean reads as false and a missing string as null.
 */
public class QfqPreferencesUtil {
    public static final String FILE_NAME = "qfq_common";

    public static SharedPreferences getPreferences(Context context) {
        // Using the application context keeps the preferences object from referencing an activity,
        // and MODE_PRIVATE limits the file to this app.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // afterwards sees the new value, but a crash before the write can lose it.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
