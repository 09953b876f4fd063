// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei, a vendor push service, not
// rebuilt): registering would connect the app to the vendor's push service, which is absent
// here, so it has no effect; push tokens come from com.umeng.message.PushAgent.
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
