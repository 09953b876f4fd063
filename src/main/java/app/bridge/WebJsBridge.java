/*
 * Exposes app actions to page JavaScript by extending the parent web bridge with calls for
 * vibration, logout, ad loading and caching, page opening, settings and update checks. Most
 * methods either read a value from an ad or SDK helper and return it to the page, or pass the
 * page's string arguments on to a helper along with the host activity. Calls that start screens or
 * SDK flows first check isHostInvalid or go through runOnActivity. The ad-loading and cache calls
 * pass getActivity() straight through.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import clib.core.common.ui.setting.UserSettingActivity;

import com.elmetix.withdraw.ui.web.ModuleWebFragment;
import com.elmetix.withdraw.ui.web.WithdrawWebActivity;

import ads.loader.AdLoaderHelper;
import app.reward.main.manager.SdkInitManager;

import app.ads.init.AdSdkManager;
import app.callback2.WithdrawCallback;
import app.common.util.ActivityLauncher;
import app.device2.AdLoader;
import app.web.bridge.WechatJsBridge;
import ad.reward.helper.AdSdkHelper;
import uf00.u1e58.u1e58.u390a.update.UpdateManager;

/**
 * WebJS桥
 */
public class WebJsBridge extends WechatJsBridge {

    public WebJsBridge(WithdrawWebActivity baseActivity, WithdrawCallback actionCallback) {
        super(baseActivity, actionCallback);
    }

    public WebJsBridge(ModuleWebFragment baseActivity, WithdrawCallback actionCallback) {
        super(baseActivity, actionCallback);
    }

    @Override
    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdSdkHelper.getRegisteredDays();
    }

    @JavascriptInterface
    public void vibrate(long duration) {
        // Each step returns quietly when nothing can vibrate: the activity reference has been
        // cleared, the service is unavailable, or the device has no vibrator hardware.
        Activity activity = activityRef.get();
        if (activity == null) return;
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        if (!vibrator.hasVibrator()) return;
        // VibrationEffect exists only from API 26, so older releases fall back to the plain
        // overload; in both cases duration is in milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(duration);
        }
    }

    @Override
    @JavascriptInterface
    public void logout(String param) {
        if (isHostInvalid()) return;
        // Only the exact string "1" turns the flag on; null, "0" or "true" all pass false, and the
        // comparison is written so that a null param cannot throw.
        SdkInitManager.getInstance().logout(getActivity(), "1".equals(param));
    }

    @JavascriptInterface
    public void showPodAd(String param) {
        if (isHostInvalid()) return;
        AdLoaderHelper.preloadRewardedVideo(getActivity(), param, true);
    }

    @JavascriptInterface
    public String getAdConfig() {
        return AdSdkManager.getInstance().getAdConfig().getPlatform_str();
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int type, String title, String url) {
        if (isHostInvalid()) return;

        // Type 0 opens the in-app withdraw web screen; every other type goes to AdSdkHelper with
        // the same three arguments.
        if (type == 0) {
            Intent intent = new Intent(getContext(), WithdrawWebActivity.class);
            // The second argument is stored under the from-url key, and the third is added as page
            // config only when non-empty, so an empty or null url leaves that extra out.
            intent.putExtra("ext_webView_from_url", title);
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra("ext_webView_pageconfig", url);
            }
            ActivityLauncher.startActivity(getActivity(), intent);
        } else {
            AdSdkHelper.openPage(type, title, url, getActivity());
        }
    }

    @JavascriptInterface
    public void loadIntAd(String adType, String adCode, String prevJson) {
        // adType must be a decimal integer string or Integer.valueOf throws; prevJson becomes true
        // only for "true" in any letter case, and null gives false. Unlike logout, there is no
        // host check before this call.
        AdLoaderHelper.loadInteractionAd(getActivity(), Integer.valueOf(adType), adCode, Boolean.valueOf(prevJson));
    }

    @JavascriptInterface
    public void IntentSetting() {
        runOnActivity(activity -> {
            startActivity(new Intent(activity, UserSettingActivity.class));
        });
    }

    @Override
    @JavascriptInterface
    public void checkUpdate() {
        runOnActivity(activity -> UpdateManager.getUpdateChecker().checkUpdate(activity, true));
    }

    @JavascriptInterface
    public void cacheFeed(String json) {
        // The JSON text is passed on unchanged, as in the other three cache methods, and any
        // parsing is left to AdLoader.
        AdLoader.cacheFeedAd(getActivity(), json);
    }

    @JavascriptInterface
    public void cacheVideo(String json) {
        AdLoader.cacheVideoAd(getActivity(), json);
    }

    @JavascriptInterface
    public void cacheFullscreen(String json) {
        AdLoader.cacheFullscreenAd(getActivity(), json);
    }

    @JavascriptInterface
    public void cacheInteraction(String json) {
        AdLoader.cacheInteractionAd(getActivity(), json);
    }
}
