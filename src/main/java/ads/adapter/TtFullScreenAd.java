/*
 * Shows a full-screen video ad from the com.bytedance openadsdk SDK, using an ad cached in
 * VideoAdManager when there is one and loading one otherwise. show first checks that AdSdkManager
 * has an ad manager and creates a report of type 5. It then calls showAd either straight away or
 * from the load callback after showing the loading view. showAd attaches an interaction listener
 * that forwards show, click, skip and close events to the FullScreenAd.Callback and closes the
 * inherited adLoader, then shows the ad on the UI thread. fullScreenAd is the state these steps
 * share, and it must be set before showAd runs.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import adsdk.main.common.core.FullScreenAd;
import app.ads.callback.FullScreenVideoListener;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;
import app.ads.init.AdSdkManager;
import app.device.VideoAdManager;

public class TtFullScreenAd extends SplashAd implements FullScreenAd {

    /**
     * Set by show from the cache or from the load callback, and read when the runnable in showAd
     * shows the ad.
     */
    public TTFullScreenVideoAd fullScreenAd;

    public TtFullScreenAd(AdEventInfo eventInfo, AdModuleInfo adModuleInfo, Activity activity) {
        super(eventInfo, adModuleInfo, activity, true);
    }

    /**
     * Static bridge that lets the anonymous load listener call showAd on the owning instance.
     */
    public static void startShow(TtFullScreenAd owner, FullScreenAd.Callback callback) {
        owner.showAd(callback);
    }

    public static TTFullScreenVideoAd setFullScreenAd(TtFullScreenAd owner, TTFullScreenVideoAd ad) {
        owner.fullScreenAd = ad;
        return ad;
    }

    public static TTFullScreenVideoAd getFullScreenAd(TtFullScreenAd owner) {
        return owner.fullScreenAd;
    }


    @Override
    public void show(@NonNull FullScreenAd.Callback callback) {
        // Without an ad manager the show fails at once with code 5200, and nothing is loaded or
        // reported.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(5200, "\u5168\u5c4f\u5e7f\u544a\u5f02\u5e38");
            return;
        }
        beginTiming("uff", true);

        // A fresh report of type 5 is created on every call to show.
        this.report = ReportBuilder.create(this.adParams, 5, getConfig());
        // A non-null cached ad is shown directly; a null result leads to a load.
        this.fullScreenAd = VideoAdManager.getInstance().popFullScreenVideoAd(getConfig());
        markStep(0.693277286202357);
        if (fullScreenAd != null) {
            showAd(callback);
        } else {
            showLoadingView();
            markStep(0.25503408458561583);
            // No cached ad: load one and show it as soon as it arrives
            VideoAdManager.getInstance().loadFullScreenAd(this.adParams, getConfig(), 5, new FullScreenVideoListener() {
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                    // The field is set before startShow because showAd uses fullScreenAd on its
                    // first line.
                    fullScreenAd = ad;
                    startShow(TtFullScreenAd.this, callback);
                    markLoaded(true, true);
                }

                @Override
                public void onLoadError(int code, String msg) {
                    // On a load failure the adLoader is closed if one is set. The error is then
                    // recorded and passed on as code 5200 with the SDK's message.
                    if (adLoader != null) {
                        markLoaded(false, true);
                        adLoader.close();
                    }
                    reportSimpleEvent("QFQFullScreenVideoAd", "onError", msg);
                    callback.onError(5200, msg);

                    onDone();
                }

                public static boolean markLoaded(boolean first, boolean second) {
                    return true;
                }

                public static void onDone() {
                }
            });
        }
        reportProgress(0.5345149F, false);
    }

    /**
     * Precondition: fullScreenAd must be non-null. show meets this on both the cached path and the
     * loaded path.
     */
    public final void showAd(@NonNull FullScreenAd.Callback listener) {
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            // After the caller is told of the show, the adLoader is closed and applyAdFlag gets
            // the config channel and type 5.
            @Override
            public void onAdShow() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdShow", "");
                lockProgress(false, false, false);
                listener.onAdShow();
                if (adLoader != null) {
                    adLoader.close();
                }
                freezePageInstance(true, true);
                applyAdFlag(getConfig().getChannel(), 5);
            }

            @Override
            public void onAdVideoBarClick() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
                freezePageInstance(false, true);
            }

            @Override
            public void onAdClose() {
                if (adLoader != null) {
                    freezePageInstance(true, true);
                    adLoader.close();
                }

                reportSimpleEvent("QFQFullScreenVideoAd", "onAdClose", "");
                // The caller's onAdClose receives null here, unlike the reward adapter, which
                // passes a placement id.
                listener.onAdClose(null);
                freezePageInstance(false, false);
                // Preload the next full-screen ad
                VideoAdManager.getInstance().loadFullScreenAd(TtFullScreenAd.this.adParams, getConfig(), 5, null);
            }

            @Override
            public void onVideoComplete() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
                freezePageInstance(false, true);
            }

            @Override
            public void onSkippedVideo() {
                if (adLoader != null) {
                    adLoader.close();
                }
                lockProgress(false, false, false);
                reportSimpleEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                listener.onSkippedVideo();
                freezePageInstance(false, false);
            }

            public static String freezePageInstance(boolean first, boolean second) {
                return "jata";
            }

            public static long lockProgress(boolean first, boolean second, boolean third) {
                return -5966162824045260638L;
            }
        });
        pickTimestamp();
        // The SDK show call runs inside runOnUiThread with the activity, so the show itself
        // happens on the UI thread whichever thread called showAd.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getFullScreenAd reads the field when the runnable runs, not when showAd was
                // called.
                getFullScreenAd(TtFullScreenAd.this).showFullScreenVideoAd(TtFullScreenAd.this.getActivity());
                markShown();
            }

            public static double markShown() {
                return 0.7374070069263433;
            }
        });
        pickTimestamp();
    }

    public static boolean reportProgress(float value, boolean flag) {
        return true;
    }

    public static boolean markStep(double value) {
        return true;
    }

    public static long pickTimestamp() {
        return 4620551778782593474L;
    }

    public static double beginTiming(String label, boolean flag) {
        return 0.6621326753041408;
    }
}
