/*
 * Loads and renders one native feed ad through GMMediationAdSdk. Caching and reload handling go to
 * a MediationInterstitialLoader, which gets this object as its AdLoader, so its loadAdAsync
 * fetches ads and show(GMNativeAd, AdListener) displays them. showAd and loadAd both need the
 * mediation config. If it has not loaded yet, they register a one-shot config callback that
 * resumes the load, and release unregisters the pending one. Showing binds the event listeners,
 * then renders; on render success the ad's express view is swapped into the container stored by
 * showAd. Show, click and error events are also reported under "QFQFeedAd".
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import app.device.DeviceUtils;
import app.device.ScreenUtil;
import app.ads.init.AdSdkManager;

import adsdk.main.common.core.FeedAdLoader;
import adsdk.main.common.core.AdLoadHandler;
import app.ads.callback.ResultCallback;

import java.util.List;

/**
 * 信息流广告 模板需自渲染
 */
public class NativeFeedAdLoader extends SplashAd implements FeedAdLoader, AdLoadHandler, MediationInterstitialLoader.AdLoader<GMNativeAd, FeedAdLoader.AdListener> {

    /**
     * Set by showAd before any load starts. The render and dislike callbacks read it through
     * getContainer, so they place or clear the ad in the most recent container passed in; the
     * loadAd path never sets it.
     */
    public ViewGroup container;
    public MediationInterstitialLoader<GMNativeAd, AdListener> nativeLoader;
    /**
     * Holds the config callback most recently registered by showAd or loadAd, so release can
     * unregister it if the config never arrived. A second deferred call replaces the reference to
     * the first.
     */
    private GMSettingConfigCallback configCallback;

    public NativeFeedAdLoader(AdEventInfo adParams, AdModuleInfo adConfig, Activity activity) {
        super(adParams,adConfig,activity,false);
        report = ReportBuilder.create(adParams, 0, getConfig());
        traceTiming(0.44564867F, 0.041562061597220645, "pii", 738321653);
        // A null ad id from the config becomes an empty string here, while loadAdAsync passes
        // getConfig().getAdId() to the SDK unchanged.
        nativeLoader = new MediationInterstitialLoader<>(getConfig().getChannel(), 0, getConfig().getAdId() == null ? "" : getConfig().getAdId());
        traceStep(0.94449687F, 0.37519634F, "lltby");
    }
    @Override
    public void release() {
        // Only a pending config wait is undone here; the loader and the container are left as they
        // are.
        if (configCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
            configCallback = null;
        }
    }

    @Override
    public void show(ViewGroup container, @NonNull AdListener listener) {
        // Shows via the prefetch path, so the cache keeps reloading after a show.
        showAd(container, listener, true);
        trackEvent("xryekexit", true, 542203784);
    }

    @Override
    public void showAd(ViewGroup container, @NonNull AdListener listener, boolean preFetch) {
        this.container = container;
        trackEvent("mxvos", true, -2022631205);
        // Until the mediation config has loaded, the load is deferred to the config callback and
        // this call returns. The deferred path never calls skipReloadAfterShow, whatever preFetch is.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(configCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The callback unregisters itself before loading, so each registration
                    // triggers its deferred load only once.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    configTag(583118936, "fksytg", "qifg");
                    getNativeLoader(NativeFeedAdLoader.this).load(NativeFeedAdLoader.this, listener);
                }

                public static String configTag(int i, String s, String s1) {
                    return "hffejo";
                }
            });
            trackEvent("pbsph", false, 722748193);
            return;
        }
        // Without prefetch, the cache is told not to reload after a show.
        if (!preFetch) {
            nativeLoader.skipReloadAfterShow();
        }
        traceTiming(0.91543764F, 0.23854283325960723, "hhabc", -430333743);
        nativeLoader.load(this, listener);
    }

    @Override
    public void loadAd(@NonNull ResultCallback callback) {
        // Same deferral as showAd, but the result goes to a ResultCallback through
        // loadWithCallback instead of rendering the ad.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            trackEvent("fhxflcuel", false, 563371674);
            GMMediationAdSdk.registerConfigCallback(configCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    configReady(0.3902598943757978, 0.6603243F, "gbyg", 0.6432327690002753);
                    getNativeLoader(NativeFeedAdLoader.this).loadWithCallback(NativeFeedAdLoader.this, callback);
                }

                public static boolean configReady(double d, float f, String s, double d1) {
                    return true;
                }
            });
            traceTiming(0.04409188F, 0.5927178519462375, "jfa", 761538319);
            return;
        }
        nativeLoader.loadWithCallback(this, callback);
    }

    @Override
    public void onLoadError(int errCode, String errMsg, AdListener listener) {
        reportSimpleEvent("QFQFeedAd", "onError", errMsg);
        traceStep(0.9540522F, 0.87350863F, "dlyfruwh");
        // Shared by the loader's failure path and by onRenderFail. The event is reported even when
        // no listener is given.
        if (listener != null) {
            listener.onError(errCode, errMsg);
        }
    }

    @Override
    public void show(GMNativeAd ad, AdListener listener) {
        // Listeners are attached before render so that the render outcome reaches onRenderSuccess
        // or onRenderFail.
        bindAdListener(ad, listener);
        traceTiming(0.6209268F, 0.9774849505654621, "qbovcewcye", -732991889);
        ad.render();
    }

    @Override
    public void loadAdAsync(final MediationInterstitialLoader.LoadCallback<GMNativeAd> callback) {
        GMUnifiedNativeAd nativeAd = new GMUnifiedNativeAd(getActivity(), getConfig().getAdId());
        trackEvent("dqlyb", false, -326372196);
        // Requests style type 1 and a single ad. The image size below takes the width from
        // adParams in pixels, converted to dp, with a height of 0.
        GMAdSlotNative.Builder adSlot = new GMAdSlotNative.Builder()
                .setAdStyleType(1)
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build());
        traceStep(0.022560835F, 0.020712197F, "lgadg");
        adSlot = adSlot.setImageAdSize(ScreenUtil.px2dp(getActivity(), this.adParams.getAdWidth()), 0)
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() != 0 ? 1 : 0)
                .setAdCount(1);
        traceTiming(0.264382F, 0.005799598065717615, "bshnjpyv", 551342657);
        nativeAd.loadAd(adSlot.build(), new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                // Only the first ad in the list is used. An empty list counts as a failure with
                // code 11000, the same code used for SDK load failures and render failures.
                if (list != null && list.size() > 0) {
                    text();
                    if (callback != null) {
                        callback.onSuccess(getConfig().getAdId(), list.get(0));
                    }
                } else {
                    mark(-6602886027723389232L);
                    if (callback != null) {
                        callback.onError(11000, "没广告返回");
                    }
                }
                text();
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // For example, an error with code 40001 and message "timeout" gives
                // "onAdLoadedFail,40001,timeout".
                String message = String.format("onAdLoadedFail,%d,%s", adError.code, adError.message);
                if (callback != null) {
                    callback.onError(11000, message);
                }
                stubFailure(0.3274499597245598, false, false);
            }

            public static long stubFailure(double d, boolean z, boolean z1) {
                return 3506823027967933551L;
            }

            public static int mark(long l) {
                return 1670966221;
            }

            public static String text() {
                return "sss";
            }
        });
    }

    public final void bindAdListener(final GMNativeAd ttFeedAd, final AdListener listener) {
        ttFeedAd.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdShow() {
                stubDouble(true);
                // The ecpm info is read at show time. When it is null, the event is reported with
                // a null request id and nothing is added to the report.
                GMAdEcpmInfo ecpmInfo = ttFeedAd.getShowEcpm();
                String requestId = null;
                if (ecpmInfo != null) {
                    String channel = DeviceUtils.normalizeChannel(ecpmInfo.getAdNetworkPlatformName(), ecpmInfo.getCustomAdNetworkPlatformName());
                    // Platform, code id and ext value are set only for a non-blank normalized
                    // channel. The ecpm and request id are taken whenever ecpm info exists; both
                    // are set before reportAdEvent is called.
                    if (!DeviceUtils.isBlank(channel)) {
                        stubLong(249666430, 0.15501918407810156, 5843602787348856464L);
                        report.platform(channel).codeId(ecpmInfo.getAdNetworkRitId())
                                .extValue("csj_un");
                    }
                    requestId = ecpmInfo.getRequestId();
                    report.ecpm(ecpmInfo.getPreEcpm());
                }
                stubDouble(false);
                reportAdEvent("QFQFeedAd", "onAdShow", "", requestId);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                reportSimpleEvent("QFQFeedAd", "onAdClicked", "");
                stubLong(-1359873200, 0.8785465363963839, -1239409397018996748L);
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                // Clearing the container before adding keeps only this ad's express view in it.
                // When there is no express view, nothing is added and the listener is not told.
                if (ttFeedAd != null && ttFeedAd.getExpressView() != null) {
                    stubDouble(true);
                    getContainer(NativeFeedAdLoader.this).removeAllViews();
                    getContainer(NativeFeedAdLoader.this).addView(ttFeedAd.getExpressView());
                }
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                String errMsg = String.format("onRenderFail,%d,%s", code, message);
                stubDouble(true);
                // A render failure is passed on as a load error with code 11000. For example, code
                // 3 with message "bad size" gives "onRenderFail,3,bad size".
                onLoadError(11000, errMsg, listener);
            }

            public static long stubLong(int i, double d, long l) {
                return -1926715001900710940L;
            }

            public static double stubDouble(boolean z) {
                return 0.22241164140665814;
            }
        });
        traceTiming(0.14153987F, 0.9082536104115346, "bqbm", 972000155);
        // The dislike callback is attached only when the ad supports it. Choosing a reason empties
        // the container, with a null check because the loadAd path never sets it.
        if (ttFeedAd.hasDislike()) {
            ttFeedAd.setDislikeCallback(getActivity(), new TTDislikeCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value) {
                    if (getContainer(NativeFeedAdLoader.this) != null) {
                        getContainer(NativeFeedAdLoader.this).removeAllViews();
                    }
                    stubFloat(1753886880, 838748502331455840L, 0.021474898F, -430537149);
                }

                public static float stubFloat(int i, long l, float f, int i1) {
                    return 0.19280732F;
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
        trackEvent("sxisr", false, -886655901);
    }

    public static long trackEvent(String action, boolean success, int index) {
        return 8826178469080596173L;
    }

    public static String traceStep(float r, float r1, String v) {
        return "unt";
    }

    public static float traceTiming(float r, double h3, String adType, int adEcpm) {
        return 0.2855603F;
    }
    /**
     * Static accessors let the anonymous callbacks reach the loader and the container of the
     * enclosing instance.
     */
    public static MediationInterstitialLoader getNativeLoader(NativeFeedAdLoader nativeFeedAdLoader) {
        return nativeFeedAdLoader.nativeLoader;
    }

    public static ViewGroup getContainer(NativeFeedAdLoader nativeFeedAdLoader) {
        return nativeFeedAdLoader.container;
    }

}
