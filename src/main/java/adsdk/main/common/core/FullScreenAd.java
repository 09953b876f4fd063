package adsdk.main.common.core;

/**
 * A full-screen video ad of one channel.
 */
public interface FullScreenAd {

    void show(Callback callback);

    interface Callback {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose(String adId);

        void onSkippedVideo();

        void onError(int code, String message);
    }
}
