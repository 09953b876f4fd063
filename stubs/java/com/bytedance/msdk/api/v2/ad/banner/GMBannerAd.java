// Stand-in for GroMore (ad service, not rebuilt): a banner. A load makes a plain "Ad" placeholder
// view, whose tap reports a click, and reports loaded (or fails for an empty slot id); once the
// caller has put the view in a container, the banner reports shown.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdStandIn;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {

    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private View bannerView;
    private boolean destroyed;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (AdStandIn.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(AdStandIn.emptySlot());
                return;
            }
            bannerView = AdStandIn.placeholder(activity);
            bannerView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            callback.onAdLoaded();
            if (listener != null && bannerView.getParent() != null) {
                listener.onAdShow();
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    /** The stand-in runs no auction, so a shown ad has no price. */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
        destroyed = true;
        bannerView = null;
    }
}
