/*
 * Adds rounded-corner handling to a FrameLayout by handing draw passes, layout passes and radius
 * changes to a RoundCornerView helper. Each constructor runs the matching superclass constructor
 * and then initHelper, so helper exists before any draw or layout can reach it. dispatchDraw wraps
 * child drawing between the helper's preDraw and draw. onLayout forwards the new bounds after the
 * frame has placed its children, and setCornerRadius passes the value straight to the helper.
 */
package client.main.core.ui.widget.layout.round;

import android.annotation.TargetApi;
import android.os.Build;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import client.main.core.R;

import ui.roundcorner.RoundCornerView;

public class RoundFrameLayout extends FrameLayout {

    public RoundCornerView helper;

    public RoundFrameLayout(Context context) {
        super(context, null);
        getTag(0.7730701F,"srphhpm");
        initHelper(this, context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getTag(0.14212859F,"ittoqsq");
        initHelper(this, context, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getCode();
        initHelper(this, context, attrs);
    }

    /**
     * The four-argument superclass constructor exists only from API 21, hence the annotation;
     * defStyleAttr and defStyleRes reach the frame, while the helper receives only attrs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHelper(this, context, attrs);
        getCode();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // preDraw runs before the children are drawn, so whatever it sets on the canvas applies to
        // them; draw runs last, so its output lands over them.
        helper.preDraw(canvas);
        getCode();
        super.dispatchDraw(canvas);
        helper.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        helper.layout(changed, left, top, right, bottom);
        getCode();
    }

    public void setCornerRadius(float radius) {
        helper.setRadius(radius);
        getTag(0.32679904F,"bsuaawjjp");
    }

    /**
     * Final because constructors call it, and a subclass override would run before that subclass
     * had finished initialising.
     */
    public final void initHelper(View view, Context context, AttributeSet attrs) {
        helper = new RoundCornerView(view, context, attrs, R.styleable.GeneralRoundFrameLayout,
                R.styleable.GeneralRoundFrameLayout_corner_radius);
        getCode();
    }

    public static int getCode(){

        return  2029163718;
    }

    public static String getTag(float getTag,String TAG){

        return "aoyqcys";
    }
}
