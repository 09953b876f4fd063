package app.riskcheck;

import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.client.main.module.risk.RiskFeedActivity;
import clib.core.common.main.BaseMainActivity;
import clib.core.common.main.MainScreenEnv;
import clib.core.common.main.MainScreenTestBase;

/**
 * The main screen's risk check (its public openCustomCheckRisk, which nothing in the app calls):
 * the device's signals reach the stand-in server, whose risky answer opens the risk page.
 * In a class of its own: once the server holds the device as risky, every later start of the app
 * against it opens the risk page after the ad config.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskCheckTest extends MainScreenTestBase {
    @BeforeClass
    public static void startBackend() throws Exception {
        startBackend(data -> { }, true);
    }

    @Test
    public void hookedDeviceOpensTheRiskPage() {
        BaseMainActivity main = MainScreenEnv.reachTabs(driver);
        MainScreenEnv.backToMain(driver, main);
        // this device runs a hook framework (de.robv.android.xposed.XposedHelpers in the tests)
        main.openCustomCheckRisk();
        assertTrue(driver.runUntil(() -> driver.top() instanceof RiskFeedActivity, 15000));
        assertTrue(proxy.any(r -> r.startsWith("test.adservice.example/v1/DefenceBrushConfig") && r.contains("runInXposed\\\":true")));
        assertTrue(proxy.any(r -> r.startsWith("test.adservice.example/v1/DefenceBrushIsRisk")));
        assertTrue(MMKV.defaultMMKV().decodeBool("check_risk", false));
    }
}
