/*
 * Tests each web screen starter against the base's host screen. A starter is a HelpPageLauncher
 * method, AdSdkHelper.openPage, a bridge method called from an opened page, or a tab module. The
 * test then checks through open which activity ended on top. Robolectric's ShadowWebView supplies
 * the last loaded URL and the JavaScript interfaces registered under names such as QFQ, QFQ2019,
 * DRQFQ and QFQ_SYSTEM. Some tests go on from an opened page's bridge to a further screen or a
 * callback URL. Tests that need a signed-in SDK call login first, and tab logs in on its own.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import ad.reward.helper.AdSdkHelper;
import app.ads.init.AdSdkManager;
import app.bridge.WebJsBridge;
import app.device2.HelpPageLauncher;
import app.jsbridge.JsBridge;
import app.jsbridge.WebModuleJsBridge;
import app.module.WebFragmentModule;
import app.module2.WebModule;
import app.splash.privacy.PrivacyDialogActivity;
import app.web.bridge.DeviceInfoBridge;
import com.elmetix.withdraw.ui.web.WithdrawWebActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.ExtWebActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebBrowserActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebTestActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebViewActivity;
import start.AppDriver;
import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * Each web screen from the starter the program uses: the page it loads and the bridges it adds.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest extends WebTestBase {

    @Test
    public void userCentreCashOutOpensWebViewActivity() {
        HelpPageLauncher.openCashOut(host);
        Activity screen = open(WebViewActivity.class);
        ShadowWebView page = page(screen);
        // Checked by prefix because a query value of its own follows _av=.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(WEB + "page/account/cashout?_av="));
        assertTrue(page.getJavascriptInterface("QFQ") instanceof WebModuleJsBridge);
        assertTrue(page.getJavascriptInterface("QFQ2019") instanceof JsBridge);
        assertEquals("提现", title(screen));
    }

    @Test
    public void pageInnerUrlOpensWebViewActivityWithItsSettings() {
        HelpPageLauncher.openCashOut(host);
        Activity cashOut = open(WebViewActivity.class);
        // The cash-out page's QFQ2019 bridge is used as the caller, the way a script on that page
        // would call it.
        JsBridge qfq2019 = (JsBridge) page(cashOut).getJavascriptInterface("QFQ2019");

        // The second argument is the page settings as JSON; its title is what the toolbar shows
        // below, and the third argument is an empty JSON object.
        qfq2019.openInnerUrl(WEB + "page/help/feedbacklist", "{\"title\":\"反馈\",\"hasBack\":true}", "{}");
        Activity screen = open(WebViewActivity.class);
        // Compared by identity: a new WebViewActivity is started rather than the cash-out screen
        // being reused.
        assertTrue(screen != cashOut);
        assertEquals(WEB + "page/help/feedbacklist", page(screen).getLastLoadedUrl());
        // the settings travel as a WebPageConfig under ext_webView_model
        assertEquals("反馈", title(screen));
    }

    @Test
    public void pageX5InnerUrlOpensWebBrowserActivity() {
        HelpPageLauncher.openCashOut(host);
        JsBridge qfq2019 = (JsBridge) page(open(WebViewActivity.class)).getJavascriptInterface("QFQ2019");

        // Unlike openInnerUrl, this starter leads to WebBrowserActivity, with the same settings
        // format.
        qfq2019.openX5InnerUrl(STATIC + "game/idiom", "{\"title\":\"猜成语\"}", "{}");
        Activity screen = open(WebBrowserActivity.class);
        // page finds the system WebView nested inside the browser screen's view tree, where the
        // shadow records loads.
        ShadowWebView page = page(screen);
        assertEquals(STATIC + "game/idiom", page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface("QFQ") instanceof WebModuleJsBridge);
        assertTrue(page.getJavascriptInterface("QFQ2019") instanceof JsBridge);
        assertEquals("猜成语", title(screen));

        // with usage access the page's app-running check answers: 2, no run of that app found
        shadowOf(screen.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                screen.getApplicationInfo().uid, screen.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ((JsBridge) page.getJavascriptInterface("QFQ2019")).checkIfAppHasRunning("com.other.app", "{\"taskId\":\"1\"}", 3600, "onRunning");
        // The result comes back as a javascript: URL that calls the named callback with the value
        // in quotes, and it arrives after the call returns, so the test waits up to five seconds.
        assertTrue(driver.runUntil(() -> "javascript:onRunning('2')".equals(page.getLastLoadedUrl()), 5000));
    }

    @Test
    public void consentProtocolLinkOpensExtWebActivity() {
        HelpPageLauncher.openProtocol(host);
        ShadowWebView page = page(open(ExtWebActivity.class));
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(WEB + "page/help/protocol?r="));
        // The consent protocol screen registers neither bridge.
        assertNull(page.getJavascriptInterface("QFQ"));
        assertNull(page.getJavascriptInterface("QFQ2019"));
    }

    @Test
    public void failedUserFetchStillLoadsTheFragmentPage() {
        // the ad SDK has not started, so fetching the user fails
        AdSdkManager.getInstance().getAdShowingState().set(false);
        // Type -1 is the one the test expects to open WebTestActivity.
        AdSdkHelper.openPage(-1, STATIC + "game/turntable", null, host);
        ShadowWebView page = page(open(WebTestActivity.class));
        // The wait is not asserted itself; the comparison after it fails if no URL was ever
        // loaded.
        driver.runUntil(() -> page.getLastLoadedUrl() != null, 5000);
        assertEquals(STATIC + "game/turntable", page.getLastLoadedUrl());
    }

    @Test
    public void typeMinusOneOpensTheFragmentTestHost() {
        // With the login done, the same starter also gives the page the QFQ bridge.
        login();
        AdSdkHelper.openPage(-1, STATIC + "game/turntable", null, host);
        ShadowWebView page = page(open(WebTestActivity.class));
        driver.runUntil(() -> page.getLastLoadedUrl() != null, 5000);
        assertEquals(STATIC + "game/turntable", page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface("QFQ") instanceof WebModuleJsBridge);
    }

    @Test
    public void webTabShowsCommonWebFragment() {
        WebModule module = new WebModule();
        // tab logs in, builds the module from this JSON config, selects it in the host and waits
        // for its page URL.
        ShadowWebView page = shadowOf(tab(module, "{\"name\":\"QFQ_WEB\",\"url\":\"" + STATIC + "game/idiom\"}"));
        assertEquals(STATIC + "game/idiom", page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface("QFQ") instanceof WebModuleJsBridge);
        assertTrue(page.getJavascriptInterface("QFQ2019") instanceof JsBridge);
        // Exact class equality rather than instanceof, since two distinct classes named JsBridge
        // are in use and DRQFQ must be the one from the other package.
        assertEquals(uf00.u1e58.u1e58.u3e48.web.JsBridge.class, page.getJavascriptInterface("DRQFQ").getClass());

        // another tab selected: the page hears it
        module.onModuleSelected(host, false, true);
        // Gives the hide notification time to reach the page as a javascript: load.
        driver.run(100);
        assertEquals("javascript:QFQ.onHide()", page.getLastLoadedUrl());
        // the screen comes back while that other tab is selected: the page stays hidden
        driver.launch(new Intent(AppDriver.app(), HostActivity.class)).finish();
        // Launching and finishing a second host screen takes the original host through pause and
        // resume; the fragment must still not count as visible, because its module was last
        // deselected.
        driver.run(100);
        assertFalse(((CommonWebFragment) module.fragment).isVisible);
    }

    @Test
    public void darkWebTabGivesDarkStatusBarIcons() {
        tab(new WebModule(), "{\"name\":\"QFQ_WEB\",\"url\":\"" + STATIC + "game/idiom\",\"darkTheme\":true,"
                + "\"ext\":{\"statusbar\":{\"isPenetrable\":true,\"isLight\":true}}}");
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons; it is read from the host
        // window, because the tab's fragment lives there.
        int flags = host.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void recreatedWebPageKeepsItsUrlAndStyle() {
        login();
        Intent intent = new Intent(AppDriver.app(), WebViewActivity.class)
                .putExtra("ext_webView_from_url", WEB + "page/member/bind")
                .putExtra("ext_webView_pageconfig", "{\"toolbar\":{\"title\":\"个人资料\"}}");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // The title is changed after creation, so the check after recreation shows the updated
        // state survived and not only the intent's original.
        controller.get().updatePageState("{\"toolbar\":{\"title\":\"资料\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate runs the destroy-and-create cycle with saved state, as a configuration change
        // does.
        WebViewActivity again = controller.recreate().get();
        assertFalse(again.isFinishing());
        assertEquals(WEB + "page/member/bind", page(again).getLastLoadedUrl());
        assertEquals("资料", title(again));
    }

    @Test
    public void drqfqInnerWebOpensFullscreenWebActivity() {
        WebView tabPage = tab(new WebModule(), "{\"name\":\"QFQ_WEB\",\"url\":\"" + STATIC + "game/idiom\"}");
        uf00.u1e58.u1e58.u3e48.web.JsBridge drqfq = (uf00.u1e58.u1e58.u3e48.web.JsBridge) shadowOf(tabPage).getJavascriptInterface("DRQFQ");

        drqfq.openInnerWeb(STATIC + "game/scratchcard", null);
        // The DRQFQ bridge of a QFQ_WEB tab leads to this same-package FullscreenWebActivity.
        ShadowWebView page = page(open(FullscreenWebActivity.class));
        assertEquals(STATIC + "game/scratchcard", page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface("DRQFQ") instanceof uf00.u1e58.u1e58.u3e48.web.JsBridge);
        assertTrue(page.getJavascriptInterface("QFQ2019") instanceof JsBridge);
    }

    @Test
    public void moduleWebTabOpensWithdrawPage() {
        WebView tabPage = tab(new WebFragmentModule(), "{\"name\":\"withdraw\",\"url\":\"" + STATIC + "game/turntable\"}");
        // WebFragmentModule registers a different DRQFQ bridge class than WebModule, plus
        // QFQ_SYSTEM.
        assertTrue(shadowOf(tabPage).getJavascriptInterface("DRQFQ") instanceof WebJsBridge);
        assertTrue(shadowOf(tabPage).getJavascriptInterface("QFQ_SYSTEM") instanceof DeviceInfoBridge);
        WebJsBridge drqfq = (WebJsBridge) shadowOf(tabPage).getJavascriptInterface("DRQFQ");

        // Type 0 is the one expected to open WithdrawWebActivity.
        drqfq.openWebModuleWithType(0, STATIC + "account/videowithdraw", null);
        ShadowWebView page = page(open(WithdrawWebActivity.class));
        assertEquals(STATIC + "account/videowithdraw", page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface("DRQFQ") instanceof WebJsBridge);
        assertTrue(page.getJavascriptInterface("QFQ_SYSTEM") instanceof DeviceInfoBridge);
        // the pop-up switch "elmetix_withdraw" is on in the stand-in's config: the full-screen ad
        // plays and its start shows the toast
        assertTrue(driver.runUntil(() -> ShadowToast.getLatestToast() != null, 5000));
        // The toast uses a custom view, so its text is read from that view's message field.
        assertEquals("观看视频即可领取红包", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.elmetix.enjoybao.R.id.tv_message)).getText().toString());
    }

    @Test
    public void privacyRevokeRemovesConsentAndExits() {
        // Consent is set first, so the check after revoking proves the flag was cleared.
        QfqPreferencesUtil.putBoolean(AppDriver.app(), "HAS_SHOW_PRIVACY", true);
        List<String> broadcasts = new ArrayList<>();
        // Records every EXIT_APP broadcast, so the end can require exactly one.
        AppDriver.app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("EXIT_APP"));
        HelpPageLauncher.openPrivacyNative(host);
        Activity screen = open(PrivacyRevokeActivity.class);
        String url = page(screen).getLastLoadedUrl();
        assertTrue(url, url.startsWith(WEB + "page/help/privacy_protocol?r="));

        // The revoke action is found by its visible text through a walk of the whole view tree.
        findText(screen.getWindow().getDecorView(), "删除同意政策").performClick();
        Activity dialog = open(PrivacyDialogActivity.class);
        dialog.findViewById(app.sdk.core.R.id.tv_exit_app).performClick();
        // Lets the finish and the broadcast be delivered before the checks.
        driver.run(300);
        assertTrue(screen.isFinishing());
        assertFalse(PrivacyDialogActivity.hasShow(AppDriver.app()));
        assertEquals(List.of("EXIT_APP"), broadcasts);
    }
}
