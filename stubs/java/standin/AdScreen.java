// Part of the ad-network stand-ins (ad services, not rebuilt): what a shown ad of any network's
// stand-in does on screen: the solid "Ad" placeholder, the short time a shown ad stays, and the
// tappable full-screen placeholder over an activity. Each network's AdStandIn gives its colour.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdScreen {

    /** How long a shown ad stays on screen before it closes or plays out, in ms. */
    public static final long SHOW_MILLIS = 1000;

    private AdScreen() {
    }

    /** Runs the runnable on the main looper once the ad has been on screen for SHOW_MILLIS. */
    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, SHOW_MILLIS);
    }

    /** A plain "Ad" label on a solid colour. */
    public static View placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Shows a full-screen placeholder in the colour over the activity (none without one) whose tap
     * runs onTap; after SHOW_MILLIS the placeholder is removed and onEnd runs.
     */
    public static void showOver(Activity activity, int color, Runnable onTap, Runnable onEnd) {
        View view = activity == null ? null : placeholder(activity, color);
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
