/*
 * Worker-thread step of the risk check, started by startCheckThread. It gathers the device risk
 * snapshot, which does file, network and package-manager work. It then sends the snapshot with
 * reportRiskConfig and hands itself to the two listeners that carry the flow on.
 */
package app.riskcheck;

import android.content.Context;

import sdk.ad.core.data.model.DeviceRiskInfo;

import app.network.http2.ApiService;

public class CheckThreadTask implements Runnable {

    public final RiskDeviceChecker outer;
    public final Context context;
    /**
     * Receives 0, 1 or 2 from the later steps; it may be null, and every shown use checks for that
     * first.
     */
    public final WallpaperHelper.WallpaperResultListener mCallBack;

    public CheckThreadTask(RiskDeviceChecker riskDeviceChecker, Context context, WallpaperHelper.WallpaperResultListener listener) {
        this.outer = riskDeviceChecker;
        this.context = context;
        this.mCallBack = listener;
    }

    @Override
    public void run() {
        DeviceRiskInfo deviceRiskInfo = outer.collectDeviceInfo(context);

        ApiService.getInstance().reportRiskConfig(deviceRiskInfo, new CheckResponseListener(this), new CheckFailureListener(this));
    }
}
