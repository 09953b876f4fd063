package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ad.guide.init.SensorsTracker;
import ads.bridge.AdLauncher;
import ads.loader.AdLoaderHelper;
import adsdk.main.common.core.AdManager;
import app.ads.init.AdSdkManager;
import app.ads.sdk.core.AdConfig;
import app.ads.sdk.core.AdListener;
import app.network.http2.ApiService;
import app.ui.loading.TipLoadingView;
import backend.StandInServer;
import start.AppDriver;

/**
 * The ad screens' tests start the stand-in backend once per class and the ad SDK once per test, in
 * test mode, on that test's application, as the app's start does; then the ad screens run against
 * the backend's ad config and the stand-in ad networks.
 */
public final class AdSdkTestEnv {
    private static StandInServer server;
    private static int starts;

    /** A plain screen of the app's kind that starts the ad screens: one full-size container. */
    public static class HostActivity extends ComponentActivity {
        public FrameLayout container;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            container = new FrameLayout(this);
            content.addView(container);
            setContentView(content);
        }
    }

    public static void startBackend() throws IOException {
        server = new StandInServer();
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void stopBackend() {
        server.stop();
    }

    /** Starts the ad SDK and waits until the ad config has arrived. */
    public static void startSdk(AppDriver driver) {
        Application app = RuntimeEnvironment.getApplication();
        // the SDK's singletons outlive each test's application: start them again on this one
        AdSdkManager.instance = null;
        AdSdkManager.getInstance().application = app;
        ApiService.INSTANCE = new ApiService();
        TipLoadingView.instance = null;
        SensorsTracker.instance.pendingCallbacks.clear();
        SensorsTracker.instance.handler = null;
        AdLoaderHelper.dialogMap.clear();
        AdLoaderHelper.callbackMap.clear();
        AdLoaderHelper.observedActivities.clear();
        AdLauncher.listener = null;
        // the analytics SDK identifies once per user id and process: a new app id per start
        AdConfig config = new AdConfig.Builder().setAppId(String.valueOf(30002 + starts++)).setAppName("test")
                .setAppChannel("test").setAppVersion("1.0").setPackageName(app.getPackageName())
                .setDescription("key").setShowCloseButton(true).build();
        List<String> events = new ArrayList<>();
        AdManager.initAdSdk(app, config, true, new AdListener() {
            @Override
            public void onSuccess() {
                events.add("sdk ready");
            }

            @Override
            public void onFailure(String message) {
                events.add("sdk failed " + message);
            }
        });
        driver.runUntil(() -> !events.isEmpty(), 15000);
        assertEquals(List.of("sdk ready"), events);
        assertNotNull("the ad config arrived", AdSdkManager.getInstance().getAdConfig());
    }

    /** Launches the host screen. */
    public static HostActivity launchHost(AppDriver driver) {
        return (HostActivity) driver.launch(AppDriver.intentFor(HostActivity.class.getName()));
    }
}
