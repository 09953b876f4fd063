/*
 * Treats the screen as notched when the framework string resource config_mainBuiltInDisplayCutout
 * exists and is non-empty. When a notch is found, its height is approximated by the status bar
 * height rather than measured.
 */
package app.notch.impl;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;

import app.device.StatusBarUtil;
import app.window.probe.WindowProbeBase;

public class ConfigResourceNotchImpl extends WindowProbeBase {

    public ConfigResourceNotchImpl() {}

    @Override
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        } else {
            return StatusBarUtil.getStatusBarHeight(window.getContext());
        }
    }

    @Override
    public boolean hasNotch(Window window) {
        if (window == null) {
            return false;
        }
        try {
            Resources resources = window.getContext().getResources();
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            // getIdentifier returns 0 when the resource is absent, so spec stays null and the
            // method reports no notch.
            if (resourceId > 0) {
                spec = resources.getString(resourceId);
            }
            if (spec == null || TextUtils.isEmpty(spec)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
