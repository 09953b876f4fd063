package app.window.probe;

import android.view.Window;

/**
 * Reads the notch state of a window: getWindowType gives the notch height in pixels, isFullscreen
 * whether the screen has a notch.
 */
public interface WindowStateProbe {

    int getWindowType(Window window);

    boolean isFullscreen(Window window);
}
