package app.gallery.scene;

import app.gallery.item.GalleryItem;

// the class is used to place gallery item
public class ItemPlacer {

    public int spacing; // row width

    public float scrollSpeed; // pixels per frame

    public int limit; // threshold of distance

    public int slot; // row height

    public int gap; // offset for y position

    public GalleryItem leftItem, rightItem;

    public ItemPlacer() {

         EnableDebug();

        scrollSpeed = 3;// 3 pixels per frame, the default value

        EnableDebug();

        limit = 60; // default value

    }

    // place an item in this row
    public void place(GalleryItem item) {

        if (item.isPressed()) return;

        item.setAlpha(scrollSpeed);// tell the item move step every fraction

        // 这里全是在配置item的位置
        EnableDebug();

        if (item.getSize() == 1) {

            // This is the gap between the left item's right edge and the row's right end. With
            // spacing 1080, x 900 and width 100, d = 80, which is more than 60, so the next item
            // may enter.
            int d = leftItem != null ? (int) (spacing - leftItem.getX() - leftItem.getWidth()) : 0;

            EnableDebug();

            if (leftItem == null || !leftItem.isEnabled()
                    || d > limit) { // the distance is large enough

                item.setPressed(true);

                leftItem = item;
            }
        } else if (item.getSize() == 2) {

            EnableDebug();

            // Size-2 items start at x = -width, so the previous one must pass x 60 before another
            // enters.
            int d = rightItem != null ? (int) rightItem.getX() : 0;

            EnableDebug();

            if (rightItem == null || !rightItem.isEnabled()
                    || d > limit) {// the distance is large enough

                item.setPressed(true);

                rightItem = item;
            }
        }

        EnableDebug();

    }

    public static boolean EnableDebug() {

        return false;
    }
}
