/*
 * Wraps the Sensors Analytics SDK. initSensors starts it on the main thread, sets an id built from
 * the app key and the device id, registers version super properties and tracks a screen view.
 * Events go either straight to the app's own track endpoint through ApiService, or into
 * PropertyUploader's queue until a distinct id, a context and the upload state allow direct
 * sending. The caller's identify listener is invoked on the main thread, either when the SDK
 * reports an identity change or directly when the id was already known. The other tracking methods
 * read the shared SDK instance that initSensors starts.
 */
package ad.reward.helper;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import app.ads.init.AdSdkManager;
import app.device.ActionRouter;
import app.device.DeviceUtils;
import app.device.JsonUtils;
import app.device.PermissionUtil;
import app.device.ScreenUtil;

import ad.guide.init.PropertyUploader;

import com.misadex.client.module.net.params.SensorEventParams;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.http2.ApiService;

public class SensorsTracker {
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public interface IdentifyListener {
        void identify();
    }

    /**
     * Runs the whole start on the main thread. When called there, it finishes before returning;
     * otherwise it is posted and returns at once. testMode picks the project URL and turns SDK
     * logging on.
     */
    public static void initSensors(final Application application, final boolean testMode, final String appKey, final IdentifyListener listener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final String serverUrl;
                if (testMode) {
                    serverUrl = "https://sensors.example/sa?project=default";
                } else {
                    serverUrl = "https://sensors.example/sa?project=production";
                }

                SAConfigOptions options = new SAConfigOptions(serverUrl)
                        // APP_START | APP_END | APP_CLICK | APP_VIEW_SCREEN
                        .setAutoTrackEventType(15)
                        .enableLog(testMode)
                        .enableJavaScriptBridge(true)
                        // crash采集
                        .enableTrackAppCrash();

                options.enableLog(testMode);
                SensorsDataAPI.startWithConfigOptions(application, options);
                final SensorsDataAPI sensors = SensorsDataAPI.sharedInstance();

                // 推荐使用：采用设备唯一标识将用户标识为匿名用户，触发 track 相关接口时自动绑定；
                String androidId = AdSdkManager.getInstance().getDeviceId();
                // An empty device id throws inside the runnable, so the listener, identify, super
                // properties and screen view are all skipped.
                if (TextUtils.isEmpty(androidId)) {
                    throw new IllegalArgumentException("无法获取imei2");
                }

                // Only identify is acted on; the other SDK notifications are ignored.
                sensors.addEventListener(new SAEventListener() {
                    @Override
                    public void login() {

                    }

                    @Override
                    public void logout() {

                    }

                    @Override
                    public void trackEvent(JSONObject eventJson) {

                    }

                    @Override
                    public void identify() {
                        identify2(listener);
                    }

                    @Override
                    public void resetAnonymousId() {

                    }
                });

                // For example, appKey "k" and device id "d" give "k_d". The anonymous id is read
                // before identify, so the check sees the id kept from an earlier start.
                String distinctId = appKey + "_" + androidId;
                // The SDK tells its listeners only of a changed id, so a start with the id it has
                // kept from an earlier start goes on from here.
                boolean known = distinctId.equals(sensors.getAnonymousId());
                sensors.identify(distinctId);
                // The listener thus hears of the id either through the SDK listener on a new id or
                // directly here on a known one.
                if (known) {
                    identify2(listener);
                }
                registerVersionProperties();
                trackAppViewScreen();
            }
        });
    }

    public static void identifyWhenReady(final IdentifyListener listener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.identify();
                }
            }
        });
    }

    public static void runOnMainThread(Runnable runnable) {
        // A null runnable is ignored; on the main thread the runnable runs inline, before this
        // returns.
        if (runnable == null) return;
        // 判断是否在主线程。
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // 当前处于主线程。
            runnable.run();
        } else {
            // 当前不在主线程。
            mainHandler.post(runnable);
        }
    }

    /**
     * 注册公共属性（app版本信息）
     */
    public static void registerVersionProperties() {
        registerAppVersionProperties();
    }

    public static void trackAppViewScreen() {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    public static void track(String eventName, JSONObject json, boolean immediately) {
        // With immediately false and a context, the event goes straight to ApiService, skipping
        // the distinct id and queue checks. A missing context falls through to the checks below.
        if (immediately == false && AdSdkManager.getInstance().getContext() != null) {
            SensorsTracker.sendEvent(eventName, json);
            return;
        }

        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        boolean isEmpty = DeviceUtils.isBlank(distinctId);
        // A blank distinct id or no context only queues the event, with no upload started, so it
        // waits for a later upload trigger.
        if (isEmpty == false && AdSdkManager.getInstance().getContext() != null) {
            // 已上报过时直接发送，否则先入队再触发上报
            if (PropertyUploader.getUploadedSnapshot().get()) {
                SensorsTracker.sendEvent(eventName, json);
            } else {
                PropertyUploader.enqueue(eventName, json);
                PropertyUploader.upload();
            }
        } else {
            PropertyUploader.enqueue(eventName, json);
        }
    }

    public static void trackEvent(String eventName, JSONObject json) {
        // Takes the non-immediate path, so the event is sent directly as long as the SDK manager
        // has a context.
        track(eventName, json, false);
    }

    public static void identify2(IdentifyListener listener) {
        identifyWhenReady(listener);
    }

    public static void sendEvent(String eventName, JSONObject json) {
        // Posts to the app's own track endpoint through ApiService rather than through the Sensors
        // SDK, with no callbacks, so failures are not seen here.
        SensorEventParams params = new SensorEventParams();
        params.setEventName(eventName);
        params.setSensorData(json);
        ApiService.getInstance().reportTrack(params, null, null);
    }

    public static void trackDeviceInfo(boolean isWeixined) {
        try {
            String networkType = DeviceUtils.getNetworkType(AdSdkManager.getInstance().getContext());
            // True only for a non-blank type equal to "wifi"; for example "4g", "" or null give
            // false.
            boolean isWifi = (DeviceUtils.isBlank(networkType) || networkType.equals("wifi") == false) ? false : true;

            JSONObject profile = new JSONObject();
            profile.put("brand", android.os.Build.MANUFACTURER);
            profile.put("model", android.os.Build.MODEL);
            profile.put("os", "android");
            profile.put("osversion", "" + android.os.Build.VERSION.SDK_INT);
            // Screen sizes and the OS level are stored as strings, while wifi and weixin stay
            // booleans.
            profile.put("screen_height", "" + ScreenUtil.getScreenHeight(AdSdkManager.getInstance().getContext()));
            profile.put("screen_width", "" + ScreenUtil.getScreenWidth(AdSdkManager.getInstance().getContext()));
            profile.put("wifi", isWifi);
            profile.put("carrier", getOperatorName(AdSdkManager.getInstance().getContext()));
            profile.put("network_type", networkType);
            profile.put("weixin", isWeixined);

            // 首次记录.
            SensorsDataAPI.sharedInstance().profileSetOnce(profile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getOperatorName(Context context) {
        // Returns an empty string both without phone state permission and when the lookup throws.
        if (PermissionUtil.hasPhoneStatePermission(context)) {
            try {
                return DeviceUtils.getOperatorName(context);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static void trackAppInstall() {
        // On vivo devices at API level 25 or lower, the install event is skipped once the ad pop
        // is confirmed; every other device goes on to track it.
        if ("vivo".equalsIgnoreCase(android.os.Build.MANUFACTURER)
                && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) {
            if (ActionRouter.isAdPopConfirmed()) {
                return;
            }
        }

        // Errors while building the properties or tracking are printed, never rethrown.
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", AdSdkHelper.getChannel());
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册神策的版本信息
     */
    public static void registerAppVersionProperties() {
        try {
            JSONObject params = new JSONObject();
            params.put("qfq_sv", AdSdkHelper.getVersionName());
            String versionName = AdSdkManager.getInstance().appInfo.getAppVersion();
            // A blank app version is sent as an empty string rather than left out.
            versionName = JsonUtils.isBlank(versionName) ? "" : versionName;
            params.put("qfq_cv", versionName);
            // The SDK attaches super properties to every later event, so the two versions go with
            // all tracking after this call.
            SensorsDataAPI.sharedInstance().registerSuperProperties(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
