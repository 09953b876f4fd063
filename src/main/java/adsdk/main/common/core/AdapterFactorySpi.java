/*
 * Declares one creation method per ad format, most taking the event of the request and the
 * activity to show in; AdManager forwards each of its create calls to one of these.
 */
package adsdk.main.common.core;

import android.app.Activity;

import sdk.ad.core.data.model.AdEventInfo;

/**
 * Creates the channel adapter of each format.
 */
public interface AdapterFactorySpi {

    BannerAdProvider createBannerAd(AdEventInfo parent, Activity context);

    AdLoaderApi createConfigAd(Activity context);

    FeedAdLoader createFeedAd(AdEventInfo parent, Activity context);

    FullScreenAd createFullScreenAd(AdEventInfo parent, Activity context);

    SplashAd createSplashAd(AdEventInfo parent, Activity context);

    InteractionAd createInteractionAd(AdEventInfo parent, Activity context);

    AdCallbackHolder createRewardAd(AdEventInfo parent, Activity context);

    NativeAdLoader createNativeAd(AdEventInfo parent, Activity context);

    /**
     * The channel and code id are given explicitly rather than taken from the event.
     */
    AdCallbackHolder createFallbackAd(AdEventInfo parent, String channel, String codeId, Activity context);

    /**
     * codeName carries the backup channel that AdManager.loadBackupSplash passes in.
     */
    SplashAd createBackupAd(AdEventInfo parent, String codeName, Activity context);
}
