/*
 * Adapts an ATInterstitial ad to the app's FullScreenAd interface and hands loading and caching to
 * a MediationInterstitialLoader created with type 5. The loader calls back into loadAdAsync to
 * fetch a fresh ATInterstitial, and later into show(item, callback) to display a loaded one.
 * loadAd, show and loadAndShow are the public entry points that pass this adapter to the loader.
 * The load listener only reports whether an ad is ready or failed. At show time a second listener
 * from createListener replaces it; that listener reports events, fills the shared report builder
 * and forwards the events to the FullScreenAd.Callback.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import adsdk.main.common.core.AdLoadHandler;
import adsdk.main.common.core.FullScreenAd;
import app.ads.callback.ResultCallback;
import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.LogUtils;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

public class InterstitialAdAdapter extends SplashAd implements FullScreenAd, AdLoadHandler, MediationInterstitialLoader.AdLoader<ATInterstitial, FullScreenAd.Callback> {
    public ATInterstitial atInterstitial;
    public MediationInterstitialLoader adCache;

    public InterstitialAdAdapter(AdEventInfo adParams, AdModuleInfo moduleConfig, String channel, Activity activity) {
        super(adParams, moduleConfig, channel, activity, true);
        // The report uses type 5, the same number given to the loader and to
        // AdStrategy.increaseVideoCount.
        this.report = ReportBuilder.create(adParams, 5, getConfig());
        String adId = getConfig().getAdId();
        // A null ad id becomes an empty string, so the loader never receives null.
        MediationInterstitialLoader war = new MediationInterstitialLoader<>(getConfig().getChannel(), 5, adId == null ? "" : adId);
        this.adCache = war;
    }

    @Override
    public void loadAdAsync(final MediationInterstitialLoader.LoadCallback<ATInterstitial> loadCallback) {
        // Each call creates a new instance for the current activity and the configured ad id,
        // overwriting the field.
        atInterstitial = new ATInterstitial(getActivity(), getConfig().getAdId());
        atInterstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // A loaded event alone is not enough: if the instance is gone or not ready, it is
                // reported as load error 12300 instead of success.
                if (atInterstitial == null || !atInterstitial.isAdReady()) {
                    if (loadCallback != null) {
                        loadCallback.onError(12300, "QFQInteractionAd Not Ready Error");
                    }
                    return;
                }
                if (loadCallback != null) {
                    // On success the loader receives the configured ad id and the instance, which
                    // it later passes back as the item in show(item, callback).
                    loadCallback.onSuccess(getConfig().getAdId(), atInterstitial);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // On the load path, only a failure closes adLoader here; after a successful load
                // it stays open until show(item, callback) closes it.
                cancelTimeout();
                if (loadCallback != null) {
                    loadCallback.onError(12300, String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo()));
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo netWorkConfirmInfo) {

            }
        });
        // 装载广告
        atInterstitial.load();
    }

    public final void cancelTimeout() {
        if (adLoader != null) {
            adLoader.close();
        }
    }

    /**
     * Builds the show-time listener that turns SDK events into reports and FullScreenAd.Callback
     * calls; the callback may be null.
     */
    public final ATInterstitialExListener createListener(final FullScreenAd.Callback callback) {
        ATInterstitialExListener listener = new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtils.logInfo("InteractionAd_TAG", "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // The click is reported before it is forwarded as a video bar click.
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                LogUtils.logInfo("QfqAdInfo", "fullscreen:" + entity);
                LogUtils.logInfo("QfqAdInfo", "fullscreen adcode:" + adParams.getAdCode() + " code:" + getConfig().getAdId());
                // Platform, placement, ecpm and extValue are set only when the entity is present
                // and its network firm id maps to a non-blank platform name.
                if (entity != null) {
                    String platformName = DeviceUtils.getAdPlatform(entity.getNetworkFirmId());
                    if (!DeviceUtils.isBlank(platformName)) {
                        report.platform(platformName)
                                .codeId(entity.getNetworkPlacementId())
                                .extValue("top_un");
                        report.ecpm(String.valueOf(entity.getEcpm()));
                    }
                }
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdShow", "");
                // One shown video is counted under type 5 before the callback hears of the show.
                AdStrategy.increaseVideoCount(5);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (callback != null) {
                    // Close passes the configured ad id, not a value from the entity.
                    callback.onAdClose(getConfig().getAdId());
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String errMsg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                LogUtils.logInfo("QfqAdInfo", "msg:" + errMsg);
                // A playback error goes through onLoadError, so it is reported as onError, closes
                // adLoader and reaches the callback as an error.
                onLoadError(12500, errMsg, callback);
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo netWorkConfirmInfo) {

            }
        };
        return listener;
    }

    /**
     * skipReloadAfterShow runs only when disable is false. show() passes true.
     */
    public void loadAndShow(FullScreenAd.Callback callback, boolean disable) {
        // The loading view is shown before the loader is asked for an ad.
        showLoadingView();
        if (!disable) {
            adCache.skipReloadAfterShow();
        }
        // This adapter acts as the loader's AdLoader, and the callback is carried through to
        // show(item, callback).
        adCache.load(this, callback);
    }

    @Override
    public void show(FullScreenAd.Callback callback) {
        loadAndShow(callback, true);
    }

    @Override
    public void loadAd(@NonNull ResultCallback resultCallback) {
        // This path takes a ResultCallback instead of a show callback and does not show the
        // loading view.
        adCache.loadWithCallback(this, resultCallback);
    }

    @Override
    public void onLoadError(int code, String msg, FullScreenAd.Callback callback) {
        reportSimpleEvent("QFQFullScreenVideoAd", "onError", msg);
        cancelTimeout();
        if (callback != null) {
            callback.onError(12500, msg);
        }
    }

    @Override
    public void show(ATInterstitial item, FullScreenAd.Callback callback) {
        // adLoader is closed before the readiness check, so it is closed on both branches.
        cancelTimeout();
        if (item != null && item.isAdReady()) {
            // The show-time listener replaces the one set in loadAdAsync, so later events no
            // longer reach the loader's load callback.
            item.setAdListener(createListener(callback));
            item.show(getActivity());
        } else {
            onLoadError(12500, "ATInterstitial is not isReady", callback);
        }
    }
}
