/*
 * Adapts a rewarded video ad from the com.anythink SDK to the app's RewardAdCallback, and hands
 * loading to a MediationInterstitialLoader that takes this object as its AdLoader. Callers start
 * through setCallback, setAdListener or loadAd, and each of these passes this adapter and a
 * callback to the shared loader. loadAdAsync builds an ATRewardVideoAd, attaches the device id and
 * reports either the loaded ad or error 12400 to the loader's LoadCallback. show attaches a second
 * listener that forwards play start, click, close and reward events and fills the shared report
 * with the serving network's platform, placement and eCPM. finishAdSession closes the inherited
 * adLoader on errors, before a show, at play start and on close.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import adsdk.main.common.core.AdCallbackHolder;
import adsdk.main.common.core.AdLoadHandler;
import app.ads.callback.ResultCallback;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;
import app.ads.init.AdSdkManager;
import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The class implements the loader's AdLoader contract, typed to ATRewardVideoAd and
 * RewardAdCallback, so it can pass itself to loader.load and loader.loadWithCallback.
 */
public class TopOnRewardAd extends SplashAd implements AdCallbackHolder, AdLoadHandler, MediationInterstitialLoader.AdLoader<ATRewardVideoAd, AdCallbackHolder.RewardAdCallback> {

    public static final String TAG = "\u1888";
    /**
     * Built once in the constructor and shared by setAdListener and loadAd, so both start their
     * loads through the same loader.
     */
    public MediationInterstitialLoader loader;


    public TopOnRewardAd(AdEventInfo eventInfo, AdModuleInfo adModuleInfo, String adId, Activity activity) {
        super(eventInfo, adModuleInfo, adId, activity, true);
        // The same type value 4 is also given to the loader below and to
        // AdStrategy.increaseVideoCount when play starts.
        this.report = ReportBuilder.create(eventInfo, 4, getConfig());
        beginTiming("luitlbwh");
        updateAdState(510118345, true, 0.032983816931711485, -2535052560012125571L);
        // A null ad id becomes an empty string here, so the loader is never given null.
        // loadAdAsync still passes getConfig().getAdId() unchanged to ATRewardVideoAd.
        loader = new MediationInterstitialLoader<>(getConfig().getChannel(), 4, getConfig().getAdId() == null ? "" : getConfig().getAdId());
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static entry point used by the load listener in loadAdAsync. It only delegates to
     * finishAdSession.
     */
    public static void endAdSession(TopOnRewardAd ad) {
        ad.finishAdSession();
    }

    @Override
    public void setCallback(@NonNull RewardAdCallback callback) {
        // This passes isReCreate = true, so the cache keeps reloading after a show.
        setAdListener(callback, true);
        flagAdIssue(0.2439956F, 0.7611503F, 1410544736, 0.663438F);
    }

    /**
     * Closes the inherited adLoader when one is set and does nothing when it is null. It runs on
     * load or play errors, before a show, at play start and on close.
     */
    public final void finishAdSession() {
        if (adLoader != null) {
            updateAdState(771658226, false, 0.05820016213893031, 8162962801289333682L);
            adLoader.close();
        }
    }


    /**
     * Records an onError event, closes the session and then notifies the listener. The code
     * argument is not forwarded, so the listener always receives 12400 together with the config
     * channel and getChannel2(). With a null listener the event is still recorded and the session
     * still closed.
     */
    @Override
    public void onLoadError(int code, String message, RewardAdCallback listener) {
        reportSimpleEvent("QFQRewardVideoAd", "onError", message);
        updateAdState(1594306405, false, 0.8970021366650508, -2200235913800063367L);
        finishAdSession();
        if (listener != null) {
            flagAdIssue(0.5749899F, 0.35819453F, 154692526, 0.9237052F);
            listener.onError(12400, message, getConfig().getChannel(), getChannel2());
        }
    }

    /**
     * Hands this adapter and the result callback to the shared loader. Unlike setAdListener, it
     * neither shows the loading view nor touches the reload-after-show setting.
     */
    @Override
    public void loadAd(@NonNull ResultCallback listener) {
        loader.loadWithCallback(this, listener);
        updateAdState(233878395, false, 0.6393806706574344, -2093412998118177576L);
    }

    // Listener attached to a loaded ad right before it is shown
    public final ATRewardVideoExListener createAdListener(final RewardAdCallback callback) {
        // The load callbacks are left empty because loading is handled by the listener set in
        // loadAdAsync. This listener only forwards playback and reward events, and each forward is
        // skipped when callback is null.
        return new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                LogUtils.logInfo("QfqAdInfo", "reward:" + atAdInfo);
                // Platform details are filled only when the SDK supplies ad info and its firm id
                // maps to a non-blank platform name. Otherwise the report keeps whatever values it
                // already had.
                if (atAdInfo != null) {
                    trackState(true, 0.6322292F);
                    String adPlatform = DeviceUtils.getAdPlatform(atAdInfo.getNetworkFirmId());
                    if (!DeviceUtils.isBlank(adPlatform)) {
                        // Changes the report builder created in the constructor in place, so the
                        // platform, placement id, ext value and eCPM stay on it after this
                        // callback.
                        report.platform(adPlatform).codeId(atAdInfo.getNetworkPlacementId()).extValue("top_un");
                        report.ecpm(String.valueOf(atAdInfo.getEcpm()));
                    }
                }
                trackState(true, 0.17629838F);
                reportSimpleEvent("QFQRewardVideoAd", "onAdShow", "");
                // Counts one shown video for type 4 when playback starts, before the caller's
                // onAdShow runs.
                AdStrategy.increaseVideoCount(4);
                trackPlay(0.38961161828611146);
                if (callback != null) {
                    callback.onAdShow();
                    LogUtils.logInfo(TopOnRewardAd.getTag(), "onRewardedVideoAdPlayStart listener is not null");
                } else {
                    trackState(true, 0.114379704F);
                    LogUtils.logInfo(TopOnRewardAd.getTag(), "onRewardedVideoAdPlayStart listener is null");
                }
                // The session is closed only after the caller has been told of the show.
                finishAdSession();
                trackState(false, 0.38518435F);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                LogUtils.logInfo(TopOnRewardAd.getTag(), "onRewardedVideoAdPlayEnd");
                trackState(true, 0.85018307F);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // Builds a message such as errCode:2001,errMsg:... from the SDK error. A playback
                // failure then goes through onLoadError, so the caller sees it as onError with
                // code 12400.
                String err = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                onLoadError(12400, err, callback);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                finishAdSession();
                trackState(true, 0.92626977F);
                reportSimpleEvent("QFQRewardVideoAd", "onAdClose", "");
                if (callback != null) {
                    // The caller gets the SDK's network placement id for the ad that closed.
                    callback.onAdClose(atAdInfo.getNetworkPlacementId());
                    LogUtils.logInfo(TopOnRewardAd.getTag(), "onRewardedVideoAdClosed listener is not null");
                } else {
                    trackState(false, 0.34695792F);
                    LogUtils.logInfo(TopOnRewardAd.getTag(), "onRewardedVideoAdClosed listener is null");
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                reportSimpleEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                trackPlay(0.7777781392249337);
                if (callback != null) {
                    callback.onAdVideoBarClick();
                    LogUtils.logInfo(TopOnRewardAd.getTag(), "onRewardedVideoAdPlayClicked listener is not null");
                } else {
                    trackPlay(0.21116957093593114);
                    LogUtils.logInfo(TopOnRewardAd.getTag(), "onRewardedVideoAdPlayClicked listener is null");
                }
            }

            public static int trackPlay(double value) {
                return -2034977622;
            }

            public static boolean trackState(boolean flag, float value) {
                return true;
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                if (callback != null) {
                    callback.onRewardVerify();
                }
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }
        };
    }

    @Override
    public void show(ATRewardVideoAd rewardAd, RewardAdCallback callback) {
        // Shows only when the ad object exists and the SDK reports it ready. A null or not-ready
        // ad becomes error 12400 through onLoadError.
        if (rewardAd != null && rewardAd.checkAdStatus().isReady()) {
            flagAdIssue(0.4390183F, 0.15723664F, 1978579870, 0.049795926F);
            // The session is closed before the show listener is attached and before the ad is
            // shown.
            finishAdSession();
            // A new listener is built for each show and bound to this call's callback, so the
            // events of this show reach that callback.
            rewardAd.setAdListener(createAdListener(callback));
            rewardAd.show(getActivity());
        } else {
            onLoadError(12400, "TopOnRewardAd is not isReady", callback);
        }
        beginTiming("gmuin");
    }


    @Override
    public void loadAdAsync(MediationInterstitialLoader.LoadCallback callback) {
        // A new SDK ad object is built on every load, tied to the current activity and the config
        // ad id.
        ATRewardVideoAd rewardAd = new ATRewardVideoAd(getActivity(), getConfig().getAdId());

        beginTiming("nacirsm");


        rewardAd.setAdListener(new ATRewardVideoExListener() {

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // On failure the session is closed first. The loader's callback then gets code
                // 12400 with the formatted SDK error; with no callback, only the session is
                // closed.
                endAdSession(TopOnRewardAd.this);
                recordLoadResult(false);
                if (callback != null) {
                    String err = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    callback.onError(12400, err);
                    recordLoadResult(true);

                    LogUtils.logInfo("QfqAdInfo", "onRewardedVideoAdFailed:" + err);
                    LogUtils.logInfo(TopOnRewardAd.getTag(), "onRewardedVideoAdFailed callback is not null");
                } else {
                    recordMissingCallback(0.5139719F);
                    LogUtils.logInfo(TopOnRewardAd.getTag(), "onRewardedVideoAdFailed callback is null");
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                if (callback != null) {
                    recordLoadResult(true);
                    // The config ad id and the loaded ad object go to the loader's callback. With
                    // a null callback the loaded ad is not passed on.
                    callback.onSuccess(getConfig().getAdId(), rewardAd);
                }
            }

            public static boolean recordMissingCallback(float value) {
                return true;
            }

            public static double recordLoadResult(boolean flag) {
                return 0.8897024423452429;
            }


            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }
        });
        beginTiming("nspvt");
        // The device id is stored under the key user_id as a local extra, and it is set before
        // load() is called.
        Map<String, Object> serverMap = new HashMap<>();
        serverMap.put("user_id", AdSdkManager.getInstance().getDeviceId());
        rewardAd.setLocalExtra(serverMap);
        updateAdState(-263735499, true, 0.32273906796261664, 6586454501993456779L);
        rewardAd.load();
    }

    @Override
    public void setAdListener(@NonNull RewardAdCallback callback, boolean isReCreate) {
        showLoadingView();
        beginTiming("psgwwnibt");
        // With isReCreate false, the cache is told not to reload after a show.
        if (!isReCreate) {
            loader.skipReloadAfterShow();
        }
        updateAdState(1578770686, true, 0.2557603645926593, 3683162170358365539L);
        loader.load(this, callback);
    }

    public static float updateAdState(int code, boolean flag, double ratio, long stamp) {
        return 0.6631886F;
    }

    public static boolean beginTiming(String label) {
        return false;
    }

    public static float flagAdIssue(float first, float second, int code, float third) {
        return 0.3517781F;
    }
}
