package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of the system's activity manager under Robolectric: starts the activities that the
 * app starts, finishes them when the app finishes them (handing results back), and runs the main
 * looper, so that a screen flow runs as the program joins it.
 */
public final class AppDriver {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        ActivityInfo info = found.get(0).activityInfo;
        return intent.setComponent(new ComponentName(info.packageName, info.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent intentFor(String activityClass) {
        return new Intent().setComponent(new ComponentName(app().getPackageName(), activityClass));
    }

    public Activity launch(Intent intent) {
        start(intent, -1);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Runs the main looper (and lets background threads work) for about the given time. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        step();
    }

    /** Runs until the condition holds or the time is up; answers whether it holds. */
    public boolean runUntil(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            run(50);
        }
        return true;
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        boolean changed = true;
        while (changed) {
            changed = startPending() | finishPending();
            if (changed) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private boolean startPending() {
        boolean any = false;
        while (true) {
            Intent intent;
            int requestCode = -1;
            if (stack.isEmpty()) {
                intent = shadowOf(app()).getNextStartedActivity();
            } else {
                ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
                intent = next == null ? null : next.intent;
                requestCode = next == null ? -1 : next.requestCode;
            }
            if (intent == null) {
                return any;
            }
            any |= start(intent, requestCode);
        }
    }

    private boolean start(Intent intent, int requestCode) {
        Class<? extends Activity> type = resolve(intent);
        if (type == null) {
            System.out.println("[driver] no activity of this app for " + intent);
            return false;
        }
        if (!stack.isEmpty()) {
            stack.peek().controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(new Entry(controller, requestCode));
        controller.setup();
        if (!stack.isEmpty() && stack.size() > 1) {
            Entry below = stack.toArray(new Entry[0])[1];
            if (!below.controller.get().isFinishing()) {
                below.controller.stop();
            }
        }
        return true;
    }

    private boolean finishPending() {
        boolean any = false;
        for (Entry entry : stack.toArray(new Entry[0])) {
            Activity activity = entry.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            boolean wasTop = entry == stack.peek();
            stack.remove(entry);
            if (!activity.isDestroyed()) {
                if (wasTop) {
                    entry.controller.pause();
                }
                entry.controller.stop().destroy();
            }
            Activity below = top();
            if (wasTop && below != null) {
                if (entry.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(activity);
                    ReflectionHelpers.callInstanceMethod(Activity.class, below, "onActivityResult",
                            ClassParameter.from(int.class, entry.requestCode),
                            ClassParameter.from(int.class, shadow.getResultCode()),
                            ClassParameter.from(Intent.class, shadow.getResultIntent()));
                }
                if (!below.isFinishing()) {
                    stack.peek().controller.restart().resume();
                }
            }
            any = true;
        }
        return any;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            if (component == null) {
                ResolveInfo info = app().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (info == null || !app().getPackageName().equals(info.activityInfo.packageName)) {
                    return null;
                }
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
            String name = component.getClassName();
            try {
                ActivityInfo info = app().getPackageManager().getActivityInfo(component, 0);
                if (info.targetActivity != null) {
                    name = info.targetActivity;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // not declared: started by its class name as the app wrote it
            }
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
