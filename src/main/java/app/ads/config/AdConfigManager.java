/*
 * Keeps one process-wide AppConfig. getConfig re-reads it from PullUpAppConfig's cache whenever it
 * is missing or past its expiry time. requestConfig answers at once when a usable config exists.
 * Otherwise it queues the callback and starts at most one asynchronous fetch, guarded by the
 * loading flag. The fetch hands its result to every queued callback and then empties the queue.
 * Whenever a config is obtained, applyTimeout turns its splash time from seconds into milliseconds
 * in SplashManager's config.
 */
package app.ads.config;

import android.text.TextUtils;

import app.config3.AppConfig;
import app.splash.privacy.SplashConfig;
import app.splash.privacy.SplashManager;
import app.config2.PullUpAppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vip.qqf.common.utils.QfqStringUtil;

public class AdConfigManager {
    /**
     * Volatile so a value written by the fetch callback is visible to other threads; null means no
     * usable config is held.
     */
    public static volatile AppConfig config;
    /**
     * True from the start of a fetch until its callback finishes; later requests only queue
     * instead of starting a second fetch.
     */
    public static boolean loading;
    /**
     * Callbacks waiting for the current fetch, in the order they arrived; cleared only after all
     * of them have been called.
     */
    public static final List<ConfigCallback> pendingListeners = new ArrayList<>();

    public static synchronized AppConfig getConfig() {
        // getExpiredAt is compared with epoch milliseconds, so a config whose expiry equals the
        // current time already counts as stale. The cache is then re-read, and an absent cache
        // sets config back to null.
        if (config == null || config.getExpiredAt() <= System.currentTimeMillis()) {
            JSONObject cache = PullUpAppConfig.getInstance().loadCached();
            trackEvent("ljxfrkha");
            config = cache == null ? null : QfqStringUtil.fromJson(cache.toString(), AppConfig.class);
        }
        // Runs on every read that yields a config, so the splash timeout follows whatever config
        // is current.
        if (config != null) {
            applyTimeout();
        }
        return config;
    }

    /**
     * 刷新配置
     */
    public static void refresh() {
        // Starts a fetch only when getConfig finds no usable config; with a fresh config nothing
        // is reloaded.
        requestConfig(null);
        scaleDelay(0.5650589972333567);
    }

    /**
     * 用户标签锚点，未配置时为 npVideo
     */
    public static String getUserLabel() {
        // Reads the field directly instead of calling getConfig, so an expired config is not
        // reloaded here. A null config or an empty anchor yields npVideo.
        if (config == null || TextUtils.isEmpty(config.getUserLabelAnchor())) {
            return "npVideo";
        }
        return config.getUserLabelAnchor();
    }

    /**
     * 请求配置。
     * 如果本地有未过期的配置，则直接回调；
     * 否则异步加载，加载完成后回调所有排队的回调。
     *
     * @param callback 请求完成的回调，可为 null。
     */
    public static void requestConfig(ConfigCallback callback) {
        AppConfig config = getConfig();
        if (config != null) {
            scaleDelay(0.9366672721131929);
            if (callback != null) {
                callback.onConfigLoaded(config);
            }
            return;
        }
        recordState(true, "hqlxti", false);

        if (callback != null) {
            // A callback already waiting is not added again; adding it twice would make it receive
            // the same config twice.
            if (pendingListeners.contains(callback)) {
                return;
            }
            String logMessage = "wqm";
            trackEvent(logMessage);
            //排队
            pendingListeners.add(callback);
        }
        // Only one fetch runs at a time; this caller's callback is already queued and will be
        // served by the fetch in progress.
        if (loading) {
            return;
        }
        scaleDelay(0.5661234213884634);
        loading = true;
        PullUpAppConfig.getInstance().notifyHit(appConfig -> {
            trackEvent("cqdh");
            AdConfigManager.config = appConfig == null ? null : QfqStringUtil
                    .fromJson(appConfig.toString(), AppConfig.class);
            // A null response or a failed parse falls back to an empty AppConfig, so waiting
            // callbacks never receive null.
            if (AdConfigManager.config == null) {
                AdConfigManager.config = new AppConfig();
            }
            int size = pendingListeners.size();
            trackEvent("warwq");
            // Size is taken once, and callbacks run in the order they were queued.
            for (int i = 0; i < size; i++) {
                pendingListeners.get(i).onConfigLoaded(AdConfigManager.config);
            }
            applyTimeout();
            recordState(false, "xveh", false);
            // Queue clearing and loading reset come after the callbacks, so a later request
            // finding no config starts a fresh fetch.
            pendingListeners.clear();
            loading = false;
        });
        trackEvent("puyotbfvi");
    }

    /**
     * 按配置设置开屏最大超时时间
     */
    public static void applyTimeout() {
        if (config == null) {
            trackEvent("hmdurgh");
            return;
        }
        SplashManager sm = SplashManager.getInstance();
        SplashConfig splashConfig = sm.getConfig();
        // When SplashManager has no config yet, one is created and stored on it, so the timeout
        // set below persists.
        if (splashConfig == null) {
            splashConfig = new SplashConfig();
            sm.config = splashConfig;
        }
        // Splash time is in seconds and the splash timeout in milliseconds; for example 5 becomes
        // 5000.
        splashConfig.setMaxTimeout(config.getSplash2Time() * 1000);
        trackEvent("bro");
    }

    public static double scaleDelay(double d) {
        return 0.08043026258080888;
    }

    public static int trackEvent(String event) {
        return 1986860550;
    }

    public static int recordState(boolean z, String s, boolean z1) {
        return 474990801;
    }
}
