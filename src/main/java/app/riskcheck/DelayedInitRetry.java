package app.riskcheck;

import android.content.Context;

public class DelayedInitRetry implements Runnable {
    public final SecurityInitCallback task;

    public DelayedInitRetry(SecurityInitCallback securityInitCallback) {
        this.task = securityInitCallback;
    }

    /**
     * Runs on the main thread and hands off to a new background thread, so device collection does
     * not block it.
     */
    @Override
    public void run() {
        SecurityInitCallback task = this.task;
        RiskDeviceChecker outer = task.outer;
        Context context = task.context;
        WallpaperHelper.WallpaperResultListener listener = task.mCallBack;
        outer.startCheckThread(context, listener);
    }
}
