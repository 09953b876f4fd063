// Stand-in for GroMore (ad service, not rebuilt): the helpers the GroMore stand-ins share: answers
// on the main looper, the placeholder view, the empty-slot error, the short time a shown ad stays
// on screen and the tappable full-screen placeholder over an activity.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdStandIn {

    /** How long a shown ad stays on screen before it closes or plays out, in ms. */
    public static final long SHOW_MILLIS = 1000;

    /** The solid brown of the GroMore placeholders. */
    public static final int COLOR = 0xFF6D4C41;

    private AdStandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the runnable on the main looper once the ad has been on screen for SHOW_MILLIS. */
    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, SHOW_MILLIS);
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

    /**
     * Shows a full-screen placeholder over the activity (none without one) whose tap runs onTap;
     * after SHOW_MILLIS the placeholder is removed and onEnd runs.
     */
    public static void showOver(Activity activity, Runnable onTap, Runnable onEnd) {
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
