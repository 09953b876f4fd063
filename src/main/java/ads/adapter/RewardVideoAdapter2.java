/*
 * Shows a reward video ad, taking a preloaded one from VideoAdManager when one is available and
 * otherwise loading one behind a loading view. setCallback is the entry point, and setAdListener
 * only forwards to it. Once an ad is present, showAd attaches the interaction and download
 * listeners and then shows the ad on the activity's UI thread. Lifecycle events are reported and
 * passed to the caller's callback, and closing the ad starts loading the next one without a
 * listener. The downloaded app's package info, package name and app name are cached in fields, so
 * the finished and installed reports reuse one lookup.
 */
package ads.adapter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;
import adsdk.main.common.core.AdCallbackHolder;
import app.ads.init.AdSdkManager;
import app.ads.callback.RewardVideoListener;
import app.device.FeatureFlags;
import app.device.DeviceUtils;
import app.device.VideoAdManager;

/**
 * 激励视频广告
 */
public class RewardVideoAdapter2 extends SplashAd implements AdCallbackHolder {

    /**
     * Cached by resolvePackageName; becomes "-" when the package can't be read.
     */
    private String packageName;
    /**
     * Cached by lookupAppName; holds the first name found, taken from the package label or else
     * from the name passed in.
     */
    private String appName;
    /**
     * Shared by both lookups, so the downloaded file is parsed again only while no parse has
     * succeeded.
     */
    private PackageInfo packageInfo;
    private TTRewardVideoAd rewardVideoAd;

    public RewardVideoAdapter2(AdEventInfo adEvent, AdModuleInfo moduleInfo, String adCode, Activity activity) {
        // Passes an ad code and true as the last flag to the base constructor, unlike the banner
        // adapter.
        super(adEvent, moduleInfo, adCode, activity, true);
        this.packageName = null;
        this.appName = null;
        this.packageInfo = null;
    }


    @Override
    public void setCallback(@NonNull final RewardAdCallback callback) {
        // Errors from this class reach the caller as 2400, together with the config channel and
        // getChannel2().
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(2400, "sdk is uninitialized", getConfig().getChannel(), getChannel2());
            return;
        }

        // The report is built with ad type 4 before either the cached path or the loading path
        // runs.
        report = ReportBuilder.create(adParams, 4, getConfig());
        // A cached ad skips both loading and the loading view.
        rewardVideoAd = VideoAdManager.getInstance().popRewardVideoAd(getConfig());
        if (rewardVideoAd != null) {
            showAd(callback);
        } else {
            // adLoader is closed again on a load error, and on show, close or video error.
            showLoadingView();
            VideoAdManager.getInstance().loadRewardVideo(adParams, getConfig(), 4, new RewardVideoListener() {
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    rewardVideoAd = ad;
                    showAd(callback);
                }


                @Override
                public void onLoadError(int code, String msg) {
                    if (adLoader != null) {
                        adLoader.close();
                    }
                    reportSimpleEvent("QFQRewardVideoAd", "onError", msg);
                    callback.onError(2400, msg, getConfig().getChannel(), getChannel2());
                }
            });
        }
    }

    @Override
    public void setAdListener(@NonNull RewardAdCallback callback, boolean enabled) {
        // The enabled flag is ignored; this behaves exactly like setCallback.
        setCallback(callback);
    }

    /** 展示广告 */
    private void showAd(@NonNull final RewardAdCallback callback) {
        // Both listeners are attached before showRewardVideoAd is posted, so every event of this
        // showing reaches the callback.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportSimpleEvent("QFQRewardVideoAd", "onAdShow", "");
                callback.onAdShow();
                if (adLoader != null) {
                    adLoader.close();
                }
                applyAdFlag(getConfig().getChannel(), 4);
                // Turned off when the ad appears and back on when the video bar is clicked; no
                // other code here changes it.
                FeatureFlags.setEnabled(false);
            }

            @Override
            public void onAdVideoBarClick() {
                FeatureFlags.setEnabled(true);
                reportSimpleEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                if (adLoader != null) {
                    adLoader.close();
                }
                reportSimpleEvent("QFQRewardVideoAd", "onAdClose", "");
                // The close is passed to the caller with a null argument.
                callback.onAdClose(null);
                // Starts loading the next ad with the same params, the same config and type 4. No
                // listener is passed, so the caller hears nothing about this load.
                VideoAdManager.getInstance().loadRewardVideo(adParams, getConfig(), 4, null);
            }

            @Override
            public void onVideoError() {
                if (adLoader != null) {
                    adLoader.close();
                }
                // The ad loaded but playback failed. This is reported and sent to the caller as
                // error 2400 with the same message.
                reportSimpleEvent("QFQRewardVideoAd", "onError", "填充成功，展示失败");
                callback.onError(2400, "填充成功，展示失败", getConfig().getChannel(), getChannel2());
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                reportSimpleEvent("QFQRewardVideoAd", "onRewardVerify", rewardName);
                // The verify event is always reported, but the caller hears of it only when the
                // reward was verified. Amount, code and msg are not used.
                if (rewardVerify) {
                    callback.onRewardVerify();
                }
            }

            @Override
            public void onVideoComplete() {
                reportSimpleEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onSkippedVideo() {
                reportSimpleEvent("QFQRewardVideoAd", "onSkippedVideo", "");
                callback.onSkippedVideo();
            }
        });

        // Attached to every reward ad whatever its interaction type, unlike in the banner.
        // Failure, finish and install are both reported and forwarded to the callback.
        rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                reportSimpleEvent("QFQRewardVideoAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                callback.onDownloadError(2400, "应用下载异常");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // The package name and app name come from the downloaded file and fall back when
                // it can't be read. An unreadable file gives "fileName,-,appName".
                reportSimpleEvent("QFQRewardVideoAd", "onDownloadFinished", String.format("%s,%s,%s", fileName, resolvePackageName(fileName), lookupAppName(fileName, appName)));
                callback.onDownloadFinished();
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                reportSimpleEvent("QFQRewardVideoAd", "onInstalled", String.format("%s,%s,%s", fileName, resolvePackageName(fileName), lookupAppName(fileName, appName)));
                callback.onInstalled();
            }
        });

        // The show call is posted to the activity's UI thread, whichever thread called showAd,
        // including the load listener's thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideoAd.showRewardVideoAd(getActivity());
            }
        });
    }


    /**
     * 读取安装包的应用名，读取失败时使用传入的名称
     */
    private String lookupAppName(String fileName, String appName) {
        // Only the first successful call does any work. Once this.appName is non-blank it is
        // returned as it is, even for a different fileName. The label of the parsed package is
        // tried first, then the appName argument. Any exception also falls back to the argument.
        try {
            if (DeviceUtils.isBlank(this.appName)) {
                if (packageInfo == null) {
                    packageInfo = DeviceUtils.getApkPackageInfo(AdSdkManager.getInstance().getContext(), fileName);
                }
                if (packageInfo != null) {
                    PackageManager packageManager = AdSdkManager.getInstance().getContext().getPackageManager();
                    this.appName = String.valueOf(packageManager.getApplicationLabel(packageInfo.applicationInfo));
                }
                if (DeviceUtils.isBlank(this.appName)) {
                    this.appName = appName;
                }
            }
        } catch (Exception e) {
            this.appName = appName;
        }
        return this.appName;
    }

    /**
     * 读取安装包的包名，读取不到时为 "-"
     */
    private String resolvePackageName(String fileName) {
        // As in lookupAppName, the first non-blank result is kept. A readable package gives its
        // package name, otherwise "-". On an exception the field is returned unchanged, so the
        // first call can still return null.
        try {
            if (DeviceUtils.isBlank(this.packageName)) {
                if (packageInfo == null) {
                    packageInfo = DeviceUtils.getApkPackageInfo(AdSdkManager.getInstance().getContext(), fileName);
                }
                if (packageInfo != null) {
                    this.packageName = packageInfo.packageName;
                }
                if (DeviceUtils.isBlank(this.packageName)) {
                    this.packageName = "-";
                }
            }
        } catch (Exception e) {
            return this.packageName;
        }
        return this.packageName;
    }

}
