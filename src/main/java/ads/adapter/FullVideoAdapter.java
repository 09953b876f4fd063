/*
 * Loads and shows full-screen video ads through the mediation SDK and reports their lifecycle. The
 * public entry points (show, loadWhenReady, loadAd) wait for the mediation config if it has not
 * loaded yet. They then hand this object to the MediationInterstitialLoader, which calls back into
 * loadAdAsync to fetch an ad and into show(GMFullVideoAd, Callback) to display it. The display
 * listener records show and click data with AdRiskController and forwards events to the caller's
 * callback. Errors at any stage go through onLoadError or releaseAd, which close the inherited
 * adLoader.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import adsdk.main.common.core.AdLoadHandler;
import adsdk.main.common.core.FullScreenAd;
import app.ads.callback.ResultCallback;
import app.ads.init.AdSdkManager;
import app.ads.sdk.core.db.AdRiskController;
import app.device.AdStrategy;
import app.device.DeviceUtils;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

public class FullVideoAdapter extends SplashAd implements FullScreenAd, AdLoadHandler, MediationInterstitialLoader.AdLoader<GMFullVideoAd, FullScreenAd.Callback> {
    public MediationInterstitialLoader<GMFullVideoAd, FullScreenAd.Callback> loader;


    public FullVideoAdapter(AdEventInfo adEventInfo, AdModuleInfo config, String moduleId, Activity activity) {
        super(adEventInfo, config, moduleId, activity, true);
        // The report and the loader are both built with the same code 5, and a null ad id becomes
        // an empty string for the loader.
        report = ReportBuilder.create(adEventInfo, 5, getConfig());
        loader = new MediationInterstitialLoader<>(getConfig().getChannel(), 5, getConfig().getAdId() == null ? "" : getConfig().getAdId());
    }

    @Override
    public void show(@NonNull FullScreenAd.Callback callback) {
        // Always takes the eCPM-check path, so skipReloadAfterShow is not called from here.
        loadWhenReady(callback, true);
    }

    /**
     * The null check lets this run before any load; it is called before each display attempt and
     * on every failure path.
     */
    public final void releaseAd() {
        if (adLoader != null) {
            adLoader.close();
        }
    }

    @Override
    public void onLoadError(int code, String message, FullScreenAd.Callback callback) {
        // The code argument is accepted but not forwarded: after the event is reported and the
        // loader closed, the callback always gets 11500 with the message.
        reportSimpleEvent("QFQFullScreenVideoAd", "onError", message);
        releaseAd();
        if (callback != null) {
            callback.onError(11500, message);
        }
    }

    /**
     * If the mediation config is not loaded yet, the load waits for the config callback. On that
     * path skipReloadAfterShow is never called, whatever useEcpmCheck is.
     */
    public void loadWhenReady(@NonNull FullScreenAd.Callback callback, boolean useEcpmCheck) {
        // The loading view is shown first on both branches, before the config is known to be
        // ready.
        showLoadingView();
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The callback removes itself before loading, so one config event triggers one
                    // load per registration; each call made while the config is pending registers
                    // its own callback.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.load(FullVideoAdapter.this, callback);
                }
            });
        } else {
            // With useEcpmCheck false, the loader is told not to reload after a show, before loadAd.
            if (!useEcpmCheck) {
                loader.skipReloadAfterShow();
            }
            loader.load(this, callback);
        }
    }

    @Override
    public void loadAd(@NonNull ResultCallback callback) {
        // Uses the same config wait as loadWhenReady, but results go to a ResultCallback via
        // loadWithCallback, and no loading view is shown.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadWithCallback(FullVideoAdapter.this, callback);
                }
            });
        } else {
            loader.loadWithCallback(this, callback);
        }
    }

    public final GMFullVideoAdListener createAdListener(GMFullVideoAd ad, FullScreenAd.Callback callback) {
        return new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                // When the show eCPM is null, platform, request id and price all stay null and are
                // still passed to resolveRequestId, recordDisplay and the show event.
                GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                String platform = null;
                String requestId = null;
                String price = null;
                if (ecpmInfo != null) {
                    platform = DeviceUtils.normalizeChannel(ecpmInfo.getAdNetworkPlatformName(), ecpmInfo.getCustomAdNetworkPlatformName());
                    // Platform, code id and ext value are set on the report only for a non-blank
                    // platform, while the eCPM is set whenever eCPM info exists.
                    if (!DeviceUtils.isBlank(platform)) {
                        report.platform(platform).codeId(ecpmInfo.getAdNetworkRitId()).extValue("csj_un");
                    }
                    requestId = ecpmInfo.getRequestId();
                    price = ecpmInfo.getPreEcpm();
                    report.ecpm(price);
                }
                String resolvedRequestId = resolveRequestId(platform, requestId);
                AdRiskController.getInstance().recordDisplay(resolvedRequestId, 1, price);
                reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "", resolvedRequestId);
                AdStrategy.increaseVideoCount(5);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // For example, an error with code 3 and message "x" becomes
                // "onFullVideoAdShowFail,3,x" and is then handled like a load error.
                String error = String.format("onFullVideoAdShowFail,%d,%s", adError.code, adError.message);
                onLoadError(11500, error, callback);
            }

            @Override
            public void onFullVideoAdClick() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                // Click tracking repeats the show path's platform and request-id lookup but
                // records no price.
                GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                String platform = null;
                String requestId = null;
                if (ecpmInfo != null) {
                    platform = DeviceUtils.normalizeChannel(ecpmInfo.getAdNetworkPlatformName(), ecpmInfo.getCustomAdNetworkPlatformName());
                    requestId = ecpmInfo.getRequestId();
                }
                String resolvedRequestId = resolveRequestId(platform, requestId);
                AdRiskController.getInstance().recordClick(resolvedRequestId, 1);
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdClose", "");
                if (callback != null) {
                    // The close callback receives the ad's network rit id, read at close time.
                    callback.onAdClose(ad.getAdNetworkRitId());
                }
            }

            @Override
            public void onVideoComplete() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onSkippedVideo() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                if (callback != null) {
                    callback.onSkippedVideo();
                }
            }

            @Override
            public void onVideoError() {
                // A playback error is routed through onLoadError, so the loader is closed and the
                // caller sees error 11500.
                onLoadError(11500, "video error", callback);
            }

            // Reward events are received but ignored.
            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {

            }
        };
    }

    @Override
    public void show(GMFullVideoAd ad, FullScreenAd.Callback callback) {
        // The loader is closed before the ad is displayed; a null or not-ready ad produces error
        // 11500 instead of a show.
        releaseAd();
        if (null != ad && ad.isReady()) {
            ad.setFullVideoAdListener(createAdListener(ad, callback));
            ad.showFullAd(getActivity());
        } else {
            onLoadError(11500, "TTFullVideoAd is not isReady", callback);
        }
    }

    @Override
    public void loadAdAsync(MediationInterstitialLoader.LoadCallback<GMFullVideoAd> callback) {
        GMFullVideoAd ttFullVideoAd = new GMFullVideoAd(getActivity(), getConfig().getAdId());
        String userId = AdSdkManager.getInstance().getDeviceId();
        // The slot's download type is 1 when the pop-confirm setting is non-zero, else 0;
        // orientation is 1 when the adParams orientation is 0, and 2 for any other value.
        GMAdSlotFullVideo slot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(userId)
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() != 0 ? 1 : 0)
                .setOrientation(adParams.getOrientation() == 0 ? 1 : 2)
                .build();

        ttFullVideoAd.loadAd(slot, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // A load failure closes the loader and forwards the SDK's own error code, unlike
                // onLoadError, which always uses 11500.
                releaseAd();
                if (callback != null) {
                    String error = String.format("onFullVideoLoadFail,%d,%s", adError.code, adError.message);
                    callback.onError(adError.code, error);
                }
            }

            // Nothing happens on load; success is reported only once the ad is cached, so the
            // loader receives an ad that has finished caching.
            @Override
            public void onFullVideoAdLoad() {
            }

            @Override
            public void onFullVideoCached() {
                if (callback != null) {
                    callback.onSuccess(getConfig().getAdId(), ttFullVideoAd);
                }
            }
        });
    }
}
