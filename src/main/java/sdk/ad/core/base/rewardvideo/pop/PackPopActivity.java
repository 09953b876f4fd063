/*
 * Shows a pop-up built from the AdPageInfo in the intent. onCreate reads the model, sets the
 * layout from getLayoutId (subclasses override it), sets mNotificationName and registers, fills
 * the views, then builds the ad slot and loads a feed ad into adContainer. The close area counts
 * down and becomes clickable only at the end, closing through PopupActivity.close with the
 * button's data.
 */
package sdk.ad.core.base.rewardvideo.pop;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsdk.core.R;
import com.adsdk.core.module.rewardvideo.popup.BaseAdPopupActivity;

import ad.reward.helper.AdSdkHelper;
import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.RequestSigner;
import app.device2.DensityUtil;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdPageInfo;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.PopupActivity;
import sdk.ad.core.data.model.AdEventInfo;

/**
 * The pop-up of type 2: the pop-up of an AdPageInfo (extra ext_popwindow_model) with its title, three
 * texts, its button and the feed ad of its adCode. A button sends its data through sendMessage, to
 * the listener registered under the md5 of the page model's fromUrl.
 */
public class PackPopActivity extends BaseAdPopupActivity {
    public AdPageInfo pageModel;
    public TextView titleTv;
    public TextView text1Tv;
    public TextView text2Tv;
    public TextView text3Tv;
    public TextView topBtn;
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageModel = (AdPageInfo) getIntent().getSerializableExtra("ext_popwindow_model");
        // Without a model there is nothing to show, so the activity finishes before any layout or
        // listener is set up.
        if (pageModel == null) {
            finish();
            return;
        }
        setContentView(getLayoutId());
        // mNotificationName must be set before registerListener runs. A blank fromUrl leaves it
        // unset.
        if (!DeviceUtils.isBlank(pageModel.fromUrl)) {
            mNotificationName = RequestSigner.md5(pageModel.fromUrl);
        }
        registerListener();
        // Views are found before bindData fills them, and both come before loadFeedAd so
        // adContainer is not null.
        initView();
        bindData();

        adSlot = new AdEventInfo.Builder()
                .adCode(pageModel.adCode)
                .adViewAcceptedSize(DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 76.0F), 0)
                .userId(AdSdkHelper.getModelId())
                .build();
        adInfo = AdStrategy.getAd(pageModel.adCode, 0);
        loadFeedAd(adContainer);
    }

    public int getLayoutId() {
        return R.layout.qfq_activity_pack_pop;
    }

    public void initView() {
        titleTv = findViewById(R.id.qfq_pop_title_tv);
        text1Tv = findViewById(R.id.qfq_pop_text1_tv);
        text2Tv = findViewById(R.id.qfq_pop_text2_tv);
        text3Tv = findViewById(R.id.qfq_pop_text3_tv);
        bgLightIv = findViewById(R.id.qfq_pop_light_iv);
        topBtn = findViewById(R.id.qfq_pop_top_btn);
        adContainer = findViewById(R.id.qfq_pop_ad_container);
        closeBtnRl = findViewById(R.id.qfq_pop_close_rl);
        countTv = findViewById(R.id.qfq_pop_count_tv);
        countIv = findViewById(R.id.qfq_pop_close_iv);
    }

    public void bindData() {
        PopupActivity.setTextOrHide(titleTv, pageModel.title);
        PopupActivity.setTextOrHide(text1Tv, pageModel.text1);
        PopupActivity.setTextOrHide(text2Tv, pageModel.text2);
        PopupActivity.setTextOrHide(text3Tv, pageModel.text3);
        if (pageModel.topButtonInfo != null) {
            topBtn.setVisibility(View.VISIBLE);
            topBtn.setText(pageModel.topButtonInfo.text);
            // able 1 makes the button pressable; otherwise it shows greyed out.
            topBtn.setEnabled(pageModel.topButtonInfo.able == 1);
            topBtn.setOnClickListener(v -> sendMessage(pageModel.topButtonInfo.data));
        }
    }

    @Override
    public void showCloseBtn() {
        // The close area shows only when visible is 1, and its count starts at the full time.
        if (pageModel.closeButton != null && pageModel.closeButton.visible == 1) {
            closeBtnRl.setVisibility(View.VISIBLE);
            countTv.setText(String.valueOf(pageModel.closeButton.time));
        }
    }

    @Override
    public void initCloseBtn() {
        // Runs once the ad has shown or failed; the close button works after its time.
        if (countDownTimer != null || pageModel.closeButton == null) {
            // A running timer means this already ran. Without closeButton, no close button ever
            // becomes active.
            return;
        }
        showCloseBtn();
        countDownTimer = new CountDownTimer(pageModel.closeButton.time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the count never reads 0 while time remains. With 2,001 ms left it
                // shows (2001+999)/1000 = 3, and with 1,000 ms it shows 1.
                countTv.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Made visible here even when visible was not 1, so once the time ends closing is
                // always offered. The count is swapped for the close icon.
                closeBtnRl.setVisibility(View.VISIBLE);
                countTv.setVisibility(View.GONE);
                countIv.setVisibility(View.VISIBLE);
                closeBtnRl.setOnClickListener(v -> PopupActivity.close(PackPopActivity.this, pageModel.closeButton.data));
            }
        }.start();
    }

    @Override
    public void showAnimation() {
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        // Replaces whatever duration the animation resource sets with 3,500 ms.
        rotateAnimation.setDuration(3500);
        bgLightIv.startAnimation(rotateAnimation);
    }

    @Override
    public void stopAnimation() {
        // bgLightIv is still null if this runs before initView, as when the activity finished
        // early for lack of a model.
        if (bgLightIv != null) {
            bgLightIv.clearAnimation();
        }
    }

    // 屏蔽返回键: the pop-up closes through its buttons, which report the result
    @Override
    public void onBackPressed() {
    }
}
