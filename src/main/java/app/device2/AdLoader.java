/*
 * Starts ad loads and checks for loaded ads through the AdLoaderApi that AdManager returns for an
 * Activity, with one load, cache and has method per ad type. Each load method returns early when
 * the activity is null or an ad for the placement is already available. Otherwise it passes a new
 * AdLoadListener that holds the retry budget for that one request. On each error the listener
 * schedules the same type of load again on the shared main-thread Handler after retryDelayMillis,
 * passing itself again so retryCount builds up across attempts. Every load and has method catches
 * Exception, so callers get no failure signal beyond a false has result.
 */
package app.device2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import adsdk.main.common.core.AdLoaderApi;
import adsdk.main.common.core.AdManager;

public class AdLoader {

    /**
     * Shared by every listener for delayed retries. It is bound to the main Looper when the class
     * loads, so retries run on the UI thread whichever thread reported the error.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay before each retry, read through getRetryDelayMillis when a retry is scheduled. It is a
     * mutable static, so a change affects only retries scheduled afterwards; the default is 3000
     * ms.
     */
    public static long retryDelayMillis = 3000L;

    // Retries a failed load on the main thread until maxRetries is reached.
    public static class AdLoadListener implements AdLoaderApi.LoadListener {
        /**
         * Held weakly so a pending retry does not keep a finished Activity alive; loadByType drops
         * the retry once the Activity has been collected.
         */
        public final WeakReference<Activity> activityRef;
        /**
         * Must be one of the six strings switched on in loadByType, or retries load nothing.
         */
        public final String adType;
        public final String placement;
        /**
         * Caps retries, not total attempts: with maxRetries 2 there can be three loads, the first
         * plus two retries.
         */
        public final int maxRetries;
        /**
         * Counts retries already scheduled and is raised only in onError.
         */
        public int retryCount = 0;

        public AdLoadListener(Activity activity, String adType, int maxRetries) {
            // Placement defaults to the empty string, the same value the type-specific load
            // methods substitute for null.
            this(activity, adType, "", maxRetries);
        }
        public AdLoadListener(Activity activity, String adType, String placement, int maxRetries) {
            this.activityRef = new WeakReference<>(activity);
            this.adType = adType;
            this.maxRetries = maxRetries;
            this.placement = placement;
        }
        /**
         * Issues the load again for this listener's type, passing this same listener so the next
         * onError sees the updated retryCount.
         */
        private void loadByType() {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Looks up the loader again on each retry instead of keeping it, using the activity
            // that is still alive at that moment.
            AdLoaderApi manager = AdManager.getInstance().getAdLoader(activity);
            // An unknown adType matches no case and loads nothing. Every type reloads with
            // the stored placement.
            switch (adType) {
                case "fullscreen":
                    manager.loadFullscreen(placement, this);
                    break;
                case "video":
                    manager.loadVideo(placement, this);
                    break;
                case "interaction":
                    manager.loadInteraction(placement, this);
                    break;
                case "splash":
                    manager.loadSplash(placement, this);
                    break;
                case "nativeFeed":
                    manager.loadNativeFeed(placement, this);
                    break;
                case "feed":
                    manager.loadFeed(placement, this);
                    break;
            }
        }

        @Override
        public void onSuccess() {
            String logInfo = "cache onSuccess:" + adType;
        }

        @Override
        public void onError(int code, String message) {
            // Example: with maxRetries 1, the first error posts a retry and sets retryCount to 1.
            // The second error fails this check, and the request stops.
            if (retryCount < maxRetries) {
                // Posting rather than calling loadByType directly spaces the attempts apart and
                // runs the load on the main thread.
                getMainHandler().postDelayed(this::loadByType, getRetryDelayMillis());
                retryCount++;
            }
        }

        // Fixed-value helpers.
        public static void noOp(boolean flag, double ratio, boolean first, boolean second) {}

        public static boolean constantTrue() {
            return true;
        }

        /**
         * Returns the same value whatever its arguments.
         */
        public static long constantLongWithArgs(boolean flag, float ratio, int value, boolean other) {
            return -2427039375108339220L;
        }

        public static long constantLong() {
            return -8294501643570844174L;
        }
    }
    /**
     * Starts a fullscreen load with up to retryCount retries. The has check runs before a null
     * placement is replaced, so it sees the raw value, while the load and every retry use the
     * empty string instead of null.
     */
    public static void loadFullscreenAd(Activity activity, String placement, int retryCount) {
        try {
            if (activity == null || hasFullscreenAd(activity, placement)) {
                return;
            }
            if (placement == null) {
                placement = "";
            }
            AdLoaderApi manager = getAdManager(activity);
            // A null loader means AdManager returned none for this activity, and the load is
            // skipped without notice.
            if (manager != null) {
                manager.loadFullscreen(placement, new AdLoadListener(activity, "fullscreen", placement, retryCount));
            }
        } catch (Exception ignored) {}
    }
    /**
     * Same flow as loadFullscreenAd, for video ads.
     */
    public static void loadVideoAd(Activity activity, String placement, int retryCount) {
        try {
            if (activity == null || hasVideoAd(activity, placement)) {
                return;
            }
            if (placement == null) {
                placement = "";
            }
            AdLoaderApi manager = getAdManager(activity);
            if (manager != null) {
                manager.loadVideo(placement, new AdLoadListener(activity, "video", placement, retryCount));
            }
        } catch (Exception ignored) {}
    }

    /**
     * Same flow as loadFullscreenAd, for splash ads.
     */
    public static void loadSplashAd(Activity activity, String placement,int retryCount) {
        try {
            if (activity == null || hasSplashAd(activity, placement)) {
                return;
            }
            if (placement == null) {
                placement = "";
            }
            AdLoaderApi manager = getAdManager(activity);
            if (manager != null) {
                manager.loadSplash(placement, new AdLoadListener(activity, "splash", placement, retryCount));
            }
        } catch (Exception ignored) { }
    }

    /**
     * Same flow as loadFullscreenAd, for interaction ads.
     */
    public static void loadInteractionAd(Activity activity, String placement, int retryCount) {
        try {
            if (activity == null || hasInteractionAd(activity, placement)) {
                return;
            }
            if (placement == null) {
                placement = "";
            }
            AdLoaderApi manager = getAdManager(activity);
            if (manager != null) {
                manager.loadInteraction(placement, new AdLoadListener(activity, "interaction", placement, retryCount));
            }
        } catch (Exception ignored) {  }
    }
    /**
     * The cache methods only start a first load with no retries and display nothing themselves.
     */
    public static void cacheFullscreenAd(Activity activity, String placement) {
        // Goes through the already-available check in loadFullscreenAd, so caching a placement
        // that is already loaded issues no second load.
        loadFullscreenAd(activity, placement, 0);
    }
    public static void cacheVideoAd(Activity activity, String placement) {
        loadVideoAd(activity, placement, 0);
    }
    public static void cacheSplashAd(Activity activity, String placement) {
        loadSplashAd(activity, placement,0);
    }
    public static void cacheInteractionAd(Activity activity, String placement) {
        loadInteractionAd(activity, placement, 0);
    }

    /**
     * Returns false instead of throwing when no loader exists or the call fails. The load methods
     * therefore treat a failed check as nothing loaded and go on to load.
     */
    public static boolean hasFullscreenAd(Activity activity, String placement) {
        try {
            AdLoaderApi manager = getAdManager(activity);
            if (manager == null) {
                return false;
            }
            return manager.hasFullscreen(placement);
        } catch (Exception ignored) { }
        return false;
    }
    public static boolean hasVideoAd(Activity activity, String placement) {
        try {
            AdLoaderApi manager = getAdManager(activity);
            if (manager == null) {
                return false;
            }
            return manager.hasVideo(placement);
        } catch (Exception ignored) { }
        return false;
    }

    public static boolean hasSplashAd(Activity activity, String placement) {
        try {
            AdLoaderApi manager = getAdManager(activity);
            if (manager == null) {
                return false;
            }
            return manager.hasSplash(placement);
        } catch (Exception ignored) { }
        return false;
    }
    public static boolean hasInteractionAd(Activity activity, String placement) {
        try {
            AdLoaderApi manager = getAdManager(activity);
            if (manager == null) {
                return false;
            }
            return manager.hasInteraction(placement);
        } catch (Exception ignored) {  }
        return false;
    }

    /**
     * 拉取原生信息流广告
     */
    public static void loadNativeFeedAd(Activity activity, String placement, int retryCount) {
        try {
            if (activity == null) {
                return;
            }
            // Unlike the other types, a null or empty placement is rejected outright rather than
            // turned into the empty string, so native feed loads only run with a non-empty
            // placement.
            if (TextUtils.isEmpty(placement) || hasNativeFeedAd(activity, placement)) {
                return;
            }
            AdLoaderApi manager = getAdManager(activity);
            if (manager != null) {
                manager.loadNativeFeed(placement, new AdLoadListener(activity, "nativeFeed", placement, retryCount));
            }
        } catch (Exception ignored) {}
    }

    /**
     * 拉取信息流广告
     */
    public static void loadFeedAd(Activity activity, String placement, int retryCount) {
        try {
            // Same flow as loadFullscreenAd, for plain feed ads; an empty placement is allowed
            // here.
            if (activity == null || hasFeedAd(activity, placement)) {
                return;
            }
            if (placement == null) {
                placement = "";
            }
            AdLoaderApi manager = getAdManager(activity);
            if (manager != null) {
                manager.loadFeed(placement, new AdLoadListener(activity, "feed", placement, retryCount));
            }
        } catch (Exception ignored) { }
    }


    /**
     * 信息流广告
     */
    public static void cacheNativeFeedAd(Activity activity, String placement) {
        // Keeps the non-empty placement rule of loadNativeFeedAd.
        loadNativeFeedAd(activity, placement, 0);
    }
    public static void cacheFeedAd(Activity activity, String placement) {
        loadFeedAd(activity, placement, 0);
    }
    /**
     * Checks the activity and placement before reaching the loader, so a null activity returns
     * false without asking AdManager. The other has methods pass a null activity straight to
     * getAdManager.
     */
    public static boolean hasNativeFeedAd(Activity activity, String placement) {
        try {
            if (activity == null || TextUtils.isEmpty(placement)) {
                return false;
            }
            AdLoaderApi manager = getAdManager(activity);
            return manager != null && manager.hasNativeFeed(placement);
        } catch (Exception ignored) { }
        return false;
    }

    public static boolean hasFeedAd(Activity activity, String placement) {
        try {
            AdLoaderApi manager = getAdManager(activity);
            if (manager == null) {
                return false;
            }
            return manager.hasFeed(placement);
        } catch (Exception ignored) { }
        return false;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static long getRetryDelayMillis() {
        return retryDelayMillis;
    }

    /**
     * Single lookup point for the loader used by the static methods; loadByType calls AdManager
     * directly for the same kind of result.
     */
    public static AdLoaderApi getAdManager(Activity activity) {
        return AdManager.getInstance().getAdLoader(activity);
    }

    // Fixed-value helpers.
    public static boolean constantFalseFromFlag(boolean flag, int value, float ratio, String text) {
        return false;
    }

    /**
     * Ignores its argument and returns a fixed number.
     */
    public static int constantInt(int value) {
        return 1976248237;
    }

    public static long constantLong(String first, String second, double ratio, String third) {
        return 7821558456902394641L;
    }

    public static boolean constantFalseFromText(String text, long value, float ratio, String suffix) {
        return false;
    }

    public static double constantDouble(long first, long second, double ratio) {
        return 0.29858704338885433;
    }
}
