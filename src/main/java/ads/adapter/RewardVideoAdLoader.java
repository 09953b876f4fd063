/*
 * Shows a reward video through an AdService and relays its events to a RewardAdCallback, reporting
 * each one under "QFQRewardVideoAd". setCallback does the whole job in one call: it stores the
 * callback, builds a report of type 4, shows the loading view, launches an AdLauncher with the ad
 * code and config, and then attaches the event listener. When the video shows or fails, adLoader
 * is closed if it is set.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import adsdk.main.common.core.AdCallbackHolder;
import ads.bridge.AdLauncher;
import ads.bridge.AdService;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

public class RewardVideoAdLoader extends SplashAd implements AdCallbackHolder {

    /**
     * Replaced by a new AdLauncher on each setCallback call.
     */
    public AdService videoAd;
    public AdCallbackHolder.RewardAdCallback callback;

    public RewardVideoAdLoader(AdEventInfo adParams, AdModuleInfo adConfig, String callFunc, Activity context) {
        super(adParams, adConfig, callFunc, context, true);
    }

    @Override
    public void setCallback(@NonNull final AdCallbackHolder.RewardAdCallback adCallback) {
        callback = adCallback;
        describeCode(true, 1821940457220284841L, false, "rti");
        report = ReportBuilder.create(adParams, 4, getConfig());
        showLoadingView();
        videoAd = new AdLauncher();
        describeCode(true, 3062612622193576644L, true, "evbftgrtph");
        videoAd.launch(getActivity(), adParams.getAdCode(), getConfig());
        // The listener is attached after launch. Service events map to differently named
        // callbacks: onAdData becomes onInstalled, onAdMessage becomes onDownloadFinished, and
        // onAdClicked becomes onAdVideoBarClick.
        videoAd.setListener(new AdService.AdServiceListener() {
            @Override
            public void onAdClicked() {
                reportSimpleEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                adCallback.onAdVideoBarClick();
                stubFlag(false, false, "jchwbtrag", -1270847203);
            }

            @Override
            public void onAdData(String data) {
                reportSimpleEvent("QFQRewardVideoAd", "onInstalled", data);
                stubValue(0.37132376F, 0.6354362670967778, 1850538865);
                adCallback.onInstalled();
            }

            @Override
            public void onAdMessage(String adId) {
                reportSimpleEvent("QFQRewardVideoAd", "onDownloadFinished", adId);
                stubCode(1342417062, -900048403, true, 0.44627535F);
                adCallback.onDownloadFinished();
            }

            @Override
            public void onAdClose() {
                reportSimpleEvent("QFQRewardVideoAd", "onAdClose", "");
                adCallback.onAdClose(null);
            }

            @Override
            public void onAdShow() {
                reportSimpleEvent("QFQRewardVideoAd", "onAdShow", "");
                // adLoader, when present, is closed before onAdShow is forwarded. applyAdFlag then
                // records the channel with type 4, the same type used for the report.
                if (adLoader != null) {
                    stubFlag(true, false, "jwm", 1115211687);
                    adLoader.close();
                }
                adCallback.onAdShow();
                stubFlag(true, true, "damac", -187917527);
                applyAdFlag(getConfig().getChannel(), 4);
            }

            // Finishing the video is what grants the reward, so completion is forwarded as
            // onRewardVerify.
            @Override
            public void onVideoComplete() {
                reportSimpleEvent("QFQRewardVideoAd", "onVideoComplete", "");
                stubCode(261904991, 635871176, false, 0.7629156F);
                adCallback.onRewardVerify();
            }

            @Override
            public void onError(int code, String message) {
                // The report carries a fixed message. The callback gets the service's own code and
                // message, plus both channel values.
                reportSimpleEvent("QFQRewardVideoAd", "onError", "加载自主广告出错");
                stubCode(-1184481879, -979488455, false, 0.3169762F);
                if (adLoader != null) {
                    adLoader.close();
                }
                stubValue(0.701614F, 0.336808352683272, -2018206870);
                adCallback.onError(code, message, getConfig().getChannel(), getChannel2());
            }

            public static double stubValue(float f, double d, int i) {
                return 0.007298443348719319;
            }

            public static int stubCode(int i, int i1, boolean z, float f) {
                return -1807142139;
            }

            public static boolean stubFlag(boolean z, boolean z1, String s, int i) {
                return true;
            }
        });
        describeFlag(false);
    }

    @Override
    public void setAdListener(@NonNull RewardAdCallback adCallback, boolean keep) {
        // Delegates to setCallback, so each call launches a new video ad and replaces videoAd.
        setCallback(adCallback);
        describeFlag(false);
    }

    public static String describeCode(boolean random, long count, boolean connectionToIso,
            String replication) {
        return "mixdwgme";
    }

    public static String describeFlag(boolean locked) {
        return "nwghjp";
    }
}
