/*
 * Drives the app's start chain end to end with AppDriver and checks the screen trail, the events
 * recorded from SplashManager, and the views. Once per class, a copy of the backend data with two
 * overrides is served by a StandInServer on a free port, and the proxy properties route the app's
 * HTTP to it. Before each test the recorder is registered on the SplashManager singleton. After
 * each test the driver is closed, the process ended, and the singleton's listeners and timeout
 * reset, so no test inherits another's state. reachTabs is the common path: consent, splash ad,
 * tabs.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elmetix.enjoybao.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.config.AdConfigManager;
import app.bottomtab.BottomNavPager;
import app.bottomtab.BottomTabView;
import app.config3.AppConfig;
import app.reward.ui.UserCenterFragment;
import app.splash.privacy.DefaultSplashActivity;
import app.splash.privacy.PrivacyDialogActivity;
import app.splash.privacy.SplashManager;
import backend.StandInServer;
import clib.core.common.base_abstract.BaseFragment;
import clib.core.common.main.BaseMainActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.ExtWebActivity;
import support.common.common.callback.SplashListener;
import lorvotor.xoogjpiakb4.xxwdnajhqp9.app.MainApplication;
import uf00.u1e58.u1e58.u3e48.web.JsBridge;
import vip.qqf.common.module.QfqFragmentModule;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * The app's start as its users start it: the launcher activity from the manifest, under the
 * Application from the manifest, against the stand-in backend; the driver plays the system (the
 * activity stack, the permission dialog, the home screen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /** The stand-in's background time before a hot-start splash, here 3 s instead of 30 s. */
    private static final int SPLASH2_SECONDS = 3;
    /**
     * Shared by every test in the class; started in startBackend and stopped in stopBackend.
     */
    private static StandInServer server;

    /**
     * Not final, because secondStartSkipsConsent swaps in a new driver for the restarted process.
     */
    private AppDriver driver = new AppDriver();
    /**
     * Holds entries such as "show splash" or "finished 1", in the order SplashManager reports
     * them; JUnit makes a new instance per test, so each test starts empty.
     */
    private final List<String> splashEvents = new ArrayList<>();
    private final SplashListener recorder = new SplashListener() {
        @Override
        public void onAdShow(String code, String channel) {
            splashEvents.add("show " + code);
        }

        @Override
        public void onAdFinished(int result) {
            splashEvents.add("finished " + result);
        }
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        // The first test starts from an ended process, just as every later one does after
        // tearDown.
        AppDriver.endProcess();
        Path data = Path.of("stubs", "backend-data").toAbsolutePath();
        // The edits go to a temporary copy, so stubs/backend-data stays as it is; media is linked
        // rather than copied.
        Path dir = Files.createTempDirectory("start-backend");
        JsonObject root = JsonParser.parseString(Files.readString(data.resolve("data.json"))).getAsJsonObject();
        // Setting this to 3 seconds is what lets the hot-start test wait SPLASH2_SECONDS * 1000 +
        // 500 ms instead of far longer.
        root.getAsJsonObject("pullUpConfig").addProperty("splash2Time", SPLASH2_SECONDS);
        // the check-in dialog waits for the user rather than opening over the tabs
        root.getAsJsonObject("checkin").addProperty("isAutoEjectWindow", false);
        Files.writeString(dir.resolve("data.json"), root.toString(), StandardCharsets.UTF_8);
        Files.createSymbolicLink(dir.resolve("media"), data.resolve("media"));
        server = new StandInServer(dir, Clock.systemDefaultZone());
        // Port 0 lets the server pick a free port, which the proxy properties then carry to the
        // app.
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void listen() {
        // Registering here and clearing in tearDown means each test sees only its own recorder.
        SplashManager.getInstance().addListener(recorder);
        AppDriver.quietMainScreen();
    }

    @After
    public void tearDown() {
        // The driver is closed before the process ends, and the SplashManager singleton, which
        // outlives both, is reset last.
        driver.close();
        AppDriver.endProcess();
        SplashManager.getInstance().listeners.clear();
        SplashManager.getInstance().cancelTimeout();
    }

    @Test
    public void firstStartReachesConsent() {
        driver.launch(AppDriver.launcherIntent());
        // A fresh process has no stored consent, so the chain must stop at the privacy dialog.
        assertTrue(driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 5000));
        assertEquals(Arrays.asList(BaseMainActivity.class, DefaultSplashActivity.class, PrivacyDialogActivity.class),
                driver.trail());
        Activity dialog = driver.top();
        TextView agree = dialog.findViewById(R.id.tv_positive);
        assertEquals("同意并继续", agree.getText().toString());
        // the policy's link opens its page
        TextView content = dialog.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // This takes the first clickable span in the content text; the test expects at least one.
        links[0].onClick(content);
        driver.run(300);
        // Only the last screen started is checked, since the web page opens on top of the dialog.
        assertEquals(ExtWebActivity.class, driver.trail().get(driver.trail().size() - 1));
    }

    @Test
    public void consentGivenReachesTabs() {
        reachTabs();
        // the stand-in's splash ad shows, then its time is over
        assertEquals(Arrays.asList("show splash", "finished 1"), splashEvents);
        BaseMainActivity main = (BaseMainActivity) driver.top();
        assertEquals(Arrays.asList("答题", "来电秀", "猜成语", "我的"), tabTitles(main));
        // The first tab, index 0, is selected on arrival.
        assertEquals(0, main.qfqPager.getCurPageIndex());
        assertTrue(main.findViewById(R.id.fragment_container).isShown());
        // After consent, hasShow reports the dialog as done for this context.
        assertTrue(PrivacyDialogActivity.hasShow(main));
        // the quiz's bundled videos were copied where it reads them
        assertTrue(new File(MainApplication.videoCachePath, "set_video_data.json").isFile());
        // the last tab is the user centre
        main.qfqPager.tabView.getChildAt(3).findViewById(R.id.content).performClick();
        driver.run(500);
        Fragment mine = ((QfqFragmentModule) main.qfqPager.getModule(3)).fragment;
        assertTrue(mine instanceof UserCenterFragment);
        assertTrue(mine.isVisible());
    }

    @Test
    public void adConfigTimeoutIsKeptWithoutSplashConfig() {
        // With no splash config, applyTimeout must take the timeout from AdConfigManager.config
        // alone; splash2Time 5 seconds becomes 5000 ms.
        SplashManager.getInstance().config = null;
        AdConfigManager.config = QfqStringUtil.fromJson("{\"splash2Time\":5}", AppConfig.class);
        AdConfigManager.applyTimeout();
        assertEquals(5000, SplashManager.getInstance().getConfig().getMaxTimeout());
    }

    @Test
    public void consentRefusedEndsApp() {
        driver.launch(AppDriver.launcherIntent());
        assertTrue(driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 5000));
        Activity dialog = driver.top();
        dialog.findViewById(R.id.tv_negative).performClick();
        driver.run(200);
        // the first refusal only asks again
        assertTrue(dialog.findViewById(R.id.ll_content_2).isShown());
        dialog.findViewById(R.id.tv_exit_app).performClick();
        driver.run(500);
        // Exiting finishes every screen and stores no consent.
        assertNull("every screen of the app has finished", driver.top());
        assertFalse(PrivacyDialogActivity.hasShow(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void secondStartSkipsConsent() {
        reachTabs();
        // The first start asks for permissions exactly once.
        assertEquals(1, driver.permissionRequests());
        driver.close();
        // the process starts again over the data the first start left
        AppDriver.endProcess();
        // onCreate runs again on the same Application, so files and preferences from the first
        // start remain, as after a real restart.
        RuntimeEnvironment.getApplication().onCreate();
        // The new driver counts permission requests from zero, which is what the assertion of 0
        // below relies on.
        driver = new AppDriver();
        splashEvents.clear();
        SplashManager.getInstance().addListener(recorder);
        driver.launch(AppDriver.launcherIntent());
        // With consent already stored, the chain goes straight to the splash ad, which is why the
        // trail below lacks PrivacyDialogActivity.
        assertTrue(driver.runUntil(this::splashFinished, 10000));
        driver.run(300);
        assertEquals(Arrays.asList(BaseMainActivity.class, DefaultSplashActivity.class), driver.trail());
        assertEquals("the permissions are asked once", 0, driver.permissionRequests());
        assertEquals(4, tabTitles((BaseMainActivity) driver.top()).size());
    }

    @Test
    public void hotStartShowsSplashAfterBackgroundTime() {
        reachTabs();
        Activity main = driver.top();
        // a return within the background time shows no splash
        pressBackTwice(main);
        // 800 ms is under the 3-second background time, so no splash is due.
        driver.run(800);
        driver.foreground();
        driver.run(500);
        assertEquals(main, driver.top());
        // a return after it shows the hot-start splash over the app
        splashEvents.clear();
        SplashManager.getInstance().addListener(recorder);
        pressBackTwice(main);
        // 3 * 1000 + 500 = 3500 ms, just past the 3-second background time.
        driver.run(SPLASH2_SECONDS * 1000 + 500);
        driver.foreground();
        assertTrue(driver.runUntil(this::splashFinished, 5000));
        assertEquals(Arrays.asList("show splash2", "finished 1"), splashEvents);
        // The splash is the last screen started, and 300 ms later the same main activity is on top
        // again.
        assertEquals(DefaultSplashActivity.class, driver.trail().get(driver.trail().size() - 1));
        driver.run(300);
        assertEquals(main, driver.top());
    }

    @Test
    public void failedStartOffersRetryThatReachesTabs() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // The socket is bound to a free port and closed at once, so the app's requests find
        // nothing listening there.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        driver.launch(AppDriver.launcherIntent());
        assertTrue(driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 5000));
        driver.top().findViewById(R.id.tv_positive).performClick();
        // the backend is unreachable: once the progress has run out, the splash offers a retry
        assertTrue(driver.runUntil(() -> driver.top() instanceof DefaultSplashActivity
                && "加载失败，点击重试".contentEquals(((TextView) driver.top().findViewById(R.id.tv_status)).getText()), 20000));
        // The real port is restored before the retry tap, so the retry reaches the backend.
        System.setProperty("http.proxyPort", port);
        driver.top().findViewById(R.id.ll_progress_container).performClick();
        assertTrue(driver.runUntil(this::splashFinished, 15000));
        assertTrue(driver.runUntil(() -> driver.top() instanceof BaseMainActivity
                && tabTitles((BaseMainActivity) driver.top()).size() == 4, 5000));
    }

    @Test
    public void bridgeSwitchesToFirstTab() {
        reachTabs();
        BaseMainActivity main = (BaseMainActivity) driver.top();
        // The bridge is built directly on the main activity, as a web page's script would reach
        // it.
        JsBridge bridge = new JsBridge(main);
        bridge.switchTab("z_common_dialer");
        driver.run(200);
        // The name "z_common_dialer" selects page index 1.
        assertEquals(1, main.qfqPager.getCurPageIndex());
        // back from the call-show detail that the tab opened, the hidden quiz tab stays hidden
        while (driver.top() != main) {
            driver.top().finish();
            driver.run(100);
        }
        // BaseFragment's isVisible field must stay false for the quiz tab that is not selected.
        assertFalse(((BaseFragment) ((QfqFragmentModule) main.qfqPager.getModule(0)).fragment).isVisible);
        bridge.switchTab("app_video_answer");
        driver.run(200);
        assertEquals(0, main.qfqPager.getCurPageIndex());
    }

    private void reachTabs() {
        driver.launch(AppDriver.launcherIntent());
        assertTrue(driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 5000));
        driver.top().findViewById(R.id.tv_positive).performClick();
        // Up to 15000 ms is allowed for the splash ad to report that it finished after consent.
        assertTrue("the splash ad ran", driver.runUntil(this::splashFinished, 15000));
        assertTrue(driver.runUntil(() -> driver.top() instanceof BaseMainActivity
                && !tabTitles((BaseMainActivity) driver.top()).isEmpty(), 5000));
    }

    private boolean splashFinished() {
        // Any "finished" entry counts, whatever its result code.
        return splashEvents.stream().anyMatch(e -> e.startsWith("finished"));
    }

    private void pressBackTwice(Activity main) {
        // Two back presses on main are expected to send the app to the background, which the
        // assertion below confirms after 100 ms.
        main.onBackPressed();
        main.onBackPressed();
        driver.run(100);
        assertTrue(driver.isInBackground());
    }

    private static List<String> tabTitles(BaseMainActivity main) {
        List<String> titles = new ArrayList<>();
        BottomNavPager pager = main.qfqPager;
        // An empty list, rather than an exception, lets runUntil keep polling while the pager or
        // the bottom tab bar is not yet there or not shown.
        if (pager == null || !main.findViewById(R.id.bottom_tab_view).isShown()) {
            return titles;
        }
        BottomTabView tabs = pager.tabView;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Each tab child's tv_name text is taken in child order, left to right as added.
            titles.add(((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        }
        return titles;
    }
}
