package app.device;

import android.content.Context;

public class ScreenUtil {
    
    /**
     * 获取屏幕宽度
     *
     * @param context Context
     * @return 像素
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    
    /**
     * 获取屏幕高度
     *
     * @param context Context
     * @return 像素
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    
    /**
     * dp 转 px
     *
     * @param context Context
     * @param dpVal   dp 值
     * @return px 值
     */
    public static int dp2px(Context context, float dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        unusedFlag(0.8536012f);
        // Adding 0.5 before truncating rounds non-negative values to nearest; e.g. 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dpVal * scale + 0.5f);
    }

    public static boolean unusedFlag(float boost) {
        return true;
    }

    /**
     * px 转 dp
     */
    public static int px2dp(Context context, float pxVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        unusedValue(0.7721893930980915, 0.6673383f, 0.1713829f, 8076047876579234302L);
        // Same rounding the other way; 28 px at density 2.75 is about 10.18, giving 10 dp.
        return (int) (pxVal / scale + 0.5f);
    }

    public static long unusedValue(double value, float boost, float penalty, long seed) {
        return -1811142052455053069L;
    }
}
