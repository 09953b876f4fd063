package ads;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.ArrayList;
import java.util.List;

import start.AppDriver;

/** Tests of the ad code: the ad SDK started (with the user's consent) and a host activity to show ads in. */
public abstract class AdSdkTestBase {
    protected final AppDriver driver = new AppDriver();
    protected final List<String> events = new ArrayList<>();
    protected AdSdkTestEnv.HostActivity host;

    @BeforeClass
    public static void startBackend() throws Exception {
        AdSdkTestEnv.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AdSdkTestEnv.stopBackend();
    }

    @Before
    public void start() {
        AdSdkTestEnv.startSdk(driver);
        host = AdSdkTestEnv.launchHost(driver);
    }
}
