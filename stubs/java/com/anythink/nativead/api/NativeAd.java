// Stand-in for TopOn (ad service, not rebuilt): one plain native ad. renderAdView has the app's
// renderer draw it into the given view; prepare reports it shown.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {

    private final Context context;
    private final ATAdInfo adInfo;
    private ATNativeEventExListener eventListener;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.adInfo = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventExListener eventListener) {
        this.eventListener = eventListener;
    }

    /** The placeholder has no close button, so the listener is never told. */
    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View view = renderer.createView(context, adInfo.getNetworkFirmId());
        if (view.getParent() == null) {
            adView.addView(view);
        }
        renderer.renderAdView(view, new CustomNativeAd(context));
    }

    /** The click views and layout of a real ad's privacy badge have no use here. */
    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        AdStandIn.post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(adView, adInfo);
            }
        });
    }
}
