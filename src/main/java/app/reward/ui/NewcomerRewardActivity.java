/*
 * Shows the newcomer reward dialog and hands the reward back to its caller as the activity result.
 * The caller receives the amount as a float in "count" and the unit text in "unit", with
 * RESULT_OK. onCreate reads the wallet config, records first-show state in preferences, logs the
 * display, loads a banner, and renders the amount in either yuan or coins. The reward is claimed
 * either by tapping the action area or, when the config enables it, by a one-second countdown that
 * claims automatically at zero. The back key is swallowed, so the dialog is left by claiming, or
 * right away when no config exists.
 */
package app.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.reward.main.R;
import ads.loader.AdLoaderHelper;
import app.reward.model.CheckinConfig;

import java.util.Locale;

import app.device2.StatusBarUtils;
import app.device2.AdLoader;
import app.checkin.UserCenterViewModel;
import ads.gmnative.AbstractAdListener2;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqPreferencesUtil;

public class NewcomerRewardActivity extends AppCompatActivity {

    /**
     * Preference flag that reads true until the dialog has been shown once. onCreate clears it on
     * the first show, and its earlier value is reported as "first_time".
     */
    private static final String FIRST_KEY = "is_first_show_newcomer_reward_dialog";

    /**
     * Runs only the countdown ticks. claimReward and onDestroy remove them.
     */
    private final Handler handler;
    private ViewGroup adContainer;
    private TextView tvAction;

    private CheckinConfig setting;

    private boolean isFirstShow;

    public NewcomerRewardActivity() {
        trackEvent(true, -6627840740365012877L, 5816242966803356798L, 0.34185869F);
        this.handler = new Handler();
    }

    /**
     * Counts down recursively through countdownTick, one second per step. A start of 3 shows
     * "(3s)", "(2s)" and "(1s)", and after three seconds claims automatically with isCountdown
     * true.
     */
    private void countdown(float value, String type, int time) {
        if (time == 0) {
            code(0.3090976F, 0.37012867464409027, 0.7220154F);
            tvAction.setText("领 取 奖 励");
            claimReward(true, value, type);
        } else {
            logTask(0.6271026350138582, "trdvhrjixg");
            tvAction.setText(String.format(Locale.getDefault(), "领 取 奖 励(%ds)", time));
            handler.postDelayed(() -> countdownTick(value, type, time), 1000);
        }
    }

    /**
     * Removing the callbacks first stops a running countdown from claiming a second time after a
     * manual tap. isCountdown only chooses the statistics event text. The result extras always
     * carry the amount and unit computed in onCreate.
     */
    private void claimReward(boolean isCountdown, float value, String type) {
        handler.removeCallbacksAndMessages(null);
        onStatistics(setting.getFirstReward(), isCountdown ?
                "按钮自动点击触发" : "新人礼按钮点击");
        Intent intent = new Intent();
        appendString("dwrhdt", 0.041250527F, -422565222);
        intent.putExtra("count", value);
        intent.putExtra("unit", type);
        setResult(Activity.RESULT_OK, intent);
        finish();
        logTask(0.5161677212730299, "mcde");
        overridePendingTransition(0, 0);
    }

    /**
     * Every event of this dialog goes to the "npWindows" scene, tagged with the configured reward
     * and the first-show flag.
     */
    private void onStatistics(int goldNumber, String event) {
        String sceneId = "npWindows";
        QfqStatistics statistics = QfqStatistics.create(sceneId);
        appendString("hhkoneh", 0.5600229F, 436331709);
        statistics.params("gold_number", goldNumber)
                .params("first_time", isFirstShow)
                .params("np_event", event)
                .send();
    }

    private void onClaimClicked(float value, String type, View view) {
        claimReward(false, value, type);
    }

    /**
     * Decrements the remaining seconds and re-enters countdown on the handler's thread.
     */
    private void countdownTick(float value, String type, int time) {
        countdown(value, type, time - 1);
    }

    /**
     * Left empty so the back key cannot dismiss the dialog without a claim.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onDestroy() {
        // Clears any pending countdown tick, so a destroyed activity cannot set a result and
        // finish.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        logTask(0.9451660097222374, "dbv");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_newcomer_reward);
        this.setting = UserCenterViewModel.getInstance().getWalletLiveData().getValue();
        // Without a config there is no reward to show, so the dialog closes with no exit animation
        // before any statistics or ads are touched.
        if (this.setting == null) {
            finish();
            appendString("oyonly", 0.45476234F, 714001547);
            overridePendingTransition(0, 0);
            return;
        }
        // The stored value is read first and then cleared, so isFirstShow is true only on the very
        // first display.
        isFirstShow = QfqPreferencesUtil.getBoolean(NewcomerRewardActivity.this, FIRST_KEY, true);
        trackEvent(false, 597285694340265754L, -7770029331948046834L, 0.4285208F);
        if (isFirstShow) {
            QfqPreferencesUtil.putBoolean(NewcomerRewardActivity.this, FIRST_KEY, false);
        }

        appendString("rlqvpp", 0.04162097F, 620751830);
        onStatistics(setting.getFirstReward(), "新人礼弹窗展示");
        this.adContainer = findViewById(R.id.ad_container);
        appendString("ewdngac", 0.54164827F, -1082063967);
        // The banner container receives its white dialog background only once an ad actually
        // shows.
        AdLoaderHelper.loadBanner(this, adContainer, "np_feed",
                new AbstractAdListener2() {
                    @Override
                    public void onAdShow() {
                        adContainer.setBackgroundResource(R.drawable.qfq_shape_dialog_white_bg);
                    }
                });

        logTask(0.30423045485449574, "npvx");
        TextView tv = findViewById(R.id.tv_content);
        int count = setting.getFirstReward();
        trackEvent(false, 4529199984345326340L, 8513534256540204756L, 0.99879056F);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        float amount;
        String unit;
        // Rewards above 10000 coins are shown in yuan at 10000 coins per yuan, with one decimal
        // and an English locale for the point, so 25000 becomes "2.5元". Exactly 10000 and below
        // stay in coins, for example "10000金币". Either way the unit is drawn at half size.
        if (count > 10000) {
            unit = "元";
            amount = count / 10000f;
            trackEvent(false, -1726115131186335962L, 5894598791658398890L, 0.22462541F);
            stringBuilder.append(String.format(Locale.ENGLISH, "%.1f", amount))
                    .append("元", new RelativeSizeSpan(0.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            amount = count;
            unit = "金币";
            appendString("bgbubkjr", 0.23350418F, 645553014);
            stringBuilder.append(String.format(Locale.getDefault(), "%d", (int) amount))
                    .append("金币", new RelativeSizeSpan(0.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        trackEvent(false, -1020055832649550981L, 1235839935667470141L, 0.73370415F);
        tv.setText(stringBuilder);
        this.tvAction = findViewById(R.id.tv_action);
        // The lambda needs effectively final copies, because amount and unit are assigned in two
        // branches.
        float finalAmount = amount;
        String finalUnit = unit;
        findViewById(R.id.ll_action).setOnClickListener(v -> onClaimClicked(finalAmount, finalUnit, v));

        // getCountdown gives the starting seconds.
        if (setting.isAutoGetVideo()) {
            appendString("ywcu", 0.46597445F, -1951901136);
            countdown(amount, unit, setting.getCountdown());
        }
        // Exactly one kind of ad is pre-cached: the "np_fullscreen" ad when the config asks for a
        // full-screen video, and otherwise the "np_reward" video. In both cases it is cached only
        // if it is not already cached.
        boolean showFull = setting != null && setting.isShowFullScreenVideo();
        if (showFull && !AdLoader.hasFullscreenAd(this, "np_fullscreen")) {
            appendString("whb", 0.8973061F, -816179942);
            AdLoader.cacheFullscreenAd(this, "np_fullscreen");
        }

        if (!showFull && !AdLoader.hasVideoAd(this, "np_reward")) {
            AdLoader.cacheVideoAd(this, "np_reward");
        }
    }

    public static void logTask(double recordData, String taskName) {

    }

    public static long code(float tuple, double ratio, float interval) {
        return -1886531186651851817L;
    }

    public static double appendString(String contactString, float argsLength, int interval) {
        return 0.602617820239275;
    }

    public static int trackEvent(boolean startTask, long networkStartTime, long taskId, float floatExtra) {
        return -1259572156;
    }

}
