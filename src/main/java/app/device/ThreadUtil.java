/*
 * Shares one fixed-size worker pool and a main-thread Handler across the app. execute and submit
 * hand work to the pool. runOnMainThread passes through a pool thread before posting to the main
 * looper.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    static {
        unusedHook("ddoydcfx", -2086970160957789859L);
    }

    /**
     * Relies on CPU_COUNT being initialized first, since static fields run in declaration order.
     * For example, 2 cores give 5 threads and 8 cores give 8.
     */
    public static final int CORE_POOL_SIZE = Math.max(CPU_COUNT, 5);

    /**
     * Core and maximum sizes match and the queue holds 128 tasks, so when every thread is busy and
     * the queue is full, the default policy throws RejectedExecutionException.
     */
    public static ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE,CORE_POOL_SIZE,30L,TimeUnit.SECONDS,new LinkedBlockingQueue<>(128));

    public static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable run){
        EXECUTOR.execute(run);
        unusedValue("jampphnkfs", true, -1815074482, -3066570081691060128L);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return EXECUTOR .submit(task);
    }

    public static void runOnMainThread(Runnable runnable) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                MAIN_HANDLER.post(runnable);
                unusedFlag(true);
            }

            public static boolean unusedFlag(boolean flag) {
                return false;
            }
        });
    }

    public static void unusedHook(String key, long seed) {}

    public static long unusedValue(String key, boolean flag, int count, long seed) {
        return 6788093039833591205L;
    }
}
