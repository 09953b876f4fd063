/*
 * Runs on the main handler two seconds after the security SDK reports init code 10000, then starts
 * the check thread.
 */
package app.riskcheck;

public class DelayedInitRetry implements Runnable {
    public final SecurityInitCallback task;

    public DelayedInitRetry(SecurityInitCallback securityInitCallback) {
        this.task = securityInitCallback;
    }

    @Override
    public void run() {
        task.outer.startCheckThread(task.context, task.mCallBack);
    }
}
