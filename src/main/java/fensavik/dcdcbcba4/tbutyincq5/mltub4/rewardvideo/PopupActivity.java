package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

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
import app.checkin.ImageLoadUtil;
import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.RequestSigner;
import app.device2.DensityUtil;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdInfo2;
import sdk.ad.core.data.model.AdEventInfo;

/**
 * The pop-up (type 0) of an AdInfo2 (extra ext_popwindow_model) with its title, reward and texts, its
 * buttons and the feed ad of its adCode. A button sends its data through sendMessage, to the
 * listener registered under the md5 of the model's fromUrl.
 */
public class PopupActivity extends BaseAdPopupActivity {
    public TextView titleTv;
    public TextView rewardTv;
    public TextView descTv;
    public TextView coinDescTv;
    public TextView topBtn;
    public TextView extraBtn;
    public TextView bottomBtn;
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (AdInfo2) getIntent().getSerializableExtra("ext_popwindow_model");
        if (model == null) {
            finish();
            return;
        }
        setContentView(getLayoutId());
        if (!DeviceUtils.isBlank(model.fromUrl)) {
            mNotificationName = RequestSigner.md5(model.fromUrl);
        }
        registerListener();
        initView();
        bindData();

        adSlot = new AdEventInfo.Builder()
                .adCode(model.adCode)
                .adViewAcceptedSize(DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 76.0F), 0)
                .userId(AdSdkHelper.getModelId())
                .build();
        adInfo = AdStrategy.getAd(model.adCode, 0);
        loadFeedAd(adContainer);
    }

    public int getLayoutId() {
        return R.layout.qfq_activity_popwindow;
    }

    public void initView() {
        titleTv = findViewById(R.id.qfq_pop_title_tv);
        rewardTv = findViewById(R.id.qfq_pop_reward_tv);
        descTv = findViewById(R.id.qfq_pop_desc_tv);
        coinDescTv = findViewById(R.id.qfq_pop_coin_desc_tv);
        topIconIv = findViewById(R.id.qfq_pop_top_icon_iv);
        bgLightIv = findViewById(R.id.qfq_pop_light_iv);
        topBtn = findViewById(R.id.qfq_pop_top_btn);
        extraBtn = findViewById(R.id.qfq_pop_extra_btn);
        bottomBtn = findViewById(R.id.qfq_pop_bottom_btn);
        adContainer = findViewById(R.id.qfq_pop_ad_container);
        closeBtnRl = findViewById(R.id.qfq_pop_close_rl);
        countTv = findViewById(R.id.qfq_pop_count_tv);
        countIv = findViewById(R.id.qfq_pop_close_iv);
        topCloseBtn = findViewById(R.id.qfq_pop_top_close_iv);
    }

    public void bindData() {
        titleTv.setText(model.title);
        // The reward line shows only when the model carries a reward, e.g. "+100金币".
        if (model.hasReward == 1) {
            rewardTv.setText("+" + model.rewardCount + (model.rewardUnit == null ? "" : model.rewardUnit));
        } else {
            rewardTv.setVisibility(View.GONE);
        }
        setTextOrHide(descTv, model.desc);
        setTextOrHide(coinDescTv, model.coinDesc);
        if (!DeviceUtils.isBlank(model.iconUrl)) {
            ImageLoadUtil.loadImage(this, model.iconUrl, topIconIv);
        }

        if (model.topButtonInfo != null) {
            topBtn.setVisibility(View.VISIBLE);
            topBtn.setText(model.topButtonInfo.text);
            topBtn.setOnClickListener(v -> sendMessage(model.topButtonInfo.data));
        }
        if (model.extraButton != null) {
            extraBtn.setVisibility(View.VISIBLE);
            extraBtn.setText(model.extraButton.text);
            extraBtn.setOnClickListener(v -> sendMessage(model.extraButton.data));
        }
        if (model.bottomButtonInfo != null) {
            bottomBtn.setVisibility(View.VISIBLE);
            bottomBtn.setText(model.bottomButtonInfo.text);
            bottomBtn.setOnClickListener(v -> sendMessage(model.bottomButtonInfo.data));
            // With a timer the button can be pressed only after its time, in seconds.
            if (model.bottomButtonInfo.hasTimer == 1 && model.bottomButtonInfo.time > 0) {
                bottomBtn.setEnabled(false);
                bottomBtn.postDelayed(() -> bottomBtn.setEnabled(true), model.bottomButtonInfo.time * 1000L);
            }
        }
    }

    public static void setTextOrHide(TextView textView, String text) {
        if (DeviceUtils.isBlank(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    @Override
    public void showCloseBtn() {
        // With closeButton.visible the countdown shows while the ad loads; otherwise the close
        // area appears only once it can be pressed.
        if (model.closeButton != null && model.closeButton.visible == 1) {
            closeBtnRl.setVisibility(View.VISIBLE);
            countTv.setText(String.valueOf(model.closeButton.time));
        }
    }

    @Override
    public void initCloseBtn() {
        // Runs once the ad has shown or failed; the close buttons work after their time.
        if (countDownTimer != null) {
            return;
        }
        showCloseBtn();
        int time = model.closeButton != null ? model.closeButton.time
                : model.topCloseButton != null ? model.topCloseButton.time : 0;
        countDownTimer = new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countTv.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                enableClose();
            }
        }.start();
    }

    public void enableClose() {
        if (model.closeButton != null) {
            closeBtnRl.setVisibility(View.VISIBLE);
            countTv.setVisibility(View.GONE);
            countIv.setVisibility(View.VISIBLE);
            closeBtnRl.setOnClickListener(v -> close(this, model.closeButton.data));
        }
        if (model.topCloseButton != null) {
            topCloseBtn.setVisibility(View.VISIBLE);
            topCloseBtn.setOnClickListener(v -> close(this, model.topCloseButton.data));
        }
    }

    /**
     * A close button sends its data (without data, "close") and closes the pop-up, also when no
     * listener waits for it (a model without fromUrl, whose message sendMessage drops).
     */
    public static void close(BaseAdPopupActivity popup, String data) {
        popup.sendMessage(DeviceUtils.isBlank(data) ? "close" : data);
        if (DeviceUtils.isBlank(popup.mNotificationName)) {
            popup.finishAction();
        }
    }

    @Override
    public void showAnimation() {
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        rotateAnimation.setDuration(3500);
        bgLightIv.startAnimation(rotateAnimation);
    }

    @Override
    public void stopAnimation() {
        if (bgLightIv != null) {
            bgLightIv.clearAnimation();
        }
    }

    // 屏蔽返回键: the pop-up closes through its buttons, which report the result
    @Override
    public void onBackPressed() {
    }
}
