/*
 * Runs the app from the command line: main records the options as system properties, starts the
 * local backend and routes HTTP to it, then runs this class's one test in-process through
 * JUnitCore. The test reads those properties back. It launches an activity, optionally taps views,
 * and runs the looper for a while. It then prints the screens that were started, the visible texts
 * of the resumed activity and of any showing dialog, and can save a PNG. The properties must be
 * set before runClasses, because the runner and the test only read them once they run.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: creates the Application from the manifest under Robolectric, launches the
 * launcher activity (or the activity named by the first argument), runs the main looper for a few
 * seconds, prints the resumed screen with the texts of its visible views and saves a screenshot.
 * The stand-in backend (stubs/java/backend) is started first and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // A missing, null or empty first argument leaves start.activity unset, so start() uses the
        // launcher intent.
        if (args.length > 0 && args[0] != null && !args[0].isEmpty()) {
            System.setProperty("start.activity", args[0]);
        }
        String arch = System.getProperty("os.arch", "");
        // Native graphics are chosen for amd64 or x86_64 on any OS, or for any architecture on an
        // OS whose name contains "mac". For example, linux on aarch64 gets false.
        boolean nativeGraphics = arch.equals("amd64") || arch.equals("x86_64")
                || System.getProperty("os.name", "").toLowerCase().contains("mac");
        if (nativeGraphics) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        } else {
            System.out.println("[start] Robolectric's native graphics don't load on linux/" + arch
                    + ": no screenshot, texts only");
        }
        // The decision reaches start() as the string "true" or "false", which Boolean.getBoolean
        // reads back there.
        System.setProperty("start.screenshot", String.valueOf(nativeGraphics));
        backend.StandInServer server = new backend.StandInServer();
        try {
            // A backend.port property fixes the port; without it 0 is passed, and the returned
            // port is the one the proxy settings below use.
            int port = server.start(Integer.getInteger("backend.port", 0));
            // the setting that points the app's http bases at this machine
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            System.out.println("[start] stand-in backend on 127.0.0.1:" + port);
        } catch (java.io.IOException e) {
            // A backend that fails to start stops the command here, before any test runs.
            throw new IllegalStateException("stand-in backend did not start", e);
        }
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> {
            System.out.println(f.toString());
            System.out.println(f.getTrace());
        });
        // The exit code is 0 only when the test passed; failures were printed with their traces
        // just above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Null means no activity was named, so the launcher intent from the manifest is used.
        String name = System.getProperty("start.activity");
        AppDriver driver = new AppDriver();
        driver.launch(name == null ? AppDriver.launcherIntent() : AppDriver.intentFor(name));
        // -Dstart.tap=id1,id2: taps the views of these ids in turn, each once it shows
        for (String tap : System.getProperty("start.tap", "").split(",")) {
            // Blank entries are skipped, so the default "" splits into one empty item and taps
            // nothing.
            if (!tap.trim().isEmpty()) {
                tap(driver, tap.trim());
            }
        }
        // The looper runs for start.millis milliseconds, 8000 by default, after the taps.
        driver.run(Long.getLong("start.millis", 8000));
        StringBuilder screens = new StringBuilder();
        for (Class<? extends Activity> screen : driver.trail()) {
            // Screens are joined in start order with " -> ", for example "A -> B -> C".
            screens.append(screens.length() == 0 ? "" : " -> ").append(screen.getSimpleName());
        }
        System.out.println("[start] screens started: " + screens);
        Activity top = driver.top();
        System.out.println("[start] resumed activity: " + (top == null ? "none" : top.getClass().getName()));
        if (top == null) {
            // With no resumed activity there is nothing to print or draw.
            return;
        }
        View root = top.getWindow().getDecorView();
        printTexts(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may come from an earlier screen, so it is printed only while it still
        // shows.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] dialog: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        if (Boolean.getBoolean("start.screenshot")) {
            File file = new File("target/start.png");
            // Math.max(1, …) keeps a decor view that was never laid out from giving createBitmap a
            // zero width or height, which it rejects.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            // Only the activity's decor view is drawn; a showing dialog lives in its own window
            // and is not in the picture.
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] screenshot: " + file.getAbsolutePath());
        }
    }

    private static void tap(AppDriver driver, String idName) {
        // getIdentifier returns 0 for an unknown id name, which skips the wait and reports that
        // there is no view to tap.
        int id = AppDriver.app().getResources().getIdentifier(idName, "id", AppDriver.app().getPackageName());
        // This waits up to 15000 ms for the view to exist in the current top activity and be
        // shown.
        boolean shown = id != 0 && driver.runUntil(() -> {
            View view = driver.top() == null ? null : driver.top().findViewById(id);
            return view != null && view.isShown();
        }, 15000);
        if (shown) {
            System.out.println("[start] tap " + idName + " on " + driver.top().getClass().getName());
            // The view is looked up again on whatever activity is on top now.
            driver.top().findViewById(id).performClick();
        } else {
            System.out.println("[start] no view " + idName + " to tap");
        }
    }

    private static void printTexts(View view, String indent) {
        // isShown also checks ancestors, so a hidden view skips its whole subtree; the indent
        // never grows, so the output is flat.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
