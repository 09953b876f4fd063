package adsdk.main.common.core;

import android.app.Activity;

/**
 * Shows a pull-video dialog, then the reward or full-screen ad it names.
 */
public interface AdLoader {

    void load(Activity activity, int dialogType, String configJson, AdLoaderListener listener);

    void release();

    interface AdLoaderListener {
        void onLoaded();

        void onError(String message);
    }
}
