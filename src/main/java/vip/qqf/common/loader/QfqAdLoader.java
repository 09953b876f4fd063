/*
 * Contract for the pluggable ad loader. Each load call takes the host activity, the container the
 * ad is placed in and a slot code, and reports back through a callback type of its own.
 */
package vip.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad loader plugged in through QfqSdkInfo, with the callbacks of its feed, splash and content ads.
 */
public interface QfqAdLoader {

    void loadNativeAd(Activity activity, int type, ViewGroup group, int width, int height, String codeId, QfqFeedCallback callback);

    void loadSplashAd(Activity activity, ViewGroup group, String adCode, QfqSplashGoCallback callback);

    void loadCpuAd(Activity activity, ViewGroup group, String placementId, QfqCpuAdCallback callback);

    interface QfqFeedCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    /**
     * A splash that displays and ends normally reports onClose, while onError is its failure path.
     */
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
