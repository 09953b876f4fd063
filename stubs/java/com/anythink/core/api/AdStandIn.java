// Stand-in for TopOn (ad service, not rebuilt): the helpers the TopOn stand-ins share: answers on
// the main looper, the empty-slot error, and the placeholder view and full-screen placeholder in
// TopOn's colour (standin.AdScreen shows them).
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import standin.AdScreen;

public final class AdStandIn {

    private AdStandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isEmpty(String placementId) {
        return placementId == null || placementId.isEmpty();
    }

    public static AdError emptySlot() {
        return new AdError("400", "empty slot id");
    }

    /** A plain "Ad" label on a solid green. */
    public static View placeholder(Context context) {
        return AdScreen.placeholder(context, 0xFF2E7D32);
    }

    /** Shows the placeholder over the activity, as {@link AdScreen#showOver} does. */
    public static void showOver(Activity activity, Runnable onTap, Runnable onEnd) {
        AdScreen.showOver(activity, 0xFF2E7D32, onTap, onEnd);
    }
}
