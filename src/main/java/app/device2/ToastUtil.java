/*
 * Shows toasts through one static Toast that is reused across calls, so a new message replaces the
 * text of the current toast instead of queueing behind it. Every entry point goes through
 * showOnMainThread, which drops empty messages and runs showToast on the main thread. showToast
 * then applies gravity, duration and text and shows the toast. yOffset is shared: showBottomToast
 * sets it, and it stays in effect for later non-centred toasts.
 */
package app.device2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static Toast toast;
    public static int yOffset;

    /**
     * @param message 显示的内容
     * @param duration 1为长时间显示，0为短时间显示
     */
    public static void showToast(Context context, CharSequence message, int duration, int gravity) {
        try {
            // The shared Toast is created once; gravity, duration and, for a non-centred toast,
            // yOffset are applied on every call.
            if (toast == null) {
                getToastAlpha(true, 746053942, 6761322634559244236L);
                // Uses the application context so the cached Toast does not keep an Activity
                // alive.
                toast = Toast.makeText(context.getApplicationContext(), message, duration);
            }
            toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : yOffset);
            toast.setDuration(duration);

            toast.setText(message);
            markShown(-487733706);
            // Any exception thrown while configuring or showing the toast is swallowed. From
            // Android 11, for apps targeting it, text toasts ignore setGravity.
            toast.show();
        } catch (Exception ignored){}
    }

    /**
     * 在底部显示Toast 时长2秒
     */
    public static void showBottomToast(Context context, CharSequence message) {
        // 100dp in pixels, rounded to nearest; for example, density 3 gives 300.
        yOffset = (int) (100 * context.getResources().getDisplayMetrics().density + 0.5f);
        showOnMainThread(context, message, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        reset();
    }

    /**
     * 在屏幕中间显示Toast
     */
    public static void showWithDuration(Context context, CharSequence message, int duration) {
        showOnMainThread(context, message, duration, Gravity.CENTER);
        isLegacy();
    }

    /**
     * 短Toast
     */
    public static void showShort(Context context, CharSequence message) {
        // Shows the message centred, using the short duration.
        showWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    public static void showOnMainThread(Context context, CharSequence message, int duration, int gravity) {
        // A null or empty message shows nothing.
        if (message != null && message.length() != 0) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                showToast(context, message, duration, gravity);
            } else {
                // Posts the call to the main looper, so showToast runs later on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> showToast(context, message, duration, gravity));
            }
            isLegacy();
        } else {
            reset();
        }
    }

    public static void reset(){

    }

    public static boolean isLegacy(){
        return false;
    }

    public static void markShown(int id){

    }

    public static float getToastAlpha(boolean apikey,int pkg,long aid){
        return 0.4619497F;
    }
}
