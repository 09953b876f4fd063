// Stand-in for Kuaishou (ad service, not rebuilt): start of the SDK. getLoadManager is null until
// init has run with an app id.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        if (config != null && config.appId != null && !config.appId.isEmpty() && loadManager == null) {
            loadManager = new KsLoadManager();
        }
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
