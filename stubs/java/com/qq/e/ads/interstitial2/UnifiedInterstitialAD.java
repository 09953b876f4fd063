// Stand-in for GDT (ad service, not rebuilt): an interstitial or full-screen ad. A load reports
// received and cached (or fails for an empty slot id); a show reports opened, exposed and the video
// started, and puts a plain "Ad" placeholder over the activity (the one the ad was made for, or the
// one given to the full-screen show) for a short time, a tap on it reporting a click; then the
// placeholder goes and the ad reports the video played through and closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdStandIn;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** The stand-in plays no video, so the settings are accepted and not kept. */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (AdStandIn.isEmpty(posId)) {
                listener.onNoAD(AdStandIn.emptySlot());
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        AdStandIn.post(() -> {
            if (destroyed || !loaded) {
                return;
            }
            loaded = false;
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
            AdStandIn.showOver(activity, listener::onADClicked, () -> {
                if (mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
                listener.onADClosed();
            });
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
