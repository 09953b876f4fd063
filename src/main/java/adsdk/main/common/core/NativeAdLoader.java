package adsdk.main.common.core;

/**
 * A self-rendered native ad: the loaded ad object is handed to the caller, which binds it.
 */
public interface NativeAdLoader {

    /**
     * Runs the task once the ad network is ready to load.
     */
    void post(Runnable task);

    void load(NativeAdListener listener);

    interface NativeAdListener {
        <T> void onAdLoaded(T ad);

        void onAdClicked();

        void onError(int code, String message);
    }
}
