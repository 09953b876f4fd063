/*
 * Adds a full-screen translucent overlay to the activity's content view, holding a highlight frame
 * and a tip text. Both are positioned over the anchor in a posted step, once layout has happened.
 * When a touch lifts, the overlay removes itself; if the lift was on the anchor, it also clicks
 * the anchor. Showing the guide sets pendingCongrats, which nothing in this class clears.
 */
package app.video.answer.ui.home;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 新手引导：首次进入答题页时，在左边答案上显示提示
 */
public class GuideHelper {

    /**
     * 引导过后，第一次答对时同时弹出恭喜提示（期间不显示小手提示）
     */
    public static boolean pendingCongrats;

    public static void showGuideView(Activity activity, View anchor) {
        // Without an activity, an anchor or a content view, nothing is shown and pendingCongrats
        // is left unchanged.
        if (activity == null || anchor == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        pendingCongrats = true;

        FrameLayout guideView = new FrameLayout(activity);
        // An alpha of 0x99, 153 of 255, gives a black layer of about 60 percent.
        guideView.setBackgroundColor(Color.parseColor("#99000000"));

        View highlight = new View(activity);
        GradientDrawable frame = new GradientDrawable();
        // The corner radius is 10dp and the stroke 2dp, truncated to whole pixels: on a density of
        // 1.5 this gives a 15px radius and a 3px stroke.
        frame.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
        frame.setStroke((int) (2 * activity.getResources().getDisplayMetrics().density), Color.parseColor("#FFD54F"));
        highlight.setBackground(frame);
        // Starts at 0 by 0, so the frame shows nothing until placeAt sizes it.
        guideView.addView(highlight, new FrameLayout.LayoutParams(0, 0));

        TextView tip = new TextView(activity);
        tip.setText("点击选择答案，答对领现金");
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(16);
        guideView.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 点击引导层关闭；点在左边答案上时同时选择该答案
        guideView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                content.removeView(guideView);
                // Raw screen coordinates are compared with the anchor's screen position, so the
                // hit test works even though the overlay covers the anchor.
                if (inside(anchor, event.getRawX(), event.getRawY())) {
                    anchor.performClick();
                }
            }
            // Every event is consumed, so no touch reaches the views below while the overlay is
            // shown.
            return true;
        });
        content.addView(guideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posted so the overlay and the anchor have been laid out, and their screen positions and
        // sizes are real.
        guideView.post(() -> placeAt(guideView, highlight, tip, anchor));
    }

    private static void placeAt(View guideView, View highlight, View tip, View anchor) {
        int[] guide = new int[2];
        int[] target = new int[2];
        guideView.getLocationOnScreen(guide);
        anchor.getLocationOnScreen(target);
        // The anchor's position relative to the overlay: an anchor at screen (40, 600) with the
        // overlay at (0, 80) gives left 40 and top 520.
        int left = target[0] - guide[0];
        int top = target[1] - guide[1];

        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) highlight.getLayoutParams();
        frameParams.width = anchor.getWidth();
        frameParams.height = anchor.getHeight();
        frameParams.leftMargin = left;
        frameParams.topMargin = top;
        highlight.setLayoutParams(frameParams);

        FrameLayout.LayoutParams tipParams = (FrameLayout.LayoutParams) tip.getLayoutParams();
        tipParams.leftMargin = left;
        // Places the tip just above the anchor, clamped to the top of the overlay. With top 520
        // and a 50px tip this gives 470; with top 30 it gives 0.
        tipParams.topMargin = Math.max(0, top - tip.getHeight());
        tip.setLayoutParams(tipParams);
    }

    private static boolean inside(View view, float rawX, float rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Edges count as inside.
        return rawX >= location[0] && rawX <= location[0] + view.getWidth()
                && rawY >= location[1] && rawY <= location[1] + view.getHeight();
    }
}
