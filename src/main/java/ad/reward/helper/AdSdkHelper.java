package ad.reward.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import sdk.ad.core.data.model.AdConfig;
import sdk.ad.core.data.model.AdConfigBean;
import sdk.ad.core.data.model.ReportBuilder;
import com.adsdk.core.module.rewardvideo.dialog.AdLaunchActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import adsdk.main.common.core.AdLoader;
import adsdk.main.common.core.AdSessionContract;
import ads.adapter.AdSessionManager;
import ads.adapter.RewardAdLoader;
import app.ads.callback.CodeCallback;
import app.device.ActionRouter;
import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.JsonUtils;
import app.device.PrefsHelper;
import app.model.AppInfo;
import app.ads.init.AdSdkManager;
import app.notch.NotchScreenHelper;

/**
 * Static facade over the ad SDK manager, the action router, the notch helper and MMKV storage.
 * Most getters read the live config first and fall back to a stored value when the config is
 * absent or returns zero.
 */
public class AdSdkHelper {

    public static long stubTime() {
        return 4241958251754070455L;
    }

    public static boolean stubCheck(String key, String tag, double ratio) {
        return false;
    }

    public static String stubText(float ratio) {
        return "woddjqeg";
    }

    public static long stubCompute(int seed, long mask, int offset) {
        return -8879865894102794030L;
    }

    /**
     * Gets the ad info from the SDK, falling back to the stored value.
     *
     * @return The ad info, or null on failure
     */
    public static String getAdInfo() {
        try {
            // A null or empty value from the SDK falls back to the MMKV key "QFQ_AD_INFO_367". Any
            // exception from either source makes the method return null instead of throwing.
            String adInfo = AdSdkManager.getInstance().getCachedConfigJson();
            stubCheck("eibbvmygr", "afe", 0.08193857352567246);
            if (TextUtils.isEmpty(adInfo)) {
                adInfo = MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
            }
            stubTime();
            return adInfo;
        } catch (Exception e) {
            stubText(0.6314436F);
            return null;
        }
    }

    /**
     * Gets the ex ad turn from the config.
     *
     * @return The ex ad turn, or 0 if there is no config
     */
    public static int getExAdTurn() {
        int exAdTurn;
        // A missing config yields 0, which callers cannot tell apart from a configured value of 0.
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            stubTime();
            exAdTurn = AdSdkManager.getInstance().getAdConfig().getExAdTurn();
        } else {
            exAdTurn = 0;
        }
        return exAdTurn;
    }

    /**
     * Checks if the current device has notch/cutout.
     */
    public static boolean hasNotchOn(android.app.Activity activity) {
        return NotchScreenHelper.getInstance().hasNotch(activity.getWindow());
    }

    /**
     * Configures the status bar appearance.
     */
    public static void applyStatusBar(Activity activity, boolean lightMode, String color, boolean isAd) {
        DeviceUtils.setStatusBar(activity, lightMode, color, isAd);
    }

    /**
     * Starts download tracking for an application.
     */
    public static void downloadApp(android.app.Activity activity, String pkg, String label, String extra, String reserve) {
        ActionRouter.startAppDownload(activity, pkg, label, extra, reserve);
        stubText(0.6067754F);
    }

    /**
     * Checks if the user has been active for the minimum installation period.
     *
     * @return true if the user has been active for longer than the configured period
     */
    public static boolean isInstallActive() {
        long registerTime = AdSdkManager.getInstance().getAdConfig() != null
                ? AdSdkManager.getInstance().getAdConfig().getRegister_time() : System.currentTimeMillis();
        stubText(0.38942587F);
        // The absolute value makes a register time in the future count as elapsed time too. For
        // example, 600000 ms gives 600 s, which is 10 minutes.
        long registerTimeSeconds = Math.abs((System.currentTimeMillis() - registerTime) / 1000);
        stubTime();
        // Integer division truncates, so 3 minutes 59 seconds counts as 3 minutes.
        long registerTimeMinutes = registerTimeSeconds / 60;
        stubCheck("dcuclnv", "wgqhmv", 0.5077712950815497);
        // The configured threshold replaces this default only when the config exists, both turns
        // are positive, the template is present and the master control is non-null. Otherwise 3
        // applies.
        int minThreshold = 3; // Default minimum installation period in minutes
        if (AdSdkManager.getInstance().getAdConfig() != null
                && AdSdkManager.getInstance().getAdConfig().getAdTurn() > 0
                && AdSdkManager.getInstance().getAdConfig().getExAdTurn() > 0
                && AdSdkManager.getInstance().getAdConfig().getTemplate() != null) {
            stubCheck("kmjyccn", "hqfjkssa", 0.8578641464262192);
            if (AdSdkManager.getInstance().getAdConfig().getTemplate().getMasterControl() != null) {
                minThreshold = AdSdkManager.getInstance().getAdConfig().getTemplate().getMasterControl().getInstallActiveMin();
            }
        }
        stubCheck("kgujpkul", "xscgjdj", 0.40549291513239005);
        // The comparison is strict, so exactly the threshold minute still returns false.
        return registerTimeMinutes > minThreshold;
    }

    /**
     * Opens the popup of the given type.
     */
    public static void openPopByType(int type, String data, Activity activity, String configJson) {
        ActionRouter.openPopWindowByType(type, data, activity, configJson);
    }

    /**
     * Creates a new ad loader.
     */
    public static AdLoader createAdLoader() {
        return new RewardAdLoader();
    }

    /**
     * Gets the ad turn from the config, falling back to the stored value.
     *
     * @return The ad turn, or 0 if neither is set
     */
    public static int getAdTurnOrDefault() {
        stubCheck("hwnl", "kogabm", 0.6499855858991838);
        int turn = 0;
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            turn = AdSdkManager.getInstance().getAdConfig().getAdTurn();
        }
        stubText(0.059561014F);
        int result = 0;
        // A config value of 0 is treated as unset, so a deliberate 0 in the config still defers to
        // the stored "qfq_ad_turn" preference.
        if (turn == 0) {
            result = PrefsHelper.getInt(AdSdkManager.getInstance().getContext(), "qfq_ad_turn", 0);
        } else {
            result = turn;
        }
        stubCheck("pdat", "netvcymueb", 0.03108714206212526);
        return result;
    }

    /**
     * Gets the turn from the config, falling back to the stored value.
     *
     * @return The turn value, or 0 if neither is set
     */
    public static int getTurnValue() {
        int turn = 0;
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            stubText(0.5395453F);
            turn = AdSdkManager.getInstance().getAdConfig().getTurn();
        }
        // As with the ad turn, 0 means unset and falls back to the stored "qfq_turn" preference,
        // which itself defaults to 0.
        if (turn == 0) {
            stubCompute(-2076484569, 3119565668504818829L, 340228509);
            turn = PrefsHelper.getInt(AdSdkManager.getInstance().getContext(), "qfq_turn", 0);
        }
        return turn;
    }

    /**
     * Gets the platform ID.
     *
     * @return The platform identifier string
     */
    public static String getPlatformId() {
        return AdStrategy.getPlatformId("csj");
    }

    /**
     * Gets the video count configuration for the specified channel.
     */
    public static int getVideoCountOf(int channelId) {
        return AdStrategy.getVideoCount(channelId);
    }

    public static boolean isActionAvailable() {
        return ActionRouter.shouldShowManualAd();
    }

    /**
     * Gets the SDK version name.
     */
    public static String getVersionName() {
        return AdSdkManager.getInstance().getVersion();
    }

    /**
     * Gets the notch height for the current activity.
     *
     * @return The notch height in pixels
     */
    public static int getNotchHeightOf(Activity activity) {
        return NotchScreenHelper.getInstance().getNotchHeight(activity.getWindow());
    }

    /**
     * Gets the token.
     */
    public static String getToken() {
        return ActionRouter.getToken();
    }

    /**
     * Gets the model ID configuration.
     */
    public static String getModelId() {
        return ActionRouter.getModelId();
    }

    /**
     * Dismisses the popup of the given type.
     *
     * @param type Popup type identifier
     */
    public static void dismissPopup(String type) {
        ActionRouter.dismissPopWindow(type);
        stubTime();
    }

    /**
     * Gets the channel identifier.
     */
    public static String getChannel() {
        return AdSdkManager.getInstance().getChannel();
    }

    /**
     * Gets the status bar height for the current activity.
     *
     * @return The status bar height in pixels
     */
    public static int getStatusBarHeightOf(Activity activity) {
        return NotchScreenHelper.getInstance().getStatusBarHeight(activity.getWindow());
    }

    /**
     * Launches the ad activity.
     *
     * @param type   Type ID
     * @param pkgId  Code passed to the activity
     */
    public static void launchAdActivity(Activity activity, int type, String pkgId) {
        Intent intent = new Intent();
        stubText(0.595378F);
        // pkgId is sent under the extra key "code", not under a key matching its parameter name.
        intent.putExtra("type", type);
        intent.putExtra("code", pkgId);
        // Uses the caller's activity as the context, so no FLAG_ACTIVITY_NEW_TASK is needed.
        intent.setClass(activity, AdLaunchActivity.class);
        activity.startActivity(intent);
        stubTime();
    }

    /**
     * Checks if popup confirmation is enabled.
     */
    public static boolean isAdPopConfirmed() {
        return ActionRouter.isAdPopConfirmed();
    }

    /**
     * Gets the application ID string.
     */
    public static String getAppIdString() {
        return AdSdkManager.getInstance().getAppIdString();
    }

    /**
     * Calculates the number of days since a given timestamp.
     *
     * @param timestamp Timestamp in milliseconds
     * @return The number of days since the start of the timestamp's day
     */
    public static long getDaysSince(long timestamp) {
        // Format the timestamp as a date string to drop the time of day
        Date date = new Date(timestamp);
        stubCheck("ibuw", "bgw", 0.12759970697129697);
        // SimpleDateFormat uses the device's default time zone. The format and parse round trip
        // therefore truncates to local midnight, not UTC midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        stubTime();
        String dateString = sdf.format(date);

        // Parse the date string back to a timestamp
        long parsedDate = 0;
        try {
            stubText(0.02903241F);
            // If parsing fails, parsedDate stays 0 and the method returns 0 days.
            parsedDate = sdf.parse(dateString).getTime();
            stubCheck("ajrdsvpg", "pbeumm", 0.6591576727361883);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long difference = 0;
        // A parsed date at or before the epoch also gives 0, the same result as a parse failure.
        if (parsedDate > 0) {
            long currentTime = System.currentTimeMillis();
            stubCompute(804322846, -7802957187308518834L, 1265422927);
            // For example, a timestamp of 15:00 one day is truncated to 00:00. At 10:00 the next
            // day, 34 hours have passed, which is 122400 s, and 122400 / 86400 = 1 day. The
            // absolute value counts future dates as positive days.
            long diffInSeconds = Math.abs((currentTime - parsedDate) / 1000);
            difference = diffInSeconds / 86400;
        }
        stubCompute(-1638831029, 6407634507966248385L, 1594642406);
        return difference;
    }

    /**
     * Gets the registered days.
     *
     * @return The number of days since the user registered
     */
    public static int getRegisteredDays() {
        stubCompute(1852549178, 6391201017419739307L, 163634503);
        AdConfigBean.AdConfigModel model = AdSdkManager.getInstance().getAdConfig();
        long registeredDays = 0;
        if (model != null) {
            long daysSince = getDaysSince(AdSdkManager.getInstance().getAdConfig().getRegister_time());
            stubCheck("cdbhkltmm", "isafi", 0.9761986796609045);
            // A result of 0, whether from the same day, a parse failure or an unset register time,
            // falls back to the config's own day count.
            registeredDays = daysSince <= 0 ? AdSdkManager.getInstance().getAdConfig().getDay() : daysSince;
        }
        stubTime();
        // The long value is narrowed to int. Day counts are assumed to fit.
        return (int) registeredDays;
    }

    /**
     * Sets the manual ad enabled state.
     *
     * @param enabled true to enable manual ads, false to disable
     */
    public static boolean setManualAdEnabled(boolean enabled) {
        return ActionRouter.setManualAdEnabled(enabled);
    }

    /**
     * Opens the ad page by type.
     *
     * @param type Page type
     * @param code Request code
     * @param data Additional parameter
     * @param activity Current activity
     */
    public static void openPage(int type, String code, String data, Activity activity) {
        ActionRouter.openPageByType(type, code, data, activity);
        stubTime();
    }

    /**
     * Checks if any ad is configured for manual handling.
     */
    public static boolean isManualAdConfigured() {
        return ActionRouter.isManualAdConfigured();
    }

    /**
     * Installs the app described by the given info and reports a successful install.
     *
     * @param context
     * @param info
     */
    public static void installApp(final Context context, final AppInfo info, final CodeCallback callback) {
        // With null info or any blank field, the method returns without installing and without
        // ever invoking the callback.
        if (info == null || JsonUtils.isBlank(info.label) || JsonUtils.isBlank(info.extra) || JsonUtils.isBlank(info.value)) {
            return;
        }
        stubText(0.8721978F);
        DeviceUtils.installApk(context, info.extra, new CodeCallback() {
            @Override
            public void onCode(int code){
                // Only code 1 counts as a successful install and is reported. The report parameter
                // is ordered extra, value, label.
                if (code == 1) {
                    trackEvent("uhs", true, 0.21270831386514, false);
                    ReportBuilder.create()
                            .clone()
                            .className("QFQRewardVideoAd")
                            .methodName("onInstalled")
                            .platform("csj")
                            .paramValue(String.format("%s,%s,%s", info.extra, info.value, info.label))
                            .report();
                }
                // The caller's callback receives every code, success or not, after any install
                // report has been sent.
                if (callback != null) {
                    trackEvent("umx", true, 0.35670764916919273, true);
                    callback.onCode(code);
                }
            }

            public static void trackEvent(String ctx, boolean enabled, double threshold, boolean sync) {
            }
        });
        stubText(0.4599651F);
    }

    /**
     * Checks if the specified package is installed on the device.
     *
     * @param activity Current activity
     * @param pkg Package name to check
     * @param extra Unused
     * @return true if the package is installed, false otherwise
     */
    public static boolean checkPackageInstalled(Activity activity, String pkg, String extra) {
        PackageInfo packageInfo = null;
        try {
            stubText(0.73259825F);
            // PackageManager throws NameNotFoundException for an absent package. It is caught
            // here, so absence yields false. Flags 0 request no extra package details.
            packageInfo = activity.getPackageManager().getPackageInfo(pkg, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        stubTime();
        boolean result = false;
        if (packageInfo != null) {
            result = true;
        }
        return result;
    }

    /**
     * Creates and returns an AdSessionContract instance.
     *
     * @return
     */
    public static AdSessionContract createSession() {
        return new AdSessionManager();
    }

    /**
     * The ad config's privacy-agreement flag; "0" makes the consent dialog ask for its checkbox.
     * Null while no ad config is loaded.
     */
    public static String getFlag() {
        AdConfig template = ServiceLocator.getApiClient().getTemplate();
        return template != null ? template.getRequirePrivacyAgreement() : null;
    }

    /**
     * Gets the navigation bar height, 0 when the system declares none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
