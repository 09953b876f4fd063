package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import android.app.Activity;

/**
 * Smallest form, so that its starter compiles; the ad-screens issue writes the screen.
 */
public class RewardVideoActivity extends Activity {
}
