package sdk.ad.core.base.rewardvideo.pop;

import com.adsdk.core.R;

/**
 * The pop-up of type 3: the AdPageInfo pop-up in its own layout.
 */
public class PackPop2Activity extends PackPopActivity {

    @Override
    public int getLayoutId() {
        return R.layout.qfq_activity_pack_pop_2;
    }
}
