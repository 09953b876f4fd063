/*
 * Shows a full-screen video by requesting it from the shared FullScreenAdManager and mapping that
 * manager's video callbacks onto the FullScreenAd callback, reporting an event for each. show
 * first builds the report for format code 5 and puts up the loading view. The loading view is
 * closed when the request fails or the video starts playing. A successful start also records the
 * ad flag for the configured channel.
 */
package ad.guide.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import adsdk.main.common.core.FullScreenAd;
import ads.adapter.SplashAd;
import app.ads.callback.VideoAdCallback;
import app.device.FullScreenAdManager;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

/**
 * Kuaishou full-screen video, through the Kuaishou full-screen cache.
 */
public class KsFullScreenVideoAd extends SplashAd implements FullScreenAd {

    public KsFullScreenVideoAd(AdEventInfo adParams, AdModuleInfo moduleInfo, Activity activity) {
        // The trailing true goes to the inherited constructor; the feed adapters pass false.
        super(adParams, moduleInfo, activity, true);
    }

    @Override
    public void show(@NonNull final Callback callback) {
        // Rebuilt on every show call, so a second show replaces the previous report.
        report = ReportBuilder.create(adParams, 5, getConfig());
        showLoadingView();
        FullScreenAdManager.getInstance().requestAd(getActivity(), adParams, new VideoAdCallback() {
            @Override
            public void onError(int code, String msg) {
                // adLoader is checked for null before closing, here and again when play starts.
                if (adLoader != null) {
                    adLoader.close();
                }
                reportSimpleEvent("QFQFullScreenVideoAd", "onError", msg);
                callback.onError(code, msg);
            }

            @Override
            public void onPageDismiss() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdClose", "");
                callback.onAdClose(null);
            }

            @Override
            public void onAdClicked() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onVideoPlayStart() {
                if (adLoader != null) {
                    adLoader.close();
                }
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdShow", "");
                callback.onAdShow();
                applyAdFlag(getConfig().getChannel(), 5);
            }

            @Override
            public void onVideoPlayError(int errorCode, int extraCode) {
                // A play error after a successful fill reaches the callback with the fixed code
                // 8500 and message; the player's own error codes are dropped.
                reportSimpleEvent("QFQFullScreenVideoAd", "onError", "填充成功，展示失败");
                callback.onError(8500, "填充成功，展示失败");
            }

            @Override
            public void onVideoPlayEnd() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onSkippedVideo() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                callback.onSkippedVideo();
            }

            @Override
            public void onRewardVerify() {
            }
        });
    }
}
