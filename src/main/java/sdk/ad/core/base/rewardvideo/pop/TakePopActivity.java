package sdk.ad.core.base.rewardvideo.pop;

import com.adsdk.core.R;

/**
 * The pop-up of types 4 and 5: the AdPageInfo pop-up in its own layout.
 */
public class TakePopActivity extends PackPopActivity {

    @Override
    public int getLayoutId() {
        return R.layout.qfq_activity_take_pop;
    }
}
