package app.riskcheck;

import android.content.Context;

/**
 * Device risk check; requestRiskCheck reports its outcome as an int code through
 * WallpaperResultListener.
 */
public interface WallpaperHelper {
    void requestRiskCheck(Context context, String appKey, WallpaperResultListener listener);

    void checkRiskAndOpenFeed(Context context, String appKey);

    void reportRiskDevice(boolean autoOpen, String tag, String desc);

    boolean isRiskDevice();

    interface WallpaperResultListener {
        void onResult(int resultCode);
    }

    void checkRiskDeviceLater();
}
