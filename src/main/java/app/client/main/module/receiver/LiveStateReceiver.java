/*
 * Runs a self-rescheduling heartbeat. register attaches one shared receiver for a non-exported
 * action and fires it once; while running is true, each receive schedules the next one with an
 * exact alarm that may fire while idle. computeNextDelay takes the delay from a four-step interval
 * table in minutes, which the ad config template replaces when it has exactly four entries. It
 * sends a live_state tracking event at most once per due interval. The step index and the next
 * tracking time persist in MMKV, so the schedule carries over across process restarts, while
 * nextTime lives only in the receiver instance.
 */
package app.client.main.module.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;

import sdk.ad.core.data.model.AdConfigBean;
import sdk.ad.core.data.model.AdConfig;

import java.util.Random;

import ad.reward.helper.SensorsTracker;
import app.ads.init.AdSdkManager;

public class LiveStateReceiver extends BroadcastReceiver {
    /**
     * Kept so that repeated register calls pass the same object.
     */
    public static LiveStateReceiver instance;
    public static PendingIntent pendingLive;
    public static final String LAST_TRACK_TIME_KEY = LiveStateReceiver.class.getName() + "last_track_live_state_time";

    public static final String LIVE_INDEX_KEY = LiveStateReceiver.class.getName() + "live_state_index";

    /**
     * Checked on each receive; while it is false, incoming broadcasts neither track nor
     * reschedule.
     */
    public static boolean running = false;

    public static void register(Context context) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("QFQ_ACTIVE_STATE_RECEIVER");
        if (instance == null){
            instance = new LiveStateReceiver();
        }
        try {
            // Registering on the application context lets the receiver outlive any activity passed
            // in.
            ContextCompat.registerReceiver(context.getApplicationContext(), instance, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            // registration failure is ignored, the broadcast is still sent
        }
        // Sends the first broadcast right away, which starts the chain if running is already true.
        sendStateBroadcast(context);
    }

    public static void sendStateBroadcast(Context context) {
        if (context != null) {
            context.getApplicationContext().sendBroadcast(new Intent("QFQ_ACTIVE_STATE_RECEIVER"));
        }
    }

    /**
     * Time in ms when the first interval ends; 0 means this instance has not computed a delay yet.
     */
    public long nextTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!running) {
            return;
        }
        // Computed before the context check, so tracking and MMKV updates still happen when no
        // alarm can be set.
        final long nextDelay = computeNextDelay();
        if (context != null) {
            final AlarmManager alarmManager;
            alarmManager = context.getSystemService(AlarmManager.class);
            if (alarmManager != null) {
                //取消原PendingIntent，重新设置定时唤醒任务
                if (pendingLive != null) {
                    alarmManager.cancel(pendingLive);
                    pendingLive.cancel();
                    pendingLive = null;
                }
                final Intent intent1 = new Intent("QFQ_ACTIVE_STATE_RECEIVER");
                // A random request code makes each pending broadcast a new PendingIntent.
                pendingLive = PendingIntent.getBroadcast(context, new Random().nextInt(),
                        intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + nextDelay, pendingLive);
            }
        }
    }

    /**
     * 获取下次间隔时间
     */
    public final long computeNextDelay() {
        final MMKV mmkv = MMKV.defaultMMKV();
        // intervals in minutes
        int[] intervals = new int[]{5, 10, 10, 25};

        final AdConfigBean.AdConfigModel adConfig = AdSdkManager.getInstance().getAdConfig();
        if (adConfig != null) {
            final AdConfig template = adConfig.getTemplate();
            if (template != null) {
                final int[] liveStateInterval = template.getLiveStateInterval();
                if (liveStateInterval != null && liveStateInterval.length == 4) {
                    intervals = liveStateInterval;
                }
            }
        }

        long nextDelay;
        // The stored step count; Math.min caps table lookups at the last slot, so after enough
        // steps the delay stays at intervals[3].
        int index = mmkv.decodeInt(LIVE_INDEX_KEY, 0);
        long nowTime = System.currentTimeMillis();
        // On the first call, wait intervals[index] minutes; index 0 with the defaults gives
        // 5*60*1000 = 300000 ms.
        if (nextTime == 0) {
            nextDelay = intervals[(Math.min(index, 3))] * 60 * 1000L;
            nextTime = nowTime + nextDelay;
        } else if(nextTime <= nowTime){
            long lastTrackTime = mmkv.decodeLong(LAST_TRACK_TIME_KEY);
            if (nowTime >= lastTrackTime) {
                SensorsTracker.trackEvent("live_state", null);
                // With the defaults and index 0, the next wait is intervals[1] = 10 minutes, or
                // 600000 ms, and the track time is stored as now plus that.
                nextDelay = intervals[(Math.min(index + 1, 3))] * 60 * 1000L;
                lastTrackTime = nowTime + nextDelay;
                mmkv.encode(LAST_TRACK_TIME_KEY, lastTrackTime);
                // The index stops growing at 4, though lookups already cap at 3.
                if (index < intervals.length) {
                    mmkv.encode(LIVE_INDEX_KEY, index + 1);
                }
            }
            // Right after tracking this equals the new delay; otherwise it is the time left until
            // the stored track time.
            nextDelay = lastTrackTime - nowTime;
        }else{
            // Before the first interval ends, the delay is the time remaining until nextTime.
            nextDelay = nextTime - nowTime;
        }
        return nextDelay;
    }
}
