package ue88.uf00.u1e58;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide under the name the code uses: ᔍ(View) and ᄷ(Context) give the request manager for a
 * view or a context; ᣛ() starts a drawable request, Ⴍ(String) one for a URL.
 */
public class ue88_2 {
    private final RequestManager mRequestManager;

    private ue88_2(RequestManager requestManager) {
        mRequestManager = requestManager;
    }

    public static ue88_2 ᔍ(View view) {
        return new ue88_2(Glide.with(view));
    }

    public static ue88_2 ᄷ(Context context) {
        return new ue88_2(Glide.with(context));
    }

    public u27f_2<Drawable> ᣛ() {
        return new u27f_2<>(mRequestManager.asDrawable());
    }

    public u27f_2<Drawable> Ⴍ(String url) {
        return ᣛ().㴐(url);
    }
}
