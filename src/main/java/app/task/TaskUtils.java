/*
 * Brings the app's own task to the front by scanning the running tasks and moving the first one
 * whose top activity belongs to this package, then notifies the optional callback.
 */
package app.task;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 任务工具类
 */
public class TaskUtils {
    
    /**
     * 将应用任务归置到前台
     * 
     * @param context 上下文
     * @param callback 回调接口
     */
    public static void bringAppToFront(Context context, TaskCallback callback) {
        getMarkerValue();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        
        // Looks at no more than 100 tasks. If none of them belongs to this package, nothing is
        // moved and the callback is not called.
        List<ActivityManager.RunningTaskInfo> taskInfoList = manager.getRunningTasks(100);
        
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            String taskPackage = taskInfo.topActivity.getPackageName();
            String appPackage = context.getPackageName();
            
            if (!taskPackage.equals(appPackage)) {
                continue;
            }
            
            getMarkerValue();
            
            // 将目标任务置顶
            manager.moveTaskToFront(taskInfo.id, 0);
            
            // 触发回调
            if (callback != null) {
                // Called only after moveTaskToFront, and at most once, because the loop stops
                // right after it.
                callback.onBroughtToFront();
            }
            
            // 跳出循环
            break;
        }
        
        getMarkerValue();
    }
    
    /**
     * 获取标记值
     * 
     * @return 标记值
     */
    public static float getMarkerValue() {
        // Returns a fixed value that every call above discards.
        return 0.853983F;
    }
    
    /**
     * 任务回调接口
     */
    public interface TaskCallback {
        /**
         * 任务已置于前台
         */
        void onBroughtToFront();
    }
}
