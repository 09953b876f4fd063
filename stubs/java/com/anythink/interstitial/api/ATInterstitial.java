// Stand-in for TopOn (ad service, not rebuilt): an interstitial. A load reports loaded (or fails for
// an empty slot id); a show reports shown and the video started and puts a plain "Ad" placeholder
// over the activity for a short time, a tap on it reporting a click; then the placeholder goes and
// the ad reports the video ended and closed. Each event goes to whichever listener is set when it
// comes.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;

public class ATInterstitial {

    private final String placementId;
    private ATInterstitialExListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(placementId)) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(AdStandIn.emptySlot());
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        AdStandIn.post(() -> {
            if (!ready || listener == null) {
                return;
            }
            ready = false;
            ATAdInfo adInfo = new ATAdInfo(placementId);
            listener.onInterstitialAdShow(adInfo);
            listener.onInterstitialAdVideoStart(adInfo);
            AdStandIn.showOver(activity, () -> listener.onInterstitialAdClicked(adInfo), () -> {
                listener.onInterstitialAdVideoEnd(adInfo);
                listener.onInterstitialAdClose(adInfo);
            });
        });
    }
}
