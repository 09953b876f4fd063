// Stand-in for GroMore (ad service, not rebuilt): the events of a native ad that comes rendered
// (express): those of any native ad, and the result of the render.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener extends GMNativeAdListener {

    void onRenderSuccess(float width, float height);

    void onRenderFail(View view, String msg, int code);
}
