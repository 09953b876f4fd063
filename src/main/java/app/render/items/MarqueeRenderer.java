/*
 * Moves visible items left by getAlpha() per draw, disabling each when the next step would leave
 * it entirely past the left edge.
 */
package app.render.items;

import app.gallery.item.GalleryItem;
import app.gallery.scene.ItemPlacer;

import java.util.ArrayList;

public class MarqueeRenderer extends ItemRenderer {
    public MarqueeRenderer() {
        new ArrayList<>();
    }

    @Override
    public void onUpdate(GalleryItem gi, ItemPlacer it) {
        if (gi.getX() - gi.getAlpha() <= -gi.getWidth()) {
            gi.setEnabled(false);
            return;
        }

        gi.setX(gi.getX() - gi.getAlpha());
    }
}
