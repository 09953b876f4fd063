// Stand-in for GroMore (ad service, not rebuilt): an interstitial (full). A load reports loaded and
// cached (or fails for an empty slot id); a show reports shown and puts a plain "Ad" placeholder
// over the activity for a short time, a tap on it reporting a click; then the placeholder goes and
// the ad reports closed.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdStandIn;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {

    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(adUnitId)) {
                callback.onInterstitialFullLoadFail(AdStandIn.emptySlot());
                return;
            }
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        AdStandIn.post(() -> {
            if (!ready || listener == null) {
                return;
            }
            ready = false;
            listener.onInterstitialFullShow();
            AdStandIn.showOver(activity, () -> listener.onInterstitialFullClick(), () -> listener.onInterstitialFullClosed());
        });
    }

    /** The stand-in runs no auction, so a shown ad has no price. */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
        ready = false;
    }
}
