// Stand-in for Kuaishou (ad service, not rebuilt): a full-screen video. A show reports play start
// and puts a plain "Ad" placeholder over the activity for a short time, a tap on it reporting a
// click; then the placeholder goes and the video reports play end and page dismissed. The
// stand-in's ads do not expire, so one stays enabled.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {

        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onVideoPlayStart();
            AdStandIn.showOver(activity, () -> listener.onAdClicked(), () -> {
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            });
        });
    }
}
