/*
 * Builds Glide request options from the given size, corner radius and fallback resource, then
 * loads the URL into the view.
 */
package elveren.dpvmuxxf3.lbgc3.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import vip.qqf.common.loader.QfqImageLoader;

/**
 * Loads the common library's images with Glide.
 */
public class ImageLoaderImpl implements QfqImageLoader {

    @Override
    public void load(ImageView imageView, String url, int width, int height, int radius, int fallbackRes) {
        RequestOptions options = new RequestOptions();
        // Resource id 0 means no fallback; otherwise that resource shows while loading, on error
        // and for a null URL.
        if (fallbackRes != 0) {
            options = options.placeholder(fallbackRes).error(fallbackRes).fallback(fallbackRes);
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        // Corners are rounded only for a positive radius.
        if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
