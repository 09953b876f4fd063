// Stand-in for GDT (ad service, not rebuilt): a reward video. A load reports loaded and cached (or
// fails for an empty slot id); a show reports shown and exposed and puts a plain "Ad" placeholder
// over the activity the ad was made for (none if it was made for another context) for a short
// time, a tap on it reporting a click; then the placeholder goes and the video reports played
// through, rewarded and closed.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdStandIn;

import java.util.HashMap;

public class RewardVideoAD {

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** No server verifies the reward here, so the options are not kept. */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(posId)) {
                listener.onError(AdStandIn.emptySlot());
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        AdStandIn.post(() -> {
            if (!loaded) {
                return;
            }
            loaded = false;
            listener.onADShow();
            listener.onADExpose();
            AdStandIn.showOver(context instanceof Activity ? (Activity) context : null, listener::onADClick, () -> {
                listener.onVideoComplete();
                listener.onReward(new HashMap<>());
                listener.onADClose();
            });
        });
    }
}
