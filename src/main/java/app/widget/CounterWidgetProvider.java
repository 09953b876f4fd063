/*
 * Home-screen widget that shows a counter, kept ticking by an alarm that keeps rescheduling
 * itself. Every broadcast reaching onReceive, including the alarm's own update broadcasts, writes
 * the static updateCount into the first widget instance and then calls scheduleUpdate.
 * scheduleUpdate cancels the pending alarm and sets a new one 10 seconds ahead. Both static fields
 * live only as long as the process, so the count restarts at 0 in a new process.
 */
package app.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.RemoteViews;

import app.client.main.R;

import java.util.Random;

import ad.reward.helper.SensorsTracker;

public class CounterWidgetProvider extends AppWidgetProvider {
    /**
     * Holds the single pending alarm; scheduleUpdate cancels and replaces it on each call.
     */
    public static PendingIntent alarmIntent;
    public static int updateCount = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // IDs of every placed instance of this provider; only the first is updated below.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CounterWidgetProvider.class));

        if (appWidgetIds != null && appWidgetIds.length > 0) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.qfq_app_widget);

            // 初始化显示数字
            views.setTextViewText(R.id.appwidget_text, "" + updateCount++);

            // 更新第一个小部件
            appWidgetManager.updateAppWidget(appWidgetIds[0], views);

        }
        // Runs for any broadcast, even when no widget is placed or after onDisabled, so the alarm
        // chain keeps going.
        scheduleUpdate(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // onEnabled fires when the first instance of this widget is added.
        SensorsTracker.trackEvent("addAppWidget",null);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }



    public static void scheduleUpdate(Context context) {
        if (context == null) {
            return;
        }
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (alarmManager == null) {
            return;
        }

        // Cancelling both the PendingIntent and the alarm leaves at most one alarm chain from this
        // field.
        if (alarmIntent != null){
            //如果不为空，就先取消任务，然后重置创建
            alarmIntent.cancel();
            alarmManager.cancel(alarmIntent);
            alarmIntent = null;
        }

        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setClass(context, CounterWidgetProvider.class);

        // 创建PendingIntent
        alarmIntent = PendingIntent.getBroadcast(
                context, new Random().nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 10秒后再次触发更新
        alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 10000,
                alarmIntent);

    }
}
