package app.riskcheck;

import android.content.Context;

/**
 * Wallpaper contract; requestWallpaper reports its outcome as an int code through
 * WallpaperResultListener.
 */
public interface WallpaperHelper {
    void requestWallpaper(Context context, String wallpaperPath, WallpaperResultListener wallpaperResultListener);

    void applyWallpaper(Context context, String wallpaperPath);

    void onStateChanged(boolean isAct, String reportClass, String reportMethod);

    boolean isEnabled();

    interface WallpaperResultListener {
        void onResult(int resultCode);
    }

    void clearState();
}
