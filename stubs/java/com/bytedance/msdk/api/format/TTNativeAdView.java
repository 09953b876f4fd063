// Stand-in for GroMore (ad service, not rebuilt): the frame that wraps a self-rendered ad's layout.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

public class TTNativeAdView extends FrameLayout {

    public TTNativeAdView(Context context) {
        super(context);
    }
}
