/*
 * Checks the update flow of the main screen against the local backend's update data. The class
 * shares its backend and driver with MainScreenTestBase, whose startBackend runs here with no data
 * edits. The first test reaches the tabs and waits for the upgrade dialog at start. It then taps
 * the dialog's button, runs the started service by hand until it stops itself, and checks the
 * installer intent, the downloaded bytes and the finished notification. The second test starts a
 * backend reporting version 1.0.0 and checks the toast from the version row. It then points the
 * proxy back at the shared server.
 */
package uf00.u1e58.u1e58.u390a.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.elmetix.enjoybao.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.common.sdk.update.UpdateService;
import app.ui2.UpgradeDialog;
import backend.StandInServer;
import clib.core.common.main.BaseMainActivity;
import clib.core.common.main.MainScreenEnv;
import clib.core.common.main.MainScreenTestBase;
import start.AppDriver;

/**
 * The update check as the app runs it: at the main screen's start and from the settings' version
 * row, against the stand-in's appupdate; the dialog's button starts the download service, which
 * fetches the APK from the stand-in and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class UpdateJobTest extends MainScreenTestBase {
    @BeforeClass
    public static void startBackend() throws Exception {
        startBackend(data -> { }, false);
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        Application app = AppDriver.app();
        // the device has room for the download
        ShadowStatFs.registerStats(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), 1000, 1000, 1000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        BaseMainActivity main = MainScreenEnv.reachTabs(driver);
        // the check at the main screen's start finds the stand-in's newer version
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题，提升稳定性", ((TextView) dialog.findViewById(R.id.messageTv)).getText().toString());

        dialog.findViewById(R.id.positiveButton).performClick();
        assertTrue("an optional update closes its dialog", !dialog.isShowing());
        // getNextStartedService takes the intent off Robolectric's queue of started services;
        // nothing runs the service until it is built below.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());

        // the system runs the service; its download runs until the installer is started
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create();
        // The service gets flags 0 and start id 1.
        service.startCommand(0, 1);
        // A wall-clock limit of 10 s is used because the download runs off the main thread. The
        // loop idles the main looper 50 ms at a time so posted work runs, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("the download ended", shadowOf(service.get()).isStoppedBySelf());
        // The installer activity is the next one started after the download.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals(app.getPackageName() + ".component.fileprovider", apk.getAuthority());
        // The content URI's path ends with the name of the file the service wrote.
        assertTrue(apk.getPath().endsWith("/" + service.get().apkFile.getName()));
        byte[] served = Files.readAllBytes(Path.of("stubs", "backend-data", "media", "update.apk"));
        // The downloaded file must match the served update.apk byte for byte.
        assertArrayEquals(served, Files.readAllBytes(service.get().apkFile.toPath()));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(app.getString(R.string.app_name) + "下载完成",
                shadowOf(notifications).getNotification(0).tickerText.toString());
    }

    @Test
    public void manualCheckOnTheLatestVersionSaysSo() throws Exception {
        // A second backend whose update reports version 1.0.0 replaces the shared one for this
        // test.
        StandInServer latest = MainScreenEnv.startBackend(data -> data.getAsJsonObject("update").addProperty("version", "1.0.0"));
        try {
            BaseMainActivity main = MainScreenEnv.reachTabs(driver);
            driver.run(1000);
            // One second after reaching the tabs, no upgrade dialog may have appeared.
            assertTrue("no dialog at the start", !(ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
            // the user centre's version row
            MainScreenEnv.backToMain(driver, main);
            main.qfqPager.tabView.getChildAt(3).findViewById(R.id.content).performClick();
            driver.run(500);
            // The row is found by its label text in the decor view and tapped.
            MainScreenEnv.row(main.getWindow().getDecorView(), "当前版本").performClick();
            assertTrue(driver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("当前已是最新版本"), 5000));
            assertEquals("当前已是最新版本1.0.0", ShadowToast.getTextOfLatestToast());
        } finally {
            latest.stop();
            // Even when an assertion fails, the proxy port goes back to the class's shared server
            // for the next test.
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }
}
