/*
 * Draws the backdrop behind a protruding tab button: a white circle centred at the top, a white
 * band from lineTop down to the bottom, and a grey hairline that runs from each side edge to the
 * circle. All sizes are converted from dp once in the constructor, and the measured width and
 * height are kept in onMeasure for onDraw.
 */
package app.bottomtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.device2.DensityUtil;

/**
 * 凸起按钮的指示背景
 */

public class IndicatorView extends RelativeLayout {
    public final Paint circlePaint;
    public final Paint linePaint;
    public int width;
    public int height;
    // 凸起按钮背景圆半径
    public final int radius;
    public final int lineTop;
    // 分割线宽度
    public final int strokeWidth;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is kept so the divider can be offset by half of it in onDraw.
        strokeWidth = DensityUtil.dp2px(context, 0.5f);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(Color.parseColor("#d8d8d8"));
        int extWidth = DensityUtil.dp2px(context, 5);
        int diameter = DensityUtil.dp2px(context, 42);
        // The radius is 5dp of margin plus half of the 42dp button. If dp2px gives 10 and 84, it
        // comes to 10 + 42 = 52.
        radius = extWidth + diameter / 2;
        // The divider sits 23dp from the top, above the circle's centre, so the circle bulges
        // above the line.
        lineTop = DensityUtil.dp2px(context, 23);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        // The measured size is kept in fields because onDraw uses it.
        height = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制半圆，留出凸起按钮空间效果
        float half = width / 2f;
        // The centre is set at y = radius, so the top of the circle just touches the top edge.
        canvas.drawCircle(half, radius, radius, circlePaint);
        // 绘制圆形描边
        canvas.drawCircle(half, radius, radius, linePaint);
        // 填充分割线以下区域
        canvas.drawRect(0, lineTop, width, height, circlePaint);
        // 绘制左右两侧分割线
        float t = lineTop + strokeWidth / 2f;
        // Each line stops at the circle's horizontal extent, half ± radius, so there is a gap in
        // the divider where the bump is.
        float left = half - radius;
        canvas.drawLine(0, t, left, t, linePaint);
        float right = half + radius;
        canvas.drawLine(right, t, width, t, linePaint);
    }
}
