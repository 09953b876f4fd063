package app.ads.sdk.core.startup;

import android.app.Application;
import android.content.Context;

import app.ads.init.AdSdkManager;
import app.startup.init.AppCountTracker;

/**
 * Starts the work that waits for the ad SDK: the visit counter and its alarm heartbeat.
 */
public class SdkReadyHandler {

    public static void onReady(Application application) {
        AppCountTracker.init(application);
    }

    /**
     * Called by the alarm heartbeat, which can wake a process whose start did not get that far.
     */
    public static void ensureInit() {
        Context context = AdSdkManager.getInstance().getContext();
        if (context != null) {
            AppCountTracker.init(context);
        }
    }
}
