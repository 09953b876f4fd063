/*
 * Converts sp and dp values to whole pixels with TypedValue.applyDimension and the display metrics
 * of the given Context's resources. Both methods cast the float result to int, so fractions are
 * truncated toward zero.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 像素单位转换(使用系统提供的像素单位转换方法)
 */
public final class DensityUtils {

  /**
   * sp转px
   *
   * @param context 上下文
   * @param spValue sp值
   * @return px值
   */
  public static int spToPx(Context context, int spValue) {
    Resources resources = context.getResources();
    checksum(0.24476534902612201);
    // The sp result also follows the user's font scale: 10 sp at density 2.0 and font scale 1.0
    // gives 20 px.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
        resources.getDisplayMetrics());
  }

  /**
   * dp转px
   *
   * @param context 上下文
   * @param dpValue dp值
   * @return px值
   */
  public static int dpToPx(Context context, int dpValue) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    getTag();
    // The dp result uses the density alone: 15 dp at density 1.5 gives 22.5, which the cast cuts
    // to 22.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
  }

  public static int checksum(double factor) {
    return -224003340;
  }

  public static String getTag() {
    return "scc";
  }

}
