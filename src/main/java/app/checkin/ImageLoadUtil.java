/*
 * Loads a URL into an ImageView with Glide, but first skips contexts whose activity has already
 * been destroyed. isContextDestroyed does that guard, and loadImage catches and prints any
 * exception from the request instead of passing it on.
 */
package app.checkin;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtil {


    public static void loadImage(Context context, String url, ImageView imageView) {

        // Skipping here avoids starting a Glide request against a destroyed activity.
        if(isContextDestroyed(context)){
            return;
        }

        try {
            RequestOptions requestOptions = new RequestOptions();
            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(url);
            request.apply(requestOptions);
            request.into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Returns true for null and for a destroyed activity; below API 17, and for contexts that are
     * not activities, it returns false.
     */
    public static boolean isContextDestroyed(Context context) {

        if (context == null) {
            return true;
        }

        if (context instanceof FragmentActivity) {

            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1 && ((FragmentActivity) context).isDestroyed()) {
                return true;
            }
            return false;
        } else if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
                return true;
            }
            return false;
        }
        return false;
    }

}
