/*
 * Declares an interstitial shown over a container that reports show, click, error and dismiss
 * through its Callback.
 */
package adsdk.main.common.core;

import android.view.ViewGroup;

/**
 * An interstitial ad of one channel.
 */
public interface InteractionAd {

    void show(ViewGroup container, Callback callback);

    interface Callback {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);

        void onDismiss();
    }
}
