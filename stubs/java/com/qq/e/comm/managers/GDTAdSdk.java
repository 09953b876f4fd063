// Stand-in for GDT (ad service, not rebuilt): start of the SDK. The stand-in ads need no account,
// so there is nothing to set up.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
