package ue88.uf00.u1e58.u344a;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's request options under the name the code uses: ᓟ size, ឳ transformation, ࠆ
 * placeholder, ᣛ error image, 㟅 skip the memory cache, 㯩 lock, 㷞 disk cache strategy.
 */
public class uf00_2 extends RequestOptions {

    public uf00_2 ᓟ(int width, int height) {
        return (uf00_2) override(width, height);
    }

    public uf00_2 ឳ(Transformation<Bitmap> transformation) {
        return (uf00_2) transform(transformation);
    }

    public uf00_2 ࠆ(int resourceId) {
        return (uf00_2) placeholder(resourceId);
    }

    public uf00_2 ᣛ(int resourceId) {
        return (uf00_2) error(resourceId);
    }

    public uf00_2 㟅(boolean skip) {
        return (uf00_2) skipMemoryCache(skip);
    }

    public uf00_2 㯩() {
        return (uf00_2) lock();
    }

    public uf00_2 㷞(DiskCacheStrategy strategy) {
        return (uf00_2) diskCacheStrategy(strategy);
    }
}
