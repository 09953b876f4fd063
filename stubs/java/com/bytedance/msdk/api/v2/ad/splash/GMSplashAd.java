// Stand-in for GroMore (ad service, not rebuilt): a splash. A load reports success (or fails for an
// empty slot id); a show puts a plain "Ad" placeholder, whose tap reports a click, into the
// container and reports shown, then after a short time on screen dismissed.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdStandIn;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import standin.AdScreen;

public class GMSplashAd {

    private final String adUnitId;
    private GMSplashAdListener listener;
    private boolean loaded;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotSplash slot, PangleNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(adUnitId)) {
                callback.onSplashAdLoadFail(AdStandIn.emptySlot());
                return;
            }
            loaded = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        AdStandIn.post(() -> {
            if (!loaded || listener == null) {
                return;
            }
            loaded = false;
            if (container == null) {
                listener.onAdShowFail(new AdError(401, "no container to show in"));
                return;
            }
            container.removeAllViews();
            View view = AdStandIn.placeholder(container.getContext());
            view.setOnClickListener(v -> listener.onAdClicked());
            container.addView(view);
            listener.onAdShow();
            AdScreen.later(() -> listener.onAdDismiss());
        });
    }

    /** The stand-in runs no auction, so a shown ad has no price. */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }
}
