/*
 * Rotates a decoded bitmap about its bounds' centre. While running, run advances the angle and
 * reschedules itself every 16 ms through scheduleSelf, and draw applies the current angle. Frames
 * advance only while the drawable has a callback, such as the view showing it.
 */
package ui.loading.drawable;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

/**
 * 加载动画：把图片资源绕中心不停旋转
 */
public class LoadingDrawable extends BitmapDrawable implements Animatable, Runnable {

    private static final long FRAME_DELAY = 16;
    private float degrees;
    private boolean running;

    public LoadingDrawable(Resources resources, int drawableRes) {
        super(resources, BitmapFactory.decodeResource(resources, drawableRes));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(degrees, getBounds().exactCenterX(), getBounds().exactCenterY());
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void start() {
        // The guard keeps a second start from adding another chain of frames, which would double
        // the speed.
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // 10° a frame makes 36 frames a turn, about 576 ms at 16 ms each.
        degrees = (degrees + 10) % 360;
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
        }
    }
}
