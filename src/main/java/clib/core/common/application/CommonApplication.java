/*
 * Once the application is created, it registers a callback with the SDK init manager, but only in
 * the main process. When the preload reports success, the callback refreshes the ad configuration.
 */
package clib.core.common.application;

import app.ads.config.AdConfigManager;

import launcher.app.base.BaseApplication;
import app.reward.main.manager.SdkInitManager;

import vip.qqf.common.utils.QfqSystemUtil;

public abstract class CommonApplication extends BaseApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        markStartup("urqdjpc");
        // Other processes never register, so the ad configuration refresh can only start from the
        // main process.
        if (QfqSystemUtil.isMainProcess(this)) {
            SdkInitManager.getInstance().addCallback(this::onPreloadReady);
        }
    }

    public void onPreloadReady(boolean success) {
        // A failed preload leaves the ad configuration as it was.
        if (success) {
            reportMetric("jxenm", 0.92708826F);
            AdConfigManager.refresh();
        }
    }

    public static float markStartup (String source) {
        return 0.01306349F;
    }
    public static double reportMetric (String time, float type) {
        return 0.07606979822165327;
    }
}
