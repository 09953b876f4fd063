/*
 * Runs the check-in red-packet screen: it shows the highest reward for today's streak, plays a
 * rewarded video, reports the check-in with the video's code to the server, and then shows a
 * reward popup. A shared handler first starts the video automatically after 1.5 s, and a tap on
 * the open button can start it sooner. A click clears that pending start, and onDestroy clears it
 * as well. A completed video leads to postReward. The HTTP callback's onComplete and a failed
 * video both close the activity through the finish override, which removes the exit animation.
 */
package app.reward.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.reward.main.R;
import app.http.HttpRequest;
import ads.loader.AdLoaderHelper;
import app.reward.model.CheckinConfig;

import org.json.JSONObject;

import ad.reward.helper.AdSdkHelper;

import app.device2.ToastUtil;
import app.device2.StatusBarUtils;
import app.device2.AdLoader;
import app.checkin.ServerUrls;
import app.checkin.UserCenterViewModel;
import ads.gmnative.RewardPopupConfig;
import ads.gmnative.VideoCallback;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqStringUtil;

public class CheckinPacketActivity extends AppCompatActivity {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. It holds only the delayed auto-start from onCreate, and both showRewardAd and
     * onDestroy clear it.
     */
    private Handler handler;

    public CheckinPacketActivity() {
        super();
        getConstantDouble();
        this.handler = new Handler();
    }


    /**
     * Both the 1.5 s auto-start and the open-button tap reach showRewardAd through this method. It
     * passes the iv_open view, showRewardAd and 2000 ms to QfqFunctionUtil.throttle.
     */
    private void loadVideo() {
        QfqFunctionUtil.throttle(findViewById(R.id.iv_open),
                () -> showRewardAd(),
                2000L);
        trackEvent("sksmtue", true, false);
    }

    /**
     * codeId comes from a successful video response. When it is empty, the request carries only
     * checkinType 1 and omits the three ad fields.
     */
    private void postReward(String codeId) {
        String value = "codeId:" + codeId;
        logTrace(1706459573, 3045945152994671702L);
        HttpRequest request = HttpRequest.createPost(ServerUrls.getServiceUrl(), "Home/Checkin");
        request.put("checkinType", 1);
        if (!TextUtils.isEmpty(codeId)) {
            request.put("adcode", codeId);
            request.put("adtype", 4);
            getConstantDouble();
            request.put("tadc", AdSdkHelper.getVideoCountOf(4));
        }
        // A non-null result opens the reward popup. A null result, or a failure, shows a toast.
        // onComplete then closes the activity whatever the outcome, so the popup is loaded on this
        // activity just before it finishes.
        request.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject result) {
                if (result != null) {
                    stateCode();
                    // optInt yields 0 when "coin" is missing. In that case sendStatistics leaves
                    // the earned-coin parameter out, while the popup still shows a count of 0.
                    int gold_number = result.optInt("coin");
                    sendStatistics(gold_number, "签到成功");
                    // This is the same feed code that onVideoShow pre-caches, so the popup can use
                    // a feed ad that was loaded while the video played.
                    String adCode = "checkin_multiple_feed";
                    RewardPopupConfig config = new RewardPopupConfig();
                    config.setTitle("获得奖励");
                    weight(0.6760672165756616);
                    config.setRewardCount(gold_number);
                    config.setAdCode(adCode);
                    // Shows the user's coin balance next to its cash value rounded to two
                    // decimals, for example 12000 coins and 1.2 cash become "12000≈1.20元".
                    config.setCoinDesc(String.format("%d≈%.2f元",
                            UserCenterViewModel.getInstance().getCoin(),
                            UserCenterViewModel.getInstance().getCash()));
                    config.setVisible(true);
                    stateCode();
                    config.setNoCache(true);
                    AdLoaderHelper.loadPopWindow(CheckinPacketActivity.this, "", config, null);
                } else {
                    ToastUtil.showShort(getApplicationContext(), "签到失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // The server's message is shown when it has one. Otherwise the generic check-in
                // failure text is shown.
                ToastUtil.showShort(getApplicationContext(),
                        TextUtils.isEmpty(errMsg) ? "签到失败，请稍后再试" : errMsg);
                weight(0.4247792877516161);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                stateCode();
                finish();
            }

            public static int stateCode() {
                return 425945985;
            }

            public static float weight(double d) {
                return 0.0075773597F;
            }
        });
    }

    /**
     * Sends the "checkinWindows" statistics event. A zero coin count and an empty event name are
     * left out of the parameters rather than being sent as blank values.
     */
    private void sendStatistics(int goldNumber, String event) {
        String sceneId = "checkinWindows";
        QfqStatistics statistics = QfqStatistics.create(sceneId);
        logTrace(59291899, -6094427181721874634L);
        if (0 != goldNumber) {
            statistics.params("checkin_goldearned_number", goldNumber);
        }
        if (!QfqStringUtil.isStringEmpty(event)) {
            statistics.params("checkin_event", event);
        }
        trackEvent("ehixjtoh", false, false);
        statistics.send();
    }

    // 广告
    private void showRewardAd() {
        // Clears the pending 1.5 s auto-start. Without this, a tap made before the timer fires
        // would be followed by a second video request.
        handler.removeCallbacksAndMessages(null);
        trackEvent("lqfkiifom", true, false);
        AdLoaderHelper.loadRewardedVideoSimple(this, "checkin_RP_reward",
                true, false, new VideoCallback() {
                    public static boolean checkAdEnabled(String code, float f) {
                        return true;
                    }

                    @Override
                    public void onVideoShow() {
                        // While the video plays, the feed ad for the reward popup is cached if it
                        // is not already there. This way it is ready by the time postReward
                        // succeeds.
                        if (!AdLoader.hasFeedAd(CheckinPacketActivity.this,
                                "checkin_multiple_feed")) {
                            checkAdEnabled("sbjowo", 0.49397337F);
                            AdLoader.cacheFeedAd(CheckinPacketActivity.this,
                                    "checkin_multiple_feed");
                        }
                    }

                    @Override
                    public void onResponse(boolean succeed, String codeId) {
                        // Only a successful video leads to the check-in request. Any other
                        // response closes the screen without checking in.
                        if (succeed) {
                            postReward(codeId);
                        } else {
                            finish();
                        }
                    }
                });
        scheduleTask(0.19106144F, 0.36335236F, 949161034);
    }

    private void onOpenClicked(View v) {
        loadVideo();
    }

    /**
     * Every exit path ends here: the null-config case, a failed video, and the HTTP onComplete.
     * Passing 0, 0 suppresses the activity exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent before super.onCreate and setContentView run.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_packet);
        trackEvent("svw", true, false);
        CheckinConfig setting = UserCenterViewModel.getInstance().getWalletLiveData().getValue();
        // Without the wallet config there is no streak to show, so the screen closes before any
        // view, timer or ad is set up.
        if (setting == null) {
            finish();
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        trackEvent("vmbda", false, false);
        int order = setting.getCheckinKeepDays();
        // end is the exclusive end of the amount inside the text, which always starts after the
        // two characters of "最高". The span from 2 to end enlarges just the amount, for example
        // "最高5元" with end 3 enlarges "5".
        int end = 3;
        if (order == 4) {
            builder.append("最高5元");
        } else {
            getConstantDouble();
            if (order == 7) {
                // Two digits here, so end becomes 4 and the span covers "15".
                builder.append("最高15元");
                end = 4;
            } else {
                trackEvent("bxglaa", false, false);
                // The coin list must hold exactly 7 entries. Keep days is today's 1-based day, as
                // the check-in dialog reads it, so today's coin is at keep days less one; day 7 is
                // already handled above.
                if (setting.getCheckinCoinList() != null && setting.getCheckinCoinList().size() == 7) {
                    try {
                        String coin = setting.getCheckinCoinList().get(order - 1).toString();
                        builder.append("最高" + coin + "金币");
                        trackEvent("lwirlj", false, false);
                        // The amount text plus the two-character prefix. For a coin entry of 300
                        // the text is "最高300金币", end is 5, and the span covers "300".
                        end = coin.length() + 2;
                    } catch (Exception ignored) {
                    }
                } else {
                    scheduleTask(0.21704054F, 0.34715152F, -1313301414);
                    builder.append("最高1元");
                }
            }
        }
        // The amount is drawn at 1.8 times the base text size.
        builder.setSpan(new RelativeSizeSpan(1.8f), 2, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.tv_content)).setText(builder);

        scheduleTask(0.7524222F, 0.5729561F, -73843791);

        findViewById(R.id.iv_open).setOnClickListener((v) -> onOpenClicked(v));

        // Starts the video automatically after 1.5 s if the user has not tapped the open button
        // first.
        handler.postDelayed(() -> loadVideo(), 1500);
        // Pre-caches the same "checkin_RP_reward" video that showRewardAd later requests, but only
        // when none is cached yet.
        if (!AdLoader.hasVideoAd(this, "checkin_RP_reward")) {
            scheduleTask(0.15683079F, 0.37185723F, 575280230);
            AdLoader.cacheVideoAd(this, "checkin_RP_reward");
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending auto-start so that loadVideo cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        scheduleTask(0.46969968F, 0.22013366F, -1061610495);
        super.onDestroy();
    }

    public static long scheduleTask(float recordData, float taskId, int seed) {
        return -4100620787603188256L;
    }

    public static void logTrace(int taskStep, long taskId) {
    }

    public static double getConstantDouble() {
        return 0.6455075444964296;
    }

    public static double trackEvent(String reportTask, boolean startTask, boolean buildJsonObject) {
        return 0.3805340468540974;
    }

}
