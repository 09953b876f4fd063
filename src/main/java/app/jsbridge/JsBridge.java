/*
 * Exposes methods to JavaScript running in a WebView page, letting the page query app and device
 * state, launch other apps, URLs and ad screens, read and write a local key-value cache, and
 * trigger reward videos. The hosting screen is reached only through the WebModuleListener held in
 * a weak reference, and every call that needs a Context resolves it through getActivity at call
 * time. Most methods hand straight off to static helpers such as ActionRouter, DeviceUtils and
 * AdSdkManager. Methods that open external targets first pass their jumpUrl JSON to reportAction,
 * and the reward-video path reports back to the listener through rewardVideoCloseCallback.
 */
package app.jsbridge;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebBrowserActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebViewActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.PageAdActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdParams;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.ReportBuilder;

import app.ads.init.AdSdkManager;
import app.callback.LiveWallpaperManager;
import app.webview.module.callback.WebModuleListener;
import app.device.ActionRouter;
import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.RequestSigner;
import app.device.ToastUtils;
import ad.guide.init.SensorsTracker;
import adsdk.main.common.core.AdCallbackHolder;
import adsdk.main.common.core.AdManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5交互接口，供H5调用。可以获取token，判断APP安装信息等
 */
public class JsBridge {
    
    /**
     * Hold the title, content and channel from the most recent share call; share overwrites all
     * three on every call, whatever the channel.
     */
    public String shareTitle;
    public String shareContent;
    public String shareChannel;
    /**
     * Weak so that the bridge, which the WebView keeps alive, does not hold the hosting screen in
     * memory; once the listener is collected, getActivity returns null.
     */
    public WeakReference<WebModuleListener> activityRef;
    
    public JsBridge(WebModuleListener activityRef) {
        this.activityRef = new WeakReference<>(activityRef);
    }

    /**
     * token
     *
     * @return
     */
    @JavascriptInterface
    public String getToken() {
        return ActionRouter.getToken();
    }


    /**
     * 判断某个app是否处于运行状态
     *
     * @param packageName 所要查询的包名
     * @param timeStamp   时间戳
     * @param token
     * @param callback    回调
     */
    @JavascriptInterface
    public void checkIfAppHasRunning(String packageName, String token, int timeStamp, String callback) {
        // Packs the page's arguments into AdParams; the token travels in the opt field. Only a
        // host that is a WebViewActivity or a WebBrowserActivity performs the check, and any other
        // host, or a null one, ignores the call without an answer.
        AdParams params = new AdParams();
        params.pkgName = packageName;
        params.timestamp = timeStamp;
        params.opt = token;
        params.callback = callback;
        if (getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).checkIsAppRunning(params);
        } else if (getActivity() instanceof WebBrowserActivity) {
            ((WebBrowserActivity) getActivity()).checkIsAppRunning(params);
        }
    }

    /**
     * 判断app是否安装过
     *
     * @param packageName app的包名
     * @param scheme      协议
     * @return true(安装) false(没有安装该应用)
     */
    @JavascriptInterface
    public boolean hasInstall(String packageName, String scheme) {
        return ActionRouter.isInstalled(getActivity(), packageName, scheme);
    }

    /**
     * 判断是否有查看应用使用情况的权限
     *
     * @return {@code true} 有 {@code false} 没有
     */
    @JavascriptInterface
    public boolean hasCheckAppStatePermission() {
        // Returns false when the hosting screen is gone, since there is no Context to query.
        Context context = getActivity();
        if (context == null) {
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Asks AppOpsManager about the usage-stats operation for this app's own uid and
            // package; only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED yield
            // false.
            int mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName);
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return true;
    }

    @JavascriptInterface
    public void openDyActivity(String queryInfo) {
        ActionRouter.onPopDismiss(getActivity(), queryInfo);
    }

    /**
     * 获取当前app的名字
     *
     * @return app的名字
     */
    @JavascriptInterface
    public String getAppName() {
        // A null activity makes the first call throw, which the catch turns into a null return,
        // the same result as a label lookup failure.
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // labelRes is the label's resource id, so the name is resolved against the current
            // locale's resources.
            int stringId = applicationInfo.labelRes;
            return getActivity().getResources().getString(stringId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过schmer或者包名打开app       scheme是否带 ：“//”
     *
     * @param scheme
     * @param jumpUrl 额外参数，用于上报
     */
    @JavascriptInterface
    public void openApp(String scheme, String jumpUrl) {
        // params jumpUrl  taskId actionId code
        reportAction(jumpUrl, "openApp", scheme, -1);
        if (scheme.contains("://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(scheme));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            try {
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            PackageManager packageManager = getActivity().getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(scheme);
            // No launcher intent means the package is not installed or has no launchable activity,
            // and the call then does nothing.
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void openXqActivity(String dynxData) {
        ActionRouter.onPopResult(getActivity(), dynxData);
    }

    /**
     * 打开外部浏览器
     */
    @JavascriptInterface
    public void openOuterUrl(String url, String jumpUrl) {
        //params jumpUrl  taskId actionId code
        reportAction(jumpUrl, "openOuterUrl", url, -1);
        // The report above is sent before the launch, so it goes out even when no activity can
        // handle the URL and the exception is only logged.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开弹窗广告
     *
     * @param queryInfo
     */
    @JavascriptInterface
    public void openPopAdWindow(String queryInfo) {
        ActionRouter.openPopWindow(getActivity(), queryInfo);
    }

    /**
     * 点击关闭弹窗的时候触发的方法
     *
     * @param dismissUrl
     */
    @JavascriptInterface
    public void popAdWindowFinish(String dismissUrl) {
        ActionRouter.closePopWindow(dismissUrl);
    }

    /**
     * 通知游戏弹窗已关闭
     */
    @JavascriptInterface
    public void gameAdWindowFinish(String dismissUrl) {
        // The notification tag is a fixed prefix plus the MD5 digest of the dismiss URL, so each
        // distinct URL yields its own tag.
        String md5 = RequestSigner.md5(dismissUrl);
        String tag = "notification_popwindow_finish" + md5;
        SensorsTracker.getInstance().notifyCallback(tag, "close");
    }


    /**
     * 同步服务器端的金币数量
     *
     * @param coin 金币数据
     */
    @JavascriptInterface
    public void synchronizeCoin(int coin) {
        // The value is stored only when match info and its ext object both exist; otherwise the
        // coin count from the page is dropped silently.
        if (AdSdkManager.getInstance().getMatchInfo() != null &&
                AdSdkManager.getInstance().getMatchInfo().getExt() != null) {
            AdSdkManager.getInstance().getMatchInfo().getExt().setCoin(coin);
        }
    }

    /**
     * 同步服务器端的钱包数据
     *
     * @param cash 钱包数据
     */
    @JavascriptInterface
    public void synchronizeCash(double cash) {
        // Same guard as synchronizeCoin: without match info and ext, the cash value is not kept.
        if (AdSdkManager.getInstance().getMatchInfo() != null &&
                AdSdkManager.getInstance().getMatchInfo().getExt() != null) {
            AdSdkManager.getInstance().getMatchInfo().getExt().setBonusCash(cash);
        }
    }

    /**
     * 获取指定运营位的可请求视频次数
     *
     * @param adCode 运营位
     * @return
     */
    @JavascriptInterface
    public int getVideoCountWithType(int adCode) {
        return AdStrategy.getVideoCount(adCode);
    }

    /**
     * 获取用户的memberId
     *
     * @return
     */
    @JavascriptInterface
    public String getMemberId() {
        return ActionRouter.getModelId();
    }

    /**
     * 分享链接：微信好友(wechat)  微信朋友圈(moment)
     *
     * @param channelId 渠道号：微信好友(wechat)，微信朋友圈(moment)
     * @param link      分享的链接地址
     * @param title     分享的链接标题
     * @param content   所要分享的文字内容
     */
    @JavascriptInterface
    public void share(String channelId, String link, String title, String content) {
        shareTitle = title;
        shareContent = content;
        shareChannel = channelId;
        // Builds a share image address from the current match id; the value is computed here but
        // is not passed to either share call below.
        String sharepic = "https://share.example/share/qrcode/" + AdSdkManager.getInstance().getMatchId();
        if ("wechat".equals(shareChannel)) {
            try {
                // Loads the share component by name through reflection, so when that class is
                // missing the ClassNotFoundException is swallowed and nothing happens.
                Class<?> qfqShareWx = Class.forName("vip.qfq.component.wx.QfqShareWx");
                Constructor<?>[] declaredConstructors = qfqShareWx.getDeclaredConstructors();
                // Every declared constructor is made accessible at once, so the isAccessible check
                // below passes for each of them, and each is invoked with no arguments; any
                // failure ends the attempt without a message.
                AccessibleObject.setAccessible(declaredConstructors, true);
                for (Constructor<?> qfqShareWxConstructor : declaredConstructors) {
                    if (qfqShareWxConstructor.isAccessible()) {
                        Object shareWx = qfqShareWxConstructor.newInstance();
                        Method toMiniProgram = qfqShareWx.getDeclaredMethod("shareWeixin", new Class[]{Context.class, int.class, String.class});
                        // The channel selects the integer passed as the second argument: 100 here
                        // and 200 in the other branch, with the link as the third.
                        toMiniProgram.invoke(shareWx, getActivity(), 100, link);
                    }
                }
            } catch (Exception e) {
            }
        } else if ("moment".equals(shareChannel)) {
            // Repeats the reflective share path above, differing only in the integer argument
            // passed to the share method.
            try {
                Class<?> qfqShareWx = Class.forName("vip.qfq.component.wx.QfqShareWx");
                Constructor<?>[] declaredConstructors = qfqShareWx.getDeclaredConstructors();
                AccessibleObject.setAccessible(declaredConstructors, true);
                for (Constructor<?> qfqShareWxConstructor : declaredConstructors) {
                    if (qfqShareWxConstructor.isAccessible()) {
                        Object shareWx = qfqShareWxConstructor.newInstance();
                        Method shareWeixin = qfqShareWx.getDeclaredMethod("shareWeixin", new Class[]{Context.class, int.class, String.class});
                        shareWeixin.invoke(shareWx, getActivity(), 200, link);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 打开动态壁纸设置
     */
    @JavascriptInterface
    public void openWallpaperSetting() {
        LiveWallpaperManager.getInstance().launchLiveWallpaperPicker(getActivity(), 1);
    }

    /**
     * 复制
     *
     * @param copyInfo
     */

    @JavascriptInterface
    public void copyText(String copyInfo) {
        // HONEYCOMB and newer use ClipData with a plain-text clip; the else branch is the older
        // setText API on the same service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, copyInfo));
        } else {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(copyInfo);
        }
        // The confirmation toast is shown right after the clipboard write, without checking that
        // the write succeeded.
        ToastUtils.showShort(getActivity(), "复制成功，快去分享吧");
    }

    /**
     * 本地缓存存值
     *
     * @param key
     * @param value
     */

    @JavascriptInterface
    public void writeData(String key, String value) {
        // The page's key-value cache is kept by DeviceUtils; writeData, readData and removeData
        // all go through the same key.
        DeviceUtils.cacheVipId(key, value);
    }

    /**
     * 本地缓存取值
     *
     * @param key
     */
    @JavascriptInterface
    public String readData(String key) {
        return DeviceUtils.getCachedVipId(key);
    }

    /**
     * 本地缓存清除
     *
     * @param key
     */
    @JavascriptInterface
    public void removeData(String key) {
        DeviceUtils.removeVipId(key);
    }

    @JavascriptInterface
    public void launchPluginType(String jumpUrl) {
        ActionRouter.handleDownloadAction(getActivity(), jumpUrl);
    }

    @JavascriptInterface
    public void openWechatMicrApp(String id, String url) {
        // Without a registered user service the request is dropped silently.
        if (AdManager.getUserService() != null) {
            AdManager.getUserService().openMicrApp(id, url);
        }
    }

    /**
     * 激励性视频
     */

    @JavascriptInterface
    public void showRewardVideo(final String adCode, final String jumpUrl) {
        // JavascriptInterface methods are called on a WebView background thread, so the ad load is
        // posted to the UI thread of the host activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadRewardVideo(adCode, jumpUrl);
            }
        });
    }

    /**
     * 跳转到H5页面
     *
     * @param url
     */
    @JavascriptInterface
    public void openInnerUrl(String url, String title, String jumpUrl) {
        ActionRouter.openTabPage(getActivity(), url, title, jumpUrl);
    }

    /**
     * 跳转到H5页面
     *
     * @param url
     */
    @JavascriptInterface
    public void openX5InnerUrl(String url, String title, String jumpUrl) {
        ActionRouter.openBrowserPage(getActivity(), url, title, jumpUrl);
    }

    /**
     * 下载app
     */

    @JavascriptInterface
    public void downloadApp(String clickAction, String name, String pkg, String jumpUrl) {
        ActionRouter.startAppDownload(getActivity(), clickAction, name, pkg, jumpUrl);
    }

    /***
     *  对url签名
     * @param oldUrl
     * @return
     */

    @JavascriptInterface
    public String sign(String oldUrl) {
        return ActionRouter.transformUrl(oldUrl);
    }

    /**
     * 打开页面广告
     *
     * @param codeId
     */
    @JavascriptInterface
    public void openPageAd(String codeId) {
        try {
            // The argument is a JSON string, not a bare code; only its "code" field is read, an
            // absent field gives an empty string, and malformed JSON is logged and opens nothing.
            JSONObject json = new JSONObject(codeId);
            String code = json.optString("code");
            Intent intent = new Intent();
            intent.putExtra("codeId", code);
            intent.setClass(getActivity(), PageAdActivity.class);
            getActivity().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void exit() {
        // Guarded so a call after the host has been collected does nothing instead of failing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public final Activity getActivity() {
        // Resolves the host on each call; it returns null once the weak reference is cleared or
        // when the listener supplies no activity.
        WebModuleListener listener = activityRef != null ? activityRef.get() : null;
        return listener != null ? listener.getWebViewModuleActivity() : null;
    }

    public final void loadRewardVideo(String adCode, String jumpUrl) {
        // The accepted ad view size is fixed at 1080 by 1920, whatever the real screen size is.
        int screenWidth = 1080;
        int screenHeight = 1920;
        String actionId = "";
        String taskId = "";
        // jumpUrl is optional: blank or malformed JSON leaves actionId and taskId empty, and the
        // ad request goes on with those empty strings.
        if (!DeviceUtils.isBlank(jumpUrl)) {
            try {
                JSONObject json = new JSONObject(jumpUrl);
                actionId = json.optString("actionId");
                taskId = json.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdEventInfo adEventInfo = new AdEventInfo.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(screenWidth, screenHeight)
                .userId(AdSdkManager.getInstance().getMatchId())
                .actionId(actionId)
                .taskId(taskId)
                .build();
        // With ad turns disabled, the close callback fires at once so the page is not left waiting
        // for a video that will never play.
        boolean isAdTurnEnabled = DeviceUtils.isAdTurnEnabled();
        if (!isAdTurnEnabled) {
            WebModuleListener listener = activityRef != null ? activityRef.get() : null;
            if (listener != null) {
                listener.rewardVideoCloseCallback();
            }
        } else {
            AdCallbackHolder holder = AdManager.getInstance().createRewardVideo(adEventInfo, getActivity());
            // A null holder means no ad could be created; the method returns without notifying the
            // listener.
            if (holder == null) {
                return;
            }
            // Of all these callbacks only onRewardVerify reaches the page, through the same close
            // callback used when ads are off; errors, skips and closes produce no callback here.
            holder.setCallback(new AdCallbackHolder.RewardAdCallback() {
                @Override
                public void onRewardVerify() {
                    WebModuleListener listener = activityRef != null ? activityRef.get() : null;
                    if (listener != null) {
                        listener.rewardVideoCloseCallback();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onError(int i, String s, String s1, String s2) {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onDownloadFinished() {
                }

                @Override
                public void onInstalled() {
                }

                @Override
                public void onDownloadError(int i, String s) {
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onAdClose(String from) {
                }
            });
        }
    }

    /**
     * Reads taskId, code and actionId from the jumpUrl JSON and sends one report naming the
     * calling method and its argument; parse failures and any other exception are logged and no
     * report is sent.
     */
    public void reportAction(String jumpUrl, String methodName, String value, int code) {
        try {
            JSONObject json = new JSONObject(jumpUrl);
            String taskId = json.optString("taskId") == null ? "" : json.optString("taskId");
            String code1 = json.optString("code") == null ? "" : json.optString("code");
            String actionId = json.optString("actionId") == null ? "" : json.optString("actionId");
            // returnValue is derived from code: a negative code such as the -1 passed by openApp
            // and openOuterUrl gives "", 0 gives "0", and any positive value, for example 3, gives
            // "1".
            ReportBuilder.create().actionId(actionId).taskId(taskId).code(code1).className("QFQ2019").methodName(methodName).paramValue(value).returnValue(code >= 0 ? (code > 0 ? "1" : "0") : "").report();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
