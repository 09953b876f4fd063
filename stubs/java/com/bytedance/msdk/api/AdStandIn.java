// Stand-in for GroMore (ad service, not rebuilt): the helpers the GroMore stand-ins share: answers on
// the main looper, the empty-slot error, and the placeholder view and full-screen placeholder in
// GroMore's colour (standin.AdScreen shows them).
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import standin.AdScreen;

public final class AdStandIn {

    /** The solid brown of the GroMore placeholders. */
    public static final int COLOR = 0xFF6D4C41;

    private AdStandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isEmpty(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty();
    }

    public static AdError emptySlot() {
        return new AdError(400, "empty slot id");
    }

    /** A plain "Ad" label on a solid brown. */
    public static View placeholder(Context context) {
        return AdScreen.placeholder(context, COLOR);
    }

    /** Shows the placeholder over the activity, as {@link AdScreen#showOver} does. */
    public static void showOver(Activity activity, Runnable onTap, Runnable onEnd) {
        AdScreen.showOver(activity, COLOR, onTap, onEnd);
    }
}
