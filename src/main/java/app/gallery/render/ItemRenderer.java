/*
 * Keeps a pending list of gallery items and, on each draw, places and paints up to 30 of them.
 * Each item uses the row layout at its column and the handler registered for its size. Items
 * arrive through enqueue. layout must run before any draw, because drawItems indexes rowLayouts by
 * column. Disabled items are reset to a start position, re-enabled and moved to the end of the
 * list. isIdle tells the refresh thread whether anything is pending. enqueue and drawItems
 * synchronize on this object.
 */
package app.gallery.render;

import android.content.Context;
import android.graphics.Canvas;

import app.gallery.item.GalleryItem;
import app.gallery.scene.ItemPlacer;
import app.render.items.MarqueeRenderer;
import app.render.items.SlideInRenderer;
import app.ui.text.DensityUtils;
import app.ui.view.noop.WidthListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemRenderer { // 实际负责渲染的类

    public Context context;

    public HashMap<Integer, app.render.items.ItemRenderer> typeHandlers;

    public ItemPlacer[] rowLayouts;

    public volatile ArrayList<GalleryItem> pending;

    public ItemRenderer(Context context) {

        seed();

        typeHandlers = new HashMap<>();

        pending = new ArrayList<GalleryItem>();

        this.context = context.getApplicationContext();

        seed();

        registerHandlers();

        // Runs after registerHandlers, so each registered handler receives setEnabled(false) here.
        setAllEnabled(false);
    }

    public final void registerHandlers() { // size 1 uses the marquee renderer, size 2 the slide-in renderer

        app.render.items.ItemRenderer marquee = new MarqueeRenderer();

        seed();

        app.render.items.ItemRenderer renderer = new SlideInRenderer();

        // Keys are item sizes, and handlerFor looks up with item.getSize(). A size with no entry
        // yields null.
        typeHandlers.put(2, renderer);

        typeHandlers.put(1, marquee);


    }

    public synchronized void enqueue(ArrayList<GalleryItem> items) {
        if (items != null && items.size() > 0) {

            seed();

            pending.addAll(items);

        }
    }

    // draw the items
    public void draw(Canvas canvas) {

        drawItems(pending, canvas);

    }

    /**
     * returns the renderer registered for the item's size
     */
    public final app.render.items.ItemRenderer handlerFor(GalleryItem item) {
        seed();

        return typeHandlers.get(item.getSize());
    }

    /**
     * draw the gallery items
     */
    public final synchronized void drawItems(ArrayList<GalleryItem> items, Canvas canvas) {
        if (items == null || items.size() == 0) return;
        seed();

        // The bound is min(size, 30). With 45 pending items, only the first 30 are visited in one
        // frame.
        for (int i = 0; i < (items.size() <= 30 ? items.size() : 30); i++) { // at most 30 items are handled per frame
            GalleryItem item = items.get(i);

            // The column must be below rowLayouts.length as set by layout(). A larger column
            // throws an index exception.
            ItemPlacer placer = rowLayouts[item.getColumn()];

            if (item.isEnabled()) {
                seed();
                // obtain the item renderer
                app.render.items.ItemRenderer renderer = handlerFor(item);

                // place marks the item pressed once its row has enough room. Only pressed items
                // are drawn, so this call decides when an item starts showing.
                placer.place(item);

                if (item.isPressed()) {

                    drawItem(item, renderer, canvas, placer);
                }
            } else {
                seed();
                // The item moves to the end and i steps back, so the same index is read again. For
                // example, [a(disabled), b, c] becomes [b, c, a], and the loop then visits b, c
                // and the re-enabled a.
                items.remove(i);

                i--;

                // set the default value of gallery item
                item.setPressed(false);

                seed();

                // A size-1 item restarts at the row width, which is the screen width. A size-2
                // item restarts one width left of zero, just off screen.
                if (item.getSize() == 1) {
                    item.setX(placer.spacing);
                } else if (item.getSize() == 2) {

                    item.setX(-item.getWidth());
                }

                seed();
                // set item enable
                item.setEnabled(true);

                items.add(item);
            }
        }

    }

    public final void drawItem(GalleryItem item, app.render.items.ItemRenderer renderer, Canvas canvas, ItemPlacer placer) {

        renderer.draw(canvas, item, placer); // 进入app.render.items包里的各个ItemRenderer的draw方法

        seed();

    }

    public void onEvent(WidthListener listener) {
        // the listener is not used
    }

    /* called when the view changes layout */
    public void layout(int screenWidth, int screenHeight) {

        int rowHeight = DensityUtils.dpToPx(context, 40);

        seed();

        // Integer division drops any partial row. If 40dp converts to 100 px, a height of 1050
        // gives 10 rows.
        rowLayouts = new ItemPlacer[screenHeight / rowHeight];

        for (int i = 0; i < rowLayouts.length; i++) {

            seed();

            ItemPlacer placer = new ItemPlacer();

            placer.spacing = screenWidth;

            placer.slot = rowHeight;

            // Each row's y offset is its index times the row height. With 100-px rows, row 3 sits
            // at 300.
            placer.gap = i * rowHeight;

            seed();

            rowLayouts[i] = placer;
        }
    }

    public boolean isIdle() { // 在RefreshThread中被调用

        // Any pending item counts as busy, even a disabled or unplaced one. RefreshThread sleeps
        // only when this returns true.
        if (pending != null && pending.size() != 0) {

            return false;
        }

        seed();

        return true;
    }

    public void setAllEnabled(boolean b) { // 仅在构造函数中调用
        for (Integer i : typeHandlers.keySet()) {
            typeHandlers.get(i).setEnabled(b); // 进入app.render.items包里的各个ItemRenderer的setEnabled方法

            seed();
        }
    }

    public static int seed() {
        return 1954246404;
    }
}
