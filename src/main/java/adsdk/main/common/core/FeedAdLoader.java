package adsdk.main.common.core;

import android.view.ViewGroup;

/**
 * A feed ad of one channel, rendered into the caller's container.
 */
public interface FeedAdLoader {

    void show(ViewGroup container, AdListener listener);

    /**
     * useCache false drops a cached ad and requests a new one.
     */
    void showAd(ViewGroup container, AdListener listener, boolean useCache);

    void release();

    interface AdListener {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);
    }
}
