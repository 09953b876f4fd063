package app.notch.impl;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import app.window.probe.WindowProbeBase;

/**
 * The HUAWEI 9.0 implements
 * official support notch since API28
 */
public class CutoutApi28Impl extends WindowProbeBase {

    public CutoutApi28Impl() {}

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getNotchHeight(Window window) {
        View view = window.getDecorView();
        // Root insets are null until the decor view is attached, so earlier calls report 0.
        WindowInsets windowInsets = view.getRootWindowInsets();
        if (windowInsets == null) {
            return 0;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // boundingRects:
        // which contains a list of bounding rectangles for each non-functional area on the display
        // safePadding:
        // Gets the distance that layout parts should be inserted in each edge
        // of the view in order to ensure no content is drawn within the cutout safe area
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            // Only the top safe inset is used; for example, a top cutout 80px tall gives 80.
            return displayCutout.getSafeInsetTop();
        }
        return 0;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean hasNotch(Window window) {
        View view = window.getDecorView();
        WindowInsets windowInsets = view.getRootWindowInsets();
        // Before attachment there are no insets, so no notch is reported.
        if (windowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();

        // Any cutout whose bounding-rect list is non-null counts as a notch, even if that list is
        // empty.
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            return true;
        } else {
            return false;
        }
    }
}
