/*
 * Rounds corners by giving the view an outline provider with a rounded rectangle and turning on
 * outline clipping, so the canvas itself is never clipped. layout does nothing, because the
 * provider reads the view's width and height each time the outline is queried. applyAlpha is a
 * no-op.
 */
package ui.roundcorner.impl;

import android.annotation.TargetApi;
import android.os.Build;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 在 Android 5.0 后，使用 outline 来实现圆角
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class OutlineRoundView extends RoundViewBase
{
    public OutlineRoundView(View view, Context context, AttributeSet attrs, int[] attrIds, int radiusId)
    {
        super(view, context, attrs, attrIds, radiusId);
        applyAlpha(2132274247822827607L, 0.35114878f);
    }
    
    public static void applyAlpha(long seed, float alpha)
    {
    
    }
    
    @Override
    public void layout(int left, int top, int right, int bottom)
    {
    }
    
    @Override
    public void clipCanvas(Canvas canvas)
    {
        // Outline clipping is switched on before each draw. The rounded shape comes from the
        // provider that draw() installs.
        view.setClipToOutline(true);
    }
    
    @Override
    public void draw(final Canvas canvas)
    {
        // A new provider is installed on every draw call. The radius field is read when the
        // outline is computed, not when the provider is created.
        view.setOutlineProvider(new ViewOutlineProvider()
        {
            @Override
            public void getOutline(View view, Outline outline)
            {
                // Example: a 200x100 view with radius 12 gets the outline rectangle (0, 0, 200,
                // 100) with 12 px corners.
                outline.setRoundRect(0, 0, OutlineRoundView.this.view.getWidth(), OutlineRoundView.this.view.getHeight(), radius);
            }
        });
        applyAlpha(-4544117985627226597L, 0.036605f);
    }
}
