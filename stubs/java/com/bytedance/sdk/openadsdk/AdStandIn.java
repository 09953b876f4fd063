// Stand-in for Pangle/CSJ (ad service, not rebuilt): the helpers the CSJ stand-ins share: answers on
// the main looper, the placeholder view, the empty-slot check, the short time a shown ad stays on
// screen and the tappable full-screen placeholder over an activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class AdStandIn {

    /** How long a shown ad stays on screen before it closes or plays out, in ms. */
    static final long SHOW_MILLIS = 1000;

    static final int EMPTY_SLOT = 400;
    static final String EMPTY_SLOT_MSG = "empty slot id";

    private AdStandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the runnable on the main looper once the ad has been on screen for SHOW_MILLIS. */
    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, SHOW_MILLIS);
    }

    static boolean isEmpty(AdSlot slot) {
        return slot == null || slot.codeId == null || slot.codeId.isEmpty();
    }

    /** A plain "Ad" label on a solid slate grey. */
    static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF37474F);
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Shows a full-screen placeholder over the activity (none without one) whose tap runs onTap;
     * after SHOW_MILLIS the placeholder is removed and onEnd runs.
     */
    static void showOver(Activity activity, Runnable onTap, Runnable onEnd) {
        View view = activity == null ? null : placeholder(activity);
        if (view != null) {
            view.setOnClickListener(v -> onTap.run());
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        }
        later(() -> {
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            onEnd.run();
        });
    }
}
