/*
 * Callback that hands a single GalleryItem to its implementer through onAction.
 */
package app.ui.listener;

import app.gallery.item.GalleryItem;

public interface ActionListener {

  void onAction(GalleryItem item);
}
