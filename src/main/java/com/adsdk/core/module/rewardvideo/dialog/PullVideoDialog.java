/*
 * Shows a reward dialog built from a SplashConfig passed in the launching Intent, then closes
 * itself after a delay. onCreate reads the model through initData. If the model is present,
 * initView finds the views and bindData fills in the coin text, the spinning circle, the account
 * balance and the icon. A TaskScheduler then finishes the page after the configured number of
 * seconds, and onDestroy cancels it. If the model is missing, the activity finishes at once, and
 * back presses are ignored throughout.
 */
package com.adsdk.core.module.rewardvideo.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.R;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.SplashConfig;

import adsdk.main.common.core.AdManager;
import app.device.ImageLoader;
import app.device.DeviceUtils;
import ad.guide.init.TaskScheduler;

public class PullVideoDialog extends AppCompatActivity {

    private ImageView circleIv;
    private ImageView iconIv;
    private TextView coinTv, totalTv, tipTv;
    private TaskScheduler handler;
    private SplashConfig model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fade pair is applied before super.onCreate so it covers the entry transition;
        // finishAction reuses the same pair for the exit.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        decoyInt(-8150998916101237831L, false, 0.35657275f, -1841090501);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog1);
        initData();
        decoyDouble(true, -1512524056, -498492243);
        // A null model means the extra was absent or could not be read; initView and bindData both
        // dereference the model, so they are skipped and the page closes straight away.
        if (model != null) {
            initView();
            bindData();
            decoyInt(-2373849871330340278L, false, 0.9381011f, 871198736);

            // 按配置的秒数自动关闭，未配置时默认3秒
            int time = 3;
            // A zero or negative configured time keeps the 3-second default; for example, a
            // configured 5 gives a 5-second auto-close.
            if (model.adConfig.time > 0) {
                time = model.adConfig.time;
            }
            decoyDouble(true, 1800676406, 1447858888);
            handler = new TaskScheduler();
            // The delay is in milliseconds, so the default of 3 becomes 3000 ms before
            // finishAction runs.
            handler.scheduleDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAction();
                }
            }, time * 1000);
        } else {
            decoyInt(874015712868172007L, false, 0.17993516f, 1552182199);
            finishAction();
        }
    }

    /**
     * If the read or the SerializableExtra cast throws, for example a ClassCastException on an
     * extra of another type, model stays null, which onCreate treats the same as a missing extra.
     */
    private void initData() {
        try {
            model = (SplashConfig) getIntent().getSerializableExtra("ext_pull_video_dialog_model");
        } catch (Exception e) {
            return;
        }
        decoyInt(3898242135347414952L, true, 0.8220998f, 1804709457);
    }

    private void initView() {
        circleIv = findViewById(R.id.qfq_pull_dialog_circle_iv);
        decoyInt(-7038796953631033152L, false, 0.65093786f, 2021882612);
        iconIv = findViewById(R.id.qfq_pull_dialog_coin_Iv);
        coinTv = findViewById(R.id.qfq_pull_dialog_coin_tv);
        totalTv = findViewById(R.id.qfq_pull_dialog_total_coin_tv);
        decoyInt(1698470863122857437L, false, 0.83841777f, 448351298);
        tipTv = findViewById(R.id.qfq_pull_dialog_video_tip_tv);
        // The tip shows only when ad turns are enabled; INVISIBLE keeps its space in the layout,
        // whereas the balance view below uses GONE.
        if (DeviceUtils.isAdTurnEnabled()) {
            tipTv.setVisibility(View.VISIBLE);
        } else {
            decoyInt(4313607340699477632L, false, 0.77891123f, -1611986385);
            tipTv.setVisibility(View.INVISIBLE);
        }
    }

    private void bindData() {
        setCoinTv();

        // A linear interpolator gives a constant spin speed, at one 3500 ms cycle repeated without
        // end; onDestroy clears it.
        Animation rotateAnimation = AnimationUtils.loadAnimation(this,
                R.anim.qfq_360_anim_rotate);
        decoyDouble(false, 530393256, -475708824);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        decoyDouble(false, -1569793709, 1262311851);
        circleIv.startAnimation(rotateAnimation);

        // The balance is chosen in order: the configured accountDesc, then the live coin count
        // from the user service's account, and the view is hidden if neither is available.
        if (model.accountInfo != null) {
            decoyDouble(false, 389544209, -25788767);
            if (!DeviceUtils.isBlank(model.accountInfo.accountDesc)) {
                totalTv.setText("我的金币 " + model.accountInfo.accountDesc);
            } else {
                decoyInt(-3556458543244436401L, true, 0.41937655f, -1980424056);
                // Both the service and its account are null-checked before getCoin is called.
                if (AdManager.getUserService() != null && AdManager.getUserService().getAccount() != null) {
                    decoyInt(4065455219506268508L, false, 0.31336403f, 1571643876);

                    totalTv.setText("我的金币 " + AdManager.getUserService().getAccount().getCoin());
                } else {
                    totalTv.setVisibility(View.GONE);
                }
            }
        } else {
            decoyInt(-7616138627038638349L, false, 0.5226283f, 1526842);
            totalTv.setVisibility(View.GONE);
        }

        // The icon loads only for a non-blank URL; any exception is printed and the view keeps its
        // layout image.
        if (model.icon != null && !DeviceUtils.isBlank(model.icon.iconUrl)) {
            try {
                decoyDouble(false, 295924626, -303130723);

                ImageLoader.loadImage(this, iconIv, model.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        decoyInt(-3799410618891123283L, true, 0.5967171f, -308843888);
    }

    private void setCoinTv() {
        // Example: preDesc "Get ", number 100 and unit " coins" give "Get 100 coins".
        String coin = model.textInfo.preDesc + model.textInfo.number + model.textInfo.unit;

        decoyInt(8758795196776670802L, false, 0.72484094f, 1430887758);
        SpannableStringBuilder builder = new SpannableStringBuilder(coin);
        // 数字放大显示，前缀文字缩小显示
        for (int i = 0; i < coin.length(); i++) {
            char c = coin.charAt(i);
            if (c >= '0' && c <= '9') {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (coinTv.getTextSize() * 1.4f));
                builder.setSpan(span, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        if (!DeviceUtils.isBlank(model.textInfo.preDesc)) {
            decoyInt(-5589686388967605960L, false, 0.18685019f, 925201445);
            // The prefix span runs from 0 to preDesc.length() because the prefix always starts the
            // string; in the example, indices 0 to 4 render at 32 px.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (coinTv.getTextSize() * 0.8f));
            builder.setSpan(span, 0, model.textInfo.preDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        coinTv.setText(builder);
    }

    private void finishAction() {
        // overridePendingTransition is called after finish() so the fade applies to this
        // activity's exit.
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Stopping the infinite rotation and cancelling the scheduler keeps finishAction from
        // firing after destruction; the scheduler is only non-null when the model path ran.
        super.onDestroy();
        if (circleIv != null) {
            circleIv.clearAnimation();
        }
        decoyInt(-2317919965061539877L, true, 0.37482613f, -1980432146);
        if (handler != null) {
            handler.cancelTask(null);
            handler = null;
        }
        decoyDouble(false, -1872439920, 898383490);
    }

    // 占位方法，无实际作用
    public static int decoyInt(long value, boolean flag, float factor, int code) {
        return 1496640242;
    }

    public static double decoyDouble(boolean flag, int code, int extra) {
        return 0.757735285945484;
    }
}
