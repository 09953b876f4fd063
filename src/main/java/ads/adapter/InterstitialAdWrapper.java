/*
 * Displays a full-screen interstitial ad through the mediation SDK, passing itself as the AdLoader
 * to a MediationInterstitialLoader for both loading and showing. loadAd and show each wait for the
 * SDK config when it is not yet loaded, using a one-shot config callback that unregisters itself
 * before calling the loader. loadAdAsync creates and loads a new ad and signals success only after
 * the SDK reports it cached and ready; show(GMInterstitialFullAd, Callback) attaches a listener
 * from createListener and displays it. That listener records show and click events in the shared
 * report builder and AdRiskController, forwards them to the Callback, and destroys the ad when it
 * closes. Errors on every path reach the callback through onLoadError with code 11300.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.ads.callback.ResultCallback;
import adsdk.main.common.core.AdLoadHandler;
import app.ads.sdk.core.db.AdRiskController;
import app.device.DeviceUtils;
import adsdk.main.common.core.InteractionAd;
import app.ads.init.AdSdkManager;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

// 对接插屏广告api
public class InterstitialAdWrapper extends SplashAd
        implements InteractionAd, AdLoadHandler, MediationInterstitialLoader.AdLoader<GMInterstitialFullAd, InteractionAd.Callback> {

    /**
     * Built in the constructor from the channel, the constant 3 and the ad id; loadAd uses
     * loadWithCallback and show uses load, each with this object as the AdLoader.
     */
    public MediationInterstitialLoader loader;

    public InterstitialAdWrapper(AdEventInfo eventInfo, AdModuleInfo moduleInfo, Activity activity) {
        super(eventInfo, moduleInfo, activity, false);
        report = ReportBuilder.create(eventInfo, 3, this.getConfig());
        // A null ad id becomes an empty string for the loader only; loadAdAsync and
        // onInterstitialFullCached still read getAdId() directly.
        loader = new MediationInterstitialLoader(this.getConfig().getChannel(), 3, this.getConfig().getAdId() == null ? "" : this.getConfig().getAdId());
    }

    @Override
    public void loadAd(@NonNull ResultCallback callback) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // The callback unregisters itself inside configLoad so it runs once;
            // InterstitialAdWrapper.this is needed because plain this there is the anonymous
            // callback.
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadWithCallback(InterstitialAdWrapper.this, callback);
                }
            });
        } else {
            loader.loadWithCallback(this, callback);
        }
    }

    @Override
    public void show(ViewGroup container, @NonNull Callback callback) {
        // Same one-shot config wait as loadAd, but show returns right after registering, so
        // nothing loads until config arrives.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.load(InterstitialAdWrapper.this, callback);
                }
            });
            return;
        }
        loader.load(this, callback);
    }

    @Override
    public void onLoadError(int code, String msg, Callback callback) {
        reportSimpleEvent("QFQInteractionAd", "onError", msg);
        if (callback != null) callback.onError(11300, msg);
    }

    /* 只负责拉取广告，结果经 loadCallback 回传 */
    @Override
    public void loadAdAsync(final MediationInterstitialLoader.LoadCallback<GMInterstitialFullAd> loadCallback) {
        // Without an activity no ad can be created, so the load fails at once with 11300 rather
        // than reaching the SDK.
        if (getActivity() == null) {
            if (loadCallback != null) {
                loadCallback.onError(11300, "activity is null");
            }
            return;
        }
        // A fresh ad object is created on each call; success is reported only from the cached
        // callback below, not from the load callback.
        final GMInterstitialFullAd fullAd =
                new GMInterstitialFullAd(getActivity(), this.getConfig().getAdId());
        fullAd.loadAd(buildSlot(this.adParams), new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError error) {
                if (loadCallback != null) {
                    // The message carries the SDK code and message; for example code 5 with
                    // message x gives onInterstitialLoadFail,5,x.
                    loadCallback.onError(
                            11300,
                            String.format("onInterstitialLoadFail,%d,%s", error.code, error.message));
                }
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // no-op
            }

            @Override
            public void onInterstitialFullCached() {
                // Success also requires isReady, so the receiver gets an ad that can be shown,
                // keyed by the configured ad id; a cached but not ready ad yields an error.
                if (fullAd != null && fullAd.isReady()) {
                    if (loadCallback != null) {
                        loadCallback.onSuccess(InterstitialAdWrapper.this.getConfig().getAdId(), fullAd);
                    }
                } else if (loadCallback != null) {
                    loadCallback.onError(11300, "QFQInteractionAd Not Ready Error");
                }
            }
        });
    }

    @Override
    public void show(GMInterstitialFullAd f, Callback callback) {
        // An ad that is null or not ready is not shown; the failure goes through onLoadError with
        // code 11300.
        if (f != null && f.isReady()) {
            // The listener is set before showAd so the show event of this display is captured.
            f.setAdInterstitialFullListener(createListener(f, callback));
            f.showAd(getActivity());
        } else {
            onLoadError(11300, "TTInterstitialAd is not isReady", callback);
        }
    }

    /* show 阶段的回调监听 */
    public final GMInterstitialFullAdListener createListener(final GMInterstitialFullAd f,
                                                        final Callback callback) {
        return new GMInterstitialFullAdListener() {
            @Override
            public void onVideoError() {
                onLoadError(11300, "onVideoError", callback);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onInterstitialFullClosed() {
                // The ad is destroyed on close before onDismiss, so this instance cannot be shown
                // again.
                if (f != null) f.destroy();
                if (callback != null) callback.onDismiss();
            }

            @Override
            public void onInterstitialFullShow() {
                // When the SDK returns no eCPM info, rid, p and preEcpm all stay null and
                // resolveRequestId receives two nulls.
                GMAdEcpmInfo ecpm = f.getShowEcpm();
                String rid = null, p = null, preEcpm = null;
                if (ecpm != null) {
                    p = DeviceUtils.normalizeChannel(ecpm.getAdNetworkPlatformName(), ecpm.getCustomAdNetworkPlatformName());
                    if (!DeviceUtils.isBlank(p)) {
                        report.platform(p)
                                .codeId(ecpm.getAdNetworkRitId())
                                .extValue("csj_un");
                    }
                    rid = ecpm.getRequestId();
                    preEcpm = ecpm.getPreEcpm();
                    report.ecpm(preEcpm);
                }
                // One resolved id is shared by the risk display record and the event report, so
                // both carry the same id; the display record also gets the constant 2 and the raw
                // preEcpm.
                String normalized = resolveRequestId(p, rid);
                AdRiskController.getInstance().recordDisplay(normalized, 2, preEcpm);
                reportAdEvent("QFQInteractionAd", "onAdShow", "", normalized);
                if (callback != null) callback.onAdShow();
            }

            @Override
            public void onInterstitialFullClick() {
                // The click is reported first; unlike the show path, the report builder is not
                // updated here.
                reportSimpleEvent("QFQInteractionAd", "onAdClicked", "");
                GMAdEcpmInfo ecpm = f.getShowEcpm();
                String rid = null, p = null;
                if (ecpm != null) {
                    rid = ecpm.getRequestId();
                    p = DeviceUtils.normalizeChannel(ecpm.getAdNetworkPlatformName(), ecpm.getCustomAdNetworkPlatformName());
                }
                String normalized = resolveRequestId(p, rid);
                // recordClick uses the same resolved-id rule and the same constant 2 as
                // recordDisplay, so clicks and displays line up.
                AdRiskController.getInstance().recordClick(normalized, 2);
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError error) {
                // Show failures are formatted like load failures, for example code 7 with message
                // y gives onInterstitialShowFail,7,y.
                String msg = String.format("onInterstitialShowFail,%d,%s", error.code, error.message);
                onLoadError(11300, msg, callback);
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                // no-op
            }

            @Override
            public void onVideoComplete() {
                // no-op
            }

            @Override
            public void onSkippedVideo() {
                // no-op
            }
        };
    }

    /**
     * The slot requests a 600 by 600 image, volume 0.5, orientation 1 and the device id as user
     * id; download type is 0 when the configured pop-confirm value is 0 and 1 for any other value,
     * so a value of 2 gives 1.
     */
    public final GMAdSlotInterstitialFull buildSlot(AdEventInfo adEventInfo) {
        return new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setOrientation(1)
                .setUserID(AdSdkManager.getInstance().getDeviceId())
                .setDownloadType(
                        AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0
                                ? 0
                                : 1
                )
                .build();
    }
}
