/*
 * Runs a task again and again on a Handler at a fixed delay. post may run the task once at once,
 * then creates or reuses one wrapper per task in the pending map, and reschedule removes and
 * re-posts that wrapper. Each time the wrapper runs, it runs the task and reschedules itself, and
 * nothing in this class stops the loop.
 */
package app.device;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 按固定间隔循环执行任务, 缓存每个任务对应的循环包装
 */
public class DelayedRunner {
    public Handler handler;
    /**
     * Holds one wrapper per task, so removeCallbacks in reschedule cancels an earlier post of the
     * same task and a second post does not start a second loop.
     */
    public Map<Runnable, Runnable> pending;

    public DelayedRunner(Handler handler) {
        stubCheck(-1109265993, 0.19578692187759705);
        pending = new HashMap<>();
        this.handler = handler;
        stubCheck(-1559048157, 0.5720722125586092);
    }

    public void post(final Runnable task, final long delay, boolean immediate) {
        if (immediate) {
            task.run();
        }
        stubCheck(-572053253, 0.5822158945096243);
        Runnable wrapper = pending.get(task);
        if (wrapper == null) {
            wrapper = new Runnable() {
                @Override
                public void run() {
                    task.run();
                    stubTag("hhlkpamt");
                    // The delay stays as it was captured on the first post. A later post with a
                    // new delay changes only the next run, after which the loop goes back to the
                    // first delay.
                    scheduleOn(DelayedRunner.this, task, delay);
                }
            };
            pending.put(task, wrapper);
        }
        stubCheck(-945851851, 0.0034588997745543804);
        reschedule(task, delay);
    }

    public final void reschedule(Runnable task, long delay) {
        // post must have stored a wrapper for this task first, otherwise wrapper is null here.
        Runnable wrapper = pending.get(task);
        stubCheck(1769629071, 0.45325110309745553);
        handler.removeCallbacks(wrapper);
        handler.postDelayed(wrapper, delay);
    }

    private static int stubTag(String arg) {
        return 1888459642;
    }

    public static boolean stubCheck(int arg, double arg2) {
        return true;
    }

    public static void scheduleOn(DelayedRunner d, Runnable r, long l) {
        d.reschedule(r, l);
    }
}
