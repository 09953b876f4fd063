/*
 * Opens the system live wallpaper picker on first creation. On the matching result it checks
 * whether this app's wallpaper is now current, hands that to the static mCallback once, and
 * finishes.
 */
package vendor.ad.sdk.main.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.callback.BooleanCallback;
import app.callback.LiveWallpaperManager;

/**
 * 透明页面：打开系统的动态壁纸设置，让用户把本应用的壁纸设为桌面壁纸，返回后把结果交给 mCallback
 */
public class WallpaperActivity extends Activity {

    private static final int REQUEST_WALLPAPER = 0x12;

    public static BooleanCallback mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity already has the picker open, so it is not launched twice.
        if (savedInstanceState == null) {
            LiveWallpaperManager.getInstance().launchLiveWallpaperPicker(this, REQUEST_WALLPAPER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WALLPAPER) {
            BooleanCallback callback = mCallback;
            // Cleared before the call so the callback fires at most once and the static field
            // keeps no stale reference.
            mCallback = null;
            if (callback != null) {
                callback.callback(LiveWallpaperManager.isCurrentWallpaper(this));
            }
            finish();
        }
    }
}
