package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import com.adsdk.core.R;

/**
 * The reward pop-up (type 1), the same AdInfo2 pop-up in its own layout.
 */
public class RewardPopWindowActivity extends PopupActivity {

    @Override
    public int getLayoutId() {
        return R.layout.qfq_activity_red_popwindow;
    }
}
