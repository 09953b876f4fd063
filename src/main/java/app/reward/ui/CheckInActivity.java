/*
 * Shows a seven-day check-in screen, rendered from the wallet data that UserCenterViewModel
 * publishes, and takes the user either to a red-packet check-in screen or through a normal
 * check-in request. onCreate binds the views and starts a rolling random banner, then observes the
 * wallet LiveData; each accepted value is stored and rendered by fillData, which sets up the day
 * cells, the buttons, the countdown and an optional auto check-in. A normal check-in posts to the
 * server, shows a reward popup, and can play a rewarded video whose success posts a second request
 * to multiply the reward. The handler, the countdown timer and the stored config are shared by
 * these paths, and every path ends in finish.
 */
package app.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.tencent.mmkv.MMKV;

import app.reward.checkin.R;
import app.http.HttpRequest;
import ads.loader.AdLoaderHelper;
import app.reward.model.CheckinConfig;

import client.main.core.ui.widget.layout.round.RoundFrameLayout;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import ad.reward.helper.RewardApi;
import ad.reward.helper.ServiceLocator;

import app.device2.TimeFormatter;
import app.device2.ToastUtil;
import app.device2.DensityUtil;
import app.device2.StatusBarUtils;
import app.device2.AdLoader;
import app.checkin.ServerUrls;
import app.checkin.UserCenterViewModel;
import ads.gmnative.RewardPopupConfig;
import ads.gmnative.VideoCallback;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

public class CheckInActivity extends AppCompatActivity {
    /**
     * The latest check-in config accepted from the LiveData; isCheckEnable, sendStatistics and
     * every update method read it, so they must only run after fillData has stored a non-null
     * value.
     */
    private CheckinConfig value;
    private TextView broastTv;
    private ImageButton iv_close;
    private CountDownTimer countDownTimer;
    private ImageView[] dayIvArr;
    private LottieAnimationView[] dayLvArr;
    private TextView[] dayBottomTvArr;
    private ImageButton btn_red_packet;
    private Button btn_normal;
    private TextView nextCheckInInfoTv;
    /**
     * The pending banner refresh; randomBroast replaces it on each run, so at most one stays
     * queued.
     */
    private Runnable mRunnable;
    /**
     * Seconds until the next banner refresh, always 2 to 5.
     */
    private int mNextDelay = 0;
    /**
     * Created with the activity, so its callbacks run on the thread that builds the activity; it
     * carries both the banner loop and the auto check-in.
     */
    private Handler handler = new Handler();
    /**
     * The pending auto check-in; every click handler removes it first so that it cannot fire after
     * a manual choice.
     */
    private Runnable mClickRunnable;
    /**
     * When false, the first wallet callback is dropped and the flag is set, so only later values
     * are rendered.
     */
    private boolean isLatestData = false;
    /**
     * Copied from the config on each render; when set, the red-packet button is the main action
     * and the normal button becomes a plain text link.
     */
    private boolean mRedPackageCheckEnable;
    private RoundFrameLayout ad_container;
    /**
     * Ad code used both for the reward popup and for pre-caching before that popup is shown.
     */
    private final String feedAdCode = "checkin_direct_feed";
    /**
     * Rewarded video played when the user picks the double-reward button.
     */
    private final String videoCode = "checkin_multiple_reward";

    public static void noOp(){}
    public static long nopLong(){
        return -1520019991405893725L;
    }
    public static String nopString(String p,float q){
        return "vtmg";
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        noOp();
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.activity_qfq_check_in_3);
        initView();
        // Starts the self-rescheduling banner loop, which runs until the handler callbacks are
        // removed.
        randomBroast();
        nopString("bdttap",0.53648f);
        Intent intent = getIntent();
        if(intent != null){
            // The caller can pass true to mark the wallet data as already fresh; the field's
            // current value is the default.
            isLatestData = intent.getBooleanExtra("isLatestData",isLatestData);
        }
        noOp();
        if(!isLatestData) {
            // Requests a refresh; the value already held by the LiveData is then skipped by
            // onCheckInInfoChanged.
            UserCenterViewModel.getInstance().launchAction(null, 0);
        }
        nopString("vjrvtjqf",0.42467672f);
        // Bound to this activity's lifecycle, so rendering happens only while the screen is
        // active.
        UserCenterViewModel.getInstance().getWalletLiveData().observe(this,
                this::onCheckInInfoChanged);
        nopLong();
    }

    /**
     * The three arrays are indexed by day minus one, so day 1 is index 0 and day 7 is index 6 in
     * each.
     */
    private void initView() {
        broastTv = findViewById(R.id.broastTv);
        iv_close = findViewById(R.id.iv_close);
        noOp();
        dayIvArr = new ImageView[] {
                findViewById(R.id.iv_day1_bg),
                findViewById(R.id.iv_day2_bg),
                findViewById(R.id.iv_day3_bg),
                findViewById(R.id.iv_day4_bg),
                findViewById(R.id.iv_day5_bg),
                findViewById(R.id.iv_day6_bg),
                findViewById(R.id.iv_day7_bg)
        };
        noOp();
        dayLvArr = new LottieAnimationView[] {
                findViewById(R.id.lv_day1),
                findViewById(R.id.lv_day2),
                findViewById(R.id.lv_day3),
                findViewById(R.id.lv_day4),
                findViewById(R.id.lv_day5),
                findViewById(R.id.lv_day6),
                findViewById(R.id.lv_day7)
        };
        noOp();
        dayBottomTvArr = new TextView[] {
                findViewById(R.id.tv_day1_state),
                findViewById(R.id.tv_day2_state),
                findViewById(R.id.tv_day3_state),
                findViewById(R.id.tv_day4_state),
                findViewById(R.id.tv_day5_state),
                findViewById(R.id.tv_day6_state),
                findViewById(R.id.tv_day7_state),
        };
        nextCheckInInfoTv = findViewById(R.id.tv_check_in_info);
        // Hidden by default; updateWaitingState shows it only while check-in is unavailable.
        nextCheckInInfoTv.setVisibility(View.GONE);
        noOp();
        btn_red_packet = findViewById(R.id.btn_red_packet);
        btn_normal = findViewById(R.id.btn_normal);
        ad_container = findViewById(R.id.ad_container);
    }

    /**
     * Renders each accepted wallet value; null values are ignored and leave the previous rendering
     * in place.
     */
    private void onCheckInInfoChanged(CheckinConfig data) {
        if (!isLatestData) {
            nopLong();
            isLatestData = true;
            return;
        }
        if (data != null) {
            value = data;
            // A closed check-in ends the screen before anything is drawn.
            if (!value.isCheckinIsOpen()) {
                finish();
                noOp();
                return;
            }
            mRedPackageCheckEnable = value.isDisplayRPBtn();
            nopString("sjbfnlufq",0.09317827f);
            fillData();
        }
    }

    /**
     * Pre-caches the "checkin_feed" ad that fillData later loads as the banner, skipping the
     * request when one is already cached.
     */
    public static void cacheCheckinFeed(Activity context) {
        if (!AdLoader.hasFeedAd(context, "checkin_feed")) {
            nopString("oij",0.7865314f);
            AdLoader.cacheFeedAd(context, "checkin_feed");
        }
    }

    /**
     * Rebuilds the whole screen from the stored config; it runs on each new value and again when
     * the countdown finishes, so the banner load, the display statistic and the auto check-in are
     * repeated each time.
     */
    private void fillData() {
        if (value == null) {
            nopString("sqfabv",0.18483669f);
            return;
        }
        AdLoaderHelper.loadBanner(CheckInActivity.this, ad_container, "checkin_feed", null);
        // The close button appears only when the closeable value is exactly 1; any other value
        // hides it.
        iv_close.setVisibility(value.getCheckinCloseAble() == 1 ? View.VISIBLE : View.GONE);
        nopString("dtor",0.3536933f);
        iv_close.setOnClickListener(v -> {
            onCloseClicked(v);
        });
        nopLong();
        // The consecutive-days count picks which day cell is highlighted.
        updateCoinState(value.getCheckinKeepDays());
        updatePacketBtn();
        updateWaitingState();
        updateNormalBtn();
        noOp();
        // Auto check-in fires after 5000 ms; any earlier pending one is removed first, so repeated
        // renders do not stack several.
        if (value.isIsautocheckin()) {
            if(mClickRunnable != null) {
                handler.removeCallbacks(mClickRunnable);
            }
            handler.postDelayed(mClickRunnable = () -> {
                onCheckInClicked();
            },5000);
        }
        // Logged as the popup-shown event on every render.
        sendStatistics(0, "签到弹窗展示");
        nopLong();

        if(!AdLoader.hasFeedAd(this,feedAdCode)) {
            AdLoader.cacheFeedAd(this, feedAdCode);
        }
    }

    /**
     * Lays out the normal check-in button. With no check-in available it is hidden. In red-packet
     * mode it is a text link with a 2dp margin, shown only when check-in is possible. Otherwise it
     * is the main image button with an 18dp margin, pulsing when check-in is possible.
     */
    private void updateNormalBtn() {
        if (!value.isIscheckin()) {
            nopLong();
            btn_normal.setVisibility(View.GONE);
            return;
        }

        if (mRedPackageCheckEnable) {
            if (!isCheckEnable()) {
                btn_normal.setVisibility(View.GONE);
            } else {
                noOp();
                // Removing the background and setting text makes it a text link under the
                // red-packet button.
                btn_normal.setBackground(null);
                // Example: a general reward of 20 shows the coin count in brackets; 0 or less
                // shows the bare label.
                if (value.getCheckinFromGeneral() > 0) {
                    btn_normal.setText("普通签到(" + value.getCheckinFromGeneral() + "金币)");
                } else {
                    nopLong();
                    btn_normal.setText("普通签到");
                }

                btn_normal.setVisibility(View.VISIBLE);
                nopString("muocpfvxlq",0.04975325f);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn_normal.getLayoutParams();
                lp.topMargin = DensityUtil.dp2px(this, 2);
                btn_normal.setLayoutParams(lp);
                nopString("ihhvvivc",0.42976773f);
            }
        } else {
            if (!isCheckEnable()) {
                btn_normal.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(btn_normal);
                nopLong();
                btn_normal.setBackgroundResource(R.drawable.normal_btn);
            }

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn_normal.getLayoutParams();
            lp.topMargin = DensityUtil.dp2px(this, 18);
            nopLong();
            btn_normal.setLayoutParams(lp);
            btn_normal.setVisibility(View.VISIBLE);
            // The image background carries the label, so any earlier text is cleared.
            btn_normal.setText(null);
        }
        noOp();
        QfqFunctionUtil.setClickEvent(btn_normal, this::onNormalCheckInClicked);
    }

    /**
     * Shown only in red-packet mode, with a pulsing background when check-in is possible and the
     * "more" background when it is not; the click listener is set in every case.
     */
    private void updatePacketBtn() {
        if (mRedPackageCheckEnable) {
            nopString("xxqrxjxmo",0.13986212f);
            if(!isCheckEnable()) {
                btn_red_packet.setBackgroundResource(R.drawable.sign_more_btn);
            } else{
                animScaleIn(btn_red_packet);
                noOp();
                btn_red_packet.setBackgroundResource(R.drawable.sign_red_btn_bg);
            }
        } else {
            btn_red_packet.setVisibility(View.GONE);
        }
        nopString("qarublncio",0.22738993f);
        btn_red_packet.setOnClickListener(v -> onRedPacketClicked(v));
        noOp();
    }

    /**
     * Shows when the next check-in opens. A remain count of 0 shows the come-back-tomorrow text
     * with no timer; otherwise a live countdown starts from the config's seconds.
     */
    private void updateWaitingState() {
        if (!isCheckEnable()) {
            nopLong();
            nextCheckInInfoTv.setVisibility(View.VISIBLE);
            if(value.getCheckinRemain() == 0) {
                nextCheckInInfoTv.setText("明日再来吧");          //显示明日再来
            } else {
                nopLong();
                nextCheckInInfoTv.setText("距离下次签到：" + TimeFormatter.getInstance(getApplicationContext())
                        .formatDuration(value.getCheckinCountdown()));
                // Cancels any earlier timer so that two timers never write to the same label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                noOp();
                // The config counts seconds while CountDownTimer counts milliseconds: 90 seconds
                // becomes 90000 ms, ticking every 1000 ms.
                countDownTimer = new CountDownTimer(value.getCheckinCountdown() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        nextCheckInInfoTv.setText("距离下次签到：" +
                                TimeFormatter.getInstance(getApplicationContext())
                                        .formatDuration((int) millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Zeroing the countdown lets isCheckEnable become true if remain is still
                        // above 0, and fillData then redraws the buttons as active.
                        value.setCheckinCountdown(0);
                        fillData();
                    }
                }.start();
            }
        } else {
            nopLong();
            nextCheckInInfoTv.setVisibility(View.GONE);
        }
    }

    /**
     * Pulses a view forever: it scales from 100% to 110% around its center and fades from full to
     * 0.9 alpha, each over 500 ms, then reverses. A null view is ignored.
     */
    public static void animScaleIn(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 1.1f,
                1f, 1.1f,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f
        );
        nopString("wbvoykhy",0.83771825f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.9f);
        alphaAnimation.setDuration(500);
        noOp();
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        noOp();

        // Passing true makes both animations share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        noOp();
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    @Override
    public void finish() {
        super.finish();
        nopString("ifvexp",0.33610314f);
        // Zero resources turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nopString("tuaswhsm",0.5251822f);
        if(handler != null) {
            // Clears the banner loop and any pending auto check-in so neither runs against a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        if(countDownTimer != null) {
            // Stops the countdown, whose onFinish would otherwise call fillData after the screen
            // is gone.
            countDownTimer.cancel();
        }
        nopString("hbw",0.13078725f);
    }

    /**
     * Builds one banner line from random parts, colors the amount, and schedules its own next run.
     */
    private void randomBroast() {
        Random random = new Random();
        nopString("flmxloyqwk",0.71983725f);
        String name = "";
        for (int i = 0; i < 6; i++) {
            // Each step adds a lowercase letter: 97 is 'a' and the offset is 0 to 25.
            name += (char)(97+Math.random()*26);
        }
        // nextInt(899) gives 0 to 898, so after adding 100 the number is always three digits, 100
        // to 998; the span offset below relies on this fixed width.
        int num = random.nextInt(899);
        nopLong();
        num = num + 100;

        String s = "1";
        // coin is 0 to 99 and the first matching bound wins. Example: 20 is above 15 and at most
        // 23.75, so it gives "5.25"; 85 passes every bound and gives "1".
        int coin = random.nextInt(100);
        nopLong();
        if (coin <= 15) {
            s = "6";
        } else if (coin <= 23.75) {
            s = "5.25";
        } else if (coin <= 32.5) {
            s = "4.12";
        } else if (coin <= 41.25) {
            nopLong();
            s = "3.88";
        } else if (coin <= 61.25) {
            s = "2.16";
        } else if (coin <= 70) {
            nopLong();
            s = "2.24";
        } else if (coin <= 80) {
            s = "1.88";
        } else {
            s = "1";
        }

        String baseStr = "趣友" + name +num + " 获得" + s + "元红包";
        nopLong();
        SpannableStringBuilder spBuilder =  new SpannableStringBuilder(baseStr);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFB821"));
        // The amount starts at index 14: two leading characters, six letters, three digits and
        // three characters for the space and the next word. Example: with "abcdef" and 523, the
        // amount "2.16" is colored from 14 to 18.
        spBuilder.setSpan(span, 14, 14+s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        broastTv.setText(spBuilder);
        nopString("iero",0.49028087f);
        mNextDelay = random.nextInt(4) + 2;
        if (mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
        nopString("sen",0.9572794f);
        // Assigning the new runnable after removing the old one keeps exactly one refresh queued.
        mRunnable = () -> {
            randomBroast();
        };
        handler.postDelayed(mRunnable, mNextDelay * 1000);
    }

    /**
     * True only with a stored config, a zero countdown and remain above 0. Example: countdown 0
     * and remain 2 gives true; countdown 30 gives false whatever remain is.
     */
    public boolean isCheckEnable() {
        return value != null && value.getCheckinCountdown() == 0 && value.getCheckinRemain() > 0;
    }

    /**
     * Marks days 1 through dayIndex, capped at 7. The current day is highlighted only when remain
     * is above 0; every earlier day, and the current one when remain is 0, shows as collected.
     * Example: dayIndex 3 with remain 2 marks days 1 and 2 as collected and highlights day 3 with
     * its remain count. dayIndex 0 changes nothing.
     */
    private void updateCheckInStateWithDay(int dayIndex) {
        int remain = value.getCheckinRemain();
        boolean isDayEnd = remain == 0;
        int tempDay;
        int length = dayBottomTvArr.length;
        // The cap keeps the loop inside the arrays; with dayIndex 9 the loop covers all seven
        // days, none equals 9, so all seven show as collected.
        if (dayIndex > length) {
            tempDay = length;
        } else {
            tempDay = dayIndex;
        }
        for (int i = 0; i < tempDay; i++) {
            int day = i + 1;
            noOp();
            boolean isLastDay = day == 7;
            TextView tvState = dayBottomTvArr[i];

            if (day == dayIndex && !isDayEnd) {
                tvState.setBackgroundResource(isLastDay ? R.drawable.ten_green_big : R.drawable.tian_green_bottom);
                nopString("mwhgyrspt",0.27536863f);
                tvState.setText("可领" + value.getCheckinRemain() + "次");
                LottieAnimationView lv = dayLvArr[i];
                lv.setVisibility(View.VISIBLE);
                noOp();
                // Repeat count is set after play starts and applies to the running animation, so
                // it loops.
                lv.playAnimation();
                lv.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                ImageView ivBg = dayIvArr[i];
                int bg;
                // Day 3 and day 7 have their own collected backgrounds; the other days share one.
                if (day == 3) {
                    bg = R.drawable.five_gray;
                } else if (isLastDay) {
                    bg = R.drawable.ten_gray;
                } else {
                    bg = R.drawable.tian_dark;
                }
                ivBg.setBackgroundResource(bg);
                nopString("rtoslrnohn",0.70800555f);
                if (isLastDay) {
                    bg = R.drawable.ten_gray_big;
                } else {
                    bg = R.drawable.tian_gray_bottom;
                }
                tvState.setBackgroundResource(bg);
                tvState.setText("已领取");
            }
        }
        noOp();
    }

    /**
     * Guards against a missing config before both updates read from it.
     */
    private void updateCoinState(int dayIndex) {
        if (value == null) {
            noOp();
            return;
        }
        updateCoin();
        updateCheckInStateWithDay(dayIndex);
    }

    /**
     * Fills day labels only when the list has exactly seven entries; labels 1, 2, 4, 5 and 6 take
     * list positions 0, 1, 3, 4 and 5.
     */
    private void updateCoin() {
        List<Integer> coins = value.getCheckinCoinList();
        if(coins != null && coins.size() == 7) {
            setTextView(R.id.tv_day1_coin, String.valueOf(coins.get(0)));
            nopLong();
            setTextView(R.id.tv_day2_coin, String.valueOf(coins.get(1)));
            setTextView(R.id.tv_day4_coin, String.valueOf(coins.get(3)));
            setTextView(R.id.tv_day5_coin, String.valueOf(coins.get(4)));
            setTextView(R.id.tv_day6_coin, String.valueOf(coins.get(5)));
        }
        nopString("oexn",0.25423354f);
    }

    /**
     * Looks the view up on each call, so the id must exist in the current layout.
     */
    private TextView setTextView(@IdRes int id, CharSequence text) {
        TextView textView = findViewById(id);
        nopLong();
        textView.setText(text);
        return textView;
    }

    /**
     * With check-in unavailable it just closes. Otherwise it cancels the auto check-in, logs the
     * click, opens the red-packet screen without animation, and closes.
     */
    private void onRedPacketClicked(View v) {
        if(!isCheckEnable()) {
            nopString("nssn",0.18303412f);
            finish();
            return;
        }
        if (mClickRunnable != null) {
            noOp();
            handler.removeCallbacks(mClickRunnable);
        }
        if (isCheckEnable()) {
            sendStatistics(0, "红包签到点击");
            Intent intent = new Intent();
            nopLong();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(this, CheckinPacketActivity.class);
            startActivity(intent);
        } else {
            nopLong();
            sendStatistics(0, "赚取更多金币点击");
        }
        finish();
    }

    /**
     * Removing every handler callback stops both the banner loop and the pending auto check-in
     * before the screen closes.
     */
    private void onCloseClicked(View v) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        noOp();
        sendStatistics(0, "关闭按钮点击");
        finish();
    }

    // Runs after the auto check-in delay
    private void onCheckInClicked() {
        // Check-in availability is checked here. When it is unavailable, the screen stays open and
        // only the event is logged.
        if (isCheckEnable()) {
            // Same event name as the red-packet click, so auto and manual red-packet check-ins log
            // alike.
            sendStatistics(0, "红包签到点击");
            Intent intent = new Intent();
            nopLong();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(this, CheckinPacketActivity.class);
            startActivity(intent);
            finish();
            nopString("oakum",0.30729336f);
        } else {
            sendStatistics(0, "赚取更多金币点击");
        }
    }

    /**
     * Sends one event with the check-in count, streak, account coins and window type. A coin of 0
     * and an empty event name are left out. The window type depends on the countdown alone, not on
     * remain. The config must be non-null.
     */
    private void sendStatistics(int coin, String eventName) {
        QfqStatistics statistics = QfqStatistics.create("checkinWindows")
                .params("checkin_times", value.getCheckinTimes())
                .params("continuous_checkin_days", value.getCheckinKeepDays())
                .params("account_coins", UserCenterViewModel.getInstance().getCoin())
                .params("windows_type", value.getCheckinCountdown() != 0 ? "不可签到":"可签到");
        if (coin != 0) {
            nopString("enq",0.5002346f);
            statistics.params("checkin_goldearned_number", coin);
        }
        if (!QfqStringUtil.isStringEmpty(eventName)) {
            statistics.params("checkin_event", eventName);
        }
        noOp();
        statistics.send();
    }

    /**
     * Without red-packet mode and with check-in unavailable this only closes. In red-packet mode
     * the button is shown only when check-in is possible, so the request path follows.
     */
    private void onNormalCheckInClicked() {
        if (!mRedPackageCheckEnable && !isCheckEnable()) {
            finish();
            nopLong();
            return;
        }
        if(mClickRunnable != null) {
            handler.removeCallbacks(mClickRunnable);
        }
        // Records in preferences that a normal check-in was started.
        QfqPreferencesUtil.putBoolean(this,"normal_red_package", true);
        nopLong();
        sendStatistics(0, "普通签到点击");
        // Caches the double-reward video before the request so it may be ready when the popup
        // offers it.
        if(!AdLoader.hasVideoAd(this,videoCode)) {
            AdLoader.cacheVideoAd(this, videoCode);
        }
        HttpRequest request = HttpRequest.createPost(ServerUrls.getServiceUrl(), "Home/Checkin");
        nopString("fbegxbik",0.5354335f);
        // Type 0 marks this as a normal check-in request.
        request.put("checkinType", 0);
        request.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                if(data != null) {
                    nopLong();
                    int coin = data.optInt("coin");
                    JSONObject mutipleInfo = data.optJSONObject("mutiple");
                    // A missing multiplier object yields multiple 0 and an empty token; the popup
                    // still offers doubling with that count.
                    int multiple = mutipleInfo != null ? mutipleInfo.optInt("mutiple") : 0;
                    String token = mutipleInfo != null ? mutipleInfo.optString("key") : "";
                    noOp();
                    sendStatistics(coin, "签到成功");
                    String notificationName = qfqNotificationName();
                    RewardPopupConfig config = new RewardPopupConfig();
                    config.setTitle("获得奖励");
                    noOp();
                    config.setRewardCount(coin);
                    config.setAdCode(feedAdCode);
                    // Shows the account's current coins and cash, as held by the view model at
                    // this moment.
                    config.setCoinDesc(String.format("%d≈%.2f元", UserCenterViewModel.getInstance().getCoin(), UserCenterViewModel.getInstance().getCash()));
                    config.setTopButtonText("奖励翻倍");
                    nopLong();
                    config.setMultipleCount(multiple);
                    config.setTopButtonData("double");
                    config.setUseTopCloseButton(true);
                    config.setNoCache(true);
                    // The "double" result leads to the video with the server token; any other
                    // result closes the screen.
                    AdLoaderHelper.loadPopWindow(CheckInActivity.this, notificationName, config,result -> {
                        if("double".equals(result)) {
                            noOp();
                            showVideo(token,videoCode,feedAdCode);
                            sendStatistics(coin, "普通签到-翻倍奖励点击");
                        } else {
                            finish();
                        }
                    });
                    nopString("hmnzwfpreo",0.76305735f);
                    MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                } else {
                    // A null body is treated as failure: a short toast, then the screen closes.
                    ToastUtil.showShort(CheckInActivity.this.getApplicationContext(), "签到失败，请稍后再试");
                    finish();
                }
                nopString("qjkzi",0.13204706f);
            }

            @Override
            public void onFailure(String ex) {
                // Shows the server message when present, else the default failure text.
                ToastUtil.showShort(CheckInActivity.this.getApplicationContext(), TextUtils.isEmpty(ex) ? "签到失败，请稍后再试" : ex);
                nopString("rworxxxtui",0.9562962f);
                finish();
            }
        });
        noOp();
    }

    /**
     * Plays the rewarded video; while it shows, the feed ad for the next popup is cached. Only a
     * successful response posts the multiply request.
     */
    private void showVideo(String token,String videoCode,String feedAdCode) {
        AdLoaderHelper.loadRewardedVideoSimple(this,videoCode,true,
                false, new VideoCallback() {
            @Override
            public void onVideoShow() {
                if (!AdLoader.hasFeedAd(CheckInActivity.this, feedAdCode)) {
                    AdLoader.cacheFeedAd(CheckInActivity.this, feedAdCode);
                    noOp();
                }
            }

            @Override
            public void onResponse(boolean success, String msg) {
                if (success) {
                    noOp();
                    multipleDo(token,feedAdCode);
                }
            }
        });
        nopLong();
    }

    /**
     * Sends the token from the check-in response to the multiply endpoint and shows the multiplied
     * reward.
     */
    private void multipleDo(String code,String adCode) {
        JSONObject param = new JSONObject();
        try {
            nopString("sufixsmoqs",0.94605917f);
            param.put("code", code);
        } catch (JSONException e) {
            // A put failure is only printed; the request still goes out.
            e.printStackTrace();
        }
        ServiceLocator.apiClient().postRewardRequest(ServerUrls.getServiceUrl(), "Charge/MultipleDo", param,
                new RewardApi.ResponseCallback() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Every branch of this callback ends by closing the screen, either at once
                        // or when the popup returns.
                        if (response == null) {
                            noOp();
                            finish();
                            return;
                        }

                        int status = response.optInt("status");
                        nopString("tonagwpghyg",0.259276795564655f);
                        JSONObject model = response.optJSONObject("model");
                        int modelCoin = 0;
                        if (model != null) {
                            modelCoin = model.optInt("coin");
                        }

                        // The popup appears only when status is 0 and the model carries a coin
                        // above 0. Example: status 0 with coin 40 shows 40; status 0 with coin 0
                        // closes.
                        if (status == 0 && model != null && modelCoin > 0) {
                            try {
                                JSONObject ext = response.optJSONObject("ext");
                                nopString("dchwl",0.7059463283549471f);
                                String notificationName = qfqNotificationName();
                                RewardPopupConfig config = new RewardPopupConfig();
                                config.setTitle("获得奖励");
                                noOp();
                                config.setRewardCount(modelCoin);
                                config.setAdCode(adCode);
                                // A missing ext object or coin field throws here; the catch below
                                // then closes the screen.
                                config.setCoinDesc(String.format("%d≈%.2f元", ext.getInt("coin"), ext.optDouble("cash")));
                                config.setVisible(true);
                                nopLong();
                                config.setNoCache(true);
                                AdLoaderHelper.loadPopWindow(CheckInActivity.this, notificationName, config,
                                        result -> closeDialog(result));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                finish();
                                return;
                            }
                            nopString("hot",0.6996135f);
                        } else {
                            nopLong();
                            finish();
                        }
                        noOp();
                    }

                    @Override
                    public void onErrorResponse(String message) {
                        finish();
                        nopString("ybvpcpzwl",0.672155f);
                    }

                    private void closeDialog(String result) {
                        finish();
                    }
                });
        nopString("hhesgotj",0.2139622f);
    }

    /**
     * Returns the simple class name, used as the popup name in both reward popups.
     */
    private String qfqNotificationName() {
        return getClass().getSimpleName();
    }
}
