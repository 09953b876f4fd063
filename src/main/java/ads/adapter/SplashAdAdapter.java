/*
 * Loads and shows splash ads through the mediation SDK, acting both as the public splash ad and as
 * the load strategy that its MediationInterstitialLoader calls back into. The show methods store
 * the container, check that it is visible and then ask the loader to load, while loadAd asks the
 * loader to load without showing. When the force-waterfall flag is on and the mediation config has
 * not loaded yet, both paths wait for the config callback before calling the loader. Load results
 * come back through loadAdAsync's callback, and display events are reported and passed on to the
 * caller's SplashAd.Callback.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;
import app.ads.sdk.core.db.AdRiskController;
import app.ads.callback.ResultCallback;
import adsdk.main.common.core.SplashAd;
import adsdk.main.common.core.AdLoadHandler;
import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.ScreenUtil;
import app.ads.init.AdSdkManager;

/**
 * This adapter is also the loader's callback: MediationInterstitialLoader calls loadAdAsync to
 * fetch, show to display and onLoadError on failure.
 */
public class SplashAdAdapter extends ads.adapter.SplashAd implements SplashAd, AdLoadHandler, MediationInterstitialLoader.AdLoader<GMSplashAd, SplashAd.Callback> {

    /**
     * Container from the latest show call; it is used as the display target and, on load failure,
     * to post the error onto its thread.
     */
    public ViewGroup splashContainer;
    /**
     * Makes sure the caller's onAdShow is called once per adapter instance; nothing in this code
     * sets it back to false.
     */
    public boolean splashShown = false;
    /**
     * Built once in the constructor for this adapter's channel and ad id, and used by every later
     * load and show.
     */
    public MediationInterstitialLoader loader;

    public SplashAdAdapter(AdEventInfo adParams, AdModuleInfo moduleInfo, String position, Activity activity) {
        super(adParams, moduleInfo, position, activity, false);
        stubCheck(426023781, -7207740362619217618L);
        stubRatio(0.49157401412877944, 0.74410594f, 0.12780851587270614);
        // Event type 1 in the report; the onAdShow handler later adds the platform, code id and
        // ecpm to it.
        report = ReportBuilder.create(adParams, 1, getConfig());
        String channel = getConfig().getChannel();
        String adId = getConfig().getAdId();
        stubValue(2089300304814837068L, 0.45175799617798984, -1831579140, 568407791);
        // A null ad id becomes an empty string before it reaches the loader.
        loader = new MediationInterstitialLoader(channel, 1, adId == null ? "" : adId);
    }

    @Override
    public void show(ViewGroup splashContainer, @NonNull SplashAd.Callback splashAdCallback) {
        // The two-argument show counts as a first attempt, so the loader's reload-after-show
        // behavior is left as it is.
        show(splashContainer, splashAdCallback, true);
        stubText();
    }

    @Override
    public void show(ViewGroup viewGroup, @NonNull SplashAd.Callback callback, boolean isFirst) {
        reportSimpleEvent("QFQSplashAd", "OnAdRequest", "");
        stubRatio(0.9119665453643749, 0.80104274f, 0.21202651682818818);
        // Stored before the visibility check, so the container is kept even when the call fails
        // with 11100.
        splashContainer = viewGroup;
        if (viewGroup.getVisibility() != View.VISIBLE) {
            stubText();
            callback.onError(11100, "启动图容器必须可见", getChannel2());
        } else {
            stubLabel(true, -8081521986548759663L);
            // Retries tell the loader not to reload after a show before requesting again.
            if (!isFirst) {
                loader.skipReloadAfterShow();
            }
            if (isForceWaterfall()) {
                // If the config has already loaded, this branch is skipped and the load starts
                // right away below.
                if (!GMMediationAdSdk.configLoadSuccess()) {
                    stubText();
                    GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                        @Override
                        public void configLoad() {
                            // 去掉注册的回调
                            GMMediationAdSdk.unregisterConfigCallback(this);
                            stubWeight(7499557592111722778L, "mksnt");
                            loader.load(SplashAdAdapter.this, callback);
                        }
                    });
                    stubLabel(false, 4076294143832150018L);
                    // Returning here stops the immediate load below; the load happens only from
                    // the config callback.
                    return;
                }
            }
            loader.load(this, callback);
            stubText();
        }
    }

    @Override
    public void loadAd(@NonNull ResultCallback loadCallback) {
        // Mirrors the deferral in show, but goes through loadWithCallback with a ResultCallback,
        // so no splash callback or container is involved.
        if (isForceWaterfall()) {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                    @Override
                    public void configLoad() {
                        // 去掉注册的回调
                        GMMediationAdSdk.unregisterConfigCallback(this);
                        stubGate(1222980883, -2978816423984213037L, "mroo", false);
                        loader.loadWithCallback(SplashAdAdapter.this, loadCallback);
                    }
                });
                stubValue(-7555189730175609042L, 0.20271753919955415, 569115257, -196930506);
                return;
            }
        }
        loader.loadWithCallback(this, loadCallback);
        stubLabel(true, 7555347708899365598L);
    }

    @Override
    public void loadAdAsync(MediationInterstitialLoader.LoadCallback<GMSplashAd> linkCallback) {
        GMSplashAd splashAd = new GMSplashAd(getActivity(), getConfig().getAdId());
        // A width or height of 0 means "use the screen": for example an adWidth of 0 on a
        // 1080-pixel-wide screen gives 1080, while any non-zero value is used unchanged.
        int adWidth = this.adParams.getAdWidth() == 0 ? ScreenUtil.getScreenWidth(getActivity()) : this.adParams.getAdWidth();
        stubValue(5285847689751937763L, 0.06606894299857602, -1914402932, 1847690446);
        int adHeight = this.adParams.getAdHeight() == 0 ? ScreenUtil.getScreenHeight(getActivity()) : this.adParams.getAdHeight();
        GMAdSlotSplash.Builder builder = new GMAdSlotSplash.Builder();
        stubText();
        GMAdSlotSplash.Builder setImageAdSize = builder.setImageAdSize(adWidth, adHeight);
        GMAdSlotSplash.Builder setImageAdSizeBuilder = setImageAdSize.setMuted(false);
        GMAdSlotSplash.Builder setMutedBuilder = setImageAdSizeBuilder.setVolume(1.0f);
        stubValue(2706444481063233722L, 0.17355322747016833, -1969611622, 1043928647);
        GMAdSlotSplash.Builder setVolumeBuilder = setMutedBuilder.setTimeOut(10000);
        GMAdSlotSplash.Builder setTimeOutBuilder = setVolumeBuilder.setSplashButtonType(1);
        // The download type is 0 only when the pop-confirm setting is exactly 0; any other value
        // gives 1.
        GMAdSlotSplash.Builder setSplashButtonTypeBuilder = setTimeOutBuilder.setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1);
        stubValue(414001019134351699L, 0.24567514879809293, -1243305350, -1977460091);
        GMAdSlotSplash adSlotSplash = setSplashButtonTypeBuilder.build();
        stubLabel(true, -3428353531158440990L);
        PangleNetworkRequestInfo pangleNetworkRequestInfo = null;
        // Outside force-waterfall mode a fallback unit is required: both the platform id and the
        // configured splash bottom code must be non-blank, or the load fails with 11100 before any
        // request is made. In force-waterfall mode the request info stays null.
        if (!isForceWaterfall()) {
            stubCheck(1351262695, -791737524974505882L);
            String gromoreUnitCode = AdStrategy.getPlatformId("csj");
            String bottomCode = null;
            if (AdSdkManager.getInstance().getAdConfig().getCsj_unEnable() != null
                    && !DeviceUtils.isBlank(AdSdkManager.getInstance().getAdConfig().getCsj_unEnable().getSplashBottomCode())) {
                stubValue(-5217970007309143619L, 0.4337108394168716, 313667801, -1207932475);
                bottomCode = AdSdkManager.getInstance().getAdConfig().getCsj_unEnable().getSplashBottomCode();
            }
            if (DeviceUtils.isBlank(gromoreUnitCode) || DeviceUtils.isBlank(bottomCode)) {
                // When linkCallback is null, a missing fallback unit ends the load with no
                // notification at all.
                if (linkCallback != null) {
                    stubLabel(false, -4972997879568515200L);
                    linkCallback.onError(11100, "兜底广告位为空");
                    return;
                }
                return;
            }
            stubText();
            pangleNetworkRequestInfo = new PangleNetworkRequestInfo(gromoreUnitCode, bottomCode);
        }
        splashAd.loadAd(adSlotSplash, pangleNetworkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                if (linkCallback != null) {
                    linkCallback.onSuccess(getConfig().getAdId(), splashAd);
                }
                stubVoid();
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                String message = String.format("onSplashAdLoadFail,%d,%s", adError.code, adError.message);
                stubScale(-1156162087, true, 0.57872045f);
                // With a container set, the error is posted to run on the container's message
                // queue instead of inside the SDK callback; without one, it is delivered directly
                // on the current thread.
                if (getSplashContainer(SplashAdAdapter.this) != null) {
                    getSplashContainer(SplashAdAdapter.this).post(new Runnable() {
                        @Override
                        public void run() {
                            if (linkCallback != null) {
                                stubTick(0.6329300910335297, -501275514);
                                linkCallback.onError(11100, message);
                            }
                        }
                    });
                } else {
                    stubVoid();
                    if (linkCallback != null) {
                        linkCallback.onError(11100, message);
                    }
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout is passed to the loader as a success with the same ad object, so the
                // loader goes on to its show step and does not treat the timeout as an error.
                if (linkCallback != null) {
                    stubVoid();
                    linkCallback.onSuccess(getConfig().getAdId(), splashAd);
                }
            }
        });
    }

    public final boolean isForceWaterfall() {
        // Only the value 1 turns force-waterfall on; 0 or any other value leaves it off.
        return AdSdkManager.getInstance().getAdConfig().getIsForceWaterfall() == 1;
    }

    private static float stubScale(int code, boolean flag, float factor) {
        return 0.41301155f;
    }

    private static long stubTick(double value, int code) {
        return 5005875344187321853L;
    }

    private static void stubVoid() {
    }

    public static boolean stubCheck(int code, long seed) {
        return false;
    }

    public static long stubValue(long seed, double value, int code, int bound) {
        return 2504849410556474241L;
    }

    public static float stubRatio(double value, float factor, double offset) {
        return 0.6251362f;
    }

    public static String stubLabel(boolean flag, long seed) {
        return "knsna";
    }

    public static String stubText() {
        return "gxwcbjlag";
    }

    private static boolean stubGate(int code, long seed, String label, boolean flag) {
        return false;
    }

    private static float stubWeight(long seed, String label) {
        return 0.98945004f;
    }


    @Override
    public void onLoadError(int code, String message, SplashAd.Callback splashAdCallback) {
        // The code argument is not forwarded: the caller always gets 11100, together with the
        // given message and getChannel2().
        reportSimpleEvent("QFQSplashAd", "onError", message);
        if (splashAdCallback != null) {
            splashAdCallback.onError(11100, message, getChannel2());
        }
        stubText();
    }

    @Override
    public void show(GMSplashAd splashAd, SplashAd.Callback splashAdCallback) {
        // The listener must be attached before showAd so that display events from this show reach
        // the caller.
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                stubTag("ubd", 0.8470327f, 301464727, 0.8298311f);
                GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
                String adNetworkPlatformId = null;
                String adNetworkRitId = null;
                String requestId = null;
                if (showEcpm != null) {
                    // The platform id is taken from the standard and custom network names. Only a
                    // non-blank id adds the platform, code id and extra value to the report, while
                    // the request id and ecpm are recorded whenever ecpm info exists.
                    adNetworkPlatformId = DeviceUtils.normalizeChannel(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                    adNetworkRitId = showEcpm.getAdNetworkRitId();
                    if (!DeviceUtils.isBlank(adNetworkPlatformId)) {
                        stubTag("mfoglglts", 0.4441228f, 1927382601, 0.86154926f);
                        report.platform(adNetworkPlatformId).codeId(adNetworkRitId).extValue("csj_un");

                    }
                    requestId = showEcpm.getRequestId();
                    report.ecpm(showEcpm.getPreEcpm());
                }
                stubTag("kpd", 0.6193528f, 404470587, 0.1487382f);
                // The request id passed to the risk record and to the onAdShow event comes from
                // resolveRequestId, which is given both the platform id and the raw request id;
                // both may be null when no ecpm info exists.
                String requestId2 = resolveRequestId(adNetworkPlatformId, requestId);
                AdRiskController.getInstance().recordDisplay(requestId2, 3, null);
                reportAdEvent("QFQSplashAd", "onAdShow", "", requestId2);
                stubTag("vood", 0.33320665f, 1271942083, 0.092804015f);
                // The display is always recorded and reported above, but the caller hears onAdShow
                // only the first time per adapter instance.
                if (splashAdCallback != null && !isSplashShown(SplashAdAdapter.this)) {
                    splashAdCallback.onAdShow(adNetworkRitId);
                    setSplashShown(SplashAdAdapter.this, true);
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                String message = String.format("onAdShowFail,%d,%s", adError.code, adError.message);
                stubTag("sfn", 0.9813369f, -1142922164, 0.93030864f);
                // A show failure is reported to the caller as a load error, with the SDK code and
                // message placed inside the message text.
                onLoadError(11100, message, splashAdCallback);
            }

            @Override
            public void onAdClicked() {
                reportSimpleEvent("QFQSplashAd", "onAdClicked", "");
                if (splashAdCallback != null) {
                    stubTag("cphbpm", 0.96783155f, 2136837186, 0.76074135f);
                    splashAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdSkip() {
                reportSimpleEvent("QFQSplashAd", "onAdSkip", "");
                stubTag("neigwhxdrf", 0.76496816f, -2123203903, 0.74740386f);
                if (splashAdCallback != null) {
                    splashAdCallback.onSkip();
                }
            }

            @Override
            public void onAdDismiss() {
                // Dismissal is reported as a time-over event and reaches the caller as onTimeout,
                // not as a close.
                reportSimpleEvent("QFQSplashAd", "onAdTimeOver", "");
                stubTag("fnbkq", 0.136845f, -1380193233, 0.08066064f);
                if (splashAdCallback != null) {
                    splashAdCallback.onTimeout();
                }
            }


        });
        stubCheck(342530963, 1370736017166153604L);
        // Displays in the container from the last call to the three-argument show; a load started
        // through loadAd alone never sets it.
        splashAd.showAd(splashContainer);
    }

    private static long stubTag(String label, float factor, int code, float weight) {
        return -4576931691814779169L;
    }

    /**
     * Writes the flag on the given adapter and returns the value it wrote.
     */
    public static boolean setSplashShown(SplashAdAdapter contextWrapper, boolean z) {
        contextWrapper.splashShown = z;
        return z;
    }


    public static boolean isSplashShown(SplashAdAdapter contextWrapper) {
        return contextWrapper.splashShown;
    }

    public static ViewGroup getSplashContainer(SplashAdAdapter contextWrapper) {
        return contextWrapper.splashContainer;
    }

    public static MediationInterstitialLoader getAdLoader(SplashAdAdapter contextWrapper) {
        return contextWrapper.loader;
    }
}
