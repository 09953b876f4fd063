/*
 * Detects a notch by asking the PackageManager for a vendor system feature. When the feature is
 * present, the notch height is taken to be the status bar height rather than measured; otherwise
 * the height is 0.
 */
package app.notch.impl;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import app.device.StatusBarUtil;
import app.window.probe.WindowProbeBase;

public class OppoNotchImpl extends WindowProbeBase {

    public OppoNotchImpl() {}

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        } else {
            return StatusBarUtil.getStatusBarHeight(window.getContext());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        // A null window reads as no notch, which also makes getNotchHeight return 0.
        if (window == null) {
            return false;
        }
        PackageManager packageManager = window.getContext().getPackageManager();
        // the OPPO's method
        return packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
