package vendor.ad.sdk.main.rewardvideo.dialog;

import android.app.Activity;

/**
 * Smallest form, so that its starter compiles; the ad-screens issue writes the dialog.
 */
public class PullVideoDialog2 extends Activity {
}
