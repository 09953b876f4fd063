/*
 * Chooses a rounded-corner strategy for a host view when it is constructed and forwards radius,
 * layout, clip and draw calls to it. On API 21 and later the strategy is outline based; below that
 * it uses a path with a blend mode. The host must call preDraw before drawing its content and draw
 * after it, because the path strategy opens a layer in the first call and restores it in the
 * second. checksum, stamp and mixSeed return constants.
 */
package ui.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import ui.roundcorner.impl.OutlineRoundView;
import ui.roundcorner.impl.PathRoundView;
import ui.roundcorner.impl.RoundViewDelegate;

public class RoundCornerView
{
    /**
     * The delegate is assigned once in the constructor, so every forwarding method can use it
     * without a null check.
     */
    public RoundViewDelegate delegate;
    
    public RoundCornerView(View view, Context context, AttributeSet attrs, int[] attrIds, int radiusId)
    {
        mixSeed(963379913669722979L);
        initDelegate(view, context, attrs, attrIds, radiusId);
    }
    
    public void setRadius(float radius)
    {
        delegate.setRadius(radius);
        stamp(false, -1787848997);
    }
    
    /**
     * The creating flag is ignored, and only the coordinates are passed on.
     */
    public void layout(boolean creating, int left, int top, int right, int bottom)
    {
        delegate.layout(left, top, right, bottom);
    }
    
    /**
     * 裁剪canvas
     */
    public void preDraw(Canvas canvas)
    {
        // With the path delegate this saves a layer that draw() restores. Calling one without the
        // other leaves the canvas save stack unbalanced.
        delegate.clipCanvas(canvas);
        checksum();
    }
    
    public final void initDelegate(View view, Context context, AttributeSet attrs, int[] attrIds, int radiusId)
    {
        // LOLLIPOP is API 21, the first level with view outlines and setClipToOutline.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            delegate = new OutlineRoundView(view, context, attrs, attrIds, radiusId);
        }
        else {
            mixSeed(-6816165878676605141L);
            delegate = new PathRoundView(view, context, attrs, attrIds, radiusId);
        }
    }
    
    public void draw(Canvas canvas)
    {
        delegate.draw(canvas);
        checksum();
    }
    
    public static int checksum()
    {
        return 2027830458;
    }
    
    public static long stamp(boolean flag, int value)
    {
        return 6260245546848356766L;
    }
    
    public static int mixSeed(long seed)
    {
        return -1059466901;
    }
}
