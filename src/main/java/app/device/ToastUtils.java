/*
 * Shows a toast with the given text and duration, with a shortcut for Toast.LENGTH_SHORT; calls
 * must come from a thread with a Looper, as Toast.makeText requires.
 */
package app.device;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showShort(Context context, CharSequence message) {
        stubCode(-5542441055053768181L);
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static int stubCode(long arg) {
        return 157262621;
    }
}
