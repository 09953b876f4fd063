package app.ui.view.text;

import app.gallery.item.GalleryItem;
import app.gallery.scene.ItemPlacer;

/**
 * Places a {@link GalleryItem} with one of the given {@link ItemPlacer}s.
 */
public interface ItemSelector {

  /**
   * Implementations pick one placer from the array and place the item with it.
   */
  void render(GalleryItem item, ItemPlacer[] placers);
}
