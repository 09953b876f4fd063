package uf00.u1e58.u1e58.u3d10.init;

import android.app.Application;

import com.blankj.utilcode.util.RomUtils;

import app.device2.AppInfo;

import launcher.app.base.BaseApplication;
import app.reward.main.manager.SdkInitManager;

/**
 * Startup checks that end the process on OPPO devices when SDK init fails
 * while the app is not in the foreground.
 */
public class AppInitializer2 {

    public static void init(Application app) {
        initDeviceChecks();
    }

    public static void initDeviceChecks() {
        // ROM info is queried on a separate thread so it stays off the calling thread.
        new Thread(RomUtils::getRomInfo).start();
        SdkInitManager.getInstance().addCallback(success -> {
            if (!success) {
                Boolean started = SdkInitManager.getForegroundState().getValue();
                boolean foreground = AppInfo.isAppInForeground(BaseApplication.instance);
                // The process is killed only when the LiveData holds an explicit false. A null
                // result (nothing posted yet) or a foreground app keeps it alive.
                if (started != null && !started && !foreground && RomUtils.isOppo()) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }

        });

    }
}
