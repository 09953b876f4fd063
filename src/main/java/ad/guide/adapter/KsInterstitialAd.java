/*
 * Shows a reward video: setCallback requests the ad from the shared RewardVideoManager and maps
 * its video callbacks onto RewardAdCallback, reporting an event for each. The report is built for
 * format code 4 and the loading view shown before the request; the view is closed on error or when
 * play starts. Errors carry the configured channel and the value of getChannel2 as the backup
 * channel.
 */
package ad.guide.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import adsdk.main.common.core.AdCallbackHolder;
import ads.adapter.SplashAd;
import app.ads.callback.VideoAdCallback;
import app.device.RewardVideoManager;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

/**
 * Kuaishou reward video, through the Kuaishou reward cache.
 */
public class KsInterstitialAd extends SplashAd implements AdCallbackHolder {

    public KsInterstitialAd(AdEventInfo adParams, AdModuleInfo moduleInfo, String channel, Activity activity) {
        // Unlike the full-screen adapter, a channel is passed through to the inherited
        // constructor.
        super(adParams, moduleInfo, channel, activity, true);
    }

    @Override
    public void setCallback(@NonNull final RewardAdCallback callback) {
        // setCallback starts the request itself, so each call issues a new one.
        report = ReportBuilder.create(adParams, 4, getConfig());
        showLoadingView();
        RewardVideoManager.getInstance().requestAd(getActivity(), adParams, new VideoAdCallback() {
            @Override
            public void onError(int code, String msg) {
                if (adLoader != null) {
                    adLoader.close();
                }
                reportSimpleEvent("QFQRewardVideoAd", "onError", msg);
                // The fourth argument fills the callback's backupChannel, the channel the caller
                // may try next.
                callback.onError(code, msg, getConfig().getChannel(), getChannel2());
            }

            @Override
            public void onPageDismiss() {
                reportSimpleEvent("QFQRewardVideoAd", "onAdClose", "");
                callback.onAdClose(null);
            }

            @Override
            public void onAdClicked() {
                reportSimpleEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onVideoPlayStart() {
                if (adLoader != null) {
                    adLoader.close();
                }
                reportSimpleEvent("QFQRewardVideoAd", "onAdShow", "");
                callback.onAdShow();
                applyAdFlag(getConfig().getChannel(), 4);
            }

            @Override
            public void onVideoPlayError(int errorCode, int extraCode) {
                reportSimpleEvent("QFQRewardVideoAd", "onError", "填充成功，展示失败");
                // A play failure after fill is reported with the fixed code 8400 instead of the
                // player's codes.
                callback.onError(8400, "填充成功，展示失败", getConfig().getChannel(), getChannel2());
            }

            @Override
            public void onVideoPlayEnd() {
                reportSimpleEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onSkippedVideo() {
                reportSimpleEvent("QFQRewardVideoAd", "onSkippedVideo", "");
                callback.onSkippedVideo();
            }

            @Override
            public void onRewardVerify() {
                // Forwarded so the caller learns the reward condition was met; the full-screen
                // adapter leaves this empty.
                reportSimpleEvent("QFQRewardVideoAd", "onRewardVerify", "");
                callback.onRewardVerify();
            }
        });
    }

    @Override
    public void setAdListener(@NonNull RewardAdCallback callback, boolean useCache) {
        setCallback(callback);
    }
}
