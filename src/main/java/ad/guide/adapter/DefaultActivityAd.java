/*
 * Implements the placement-based preload and cache check by turning each placement code into an ad
 * event and handing it to AdFactory for the matching format. Each load method builds its adapter
 * with the stored activity, and preload runs that adapter only when it can load ahead; otherwise
 * the listener gets an error. Each has method asks AdStrategy for the configured ad of the
 * placement and format code, then checks the mediation interstitial cache for that channel, code
 * and ad id. The activity is the only state the methods share.
 */
package ad.guide.adapter;

import android.app.Activity;

import ad.guide.init.AdFactory;
import adsdk.main.common.core.AdLoadHandler;
import adsdk.main.common.core.AdLoaderApi;
import ads.adapter.MediationInterstitialLoader;
import app.device.AdStrategy;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;

/**
 * Preloads the ad of a placement code into the ad cache, for the channels whose adapters cache,
 * and tells whether the cache holds one.
 */
public class DefaultActivityAd implements AdLoaderApi {
    /**
     * Held strongly for the object's whole life and passed to every adapter AdFactory builds.
     */
    public final Activity activity;

    public DefaultActivityAd(Activity activity) {
        this.activity = activity;
    }

    public final AdEventInfo eventOf(String placement) {
        // The accepted view size is fixed at 1080 by 1920 for every format, whatever the
        // placement.
        return new AdEventInfo.Builder().adCode(placement).adViewAcceptedSize(1080, 1920).build();
    }

    /**
     * An adapter that does not cache (or no adapter) reports an error to the listener.
     */
    public final void preload(Object ad, LoadListener listener) {
        // A null ad fails this instanceof check too, so it takes the error branch.
        if (ad instanceof AdLoadHandler) {
            ((AdLoadHandler) ad).loadAd(listener);
        } else if (listener != null) {
            // With a null listener the failure is silent.
            listener.onError(404, "no cache for this channel");
        }
    }

    public final boolean hasCached(AdModuleInfo ad, int type) {
        // A null module info gives false without touching the cache, and a null ad id is passed as
        // an empty string.
        return ad != null && MediationInterstitialLoader.isCacheValid(ad.getChannel(), type,
                ad.getAdId() == null ? "" : ad.getAdId());
    }

    @Override
    public void loadFullscreen(String placement, LoadListener listener) {
        preload(AdFactory.createFullScreenVideoAd(eventOf(placement), activity), listener);
    }

    @Override
    public void loadVideo(String placement, LoadListener listener) {
        preload(AdFactory.createRewardVideoAd(eventOf(placement), activity), listener);
    }

    @Override
    public void loadInteraction(String placement, LoadListener listener) {
        preload(AdFactory.createInterstitialAd(eventOf(placement), activity), listener);
    }

    @Override
    public void loadSplash(String placement, LoadListener listener) {
        preload(AdFactory.createSplashAd(eventOf(placement), activity), listener);
    }

    @Override
    public void loadNativeFeed(String placement, LoadListener listener) {
        preload(AdFactory.createDrawAd(eventOf(placement), activity), listener);
    }

    @Override
    public void loadFeed(String placement, LoadListener listener) {
        preload(AdFactory.createFeedAd(eventOf(placement), activity), listener);
    }

    @Override
    public boolean hasFullscreen(String placement) {
        // The format code passed to AdStrategy and to the cache must be the same; 5 is also the
        // code KsFullScreenVideoAd reports for full-screen.
        return hasCached(AdStrategy.getAd(placement, 5), 5);
    }

    @Override
    public boolean hasVideo(String placement) {
        return hasCached(AdStrategy.getAd(placement, 4), 4);
    }

    @Override
    public boolean hasInteraction(String placement) {
        return hasCached(AdStrategy.getAd(placement, 3), 3);
    }

    @Override
    public boolean hasSplash(String placement) {
        return hasCached(AdStrategy.getAd(placement, 1), 1);
    }

    @Override
    public boolean hasNativeFeed(String placement) {
        // Native feed looks up the united feed ad but checks the cache under the same code 0 as
        // plain feed.
        return hasCached(AdStrategy.getUnitedFeedAd(placement, 0), 0);
    }

    @Override
    public boolean hasFeed(String placement) {
        return hasCached(AdStrategy.getAd(placement, 0), 0);
    }
}
