package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

import app.checkin.UserCenterViewModel;

/**
 * Plays the part of the system's activity manager under Robolectric: starts the activities that the
 * app starts, finishes them when the app finishes them (handing results back), and runs the main
 * looper, so that a screen flow runs as the program joins it.
 */
public final class AppDriver {

    private static final int STOPPED = 0;
    private static final int STARTED = 1;
    private static final int RESUMED = 2;

    /** One activity of the task, with the lifecycle state the driver has taken it to. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        /** the activity that asked for this one's result */
        Activity requester;
        int state;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        void resume() {
            if (state == STOPPED) {
                controller.restart();
                state = STARTED;
            }
            if (state == STARTED) {
                controller.resume();
                state = RESUMED;
            }
        }

        void pause() {
            if (state == RESUMED && !controller.get().isDestroyed()) {
                controller.pause();
                state = STARTED;
            }
        }

        void stop() {
            pause();
            if (state == STARTED && !controller.get().isDestroyed()) {
                controller.stop();
                state = STOPPED;
            }
        }

        void destroy() {
            stop();
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private final Set<Object> answeredRequests = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean inBackground;
    private final List<Class<? extends Activity>> trail = new ArrayList<>();

    private static Application providersStarted;

    public AppDriver() {
        startProviders();
        // a background thread's exception is printed, as the system's log shows it: the analytics
        // SDK's crash handler hands it on to this one instead of ending the test's process
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
    }

    /**
     * The system creates the manifest's content providers when the process starts (among them
     * androidx.startup's, which starts the process lifecycle); Robolectric leaves that out.
     */
    private static void startProviders() {
        if (providersStarted == app()) {
            return;
        }
        providersStarted = app();
        // as in a new process: androidx.startup runs its initializers again, and the process
        // lifecycle counts this process's activities from its first state
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
                Robolectric.buildContentProvider(type).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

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

    /** The activities started so far, in order. */
    public List<Class<? extends Activity>> trail() {
        return trail;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** How many permission dialogs the app has asked for. */
    public int permissionRequests() {
        return answeredRequests.size();
    }

    public boolean isInBackground() {
        return inBackground;
    }

    /** The user comes back to the task (the launcher icon or recent apps): its top activity restarts. */
    public void foreground() {
        if (inBackground && !stack.isEmpty()) {
            inBackground = false;
            stack.peek().resume();
        }
        step();
    }

    /** Ends the task: its activities stop and are destroyed, top first. */
    public void close() {
        while (!stack.isEmpty()) {
            stack.pop().destroy();
        }
        inBackground = false;
    }

    /**
     * Ends the process: what it registered on the process lifecycle (which outlives each test's
     * application in this JVM) is forgotten, so that the next application starts with its own.
     */
    public static void endProcess() {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
    }

    /** Points the app at a free port, for the stand-in backend a test starts there; answers the port. */
    public static int pointAtFreePort() throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /**
     * For the tests of other jobs: the main screen's welcome opens nothing over the tabs. The
     * newcomer's reward was offered a moment ago, so it doesn't come up again yet; answers the
     * stand-in backend's data with the check-in dialog waiting for the user instead of opening.
     */
    public static Path quietMainScreen() {
        UserCenterViewModel.getInstance().repository.lastPopupTime = System.currentTimeMillis();
        try {
            Path data = Path.of("stubs", "backend-data").toAbsolutePath();
            Path dir = Files.createTempDirectory("backend");
            String json = Files.readString(data.resolve("data.json"), StandardCharsets.UTF_8);
            Files.writeString(dir.resolve("data.json"), json.replace("\"isAutoEjectWindow\": true", "\"isAutoEjectWindow\": false"));
            Files.createSymbolicLink(dir.resolve("media"), data.resolve("media"));
            return dir;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
            changed = startPending() | finishPending() | answerPermissions() | moveToBack();
            if (changed) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Plays the system's permission dialog for the top activity's latest request: the user allows. */
    private boolean answerPermissions() {
        Activity top = top();
        if (top == null) {
            return false;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || !answeredRequests.add(request)) {
            return false;
        }
        int[] results = new int[request.requestedPermissions.length];
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** An activity moved its task to the back: the task's top activity stops, as under the home screen. */
    private boolean moveToBack() {
        Activity top = top();
        if (top == null || inBackground || !shadowOf(top).isTaskMovedToBack()) {
            return false;
        }
        ReflectionHelpers.setField(shadowOf(top), "isTaskMovedToBack", false);
        inBackground = true;
        stack.peek().stop();
        return true;
    }

    /** Starts the activities the app asked for since the last step, in the order it asked. */
    private boolean startPending() {
        List<Intent> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            started.add(0, intent);
        }
        if (started.isEmpty()) {
            return false;
        }
        // the same starts, with the request codes of those started for a result
        // (by any activity of the task, not only the top one)
        Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
        Map<Intent, Activity> requesters = new IdentityHashMap<>();
        for (Entry entry : stack) {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(entry.controller.get()).getNextStartedActivityForResult()) != null) {
                requestCodes.put(next.intent, next.requestCode);
                requesters.put(next.intent, entry.controller.get());
            }
        }
        boolean any = false;
        for (Intent each : started) {
            Integer requestCode = requestCodes.get(each);
            boolean began = start(each, requestCode == null ? -1 : requestCode);
            any |= began;
            if (began && requestCode != null) {
                stack.peek().requester = requesters.get(each);
            }
        }
        return any;
    }

    private boolean start(Intent intent, int requestCode) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // the system's permission dialog: answered by answerPermissions
            return false;
        }
        Class<? extends Activity> type = resolve(intent);
        if (type == null) {
            System.out.println("[driver] no activity of this app for " + intent);
            return false;
        }
        Entry below = stack.peek();
        if (below != null) {
            below.pause();
        }
        inBackground = false;
        trail.add(type);
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), requestCode);
        stack.push(entry);
        entry.controller.setup();
        entry.state = RESUMED;
        if (below != null && !below.controller.get().isFinishing()) {
            below.stop();
        }
        return true;
    }

    /**
     * Finished activities leave the stack in the system's order: the finished top pauses, the one
     * below comes back (with the result it asked for) and resumes, then the finished one stops and is
     * destroyed.
     */
    private boolean finishPending() {
        boolean any = false;
        for (Entry entry : stack.toArray(new Entry[0])) {
            Activity activity = entry.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            boolean wasTop = entry == stack.peek();
            stack.remove(entry);
            entry.pause();
            Entry below = stack.peek();
            if (wasTop && below != null && !inBackground) {
                if (below.state == STOPPED && !below.controller.get().isFinishing()) {
                    below.controller.restart();
                    below.state = STARTED;
                }
                if (entry.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(activity);
                    Activity requester = entry.requester != null && !entry.requester.isDestroyed()
                            ? entry.requester : below.controller.get();
                    ReflectionHelpers.callInstanceMethod(Activity.class, requester, "onActivityResult",
                            ClassParameter.from(int.class, entry.requestCode),
                            ClassParameter.from(int.class, shadow.getResultCode()),
                            ClassParameter.from(Intent.class, shadow.getResultIntent()));
                }
                if (!below.controller.get().isFinishing()) {
                    below.resume();
                }
            }
            entry.destroy();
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
