package ads.adapter;

import android.app.Activity;

import ads.mediation.sdk.core.AdCallbackHolder;
import ads.mediation.sdk.core.AdLoaderApi;
import ads.mediation.sdk.core.AdapterFactorySpi;
import ads.mediation.sdk.core.BannerAdProvider;
import ads.mediation.sdk.core.DrawAd;
import ads.mediation.sdk.core.FeedAdLoader;
import ads.mediation.sdk.core.FullScreenAd;
import ads.mediation.sdk.core.InteractionAd;
import ads.mediation.sdk.core.SplashAd;
import ad.guide.init.AdFactory;

import sdk.ad.core.data.model.AdEventInfo;

/**
 *
 * 各方法均委托给AdFactory创建
 *
 */
public class AdapterFactory implements AdapterFactorySpi {

    @Override
    public SplashAd createBannerAd(AdEventInfo parent, Activity context) {
        return AdFactory.createBannerAd(parent, context);
    }

    @Override
    public AdLoaderApi createConfigAd(Activity context) {
        return AdFactory.createSplashHelper(context);
    }

    @Override
    public InteractionAd createSplashAd(AdEventInfo parent, Activity context) {
        return AdFactory.createFeedAd(parent, context);
    }

    @Override
    public FullScreenAd createInterstitialAd(AdEventInfo parent, Activity context) {
        return AdFactory.createNativeAd(parent, context);
    }

    @Override
    public FeedAdLoader createFeedAd(AdEventInfo parent, Activity context) {
        return AdFactory.createSplashAd(parent, context);
    }

    @Override
    public AdCallbackHolder createDrawAd(AdEventInfo parent, Activity context) {
        return AdFactory.createInterstitialAd(parent, context);
    }

    @Override
    public BannerAdProvider createRewardAd(AdEventInfo parent, Activity context) {
        return AdFactory.createVideoAd(parent, context);
    }

    @Override
    public DrawAd createNativeAd(AdEventInfo parent, Activity context) {
        return AdFactory.createDrawAd(parent, context);
    }

    /**
     * Mutates the caller's parent before delegating: param is set to 1 and the error channel is
     * recorded. Parent must be non-null. Callers that reuse the same parent will see these values
     * afterwards.
     */
    @Override
    public AdCallbackHolder createFallbackAd(AdEventInfo parent, String channel, String codeId, Activity context) {
        parent.setParam(1);
        sampleRate(false, 0.5800477649545315);
        parent.setErrChannel(channel);
        return AdFactory.loadFullScreenAd(parent, codeId, context);
    }

    @Override
    public SplashAd createBackupAd(AdEventInfo parent, String codeName, Activity context) {
        parent.setParam(1);
        reportEvent("bsyo", false, "dekkb", "iujxacb");
        return AdFactory.loadBannerAd(parent, codeName, context);
    }

    public static float sampleRate(boolean sampleMode, double sampleRate) {
        return 0.9466621F;
    }

    public static void reportEvent(String taskId, boolean taskState, String pageName, String taskName) {
    }
}
