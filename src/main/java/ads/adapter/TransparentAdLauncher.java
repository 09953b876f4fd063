/*
 * Implements AdLauncher by opening PopAdActivity, passing the ad code and a transparent flag as
 * extras.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import adsdk.main.common.core.AdLauncher;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.PopAdActivity;

/**
 * 透明广告页 launcher
 */
public class TransparentAdLauncher implements AdLauncher {

    @Override
    public void preloadRewardVideo(Activity context, String adCode, boolean isClean) {
        // isClean is not passed on; the activity receives only "ad_code" and "is_transparent" set
        // to true.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ad_code", adCode);
        bundle.putBoolean("is_transparent", true);
        intent.putExtras(bundle);
        intent.setClass(context, PopAdActivity.class);
        context.startActivity(intent);
    }
}
