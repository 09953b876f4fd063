/*
 * Loads one express-template feed ad through the TTAdNative SDK and renders it into the caller's
 * container. show checks that the SDK's ad manager exists, builds the report for format code 0 and
 * requests a single ad sized to the event's width. The loaded ad gets an interaction listener and
 * is rendered, and only a successful render places its view in the container. Every failure path
 * hands the listener the same fixed code 2000 and message, and the last loaded ad is kept so
 * release can destroy it.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import adsdk.main.common.core.FeedAdLoader;
import app.ads.init.AdSdkManager;
import app.device.ScreenUtil;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

/**
 * CSJ feed ad (express template), rendered into the caller's container.
 */
public class FeedAdView extends SplashAd implements FeedAdLoader {
    /**
     * Holds the most recently loaded ad; release destroys only this one.
     */
    public TTNativeExpressAd expressAd;

    public FeedAdView(AdEventInfo adParams, AdModuleInfo moduleInfo, Activity activity) {
        super(adParams, moduleInfo, activity, false);
    }

    @Override
    public void show(final ViewGroup container, @NonNull final AdListener listener) {
        // Without an ad manager no request is made and no report is built.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            listener.onError(2000, "信息流异常");
            return;
        }
        report = ReportBuilder.create(adParams, 0, getConfig());
        TTAdNative adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        // The event's pixel width is converted to dp, and a height of 0 is passed, so only the
        // width is fixed here.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getConfig().getAdId())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(ScreenUtil.px2dp(getActivity(), adParams.getAdWidth()), 0)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportSimpleEvent("QFQFeedAd", "onError", message);
                listener.onError(2000, "信息流异常");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is treated like a load error.
                if (ads == null || ads.size() == 0) {
                    listener.onError(2000, "信息流异常");
                    return;
                }
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        reportSimpleEvent("QFQFeedAd", "onAdClicked", "");
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        reportSimpleEvent("QFQFeedAd", "onAdShow", "");
                        listener.onAdShow();
                        // The ad flag is recorded on show, not on load.
                        applyAdFlag(getConfig().getChannel(), 0);
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        reportSimpleEvent("QFQFeedAd", "onRenderFail", message);
                        listener.onError(2000, "信息流异常");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Earlier content is cleared so the container holds only the new ad view.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // The outcome arrives through onRenderSuccess, which fills the container, or
                // onRenderFail, which reports the error.
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(ViewGroup container, @NonNull AdListener listener, boolean useCache) {
        // useCache has no effect; each call loads anew.
        show(container, listener);
    }

    @Override
    public void release() {
        // Nothing is destroyed if no ad ever loaded.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
