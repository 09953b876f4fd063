// Stand-in for Kuaishou (ad service, not rebuilt): a reward video. A show reports play start and
// puts a plain "Ad" placeholder over the activity for a short time, a tap on it reporting a click;
// then the placeholder goes and the video reports play end, reward verified and page dismissed. The
// stand-in's ads do not expire, so one stays enabled.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {

        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onVideoPlayStart();
            AdStandIn.showOver(activity, () -> listener.onAdClicked(), () -> {
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            });
        });
    }
}
