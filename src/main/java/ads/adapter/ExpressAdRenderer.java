/*
 * Supplies one inflated layout for native ads and places an express ad's media view inside its
 * image area. The view is inflated on the first createView call, and that same instance is
 * returned every time after, whatever context or network type is passed. renderAdView then fills
 * it.
 */
package ads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import app.sdk.base.R;

public class ExpressAdRenderer implements ATNativeAdRenderer<CustomNativeAd> {

    private View adView;

    public ExpressAdRenderer(Context context) {
    }

    @Override
    public View createView(Context context, int networkType) {
        if (adView == null) {
            adView = LayoutInflater.from(context).inflate(R.layout.qfq_topon_express_ad_item, null);
        }
        return adView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        FrameLayout adMediaContainerLayer = view.findViewById(R.id.native_ad_content_image_area);
        // The ad builds its media view against the container's current width.
        View mediaView = customNativeAd.getAdMediaView(adMediaContainerLayer, adMediaContainerLayer.getWidth());
        // Only native express ads have their media view attached, filling the width and wrapping
        // the height.
        if (customNativeAd.isNativeExpress()) {
            adMediaContainerLayer.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
