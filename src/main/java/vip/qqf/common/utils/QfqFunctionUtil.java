package vip.qqf.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Throttled actions: an action runs at once, and further calls with the same key within the
 * interval are dropped.
 */
public class QfqFunctionUtil {
    /**
     * Clicks on the same view closer together than this are dropped.
     */
    public static final long CLICK_INTERVAL = 500L;

    public static final Map<String, Long> keyTimes = new HashMap<>();
    public static final Map<View, Long> viewTimes = new WeakHashMap<>();

    public static void setClickEvent(View view, Runnable action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> throttle(v, action, CLICK_INTERVAL));
    }

    public static void throttle(String key, Runnable action, long interval) {
        if (pass(keyTimes, key, interval)) {
            action.run();
        }
    }

    public static void throttle(View view, Runnable action, long interval) {
        if (pass(viewTimes, view, interval)) {
            action.run();
        }
    }

    private static synchronized <K> boolean pass(Map<K, Long> times, K key, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = times.get(key);
        if (last != null && now - last < interval) {
            return false;
        }
        times.put(key, now);
        return true;
    }
}
