/*
 * Holds gallery items waiting to be drawn in two lists, splits the screen into row slots, and
 * hands items out in batches of up to 30. allocSlots and setRenderer have to run before
 * drainBatch, which passes every item it takes to the renderer along with the slot array. insertAt
 * adds to the backlog under the ReentrantLock, while drainBatch is synchronized on the queue
 * object. clear empties both lists and drops the context.
 */
package app.gallery.render;

import android.content.Context;

import app.gallery.item.GalleryItem;
import app.gallery.scene.ItemPlacer;
import app.ui.text.DensityUtils;
import app.ui.view.text.ItemSelector;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class RenderQueue {
    public volatile ArrayList<GalleryItem> backlog;
    public volatile ArrayList<GalleryItem> ready;
    public ItemPlacer[] slots;
    public Context context;
    public ItemSelector renderer;
    public ReentrantLock lock;

    public RenderQueue(Context context) {
        this.backlog = new ArrayList<>();
        this.ready = new ArrayList<>();
        this.lock = new ReentrantLock();
        // Keeps the application context instead of the one passed in, so the queue does not hold
        // on to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    public boolean isEmpty() {
        return this.ready.size() == 0 && this.backlog.size() == 0;
    }

    public void setRenderer(ItemSelector renderer) {
        this.renderer = renderer;
    }

    public void clear() {
        this.ready.clear();
        this.backlog.clear();
        this.context = null;
    }

    /**
     * Each slot spans the full screen width and is 40 dp tall, and gap is the slot's top offset.
     */
    public void allocSlots(int screenWidth, int screenHeight) {
        int rowHeight = DensityUtils.dpToPx(this.context, 40);
        // If dpToPx returns 120, a height of 1000 gives 8 slots with gaps 0, 120, …, 840. A height
        // under one slot gives none.
        int capacity = screenHeight / rowHeight;
        this.slots = new ItemPlacer[capacity];

        for (int i = 0; i < capacity; i++) {
            ItemPlacer slot = new ItemPlacer();
            slot.spacing = screenWidth;
            slot.slot = rowHeight;
            slot.gap = i * rowHeight;
            this.slots[i] = slot;
        }
    }

    /**
     * A p of -1 or less appends to the end. A p from 0 to the backlog size inserts there, and a
     * larger p makes ArrayList.add throw IndexOutOfBoundsException.
     */
    public void insertAt(int p, GalleryItem gi) {
        lock.lock();
        try {
            if (p > -1) {
                this.backlog.add(p, gi);
            } else {
                this.backlog.add(gi);
            }
        }finally{
            lock.unlock();
        }
    }

    /**
     * Returns null, not an empty list, when both lists are empty.
     */
    public synchronized ArrayList<GalleryItem> drainBatch() {
        if (this.isEmpty()) return null;
        // ready items are taken before the backlog
        ArrayList<GalleryItem> buf = this.ready.size() > 0 ? this.ready : this.backlog;
        // Each call drains only one list, so a batch never mixes ready and backlog items.
        ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();

        // Repeats until buf is empty or 30 items are taken.
        while (buf.size() > 0 && items.size() < 30) {
            // Taking from index 0 hands items out in the order they were added.
            GalleryItem b = buf.get(0);
            this.renderer.render(b, this.slots);
            items.add(b);
            buf.remove(0);
        }
        return items.size() > 0 ? items : null;
    }
}
