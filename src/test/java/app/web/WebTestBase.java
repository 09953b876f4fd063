package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import app.reward.main.manager.SdkInitManager;
import backend.StandInServer;
import lorvotor.xoogjpiakb4.xxwdnajhqp9.app.MainApplication;
import start.AppDriver;
import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.QfqFragmentModule;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * The app with the stand-in backend (through the proxy setting, which also turns on the app's test
 * mode) and a host screen that the starters are called from. Robolectric's WebView records the
 * page a screen loads and the bridges it adds; the pages themselves are not fetched.
 */
@Config(application = MainApplication.class)
public abstract class WebTestBase {
    /** The web base: https even in test mode, so its pages would not come from the stand-in. */
    public static final String WEB = "https://nbweb.test.service.example/";
    /** The static base: the stand-in's http test host. */
    public static final String STATIC = "http://beta.nbweb3-http.staging.example/";
    private static StandInServer server;

    protected AppDriver driver;
    protected FragmentActivity host;

    /** Plays the screen a starter is called from; holds a tab container like the main screen. */
    public static class HostActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(vip.qqf.common.R.id.fragment_container);
            setContentView(container);
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new StandInServer();
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Before
    public void openHost() {
        driver = new AppDriver();
        host = (FragmentActivity) driver.launch(new Intent(AppDriver.app(), HostActivity.class));
    }

    /** What the splash does once permissions are settled: the ad SDK starts and the user logs in. */
    protected void login() {
        SdkInitManager.getInstance().requestLogin(AppDriver.app());
        assertTrue("logged in", driver.runUntil(() -> Boolean.TRUE.equals(SdkInitManager.getInstance().initResult), 15000));
    }

    /** The screen on top once the started activities have run. */
    protected Activity open(Class<? extends Activity> screen) {
        driver.run(300);
        Activity top = driver.top();
        assertEquals(screen, top.getClass());
        return top;
    }

    /** A tab module as the main screen selects it: its fragment in the host, with its page loaded. */
    protected WebView tab(QfqFragmentModule module, String configJson) {
        login();
        module.init(host, QfqStringUtil.fromJson(configJson, QfqModuleConfig.class));
        module.onModuleSelected(host, true, true);
        driver.run(300);
        WebView webView = find(module.fragment.getView());
        assertNotNull("a web view", webView);
        driver.runUntil(() -> shadowOf(webView).getLastLoadedUrl() != null, 5000);
        return webView;
    }

    /** The system WebView that records the page: the screen's own, or the one inside the X5 view. */
    public static ShadowWebView page(Activity screen) {
        WebView webView = find(screen.getWindow().getDecorView());
        assertNotNull("a web view", webView);
        return shadowOf(webView);
    }

    public static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String title(Activity screen) {
        return ((TextView) screen.findViewById(com.adsdk.core.R.id.title_tv)).getText().toString();
    }
}
