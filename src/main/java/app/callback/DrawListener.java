/*
 * Frame-drawing listener that LiveWallpaperManager pauses and resumes around the wallpaper picker.
 */
package app.callback;

import android.graphics.Canvas;

public interface DrawListener {
    boolean onDrawFrame(boolean isForce, Canvas canvas);

    void onResume();

    void onPause();
}
