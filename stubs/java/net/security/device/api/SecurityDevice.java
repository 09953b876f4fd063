// Stand-in for the net.security.device risk SDK (a device-risk service, not rebuilt): it collects
// no device signals. init answers on the main looper, 10000 (success) for a non-empty app key and
// -1 otherwise; after a successful init, getDeviceToken returns a token made of a random UUID for
// this process, and before it null.
package net.security.device.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class SecurityDevice {

    private static final int CODE_SUCCESS = 10000;
    private static final int CODE_FAILURE = -1;

    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private volatile String token;

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, final String appKey, final SecurityInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean ok = !TextUtils.isEmpty(appKey);
                if (ok && token == null) {
                    token = UUID.randomUUID().toString().replace("-", "");
                }
                if (listener != null) {
                    listener.onInitFinish(ok ? CODE_SUCCESS : CODE_FAILURE);
                }
            }
        });
    }

    public SecurityToken getDeviceToken() {
        String current = token;
        return current == null ? null : new SecurityToken(current);
    }
}
