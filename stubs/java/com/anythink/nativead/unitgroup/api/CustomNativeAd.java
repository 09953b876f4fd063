// Stand-in for TopOn (ad service, not rebuilt): the ad a renderer draws. It comes rendered
// (express): its media view is a plain "Ad" placeholder.
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.AdStandIn;

public class CustomNativeAd {

    private final Context context;

    public CustomNativeAd(Context context) {
        this.context = context;
    }

    public boolean isNativeExpress() {
        return true;
    }

    /**
     * The arguments (the media container, its width) size a real network's view; the placeholder
     * fills any size.
     */
    public View getAdMediaView(Object... args) {
        return AdStandIn.placeholder(context);
    }
}
