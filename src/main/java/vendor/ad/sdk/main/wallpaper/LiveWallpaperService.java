/*
 * Each engine draws one frame when it becomes visible or its surface changes, handing the locked
 * canvas to the DrawListener in LiveWallpaperManager. A missing listener or a false return falls
 * back to a solid fill.
 */
package vendor.ad.sdk.main.wallpaper;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callback.DrawListener;
import app.callback.LiveWallpaperManager;

/**
 * 本应用的动态壁纸：由LiveWallpaperManager中登记的DrawListener绘制，没有登记时画纯色。
 * 壁纸被设为桌面壁纸（非预览）时发出本地广播 WALLPAPER_OPEN_SUCCESS，网页由此收到 onWallpaperSuccess()
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    private class WallpaperEngine extends Engine {
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The picker's preview also creates an engine; skipping it means the broadcast goes
            // out only for the wallpaper actually set.
            if (!isPreview()) {
                LocalBroadcastManager.getInstance(LiveWallpaperService.this).sendBroadcast(new Intent("WALLPAPER_OPEN_SUCCESS"));
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                drawFrame();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            drawFrame();
        }

        private void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas gives null when the surface is not ready, and then this frame is skipped.
            if (canvas == null) {
                return;
            }
            try {
                DrawListener listener = LiveWallpaperManager.getInstance().getWallpaperListener();
                if (listener == null || !listener.onDrawFrame(visible, canvas)) {
                    canvas.drawColor(Color.parseColor("#ee4235"));
                }
            } finally {
                // Posting in finally keeps a throwing listener from leaving the surface locked,
                // which would make later lockCanvas calls fail.
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
