/*
 * Forwards dp-to-pixel conversion and the screen width and height queries to the device helpers;
 * width and height come from two different helper classes.
 */
package vip.qqf.common.utils;

import android.content.Context;

import app.device.ScreenUtil;
import app.device2.DensityUtil;

public class QfqDensityUtil {

    public static int dip2px(Context context, int dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }
}
