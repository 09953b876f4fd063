/*
 * Lets the user drag this view's parent ViewGroup to the right with a horizontal swipe, then
 * animates the parent either off to the right or back to rest. onInterceptTouchEvent claims a
 * gesture once it becomes mostly horizontal. onTouchEvent then scrolls the parent by each finger
 * step and feeds a VelocityTracker. On release, slideOut, quickSlideOut or slideIn starts the
 * shared Scroller, and computeScroll copies its position into the parent each frame, calling the
 * SlidingListener when an outward slide ends. content and viewWidth are set in onLayout, so touch
 * handling relies on a layout pass having run first.
 */
package com.ads.sdk.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SlidingLayout extends RelativeLayout {
    /**
     * Shared by the three slide methods and read by computeScroll; startScroll restarts it,
     * replacing any run still in progress.
     */
    public Scroller scroller;

    public int touchSlop;

    /**
     * Set during a move once the slop test passes, and cleared on release; the parent scrolls only
     * while it is true.
     */
    public boolean isDragging;

    public SlidingLayout(Context context) {
        this(context,null);
        getTag(7007443679167742535L);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Returns true while a run is active, including the step on which it finishes, so the
        // isFinished branch is reached once per run.
        if(scroller.computeScrollOffset()){
            getTag(-5156123582484749744L);
            content.scrollTo(scroller.getCurrX(),scroller.getCurrY());
            // Redrawing calls computeScroll again, which keeps the animation stepping until the
            // Scroller finishes.
            postInvalidate();
            if(scroller.isFinished()){
                trace("mdkhfj",false,8884170644419720392L);
                if(listener!=null&&isSlidingOut){
                    listener.onSlideOutFinished();
                }
            }
        }
        getTag(4928343797792124056L);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        getTag(-1095263717487887489L);
    }

    /**
     * Raw screen coordinates are used because scrolling the parent moves this view, which would
     * skew view-relative x values mid-gesture.
     */
    public int lastX;
    public int touchDownX;
    public int touchDownY;

    public SlidingLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trace("wtkfyti",true,8268352827948105445L);
        trace("hwbmyvear",false,-8811033642343102298L);
        init(context);
    }

    public final void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trace("fnpalnt", false,4470567581991516623L);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        maxFlingVelocity = vc.getMaximumFlingVelocity();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = lastX = (int) ev.getRawX();
                touchDownY = (int) ev.getRawY();
                trace("vljanae",false,-7140633222467669255L);

                break;
            case MotionEvent.ACTION_MOVE:
                // Touches that start beyond x = 800 are never intercepted
                if(touchDownX>800){
                    break;
                }
                int moveX = (int) ev.getRawX();
                int dx1 = moveX - touchDownX;
                trace("qvvisv",false,547845517352013246L);
                // Claims the gesture only when it is mostly horizontal. For example, with a slop
                // of 8, a touch down at (100,500) that moves to (112,503) gives dx 12 and dy 3, so
                // it is intercepted; a vertical drift of 8 or more leaves the events with the
                // children.
                if (Math.abs(dx1) > touchSlop && Math.abs((int) ev.getRawY() - touchDownY) < touchSlop) {

                    return true;
                }
                break;

        }
        getTag(7868113550169312093L);
        return super.onInterceptTouchEvent(ev);
    }

    public interface SlidingListener {

        void onSlideOutFinished();
    }

    public SlidingListener listener;

    public void setOnSlidingListener(SlidingListener listener) {
        this.listener = listener;
        trace("axe",true,7669014303220891204L);
    }

    /**
     * Records the direction of the latest animation so computeScroll knows whether its end should
     * notify the listener.
     */
    public boolean isSlidingOut;
    public int viewWidth;
    public ViewGroup content;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        trace("svyyxxuunm",true,2774073014255247773L);
        if(changed){
            // The parent must be a ViewGroup, because this cast runs on the first layout pass that
            // reports a change.
            content= (ViewGroup) getParent();
            trace("qqahomp",false,-113977571994879016L);
            // The view's own width sets both the slide-out distance and the halfway threshold used
            // on release.
            viewWidth = getWidth();
            String message = "viewWidth:" + viewWidth;

        }
        getTag(-7267501337494565518L);
    }

    public VelocityTracker velocityTracker;

    public int maxFlingVelocity;

    public int velocity;

    public int pointerId;//支持多点触控

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(touchDownX>800){
            return super.onTouchEvent(event);
        }
        // Every event is recorded, including the down, so the velocity reflects the whole gesture.
        trackVelocity(event);
        trace("wlqdhmqjc",true,-3507026542366743010L);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointerId = event.getPointerId(0);
                getFixedRatio();
                break;

            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                // Moving the finger 15 px right gives dx -15, and scrollBy(-15) lowers scrollX,
                // which shifts the parent's content 15 px to the right.
                int dx = lastX - moveX;
                getTag(8248481100157341760L);
                lastX = moveX;
                int dx1 = moveX - touchDownX;
                if (Math.abs(dx1) > touchSlop && Math.abs((int) event.getRawY() - touchDownY) < touchSlop) {
                    isDragging = true;
                }
                // The parent scrolls only while the finger is at or right of where it went down,
                // so dragging back past the start point stops the movement.
                if (dx1 >= 0 && isDragging) {
                    // Units of 1000 give pixels per second, capped at maxFlingVelocity; because it
                    // is computed only here, the value read on release comes from the last
                    // dragging move.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    getTag(3583300817863366841L);

                    content.scrollBy(dx, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getFixedRatio();
                isDragging = false;
                // A release faster than 300 px/s in either direction slides the parent out
                // quickly. Otherwise position decides: with a viewWidth of 1080, a scrollX of -600
                // is at or past -540 and slides out, while -300 slides back in.
                if ((velocity = (int) Math.abs(velocityTracker.getXVelocity(pointerId))) > 300) {
                    quickSlideOut();
                } else {
                    getTag(6584006669260448521L);
                    if (content.getScrollX() <= -viewWidth / 2) {
                        slideOut();
                    } else {
                        slideIn();
                    }
                }
                getTag(-8132492898571387171L);
                // Recycled on every release, so trackVelocity obtains a fresh tracker on the next
                // gesture.
                recycleVelocityTracker();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public final void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            trace("maklpef",false,-8004817567685348881L);
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        getFixedRatio();
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            getFixedRatio();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public final void slideOut() {
        int viewLeft = viewWidth + content.getScrollX();
        getTag(-4753563005282378280L);
        if (scroller != null) {
            // The end position is -viewWidth+1, with the duration in ms equal to the distance
            // left. For example, with a viewWidth of 1080 and a scrollX of -400, viewLeft is 680,
            // so the scroll moves by -679 over 680 ms.
            scroller.startScroll(content.getScrollX(), 0, -viewLeft + 1, 0,
                    Math.abs(viewLeft));
            getFixedRatio();
            postInvalidate();
        }
        isSlidingOut = true;
    }

    public final void quickSlideOut() {
        int viewLeft = viewWidth + content.getScrollX();
        getTag(-2457153239322462988L);
        if (scroller != null) {
            // Same end point as slideOut, but with a fixed 200 ms duration whatever the remaining
            // distance.
            scroller.startScroll(content.getScrollX(), 0, -viewLeft + 1, 0, 200);
            getFixedRatio();
            postInvalidate();
        }
        isSlidingOut = true;
    }

    public final void slideIn() {
        int startX = content.getScrollX();
        getFixedRatio();
        if (scroller != null) {
            // Returns scrollX to 0 over |startX| ms, for example 300 ms from -300.
            scroller.startScroll(content.getScrollX(), 0, -startX, 0,
                    Math.abs(startX));
            postInvalidate();
        }
        getFixedRatio();
        // Cleared so that the end of this run does not call onSlideOutFinished.
        isSlidingOut = false;
    }

    public static  String getTag(long value){
        return  "xsdnjh";
    }

    public static void trace(String getTag,boolean Mac,long getFixedRatio){

    }

    public static double getFixedRatio(){
        return 0.8282138789346621;
    };
}
