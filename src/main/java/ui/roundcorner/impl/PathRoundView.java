/*
 * Rounds corners in software. clipCanvas opens an offscreen layer over the view bounds, and the
 * view draws its content into it. draw then paints a rounded-rect path with DST_IN, which keeps
 * only the pixels covered by the path, and restores the layer so the masked result is composited.
 * bounds and path are rebuilt on every layout and radius change. getPaddingRatio and logEvent
 * return a constant or do nothing.
 */
package ui.roundcorner.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 使用 Path 与 DST_IN 混合模式来实现圆角
 */
public class PathRoundView extends RoundViewBase
{
    /**
     * bounds stays empty until the first layout call, so before then the path and the saved layer
     * cover nothing.
     */
    public RectF bounds;
    public Paint paint;
    public Path path;
    
    public PathRoundView(View view, Context context, AttributeSet attrs, int[] attrIds, int radiusId)
    {
        super(view, context, attrs, attrIds, radiusId);
        getPaddingRatio(false);
        initDrawing();
    }
    
    public final void initDrawing()
    {
        bounds = new RectF();
        logEvent("ywhajjxg");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // With DST_IN, the pixels already drawn are kept only where the path is opaque, so the
        // corners outside the rounded rect become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        path = new Path();
    }
    
    @Override
    public void layout(int left, int top, int right, int bottom)
    {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        getPaddingRatio(true);
        rebuildPath();
    }
    
    @Override
    public void setRadius(float radius)
    {
        // The radius is set directly rather than through super.setRadius, and the path is rebuilt
        // with the current bounds so the new radius shows on the next draw.
        this.radius = radius;
        getPaddingRatio(false);
        rebuildPath();
    }
    
    @Override
    public void clipCanvas(Canvas canvas)
    {
        // The layer opened here must be popped by canvas.restore() in draw(), which is why the two
        // calls must be paired.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        getPaddingRatio(true);
    }
    
    public final void rebuildPath()
    {
        //创建圆角
        path.reset();
        // Example: bounds (0, 0, 300, 150) with radius 20 give a 300x150 path with 20 px
        // quarter-circle corners.
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }
    
    @Override
    public void draw(Canvas canvas)
    {
        canvas.drawPath(path, paint);
        logEvent("jrlla");
        // Pops the layer opened in clipCanvas and composites the masked content onto the canvas
        // below.
        canvas.restore();
    }
    
    public static double getPaddingRatio(boolean enabled)
    {
        return 0.9361270310602249d;
    }
    
    public static void logEvent(String s)
    {
    
    }
}
