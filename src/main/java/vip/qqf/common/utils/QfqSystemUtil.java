/*
 * Forwards the main-process check and the app's version name to the device AppInfo helper.
 */
package vip.qqf.common.utils;

import android.content.Context;

import app.device2.AppInfo;

public class QfqSystemUtil {

    public static boolean isMainProcess(Context context) {
        return AppInfo.isMainProcess(context);
    }

    public static String getVersionName(Context context) {
        return AppInfo.getVersionName(context);
    }
}
