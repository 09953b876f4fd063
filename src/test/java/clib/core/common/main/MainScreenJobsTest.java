package clib.core.common.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmetix.enjoybao.R;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;

import ads.loader.AdLoaderHelper;
import app.client.main.module.alarm.AlarmReceiver;
import app.common.util.ExpiryStore;
import app.pelralia.PelraLiaActivity;
import app.reward.main.manager.SdkInitManager;
import vendor.ad.sdk.main.wallpaper.WallpaperActivity;
import start.AppDriver;

/**
 * The jobs the running app starts from its main screen or its start: the push token, the
 * analytics events, the heartbeat alarm, the pull-back screen and the wallpaper page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends MainScreenTestBase {
    @BeforeClass
    public static void startBackend() throws Exception {
        // the server asks for the pull-back screen after an ad's video bar is clicked
        startBackend(data -> data.getAsJsonObject("pullUpConfig").addProperty("pelraLiaInterval", 5), true);
    }

    @Test
    public void pushTokenAnalyticsAndHeartbeatRunFromTheStart() {
        MainScreenEnv.reachTabs(driver);
        // the push token is kept once the server has taken it
        assertTrue(driver.runUntil(() -> !MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "").isEmpty(), 5000));
        String token = MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "");
        assertTrue(proxy.any(r -> r.startsWith("beta.webservice.staging.example/Home/UmengDeviceToken") && r.contains(token)));
        // the main screen's QfqStatistics event on its first show, through the app's analytics
        assertTrue(proxy.any(r -> r.startsWith("test.adservice.example/SensorsData/Track") && r.contains("app_init_w")));
        // the analytics SDK keeps its own events (the install, the screen views) through its provider
        Uri events = Uri.parse("content://" + AppDriver.app().getPackageName() + ".SensorsDataContentProvider/events");
        assertTrue(driver.runUntil(() -> count(events) > 0, 5000));
        // once the SDK has started, the visit counter's heartbeat alarm keeps re-arming itself
        AlarmManager alarms = AppDriver.app().getSystemService(AlarmManager.class);
        assertTrue(shadowOf(alarms).getScheduledAlarms().stream().anyMatch(alarm -> alarm.operation != null
                && AlarmReceiver.TIMER_ACTION.equals(shadowOf(alarm.operation).getSavedIntent().getAction())));
    }

    /** The ad shown over a screen: the stand-in's placeholder, the content's last view. */
    private static View shownAd(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void tapOnAFullScreenVideoOpensThePullBackScreen() {
        BaseMainActivity main = MainScreenEnv.reachTabs(driver);
        MainScreenEnv.backToMain(driver, main);
        AdLoaderHelper.loadFullScreenSimple(main, "pull_back_full", (success, message) -> { });
        // the user taps the video while it plays
        assertTrue(driver.runUntil(() -> shownAd(main) instanceof TextView && "Ad".contentEquals(((TextView) shownAd(main)).getText()), 5000));
        shownAd(main).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof PelraLiaActivity, 10000));
        Activity back = driver.top();
        assertTrue(((TextView) back.findViewById(R.id.qfqExBackAppName)).getText().toString()
                .contains(back.getString(R.string.app_name)));

        // its button takes the user back to the app's task
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(main, BaseMainActivity.class);
        shadowOf(main.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        back.findViewById(R.id.qfqExBackBtn).performClick();
        driver.run(500);
        assertEquals(main, driver.top());
    }

    /** The device shows a still wallpaper: none of its live wallpapers is set. */
    @Implements(WallpaperManager.class)
    public static class StillWallpaper {
        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return null;
        }
    }

    @Test
    @Config(shadows = StillWallpaper.class)
    public void mainScreenQueueOpensTheWallpaperPage() {
        // the app's config as MainApplication.createConfig would give it with fullScreen(true)
        SdkInitManager.getInstance().getAppConfig().setFullScreen(true);
        BaseMainActivity main = MainScreenEnv.reachTabs(driver);
        MainScreenEnv.backToMain(driver, main);
        // the page waits over the main screen for the system's picker; the prompt is not due again for 12 hours
        assertTrue(driver.runUntil(() -> driver.top() instanceof WallpaperActivity, 5000));
        assertFalse(ExpiryStore.isExpired("WALL_PAPER_TO_LAUNCH_EXPIRED_TIME"));
    }

    private static int count(Uri table) {
        try (Cursor cursor = AppDriver.app().getContentResolver().query(table, null, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
