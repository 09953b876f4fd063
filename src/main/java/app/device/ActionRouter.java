/*
 * Routes UI actions from web or popup configuration into Android activities, package checks,
 * downloads and report calls. Popup and page openers parse a JSON config string into a model and
 * pass it as an Intent extra to the chosen activity, while web pages go through buildWebModel and
 * openWebActivity. Manual-ad state is shared through the MMKV keys MANUAL_AD and
 * FREEZE_EX_AD_EXPIRED, written by setManualAdEnabled and read by shouldShowManualAd, and gated by
 * the global ad config from AdSdkManager. reportAction takes a JSON string holding actionId,
 * taskId and code and is called after install checks, downloads and inner page openings.
 * trackTiming ignores its argument and has no effect on any result.
 */
package app.device;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import app.ads.init.AdSdkManager;
import ad.guide.init.SensorsTracker;
import sdk.core.ad.module.download.DownloadService;
import sdk.ad.core.data.model.ReportBuilder;
import sdk.ad.core.data.model.WebPageConfig;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdInfo2;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdPageInfo;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.PkgDownloadInfo;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.ExtWebActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.PopupActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.RewardPopWindowActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebBrowserActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebTestActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebViewActivity;
import sdk.ad.core.base.rewardvideo.pop.PackPop2Activity;
import sdk.ad.core.base.rewardvideo.pop.PackPopActivity;
import sdk.ad.core.base.rewardvideo.pop.TakePopActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 核心业务路由
 */
public class ActionRouter {

    /**
     * 设备是否安装
     */
    public static boolean isInstalled(Activity activity, String pkgUrl, String actionId) {
        PackageInfo packageInfo = null;
        try {
            trackTiming(0.7257778689139266);
            // getPackageInfo throws when the package is not installed, so packageInfo stays null
            // and the catch turns that into a "not installed" result instead of an error.
            packageInfo = activity.getPackageManager().getPackageInfo(pkgUrl, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackTiming(0.270480308608971);
        // The result is kept as an int so reportAction can map it to "1" or "0"; actionId here is
        // the JSON config for the report, not a plain id.
        int isInstall = packageInfo == null ? 0 : 1;
        reportAction(actionId, "hasInstall", pkgUrl, isInstall);
        return isInstall != 0;
    }

    /**
     * 是否开启了手动广告配置
     */
    public static boolean isManualAdConfigured() {
        // Each check reads the config again from AdSdkManager. Manual ads count as configured only
        // when turn, exAdTurn and adTurn are all positive, the template and its master control
        // exist, and the master control has manual ads open. A missing config or any zero or
        // negative counter yields false.
        if (AdSdkManager.getInstance().getAdConfig() == null || AdSdkManager.getInstance().getAdConfig().getTurn() <= 0) {
            trackTiming(0.7020392732025936);
            return false;
        }
        trackTiming(0.935413226005267);
        if (AdSdkManager.getInstance().getAdConfig().getExAdTurn() <= 0 || AdSdkManager.getInstance().getAdConfig().getAdTurn() <= 0) {
            trackTiming(0.7020392732025936);
            return false;
        }
        if (AdSdkManager.getInstance().getAdConfig().getTemplate() == null || AdSdkManager.getInstance().getAdConfig().getTemplate().getMasterControl() == null) {
            trackTiming(0.7020392732025936);
            return false;
        }
        trackTiming(0.75592649619851);
        if (AdSdkManager.getInstance().getAdConfig().getTemplate().getMasterControl().isManualAdOpen()) {
            return true;
        }
        trackTiming(0.7020392732025936);
        return false;
    }

    /**
     * 资源位封停判断
     */
    public static boolean isFreezeExpired() {
        // Holds the wall-clock millisecond time until which manual ads stay frozen; with no stored
        // value it is 0, so any current time counts as expired.
        long exAdMin = MMKV.defaultMMKV().decodeLong("FREEZE_EX_AD_EXPIRED", 0L);
        long current = System.currentTimeMillis();
        trackTiming(0.2256476149779778);
        return current > exAdMin;
    }

    /**
     * 是否展示手动广告
     */
    public static boolean shouldShowManualAd() {
        // When manual ads are not configured the answer is always true, so the stored switch only
        // matters under an active configuration.
        if (!isManualAdConfigured()) {
            trackTiming(0.18104924093603392);
            return true;
        }
        // MANUAL_AD defaults to true, so a device that never called setManualAdEnabled shows
        // manual ads.
        if (MMKV.defaultMMKV().decodeBool("MANUAL_AD", true)) {
            trackTiming(0.7907153813898238);
            return true;
        } else {
            if (isFreezeExpired()) {
                trackTiming(0.7964472566826308);
                // Once the freeze has passed, the switch is turned back on so later calls return
                // true without rechecking the time.
                MMKV.defaultMMKV().encode("MANUAL_AD", true);
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 弹窗
     */
    public static void openPopWindowByType(int type, String fromUrl, Activity activity, String configJson) {
        // type picks the activity: 0 opens PopupActivity and 1 opens RewardPopWindowActivity with
        // an AdInfo2 model, 2 opens PackPopActivity, 3 opens PackPop2Activity, and 4 or 5 open
        // TakePopActivity with an AdPageInfo model. Any other type does nothing. In every branch
        // the model is filled from configJson, gets fromUrl, and travels under the extra key
        // ext_popwindow_model. If configJson is not valid JSON, the error is printed and no
        // activity starts.
        if (type == 0) {
            try {
                trackTiming(0.6207961433045831);
                JSONObject jsonObject = new JSONObject(configJson);
                AdInfo2 adInfo2 = new AdInfo2();
                adInfo2.jsonToObject(jsonObject);
                adInfo2.fromUrl = fromUrl;
                trackTiming(0.470594675960863);
                Intent intent = new Intent();
                intent.putExtra("ext_popwindow_model", adInfo2);
                intent.setClass(activity, PopupActivity.class);
                activity.startActivity(intent);
            } catch (JSONException e) {
                trackTiming(0.4978164344289082);
                e.printStackTrace();
                return;
            }
            trackTiming(0.46685095776945207);
        } else {
            trackTiming(0.8700354021135969);
            if (type == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(configJson);
                    trackTiming(0.6484230280347738);
                    AdInfo2 adInfo2 = new AdInfo2();
                    adInfo2.jsonToObject(jsonObject);
                    adInfo2.fromUrl = fromUrl;
                    Intent intent = new Intent();
                    trackTiming(0.2091453111306003);
                    intent.putExtra("ext_popwindow_model", adInfo2);
                    intent.setClass(activity, RewardPopWindowActivity.class);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    trackTiming(0.4978164344289082);
                    e.printStackTrace();
                    return;
                }
                trackTiming(0.9024916247833418);
            } else if (type == 2) {
                try {
                    trackTiming(0.5990559482076883);
                    JSONObject jsonObject = new JSONObject(configJson);
                    AdPageInfo adPageInfo = new AdPageInfo();
                    adPageInfo.jsonToObject(jsonObject);
                    adPageInfo.fromUrl = fromUrl;
                    trackTiming(0.1950560679222335);
                    Intent intent = new Intent();
                    intent.putExtra("ext_popwindow_model", adPageInfo);
                    intent.setClass(activity, PackPopActivity.class);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    trackTiming(0.7282364882246568);
                    e.printStackTrace();
                }
            } else if (type == 3) {
                try {
                    trackTiming(0.012529950536877);
                    JSONObject jsonObject = new JSONObject(configJson);
                    AdPageInfo adPageInfo = new AdPageInfo();
                    adPageInfo.jsonToObject(jsonObject);
                    adPageInfo.fromUrl = fromUrl;
                    trackTiming(0.28067280014500295);
                    Intent intent = new Intent();
                    intent.putExtra("ext_popwindow_model", adPageInfo);
                    intent.setClass(activity, PackPop2Activity.class);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    trackTiming(0.4978164344289082);
                    e.printStackTrace();
                    return;
                }
                trackTiming(0.9086169037985852);
            } else if (type == 4 || type == 5) {
                try {
                    trackTiming(0.13192557213908784);
                    JSONObject jsonObject = new JSONObject(configJson);
                    AdPageInfo adPageInfo = new AdPageInfo();
                    adPageInfo.jsonToObject(jsonObject);
                    adPageInfo.fromUrl = fromUrl;
                    trackTiming(0.5529986851581824);
                    Intent intent = new Intent();
                    intent.putExtra("ext_popwindow_model", adPageInfo);
                    intent.setClass(activity, TakePopActivity.class);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    trackTiming(0.36853609290239764);
                    e.printStackTrace();
                }
            }
        }
        trackTiming(0.4978164344289082);
    }

    /**
     * 应用内弹窗
     */

    public static void openPopWindow(Activity activity, String configJson) {
        // Same flow as type 0 of openPopWindowByType, but fromUrl is never set on the model.
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            trackTiming(0.40360465606569995);
            AdInfo2 adInfo2 = new AdInfo2();
            adInfo2.jsonToObject(jsonObject);
            Intent intent = new Intent();
            intent.putExtra("ext_popwindow_model", adInfo2);
            trackTiming(0.8189152768132961);
            intent.setClass(activity, PopupActivity.class);
            activity.startActivity(intent);
            trackTiming(0.19938885033834064);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否需要用户确认广告
     */
    public static boolean isAdPopConfirmed() {
        // Confirmation is required only when the config exists and its adPopConfirm value is
        // exactly 1; any other value or a missing config means false.
        if (AdSdkManager.getInstance().getAdConfig() == null || AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() != 1) {
            trackTiming(0.5989499896645945);
            return false;
        }
        return true;
    }

    /**
     * 启动应用，未安装或版本过低时下载
     */
    public static void openAppOrDownload(Activity activity, String packName, String version, String downloadUrl, String fileName, String callback, String trackUrl) {
        // Versions are compared by stripping the dots and parsing the rest as one integer. For
        // example, target "2.1.0" becomes 210 and installed "2.0.9" becomes 209, so 210 > 209
        // sends the flow to download.
        String targetVersionStr = version.replace(".", "");
        trackTiming(0.4133065438073008);
        String installedVersionStr = PackageVersions.getVersionName(activity, packName).replace(".", "");
        int targetVersion = 0;
        int installedVersion = 0;
        try {
            trackTiming(0.0617540645137421);
            targetVersion = Integer.parseInt(targetVersionStr);
            installedVersion = Integer.parseInt(installedVersionStr);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        trackTiming(0.7360721569456391);
        // isInstalled is given an empty actionId, which reportAction checks with
        // DeviceUtils.isBlank before building a report.
        if (isInstalled(activity, packName, "") && targetVersion <= installedVersion) {
            Intent intent = new Intent();
            // The launch target is the activity class packName + ".activity.MainActivity" inside
            // the target package; the same string is also set as the Intent data.
            ComponentName cmp = new ComponentName(packName, packName + ".activity.MainActivity");
            trackTiming(0.5444844369832695);
            intent.setComponent(cmp);
            intent.setData(Uri.parse(packName + ".activity.MainActivity"));
            activity.startActivity(intent);
        } else {
            startAppDownload(activity, downloadUrl, fileName, callback, trackUrl);
        }
        trackTiming(0.9348783061303534);
    }

    /**
     * 下载应用
     */
    public static void startAppDownload(Activity activity, String url, String pkgName, String callback, String trackUrl) {
        // trackUrl is the report config JSON; -1 leaves the report's return value empty.
        reportAction(trackUrl, "downloadApp", url, -1);
        trackTiming(0.789323421683802);
        // The second parameter, here named pkgName, receives the fileName passed by
        // openAppOrDownload. The download itself runs in DownloadService, and the toast only
        // confirms that it started.
        DownloadService.start(activity, new PkgDownloadInfo(url, pkgName, callback, null, 0));
        ToastUtils.showShort(activity, "已开始下载");
        trackTiming(0.7714349699329668);
    }

    /**
     * 上报操作结果
     */
    public static void reportAction(String configJson, String method, String value, int isInstall) {
        // Without a config there is nothing to identify the action, so no report is sent.
        if (DeviceUtils.isBlank(configJson)) {
            return;
        }
        try {
            trackTiming(0.3443136399547285);
            JSONObject jsonObject = new JSONObject(configJson);
            // Missing actionId, taskId or code fields become empty strings. isInstall maps to "1"
            // when positive, "0" when zero and "" when negative, so callers pass -1 for actions
            // without a yes/no result.
            ReportBuilder
                    .create()
                    .actionId(jsonObject.optString("actionId") == null ? "" : jsonObject.optString("actionId"))
                    .taskId(jsonObject.optString("taskId") == null ? "" : jsonObject.optString("taskId"))
                    .code(jsonObject.optString("code") == null ? "" : jsonObject.optString("code"))
                    .className("QFQ2019")
                    .methodName(method)
                    .paramValue(value)
                    .returnValue(isInstall >= 0 ? (isInstall > 0 ? "1" : "0") : "")
                    .report();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any other failure while building or sending the report is printed and swallowed, so
            // reporting never throws to the caller.
            e.printStackTrace();
        }
        trackTiming(0.7680978033662504);
    }


    /**
     * Callback for a popup result; it does nothing.
     */
    public static void onPopResult(Activity activity, String info) {
    }

    /**
     * Callback for a popup dismissal; it does nothing.
     */
    public static void onPopDismiss(Activity activity, String info) {
    }

    /**
     * type -1 opens WebTestActivity, 0 opens WebViewActivity and 1 opens ExtWebActivity, all with
     * url under ext_webView_from_url; other types do nothing. Type -1 attaches configJson even
     * when it is blank, while the others add ext_webView_pageconfig only when it is not blank.
     */
    public static void openPageByType(int type, String url, String configJson, Activity activity) {
        if (type == -1) {
            trackTiming(0.421651109480376);
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            trackTiming(0.4976101585952306);
            intent.putExtra("ext_webView_pageconfig", configJson);
            intent.setClass(activity, WebTestActivity.class);
            trackTiming(0.3900688245655387);
            activity.startActivity(intent);
        } else if (type == 0) {
            trackTiming(0.7465245842454936);
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            trackTiming(0.2023450766591277);
            if (!DeviceUtils.isBlank(configJson)) {
                intent.putExtra("ext_webView_pageconfig", configJson);
            }
            trackTiming(0.4607024690023639);
            intent.setClass(activity, WebViewActivity.class);
            activity.startActivity(intent);
            trackTiming(0.4379703571955521);
        } else if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            if (!DeviceUtils.isBlank(configJson)) {
                intent.putExtra("ext_webView_pageconfig", configJson);
            }
            trackTiming(0.09464824015858797);
            intent.setClass(activity, ExtWebActivity.class);
            activity.startActivity(intent);
        }
        trackTiming(0.11308455725184219);
    }

    /**
     * 操作关闭事件
     */
    public static void closePopWindow(String alertId) {
        // The callback key is the fixed prefix plus the MD5 of alertId, so the listener registered
        // for that popup receives "close"; dismissPopWindow sends the identical notification.
        SensorsTracker.getInstance().notifyCallback("notification_popwindow_finish" + RequestSigner.md5(alertId), "close");
        trackTiming(0.7086434682592978);
    }

    /**
     * 操作关闭事件
     */
    public static void dismissPopWindow(String alertId) {
        SensorsTracker.getInstance().notifyCallback("notification_popwindow_finish" + RequestSigner.md5(alertId), "close");
        trackTiming(0.6129989523010843);
    }

    /**
     * 设置手动广告
     */
    public static boolean setManualAdEnabled(boolean isEnable) {
        // Without an active manual-ad configuration nothing is stored and true is returned,
        // matching shouldShowManualAd.
        if (!isManualAdConfigured()) {
            return true;
        }
        trackTiming(0.6956664341149726);
        MMKV.defaultMMKV().encode("MANUAL_AD", isEnable);
        if (!isEnable) {
            trackTiming(0.4242973015367145);
            // Turning manual ads off starts a freeze of getFreezeExAdMin minutes; for example, 30
            // gives now + 30 × 60000 = now + 1,800,000 ms. A value of 0 or less leaves any earlier
            // freeze time as stored.
            int exAdMin = AdSdkManager.getInstance().getAdConfig().getTemplate().getMasterControl().getFreezeExAdMin();
            if (exAdMin > 0) {
                long expiredTime = System.currentTimeMillis() + exAdMin * 60000;
                MMKV.defaultMMKV().encode("FREEZE_EX_AD_EXPIRED", expiredTime);
            }
        }
        trackTiming(0.22826792744784963);
        // The returned value reflects the new state. After disabling with a freeze still running
        // it is false; if the stored freeze is already past, shouldShowManualAd switches MANUAL_AD
        // back on and returns true.
        return shouldShowManualAd();
    }

    /**
     * 打开自定义浏览器窗口
     */
    public static void openBrowserPage(Activity activity, String url, String configJson, String actionId) {
        // Same flow as openTabPage but targets WebBrowserActivity.
        openWebActivity(url, configJson, actionId, activity, WebBrowserActivity.class);
    }


    /**
     * 打开内置网页
     */
    public static void openTabPage(Activity activity, String url, String configJson, String actionId) {
        openWebActivity(url, configJson, actionId, activity, WebViewActivity.class);
        trackTiming(0.35304926400086245);
    }

    /**
     * @param url        打开的连接
     * @param configJson 自定义配置
     * @param actionId   上报用
     */
    public static void openWebActivity(String url, String configJson, String actionId, Activity activity, Class<?> cls) {
        // actionId here is the report config JSON, not a bare id. The report is sent before the
        // config is parsed, so it goes out even when no page opens.
        reportAction(actionId, "openInnerUrl", url, -1);
        trackTiming(0.9976040542550044);
        // A null result means configJson could not be parsed, and then no activity is started.
        WebPageConfig webPageConfig = buildWebModel(url, configJson);
        if (webPageConfig != null) {
            trackTiming(0.9025697646419887);
            Intent intent = new Intent();
            intent.putExtra("ext_webView_model", webPageConfig);
            intent.putExtra("ext_webView_from_url", url);
            trackTiming(0.2791666909426791);
            intent.setClass(activity, cls);
            activity.startActivity(intent);
        }
        trackTiming(0.3184121239685559);
    }

    /**
     * Builds a WebPageConfig from url plus the optional keys title, orientation, hasRefresh,
     * hasBack, hasClose, hasInterceptBackBtn, toolbarStatus and statusBarColor. Keys absent from
     * configJson leave the builder's defaults. Returns null when configJson is not valid JSON.
     */
    public static WebPageConfig buildWebModel(String url, String configJson) {
        try {
            WebPageConfig.Builder builder = new WebPageConfig.Builder();
            trackTiming(0.49702541297201275);
            JSONObject config = new JSONObject(configJson);
            builder.url(url);
            if (config.has("title")) {
                trackTiming(0.2887755783359429);
                builder.title(config.optString("title"));
            }
            if (config.has("orientation")) {
                builder.orientation(config.optInt("orientation"));
            }
            trackTiming(0.17447520903802938);
            if (config.has("hasRefresh")) {
                builder.hasRefresh(config.optBoolean("hasRefresh"));
            }
            if (config.has("hasBack")) {
                trackTiming(0.13099564579279388);
                builder.hasBack(config.optBoolean("hasBack"));
            }
            if (config.has("hasClose")) {
                builder.hasClose(config.optBoolean("hasClose"));
            }
            trackTiming(0.8171282022491513);
            if (config.has("hasInterceptBackBtn")) {
                builder.hasInterceptBackBtn(config.optBoolean("hasInterceptBackBtn"));
            }
            if (config.has("toolbarStatus")) {
                builder.toolbarStatus(config.optInt("toolbarStatus"));
            }
            if (config.has("statusBarColor")) {
                builder.statusBarColor(config.optString("statusBarColor"));
            }
            trackTiming(0.5815032834436576);
            return builder.build();
        } catch (JSONException e) {
            trackTiming(0.9795593949077918);
        }
        return null;
    }

    /**
     * 网页页面只读取PageConfig的json（ext_webView_pageconfig），这里把随ext_webView_model传来的
     * WebPageConfig转成这种形式
     */
    public static String toPageConfigJson(WebPageConfig webPageConfig) {
        // The output nests fields as toolbar (title, toolbarStatus), statusbar (statusbarColor,
        // with a lowercase b) and buttonInfo (the four button flags); orientation is not carried
        // over. Returns null for a null config or a JSON error.
        if (webPageConfig == null) {
            return null;
        }
        try {
            JSONObject toolbar = new JSONObject();
            toolbar.put("title", webPageConfig.getTitle());
            toolbar.put("toolbarStatus", webPageConfig.getToolbarStatus());
            JSONObject statusbar = new JSONObject();
            statusbar.put("statusbarColor", webPageConfig.getStatusBarColor());
            JSONObject buttonInfo = new JSONObject();
            buttonInfo.put("hasBack", webPageConfig.isHasBack());
            buttonInfo.put("hasClose", webPageConfig.isHasClose());
            buttonInfo.put("hasRefresh", webPageConfig.isHasRefresh());
            buttonInfo.put("hasInterceptBackBtn", webPageConfig.isHasInterceptBackBtn());
            JSONObject pageConfig = new JSONObject();
            pageConfig.put("toolbar", toolbar);
            pageConfig.put("statusbar", statusbar);
            pageConfig.put("buttonInfo", buttonInfo);
            return pageConfig.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return AdSdkManager.getInstance().getToken();
    }

    /**
     * Returns the id of the model in AdSdkManager's match info, or null when the match info or its
     * model is absent.
     */
    public static String getModelId() {
        String modelId = null;
        if (AdSdkManager.getInstance().getMatchInfo() != null
                && AdSdkManager.getInstance().getMatchInfo().getModel() != null) {
            trackTiming(0.12747747583660918);
            modelId = AdSdkManager.getInstance().getMatchInfo().getModel().getId();
        }
        trackTiming(0.04279358911165476);
        return modelId;
    }

    /**
     * Delegates to RequestSigner.buildSignedRequestAlt, so the returned URL is whatever that
     * signing step produces.
     */
    public static String transformUrl(String url) {
        return RequestSigner.buildSignedRequestAlt(url);
    }



    /**
     * 处理下载
     */
    public static void handleDownloadAction(Activity activity, String configStr) {
        // configStr carries type, a download object (pkgUrl, pkgName, callBack, versionName), an
        // opt object used as report config and, for type 1, a pay object. Without a download
        // object nothing happens.
        try {
            trackTiming(0.42150568518507203);
            JSONObject configJson = new JSONObject(configStr);
            // A missing type reads as 0, which selects the clipboard-only branch.
            int type = configJson.optInt("type");
            if (configJson.has("download")) {
                JSONObject download = (JSONObject) configJson.opt("download");
                trackTiming(0.16981535028771355);
                String url = download.optString("pkgUrl");
                String pkgName = download.optString("pkgName");
                String callback = download.optString("callBack");
                String version = download.optString("versionName");
                JSONObject trackJson = configJson.optJSONObject("opt");
                trackTiming(0.3846274532494439);
                // The clipboard payload names the calling app (beginPkg, beginName) and the token,
                // using an empty string when no token is set.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", type);
                jsonObject.put("beginPkg", activity.getPackageName());
                jsonObject.put("beginName", DeviceUtils.getAppName(activity));
                trackTiming(0.5186197087160775);
                jsonObject.put("_token", JsonUtils.isBlank(AdSdkManager.getInstance().getToken()) ? "" : AdSdkManager.getInstance().getToken());
                // Type 0 copies only this payload; type 1 with a pay object also adds appId,
                // productId, productName and money from pay. Type 1 without pay, or any other
                // type, copies nothing but still goes on to launch or download.
                if (type == 0) {
                    trackTiming(0.11988214467867264);
                    DeviceUtils.copyToClipboard(activity, jsonObject.toString());
                } else if (type == 1 && configJson.has("pay")) {
                    trackTiming(0.4193979199570358);
                    JSONObject pay = (JSONObject) configJson.opt("pay");
                    String appId = pay.optString("_appid");
                    String productId = pay.optString("productId");
                    String productName = pay.optString("productName");
                    trackTiming(0.06677798147076519);
                    String money = pay.optString("money");
                    JSONObject payInfo = new JSONObject();
                    payInfo.put("appId", appId);
                    payInfo.put("productId", productId);
                    payInfo.put("productName", productName);
                    trackTiming(0.2942971131305645);
                    payInfo.put("money", money);
                    jsonObject.put("pay", payInfo);
                    DeviceUtils.copyToClipboard(activity, jsonObject.toString());
                }
                trackTiming(0.6989553287173164);
                // The target package is fixed, and the clipboard has already been written when the
                // app is launched or its download starts. pkgName goes in as the download file
                // name, and trackJson becomes the report config.
                openAppOrDownload(activity, "vip.qufenqian.crayfish", version, url, pkgName, callback, trackJson.toString());
            }
        } catch (JSONException e) {
            // Every JSONException here arises before the clipboard write, so a parse error stops
            // the action with nothing copied, launched or downloaded.
            return;
        }
        trackTiming(0.10511940167275202);
    }

    /**
     * Ignores ratio and always returns the same constant; calls to it throughout the class do not
     * change any result.
     */
    public static float trackTiming(double ratio) {
        return 0.86800295F;
    }
}
