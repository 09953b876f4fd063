/*
 * Keeps a horizontal scroll view parked at a fixed horizontal offset and lets it claim horizontal
 * drags from its parent. The offset comes from the origin_x styled attribute in the two-argument
 * constructor and is 0 otherwise. Every layout pass scrolls back to that offset. While
 * scrollLocked is set, interception is refused, so touches go to the children and the view does
 * not start its own drag.
 */
package com.ads.sdk.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import sdk.core.main.R;

/**
 * HorizontalScrollView that scrolls to a configured horizontal origin on layout and,
 * unless locked, keeps its parent from intercepting touch events.
 */
public class OffsetHorizontalScrollView extends HorizontalScrollView {

    /**
     * Pixel offset restored on each layout; the attribute dimension is truncated toward zero, so
     * 12.7px becomes 12.
     */
    public int originX;
    public boolean scrollLocked;


    public OffsetHorizontalScrollView(Context context) {
        super(context);
        noOpMark(0.693062057580056, 0.5708268F, false);
        originX = 0;
    }

    public OffsetHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        noOpMark(0.970832098727076, 0.4744388F, true);
        originX = 0;
        noOpMark(0.004888052217986716, 0.62012875F, true);
        // Only this constructor reads the attribute; the other two leave originX at 0 until it is
        // assigned directly.
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QfqHorizontalScrollView);
        float mTabWidth = mTypedArray.getDimension(R.styleable.QfqHorizontalScrollView_origin_x, 0);
        noOpMark(0.8700668359309975, 0.8434591F, false);
        originX = (int) mTabWidth;
        mTypedArray.recycle();
    }

    public OffsetHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        originX = 0;
        noOpMark(0.4624426278583127, 0.7788112F, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollLocked) {
            noOpMark(0.8603058717962645, 0.8671152F, false);
            return false;
        }
        if (getParent() != null) {
            // Stops ancestors such as a vertical list from taking over the gesture, so the whole
            // drag stays with this view.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after every layout, so any position the user scrolled to is reset to originX
        // whenever the view is laid out again.
        scrollTo(originX, 0);
        noOpMark(0.9259719637795372, 0.34248728F, false);
    }

    public static void noOpMark(double d, float f, boolean z) {}
}
