/*
 * Draws danmu items through an InteractiveView renderer and routes taps on them to their owners.
 * Inserted items always go into allDanMus, but only loaded ones go into danMus, the list used for
 * hit testing. Each onDraw prunes disabled items, reports whether any remain, draws, and then
 * signals. onUpdate posts an invalidate and waits on lock for that signal, which paces the caller
 * to the draw rate. Because it blocks, it must not run on the UI thread, where the draw it waits
 * for could never happen.
 */
package danmu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.HitTester;
import app.ui.listener.LifecycleListener;
import app.ui.listener.Updatable;
import app.gallery.item.GalleryItem;
import app.ui.view.InteractiveView;
import app.ui.view.noop.WidthListener;

public class DanMuView extends View implements Updatable {

    /**
     * Holds items that can be hit-tested while enabled; every entry is a GalleryItem, as
     * insertDanMu adds only those.
     */
    public volatile ArrayList<HitTester> danMus;


    public LifecycleListener parentTouchListener;
    /**
     * Set by signalDraw, so that onUpdate does not wait when the frame is already drawn.
     */
    public boolean notified = false;
    public InteractiveView renderer;


    public boolean addDanMu = false;
    public DanMuExistListener existListener;
    /**
     * Holds every item ever inserted, so that release can recycle each one.
     */
    public List<GalleryItem> allDanMus = new ArrayList<>();


    public Object lock = new Object();

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer(context);
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refreshDanMus();
        if (renderer != null) {
            renderer.layout(canvas);
            renderer.draw(canvas);
        }
        signalDraw();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While items are shown, the parent may not intercept the gesture.
        if (hasDanMu()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // On lift, the first touched item with an owner gets onAction and the event ends
                // there.
                for (int i = 0, size = danMus.size(); i < size; i++) {
                    HitTester hitTester = danMus.get(i);
                    boolean touched = hitTester.contains(event.getX(), event.getY());

                    GalleryItem galleryItem = (GalleryItem) hitTester;
                    if (galleryItem.getOwner() != null) {
                        if (touched) {
                            galleryItem.getOwner().onAction(galleryItem);
                            return true;
                        }
                    }
                }
                // When no item was hit, the parent listener gets onStart if the view is empty and
                // onStop otherwise.
                if (!hasDanMu()) {
                    if (parentTouchListener != null) {
                        parentTouchListener.onStart();
                    }
                } else {
                    if (parentTouchListener != null) {
                        parentTouchListener.onStop();
                    }
                }
                break;

            default:
                break;
        }
        // The view always consumes the event, so the rest of the gesture, including ACTION_UP, is
        // delivered here.
        return true;
    }

    public void setAddDanMu(boolean enable) {
        this.addDanMu = enable;
    }

    public void setOnDanMuExistListener(DanMuExistListener danMuExistListener) {
        this.existListener = danMuExistListener;
    }

    public void setOnDanMuParentViewTouchCallBackListener(LifecycleListener parentTouchListener) {
        this.parentTouchListener = parentTouchListener;
    }

    public boolean hasDanMu() {
        return danMus.size() > 0;
    }

    public void showDanMu(GalleryItem danMu) {
        danMu.visible = true;
        insertDanMu(danMu);
        setAddDanMu(true);
    }

    public void clearDanMus() {
        danMus.clear();
    }

    public final void insertDanMu(GalleryItem danMu) {
        if (danMu == null) return;
        // After release the renderer is null, so the item is dropped entirely.
        if (renderer != null) {
            // Items that are not loaded are still rendered, but they cannot be tapped.
            if (danMu.isLoaded()) {
                danMus.add(danMu);
            }
            allDanMus.add(danMu);
            renderer.setItem(-1, danMu);
        }
    }

    public void refreshDanMus() {
        // After a removal, i steps back so the element shifted into slot i is checked. For
        // example, with [a disabled, b], a is removed and b is then checked at index 0.
        for (int i = 0; i < danMus.size(); i++) {
            if (((GalleryItem) danMus.get(i)).isEnabled() == false) {
                danMus.remove(i);
                i--;
            }
        }
        // The listener hears the current state on every draw, not only when it changes.
        if (danMus.size() == 0) {
            if (this.existListener != null) {
                this.existListener.onDanMuExist(false);
            }
        } else {
            if (this.existListener != null) {
                this.existListener.onDanMuExist(true);
            }
        }
    }


    public void release() {
        // Listeners are cleared first so that no callbacks fire during teardown. A null renderer
        // afterwards makes onUpdate return at once.
        existListener = null;
        parentTouchListener = null;

        clearDanMus();
        if (renderer != null) {
            renderer.release();
        }
        renderer = null;
        for (GalleryItem item : allDanMus) {
            item.recycle();
        }
    }




    public void resetRenderer() {
        // Passes a null listener but still restarts the renderer.
        setRenderListener(null);
    }

    public interface DanMuExistListener {

        void onDanMuExist(boolean b);

    }


    @Override
    public void onUpdate() {
        InteractiveView current = renderer;
        if (current == null || !current.isReady()) return;

        synchronized (lock) {
            // postInvalidateOnAnimation exists from API 16 on; older versions use a plain
            // postInvalidate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }
            // Block until onDraw signals that the frame has been drawn
            if (!notified) {
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                    // An interrupt ends the wait without a drawn frame.
                    notified = false;
                    return;
                }
            }
            // Reset so that the next call waits for a fresh draw.
            notified = false;
        }
    }


    /**
     * @return the flag set by setAddDanMu
     */
    public boolean isAddDanMu() {
        return addDanMu;
    }


    public void setRenderListener(WidthListener listener) {
        if (renderer != null) {
            renderer.setWidthListener(listener);
            renderer.start();
        }
    }


    public final void signalDraw() {
        synchronized (lock) {
            notified = true;
            lock.notifyAll();
        }
    }


    public final void initRenderer(Context context) {
        // Both constructors create the list here, before any item can be inserted.
        danMus = new ArrayList<>();
        if (renderer == null) {
            renderer = new InteractiveView(this);
        }
    }


    public DanMuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRenderer(context);
    }


}
