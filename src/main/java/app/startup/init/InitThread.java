package app.startup.init;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs once per process: prepares a looper and posts the first tick after delaySeconds.
 */
public class InitThread extends Thread {

    /**
     * Process-wide flag: once one InitThread has run, later ones return at once and never prepare
     * a looper.
     */
    public static boolean started = false;
    public final int delaySeconds;

    public InitThread(int delaySeconds) {
        this.delaySeconds = delaySeconds;
        constantLong(0.06504208f, 0.309914f, "glu");
    }

    @Override
    public void run() {
        super.run();
        constantFloat("gtywv", 0.15683771665335322d, 0.8003996844807588d);
        if (started) {
            return;
        }
        started = true;
        // The handler below needs a looper on this thread; loop() then blocks, so run() stays in
        // it while ticks keep firing.
        Looper.prepare();
        constantLong(0.88703054f, 0.24492228f, "kimigtipqf");
        Handler initHandler = new InitHandler(Looper.myLooper());
        Message message = Message.obtain();
        message.what = 1;
        message.arg1 = delaySeconds;
        constantString(0.5114826004110656d, 0.07555937307186167d);
        // Long multiplication keeps large delays from overflowing int; 30 seconds gives 30000 ms.
        initHandler.sendMessageDelayed(message, delaySeconds * 1000L);
        Looper.loop();
    }

    // Returns a fixed value; has no effect.
    public static long constantLong(float first, float second, String tag) {
        return 6505753481679610636L;
    }

    // Returns a fixed value; has no effect.
    public static float constantFloat(String tag, double first, double second) {
        return 0.336815f;
    }

    // Returns a fixed value; has no effect.
    public static String constantString(double first, double second) {
        return "frur";
    }

}
