/*
 * Exercises the settings screens inside the running app, on a backend whose ad config is edited to
 * turn manual ads on with a freeze time. Each test first reaches the main tabs and then opens a
 * screen in one of three ways: the user settings screen through the withdraw page's JavaScript
 * bridge, the debug page directly, or the feature settings from the fourth tab. Helpers find
 * clickable rows by their text, read the opened web page's URL from the ext_webView_from_url
 * extra, and check the last class in the driver's trail of screens.
 */
package clib.core.common.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static clib.core.common.main.MainScreenEnv.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmetix.enjoybao.R;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.bridge.WebJsBridge;
import app.common.util.ActivityLauncher;
import app.ui.permission.PermissionListActivity;
import app.ui.permission.SettingsActivity;
import app.web.WebTestBase;
import clib.core.common.main.BaseMainActivity;
import clib.core.common.main.MainScreenEnv;
import clib.core.common.main.MainScreenTestBase;
import com.elmetix.withdraw.ui.web.WithdrawWebActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.ExtWebActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebViewActivity;
import sdk.component.lib.debug.DebugInfoActivity;
import sdk.component.lib.debug.widget.JsonInfoView;
import start.AppDriver;
import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * The settings screens from their starters in the running app: the web pages' settings call, the
 * user centre's rows; the debug page; the permission list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsScreensTest extends MainScreenTestBase {
    @BeforeClass
    public static void startBackend() throws Exception {
        // the ad config turns the manual ads on, so the user centre offers the switch's screen
        startBackend(data -> {
            JsonObject ads = data.getAsJsonObject("ads");
            ads.addProperty("exAdTurn", 1);
            JsonObject control = ads.getAsJsonObject("template").getAsJsonObject("masterControl");
            control.addProperty("isManualAdOpen", true);
            // The freeze value the last test depends on: after the switch is turned off, reopening
            // the screen during the test still finds it off.
            control.addProperty("freezeExAdMin", 30);
        }, false);
    }

    /** The settings screen as a web page opens it: the withdraw page's DRQFQ.IntentSetting(). */
    private UserSettingActivity openSettings(BaseMainActivity main) {
        Bundle bundle = new Bundle();
        // The page the bridge belongs to; url() reads this same extra back from the later web
        // screens.
        bundle.putString("ext_webView_from_url", WebTestBase.STATIC + "account/videowithdraw");
        ActivityLauncher.startActivityForResult(main, WithdrawWebActivity.class, bundle, 200);
        assertTrue(driver.runUntil(() -> driver.top() instanceof WithdrawWebActivity, 5000));
        // Calls the page's JavaScript interface object directly from Java instead of running
        // script inside the page.
        WebJsBridge drqfq = (WebJsBridge) WebTestBase.page(driver.top()).getJavascriptInterface("DRQFQ");
        drqfq.IntentSetting();
        assertTrue(driver.runUntil(() -> driver.top() instanceof UserSettingActivity, 5000));
        // Gives the new screen 300 ms to lay out before row() searches its views.
        driver.run(300);
        return (UserSettingActivity) driver.top();
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        BaseMainActivity main = MainScreenEnv.reachTabs(driver);
        Activity settings = openSettings(main);
        View root = settings.getWindow().getDecorView();
        // The value view is looked up inside the clickable row that holds the label, not next to
        // the label itself.
        assertEquals("V1.0.0", ((TextView) row(root, "当前版本").findViewById(R.id.moreTv)).getText().toString());

        // the permission list that the main screen handed over; a row opens the app's system page
        row(root, "隐私权限管理").performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof PermissionListActivity, 3000));
        driver.run(300);
        RecyclerView list = driver.top().findViewById(R.id.rv_list);
        // Four permission entries are expected, and only the first is checked by its title and its
        // tap.
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("管理文件存储授权", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        // The intent the row started is read without taking it off the queue of started
        // activities.
        Intent details = shadowOf(AppDriver.app()).peekNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:" + AppDriver.app().getPackageName()), details.getData());
        // Back from the list so the settings screen is on top again for the page checks.
        driver.top().findViewById(R.id.iv_back).performClick();
        driver.run(300);

        // Each call taps a row, checks which screen opened, and cuts the path out of that screen's
        // URL.
        assertEquals("page/help/privacy_protocol", page(root, "隐私政策", ExtWebActivity.class));
        assertEquals("page/help/protocol", page(root, "用户协议", ExtWebActivity.class));
        assertEquals("page/help/feedbacklist", page(root, "意见反馈", WebViewActivity.class));

        // seven quick taps on the version open the web debug page
        for (int i = 0; i < 7; i++) {
            // row() is searched again on each tap and the taps come back to back with no run time
            // between them, so they count as one quick series.
            row(root, "当前版本").performClick();
        }
        driver.run(500);
        // Only the path and its question mark are matched because the query varies.
        assertTrue(url(lastIntent(WebViewActivity.class)).contains("page/help/debug?"));

        // seven quick taps on the logo open the debug page
        View logo = settings.findViewById(R.id.iv_logo);
        for (int i = 0; i < 7; i++) {
            logo.performClick();
        }
        // Unlike the version taps, the logo opens a native activity, so the wait is on the top
        // screen rather than a URL.
        assertTrue(driver.runUntil(() -> driver.top() instanceof DebugInfoActivity, 3000));
    }

    @Test
    public void debugPageCopiesFieldsAndClearsTheWeChatLogin() {
        BaseMainActivity main = MainScreenEnv.reachTabs(driver);
        Context app = AppDriver.app();
        // Seeds a saved openid so that clearing it by the toggle can be seen.
        QfqPreferencesUtil.putString(app, "login_wx_openid", "openid-1");
        DebugInfoActivity.open(main);
        assertTrue(driver.runUntil(() -> driver.top() instanceof DebugInfoActivity, 3000));
        Activity debug = driver.top();
        driver.run(500);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        TextView appInfo = debug.findViewById(R.id.tv_app_info);
        assertTrue(appInfo.getText().toString().contains("packageName: " + app.getPackageName()));
        appInfo.performClick();
        // Tapping the app-info text copies the whole text to the clipboard.
        assertEquals(appInfo.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a row of the ad config's answer: its value is copied
        JsonInfoView adInfo = debug.findViewById(R.id.rv_ad_info);
        // findText finds the view showing this field of the ad config's answer; tapping it copies
        // only the value, 0.
        TextView status = WebTestBase.findText(adInfo, "status: 0");
        assertNotNull(status);
        status.performClick();
        assertEquals("0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View toggle = debug.findViewById(R.id.toogle_wechat_tv);
        // Six taps leave the saved openid in place; the seventh clears it, sets login_with_wx_once
        // and shows a toast.
        for (int i = 0; i < 6; i++) {
            toggle.performClick();
        }
        assertEquals("openid-1", QfqPreferencesUtil.getString(app, "login_wx_openid"));
        toggle.performClick();
        assertNull(QfqPreferencesUtil.getString(app, "login_wx_openid"));
        assertTrue(MMKV.defaultMMKV().decodeBool("login_with_wx_once", false));
        assertEquals("请重新打开APP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userCentreSwitchKeepsTheManualAdsOff() {
        BaseMainActivity main = MainScreenEnv.reachTabs(driver);
        MainScreenEnv.backToMain(driver, main);
        // The fourth tab's clickable content opens the user centre page holding the feature
        // settings row.
        main.qfqPager.tabView.getChildAt(3).findViewById(R.id.content).performClick();
        driver.run(500);
        row(main.getWindow().getDecorView(), "功能设置").performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof SettingsActivity, 3000));
        Activity screen = driver.top();
        assertEquals("v1.0.0", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        CheckBox manualAds = screen.findViewById(R.id.cb_switch);
        // Starts checked because the edited ad config turned manual ads on.
        assertTrue(manualAds.isChecked());

        // Unchecking and then leaving is what the reopened screen must remember.
        manualAds.performClick();
        screen.findViewById(R.id.iv_back).performClick();
        driver.run(300);
        // the switch stays off while the ad config's freeze lasts
        row(main.getWindow().getDecorView(), "功能设置").performClick();
        // Waits for a new SettingsActivity instance, not the one that was just closed.
        assertTrue(driver.runUntil(() -> driver.top() instanceof SettingsActivity && driver.top() != screen, 3000));
        assertFalse(((CheckBox) driver.top().findViewById(R.id.cb_switch)).isChecked());
    }

    /** Taps a row and answers the path of the web page it opens in the given screen. */
    private String page(View root, String title, Class<? extends Activity> screen) {
        row(root, title).performClick();
        driver.run(300);
        String url = url(lastIntent(screen));
        // Closes the web screen so the next row is tapped on the settings screen again.
        driver.top().finish();
        driver.run(300);
        // For example, a URL ending in page/help/protocol?x=1 gives page/help/protocol; with no
        // question mark the rest of the string is kept.
        return url.substring(url.indexOf("page/"), url.indexOf('?') < 0 ? url.length() : url.indexOf('?'));
    }

    private Intent lastIntent(Class<? extends Activity> screen) {
        // The trail's last entry must be the expected screen class, and the intent is then taken
        // from the top activity.
        assertEquals(screen, driver.trail().get(driver.trail().size() - 1));
        return driver.top().getIntent();
    }

    private static String url(Intent intent) {
        return intent.getStringExtra("ext_webView_from_url");
    }
}
