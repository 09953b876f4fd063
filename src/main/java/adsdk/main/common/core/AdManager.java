/*
 * Start-up goes through static methods to BrowserSdkInit, as do the user service and launcher
 * getters through AdComponents. The singleton's instance methods reach the user service, risk
 * checker, reward API and adapter factory looked up in AdComponents on every call, so they see
 * whatever those components hold at that moment. The create methods return whichever adapter the
 * factory builds for the given event and activity.
 */
package adsdk.main.common.core;

import android.app.Activity;
import android.app.Application;

import ad.guide.init.AdComponents;
import ad.guide.init.BrowserSdkInit;
import ad.reward.helper.BooleanCallback;
import app.ads.sdk.core.AdConfig;
import app.ads.sdk.core.AdListener;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.UserProfile;

/**
 * The ad SDK's public entry: start, ad creation per format, the user, the risk state and rewards.
 * It holds no state of its own and hands each call on to the services that AdComponents holds.
 */
public class AdManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile AdManager instance;

    public static AdManager getInstance() {
        // The unlocked check skips synchronising once the instance exists; the second check inside
        // the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public static void initAdSdk(Application application, AdConfig adConfig, boolean isSetSdk, AdListener listener) {
        // The config, flag and listener are passed unchanged to BrowserSdkInit.initSdk.
        BrowserSdkInit.initSdk(application, adConfig, isSetSdk, listener);
    }

    public static void initAds(boolean isSetSdk, AdListener listener) {
        // Takes no Application or config; only the flag and listener go to
        // BrowserSdkInit.updateConfig.
        BrowserSdkInit.updateConfig(isSetSdk, listener);
    }

    public static void registerCallback(BooleanCallback callback) {
        BrowserSdkInit.registerListener(callback);
    }

    public static void init(Application application) {
        // Starts only the browser core, apart from initAdSdk.
        BrowserSdkInit.initBrowserCore(application);
    }

    public static UserService getUserService() {
        return AdComponents.getUserService();
    }

    public static AdLauncher getPreloader() {
        return AdComponents.getAdLauncher();
    }

    public UserProfile getUser() {
        // Reads the account the user service holds; fetchUser is the call that asks the backend.
        return AdComponents.getUserService().getAccount();
    }

    public void fetchUser(UserService.ResultCallback callback) {
        AdComponents.getUserService().fetchUser(callback);
    }

    public boolean isSystemAbnormal() {
        return AdComponents.getRiskChecker().isRiskDevice();
    }

    public void notifyRisk(boolean showExitDialog, String title, String message) {
        AdComponents.getRiskChecker().reportRiskDevice(showExitDialog, title, message);
    }

    public void refresh() {
        AdComponents.getRiskChecker().checkRiskDeviceLater();
    }

    public boolean isAvailable() {
        return AdComponents.getRewardApi().hasTurn();
    }

    public SplashAd createSplash(AdEventInfo adEventInfo, Activity activity) {
        return AdComponents.getAdapterFactory().createSplashAd(adEventInfo, activity);
    }

    public SplashAd loadBackupSplash(AdEventInfo adEventInfo, String backupChannel, Activity activity) {
        // backupChannel is the value a splash adapter hands out in SplashAd.Callback.onError, so a
        // failed splash can be retried on it.
        return AdComponents.getAdapterFactory().createBackupAd(adEventInfo, backupChannel, activity);
    }

    public AdCallbackHolder createRewardVideo(AdEventInfo adEventInfo, Activity activity) {
        return AdComponents.getAdapterFactory().createRewardAd(adEventInfo, activity);
    }

    public AdCallbackHolder createRewardVideoWithConfig(AdEventInfo adEventInfo, String channel, String codeId, Activity activity) {
        // The caller supplies the channel and code id instead of leaving the choice to the event
        // alone.
        return AdComponents.getAdapterFactory().createFallbackAd(adEventInfo, channel, codeId, activity);
    }

    public FullScreenAd createFullScreen(AdEventInfo adEventInfo, Activity activity) {
        return AdComponents.getAdapterFactory().createFullScreenAd(adEventInfo, activity);
    }

    public FeedAdLoader createFeed(AdEventInfo adEventInfo, Activity activity) {
        return AdComponents.getAdapterFactory().createFeedAd(adEventInfo, activity);
    }

    public InteractionAd createInteraction(AdEventInfo adEventInfo, Activity activity) {
        return AdComponents.getAdapterFactory().createInteractionAd(adEventInfo, activity);
    }

    public NativeAdLoader createNative(AdEventInfo adEventInfo, Activity activity) {
        return AdComponents.getAdapterFactory().createNativeAd(adEventInfo, activity);
    }

    public BannerAdProvider createBannerAd(AdEventInfo adEventInfo, Activity activity) {
        return AdComponents.getAdapterFactory().createBannerAd(adEventInfo, activity);
    }

    public AdLoaderApi getAdLoader(Activity activity) {
        // Asks the factory for a loader bound to this activity, which its load methods use to
        // build adapters.
        return AdComponents.getAdapterFactory().createConfigAd(activity);
    }
}
