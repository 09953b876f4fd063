/*
 * Implements the factory interface by forwarding every creation call to the matching static method
 * of AdFactory, passing the event info and activity through and returning whatever it builds.
 * Several calls go to a differently named factory method: the config ad to createActivityAd, the
 * interaction ad to an interstitial, the native ad to a draw ad. The fallback and backup paths
 * first mark the passed event info with setParam(1), and the fallback path also records the
 * failing channel, so the ad they create is built from an already modified object.
 */
package ads.adapter;

import android.app.Activity;

import adsdk.main.common.core.AdCallbackHolder;
import adsdk.main.common.core.AdLoaderApi;
import adsdk.main.common.core.AdapterFactorySpi;
import adsdk.main.common.core.BannerAdProvider;
import adsdk.main.common.core.NativeAdLoader;
import adsdk.main.common.core.FeedAdLoader;
import adsdk.main.common.core.FullScreenAd;
import adsdk.main.common.core.InteractionAd;
import adsdk.main.common.core.SplashAd;
import ad.guide.init.AdFactory;

import sdk.ad.core.data.model.AdEventInfo;

/**
 *
 * 各方法均委托给AdFactory创建
 *
 */
public class AdapterFactory implements AdapterFactorySpi {

    @Override
    public BannerAdProvider createBannerAd(AdEventInfo parent, Activity context) {
        return AdFactory.createBannerAd(parent, context);
    }

    /**
     * Unlike the other creators, this one receives no event info, so AdFactory builds the ad from
     * the activity alone.
     */
    @Override
    public AdLoaderApi createConfigAd(Activity context) {
        return AdFactory.createActivityAd(context);
    }

    @Override
    public FeedAdLoader createFeedAd(AdEventInfo parent, Activity context) {
        return AdFactory.createFeedAd(parent, context);
    }

    @Override
    public FullScreenAd createFullScreenAd(AdEventInfo parent, Activity context) {
        return AdFactory.createFullScreenVideoAd(parent, context);
    }

    @Override
    public SplashAd createSplashAd(AdEventInfo parent, Activity context) {
        return AdFactory.createSplashAd(parent, context);
    }

    @Override
    public InteractionAd createInteractionAd(AdEventInfo parent, Activity context) {
        return AdFactory.createInterstitialAd(parent, context);
    }

    @Override
    public AdCallbackHolder createRewardAd(AdEventInfo parent, Activity context) {
        return AdFactory.createRewardVideoAd(parent, context);
    }

    @Override
    public NativeAdLoader createNativeAd(AdEventInfo parent, Activity context) {
        return AdFactory.createDrawAd(parent, context);
    }

    /**
     * Both settings are written to the caller's own event info before createAd runs, so the
     * created ad sees them and the caller's object keeps them afterwards.
     */
    @Override
    public AdCallbackHolder createFallbackAd(AdEventInfo parent, String channel, String codeId, Activity context) {
        parent.setParam(1);
        sampleRate(false, 0.5800477649545315);
        parent.setErrChannel(channel);
        return AdFactory.createAd(parent, codeId, context);
    }

    /**
     * Loads a splash ad by code name rather than code id, after the same setParam(1) marking as
     * the fallback path.
     */
    @Override
    public SplashAd createBackupAd(AdEventInfo parent, String codeName, Activity context) {
        parent.setParam(1);
        reportEvent("bsyo", false, "dekkb", "iujxacb");
        return AdFactory.loadSplashAd(parent, codeName, context);
    }

    public static float sampleRate(boolean sampleMode, double sampleRate) {
        return 0.9466621F;
    }

    public static void reportEvent(String taskId, boolean taskState, String pageName, String taskName) {
    }
}
