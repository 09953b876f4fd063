package support.common.common.callback;

/**
 * Hears how a splash ends. SplashManager calls onAdShow when an ad shows and onAdFinished once
 * when the splash flow ends, with one of its results: 0 success, 1 ad timeout, 2 error, 3 strategy
 * limit, 4 load timeout.
 */
public interface SplashListener {

    void onAdShow(String code, String channel);

    void onAdFinished(int result);
}
