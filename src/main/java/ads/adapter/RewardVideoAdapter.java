/*
 * Loads and shows a mediated rewarded video through the GroMore (com.bytedance.msdk) API, acting
 * as the AdLoader that the MediationInterstitialLoader built in the constructor works through:
 * loadAdAsync builds the slot and requests an ad, and show attaches a listener and displays a
 * ready ad. loadAd and setAdListener hand work to that loader, either at once or from a one-shot
 * config callback once the mediation config has loaded. The listener turns ad events into reports
 * on the shared report builder, display and click records for AdRiskController, and calls on the
 * RewardAdCallback. Show-time failures go through onLoadError, which releases first and then
 * reports error 11400.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import adsdk.main.common.core.AdCallbackHolder;
import adsdk.main.common.core.AdLoadHandler;
import app.device.DeviceUtils;
import app.ads.callback.ResultCallback;
import app.ads.init.AdSdkManager;
import app.ads.sdk.core.db.AdRiskController;
import app.device.AdStrategy;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdapter extends SplashAd
        implements AdCallbackHolder, AdLoadHandler,
        MediationInterstitialLoader.AdLoader<GMRewardAd, AdCallbackHolder.RewardAdCallback> {

    public MediationInterstitialLoader<GMRewardAd, RewardAdCallback> loader;

    public RewardVideoAdapter(AdEventInfo eventInfo, AdModuleInfo moduleInfo, String innerCode, Activity activity) {
        super(eventInfo, moduleInfo, innerCode, activity, true);
        // The report builder is kept in a field so that listener callbacks can later add platform,
        // code id and ecpm to it; 4 is the same value passed to the loader and to
        // AdStrategy.increaseVideoCount.
        report = ReportBuilder.create(eventInfo, 4, getConfig());

        String channel = getConfig().getChannel();
        String adId = getConfig().getAdId();
        // A null ad id becomes an empty string, so the loader is never built with null.
        String safeId = adId == null ? "" : adId;
        loader = new MediationInterstitialLoader<>(channel, 4, safeId);
    }

    @Override
    public void setCallback(@NonNull RewardAdCallback callback) {
        // newLoad is true here, so showAdInternal never calls skipReloadAfterShow on this path.
        setAdListener(callback, true);
    }

    @Override
    public void onLoadError(int code, String message, RewardAdCallback callback) {
        // The code parameter is not used: the event gets only the message, and the callback always
        // gets 11400 with the message, the config channel and getChannel2().
        reportSimpleEvent("QFQRewardVideoAd", "onError", message);
        // release runs before the callback, so any loader state is closed by the time the caller
        // hears of the error.
        release();
        if (callback != null) {
            String channel = getConfig().getChannel();
            callback.onError(11400, message, channel, getChannel2());
        }
    }

    /**
     * Builds the listener for one specific ad; each handler reads that ad's getShowEcpm at event
     * time, so values reflect the network that actually served it.
     */
    public final GMRewardedAdListener createRewardListener(GMRewardAd rewardAd, RewardAdCallback callback) {
        GMRewardedAdListener listener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                //广告展示
                String requestId = null;
                String ecpm = null;
                GMAdEcpmInfo showEcpm = rewardAd.getShowEcpm();
                String channel = null;
                if (showEcpm != null) {
                    // The channel is only written into the report when it normalizes to a
                    // non-blank value; ecpm and request id are still taken either way.
                    channel = DeviceUtils.normalizeChannel(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                    if (!DeviceUtils.isBlank(channel)) {
                        report.platform(channel).codeId(showEcpm.getAdNetworkRitId()).extValue("csj_un");
                    }
                    requestId = showEcpm.getRequestId();
                    ecpm = showEcpm.getPreEcpm();
                    report.ecpm(ecpm);
                }
                // With no ecpm info, both channel and requestId stay null here and
                // resolveRequestId gets nulls.
                String safeId = resolveRequestId(channel, requestId);
                //记录展示信息
                AdRiskController.getInstance().recordDisplay(safeId, 0, ecpm);

                reportAdEvent("QFQRewardVideoAd", "onAdShow", "", safeId);
                AdStrategy.increaseVideoCount(4);
                if (callback != null) {
                    callback.onAdShow();
                }

            }

            @Override
            public void onRewardClick() {
                reportSimpleEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                String channel = null;
                String requestId = null;
                GMAdEcpmInfo showEcpm = rewardAd.getShowEcpm();
                if (showEcpm != null) {
                    requestId = showEcpm.getRequestId();
                    channel = DeviceUtils.normalizeChannel(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                }
                String safeId = resolveRequestId(channel, requestId);
                //记录点击信息
                AdRiskController.getInstance().recordClick(safeId, 0);

                if (callback != null) {
                    callback.onAdVideoBarClick();
                }

            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // For example, code 40001 with message "timeout" gives
                // "onRewardedAdShowFail,40001,timeout"; adError is used without a null check.
                String msg = String.format("onRewardedAdShowFail,%d,%s", adError.code, adError.message);
                onLoadError(11400, msg, callback);

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                reportSimpleEvent("QFQRewardVideoAd", "onRewardVerify", "Verify");
                if (callback != null) {
                    callback.onRewardVerify();

                }

            }

            @Override
            public void onRewardedAdClosed() {
                reportSimpleEvent("QFQRewardVideoAd", "onAdClose", "");
                String ritId = "";
                if (rewardAd != null) {
                    // The rit id is read before destroy() so it is taken while the ad is still
                    // alive; the close callback gets an empty string if rewardAd is null.
                    ritId = rewardAd.getAdNetworkRitId();
                    rewardAd.destroy();
                }
                if (callback != null) {
                    callback.onAdClose(ritId);
                }

            }

            @Override
            public void onVideoComplete() {
                //视频播放完毕
                reportSimpleEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onVideoError() {
                // A playback error is handled like a show failure: release, then error 11400 to
                // the callback.
                onLoadError(11400, "video error", callback);
            }

            @Override
            public void onSkippedVideo() {
                reportSimpleEvent("QFQRewardVideoAd", "onSkippedVideo", "");

                if (callback != null) {
                    callback.onSkippedVideo();
                }
            }


        };
        return listener;
    }

    @Override
    public void show(GMRewardAd rewardAd, RewardAdCallback callback) {
        // release runs on every show, including the success path.
        release();

        if (rewardAd == null || !rewardAd.isReady()) {
            //广告为空或者未准备好
            onLoadError(11400, "TTRewardAd is not isReady", callback);
        } else {
            GMRewardedAdListener listener = createRewardListener(rewardAd, callback);
            // The listener is set before showRewardAd so events from this show reach it.
            rewardAd.setRewardAdListener(listener);
            rewardAd.showRewardAd(getActivity());
        }
    }


    @Override
    public void loadAd(@NonNull ResultCallback resultCallback) {
        // When the mediation config is not loaded yet, the load waits for the config event instead
        // of running now.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The callback unregisters itself first so a later config event cannot start a
                    // second load; RewardVideoAdapter.this is needed because plain this is the
                    // callback.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadWithCallback(RewardVideoAdapter.this, resultCallback);
                }
            };
            GMMediationAdSdk.registerConfigCallback(configCallback);

        } else {
            loader.loadWithCallback(this, resultCallback);

        }


    }


    public final void release() {
        if (adLoader != null) {
            adLoader.close();

        }
    }

    @Override
    public void loadAdAsync(MediationInterstitialLoader.LoadCallback callback) {
        GMRewardAd ad;

        // A new GMRewardAd is created for each request and passed to onSuccess from this call's
        // load callback.
        ad = new GMRewardAd(getActivity(), getConfig().getAdId());

        String userId = AdSdkManager.getInstance().getDeviceId();
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", Integer.toString(15));
        customData.put("gdt", Integer.toString(8));
        customData.put("ks", Integer.toString(28));

        // The slot asks for muted playback at volume 0 and a reward of 3 "金币". Orientation maps
        // adParams 0 to 1 and anything else to 2. Download type is 0 when getAdPopConfirm() is 0,
        // else 1.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.0f)
                //设置广点通激励视频参数
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                //传入百度广告参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())

                .setCustomData(customData)

                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID(userId) //用户的 id
                .setUseSurfaceView(true) //设置广告播放时的控件使用 SurfaceView 渲染
                .setOrientation(this.adParams.getOrientation() == 0 ? 1 : 2)
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .build();

        ad.loadAd(adSlot, new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                // On load failure the real SDK code is passed on, unlike onLoadError, with a
                // message such as "onRewardVideoLoadFail,20001,no fill".
                release();
                if (callback != null) {
                    String msg = String.format("onRewardVideoLoadFail,%d,%s", adError.code, adError.message);
                    callback.onError(adError.code, msg);
                }

            }
            @Override
            public void onRewardVideoCached() {
                if (callback != null) {
                    // Success is signalled only once the video is cached; onRewardVideoAdLoad is
                    // left empty, so a loaded but uncached ad never reaches the callback.
                    callback.onSuccess(getConfig().getAdId(), ad);
                }

            }

            @Override
            public void onRewardVideoAdLoad() {

            }
        });

    }



    @Override
    public void setAdListener(@NonNull final RewardAdCallback callback, boolean newLoad) {

        // The loading view is shown first on both branches, including the one that waits for
        // config.
        showLoadingView();

        // If the config is not loaded yet, the show waits for it, and skipReloadAfterShow is not called
        // even when newLoad is false.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Same self-unregistering pattern as in loadAd, so one config event leads to
                    // at most one load for this call.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.load(RewardVideoAdapter.this, callback);

                }
            };
            GMMediationAdSdk.registerConfigCallback(configCallback);

        } else {
            // Only a show that is not a new load tells the cache not to reload after showing the
            // cached ad.
            if (!newLoad) {
                loader.skipReloadAfterShow();
            }
            loader.load(this, callback);

        }


    }


}
