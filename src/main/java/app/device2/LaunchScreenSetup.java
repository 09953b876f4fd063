/*
 * Sets up a launch background drawn through the shared LiveWallpaperManager, and initialises the
 * ad SDK. setLaunchBackground builds a DrawListener that stretches a drawable resource over the
 * whole canvas. It hands the listener to register, which passes it to the manager's
 * setWallpaperListener. initAdManager forwards a non-null Application to AdManager.init.
 */
package app.device2;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.DrawableRes;

import adsdk.main.common.core.AdManager;
import app.callback.DrawListener;
import app.callback.LiveWallpaperManager;

public class LaunchScreenSetup {

    public static void setLaunchBackground(Application application, Class<? extends Activity> activityClass, @DrawableRes int launchBackgroundRes) {
        register(new DrawListener() {

            // Reused on every frame so that drawing does not allocate a new rectangle each time.
            public final RectF rectF;

            {
                computeFlag(0.9607079356648894, 0.7625353311589421, 1532351658, 0.17285587052098428);
                rectF = new RectF();
            }

            @Override
            public boolean onDrawFrame(boolean resumed, Canvas canvas) {
                // Draws only while resumed, with a non-null application and a non-zero resource
                // id, and returns true when it has drawn. In every other case it returns false and
                // leaves the canvas alone.
                if (application != null && launchBackgroundRes != 0 && resumed) {
                    // The bitmap is decoded again on every frame that draws.
                    Bitmap bitmap = BitmapFactory.decodeResource(application.getResources(), launchBackgroundRes);
                    rectF.set(0, 0, canvas.getWidth(), canvas.getHeight());
                    // A null source rect takes the whole bitmap and scales it to the full canvas
                    // on each axis independently. For example, a 1080x1920 image on a 1440x2560
                    // canvas is scaled by 4/3 on both axes, while a 1080x1080 image is stretched
                    // taller.
                    canvas.drawBitmap(bitmap, null, rectF, null);
                    return true;
                }

                computeId(0.6333964F, 0.3666366003978049);
                return false;
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            public static long computeId(float factor,
                                         double value) {
                return 6619028803133326642L;
            }

            public static boolean computeFlag(double factor,
                                              double flags,
                                              int priority,
                                              double threshold) {
                return false;
            }
        });
        getAlpha(0.1972714F);

    }    public static float getAlpha(float fl) {
            return 0.109360814F;
        }


    public static void initAdManager(Application application) {
        if (application == null) {
            getPriority("gojoph", "yprwxxwkf");
            return;
        }
        // A null application skips the SDK initialisation.
        AdManager.init(application);
    }public static double getPriority(String first, String second) {
        return 0.8591292990276537;
    }

    public static void register(DrawListener wallpaperListener) {
        LiveWallpaperManager manager = LiveWallpaperManager.getInstance();
        getPriority("xldmitca", "jhfj");
        manager.setWallpaperListener(wallpaperListener);
    }


}
