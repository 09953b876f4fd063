/*
 * Defines the four calls each rounded-corner strategy answers: a radius change, a layout change,
 * clipCanvas before the content draws and draw after it.
 */
package ui.roundcorner.impl;

import android.graphics.Canvas;

public interface RoundViewDelegate
{
    /**
     * 设置圆角半径
     */
    void setRadius(float radius);
    
    /**
     * 布局发生变化
     */
    void layout(int left, int top, int right, int bottom);
    
    /**
     * 裁剪canvas
     */
    void clipCanvas(Canvas canvas);
    
    /**
     * 绘制
     */
    void draw(Canvas canvas);
}
