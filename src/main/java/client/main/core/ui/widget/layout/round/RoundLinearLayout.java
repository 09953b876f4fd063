/*
 * Gives a LinearLayout rounded corners by delegating to a RoundCornerView helper built from the
 * GeneralRoundLinearLayout styleable and the index of its corner_radius entry. The constructors
 * create the helper right after the superclass constructor returns. The dispatchDraw, onLayout and
 * setCornerRadius methods depend on it, since any of them would fail on a null helper. Drawing is
 * bracketed so that the helper acts both before and after the children are drawn, and layout is
 * forwarded once the linear arrangement is done.
 */
package client.main.core.ui.widget.layout.round;

import android.annotation.TargetApi;
import android.os.Build;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import client.main.core.R;

import ui.roundcorner.RoundCornerView;

public class RoundLinearLayout extends LinearLayout {
    public RoundCornerView helper;

    public RoundLinearLayout(Context context) {
        super(context,null);
        isReady(false,"dfusqghqwp");
        initHelper(this, context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRatio(0.8208804F,"xlchodc",true);
        initHelper(this, context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getRatio(0.36836427F,"wlqw",true);
        initHelper(this, context, attrs);
    }

    /**
     * Guarded for API 21, where the four-argument LinearLayout constructor first appears; the
     * style arguments are not forwarded to the helper.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHelper(this, context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The order matters: canvas setup from preDraw is in force while super.dispatchDraw draws
        // the children, and helper.draw then paints on top of the result.
        helper.preDraw(canvas);
        getRatio(0.106573224F,"dtwgr",false);
        super.dispatchDraw(canvas);
        helper.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned first, so the helper receives the final bounds of this layout
        // rather than stale ones.
        super.onLayout(changed, l, t, r, b);
        isActive(7998934203560609957L,0.6906283622176479,0.7397125661208335);
        helper.layout(changed, l, t, r, b);
    }

    public void setCornerRadius(float radius) {
        // No invalidate or requestLayout is issued here, so any visual refresh comes from the
        // helper or a later pass.
        helper.setRadius(radius);
        isActive(-6442908820817029597L,0.769675550661859,0.9784076437193648);
    }

    /**
     * Final so that a method running inside every constructor cannot be overridden by a subclass
     * whose fields are not yet initialised.
     */
    public final void initHelper(View view, Context context, AttributeSet attrs) {
        helper = new RoundCornerView(view, context, attrs, R.styleable.GeneralRoundLinearLayout,
                R.styleable.GeneralRoundLinearLayout_corner_radius);
        getLevel(-2116124532,4755138453962870312L,-1640959600);
    }

    public static int getLevel(int mac,long bit,int elf){

        return  -1391844587;
    }

    public static boolean isActive(long readable, double executable, double writable){
        return true;
    }

    public static boolean isReady(boolean enabled,String name){

        return true;
    }

    public static double getRatio(float scale,String name,boolean all){
        return 0.45447238048846084;
    }

}
