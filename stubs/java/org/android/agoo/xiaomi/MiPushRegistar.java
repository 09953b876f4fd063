// Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi, a vendor push service, not
// rebuilt): registering would connect the app to the vendor's push service, which is absent
// here, so it has no effect; push tokens come from com.umeng.message.PushAgent.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
