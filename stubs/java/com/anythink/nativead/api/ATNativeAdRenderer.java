// Stand-in for TopOn (ad service, not rebuilt): the app's part in drawing a native ad: it makes the
// ad's view and fills it from the ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {

    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}
