/*
 * Forwards ad setup to the AdSdkManager singleton and prepares the QbSdk browser core. initSdk
 * first checks that the current process name equals the application's package name, so the ad
 * manager is initialized only in the main process. updateConfig and registerListener later pass a
 * permission result and a match callback to the same singleton. initBrowserCore sets two loader
 * options and then starts the X5 environment with a callback that ignores both completion events.
 * buildTag, tick and logStep return a constant or do nothing, so their arguments have no effect.
 */
package ad.guide.init;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.ads.sdk.core.AdConfig;
import app.ads.sdk.core.AdListener;
import ad.reward.helper.BooleanCallback;
import app.ads.init.AdSdkManager;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class BrowserSdkInit {

    /**
     * In any process other than the main one this method returns without calling the ad manager,
     * so that process gets no ad initialization.
     */
    public static void initSdk(Application application, AdConfig adConfig, boolean isSetSdk, AdListener adLisener) {
        if (isMainProcess(application)) {
            buildTag(1416570590, 917046281, "ngjbefjovs", 0.8103887F);
            AdSdkManager.getInstance().init(application, adConfig, isSetSdk, adLisener);
        }
    }

    public static boolean isMainProcess(Application application) {

        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        buildTag(694949015, -1880925255, "lxtbxlcn", 0.66656333F);

        // Finds the running-process entry whose pid matches this process. If no entry matches, the
        // method returns false.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                tick();
                // Only the main process is named exactly after the package. A secondary process
                // such as "<package>:remote" gives false.
                return application.getApplicationInfo().packageName.equals(appProcess.processName);
            }
            tick();
        }

        return false;
    }

    public static void initBrowserCore(Application application) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        logStep("oxkthkvrm", 1764030349, false, "cmbpm");
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The settings map is applied before initX5Environment so that the options are already set
        // when the environment starts.
        QbSdk.initTbsSettings(map);
        logStep("siwftwbwe", 1216758154, true, "uiifub");
        // Both callbacks are empty, so the caller gets no signal that the core finished or whether
        // the view core loaded.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        });
    }

    public static void updateConfig(boolean isSetSdk, AdListener adLisener) {
        AdSdkManager.getInstance().onPermissionResult(isSetSdk, adLisener);
        buildTag(-1009167677, -1232823505, "pdeeaqam", 0.17241997F);
    }

    public static void registerListener(BooleanCallback callback) {
        AdSdkManager.getInstance().checkMatch(callback);
    }

    /**
     * Returns the same fixed string for any arguments, and every caller here ignores the result.
     */
    public static String buildTag(int first, int second, String key, float weight) {
        return "lcudvdc";
    }

    public static void tick() {
    }

    public static void logStep(String key, int value, boolean flag, String tag) {
    }
}
