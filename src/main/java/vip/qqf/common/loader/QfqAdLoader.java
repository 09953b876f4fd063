package vip.qqf.common.loader;

/**
 * Ad loader plugged in through QfqSdkInfo, with the callbacks of its feed, splash and content ads.
 */
public interface QfqAdLoader {

    interface QfqFeedCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    interface QfqSplashGoCallback {
        void onError();

        void onClick();

        void onClose();
    }

    interface QfqCpuAdCallback {
        void onAdError(int code, String message);

        void onAdShow();
    }
}
