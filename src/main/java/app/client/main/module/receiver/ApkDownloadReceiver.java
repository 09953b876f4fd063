/*
 * Reads a PkgDownloadInfo from the EXT_MODEL extra and asks DeviceUtils to install the matching
 * APK from the public Download folder, taking the package name as the file name.
 */
package app.client.main.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.PkgDownloadInfo;

import java.io.File;

import app.device.DeviceUtils;

public class ApkDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final PkgDownloadInfo pkgDownloadInfo = intent.getParcelableExtra("EXT_MODEL");
        // For a pkName of x this yields <external storage>/Download/x.apk.
        final String filePath = new File(Environment.getExternalStorageDirectory(), "Download") + "/" + pkgDownloadInfo.pkName + ".apk";
        DeviceUtils.installApk(context, filePath, null);
    }
}
