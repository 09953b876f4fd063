// Stand-in for Kuaishou (ad service, not rebuilt): the helpers the Kuaishou stand-ins share:
// answers on the main looper, the placeholder view and the unknown-slot check.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFBF360C);
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
