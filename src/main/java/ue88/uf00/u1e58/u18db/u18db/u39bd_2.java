package ue88.uf00.u1e58.u18db.u18db;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's disk cache strategies under the name the code uses: ۆ caches both the source and the
 * decoded image.
 */
public class u39bd_2 {
    public static final DiskCacheStrategy ۆ = DiskCacheStrategy.ALL;
}
