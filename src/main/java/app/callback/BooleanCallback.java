/*
 * Callback with a success flag, handed by LiveWallpaperManager to WallpaperActivity.
 */
package app.callback;

public interface BooleanCallback {
    void callback(boolean isSuccess);
}
