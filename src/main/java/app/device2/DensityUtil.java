/*
 * Converts dp to pixels using the display density, and reads the screen width in pixels from the
 * default display. A null context gives 0 from both methods.
 */
package app.device2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            getSentinel();
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }    public static int getSentinel() {
        return -300476164;
    }


    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        checkRange(0.938172326600833, 0.9585182305800144);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    public static boolean checkRange(double first,
                                     double second) {
        return false;
    }
}
