/*
 * Fallback probe that reports no notch for any window: the height is always 0 and hasNotch always
 * false.
 */
package app.notch.impl;

import android.view.Window;

import app.window.probe.WindowProbeBase;

public class NoNotchImpl extends WindowProbeBase {

    public NoNotchImpl() {}

    @Override
    public int getNotchHeight(Window window) {
        return 0;
    }

    @Override
    public boolean hasNotch(Window window) {
        return false;
    }
}
