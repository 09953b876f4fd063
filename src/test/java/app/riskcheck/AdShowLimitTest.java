package app.riskcheck;

import static org.junit.Assert.assertTrue;

import com.elmetix.enjoybao.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.client.main.module.risk.RiskFeedActivity;
import app.splash.privacy.PrivacyDialogActivity;
import clib.core.common.main.MainScreenTestBase;
import start.AppDriver;

/**
 * The ad SDK's own limits: the splash, routed to GroMore, records its show at the start; one is the
 * limit, so the device is reported, and the check after the ad config finds it risky.
 */
@RunWith(RobolectricTestRunner.class)
public class AdShowLimitTest extends MainScreenTestBase {
    @BeforeClass
    public static void startBackend() throws Exception {
        startBackend(data -> {
            JsonObject ads = data.getAsJsonObject("ads");
            ads.getAsJsonArray("platforms").add("csj_un");
            ads.add("united", JsonParser.parseString("{\"csj_un\":[1]}"));
            ads.getAsJsonObject("template").getAsJsonObject("riskIndicator").addProperty("splashCount", 1);
        }, true);
    }

    @Test
    public void theSplashShowOverTheLimitOpensTheRiskPage() {
        driver.launch(AppDriver.launcherIntent());
        assertTrue(driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 5000));
        driver.top().findViewById(R.id.tv_positive).performClick();
        assertTrue(driver.trail().toString(), driver.runUntil(() -> driver.top() instanceof RiskFeedActivity, 15000));
        assertTrue(proxy.any(r -> r.startsWith("test.adservice.example/v1/RiskDeviceCollect")));
        assertTrue(proxy.any(r -> r.startsWith("test.adservice.example/v1/RiskDeviceCheck")));
    }
}
