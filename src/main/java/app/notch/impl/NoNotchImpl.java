package app.notch.impl;

import android.view.Window;

import app.window.probe.WindowProbeBase;

/**
 * Fallback that always reports no notch and a height of 0.
 */
public class NoNotchImpl extends WindowProbeBase {

    public NoNotchImpl() {}

    @Override
    public int getWindowType(Window window) {
        return 0;
    }

    @Override
    public boolean isFullscreen(Window window) {
        return false;
    }
}
