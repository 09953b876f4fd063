package app.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ue88.uf00.u1e58.u18db.u18db.u39bd_2;
import ue88.uf00.u1e58.u27f_2;
import ue88.uf00.u1e58.u344a.uf00_2;
import ue88.uf00.u1e58.ue88_2;

public class ImageLoader {
    
    /**
     * Starts a load of url into iv; the options object is applied to the request before the target
     * view is given.
     */
    public static void loadImage(Context context, ImageView iv, String url) {
        uf00_2 optionsExpand = new uf00_2();
        getSourceTag();
        optionsExpand.㷞(u39bd_2.ۆ);
        u27f_2<Drawable> request = ue88_2.ᄷ(context).Ⴍ(url);
        request.Ṙ(optionsExpand);
        request.ᣛ(iv);
    }

    public static String getSourceTag() {
        return "bsn";
    }
    
}
