// Stand-in for GDT (ad service, not rebuilt): a reward video. A load reports loaded and cached (or
// fails for an empty slot id); a show reports shown, exposed, played through, rewarded and closed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdStandIn;

import java.util.HashMap;

public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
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
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
