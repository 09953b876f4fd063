/*
 * Moves visible items right by 1.5 times getAlpha() per draw, disabling each once x reaches slot
 * spacing plus its width.
 */
package app.render.items;

import app.gallery.item.GalleryItem;
import app.gallery.scene.ItemPlacer;

public class SlideInRenderer extends ItemRenderer {
    @Override
    public void onUpdate(GalleryItem gi, ItemPlacer it) {
        if (gi.getX() >= it.spacing + gi.getWidth()) {
            gi.setEnabled(false);
            return;
        }
        gi.setX(gi.getX() + gi.getAlpha() * 1.5f);
    }
}
