// Stand-in for Kuaishou (ad service, not rebuilt): the helpers the Kuaishou stand-ins share: answers on
// the main looper, the unknown-slot check, and the placeholder view and full-screen placeholder in
// Kuaishou's colour (standin.AdScreen shows them).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import standin.AdScreen;

final class AdStandIn {

    static final int EMPTY_SLOT = 400;
    static final String EMPTY_SLOT_MSG = "empty slot id";

    private AdStandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Kuaishou slot ids are positive numbers; 0 or less names no slot. */
    static boolean isEmpty(KsScene scene) {
        return scene == null || scene.posId <= 0;
    }

    /** A plain "Ad" label on a solid orange. */
    static View placeholder(Context context) {
        return AdScreen.placeholder(context, 0xFFBF360C);
    }

    /** Shows the placeholder over the activity, as {@link AdScreen#showOver} does. */
    static void showOver(Activity activity, Runnable onTap, Runnable onEnd) {
        AdScreen.showOver(activity, 0xFFBF360C, onTap, onEnd);
    }
}
