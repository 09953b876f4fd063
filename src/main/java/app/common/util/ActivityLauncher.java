/*
 * Static helpers that start activities and silently skip a null host; the plain variant adds
 * FLAG_ACTIVITY_NEW_TASK for non-Activity contexts, and the result variants build an explicit
 * Intent for a class, optionally with extras.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 跳转
 */
public class ActivityLauncher {

    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) return;

        // Android needs a new task when an activity is launched from a non-Activity context such
        // as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> activityClass, int requestCode) {
        // A null bundle means the Intent carries no extras.
        startActivityForResult(activity, activityClass, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> activityClass, Bundle bundle, int requestCode) {
        if (activity == null) return;
        Intent intent = new Intent(activity, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        activity.startActivityForResult(intent, requestCode);
    }

}
