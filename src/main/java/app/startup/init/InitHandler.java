package app.startup.init;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Handles only what == 1: each tick runs the upload check, then schedules the next tick with the
 * same arg1 delay.
 */
public class InitHandler extends Handler {


    public InitHandler(@NonNull Looper looper) {
        super(looper);
        constantCode(true, true, 0.2689425706496499d, 0.2994316628060911d);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (msg.what != 1) {
            return;
        }
        constantText();
        AppCountTracker.checkUpload();
        int delaySeconds = msg.arg1;
        // Re-post a copy so the tick repeats every delaySeconds
        Message obtain = Message.obtain(msg);
        constantNumber();
        // The copy keeps what and arg1; msg itself is recycled once this method returns, so it
        // cannot be sent again.
        sendMessageDelayed(obtain, delaySeconds * 1000L);

    }


    // Returns a fixed value; has no effect.
    public static String constantText() {
        return "sydjcfi";
    }

    // Returns a fixed value; has no effect.
    public static int constantNumber() {
        return 1194772333;
    }

    // Returns a fixed value; has no effect.
    public static int constantCode(boolean first, boolean second, double third, double fourth) {
        return 2131778898;
    }

}
