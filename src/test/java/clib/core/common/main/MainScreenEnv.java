package clib.core.common.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.elmetix.enjoybao.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.function.Consumer;

import app.checkin.UserCenterViewModel;
import app.splash.privacy.PrivacyDialogActivity;
import app.splash.privacy.SplashManager;
import app.web.WebTestBase;
import backend.StandInServer;
import start.AppDriver;

/**
 * The app as its users reach the tabs: the stand-in backend (its data changed where a test needs
 * it), the launcher activity from the manifest, the consent given, the splash ad over, the
 * newcomer's reward and the check-in dialog not in the way. The later jobs start from this main
 * screen.
 */
public final class MainScreenEnv {

    private MainScreenEnv() {
    }

    /** Starts the stand-in backend on its data, changed by {@code change}, and points the app at it. */
    public static StandInServer startBackend(Consumer<JsonObject> change) throws IOException {
        AppDriver.endProcess();
        Path data = Path.of("stubs", "backend-data").toAbsolutePath();
        Path dir = Files.createTempDirectory("backend");
        JsonObject root = JsonParser.parseString(Files.readString(data.resolve("data.json"))).getAsJsonObject();
        // the check-in dialog waits for the user rather than opening over the main screen
        root.getAsJsonObject("checkin").addProperty("isAutoEjectWindow", false);
        change.accept(root);
        Files.writeString(dir.resolve("data.json"), root.toString(), StandardCharsets.UTF_8);
        Files.createSymbolicLink(dir.resolve("media"), data.resolve("media"));
        StandInServer server = new StandInServer(dir, Clock.systemDefaultZone());
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return server;
    }

    /** From the launcher through the consent and the splash ad (until it has closed) to the shown tabs. */
    public static BaseMainActivity reachTabs(AppDriver driver) {
        // the newcomer's reward was offered a moment ago, so it does not come up again yet
        UserCenterViewModel.getInstance().repository.lastPopupTime = System.currentTimeMillis();
        BaseMainActivity main = (BaseMainActivity) driver.launch(AppDriver.launcherIntent());
        assertTrue(driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 5000));
        driver.top().findViewById(R.id.tv_positive).performClick();
        assertTrue("the tabs show: " + driver.trail(), driver.runUntil(() -> main.qfqPager != null
                && main.qfqPager.getPageSize() > 0 && main.findViewById(R.id.bottom_tab_view).isShown()
                && SplashManager.getInstance().listeners.isEmpty(), 20000));
        return main;
    }

    /** The user closes what shows over the main screen (the newcomer's reward, say) with back. */
    public static void backToMain(AppDriver driver, BaseMainActivity main) {
        for (int i = 0; i < 5 && driver.top() != main; i++) {
            driver.top().onBackPressed();
            driver.run(300);
        }
        assertTrue("the main screen is on top: " + driver.top(), driver.top() == main);
    }

    /** The clickable row (or button) that shows the text. */
    public static View row(View root, String text) {
        View view = WebTestBase.findText(root, text);
        assertNotNull("a row " + text + " among " + texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
            assertTrue(view instanceof ViewGroup);
        }
        return view;
    }

    private static String texts(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
