package app.notch.impl;

import android.view.Window;

import app.device.StatusBarUtil;
import app.window.probe.WindowProbeBase;

import java.lang.reflect.Method;

/**
 * Xiaomi 8.x: the notch is told by the system property ro.miui.notch (1 = notch).
 */
public class SystemPropNotchImpl extends WindowProbeBase {

    public SystemPropNotchImpl() {}

    @Override
    public int getNotchHeight(Window window) {
        // The status bar height stands in for the notch height when a notch is present.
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
            Class<?> properties = window.getContext().getClassLoader().loadClass("android.os.SystemProperties");
            Method getInt = properties.getMethod("getInt", String.class, int.class);
            return (int) getInt.invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Throwable e) {
            return false;
        }
    }
}
