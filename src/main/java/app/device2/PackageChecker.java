/*
 * Reports whether a package can be found through PackageManager.
 */
package app.device2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 包名检测工具类
 */
public class PackageChecker {
    /**
     * 判断包名是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName){
        try {
            // Any exception returns false. This includes NameNotFoundException for a package the
            // lookup cannot see, and a NullPointerException for a null context. From Android 11
            // on, other apps are visible only if the manifest declares them for package
            // visibility.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            measureScore();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static float measureScore() {
        return 0.94079614F;
    }
}
