/*
 * Tests call the JavaScript bridges of the web screens directly. Each test opens a hosting screen,
 * either the cash-out WebViewActivity or the WithdrawWebActivity, and takes a bridge from the
 * shadow web view by its registered name (QFQ, QFQ2019, DRQFQ or QFQ_SYSTEM). It then checks the
 * native effect: the started intent, the screen title, stored data or the popup. It also checks
 * the JavaScript the screen loads back, which calledBack reads as the page's last loaded URL while
 * the inherited driver runs the clock. The login, open, page, title, host and STATIC helpers come
 * from WebTestBase.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Locale;

import app.bridge.WebJsBridge;
import app.common.util.ActivityLauncher;
import app.device2.HelpPageLauncher;
import app.login.wechat.LoginStateHolder;
import app.reward.main.manager.SdkInitManager;
import app.web.WebTestBase;
import app.web.bridge.DeviceInfoBridge;
import com.adsdk.core.module.rewardvideo.dialog.PullVideoDialog;
import com.elmetix.withdraw.ui.web.WithdrawWebActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.SplashConfig;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.PageAdActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.PopupActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebViewActivity;
import start.AppDriver;
import vendor.ad.sdk.main.wallpaper.LiveWallpaperService;

/**
 * Each bridge's methods called as a page calls them, on the screen that adds the bridge, down to
 * the native side and the JavaScript the screen calls back.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgesTest extends WebTestBase {

    /**
     * Logs in before opening the cash-out page, and returns the WebViewActivity it lands on. The
     * tests take both the QFQ and QFQ2019 bridges from this page.
     */
    private Activity cashOutPage() {
        login();
        HelpPageLauncher.openCashOut(host);
        return open(WebViewActivity.class);
    }

    /**
     * Only the most recent loadUrl is compared, and it must match the whole script exactly. The
     * driver runs for up to 10 seconds and the method returns false if the script never appears,
     * which the callers assert on.
     */
    private boolean calledBack(ShadowWebView page, String js) {
        return driver.runUntil(() -> js.equals(page.getLastLoadedUrl()), 10000);
    }

    @Test
    public void qfqStylesThePageAndPlaysVideosByType() {
        Activity screen = cashOutPage();
        ShadowWebView page = page(screen);
        WebModuleJsBridge qfq = (WebModuleJsBridge) page.getJavascriptInterface("QFQ");

        // A ready signal from the page makes the screen load onShow() back into it.
        qfq.onQfqReady();
        assertTrue(calledBack(page, "javascript:onShow()"));
        // The toolbar title in the state JSON becomes the screen's title after the driver runs 100
        // ms.
        qfq.updatePageState("{\"toolbar\":{\"title\":\"我的钱包\"}}");
        driver.run(100);
        assertEquals("我的钱包", title(screen));

        // Type 4 with no callback name answers with the plain rewardVideoClose(). Type 5 with the
        // name onFullClose answers with QFQ.onVideoAdClose, passing that name quoted.
        qfq.showVideoAdWithType(4, "web_reward", null);
        assertTrue(calledBack(page, "javascript:rewardVideoClose()"));
        qfq.showVideoAdWithType(5, "web_fullscreen", "onFullClose");
        assertTrue(calledBack(page, "javascript:QFQ.onVideoAdClose('onFullClose')"));
    }

    @Test
    public void qfqPullVideoShowsTheDialogThenTheVideo() {
        Activity screen = cashOutPage();
        ShadowWebView page = page(screen);
        WebModuleJsBridge qfq = (WebModuleJsBridge) page.getJavascriptInterface("QFQ");

        // The adConfig part holds the dialog time of 3 and the type-4 ad to play afterwards. The
        // textInfo part's number 300 is checked on the dialog's extra.
        qfq.pullVideoWithDialog(1, "{\"adConfig\":{\"time\":3,\"adCode\":\"web_reward\",\"adType\":4},"
                + "\"textInfo\":{\"preDesc\":\"看视频再得\",\"number\":300,\"unit\":\"金币\"}}");
        // the dialog first, then after its time the video
        Intent dialog = shadowOf(screen).peekNextStartedActivity();
        // peekNextStartedActivity leaves the dialog intent queued, so it does not consume it.
        assertEquals(PullVideoDialog.class.getName(), dialog.getComponent().getClassName());
        // The dialog receives the parsed JSON as a serialized SplashConfig, so its textInfo.number
        // reads back as 300.
        assertEquals(300, ((SplashConfig) dialog.getSerializableExtra("ext_pull_video_dialog_model")).textInfo.number);
        // Once the dialog's time has run out, the video plays and its close answers the page.
        assertTrue(calledBack(page, "javascript:rewardVideoClose()"));
    }

    @Test
    public void qfq2019RewardVideoDataPageAdAndWallpaper() {
        Activity screen = cashOutPage();
        ShadowWebView page = page(screen);
        JsBridge qfq2019 = (JsBridge) page.getJavascriptInterface("QFQ2019");

        qfq2019.showRewardVideo("web_reward", "{\"taskId\":\"7\",\"actionId\":\"3\"}");
        assertTrue(calledBack(page, "javascript:rewardVideoClose()"));

        // The write and the read complete within the calls, so the value can be read back straight
        // away.
        qfq2019.writeData("web_key", "web_value");
        assertEquals("web_value", qfq2019.readData("web_key"));

        // The page ad's code travels to PageAdActivity as its codeId extra.
        qfq2019.openPageAd("{\"code\":\"page_code\"}");
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PageAdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("page_code", started.getStringExtra("codeId"));

        // The live-wallpaper picker intent names the app's own LiveWallpaperService as the
        // wallpaper component.
        qfq2019.openWallpaperSetting();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(screen, LiveWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void qfq2019PopAdWindowClosesByItsCloseButton() {
        Activity screen = cashOutPage();
        JsBridge qfq2019 = (JsBridge) page(screen).getJavascriptInterface("QFQ2019");

        // a page's pop-up has no fromUrl, so no listener waits for its close
        qfq2019.openPopAdWindow("{\"title\":\"页面弹窗\",\"hasReward\":1,\"rewardCount\":50,\"rewardUnit\":\"金币\","
                + "\"closeButton\":{\"visible\":1,\"time\":3}}");
        PopupActivity popup = (PopupActivity) open(PopupActivity.class);
        // The close button's time in the JSON is 3, so the 6-second wait covers it.
        assertTrue(driver.runUntil(() -> popup.countIv.getVisibility() == View.VISIBLE, 6000));
        popup.closeBtnRl.performClick();
        // Closing the popup must bring the cash-out screen back to the top.
        assertTrue(driver.runUntil(() -> driver.top() == screen, 5000));
    }

    /** As the quiz's withdraw button opens it. */
    private Activity withdrawPage() {
        Bundle bundle = new Bundle();
        // The from-URL is the video-withdraw account page under the STATIC base.
        bundle.putString("ext_webView_from_url", STATIC + "account/videowithdraw");
        ActivityLauncher.startActivityForResult(host, WithdrawWebActivity.class, bundle, 200);
        return open(WithdrawWebActivity.class);
    }

    @Test
    public void drqfqBindWechatAnswersBindWechatResult() {
        // the login state outlives each test's application: start logged out
        LoginStateHolder.instance = new LoginStateHolder();
        login();
        // the app requires the WeChat login, so a login with WeChat binds the account
        SdkInitManager.getInstance().getAppConfig().setAutoPlay(true);
        // withdrawPage opens the screen that adds the DRQFQ bridge.
        ShadowWebView page = page(withdrawPage());
        WebJsBridge drqfq = (WebJsBridge) page.getJavascriptInterface("DRQFQ");

        drqfq.bindWechat();
        // A successful bind is reported to the page as bindWechatResult(1).
        assertTrue(calledBack(page, "javascript:bindWechatResult(1)"));
    }

    @Test
    public void qfqSystemGivesThePhoneInfoAndTheBatteryState() throws Exception {
        login();
        ShadowWebView page = page(withdrawPage());
        DeviceInfoBridge system = (DeviceInfoBridge) page.getJavascriptInterface("QFQ_SYSTEM");

        // The phone info comes back as a JSON string, whose packagename and model must match the
        // running app and device.
        JSONObject info = new JSONObject(system.getPhoneInfo());
        assertEquals(AppDriver.app().getPackageName(), info.getString("packagename"));
        assertEquals(Build.MODEL, info.getString("model"));

        system.registerBatteryCallback("onBattery");
        // The 100 ms run lets the bridge register its receiver before the broadcast is sent.
        driver.run(100);
        // on a phone set to German the call's numbers still take a decimal point
        Locale phone = Locale.getDefault();
        // Under the German locale, a plain %f would print 31.5 as "31,5", which would break the
        // argument list.
        Locale.setDefault(Locale.GERMANY);
        try {
            AppDriver.app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                    .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                    .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                    .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                    .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
            // The temperature extra of 315 is read as 31.5 and formatted with Locale.US as
            // 31.500000. Both the charging status and good health are the constant 2. Only the
            // prefix is checked, so any later arguments can vary.
            assertTrue(driver.runUntil(() -> String.valueOf(page.getLastLoadedUrl())
                    .startsWith(String.format(Locale.US, "javascript:onBattery(80,100,4100,%f,2,\"Li-ion\",2,", 31.5f)), 5000));
        } finally {
            // Restores the device locale even when the assertion fails, so later tests do not run
            // under German.
            Locale.setDefault(phone);
        }
    }
}
