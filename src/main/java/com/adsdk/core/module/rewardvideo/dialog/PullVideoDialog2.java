/*
 * Reads an AdDetailInfo from the intent, shows its two texts, its icon and a spinning circle, then
 * finishes itself after the model's configured seconds. onCreate closes at once when the extra is
 * missing or unreadable, before any view is looked up, so initView and bindData only run with a
 * model. The delayed finish is kept in finishTask so that onDestroy can cancel it together with
 * the animation.
 */
package com.adsdk.core.module.rewardvideo.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.R;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdDetailInfo;

import app.device.ImageLoader;
import app.device.DeviceUtils;
import ad.guide.init.TaskScheduler;

/**
 * Dialog-style screen of the pull-video dialog type 2: two lines of text and an icon from an
 * AdDetailInfo passed in the intent. Like PullVideoDialog it closes itself after the configured
 * time and cannot be dismissed with back; the ad that follows is started by the caller.
 */
public class PullVideoDialog2 extends AppCompatActivity {

    private ImageView circleIv;
    private ImageView iconIv;
    private TextView text1Tv, text2Tv;
    private TaskScheduler handler;
    private Runnable finishTask;
    private AdDetailInfo model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog2);
        // A failing cast or deserialization is treated like a missing extra.
        try {
            model = (AdDetailInfo) getIntent().getSerializableExtra("ext_pull_video_dialog_2_model");
        } catch (Exception e) {
            model = null;
        }
        if (model == null) {
            finishAction();
            return;
        }
        initView();
        bindData();

        // 按配置的秒数自动关闭，未配置时默认3秒
        int time = 3;
        // No adConfig, or a time of zero or below, keeps the 3 second default; e.g. time 5
        // schedules the finish after 5000 ms.
        if (model.adConfig != null && model.adConfig.time > 0) {
            time = model.adConfig.time;
        }
        handler = new TaskScheduler();
        finishTask = new Runnable() {
            @Override
            public void run() {
                finishAction();
            }
        };
        handler.scheduleDelayed(finishTask, time * 1000);
    }

    private void initView() {
        circleIv = findViewById(R.id.qfq_pull_dialog2_circle_iv);
        iconIv = findViewById(R.id.qfq_pull_dialog2_icon_iv);
        text1Tv = findViewById(R.id.qfq_pull_dialog2_text1_tv);
        text2Tv = findViewById(R.id.qfq_pull_dialog2_text2_tv);
    }

    private void bindData() {
        // A blank line is hidden rather than shown empty.
        if (DeviceUtils.isBlank(model.text1)) {
            text1Tv.setVisibility(View.GONE);
        } else {
            text1Tv.setText(model.text1);
        }
        if (DeviceUtils.isBlank(model.text2)) {
            text2Tv.setVisibility(View.GONE);
        } else {
            text2Tv.setText(model.text2);
        }

        // The circle turns once every 3.5 seconds at constant speed and repeats until onDestroy
        // clears it.
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        circleIv.startAnimation(rotateAnimation);

        // Without an icon URL the icon view keeps what the layout gives it; a loader exception is
        // only logged, so the dialog still shows.
        if (model.icon != null && !DeviceUtils.isBlank(model.icon.iconUrl)) {
            try {
                ImageLoader.loadImage(this, iconIv, model.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calling overridePendingTransition right after finish applies the fade to the closing
     * transition.
     */
    private void finishAction() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (circleIv != null) {
            circleIv.clearAnimation();
        }
        // Cancelling the pending finish keeps it from running on a destroyed activity; handler is
        // still null when onCreate returned early.
        if (handler != null) {
            handler.cancelTask(finishTask);
            handler = null;
        }
    }
}
