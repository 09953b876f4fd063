// Stand-in for Umeng push (com.umeng.message, a push service, not rebuilt): register answers on
// the main looper with a device token derived from the app's package name and a random UUID that
// is made once and kept in SharedPreferences, so the token stays the same across launches.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class PushAgent {

    private static final String PREFS_NAME = "umeng_push_standin";
    private static final String KEY_INSTALL_ID = "install_id";

    private static PushAgent instance;

    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PushAgent(app != null ? app : context);
        }
        return instance;
    }

    /** The app key and secret identify the app to Umeng's servers, which the stand-in has none of. */
    public static void setup(Context context, String appKey, String messageSecret) {
    }

    /** The stand-in service sends no messages, so the handler is never called. */
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    /** The stand-in service posts no notifications, so the handler is never called. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    /** Notification resources would be looked up in this package; no notifications are posted. */
    public void setResourcePackageName(String packageName) {
    }

    public void register(final UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String token = deviceToken();
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    /** Counts an app start for Umeng's statistics, which the stand-in keeps none of. */
    public void onAppStart() {
    }

    private String deviceToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String installId = prefs.getString(KEY_INSTALL_ID, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, installId).apply();
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((context.getPackageName() + "/" + installId).getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder();
            for (byte b : hash) {
                token.append(String.format("%02x", b & 0xff));
            }
            return token.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
