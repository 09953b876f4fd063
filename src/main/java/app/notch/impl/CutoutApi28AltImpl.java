/*
 * Reads the DisplayCutout from the decor view's root window insets. hasNotch is true when a cutout
 * is present with non-null bounding rects. getNotchHeight applies the same test and returns the
 * cutout's top safe inset.
 */
package app.notch.impl;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import app.window.probe.WindowProbeBase;

/**
 * The API28 display cutout implements for non-HUAWEI devices
 */
public class CutoutApi28AltImpl extends WindowProbeBase {

    public CutoutApi28AltImpl() {}

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getNotchHeight(Window window) {
        View view = window.getDecorView();
        // The insets are null while the decor view is not attached, so before attachment the
        // height is 0 and hasNotch is false.
        WindowInsets windowInsets = view.getRootWindowInsets();
        if (windowInsets == null) {
            return 0;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            // Only the top edge is reported, so a cutout on another edge can give a height of 0
            // even though hasNotch returns true.
            return displayCutout.getSafeInsetTop();
        }
        return 0;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean hasNotch(Window window) {
        View view = window.getDecorView();
        WindowInsets windowInsets = view.getRootWindowInsets();
        if (windowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();

        return (displayCutout != null && displayCutout.getBoundingRects() != null);
    }
}
