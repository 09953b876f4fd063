/*
 * Wraps a RelativeLayout with a RoundCornerView helper that takes part in each draw and layout
 * pass, which gives the layout adjustable rounded corners. The helper is built from the
 * GeneralRoundRelativeLayout styleable and its corner_radius index, at the end of each
 * constructor. After that, dispatchDraw calls the helper before and after the children are drawn.
 * onLayout hands it the bounds once relative positioning has finished, and setCornerRadius
 * forwards the radius unchanged.
 */
package client.main.core.ui.widget.layout.round;

import android.annotation.TargetApi;
import android.os.Build;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import client.main.core.R;

import ui.roundcorner.RoundCornerView;

public class RoundRelativeLayout extends RelativeLayout {

    public RoundCornerView helper;

    public RoundRelativeLayout(Context context) {
        super(context, null);
        getLevel(true,8182100767610006349L,0.7855956201067706);
        initHelper(this, context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getCode(0.7405217907127251);
        initHelper(this, context, attrs);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trace("pmxdul",true,-7049528201299999657L,"laeqtmdv");
        initHelper(this, context, attrs);
    }

    /**
     * The four-argument RelativeLayout constructor needs API 21; only attrs, not defStyleAttr or
     * defStyleRes, reaches the helper.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getRatio(-5508462676537976044L,0.21337906617509395,-3199872131382107079L,1724927357);
        initHelper(this, context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Called before super.dispatchDraw so its canvas changes cover every child; helper.draw
        // follows afterwards so it paints over them.
        helper.preDraw(canvas);
        log("wxqsx","psewsfur");
        super.dispatchDraw(canvas);
        helper.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout resolves child positions first, so the helper is given the bounds that
        // were actually applied.
        super.onLayout(changed, l, t, r, b);
        trace("kyy",true,4620794480550857115L,"qcgfjphbbn");
        helper.layout(changed, l, t, r, b);
    }

    public void setCornerRadius(float radius) {
        // Only forwards the value; this method itself triggers no redraw.
        helper.setRadius(radius);
    }

    /**
     * Final because it runs during construction, when an overriding subclass method would see
     * uninitialised subclass state.
     */
    public final void initHelper(View view, Context context, AttributeSet attrs) {
        helper = new RoundCornerView(view, context, attrs, R.styleable.GeneralRoundRelativeLayout,
                R.styleable.GeneralRoundRelativeLayout_corner_radius);
        getLevel(false,6270815587532901505L,0.4234770825636187);
    }

    public static double getRatio(long first,double ratio,long second,int count){

        return 0.4345716562927955;
    }

    public static int getLevel(boolean enabled,long id,double factor){

        return  2072857947;
    }

    public static int getCode(double value){

        return 515767687;
    }

    public static void log(String tag,String message){

    }

    public static void trace(String tag,boolean all,long time,String message){
    }
}
