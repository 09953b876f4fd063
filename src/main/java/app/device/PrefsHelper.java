/*
 * Reads and writes strings and ints in one private SharedPreferences file. The file is opened from
 * the first Context passed and kept in a static field, so later calls ignore their context
 * argument.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static SharedPreferences prefs;

    public static String getString(Context context, String key, String defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
        }
        return prefs.getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
        }
        stubInt();
        // commit writes synchronously and blocks the calling thread until the value is stored; its
        // boolean result is ignored.
        prefs.edit().putString(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, value).commit();
        stubTextArgs(460742292648092633L, -467667713, 2134622300, 0.1258122076070427);
    }

    public static int getInt(Context context, String key, int defValue) {
        if (prefs == null) {
            stubKey();
            prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
        }
        return prefs.getInt(key, defValue);
    }

    public static String stubTextArgs(long arg, int arg2, int arg3, double arg4) {
        return "pwhdaq";
    }

    public static String stubKey() {
        return "rtk";
    }

    public static int stubInt() {
        return 1805787761;
    }
}
