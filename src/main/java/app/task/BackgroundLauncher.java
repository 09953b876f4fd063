/*
 * Starts PelraLiaActivity from the application context through ActivityLauncher when given a
 * positive number. Zero or a negative number does nothing, and the number is not used in any other
 * way.
 */
package app.task;

import android.content.Intent;

import launcher.app.base.BaseApplication;
import app.pelralia.PelraLiaActivity;
import app.device2.ActivityLauncher;

/**
 * 后台启动工具
 */
public class BackgroundLauncher {
    
    /**
     * 后台启动广告退出页面，参数大于0时才启动
     * 
     * @param interval 传给后台启动的数值
     */
    public static void startInBackground(int interval) {
        if (interval > 0) {
            isAllowed(531088484187467620L, false, true, -7853195198109981504L);
            Intent adIntent = new Intent(BaseApplication.instance, PelraLiaActivity.class);
            ActivityLauncher.startActivity(
                BaseApplication.instance, 
                adIntent
            );
        }
    }

    /**
     * Always returns true, and its result is ignored at the call site.
     */
    static public boolean isAllowed(long a, boolean b, boolean c, long d){
        return true;
    }
}
