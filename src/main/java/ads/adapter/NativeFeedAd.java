/*
 * Loads one native express feed ad through the com.qq.e SDK and places it in the caller's
 * container. show builds the report for format code 0 and a full-width, auto-height request, then
 * asks for a single ad. On load the previous view is destroyed and the new view replaces the
 * container's content before it is rendered. Exposure, not render success, triggers onAdShow and
 * the ad flag, closing the ad empties the container, and every failure reaches the listener with
 * the fixed code 3000.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import adsdk.main.common.core.FeedAdLoader;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

/**
 * GDT feed ad (native express), rendered into the caller's container.
 */
public class NativeFeedAd extends SplashAd implements FeedAdLoader {
    /**
     * The view currently placed in the container; destroyed by release and before a new one
     * replaces it.
     */
    public NativeExpressADView adView;

    public NativeFeedAd(AdEventInfo adParams, AdModuleInfo moduleInfo, Activity activity) {
        super(adParams, moduleInfo, activity, false);
    }

    @Override
    public void show(final ViewGroup container, @NonNull final AdListener listener) {
        report = ReportBuilder.create(adParams, 0, getConfig());
        NativeExpressAD nativeExpressAD = new NativeExpressAD(getActivity(),
                new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), getConfig().getAdId(), new NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // The SDK's code and message are joined with no separator in the report, while the
                // listener only gets the fixed code.
                reportSimpleEvent("QFQFeedAd", "onError", adError.getErrorCode() + adError.getErrorMsg());
                listener.onError(3000, "信息流异常");
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                if (views == null || views.size() == 0) {
                    listener.onError(3000, "信息流异常");
                    return;
                }
                // Destroys the previous view, if any, before the field is overwritten.
                release();
                adView = views.get(0);
                // The view is added before render, so it stays in the container even if render
                // then fails.
                container.removeAllViews();
                container.addView(adView);
                adView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                reportSimpleEvent("QFQFeedAd", "onRenderFail", "");
                listener.onError(3000, "信息流异常");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                reportSimpleEvent("QFQFeedAd", "onAdShow", "");
                listener.onAdShow();
                applyAdFlag(getConfig().getChannel(), 0);
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                reportSimpleEvent("QFQFeedAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                // Closing removes the ad from the container but leaves adView set for release.
                container.removeAllViews();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
            }
        });
        // Asks for exactly one ad, matching the single view taken in onADLoaded.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void showAd(ViewGroup container, @NonNull AdListener listener, boolean useCache) {
        // useCache is ignored; each call loads anew.
        show(container, listener);
    }

    @Override
    public void release() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
