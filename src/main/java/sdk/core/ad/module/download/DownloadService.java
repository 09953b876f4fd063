/*
 * Each start runs on its own thread, writing the file to Download/pkName.apk under external
 * storage. download streams the body in 4 KB chunks and reports each new percent below 100. It
 * reports 100 only once the length check passes, and deletes the file on any failure. The thread
 * then stops the service for its own start id.
 */
package sdk.core.ad.module.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.client.main.module.receiver.ApkDownloadReceiver;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.PkgDownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK that a PkgDownloadInfo names into the Download folder as pkName.apk. Each
 * whole-percent step goes out as a local broadcast (action_download_broad_cast, extra
 * download_apk_info) with the progress in the info; a finished download is handed to
 * ApkDownloadReceiver for installing unless disAutoInstall is 1.
 */
public class DownloadService extends Service {
    public static final String ACTION_DOWNLOAD = "qufenqian.sdk.ad:action_download_broad_cast";

    public static void start(Context context, PkgDownloadInfo info) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("EXT_MODEL", info);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final PkgDownloadInfo info = intent == null ? null : (PkgDownloadInfo) intent.getParcelableExtra("EXT_MODEL");
        // A null intent or a missing or empty URL stops this start at once, without a thread.
        if (info == null || info.pkUrl == null || info.pkUrl.isEmpty()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Network I/O is not allowed on the main thread, where onStartCommand runs.
        new Thread() {
            @Override
            public void run() {
                if (download(info) && info.disAutoInstall != 1) {
                    Intent install = new Intent(DownloadService.this, ApkDownloadReceiver.class);
                    install.putExtra("EXT_MODEL", info);
                    sendBroadcast(install);
                }
                // stopSelf with this startId stops the service only if no later start has arrived,
                // so an earlier download finishing does not end a later one.
                stopSelf(startId);
            }
        }.start();
        return START_NOT_STICKY;
    }

    public static File getApkFile(PkgDownloadInfo info) {
        return new File(new File(Environment.getExternalStorageDirectory(), "Download"), info.pkName + ".apk");
    }

    /**
     * Answers whether the whole file arrived; a failed download leaves no file behind.
     */
    public final boolean download(PkgDownloadInfo info) {
        File apkFile = getApkFile(info);
        HttpURLConnection connection = null;
        boolean done = false;
        try {
            // Creates the Download folder if absent. A failure here surfaces when the output
            // stream opens.
            apkFile.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(info.pkUrl).openConnection();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // getContentLength gives -1 when the server sends no length. Then every step
                // reports 0, and reaching end of stream counts as success.
                long all = connection.getContentLength();
                long count = 0;
                int percent = -1;
                try (InputStream is = connection.getInputStream();
                     FileOutputStream fos = new FileOutputStream(apkFile, false)) {
                    byte[] b = new byte[1024 * 4];
                    int length;
                    while ((length = is.read(b)) != -1) {
                        fos.write(b, 0, length);
                        count += length;
                        // With all = 2,000,000 and count = 1,004,096, 100 × 1,004,096 / 2,000,000
                        // gives 50. The now < 100 test holds 100 back until the download is
                        // verified.
                        int now = all > 0 ? (int) (100 * count / all) : 0;
                        if (now != percent && now < 100) {
                            percent = now;
                            sendProgress(info, percent);
                        }
                    }
                    fos.flush();
                }
                // A short body, a non-200 response or an exception leaves done false.
                done = all < 0 || count == all;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (done) {
            sendProgress(info, 100);
        } else {
            apkFile.delete();
        }
        return done;
    }

    public final void sendProgress(PkgDownloadInfo info, int progress) {
        // A fresh copy goes into the intent because local broadcasts deliver the same Intent
        // object without parcelling; receivers then hold a snapshot rather than the info this
        // thread keeps changing.
        info.progress = progress;
        Intent intent = new Intent(ACTION_DOWNLOAD);
        intent.putExtra("download_apk_info", new PkgDownloadInfo(info.pkUrl, info.pkName, info.pgCallback, info.jsonOpt,
                progress, info.disAutoInstall));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
