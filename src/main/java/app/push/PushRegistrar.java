/*
 * Connects the app to the Umeng push SDK. preInit sets logging and the push agent from manifest
 * metadata and AdRequestConfig values. initPush initializes UMConfigure, installs message handlers
 * and registers the device; in the main process only, it also adds vendor channels and calls
 * onAppStart. A device token from a successful registration is sent to the service backend and,
 * once the server accepts it, kept in MMKV under UMENG_TOKEN.
 */
package app.push;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;

import app.http.HttpRequest;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import app.device2.AppInfo;
import app.checkin.ServerUrls;
import app.ads.request.AdRequestConfig;

public class PushRegistrar {
    /**
     * Each handler is installed only when non-null, so passing null leaves the agent's current
     * handler unchanged.
     */
    public static void setHandlers(Context context, UmengMessageHandler msgHandler, UmengNotificationClickHandler notificationClickHandler) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        String message = "msgHandler: " + msgHandler + " notificationClickHandler:" + notificationClickHandler;

        if (msgHandler != null) {
            pushAgent.setMessageHandler(msgHandler);
        }

        if (notificationClickHandler != null) {
            pushAgent.setNotificationClickHandler(notificationClickHandler);
        }
    }

    public static void saveDeviceToken(String token) {
        uploadDeviceToken(token);
    }

    /**
     * Posts the token as deviceToken to the Home/UmengDeviceToken path of the service base URL,
     * which follows the test or production switch.
     */
    public static void uploadDeviceToken(final String token) {
        HttpRequest deviceTokenApi = HttpRequest.createEmptyPost();
        deviceTokenApi.setBaseUrl(ServerUrls.getServiceUrl());
        deviceTokenApi.setPath("Home/UmengDeviceToken");
        deviceTokenApi.put("deviceToken", token);
        deviceTokenApi.send(new HttpRequest.HttpCallback<String>(String.class) {
            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                String message = "upload deviceToken success:" + token;
                // The read defaults to an empty string, so the first accepted token is stored and
                // an unchanged token is not written again.
                if (!MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "").equals(token)) {
                    MMKV.defaultMMKV().encode("UMENG_TOKEN", token);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                String message = "upload deviceToken fail:" + token;
            }
        });
    }

    /**
     * Each vendor registers independently. MiPushRegistar and OppoRegister need both of their
     * config values non-empty, Huawei needs its manifest app id, and Vivo needs both its api key
     * and app id in the manifest.
     */
    public static void registerVendors(Application context, AdRequestConfig config) {
        if (!TextUtils.isEmpty(config.getIconUrl()) && !TextUtils.isEmpty(config.getBackupIconUrl())) {
            MiPushRegistar.register(context, config.getIconUrl(), config.getBackupIconUrl());
        }

        if (!TextUtils.isEmpty(AppInfo.getMetaDataValue(context, "com.huawei.hms.client.appid"))) {
            HuaWeiRegister.register(context);
        }

        if (!TextUtils.isEmpty(config.getVideoUrl()) && !TextUtils.isEmpty(config.getVideoUrlBackup())) {
            OppoRegister.register(context, config.getVideoUrl(), config.getVideoUrlBackup());
        }

        if (!TextUtils.isEmpty(AppInfo.getMetaDataValue(context, "com.vivo.push.api_key"))) {
            if (!TextUtils.isEmpty(AppInfo.getMetaDataValue(context, "com.vivo.push.app_id"))) {
                VivoRegister.register(context);
            }
        }
    }

    public static void preInit(Context context, AdRequestConfig config) {
        // Both calls take the app key from the UMENG_APPKEY manifest metadata; getAdTag and
        // getPosterUrl fill the other arguments, and logging follows isShowCloseButton.
        String umengKey = AppInfo.getMetaDataValue(context, "UMENG_APPKEY");

        UMConfigure.setLogEnabled(config.isShowCloseButton());
        PushAgent.setup(context, umengKey, config.getAdTag());
        UMConfigure.preInit(context, umengKey, config.getPosterUrl());
    }

    public static void initPush(Application context, final AdRequestConfig config, UmengMessageHandler msgHandler, UmengNotificationClickHandler notificationClickHandler) {
        String umengKey = config.getAdTag();
        // Passes a null app key, getPosterUrl as the channel and getAdTag as the last argument.
        // The same getAdTag value then gates all the push setup below.
        UMConfigure.init(context, null, config.getPosterUrl(), UMConfigure.DEVICE_TYPE_PHONE, umengKey);

        if (!TextUtils.isEmpty(umengKey)) {
            PushAgent pushAgent = PushAgent.getInstance(context);
            // A resource package name is set only when getCoverUrl is non-empty.
            if (!TextUtils.isEmpty(config.getCoverUrl())) {
                pushAgent.setResourcePackageName(config.getCoverUrl());
            }
            setHandlers(context, msgHandler, notificationClickHandler);
            pushAgent.register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    String message = "deviceToken --> " + deviceToken;
                    saveDeviceToken(deviceToken);
                }

                @Override
                public void onFailure(String errorCode, String errorDesc) {
                    String message = "register failure：--> code:" + errorCode + ",desc:" + errorDesc;
                    Log.e("mqqyhvsgw3", message);
                }
            });

            // Vendor channels and onAppStart run only in the main process; other processes stop
            // after registering.
            if (AppInfo.isMainProcess(context)) {
                registerVendors(context, config);
                pushAgent.onAppStart();
            }
        }
    }
}
