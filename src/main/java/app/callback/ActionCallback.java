/*
 * Single no-argument callback, used as LiveWallpaperManager's stop callback.
 */
package app.callback;

public interface ActionCallback {
    void onAction();
}
