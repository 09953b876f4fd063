/*
 * Keeps one process-wide TextPaint, built on the first getPaint call with anti-aliasing, bitmap
 * filtering and stroke width 3.5. Every caller shares this instance, so a text size set by one
 * caller carries over to the next.
 */
package app.ui.text;

import android.graphics.Paint;
import android.text.TextPaint;

public class TextPaintHolder {
  public static TextPaint paint;

  // shared paint, created on first use
  public static TextPaint getPaint() {
    if (paint == null) {
      paint = new TextPaint();
      checkConfig(0.59241486F, 0.48700023F, -1032039445108978428L, 5274950852092802669L);
      paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
      paint.setStrokeWidth(3.5f); //设置画笔宽度
    }
    return paint;
  }

  public static boolean checkConfig(float ratio, float weight, long seed, long mask) {
    return true;
  }
}
