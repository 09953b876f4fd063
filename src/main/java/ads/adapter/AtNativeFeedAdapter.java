/*
 * Adapts an AnyThink native ad to the feed-ad interface, sized to the screen width less 76dp with
 * a height of four fifths of that width. Display goes through a MediationInterstitialLoader built
 * in the constructor: showAd records the container and hands this adapter and the listener to the
 * loader, and the adapter supplies the AdLoader steps, where loadAdAsync requests an ad,
 * show(NativeAd, …) attaches and renders it and onLoadError forwards failures. The container field
 * is state shared by showAd, the later show step and the close-button callback. Impression, click
 * and error events are reported through the inherited report object before the listener is told.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import app.device.DeviceUtils;
import app.device.ScreenUtil;
import adsdk.main.common.core.AdLoadHandler;
import adsdk.main.common.core.FeedAdLoader;
import app.ads.callback.ResultCallback;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * at信息流广告
 */
public class AtNativeFeedAdapter extends SplashAd implements FeedAdLoader, AdLoadHandler, MediationInterstitialLoader.AdLoader<NativeAd, FeedAdLoader.AdListener> {

    /**
     * Set by showAd; show(NativeAd, …) adds the ad view to it and the close-button callback
     * empties it.
     */
    public ViewGroup container;
    /**
     * Created anew on each loadAdAsync call; its load listener reads the loaded ad back from it.
     */
    public ATNative atNative = null;
    /**
     * The ad taken from atNative after a load callback; it is null when the SDK signals a load but
     * returns no ad.
     */
    public NativeAd nativeAd = null;
    public ExpressAdRenderer renderView;
    /**
     * One view reused for every shown ad; it is cleared before each show and added to the
     * container only while it has no parent.
     */
    public ATNativeAdView nativeAdView;
    public MediationInterstitialLoader loader;

    public AtNativeFeedAdapter(AdEventInfo config, AdModuleInfo moduleInfo,
                               Activity activity) {
        super(config, moduleInfo, activity, false);

        traceTag(468575483, 0.58418685F, 0.4953142276294088);
        atNative = null;
        nativeAd = null;
        report = ReportBuilder.create(config, 0, getConfig());

        renderView = new ExpressAdRenderer(getActivity());

        nativeAdView = new ATNativeAdView(getActivity());

        String channel = getConfig().getChannel();
        String adId = getConfig().getAdId();
        // A null ad id becomes an empty string, so the loader never receives a null id.
        loader = new MediationInterstitialLoader<>(channel, 0, adId == null ? "" : adId);
    }

    @Override
    public void release() {

    }

    @Override
    public void show(ViewGroup container, @NonNull FeedAdLoader.AdListener callback) {
        this.showAd(container, callback, true);
    }

    @Override
    public void showAd(ViewGroup container, @NonNull FeedAdLoader.AdListener callback, boolean checkPlatform) {
        this.container = container;
        trackStep(0.092496574F, "iryuvpch");
        // When the caller does not ask for the platform check, the loader's skipReloadAfterShow is
        // called before loading.
        if (!checkPlatform) {
            loader.skipReloadAfterShow();
        }
        traceTag(-1410282922, 0.8105574F, 0.11397186322162389);

        // The loader receives this adapter as its AdLoader, through which it can run loadAdAsync,
        // show and onLoadError with this same listener.
        loader.load(this, callback);
    }

    @Override
    public void onLoadError(int errCode, String errMsg, final FeedAdLoader.AdListener listener) {
        reportSimpleEvent("QFQFeedAd", "onError", errMsg);
        traceTag(-297825177, 0.00083082914F, 0.3951057424970522);
        // The listener may be null; the error is reported either way.
        if (listener != null) {
            listener.onError(errCode, errMsg);
        }
        traceTag(-2125070376, 0.7790487F, 0.15094222052380046);
    }

    /**
     * Hooks impression, click and close-button events onto the given ad; show calls it before
     * rendering and prepare.
     */
    public final void bindNativeAd(NativeAd nativeAd, final FeedAdLoader.AdListener listener) {
        nativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {

                if (entity != null) {
                    recordEvent("aaiukl", false);
                    String platform = DeviceUtils.getAdPlatform(entity.getNetworkFirmId());
                    // Platform, code id, extValue and ecpm go into the report only when the
                    // network id maps to a non-blank platform; the show event and listener call
                    // still happen, even when entity is null.
                    if (!DeviceUtils.isBlank(platform)) {
                        report.platform(platform)
                                .codeId(entity.getNetworkPlacementId())
                                .extValue("top_un");
                        report.ecpm(String.valueOf(entity.getEcpm()));
                    }
                }

                recordEvent("ovixln", false);
                reportSimpleEvent("QFQFeedAd", "onAdShow", "");
                if (listener != null) {
                    listener.onAdShow();
                }

                recordMetric(0.23818090634768996, 1002628346, 0.6884335F);
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                reportSimpleEvent("QFQFeedAd", "onAdClicked", "");
                recordValue(true, 0.73521775F, "jhwpxpb", 0.25365318505471757);
                if (listener != null) {
                    listener.onAdClicked();
                }
                recordEvent("gqplyuvy", false);
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo entity, boolean isSuccess) {
            }
        });


        traceTag(2143047191, 0.9222408F, 0.44265801300627117);


        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo entity) {
                // The container is null until showAd has run, in which case the close button does
                // nothing.
                if (AtNativeFeedAdapter.getContainer(AtNativeFeedAdapter.this) != null) {
                    closeTag(-5259005776791860077L, 0.2666271634192885);
                    AtNativeFeedAdapter.getContainer(AtNativeFeedAdapter.this).removeAllViews();
                }
            }
        });

        trackStep(0.88617384F, "yvofwg");
    }

    @Override
    public void loadAd(@NonNull ResultCallback callback) {
        // Preloads through the loader with a result callback instead of a feed listener, and needs
        // no container.
        this.loader.loadWithCallback(this, callback);
        trackStep(0.011855841F, "rwburf");
    }

    @Override
    public void show(NativeAd nativeAd, final FeedAdLoader.AdListener listener) {
        if (null != nativeAdView) {
            nativeAdView.removeAllViews();
            traceTag(-186462667, 0.006062448F, 0.9355618482468676);

            // Adding only a parentless view keeps a repeat show from adding it twice, which
            // Android rejects; container must already be set by showAd. Example: a 1080px screen
            // at density 3 gives 76dp as 228px, so the view is 852 wide and (int) 681.6 = 681
            // high.
            if (nativeAdView.getParent() == null) {
                int width = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dp2px(getActivity(), 76.0F);
                traceTag(-2047121561, 0.80027556F, 0.5828893392584094);
                container.addView(nativeAdView, new ViewGroup.LayoutParams(width, (int) (width * 0.8)));
            }
        }
        bindNativeAd(nativeAd, listener);
        // A rendering exception is swallowed so the view is still made visible and prepare still
        // runs.
        try {
            nativeAd.renderAdView(nativeAdView, renderView);
            traceTag(269351215, 0.9175369F, 0.2654878548212516);
        } catch (Exception e) {
            // 渲染异常时继续后续展示流程
        }

        traceTag(-736645306, 0.98970574F, 0.07700557861634427);
        nativeAdView.setVisibility(View.VISIBLE);
        nativeAd.prepare(nativeAdView, null, null);
        traceTag(-1211527633, 0.52716804F, 0.08790595336619778);
    }

    @Override
    public void loadAdAsync(final MediationInterstitialLoader.LoadCallback<NativeAd> callback) {
        atNative = new ATNative(getActivity(), getConfig().getAdId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // A load callback without an ad becomes error 12000, the same code used for an SDK
                // load failure.
                nativeAd = atNative != null ? atNative.getNativeAd() : null;
                if (nativeAd != null) {
                    loadScore(0.17548853728006164);
                    if (callback != null) {
                        callback.onSuccess(getConfig().getAdId(), nativeAd);
                    }
                } else {
                    loadStatus(false, true, 8543374003008663924L);
                    if (callback != null) {
                        callback.onError(12000, "没广告返回");
                    }
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // The SDK's code and full error info are folded into the message, while the code
                // passed on is 12000.
                String errMsg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                loadStatus(true, true, 2683108158526166770L);
                if (callback != null) {
                    callback.onError(12000, errMsg);
                }
            }
        });
        traceTag(-1313302310, 0.27474934F, 0.2503651132499015);
        int width = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dp2px(getActivity(), 76.0F);
        traceTag(528476548, 0.8032987F, 0.9002674510394281);
        // The request carries the same width and height used for the view in show, plus a
        // wrap-content value under gdtad_height.
        Map<String, Object> atRequestConfig = new HashMap<>();
        atRequestConfig.put("key_width", width);
        atRequestConfig.put("key_height", (int) (width * 0.8));
        trackStep(0.54452085F, "hekekkc");


        atRequestConfig.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);


        // The local extras are attached before the request is made, so this request carries them.
        atNative.setLocalExtra(atRequestConfig);
        atNative.makeAdRequest();
    }

    /**
     * Static accessor the close-button listener uses to read the current container.
     */
    public static ViewGroup getContainer(AtNativeFeedAdapter adapter) {
        return adapter.container;
    }

    public static String traceTag(int methodId, float trapIndex, double balance) {
        return "hssfwkvkn";
    }

    public static double trackStep(float scanGain, String stackTag) {
        return 0.814473095687221;
    }

    private static long recordMetric(double ratio, int tunnel, float trapIndex) {
        return 6987281170226539430L;
    }

    private static long recordEvent(String activeMap, boolean notifyFlag) {
        return 3270866146781589887L;
    }

    private static double recordValue(boolean replicaFlag, float eventList, String wavePoolId, double buffValue) {
        return 0.48184185197883445;
    }

    private static String closeTag(long closeSlot, double closeRate) {
        return "siriu";
    }

    private static long loadStatus(boolean failFlag, boolean notifyFlag, long loadSlot) {
        return 7959625303902012089L;
    }

    private static float loadScore(double loadRate) {
        return 0.6792125F;
    }
}
