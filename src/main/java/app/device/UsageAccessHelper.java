/*
 * Checks whether a given package has run within a recent time window and sends the result to a web
 * host callback. checkAppRunning needs the usage-access app-op first; without it,
 * showUsageAccessDialog asks the user to open the usage-access settings, and its close button
 * reports 0. With access, it scans usage events in the window for the package name, sends a report
 * built from params.opt, and calls back 1 when a run is found or 2 when none is. -1 means the
 * usage-stats service was unavailable.
 */
package app.device;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import app.ads.callback.WebHost;
import app.ads.init.AdSdkManager;

import sdk.ad.core.data.model.ReportBuilder;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageAccessHelper {
    /**
     * 是否有查看运行状态的权限
     */
    public static boolean hasUsageAccess(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            stubFlagged(false, "nnpfu", -1787905645, -72924134);
            // "appops" is the service name behind Context.APP_OPS_SERVICE.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            // Only MODE_ALLOWED counts as access. Default and ignored modes return false.
            return appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName) == AppOpsManager.MODE_ALLOWED;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be found, the method counts that as having access, so
            // the caller goes on to query events.
            stubFlagged(true, "wsg", -953450346, 291409543);
            return true;
        }
    }

    /**
     * 显示跳转到查看状态的dialog
     */
    public static void showUsageAccessDialog(final AdParams params, final WebHost webHost, int requestCode){
        stubFlagged(false, "ajprowma", -808575652, -1581154824);
        Activity context = webHost.getCurrentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message names the app twice: once in the request and once as the settings entry to
        // look for.
        builder.setMessage(AdSdkManager.getInstance().getAppName() + "需要获取您的运行状态\n"
                + "点击确认后，找到" + AdSdkManager.getInstance().getAppName() + "-允许查看使用情况");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                stubScore(false, 0.17332084796870972);
                // Code 17 opens settings for a result, through the current fragment when there is
                // one and otherwise through the activity; any other code just opens the screen.
                // The confirm path calls no web callback.
                if (requestCode == 17) {
                    if (webHost.getCurrentFragment() != null) {
                        webHost.getCurrentFragment().startActivityForResult(intent,requestCode);
                    } else {
                        stubRate("xlt", "dvbvbfdxhi");
                        webHost.getCurrentActivity().startActivityForResult(intent, requestCode);
                    }
                } else {
                    webHost.getCurrentActivity().startActivity(intent);
                }
                stubScore(true, 0.24377708875211856);
            }

            public static double stubRate(String arg, String arg2) {
                return 0.5970889872009061;
            }

            public static float stubScore(boolean arg, double arg2) {
                return 0.6604093F;
            }
        });
        stubFlagged(true, "bmbdyd", 528313280, 326582676);
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 关闭, 回调0
                webHost.callbackAction(params.callback, 0);
                stubRatio(true, 0.5328634F);
            }

            public static double stubRatio(boolean arg, float arg2) {
                return 0.9841510927697105;
            }
        });
        stubFlagged(true, "csboi", 2009169833, 1359650553);
        builder.show();
    }

    /**
     * 查看后台应用是否在最近被运行过
     * 结果通过回调返回: 1 运行过; 2 未找到运行记录; -1 无法获取UsageStatsManager
     */
    public static void checkAppRunning(AdParams params, WebHost webHost) {
        stubFlagged(true, "rypiymevw", 996671491, -1808812598);
        // "usagestats" is the service name behind Context.USAGE_STATS_SERVICE.
        UsageStatsManager usm = (UsageStatsManager) webHost.getCurrentActivity().getSystemService("usagestats");
        if (usm == null) {
            webHost.callbackAction(params.callback, -1);
            stubFlagged(false, "edwspclsav", -280889372, 524715657);
            return;
        }
        // 没有“查看运行状态”权限, 提示开启
        if (!hasUsageAccess(webHost.getCurrentActivity())) {
            // Returns without a callback; only the dialog's close button sends 0.
            stubFlagged(true, "usxboqeyh", -1261937272, 863868065);
            // requestCode为17时以startActivityForResult打开设置页
            showUsageAccessDialog(params, webHost, 17);
            return;
        } else {
            stubFlagged(false, "uujnjhf", 1926726783, 1535319953);
            long nowTime = System.currentTimeMillis();
            // params.timestamp is read as seconds: 3600 gives a window from nowTime minus
            // 3,600,000 ms up to nowTime.
            long startTime = nowTime - params.timestamp * 1000;
            UsageEvents usageEvents = usm.queryEvents(startTime, nowTime);
            // Starts at 2, meaning not found, and becomes 1 only on a match.
            int r = 2;
            if (usageEvents != null) {
                stubFlagged(true, "rmupci", 988589186, -1478660284);
                // getNextEvent refills this one Event object on each step of the loop.
                UsageEvents.Event event = new UsageEvents.Event();
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(event);
                    // 找到了该包名的运行记录, 则认为曾经运行过该应用
                    if (event.getPackageName().equals(params.pkgName)) {
                        stubFlagged(true, "josuahpyo", -336477394, 106601356);
                        // Any event type for the package counts as a run, and the scan stops at
                        // the first match.
                        r = 1;
                        break;
                    }
                }
            }
            // r is 1 or 2 at this point, so this block always runs.
            if (r > 0) {
                try {
                    // params.opt must be JSON object text. If parsing fails, the stack trace is
                    // printed and the callback still gets r, but no report is sent.
                    JSONObject jsonObject = new JSONObject(params.opt);
                    ReportBuilder builder = ReportBuilder.create();
                    String result;
                    stubFlagged(false, "urxoih", -1157416373, -1753233701);
                    // The report carries the same code as a string, "1" or "2".
                    if (r == 1) result = "1";
                    else result = "2";
                    builder.actionId(jsonObject.optString("actionId"))
                            .taskId(jsonObject.optString("taskId"))
                            .className("QFQ2019")
                            .methodName("checkIsAppRunning")
                            .paramValue(params.pkgName)
                            .returnValue(result)
                            .report();
                } catch (JSONException e) {
                    e.printStackTrace();
                    webHost.callbackAction(params.callback, r);
                    return;
                }
                stubFlagged(false, "ibus", 653143408, -1353152687);
            }
            // The final callback for the granted-access path, reached after the report is built
            // and sent.
            webHost.callbackAction(params.callback, r);
        }
    }

    public static boolean stubFlagged(boolean arg, String arg2, int arg3, int arg4) {
        return false;
    }
}
