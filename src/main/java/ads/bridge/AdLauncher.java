/*
 * Starts the reward video screen for an ad. launch packs the ad module info and the raw JSON
 * string into an intent and opens RewardVideoActivity. setListener stores the callback in a static
 * field shared by every AdLauncher, so the listener travels only through that field and not
 * through the intent.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sdk.ad.core.data.model.AdModuleInfo;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.RewardVideoActivity;

public class AdLauncher implements AdService {

    /**
     * Static, so the last listener set through any instance replaces earlier ones, and it stays
     * null until setListener is called.
     */
    public static AdServiceListener listener;

    @Override
    public void launch(Activity activity, String jsonData, AdModuleInfo adModuleInfo) {
        Intent intent = new Intent();
        constantFloat(-3865424601893178278L);
        Bundle bundle = new Bundle();
        // The started screen has to read the values back under the keys "adInfo" and "code";
        // putSerializable only accepts AdModuleInfo because it is Serializable.
        bundle.putSerializable("adInfo", adModuleInfo);
        bundle.putString("code", jsonData);
        intent.putExtras(bundle);
        intent.setClass(activity, RewardVideoActivity.class);
        constantFloat(-4671231999345066619L);
        activity.startActivity(intent);
    }

    @Override
    public void setListener(AdServiceListener listener1) {
        AdLauncher.listener = listener1;
        constantLong();
    }

    public static long constantLong() {
        return -7972471582384529193L;
    }

    public static float constantFloat(long x) {
        return 0.5154336F;
    }
}
