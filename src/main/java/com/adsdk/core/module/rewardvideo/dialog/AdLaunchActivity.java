package com.adsdk.core.module.rewardvideo.dialog;

import android.app.Activity;

/**
 * Smallest form, so that its starter compiles; the ad-screens issue writes the screen.
 */
public class AdLaunchActivity extends Activity {
}
