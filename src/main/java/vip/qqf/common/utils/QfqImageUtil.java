/*
 * Static facade that forwards each load request to the single loader set by init; a later init
 * replaces the earlier loader.
 */
package vip.qqf.common.utils;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import vip.qqf.common.loader.QfqImageLoader;

/**
 * Image loading through the loader given to init; before init nothing is loaded.
 */
public class QfqImageUtil {
    public static QfqImageLoader imageLoader;

    public static void init(QfqImageLoader loader) {
        imageLoader = loader;
    }

    public static void load(ImageView imageView, String url) {
        // The zeros mean natural size, square corners and no fallback image.
        load(imageView, url, 0, 0, 0, 0);
    }

    public static void load(ImageView imageView, String url, int width, int height, int radius, @DrawableRes int fallbackRes) {
        // A null view is dropped here rather than passed on to the loader.
        if (imageLoader == null || imageView == null) {
            return;
        }
        imageLoader.load(imageView, url, width, height, radius, fallbackRes);
    }
}
