// Stand-in for GroMore (ad service, not rebuilt): a reward video. A load reports loaded and cached
// (or fails for an empty slot id); a show reports shown and puts a plain "Ad" placeholder over the
// activity for a short time, a tap on it reporting a click; then the placeholder goes and the video
// reports played through, reward verified and closed.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdStandIn;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {

    private final String adUnitId;
    private GMRewardedAdListener listener;
    private boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(adUnitId)) {
                callback.onRewardVideoLoadFail(AdStandIn.emptySlot());
                return;
            }
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        AdStandIn.post(() -> {
            if (!ready || listener == null) {
                return;
            }
            ready = false;
            listener.onRewardedAdShow();
            AdStandIn.showOver(activity, () -> listener.onRewardClick(), () -> {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem());
                listener.onRewardedAdClosed();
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

    public void destroy() {
        ready = false;
    }
}
