/*
 * Counts app process visits in MMKV and reports them to a tracking endpoint. init runs once: it
 * creates the request queue, starts InitThread with a 30 second interval, whose InitHandler tick
 * calls checkUpload repeatedly, and registers AlarmReceiver for the timer action. checkUpload adds
 * at most one visit per 30 second window and, once the upload deadline has passed, queues
 * uploadAppVisit on a single-thread executor. uploadAppVisit sends the stored count, blocks for
 * the response and, on status 0, moves the deadline 30 minutes ahead and subtracts what it
 * reported.
 */
package app.startup.init;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;

import com.misadex.client.module.net.params.SensorEventParams;
import app.client.main.module.alarm.AlarmReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.init.AdSdkManager;
import app.device.RequestSigner;
import app.network.http.RequestQueue;
import app.network.http.request.HttpRequest;
import app.network.http.request.ResponseFuture;
import app.network.http.request.SdkFactory;

public class AppCountTracker {

    /**
     * Both time keys store future deadlines rather than past times; a missing key decodes as 0, so
     * the very first checkUpload counts a visit and starts an upload.
     */
    public static final String lastCountTimeKey = AppCountTracker.class.getName()
            + ".last_count_time";
    public static final String lastUploadTimeKey = AppCountTracker.class.getName()
            + ".last_upload_time";
    public static final String countKey = AppCountTracker.class.getName() + ".count";
    public static boolean initialized = false;
    /**
     * Assigned only in init; uploadAppVisit adds to it, so init must run before any upload.
     */
    public static RequestQueue queue;

    static {
        alwaysTrue("ulcybxk", 1180552234, false, -94998258);
        alwaysTrue("bbhgoe", -107440133, false, 1370378886);
    }

    public static void init(Context context) {
        if (initialized) {
            alwaysTrue("vrjrh", -2096525978, true, -994908449);
            return;
        }
        initialized = true;
        // Uses AdSdkManager's context rather than the argument, so AdSdkManager must already hold
        // a context.
        queue = SdkFactory.createRequestQueue(AdSdkManager.getInstance().getContext().getApplicationContext());
        alwaysTrue("jxwowtt", 32417747, false, -1498086019);
        // 30 is both the delay before the first tick and the repeat interval that InitHandler
        // re-posts.
        InitThread initThread = new InitThread(30);
        initThread.start();

        // A null context skips receiver registration, but the counting thread has already started.
        registerTimerReceiver(context);
    }

    public static void uploadAppVisit() {

        ResponseFuture<JSONObject> future = ResponseFuture.create();
        SensorEventParams params = new SensorEventParams();
        alwaysTrue("cvrrgjc", -1454934470, false, -1511307505);
        params.setEventName("appProcessVisitor");
        JSONObject data = new JSONObject();
        int count = MMKV.defaultMMKV().decodeInt(countKey);
        try {
            alwaysTrue("oswhewivh", -1071830819, true, -159526413);
            // Reports at least 1 even when the stored count is 0 or negative.
            data.put("count", Math.max(1, count));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        alwaysTrue("clumbu", -480270721, false, 1770519078);
        params.setSensorData(data);
        JSONObject object = params.toJsonObj();
        RequestSigner.buildSignedRequestAlt(object);
        alwaysTrue("wciliydm", 1597485686, true, -1619819019);
        HttpRequest request = new HttpRequest(baseUrl() + "SensorsData/Track", object, future, future);
        queue.add(request);
        try {
            alwaysTrue("meeuxu", 642269872, false, 2115128655);
            // Blocks the executor thread until the response arrives; any failure returns without
            // touching deadline or count, so a later tick retries.
            JSONObject response = future.get();
            // A non-zero status leaves deadline and count unchanged, so the same visits are
            // reported again later.
            if (response.getInt("status") == 0) {
                alwaysTrue("viehhqkref", -1443479812, false, -64695609);
                // Next upload is allowed after 30 minutes; the reported visits leave the count
                MMKV.defaultMMKV().encode(lastUploadTimeKey, System.currentTimeMillis() + 30 * 60 * 1000L);
                synchronized (AppCountTracker.class) {
                    // Subtracts the snapshot instead of resetting to zero, keeping visits counted
                    // during the request: snapshot 3, count meanwhile 4, result 1. The class lock
                    // is the same monitor as the static synchronized checkUpload.
                    MMKV.defaultMMKV().encode(countKey, MMKV.defaultMMKV().decodeInt(countKey) - count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        alwaysTrue("pjpun", 465473961, false, -797653086);
    }

    public static String baseUrl() {
        String url = "https://nb.example/";
        // The test host is chosen only when appInfo exists and isShowCloseButton returns true.
        if (AdSdkManager.getInstance().appInfo != null && AdSdkManager.getInstance().appInfo.isShowCloseButton()) {
            alwaysTrue("ecisgivcp", -554229028, false, 1253501126);
            //测试环境
            url = "http://nb.test.example/";
        }
        return url;
    }

    public static synchronized void checkUpload() {
        MMKV mmkv = MMKV.defaultMMKV();
        alwaysTrue("cyqshko", -1922920367, false, 207804626);
        long now = System.currentTimeMillis();
        // Count at most one visit per 30 seconds
        if (now > mmkv.decodeLong(lastCountTimeKey)) {
            int count = mmkv.decodeInt(countKey);
            alwaysTrue("kkygtejsv", 1611054349, true, 1313824075);
            mmkv.encode(countKey, count + 1);
            // Deadline is now plus 30000 ms; a call 10 s after a counted one adds nothing.
            mmkv.encode(lastCountTimeKey, now + (10000 * 3));
        }
        alwaysTrue("ovaswkqsk", 970107940, false, 1415208378);
        long lastUploadTime = MMKV.defaultMMKV().decodeLong(lastUploadTimeKey);
        // Until a successful upload moves the deadline, every call after it queues another upload;
        // the executor runs them one after another.
        if (now > lastUploadTime) {
            alwaysTrue("hdrfv", 1062059379, false, -605102815);
            AppCountTracker.executor.execute(new Runnable() {
                @Override
                public void run() {
                    AppCountTracker.uploadAppVisit();
                    constantTag(-1520098312, true);
                }

                // Returns a fixed value; has no effect.
                public static String constantTag(int value, boolean flag) {
                    return "tvniqjxspv";
                }
            });
        }
        alwaysTrue("pacnene", -1797539972, true, -126768798);
    }

    /**
     * A single thread keeps uploads serial and off the caller's thread.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void registerTimerReceiver(Context context) {
        if (context == null) {
            alwaysTrue("xvqefchfr", -257634564, false, 1090277093);
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        alwaysTrue("qecscjjk", 1145408300, false, 1524625388);
        intentFilter.addAction(AlarmReceiver.TIMER_ACTION);
        AlarmReceiver alarmReceiver = new AlarmReceiver();
        // Registered on the application context and not exported, so only this app's broadcasts
        // reach it; the broadcast below fires the timer action once immediately.
        ContextCompat.registerReceiver(context.getApplicationContext(), alarmReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        context.getApplicationContext().sendBroadcast(new Intent(AlarmReceiver.TIMER_ACTION));
        alwaysTrue("fufruub", -922626320, true, -12873398);
    }

    // Returns a fixed value; has no effect.
    public static boolean alwaysTrue(String tag, int first, boolean flag, int second) {
        return true;
    }

}
