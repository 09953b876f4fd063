package sdk.core.ad.module.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.PkgDownloadInfo;

/**
 * Smallest form, so that its starters compile; the ad-screens issue writes the download.
 */
public class DownloadService extends Service {

    public static void start(Context context, PkgDownloadInfo info) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("EXT_MODEL", info);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
