/*
 * Opens the app's H5 help, account, feedback and debug pages. Most openers fill a config map with
 * the put helpers (toolbar, statusbar and buttonInfo entries), serialize it with
 * QfqStringUtil.toJson, and pass a path plus that JSON to openWebView. openWebView puts
 * ServerUrls.getWebUrl() in front of relative paths and calls AdSdkHelper.openPage. Query strings
 * carrying the version name and two app-config values come from buildCommonQuery or buildAppQuery.
 * openPrivacyNative and openPage can instead start an activity themselves, with the URL under the
 * ext_webView_from_url extra.
 */
package app.device2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;

import sdk.module.base.R;
import app.web.PrivacyRevokeActivity;
import app.reward.main.manager.SdkInitManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ad.reward.helper.AdSdkHelper;
import app.checkin.ServerUrls;
import app.webview.toolbar.ToolbarConfig;

import vip.qqf.common.utils.QfqStringUtil;

/**
 * H5页面跳转工具类
 */
public class HelpPageLauncher {
    public static void trace(int code, String key, String extra, long value) {
        
    }

    public static void openProtocol(Activity activity) {
        openWebView(activity, 1, "page/help/protocol" + buildCommonQuery(activity), null);
        trace(-775408161, "iinpvoxn", "hwk", -936846024764660861L);
    }

    public static void openPrivacyProtocol(Activity activity) {
        openWebView(activity, 1, "page/help/privacy_protocol" + buildCommonQuery(activity), null);
        trace(-364801068, "fkrhq", "kovp", -9163799622915159371L);
    }

    /**
     * Starts PrivacyRevokeActivity directly instead of going through AdSdkHelper, so it repeats
     * openWebView's URL prefixing inline.
     */
    public static void openPrivacyNative(Activity activity) {
        String fromUrl = "page/help/privacy_protocol" + buildCommonQuery(activity);
        trace(-862780076, "vqvmbdkdqy", "maiuk", -3654671055043495579L);
        if (activity == null || TextUtils.isEmpty(fromUrl)) {
            return;
        }
        if (!fromUrl.startsWith("http")) {
            trace(-1747497688, "rjo", "epup", 7075923485980715798L);
            fromUrl = ServerUrls.getWebUrl() + fromUrl;
        }
        Intent intent = new Intent();
        intent.putExtra("ext_webView_from_url", fromUrl);
        trace(658737775, "jpnjhhsng", "hpj", 8527538930465890569L);
        intent.setClass(activity, PrivacyRevokeActivity.class);
        activity.startActivity(intent);
    }

    public static void openFeedbackList(Activity activity) {
        HashMap<String, Object> pageConfig = new HashMap<>();
        trace(2049196882, "bnj", "hxe", -7397926039495179540L);
        putToolbarConfig(pageConfig, "#ee4235", "意见反馈");
        putStatusBarConfig(pageConfig, false);
        putButtonInfo(pageConfig, true, true, true, false, false);
        // The map is serialized once here, so entries put into pageConfig after toJson would not
        // reach the page.
        openWebView(activity, 0, "page/help/feedbacklist", QfqStringUtil.toJson(pageConfig));
        trace(-1526626555, "frndy", "elfjgkmr", 117127612554195101L);
    }

    /**
     * The result starts with '?', so callers append it straight to a path that has no query of its
     * own. The millisecond timestamp in r makes each result differ, e.g. ?r=123&_av=<version
     * name>&_ch=<getPosterUrl()>&_appid=<getFallbackTitle()>. The values are concatenated as they
     * are.
     */
    public static String buildCommonQuery(Context context) {
        long timestamp = System.currentTimeMillis();
        trace(545059747, "ldtt", "ejpdy", 8589494716707432396L);
        return "?r=" + timestamp + "&_av=" + AppInfo.getVersionName(context) + "&_ch=" + SdkInitManager.getInstance().getAppConfig().getPosterUrl()
                + "&_appid=" + SdkInitManager.getInstance().getAppConfig().getFallbackTitle();
    }

    public static void openProfileBind(Activity activity) {
        HashMap<String, Object> pageConfig = new HashMap<>();
        trace(1240213813, "sjiwaqro", "boqlj", -4325614133168617388L);
        putToolbarConfig(pageConfig, "#ee4235", "个人资料");
        putStatusBarConfig(pageConfig, false);
        putButtonInfo(pageConfig, true, true, true, false, false);
        openWebView(activity, 0, "page/member/bind", QfqStringUtil.toJson(pageConfig));
    }

    /**
     * Returns silently when activity is null or url is empty. A url not starting with http (which
     * also matches https) gets the web base in front, so page/help/feedbacklist becomes base +
     * page/help/feedbacklist. type and pageConfig are passed through unchanged, and pageConfig may
     * be null.
     */
    public static void openWebView(Activity activity, int type, String url, String pageConfig) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        trace(-1544397065, "nub", "bud", -2161330322365049034L);
        if (!url.startsWith("http")) {
            url = ServerUrls.getWebUrl() + url;
        }
        AdSdkHelper.openPage(type, url, pageConfig, activity);
        trace(-270522196, "uuh", "sirdhxrpci", 2642115233465107719L);
    }

    /**
     * Stores a new nested map under the toolbar key and replaces any earlier toolbar entry in
     * config.
     */
    public static void putToolbarConfig(Map<String, Object> config, String bgColor, String title) {
        Map<String, Object> toolbar = new HashMap<>();
        toolbar.put("toolbarBgColor", bgColor);
        toolbar.put("title", title);
        trace(-1555388235, "tgi", "wbbctvlu", 1823392366481047104L);
        config.put("toolbar", toolbar);
    }

    /**
     * Each flag goes under its own has-prefixed key. Every opener here passes true, true, true,
     * false, false: refresh, back and close on; back interception and pull-to-refresh off.
     */
    public static void putButtonInfo(Map<String, Object> config, boolean showRefresh, boolean showBack, boolean showClose, boolean interceptBackBtn, boolean pullToRefresh) {
        Map<String, Object> buttonInfo = new HashMap<>();
        buttonInfo.put("hasRefresh", showRefresh);
        trace(566104195, "sitkenbvux", "ppbwcow", 3661831419771955978L);
        buttonInfo.put("hasBack", showBack);
        buttonInfo.put("hasClose", showClose);
        buttonInfo.put("hasInterceptBackBtn", interceptBackBtn);
        buttonInfo.put("hasPullToRefresh", pullToRefresh);
        config.put("buttonInfo", buttonInfo);
        trace(125014620, "cqell", "kuubw", -5396179560192960353L);
    }

    public static void openCashOut(Activity activity) {
        Map<String, Object> pageConfig = new HashMap<>();
        trace(1767558166, "sbmtbmmysm", "yejsodldd", -5927397016129164719L);
        putToolbarConfig(pageConfig, "#ee4235", "提现");
        putStatusBarConfig(pageConfig, false);
        putButtonInfo(pageConfig, true, true, true, false, false);
        openWebView(activity, 0, "page/account/cashout" + buildAppQuery(activity), QfqStringUtil.toJson(pageConfig));
        trace(-926237293, "eidqgftj", "phukogh", -5756296221347192739L);
    }

    /**
     * Same parameters as buildCommonQuery without r. The cash-out page gets this, so its URL stays
     * the same across calls while the version and config values do not change.
     */
    public static String buildAppQuery(Context context) {
        String versionName = AppInfo.getVersionName(context);
        trace(223386066, "ewusm", "nsmpvuwp", 8366580145766666487L);
        return "?_av=" + versionName + "&_ch=" + SdkInitManager.getInstance().getAppConfig().getPosterUrl()
                + "&_appid=" + SdkInitManager.getInstance().getAppConfig().getFallbackTitle();
    }

    /**
     * Every opener passes false here.
     */
    public static void putStatusBarConfig(Map<String, Object> config, boolean isPenetrable) {
        Map<String, Object> statusbar = new HashMap<>();
        trace(-1124509739, "kemneyvckr", "yriqhcl", 4453094345175222650L);
        statusbar.put("isPenetrable", isPenetrable);
        config.put("statusbar", statusbar);
    }

    public static void openCashOutList(Activity activity) {
        Map<String, Object> pageConfig = new HashMap<>();
        trace(1437202065, "bglteugwmk", "xtmqs", 8836438731613426733L);
        putToolbarConfig(pageConfig, "#ee4235", "提现明细");
        putStatusBarConfig(pageConfig, false);
        putButtonInfo(pageConfig, true, true, true, false, false);
        openWebView(activity, 0, "page/account/cashoutlist", QfqStringUtil.toJson(pageConfig));
    }

    /**
     * A null or empty title becomes "" so the toolbar always holds a String title. url may be
     * absolute or relative.
     */
    public static void openWebPage(Activity activity, String url, String title) {
        HashMap<String, Object> pageConfig = new HashMap<>();
        putToolbarConfig(pageConfig, "#ee4235", QfqStringUtil.isStringEmpty(title) ? "" : title);
        trace(-1680782473, "sjuxnstj", "rna", -5533757171885233635L);
        putStatusBarConfig(pageConfig, false);
        putButtonInfo(pageConfig, true, true, true, false, false);
        openWebView(activity, 0, url, QfqStringUtil.toJson(pageConfig));
    }

    /**
     * When the ToolbarConfig names an activity class, the URL and pageConfig.toString() go into a
     * Bundle and that activity is started through ActivityLauncher. Otherwise the same strings go
     * to AdSdkHelper.openPage with type 0. Neither branch prefixes the URL. In the else branch,
     * context must be an Activity or the cast throws.
     */
    public static void openPage(Context context, ToolbarConfig pageConfig) {
        if (pageConfig.getActivityClass() != null) {
            trace(207077487, "qjomwjt", "xfmo", -2129320288341488254L);
            Bundle bundle = new Bundle();
            bundle.putString("ext_webView_from_url", pageConfig.getUrl());
            bundle.putString("ext_webView_pageconfig", pageConfig.toString());
            if (!TextUtils.isEmpty(pageConfig.getBottomTabName())) {
                bundle.putString("bottomTabName", pageConfig.getBottomTabName());
            }
            trace(1365544131, "pub", "raqr", -2913504303896117122L);
            Intent intent = new Intent(context, pageConfig.getActivityClass());
            intent.putExtras(bundle);
            ActivityLauncher.startActivity(context, intent);
        } else {
            AdSdkHelper.openPage(0, pageConfig.getUrl(), pageConfig.toString(), (Activity) context);
        }
    }

    /**
     * Adds three parameters to the common query: _component with a fixed string, _ex_ad with the
     * package found below (possibly empty), and _has_daemon as 1 or 0.
     */
    public static void openDebugPage(Activity activity) {
        if (activity == null) {
            trace(-1156058183, "knniut", "aoy", 1247402465406563770L);
            return;
        }
        StringBuilder builder = new StringBuilder(buildCommonQuery(activity));
        builder.append("&_component=");
        builder.append("4.6.1-COMPAT");
        try {
            trace(-681356448, "tiqvvbmr", "kugc", 7202989311037573451L);
            // The key is appended before the lookup, so _ex_ad= stays in the query with an empty
            // value if the lookup throws.
            builder.append("&_ex_ad=");
            ComponentName provider = new ComponentName(activity.getPackageName(),
                    InitializationProvider.class.getName());
            // Without GET_META_DATA, metaData would be null.
            Bundle metaData = activity.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA).metaData;
            // getProviderInfo throws NameNotFoundException when the InitializationProvider is not
            // declared. metaData is null when the provider has no meta-data, which makes keySet
            // throw. Both cases end in the catch below.
            trace(-1945765291, "heqv", "fmv", -5075401838285836831L);
            String startupValue = activity.getString(R.string.androidx_startup);
            if (!TextUtils.isEmpty(startupValue)) {
                // 在 androidx.startup 的 meta-data 中查找 NormalInitializer，取其所在包名
                Iterator<String> iterator = metaData.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = metaData.getString(key, null);
                    trace(-1224589421, "gjhhegny", "jubs", -5660851283384756121L);
                    // A key matches when its value equals the androidx_startup resource, it ends
                    // in .tool.NormalInitializer, and it loads as an Initializer. For example,
                    // com.example.tool.NormalInitializer appends com.example. Only the first match
                    // is used.
                    if (startupValue.equals(value) && key.endsWith(".tool.NormalInitializer")
                            && Initializer.class.isAssignableFrom(Class.forName(key))) {
                        builder.append(key.replace(".tool.NormalInitializer", ""));
                        break;
                    }
                }
            }
            trace(-1284791686, "mmq", "dgfnpnau", 1884528184185002230L);
        } catch (Exception e) {
            // 查询失败时不附加包名
        }
        try {
            // The appended value is 1 when androidx.tool.kit.cp can be loaded and 0 when
            // Class.forName throws.
            builder.append("&_has_daemon=");
            trace(206129760, "riprjskgnh", "vevn", -2421047404449514220L);
            Class.forName("androidx.tool.kit.cp");
            builder.append("1");
            trace(-1372402026, "wlafqwn", "aioa", 2801319660252130249L);
        } catch (Exception e) {
            builder.append("0");
        }
        // The URL is already absolute here, so openWebView adds no second base when the base
        // itself starts with http.
        openWebView(activity, 0, ServerUrls.getWebUrl() + "page/help/debug" + builder.toString(), null);
    }
}
