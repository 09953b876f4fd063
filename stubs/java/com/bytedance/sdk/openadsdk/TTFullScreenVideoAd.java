// Stand-in for Pangle/CSJ (ad service, not rebuilt): a full-screen video. A show reports shown and
// puts a plain "Ad" placeholder over the activity for a short time, a tap on it reporting a click;
// then the placeholder goes and the video reports played through and closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            AdStandIn.showOver(activity, () -> listener.onAdVideoBarClick(), () -> {
                listener.onVideoComplete();
                listener.onAdClose();
            });
        });
    }
}
