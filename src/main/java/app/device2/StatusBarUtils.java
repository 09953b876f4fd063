/*
 * Colours an Activity's status bar. When the window does not yet draw its own system bar
 * background, it first switches to that mode, with content laid out behind the status bar.
 * setStatusBarColor relies on makeStatusBarTransparent for this setup, which on API 28 and above
 * also lets content extend into a display cutout.
 */
package app.device2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the first call does the layout setup; afterwards FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // is set and only the colour changes.
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) {
            makeStatusBarTransparent(activity);
        }
        // The colour shows only while that flag is set and translucent status is cleared, hence
        // the setup above.
        window.setStatusBarColor(color);
    }

    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Lays content out under the status bar and keeps insets stable when system bars show
            // or hide.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attributes);
            }
        }
    }

    // Fixed-value helper.
    public static int constantInt(double first, double second) {
        return 918193111;
    }
}
