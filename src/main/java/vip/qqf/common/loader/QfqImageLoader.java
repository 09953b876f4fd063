package vip.qqf.common.loader;

import android.widget.ImageView;

/**
 * Loads the images that QfqImageUtil is asked for.
 */
public interface QfqImageLoader {
    /**
     * A width or height of 0 keeps the image's own size, a radius of 0 keeps square corners, and
     * fallbackRes (0 for none) is shown for an empty or failing url.
     */
    void load(ImageView imageView, String url, int width, int height, int radius, int fallbackRes);
}
