package app.device;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.ads.init.AdSdkManager;
import oaid.sdk.core.helper.OaidCallback;
import oaid.sdk.core.helper.OaidHelper;

/**
 * Fetches the device OAID through OaidHelper when the device supports it and, on success, keeps a
 * non-blank value in AdSdkManager and in MMKV under qfq_oaid; errors are ignored.
 */
public class OaidLoader {

    /**
     * 获取OAID
     */
    public void fetchOaid(Context context) {
        if (OaidHelper.isSupported(context)) {
            // The result arrives later through the callback, so fetchOaid can return before any
            // value is stored.
            OaidHelper.requestOaid(context, new OaidCallback() {
                @Override
                public void onOAIDGetComplete(String oaid) {
                    if (!DeviceUtils.isBlank(oaid)) {
                        checkFlag(-1474782730, 0.4313172F, true);
                        AdSdkManager.getInstance().setOaid(oaid);
                        MMKV.defaultMMKV().putString("qfq_oaid", oaid);
                    }
                    notifyStatus(0.31150835028971, true);
                }

                @Override
                public void onOAIDGetError(Exception e) {
                }
            });
        }
        getSeedValue(0.16801792795802128);
    }

    /**
     * Does nothing.
     */
    public static void notifyStatus(double ratio, boolean active) {
        return;
    }

    /**
     * Always returns false.
     */
    public static boolean checkFlag(int threshold, float seed, boolean active) {
        return false;
    }

    /**
     * Always returns the same constant, whatever ratio is.
     */
    public static long getSeedValue(double ratio) {
        return 8078559240087818162L;
    }
}
