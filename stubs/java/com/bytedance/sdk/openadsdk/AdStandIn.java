// Stand-in for Pangle/CSJ (ad service, not rebuilt): the helpers the CSJ stand-ins share: answers on
// the main looper, the empty-slot check, and the placeholder view and full-screen placeholder in
// CSJ's colour (standin.AdScreen shows them).
package com.bytedance.sdk.openadsdk;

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

    static boolean isEmpty(AdSlot slot) {
        return slot == null || slot.codeId == null || slot.codeId.isEmpty();
    }

    /** A plain "Ad" label on a solid slate grey. */
    static View placeholder(Context context) {
        return AdScreen.placeholder(context, 0xFF37474F);
    }

    /** Shows the placeholder over the activity, as {@link AdScreen#showOver} does. */
    static void showOver(Activity activity, Runnable onTap, Runnable onEnd) {
        AdScreen.showOver(activity, 0xFF37474F, onTap, onEnd);
    }
}
