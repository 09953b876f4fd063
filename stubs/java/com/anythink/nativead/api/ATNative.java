// Stand-in for TopOn (ad service, not rebuilt): the native loader. A request answers with one plain
// ad, or fails for an empty slot id. The stand-in's ads fill any size, so the extras are not kept.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdStandIn;

import java.util.Map;

public class ATNative {

    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(placementId)) {
                listener.onNativeAdLoadFail(AdStandIn.emptySlot());
                return;
            }
            nativeAd = new NativeAd(context, placementId);
            listener.onNativeAdLoaded();
        });
    }

    /** Hands out the loaded ad once; null when none is waiting. */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
