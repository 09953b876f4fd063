package adsdk.main.common.core;

import android.app.Activity;

/**
 * Opens the ad page of an ad code.
 */
public interface AdLauncher {

    void preloadRewardVideo(Activity context, String adCode, boolean isClean);
}
