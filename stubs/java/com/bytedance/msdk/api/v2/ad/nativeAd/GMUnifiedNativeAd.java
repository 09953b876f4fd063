// Stand-in for GroMore (ad service, not rebuilt): the native (feed) loader. A load answers with one
// plain ad of the requested style, or fails for an empty slot id.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdStandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;

public class GMUnifiedNativeAd {

    private final Activity activity;
    private final String adUnitId;

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(adUnitId)) {
                callback.onAdLoadedFail(AdStandIn.emptySlot());
                return;
            }
            callback.onAdLoaded(Collections.singletonList(new GMNativeAd(activity, slot.getAdStyleType())));
        });
    }
}
