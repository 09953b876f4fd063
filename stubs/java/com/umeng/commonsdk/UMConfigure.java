// Stand-in for the Umeng common SDK (com.umeng.commonsdk, the set-up of Umeng's analytics and
// push services, not rebuilt): there is no Umeng service to set up, so these calls have no effect.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
