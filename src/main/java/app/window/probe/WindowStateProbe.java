package app.window.probe;

import android.view.Window;

/**
 * Reads the notch state of a window: getNotchHeight gives the notch height in pixels, hasNotch
 * whether the screen has a notch.
 */
public interface WindowStateProbe {

    int getNotchHeight(Window window);

    boolean hasNotch(Window window);
}
