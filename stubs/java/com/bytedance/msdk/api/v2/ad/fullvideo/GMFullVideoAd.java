// Stand-in for GroMore (ad service, not rebuilt): a full-screen video. A load reports loaded and
// cached (or fails for an empty slot id); a show reports shown and puts a plain "Ad" placeholder
// over the activity for a short time, a tap on it reporting a click; then the placeholder goes and
// the video reports played through and closed.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdStandIn;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd {

    private final String adUnitId;
    private GMFullVideoAdListener listener;
    private boolean ready;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(adUnitId)) {
                callback.onFullVideoLoadFail(AdStandIn.emptySlot());
                return;
            }
            ready = true;
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        AdStandIn.post(() -> {
            if (!ready || listener == null) {
                return;
            }
            ready = false;
            listener.onFullVideoAdShow();
            AdStandIn.showOver(activity, () -> listener.onFullVideoAdClick(), () -> {
                listener.onVideoComplete();
                listener.onFullVideoAdClosed();
            });
        });
    }

    /** The stand-in runs no auction, so a shown ad has no price. */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    /** No network is mediated, so the ad comes from the slot itself. */
    public String getAdNetworkRitId() {
        return adUnitId;
    }
}
