/*
 * On each broadcast it first runs the ad SDK readiness hook. It then replaces the shared pending
 * alarm with a new one that broadcasts TIMER_ACTION about 30 seconds later, so the cycle repeats
 * every 30 seconds whenever that action reaches this receiver.
 */
package app.client.main.module.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Random;

import app.ads.sdk.core.startup.SdkReadyHandler;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Shared across calls so that each receive can cancel the alarm set by the previous one; it is
     * null until the first receive.
     */
    public static PendingIntent pendingAlarm;
    public static final String TIMER_ACTION = AlarmReceiver.class.getName() + ".QFQ_TIMER";

    @Override
    public void onReceive(Context context, Intent intent) {
        SdkReadyHandler.ensureInit();
        if (context != null) {
            final AlarmManager alarmManager;
            alarmManager = context.getSystemService(AlarmManager.class);
            if (alarmManager != null) {
                //取消原PendingIntent，重新设置定时唤醒任务
                if (pendingAlarm != null) {
                    // Cancelling both the alarm and the PendingIntent leaves at most one pending
                    // wakeup.
                    alarmManager.cancel(pendingAlarm);
                    pendingAlarm.cancel();
                    pendingAlarm = null;
                }
                final Intent intent1 = new Intent(TIMER_ACTION);
                // A random request code gives a fresh PendingIntent each time rather than reusing
                // the old one.
                pendingAlarm = PendingIntent.getBroadcast(context, new Random().nextInt(),
                        intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The elapsed-realtime clock keeps wall-clock changes from shifting the 30000 ms
                // delay, and this alarm may fire while the device is idle.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 30 * 1000, pendingAlarm);
            }
        }
    }
}
