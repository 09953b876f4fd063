package app.device;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    /**
     * Always passes false, so this never logs anything.
     */
    public static void logInfo(String tag, String msg) {
        logDebug(false, tag, msg);
    }

    public static void logTrace(String tag, String msg) {
        logWarning(false, tag, msg);
    }

    public static void logWarning(boolean debug, String tag, String msg) {
        // Only the condition is evaluated; nothing is logged at this level.
        shouldLog(debug, msg);
    }

    public static void logDebug(boolean debug, String tag, String msg) {
        // Only the condition is evaluated; nothing is logged at this level.
        shouldLog(debug, msg);
    }

    /**
     * Writes to the error log only when debug is true and the message is non-empty.
     */
    public static void logError(boolean debug, String tag, String msg) {
        if (shouldLog(debug, msg)) {
            Log.e(tag, msg);
        }
    }

    public static boolean shouldLog(boolean debug, String msg) {
        return !TextUtils.isEmpty(msg) && debug;
    }
}
