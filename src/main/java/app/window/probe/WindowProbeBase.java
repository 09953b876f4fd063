package app.window.probe;

import android.view.Window;

/**
 * Base of the per-ROM notch implementations in app.notch.impl.
 */
public abstract class WindowProbeBase implements WindowStateProbe {

    @Override
    public abstract int getNotchHeight(Window window);

    @Override
    public abstract boolean hasNotch(Window window);
}
