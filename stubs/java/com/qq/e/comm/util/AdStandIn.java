// Stand-in for GDT (ad service, not rebuilt): the helpers the GDT stand-ins share: answers on the
// main looper, the placeholder view and the empty-slot error.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdStandIn {

    private AdStandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isEmpty(String slotId) {
        return slotId == null || slotId.isEmpty();
    }

    public static AdError emptySlot() {
        return new AdError(400, "empty slot id");
    }

    /** A plain "Ad" label on a solid blue. */
    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1E5AA8);
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
