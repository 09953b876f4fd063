package clib.core.common.main;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;

import java.util.function.Consumer;

import backend.StandInServer;
import start.AppDriver;

/**
 * Tests of the app from its start: one stand-in backend a class, on data set before the app starts
 * (see {@link MainScreenEnv#startBackend}), and the app's process ended after each test.
 */
public abstract class MainScreenTestBase {
    protected static StandInServer server;
    /** What the app asked of the backend, where the class records it. */
    protected static RecordingProxy proxy;
    protected final AppDriver driver = new AppDriver();

    /** Starts the backend on its data changed by {@code change}; with {@code record}, behind a recording proxy. */
    protected static void startBackend(Consumer<JsonObject> change, boolean record) throws Exception {
        server = MainScreenEnv.startBackend(change);
        if (record) {
            proxy = new RecordingProxy(server.port());
        }
    }

    @AfterClass
    public static void stopBackend() {
        if (proxy != null) {
            proxy.stop();
        }
        server.stop();
    }

    @After
    public void tearDown() {
        driver.close();
        AppDriver.endProcess();
    }
}
