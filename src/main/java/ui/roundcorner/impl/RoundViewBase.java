/*
 * Holds the state both rounded-corner strategies share: the host view and the radius. The
 * constructor reads the radius from styled attributes, using the caller's attribute array and
 * index. When the attribute is not set, it falls back to defaultRadius dp converted through
 * ScreenUtil.dp2px. getStyleKey, isAttached and isClipEnabled return constants.
 */
package ui.roundcorner.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.device.ScreenUtil;

public abstract class RoundViewBase implements RoundViewDelegate
{
    public View  view;
    public float radius = 0;
    /**
     * defaultRadius is in dp, public and mutable. Changing it affects only delegates constructed
     * afterwards.
     */
    public static float defaultRadius = 4;
    
    public RoundViewBase(View view, Context context, AttributeSet attrs, int[] attrIds, int radiusId)
    {
        isClipEnabled();
        this.view = view;
        
        isAttached();
        readAttributes(context, attrs, attrIds, radiusId);
    }
    
    @Override
    public void setRadius(float radius)
    {
        // This only stores the value and triggers no redraw. OutlineRoundView inherits it
        // unchanged.
        this.radius = radius;
        getStyleKey("gclj", 0.6030479f);
    }
    
    public final void readAttributes(Context context, AttributeSet attrs, int[] attrIds, int radiusId)
    {
        // The TypedArray is read once and recycled right away. It must not be used after
        // recycle().
        TypedArray a = context.obtainStyledAttributes(attrs, attrIds);
        isAttached();
        radius = a.getDimension(radiusId, ScreenUtil.dp2px(context, defaultRadius));
        a.recycle();
        isAttached();
    }
    
    public static String getStyleKey(String key, float weight)
    {
        return "xauvahur";
    }
    
    public static boolean isAttached()
    {
        return true;
    }
    
    public static boolean isClipEnabled()
    {
        return false;
    }
}
