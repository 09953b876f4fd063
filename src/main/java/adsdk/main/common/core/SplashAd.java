package adsdk.main.common.core;

import android.view.ViewGroup;

/**
 * A splash ad of one channel: shows itself in the container and reports through the callback.
 */
public interface SplashAd {

    void show(ViewGroup container, Callback callback);

    /**
     * reuseCache false drops a cached ad and requests a new one.
     */
    void show(ViewGroup container, Callback callback, boolean reuseCache);

    interface Callback {
        void onAdShow(String adId);

        void onAdClicked();

        /**
         * backupChannel is the channel to try next, or null.
         */
        void onError(int code, String message, String backupChannel);

        void onTimeout();

        void onSkip();
    }
}
