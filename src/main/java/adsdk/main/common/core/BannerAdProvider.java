/*
 * Declares a banner that is shown in a container and reports through BannerAdCallback, with
 * destroy releasing it.
 */
package adsdk.main.common.core;

import android.view.ViewGroup;

/**
 * A banner ad of one channel.
 */
public interface BannerAdProvider {

    void show(ViewGroup container, BannerAdCallback callback);

    void destroy();

    interface BannerAdCallback {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);

        void onClose();
    }
}
