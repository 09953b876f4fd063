// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo, a vendor push service, not
// rebuilt): registering would connect the app to the vendor's push service, which is absent
// here, so it has no effect; push tokens come from com.umeng.message.PushAgent.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {

    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
