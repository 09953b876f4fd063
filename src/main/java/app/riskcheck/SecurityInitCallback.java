/*
 * Receives the security SDK's init result for requestRiskCheck. Code 10000 schedules
 * DelayedInitRetry on the main handler after 2000 ms, which starts the check thread. Any other
 * code ends the flow with result 0.
 */
package app.riskcheck;

import android.content.Context;

import net.security.device.api.SecurityInitListener;

public class SecurityInitCallback implements SecurityInitListener {
    public final RiskDeviceChecker outer;
    public final Context context;
    public final WallpaperHelper.WallpaperResultListener mCallBack;
    public SecurityInitCallback(RiskDeviceChecker riskDeviceChecker, Context context, WallpaperHelper.WallpaperResultListener listener) {
        this.outer = riskDeviceChecker;
        this.context = context;
        this.mCallBack = listener;
    }

    @Override
    public void onInitFinish(int errorCode) {
        if (10000 == errorCode) {
            // Passing this callback lets the runnable read outer, context and mCallBack when it
            // finally runs.
            outer.mainHandler.postDelayed(new DelayedInitRetry(this), 2000);
        }else {
            if (mCallBack != null) {
                // 检测异常
                mCallBack.onResult(0);
            }
        }
    }
}
