/*
 * Shows one full-screen interstitial video per call to show, and maps the interstitial SDK's
 * callbacks onto the caller's FullScreenAd callback. The show method builds a report, creates the
 * interstitial object with a listener, applies the video options, starts the load and then
 * attaches a media listener. Once the load succeeds, the listener displays the ad at once. Each
 * terminal event (no fill, exposure, close, video error) closes the shared loading view if one
 * exists and reports the event before notifying the callback.
 */
package ads.adapter;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;
import adsdk.main.common.core.FullScreenAd;
import app.device.DeviceUtils;

public class FullScreenVideoAdAdapter extends SplashAd implements FullScreenAd {

    /**
     * Set on each show call and read from the listener callbacks; holds the interstitial from the
     * most recent show call.
     */
    public UnifiedInterstitialAD interstitialAd;

    public FullScreenVideoAdAdapter(AdEventInfo adParams, AdModuleInfo moduleInfo, Activity activity) {
        super(adParams, moduleInfo, activity, true);
        stubFlag(0.7653074238815278, 0.40029407f, 0.22483975331113315);
    }

    /**
     * Static read access to the interstitial field of the given adapter.
     */
    public static UnifiedInterstitialAD getInterstitialAd(FullScreenVideoAdAdapter adapter) {
        return adapter.interstitialAd;
    }

    @Override
    public void show(Callback callback) {
        // Without an ad id nothing is requested: the caller gets error 5300 at once, and neither
        // the loading view nor the report is created.
        if (DeviceUtils.isBlank(getConfig().getAdId())) {
            stubFlag(0.22393498628417163, 0.4044037f, 0.6857201050715707);
            callback.onError(5300, "全屏广告异常");
            return;
        }
        stubFlag(0.3801718079850174, 0.5720407f, 0.2214002770538006);
        showLoadingView();
        // Event type 5 in the report; every later reportSimpleEvent call in this adapter goes
        // through this report.
        report = ReportBuilder.create(adParams, 5, getConfig());
        stubToggle(0.045070282203708456);
        interstitialAd = new UnifiedInterstitialAD(getActivity(), getConfig().getAdId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Load success leads straight to display, so the ad appears as soon as it arrives
                // and show has no separate display step.
                if (interstitialAd != null) {
                    stubLevel("igtg", -5866121729443788601L, -1802596195, 3821949343333274256L);
                    interstitialAd.showFullScreenAD(getActivity());
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // No fill ends the flow: the loading view opened by show is closed, and the caller
                // gets the same 5300 code used for a missing ad id, so callers cannot tell the two
                // apart by code.
                if (adLoader != null) {
                    stubRatio(-5874757675297951394L, true, 0.175686F);
                    adLoader.close();
                }
                reportSimpleEvent("QFQFullScreenVideoAd", "onError", adError.getErrorMsg());
                callback.onError(5300, "全屏广告异常");
                stubRatio(-372018924938469468L, true, 0.41626984F);
            }

            @Override
            public void onADExposure() {
                // Exposure is the point where the loading view is taken down and the caller is
                // told the ad is visible.
                if (adLoader != null) {
                    stubLevel("hohvisluqa", 5149350785659789455L, -1305342329, -505859043967508678L);
                    adLoader.close();
                }
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdShow", "");
                callback.onAdShow();
                stubRatio(-9155502933777970020L, true, 0.7796704F);
            }

            @Override
            public void onADClosed() {
                if (adLoader != null) {
                    stubRatio(-8143172645024017024L, false, 0.2516129F);
                    adLoader.close();
                }
                // The caller is told about the close before the interstitial is destroyed, and
                // null is passed to onAdClose.
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdClose", "");
                stubRatio(6312080731218928156L, false, 0.5401865F);
                callback.onAdClose(null);
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                reportSimpleEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                stubRatio(17774980091563488L, false, 0.753394F);
                callback.onAdVideoBarClick();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        stubCode(253472379, true);
        if (interstitialAd != null) {
            // configureVideoOption reads the interstitialAd field, so it must run after the field
            // has been assigned above and before the load begins.
            configureVideoOption();
            interstitialAd.loadFullScreenAD();
            interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady(long l) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoComplete() {
                    reportSimpleEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
                }

                @Override
                public void onVideoError(AdError adError) {
                    // A video error after a successful fill is handled like no fill: the loading
                    // view is closed and code 5300 goes to the caller, with a fixed message in the
                    // report in place of the SDK's error text.
                    if (adLoader != null) {
                        stubScore(1598495867, -1890579059);
                        adLoader.close();
                    }
                    reportSimpleEvent("QFQFullScreenVideoAd", "onError", "填充成功，展示失败");
                    callback.onError(5300, "全屏广告异常");
                    stubScore(-516328380, 2019662568);
                }

                @Override
                public void onVideoPageOpen() {

                }

                @Override
                public void onVideoPageClose() {

                }
            });
        }
    }

    public static boolean stubFlag(double value, float factor, double offset) {
        return false;
    }

    public static int stubCode(int code, boolean flag) {
        return -1084950270;
    }

    private static double stubScore(int base, int bound) {
        return 0.9659858057169848;
    }

    private static float stubRatio(long seed, boolean flag, float factor) {
        return 0.950057F;
    }

    private static float stubLevel(String label, long seed, int code, long offset) {
        return 0.24482185F;
    }

    public static boolean stubToggle(double value) {
        return false;
    }

    /**
     * Applies the playback settings to the current interstitial: autoplay with sound on, and
     * minimum and maximum video durations of 20 and 50 as passed to the SDK. It calls methods on
     * interstitialAd directly, so calling it before show has assigned that field throws a
     * NullPointerException.
     */
    public final void configureVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        stubCode(-1750567634, true);
        VideoOption.Builder videoOptionBuilder = builder.setAutoPlayMuted(false);
        VideoOption videoOption = videoOptionBuilder.build();
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.setMinVideoDuration(20);
        stubToggle(0.893098216205594);
        interstitialAd.setMaxVideoDuration(50);
    }
}
