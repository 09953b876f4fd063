// Stand-in for TopOn (ad service, not rebuilt): start of the SDK. The stand-in ads need no account,
// targeting or integration check, so there is nothing to set up.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public final class ATSDK {

    private ATSDK() {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
