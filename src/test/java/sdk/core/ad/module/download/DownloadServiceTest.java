/*
 * Tests ActionRouter.startAppDownload from the call through to the install hand-off. The backend
 * is started once for the class, and each test launches the host and registers a local receiver
 * that collects every PkgDownloadInfo sent with the progress action. Robolectric only records a
 * service start, so runStartedService takes that recorded intent and builds DownloadService
 * itself. The test then runs the driver until the progress reaches 100 or the service stops, and
 * looks for a broadcast addressed to ApkDownloadReceiver.
 */
package sdk.core.ad.module.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ads.AdSdkTestEnv;
import app.client.main.module.receiver.ApkDownloadReceiver;
import app.device.ActionRouter;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.PkgDownloadInfo;
import start.AppDriver;

/**
 * The APK download as the pages start it (ActionRouter.startAppDownload): DownloadService fetches
 * the file from the stand-in backend into the Download folder, broadcasts its progress to the web
 * pages' receiver with the page's callback name, and hands the finished file to ApkDownloadReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static final String APK_URL = "http://beta.nbweb3-http.staging.example/media/update.apk";

    private final AppDriver driver = new AppDriver();
    /**
     * Filled on the main looper, since LocalBroadcastManager delivers through a main-thread
     * handler, so it only grows while the driver runs.
     */
    private final List<PkgDownloadInfo> progress = new ArrayList<>();
    private AdSdkTestEnv.HostActivity host;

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
        host = AdSdkTestEnv.launchHost(driver);
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent.getParcelableExtra("download_apk_info"));
            }
        }, new IntentFilter("qufenqian.sdk.ad:action_download_broad_cast"));
    }

    /** Plays the system: runs the service that the app started. */
    private DownloadService runStartedService() {
        Intent intent = shadowOf(AppDriver.app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        // Creates the service and delivers one start command with flags 0 and start id 1, as the
        // system would after the recorded start.
        return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * Takes all broadcasts sent so far and keeps only those explicitly addressed to
     * ApkDownloadReceiver; implicit ones with no component are dropped.
     */
    private List<Intent> installBroadcasts() {
        return shadowOf(AppDriver.app()).getBroadcastIntents().stream()
                .filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(ApkDownloadReceiver.class.getName()))
                .collect(Collectors.toList());
    }

    @Test
    public void theApkDownloadsBroadcastsItsProgressAndGoesToInstall() throws Exception {
        ActionRouter.startAppDownload(host, APK_URL, "com.example.update", "onDownloadProgress", null);
        runStartedService();
        // Only the last entry is checked, so any number of intermediate progress values may arrive
        // before 100.
        driver.runUntil(() -> !progress.isEmpty() && progress.get(progress.size() - 1).progress == 100, 10000);

        PkgDownloadInfo last = progress.get(progress.size() - 1);
        assertEquals(100, last.progress);
        assertEquals("onDownloadProgress", last.pgCallback);
        File apk = DownloadService.getApkFile(last);
        // The file name is the package name given to startAppDownload with an apk suffix, inside a
        // Download folder.
        assertTrue(apk.getPath().endsWith("Download/com.example.update.apk"));
        // The downloaded file must be byte-for-byte equal to the file the backend serves from its
        // media folder.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(Paths.get("stubs/backend-data/media/update.apk")),
                Files.readAllBytes(apk.toPath())));
        driver.runUntil(() -> !installBroadcasts().isEmpty(), 5000);
        PkgDownloadInfo installed = installBroadcasts().get(0).getParcelableExtra("EXT_MODEL");
        assertEquals("com.example.update", installed.pkName);
    }

    @Test
    public void aMissingFileLeavesNothingAndInstallsNothing() {
        // Points at a path the backend has no file for.
        ActionRouter.startAppDownload(host, "http://beta.nbweb3-http.staging.example/media/none.apk", "com.example.none",
                "onDownloadProgress", null);
        DownloadService service = runStartedService();
        // A failed fetch must end with the service stopping itself, within 10 s of real time.
        assertTrue(driver.runUntil(() -> shadowOf(service).isStoppedBySelf(), 10000));
        assertTrue(progress.isEmpty());
        // The info carries only the package name besides empty and null values, so this check
        // relies on getApkFile finding the path from the package name, as the first test's
        // Download path shows.
        assertFalse(DownloadService.getApkFile(new PkgDownloadInfo("", "com.example.none", "", null, 0)).exists());
        assertTrue(installBroadcasts().isEmpty());
    }
}
