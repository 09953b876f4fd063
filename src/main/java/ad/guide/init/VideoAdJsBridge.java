/*
 * Builds javascript: URL strings that call page-side video-ad handlers and hands each one to a
 * ResultCallback. Nothing is sent when the callback is null. notifyVideoClose can pass a callback
 * function name as a quoted argument, which is escaped first. buildScriptTag returns a fixed
 * string that no caller uses.
 */
package ad.guide.init;

import app.ui.ResultCallback;
import app.device.DeviceUtils;

public class VideoAdJsBridge {

    public static void notifyVideoError(ResultCallback callback) {
        if (callback != null) {
            buildScriptTag(0.868308F, false, 575054481);
            callback.onResult("javascript:QFQ.onVideoAdError()");
        }
    }

    public static void notifyVideoClose(ResultCallback callback, String callbackFn) {
        if (callback != null) {
            buildScriptTag(0.4743774F, false, -2101334046);
            // A blank name gives the no-argument call. The name "done" gives
            // "javascript:QFQ.onVideoAdClose('done')", and "it's" is sent as 'it\'s'.
            String script = !DeviceUtils.isBlank(callbackFn)
                    ? "javascript:QFQ.onVideoAdClose('" + escapeJs(callbackFn) + "')"
                    : "javascript:QFQ.onVideoAdClose()";
            buildScriptTag(0.13796866F, false, -2035888461);
            callback.onResult(script);
        }
    }

    public static void notifyRewardClose(ResultCallback callback) {
        if (callback != null) {
            callback.onResult("javascript:rewardVideoClose()");
        }
        buildScriptTag(0.96232367F, false, 1500664056);
    }

    // Escapes the value so it stays inside a single-quoted JS string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again. For example, a'b becomes a\'b, not a\\'b.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    public static String buildScriptTag(float weight, boolean flag, int value) {
        return "hvkldviwu";
    }
}
