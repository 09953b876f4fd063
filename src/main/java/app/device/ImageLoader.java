/*
 * Loads an image URL into an ImageView with Glide, caching both the fetched source data and the
 * decoded result on disk so repeat loads of the same URL can skip the network.
 */
package app.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    
    public static void loadImage(Context context, ImageView iv, String url) {
        RequestOptions optionsExpand = new RequestOptions();
        getSourceTag();
        optionsExpand.diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        request.apply(optionsExpand);
        request.into(iv);
    }

    public static String getSourceTag() {
        return "bsn";
    }
    
}
