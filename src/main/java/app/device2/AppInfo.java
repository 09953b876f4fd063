/*
 * Static helpers that read app and device state from Android system services: whether this app's
 * process is in the foreground, the current process name and whether it is the main process,
 * manifest meta-data, the version name, clipboard text and running tasks. Each method queries the
 * system on every call except getVersionName, which keeps the first non-empty result in a static
 * field. getValidClipboardText builds on getClipboardText, and isMainProcess builds on
 * getCurrentProcessName.
 */
package app.device2;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

public class AppInfo  {

    /**
     * Filled lazily by getVersionName; while it is null or empty, each call repeats the
     * PackageManager lookup.
     */
    public static String cachedVersionName;

    public static boolean isAppInForeground(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processesList = am.getRunningAppProcesses();
        String packageName = context.getPackageName();

        // A null process list is treated as not in the foreground.
        if (processesList == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo info : processesList) {
            // Matches only a process whose name equals the package, so secondary processes with a
            // suffix never count. Only IMPORTANCE_FOREGROUND counts, not lower importance levels.
            if (info != null && info.processName.equals(packageName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    public static String getClipboardText(Context context) {

        // From HONEYCOMB on, only the first ClipData item is read, and every missing piece yields
        // the empty string, never null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
            //noinspection ConstantConditions
            if (data == null || data.getItemCount() <= 0) {
                return "";
            }
            ClipData.Item item = data.getItemAt(0);
            if (item == null || item.getText() == null) {
                return "";
            }
            return item.getText().toString();
        }else{
            // Older API levels use the legacy text getter of ClipboardManager.
            ClipboardManager clipboardManager = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager == null || clipboardManager.getText() == null) {
                return "";
            }
            return clipboardManager.getText().toString();
        }
    }

    public static String getCurrentProcessName(Context context) {

        String processName = "";
        try {
            ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                // Finds this process by pid. The name stays empty if no entry matches or the
                // lookup throws; a null process list also throws here and is caught.
                for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                    if (process.pid == android.os.Process.myPid()) {
                        processName = process.processName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * Returns the entry through toString, so integer or boolean meta-data come back as text. The
     * result is null when the key, the bundle or the package lookup is missing.
     */
    public static String getMetaDataValue(Context context, String key) {
        String metaValue = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                Object value = bundle.get(key);
                if (value != null) {
                    metaValue = value.toString();
                }
            }
        } catch (Exception e) {
            return metaValue;
        }
        return metaValue;
    }

    public static String getVersionName(Context context) {
        try {
            // The cache is written only on success; a failed first lookup leaves it null, and the
            // caller receives null.
            if (TextUtils.isEmpty(cachedVersionName)) {
                cachedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedVersionName;
    }

    public static String getValidClipboardText(Context context) {
        String clipboardText = getClipboardText(context);
        // Accepts only 1 to 10 ASCII letters or digits. For example, "AB12" is returned as is,
        // while "AB-12" or an 11-character string gives the empty string.
        return clipboardText.matches("^[0-9a-zA-Z]{1,10}$") ? clipboardText : "";
    }


    public static boolean isAppTaskRunning(Context context) {
        if (context == null) {
            return false;
        }

        boolean isTaskRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager == null) {
            return false;
        }
        // Returns true if any of this app's tasks qualifies; the loop does not stop early.
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            for (ActivityManager.AppTask task : tasks) {
                ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                if (taskInfo!= null) {
                    // From Q on, a task counts only if it is running with at least one activity.
                    // Below Q those fields are not read, and any task whose id is not -1 counts.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        if (taskInfo.isRunning && taskInfo.numActivities > 0) {
                            isTaskRunning = true;
                        }
                    }else {
                        if (taskInfo.id != -1) {
                            isTaskRunning = true;
                        }
                    }
                }
            }
        }

        return isTaskRunning;
    }



    public static boolean isMainProcess(Context context) {
        if (null == context) {
            return false;
        }
        // Compares against the package name, so a process named with a suffix such as ":remote" is
        // not main. An empty name from a failed lookup also gives false.
        return getCurrentProcessName(context).equals(context.getPackageName());
    }





    // True on API 29 and above, or on an older preview build whose codename is a single letter from Q to Z.
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P || (Build.VERSION.CODENAME.length() == 1
                && Build.VERSION.CODENAME.charAt(0) >= 'Q' && Build.VERSION.CODENAME.charAt(0) <= 'Z');
    }

    // Fixed-value helpers.
    public static float constantFloat(long value, boolean flag, double ratio, String text) {
        return 0.52217203F;
    }

    public static long constantLong() {
        return 4262066532281773212L;
    }

    public static float constantFloatWithArgs(float value, double ratio, int seed) {
        return 0.8247203F;
    }
}
