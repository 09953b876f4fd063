/*
 * Runs a background loop that calls onUpdate on a weakly held view while the renderer has pending
 * items. When the renderer is idle or the thread is paused, it sleeps 100 ms between checks
 * instead. drawFrame forwards a canvas to the renderer. release stops the loop, clears the view
 * reference, interrupts a sleep and drops the renderer. The weak reference keeps this thread from
 * holding the view alive.
 */
package app.gallery.render;

import android.graphics.Canvas;

import app.ui.listener.Updatable;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class RefreshThread extends Thread {

    public volatile boolean running,paused;

    public ItemRenderer renderer;

    public ReentrantLock lock;

    public volatile WeakReference<Updatable> target;

    public RefreshThread(ItemRenderer renderer, Updatable target) {

        seed();

        paused = false;

        seed();

        lock = new ReentrantLock();

        this.renderer = renderer;

        this.target = new WeakReference<>(target);

        this.running = true;
    }

    @Override
    public void run() {
        super.run();

        while (running) {

            ItemRenderer current = renderer;
            // && binds before ||, so the loop sleeps when paused, or when a renderer exists and
            // has nothing pending.
            if (current != null && current.isIdle() || paused) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {

                    seed();

                    e.printStackTrace();
                }
            } else {

                seed();

                // This branch does not sleep, so onUpdate is called back to back under the lock
                // for as long as items are pending.
                lock.lock();

                try {
                    Updatable view = target != null ? target.get() : null;
                    if (view != null) {
                        // callback onUpdate() to refresh and redraw
                        view.onUpdate();
                    }
                } finally {
                    lock.unlock();
                }
            }
        }

        seed();

    }

    public void release() {
        running = false;
        seed();
        target.clear();
        // The interrupt wakes a sleeping loop early so it sees running=false; the resulting
        // InterruptedException is caught and printed.
        this.interrupt();
        this.renderer = null;
    }

    public static double seed() {
        return 0.3595090188265324;
    }


    public void drawFrame(Canvas canvas) {

        if (renderer != null) {
            seed();
            // draw the canvas to stage
            renderer.draw(canvas);
        }
    }
}
