package app.sdk.core.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elmetix.enjoybao.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Clock;

import app.checkin.UserCenterViewModel;
import app.checkin.UserInfo;
import app.login.wechat.LoginStateHolder;
import app.login.wechat.WeChatLoginHelper;
import app.reward.main.manager.SdkInitManager;
import app.splash.SplashActivity;
import app.splash.privacy.PrivacyDialogActivity;
import app.splash.privacy.SplashManager;
import backend.StandInServer;
import clib.core.common.main.BaseMainActivity;
import start.AppDriver;

/**
 * WeChat login from the splash screen, in the mode that asks for it (the debug page's switch
 * leaves "login_with_wx_once" for the next start), against the stand-in backend and the WeChat
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private static int port;
    private final StandInServer server = new StandInServer(AppDriver.quietMainScreen(), Clock.systemDefaultZone());
    private AppDriver driver = new AppDriver();

    /** Set before the first test's application reads them. */
    @BeforeClass
    public static void pointAtBackend() throws Exception {
        port = AppDriver.pointAtFreePort();
    }

    /** Each test has a backend of its own, with new users. */
    @Before
    public void startBackend() throws Exception {
        server.start(port);
        newProcess();
    }

    /** A new process: no login state yet, no WeChat API made. */
    private void newProcess() {
        LoginStateHolder.instance = new LoginStateHolder();
        WeChatLoginHelper.api = null;
        UserCenterViewModel.getInstance().setUserInfo(null);
    }

    @After
    public void tearDown() {
        System.setProperty("http.proxyPort", String.valueOf(port));
        driver.close();
        AppDriver.endProcess();
        SplashManager.getInstance().listeners.clear();
        SplashManager.getInstance().cancelTimeout();
        server.stop();
    }

    @Test
    public void splashLoginEndsLoggedInAndBound() {
        View login = reachLoginButton();
        login.performClick();
        assertTrue(driver.trail().toString(), driver.runUntil(() -> driver.top() instanceof BaseMainActivity, 20000));
        assertTrue(driver.trail().contains(WeChatEntryActivity.class));
        assertTrue(LoginStateHolder.getInstance().isLoggedIn());
        UserInfo user = UserCenterViewModel.getInstance().getUserInfo();
        assertTrue(user.nickname, user.nickname.startsWith("微信用户"));
        assertTrue(user.isWechatBound());
    }

    @Test
    public void laterLoginStartOfBoundAccountIsLoggedIn() {
        reachLoginButton().performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof BaseMainActivity, 20000));
        // the process starts again, with login asked for again: the stored, bound login is used
        driver.close();
        AppDriver.endProcess();
        newProcess();
        RuntimeEnvironment.getApplication().onCreate();
        driver = new AppDriver();
        MMKV.defaultMMKV().encode("login_with_wx_once", true);
        driver.launch(AppDriver.launcherIntent());
        assertTrue(driver.trail().toString(), driver.runUntil(() -> driver.top() instanceof BaseMainActivity
                && LoginStateHolder.getInstance().isLoggedIn(), 20000));
        assertFalse(driver.trail().contains(WeChatEntryActivity.class));
    }

    @Test
    public void failedUserInfoOffersRetry() throws Exception {
        View login = reachLoginButton();
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        login.performClick();
        assertLoginFailed();
    }

    @Test
    public void deniedRequestOffersRetry() {
        reachLoginButton();
        // the user refuses in WeChat: the stand-in answers a request that says so with a denial
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "deny";
        WXAPIFactory.createWXAPI(AppDriver.app(), SdkInitManager.getInstance().getWeChatAppId(AppDriver.app()))
                .sendReq(req);
        assertLoginFailed();
        assertEquals("登陆被拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestOffersRetry() {
        reachLoginButton();
        // WeChat answers with an error that is neither a denial nor a cancel (-3: sending failed)
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -3;
        Robolectric.buildActivity(WeChatEntryActivity.class).create().get().onResp(resp);
        assertLoginFailed();
    }

    /** The start with login asked for: the splash offers WeChat login when no login is stored. */
    private View reachLoginButton() {
        MMKV.defaultMMKV().encode("login_with_wx_once", true);
        driver.launch(AppDriver.launcherIntent());
        assertTrue(driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 5000));
        driver.top().findViewById(R.id.tv_positive).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof SplashActivity
                && driver.top().findViewById(R.id.btn_wx_login).isShown(), 20000));
        assertFalse(LoginStateHolder.getInstance().isLoggedIn());
        return driver.top().findViewById(R.id.btn_wx_login);
    }

    private void assertLoginFailed() {
        assertTrue(driver.trail().toString(), driver.runUntil(() -> driver.top() instanceof SplashActivity
                && "微信登录失败, 点击重试".contentEquals(((TextView) driver.top().findViewById(R.id.tv_status)).getText()), 20000));
        assertTrue(driver.top().findViewById(R.id.btn_wx_login).isShown());
        assertFalse(LoginStateHolder.getInstance().isLoggedIn());
    }
}
