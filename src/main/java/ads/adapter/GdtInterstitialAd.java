/*
 * Loads and displays an interstitial through the UnifiedInterstitialAD SDK class and relays its
 * lifecycle to an InteractionAd.Callback. show first checks the configured ad id, then builds the
 * shared report, creates the SDK ad with a listener, and calls loadAD. The listener shows the ad
 * as soon as it is received and maps exposure, click, close and no-fill to the callback. Exposure,
 * click and error are also sent through reportSimpleEvent. The gdtAd field is the state shared
 * between show and the listener, which reads it through getAd.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import adsdk.main.common.core.InteractionAd;
import app.device.DeviceUtils;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

/**
 * 广点通插屏
 */
public class GdtInterstitialAd extends SplashAd implements InteractionAd {
    /**
     * Replaced on each show call; listeners read it through getAd rather than capturing it, so
     * they always act on the most recent instance.
     */
    public UnifiedInterstitialAD gdtAd;

    public GdtInterstitialAd(AdEventInfo params, AdModuleInfo config, Activity activity) {
        super(params, config, activity, false);
        reportEvent("oqvvsogcv", 0.33886469878934955, 8445755953343157070L, true);
    }

    @Override
    public void show(ViewGroup adContainer, final InteractionAd.Callback callback) {
        // A blank ad id fails fast with code 3300 and the same message the no-ad path uses, so
        // callers see one error shape, and nothing is created or loaded.
        if (DeviceUtils.isBlank(getConfig().getAdId())) {
            int errCode = 3300;
            String errMsg = "插屏广告异常";
            getErrorDelay();
            reportSimpleEvent("QFQInteractionAd", "onError", errMsg);
            callback.onError(errCode, errMsg);
            return;
        }
        // The report field is rebuilt with type 3 on every show call, replacing any earlier
        // builder.
        report = ReportBuilder.create(adParams, 3, getConfig());
        reportEvent("thpty", 0.7763497959300177, 2374482184794045976L, false);
        // gdtAd must be assigned before loadAD runs, because onADReceive reads it back through
        // getAd to display the ad.
        gdtAd = new UnifiedInterstitialAD(getActivity(), getConfig().getAdId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Display happens here rather than in show, since the ad can only be shown once
                // the SDK reports it received.
                if (getAd(GdtInterstitialAd.this) != null) {
                    markReceived(true, 0.5996552426464365, "aasrdffbdp");
                    getAd(GdtInterstitialAd.this).show();
                }
            }

            @Override
            public void onADExposure() {
                reportSimpleEvent("QFQInteractionAd", "onAdShow", "");
                sampleRate(1177290369, true);
                callback.onAdShow();
            }

            // Close is forwarded to the callback without a report event, unlike exposure, click
            // and error.
            @Override
            public void onADClosed() {
                callback.onDismiss();
            }

            @Override
            public void onADClicked() {
                reportSimpleEvent("QFQInteractionAd", "onAdClicked", "");
                sampleRate(-358417934, false);
                callback.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {

            }

            // The SDK's own message goes only to the report; the callback always gets the fixed
            // code 3300 and the generic message.
            @Override
            public void onNoAD(AdError adError) {
                reportSimpleEvent("QFQInteractionAd", "onError", adError.getErrorMsg());
                sampleRate(-16930949, true);
                callback.onError(3300, "插屏广告异常");
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            // Fixed result, no side effects.
            public static boolean markReceived(boolean received, double ratio, String tag) {
                return false;
            }

            // Fixed result, no side effects.
            public static double sampleRate(int seed, boolean flag) {
                return 0.8211831386872983;
            }
        });
        trackEvent(false, false, 1941994788);
        // The field was just assigned from a constructor call, so this check only guards the load
        // call itself.
        if (gdtAd != null) {
            gdtAd.loadAD();
        }
    }

    // Fixed result, no side effects.
    public static long getErrorDelay() {
        return -9031998978196757682L;
    }

    // Fixed result, no side effects.
    public static boolean reportEvent(String tag, double count, long size, boolean deep) {
        return true;
    }

    public static void trackEvent(boolean enabled, boolean check, int size) {

    }

    /**
     * Static accessor the anonymous listener uses to reach the enclosing instance's current gdtAd.
     */
    public static UnifiedInterstitialAD getAd(GdtInterstitialAd gdtInterstitialAd) {
        return gdtInterstitialAd.gdtAd;
    }
}
