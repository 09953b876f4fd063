// Stand-in for GroMore (ad service, not rebuilt): one plain native ad. An express ad (style 1)
// renders into a plain "Ad" placeholder view and reports rendered, then shown. A self-rendered ad
// (style 2) is a large-image ad titled "Ad" with no pictures: registering the app's views paints
// the main image and media view with the placeholder and reports shown.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdStandIn;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMAdDislike;

import java.util.Collections;
import java.util.List;

public class GMNativeAd {

    private static final int STYLE_EXPRESS = 1;
    private static final int IMAGE_MODE_LARGE = 3;
    private static final int INTERACTION_LANDING_PAGE = 3;

    private final Context context;
    private final boolean express;
    private GMNativeAdListener listener;
    private View expressView;

    GMNativeAd(Context context, int adStyleType) {
        this.context = context;
        this.express = adStyleType == STYLE_EXPRESS;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public boolean isExpressAd() {
        return express;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (!(listener instanceof GMNativeExpressAdListener)) {
                return;
            }
            GMNativeExpressAdListener expressListener = (GMNativeExpressAdListener) listener;
            if (!express) {
                expressListener.onRenderFail(null, "not an express ad", 402);
                return;
            }
            expressView = AdStandIn.placeholder(context);
            expressListener.onRenderSuccess(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            expressListener.onAdShow();
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        View mainImage = binder.mainImageId == 0 ? null : container.findViewById(binder.mainImageId);
        if (mainImage != null) {
            mainImage.setBackgroundColor(AdStandIn.COLOR);
        }
        View mediaView = binder.mediaViewId == 0 ? null : container.findViewById(binder.mediaViewId);
        if (mediaView instanceof ViewGroup) {
            ((ViewGroup) mediaView).removeAllViews();
            ((ViewGroup) mediaView).addView(AdStandIn.placeholder(context));
        }
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public int getAdImageMode() {
        return IMAGE_MODE_LARGE;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public String getActionText() {
        return "";
    }

    public int getInteractionType() {
        return INTERACTION_LANDING_PAGE;
    }

    /** The placeholder has no pictures. */
    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    /** The placeholder offers no "not interested" choice. */
    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike();
    }

    /** The stand-in runs no auction, so a shown ad has no price. */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }
}
