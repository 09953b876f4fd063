/*
 * Requests a splash screen ad through KsAdSDK. The constructor starts the SDK when it has no load
 * manager yet. show checks the ad id, the activity type and the SDK state in turn; each failure
 * reports the problem and calls onError with getChannel2(). Only when all pass does it load the ad
 * with a SplashLoadListener that carries this adapter, the callback and the container.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.JsonUtils;

import adsdk.main.common.core.SplashAd;

/**
 * 快手开屏广告适配器
 */
public class SplashAdAdapter2 extends ads.adapter.SplashAd implements SplashAd {

    public SplashAdAdapter2(AdEventInfo adParams, AdModuleInfo codeConfig, String adUrl, Activity activity) {
        super(adParams, codeConfig, adUrl, activity, false);
        // The SDK is started only when no load manager exists, so later adapters reuse the first
        // setup.
        if (KsAdSDK.getLoadManager() == null) {
            initSdk(activity);
        }
    }

    public final void initSdk(Activity activity) {
        String appId = AdStrategy.getPlatformId("ks");
        // With a blank app id, setup is skipped without notice and a later show stops at the load
        // manager check with error 8100.
        if (!JsonUtils.isBlank(appId)) {
            Context context = activity.getApplicationContext();
            SdkConfig sdkConfig = new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true)
                    .build();
            KsAdSDK.init(context, sdkConfig);
        }
    }

    @Override
    public void show(ViewGroup container, Callback callback) {
        // The two-argument show passes isRetry as false; isRetry is not read anywhere in this
        // class.
        show(container, callback, false);
    }

    @Override
    public void show(ViewGroup container, @NonNull Callback callback, boolean isRetry) {
        // The report is rebuilt on each show with type 1 before the checks, so error reports use
        // it too.
        report = ReportBuilder.create(adParams, 1, getConfig());
        if (getConfig() == null || DeviceUtils.isBlank(getConfig().getAdId())) {
            reportSimpleEvent("QFQSplashAd", "onError", "ks广告id为空");
            callback.onError(8100, "ks广告id为空", getChannel2());
            return;
        }
        // The loaded ad is shown as a support fragment, which needs an AppCompatActivity; other
        // activities fail with -10.
        if (!(getActivity() instanceof AppCompatActivity)) {
            reportSimpleEvent("QFQSplashAd", "onError", "快手激励视频需要传入AppCompatActivity");
            callback.onError(-10, "快手激励视频需要传入AppCompatActivity", getChannel2());
            return;
        }
        if (KsAdSDK.getLoadManager() == null) {
            reportSimpleEvent("QFQSplashAd", "onError", "快手SDK尚未初始化");
            callback.onError(8100, "启动图异常", getChannel2());
            return;
        }
        // The return value is discarded.
        AdStrategy.getOriginalityStyle(adParams.getAdCode(), "ks");
        // The ad id must parse as a long; a non-numeric id throws NumberFormatException here.
        KsScene scene = new KsScene.Builder(Long.parseLong(getConfig().getAdId())).build();
        if (KsAdSDK.getLoadManager() != null) {
            reportSimpleEvent("QFQSplashAd", "OnAdRequest", "");
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(this, callback, container));
        }
    }
}
