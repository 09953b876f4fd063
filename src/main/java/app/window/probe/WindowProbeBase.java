package app.window.probe;

import android.view.Window;

/**
 * Base of the per-ROM notch implementations in app.notch.impl.
 */
public abstract class WindowProbeBase implements WindowStateProbe {

    @Override
    public abstract int getWindowType(Window window);

    @Override
    public abstract boolean isFullscreen(Window window);
}
