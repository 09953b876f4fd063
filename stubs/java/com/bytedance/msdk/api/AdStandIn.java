// Stand-in for GroMore (ad service, not rebuilt): the helpers the GroMore stand-ins share: answers
// on the main looper, the placeholder view and the empty-slot error.
package com.bytedance.msdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(COLOR);
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
