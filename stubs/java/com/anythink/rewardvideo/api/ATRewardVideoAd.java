// Stand-in for TopOn (ad service, not rebuilt): a reward video. A load reports loaded (or fails for
// an empty slot id); a show reports play start and puts a plain "Ad" placeholder over the activity
// for a short time, a tap on it reporting a click; then the placeholder goes and the video reports
// play end, reward and closed. Each event goes to whichever listener is set when it comes. The
// stand-in verifies rewards on no server, so the extras are not kept.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdStandIn;

import java.util.Map;

public class ATRewardVideoAd {

    private final String placementId;
    private ATRewardVideoExListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void load() {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(placementId)) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(AdStandIn.emptySlot());
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    public void show(Activity activity) {
        AdStandIn.post(() -> {
            if (!ready || listener == null) {
                return;
            }
            ready = false;
            ATAdInfo adInfo = new ATAdInfo(placementId);
            listener.onRewardedVideoAdPlayStart(adInfo);
            AdStandIn.showOver(activity, () -> listener.onRewardedVideoAdPlayClicked(adInfo), () -> {
                listener.onRewardedVideoAdPlayEnd(adInfo);
                listener.onReward(adInfo);
                listener.onRewardedVideoAdClosed(adInfo);
            });
        });
    }
}
