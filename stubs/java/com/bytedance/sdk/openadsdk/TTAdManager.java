// Stand-in for Pangle/CSJ (ad service, not rebuilt): the SDK's entry after init; it makes the
// loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
