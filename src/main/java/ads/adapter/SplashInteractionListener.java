/*
 * Receives display events for a loaded splash ad and passes them on through the owning
 * SplashLoadListener, using its adapter for reports, channel and config and its callback for the
 * caller. FeatureFlags is set to true on a click and to false when the ad starts or ends.
 */
package ads.adapter;

import app.device.FeatureFlags;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 开屏交互监听
 */

public class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    public final SplashLoadListener loadListener;

    public SplashInteractionListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        // The flag stays true after a click until the next show start or show end clears it.
        FeatureFlags.setEnabled(true);
        loadListener.adapter.reportSimpleEvent("QFQSplashAd", "onAdClicked", "");
        loadListener.callback.onAdClicked();
    }

    @Override
    public void onAdShowError(int code, String msg) {
        loadListener.adapter.reportSimpleEvent("QFQSplashAd", "onError", "填充成功，展示失败");
        // The SDK code and message are dropped; a show failure reaches the caller as 8100, like a
        // load error.
        loadListener.callback.onError(8100, "启动图异常", loadListener.adapter.getChannel2());
    }

    @Override
    public void onAdShowStart() {
        FeatureFlags.setEnabled(false);
        loadListener.adapter.reportSimpleEvent("QFQSplashAd", "onAdShow", "");
        loadListener.callback.onAdShow(null);
        // Splash shows pass 1 to applyAdFlag, while banner exposures pass 2.
        loadListener.adapter.applyAdFlag(loadListener.adapter.getConfig().getChannel(), 1);
    }

    @Override
    public void onAdShowEnd() {
        FeatureFlags.setEnabled(false);
        loadListener.adapter.reportSimpleEvent("QFQSplashAd", "onAdTimeOver", "");
        loadListener.callback.onTimeout();
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }

    @Override
    public void onSkippedAd() {
        // A skip only notifies the caller and sends no report.
        loadListener.callback.onSkip();
    }
}
