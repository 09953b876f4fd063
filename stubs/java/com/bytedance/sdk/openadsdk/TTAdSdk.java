// Stand-in for Pangle/CSJ (ad service, not rebuilt): start of the SDK. init answers success on the
// main looper (failure for a missing app id); getAdManager is null until init has run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public interface InitCallback {

        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        boolean hasAppId = config != null && config.appId != null && !config.appId.isEmpty();
        if (hasAppId && adManager == null) {
            adManager = new TTAdManager();
        }
        if (callback != null) {
            AdStandIn.post(() -> {
                if (hasAppId) {
                    callback.success();
                } else {
                    callback.fail(AdStandIn.EMPTY_SLOT, "empty app id");
                }
            });
        }
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
