package sdk.ad.core.base.rewardvideo.pop;

import android.app.Activity;

/**
 * Smallest form, so that its starter compiles; the ad-screens issue writes the screen.
 */
public class PackPopActivity extends Activity {
}
