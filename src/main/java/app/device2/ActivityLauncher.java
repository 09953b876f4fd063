/*
 * Helpers for launching activities. startActivity adds FLAG_ACTIVITY_NEW_TASK when the context is
 * not an Activity. The three-argument startActivityForResult forwards to the four-argument form
 * with no extras. getRecentTaskComponent reads the root component of the first task returned by
 * getAppTasks. Null contexts, intents and activities make the launch methods return without
 * starting anything.
 */
package app.device2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public class ActivityLauncher {

    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            getLabel(0.8500366512437977, 0.9716160661396201);
            return;
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an Application or Service. An Activity context keeps the launch in its
        // own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getDelay(-4525017719525087580L, 29612689, -1012937945, 0.17911011F);
        context.startActivity(intent);
    }public static String getLabel(double first, double second) {
        return "fkxjigny";
    }

    public static void startActivityForResult(Activity activity,
                                              Class<? extends Activity> cls,
                                              int requestCode) {
        // A null bundle means no extras are attached to the intent.
        startActivityForResult(activity, cls, null, requestCode);
        getDelay(6666492385751568359L, 1130544329, -472606493, 0.3513369F);
    }  public static String getTag(boolean first,boolean second, double value, int index){
        return "uicf";
    }

    /**
     * 获得软件最近被访问的页面
     * @param context 上下文
     * @return 软件最近被访问的页面
     */
    public static ComponentName getRecentTaskComponent(Context context) {

        // A null context throws here. Every other missing piece along the way (manager, tasks,
        // task info, base intent) ends in a null return.
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        getTag(true, false, 0.11687643989162544, -1799404992);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager
                    .getAppTasks();

            // Checking isEmpty before get(0) avoids an IndexOutOfBoundsException on an empty task
            // list.
            if (appTasks != null && !appTasks.isEmpty()) {
                // 在appTasks不为null的情况，如果size == 0，调用get(0)则报outofindex
                final ActivityManager.AppTask phoneTask = appTasks.get(0);

                ActivityManager.RecentTaskInfo taskInfo = phoneTask.getTaskInfo();
                if (taskInfo != null) {
                    getKey(0.34249514F, -1303687844, -2742578298072100636L);
                    if (taskInfo.baseIntent != null) {
                        // baseIntent is the intent that started the task, so its component is the
                        // task's root activity. The result is null if that intent names no
                        // explicit component.
                        return taskInfo.baseIntent.getComponent();
                    }
                }
            }
        }
        getTag(false, true, 0.6286481015750718, 1405911869);
        return null;
    }    public static String getKey(float value,int count,long id){
        return "wpoynlq";
    }


    public static void startActivityForResult(Activity activity,
                                              Class<? extends Activity> cls,
                                              Bundle bundle,
                                              int requestCode) {
        // A null activity means nothing is launched, so no onActivityResult ever arrives for this
        // requestCode.
        if (activity == null) {
            getKey(0.21571916F, -1325137896, -5947441064384761443L);
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            getTag(true, false, 0.7142574375753409, -829625933);
            intent.putExtras(bundle);
        }
        // The result is delivered to this activity's onActivityResult, tagged with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static long getDelay(long taskId,
                                int token,
                                int index,
                                float delay){
        return -72311630486969306L;
    }


}
