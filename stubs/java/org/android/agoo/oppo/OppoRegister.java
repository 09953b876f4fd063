// Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo, a vendor push service, not
// rebuilt): registering would connect the app to the vendor's push service, which is absent
// here, so it has no effect; push tokens come from com.umeng.message.PushAgent.
package org.android.agoo.oppo;

import android.content.Context;

public final class OppoRegister {

    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
