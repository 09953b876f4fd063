/*
 * Runs a paged video quiz in which each page plays a video and shows a question with two options.
 * A tap is graded by comparing the stored choice with the item's answer code, the options are
 * recoloured, and the result is posted to "video-question/answer". Questions come from
 * "video-question/index" and "video-question/list" and fill questionlistBeanList and the player's
 * URL list in the same order. Items whose id matches a cached video listed in a bundled JSON asset
 * get local paths. A remote ad config sets how many correct or wrong answers pass before a reward
 * or fullscreen video ad plays. Server replies also drive the cash label, the checkpoint progress
 * bar, the danmaku feed and the reward and withdraw dialogs, and several of these views are hidden
 * or skipped when ServiceLocator.hasTurn() is false.
 */
package app.video.answer.ui.home.videoshow;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import clib.core.common.base_abstract.BaseFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mmkv.MMKV;
import com.elmetix.enjoybao.R;

import app.model.task.DrawCoinInfo;
import app.model.task.QuestionItem;
import app.model.task.TaskPageData;
import lorvotor.xoogjpiakb4.xxwdnajhqp9.app.MainApplication;
import app.video.answer.ui.home.GuideHelper;
import com.elmetix.withdraw.ui.web.WithdrawWebActivity;
import danmu.view.DanMuView;
import app.player.module.ui.pager.VideoPlayerView;

import ads.loader.AdLoaderHelper;
import app.http.HttpRequest;
import app.reward.model.ApiResponse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import app.checkin.ServerUrls;
import app.checkin.UserCenterViewModel;
import ads.gmnative.VideoCallback;
import app.device2.ToastUtil;
import app.webview.toolbar.ToolbarConfig;

import app.config.AppConfigLoader;
import module.video.base.ad.config.AdRoundCallback;
import app.home.toast.ToastHelper;
import app.dialog.AnswerTrueDialog;
import app.dialog.CongratulationsDialog;
import app.dialog.CanWithdrawalDialog;
import app.gallery.item.GalleryItem;
import app.ui.text.DensityUtils;
import app.video.player.PlayerEventListener;
import app.video.player.VodPlayer;

import app.common.util.ActivityLauncher;

import ad.reward.helper.ServiceLocator;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * 视频答题
 */
public class ElmeTixFragment extends BaseFragment {

    /**
     * Used only in applyAdConfig, to draw a value from 1 to 100 that is compared with each
     * "ad_ratio".
     */
    private Random random = new Random();
    /**
     * The value -1 means the threshold has not been read from the remote config yet. While either
     * threshold is -1, fetchData4ShowAdPerRound requests the config again instead of comparing
     * counters.
     */
    private int adshowPerRound4Correct = -1;//刷新广告达到X次
    private int adshowPerRound4Wrong = -1;//刷新广告达到X次
    /**
     * When true, the correct-answer ad uses the "elmetix_correct_fullscreen" placement instead of
     * the reward one. The value is recomputed each time applyAdConfig runs.
     */
    private boolean fullscreen4Correct;
    private boolean fullscreen4Wrong;
    private VideoPlayerView mListPlayerView;
    //提现
    private LinearLayout mLlMoney;
    private TextView mTvMoney;
    private TextView mTvWithdrawal;
    //进度
    private LinearLayout mLlProgress;
    private TextView mTvCheckpoints;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    //弹幕开关
    private RelativeLayout mRlSwitch;
    private ImageView mIvSwitch;
    private RecyclerView.Adapter videoAdapter;
    //弹幕
    private DanMuView mDanmuView;
    //问题
    private TextView mTvQuestion;
    //答案
    private RelativeLayout mRlAnswerOne;
    private TextView mTvAnswerOne;
    private ImageView mIvAnswerOne;
    private RelativeLayout mRlAnswerTwo;
    private TextView mTvAnswerTwo;
    private ImageView mIvAnswerTwo;
    private LottieAnimationView mIvAnswerTips;
    private ImageView mIvAnswerOneRewardTip;
    private ImageView mIvAnswerTwoRewardTip;
    private LottieAnimationView mIvWithDrawalTips;

    /**
     * Filled lazily from the manifest meta-data by getUmengChannelID. It is reused once it holds a
     * non-empty string.
     */
    private String umengChannelID;

    /**
     * Keyed by question id. It holds only items whose video file was found in the cache directory,
     * with url and pic already rewritten to absolute paths.
     */
    private Map<Integer, QuestionItem> localQuestionMap = new HashMap<>();
    /**
     * Taken from the index response. Its progress seeds the checkpoint counters and decides which
     * dialog follows a correct answer while a guide congrats is pending.
     */
    private TaskPageData.MindrawBean minDrawBean;
    /**
     * Backs both the adapter and the player. Index i here must match page i in mListPlayerView, so
     * items are only appended, in the same order as their URLs.
     */
    private List<QuestionItem> questionlistBeanList;
    /**
     * Static, so every instance shares it. initData replaces it, and onDestroy clears every
     * callback on it, including a pending delayed page advance.
     */
    private static Handler handler;
    /**
     * True when no index request is in flight. getFirstVideoData clears it before sending and
     * restores it in onComplete, so only one index request runs at a time.
     */
    private boolean loadFirstDataBack;
    /**
     * Checkpoints cleared so far. It is seeded from the index response and incremented locally on
     * each rewarded correct answer.
     */
    private int currentCheckpoints;
    private int totalCheckpoints;
    private CanWithdrawalDialog withdrawalDialog;
    private CongratulationsDialog congratulationsTipsDialog;
    private AnswerTrueDialog answerTrueDialog;
    /**
     * True while the danmaku view is hidden by the switch. It starts false, so the first tap hides
     * the feed.
     */
    private boolean isClose;
    /**
     * Count of correct answers in the current ad round. It is persisted under
     * "video_show_answer_count" and wrapped to 0 in postChoice when the round threshold is
     * reached.
     */
    private int trueAnswer;
    /**
     * Count of wrong answers passed since the last wrong-answer ad. It is kept only in memory and
     * reset to 0 when that ad is triggered.
     */
    private int wrongAnswer;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_video_show;
    }

    public static Fragment getInstance() {
        Bundle bundle = new Bundle();
        Fragment fragment = new ElmeTixFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters here. The local map must exist before any server list reaches
     * insertNewQuestion, and the views must be bound before initData touches them.
     * loadFirstDataBack is set last so the first onResume may load data.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initLocalQuestionList();//提前初始化本地配置的question对象
        initView();
        initData();
        initListener();

        loadFirstDataBack = true;
    }

    /**
     * Each time the fragment becomes visible while attached, the one-time guide is offered.
     */
    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        if (isAdded() && isVisible) {
            showGuide();
        }
    }

    /**
     * The guide appears only while "isFirstLoginApp" decodes as 0, which is MMKV's default when
     * the key is absent. The key is then set to 1 on every call, so the guide shows once per
     * install.
     */
    private void showGuide() {
        int isFirstLoginApp = MMKV.defaultMMKV().decodeInt("isFirstLoginApp");
        if (isFirstLoginApp == 0) {
            GuideHelper.showGuideView(getActivity(), mRlAnswerOne);
        }
        MMKV.defaultMMKV().encode("isFirstLoginApp", 1);
    }

    /**
     * Binds every view field. It must run before initData and initListener, which dereference
     * these fields.
     */
    public void initView() {

        mListPlayerView = (VideoPlayerView) findViewById(R.id.listPlayerView);

        mLlMoney = (LinearLayout) findViewById(R.id.ll_money);
        mTvMoney = (TextView) findViewById(R.id.tv_money);

        mTvWithdrawal = (TextView) findViewById(R.id.tv_withdrawal);

        mLlProgress = (LinearLayout) findViewById(R.id.ll_progress);
        mTvCheckpoints = (TextView) findViewById(R.id.tv_checkpoints);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mRlSwitch = (RelativeLayout) findViewById(R.id.rl_switch);
        mIvSwitch = (ImageView) findViewById(R.id.iv_switch);
        mDanmuView = (DanMuView) findViewById(R.id.danmu_view);

        mTvQuestion = (TextView) findViewById(R.id.tv_question);

        mRlAnswerOne = (RelativeLayout) findViewById(R.id.rl_answer_one);
        mTvAnswerOne = (TextView) findViewById(R.id.tv_answer_one);
        mIvAnswerOne = (ImageView) findViewById(R.id.iv_answer_one);

        mRlAnswerTwo = (RelativeLayout) findViewById(R.id.rl_answer_two);
        mTvAnswerTwo = (TextView) findViewById(R.id.tv_answer_two);
        mIvAnswerTwo = (ImageView) findViewById(R.id.iv_answer_two);

        mIvAnswerTips = (LottieAnimationView) findViewById(R.id.iv_answer_tips);

        mIvAnswerOneRewardTip = (ImageView) findViewById(R.id.iv_answer_one_reward_tip);
        mIvAnswerTwoRewardTip = (ImageView) findViewById(R.id.iv_answer_two_reward_tip);

        mIvWithDrawalTips = (LottieAnimationView) findViewById(R.id.iv_withdrawal_tips);
    }

    /**
     * Creates the list and handler, restores the persisted correct-answer count, and wires the
     * adapter and player listeners. It also subscribes to cash updates for the view lifecycle.
     */
    public void initData() {

        questionlistBeanList = new ArrayList<>();
        handler = new Handler();

        answerTrueDialog = new AnswerTrueDialog(getActivity(), R.style.dialog_style);
        trueAnswer = MMKV.defaultMMKV().decodeInt("video_show_answer_count");

        // Without a turn, the money row, progress row, danmaku switch and danmaku view are hidden.
        // Otherwise the danmaku renderer is reset before use.
        if (!ServiceLocator.getInstance().hasTurn()) {
            mLlMoney.setVisibility(View.INVISIBLE);
            mLlProgress.setVisibility(View.INVISIBLE);
            mRlSwitch.setVisibility(View.INVISIBLE);
            mDanmuView.setVisibility(View.INVISIBLE);
        }else {
            mDanmuView.resetRenderer();
        }

        // The adapter only draws each page's cover image from the item's pic. Video playback
        // itself is driven by the URLs given to mListPlayerView.
        videoAdapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return questionlistBeanList.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                QuestionItem questionlistBean = questionlistBeanList.get(position);
                ImageView iv_bg = holder.itemView.findViewById(R.id.iv_bg);
                // An empty pic skips the Glide load entirely.
                if (!TextUtils.isEmpty(questionlistBean.getPic())) {
                    Glide.with(holder.itemView.getContext()).load(questionlistBean.getPic()).into(iv_bg);
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_answer_4_video_listitem, parent, false);
                return new VideoHolder(inflate);
            }


        };
        mListPlayerView.bindAdapter(videoAdapter, new PlayerEventListener() {
            @Override
            public void onPlayEvent(RecyclerView.ViewHolder viewHolder, VodPlayer player, int event, Bundle param) {
                switch (event) {
                    //监听播放进度
                    case 2005:
                        // Only the progress value is used. The duration is read but plays no part
                        // in the checks below.
                        int time = param.getInt("EVT_PLAY_DURATION");
                        int progress = param.getInt("EVT_PLAY_PROGRESS");
                        if (!GuideHelper.pendingCongrats) {
                            // When the progress reaches 6 on an unanswered page, and no guide
                            // congrats is pending, the hand hint is shown. Answer code 0 passes
                            // false, which gives a 75dp bottom margin. Any other code passes true,
                            // which gives a margin of 0.
                            if (progress == 6) {
                                QuestionItem currentQuestion = questionlistBeanList.get(mListPlayerView.getCurrent());
                                if (currentQuestion.getChoice() == -1) {
                                    showAnswerTips(currentQuestion.getAnswercode() == 0 ? false : true);//添加小手
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onNetStatus(RecyclerView.ViewHolder viewHolder, VodPlayer player, Bundle status) {


            }
        });
        // Page changes are routed to onPageSelected, together with the previous position, so it
        // can tell a forward swipe from a backward one.
        mListPlayerView.setPagerListener((holder, position, mLastPagerPos) -> onPageSelected(holder, position, mLastPagerPos));

        // The observer is tied to the view lifecycle, so cash updates stop when the view is
        // destroyed.
        UserCenterViewModel.getInstance().observeInfo(getViewLifecycleOwner(), info -> updateCash(info));

    }

    public void initListener() {
        // Left and right map to choices 0 and 1. Those values are compared directly with the
        // item's answer code.
        QfqFunctionUtil.setClickEvent(mRlAnswerOne, () -> onLeftClick());//左边答案
        QfqFunctionUtil.setClickEvent(mRlAnswerTwo, () -> onRightClick());//右边答案

        QfqFunctionUtil.setClickEvent(mTvWithdrawal, () -> onWithdrawClick());//提现

        QfqFunctionUtil.setClickEvent(mIvSwitch, () -> toggleDanmu());

        // Tapping the progress row opens the same withdraw page as the withdraw text.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.ll_progress), () -> onProgressClick());//点击了进度 去提现
    }

    private void onLeftClick() {
        onChooseAnswerClick(0);

    }


    private void onRightClick() {
        onChooseAnswerClick(1);
    }

    private void onProgressClick() {
        gotoWithdrawActivity();
    }

    /**
     * Switches both the icon and the danmaku visibility, then flips isClose so the next tap
     * reverses it.
     */
    private void toggleDanmu() {
        if (isClose) {
            mIvSwitch.setBackgroundResource(R.mipmap.iv_danmu_open);
            mDanmuView.setVisibility(View.VISIBLE);
            isClose = false;
        } else {
            mIvSwitch.setBackgroundResource(R.mipmap.iv_danmu_close);
            mDanmuView.setVisibility(View.INVISIBLE);
            isClose = true;
        }
    }

    /**
     * 更新现金数据
     */
    private void updateCash(ApiResponse info) {

        // Info is ignored when it or its ext is null. The last three characters of the cash string
        // are drawn at 15dp, so "12.50" shows ".50" in that size. A string shorter than three
        // characters would give setSpan a negative start.
        if (info != null && info.ext != null) {
            String cash = String.valueOf(info.ext.getCash());
            SpannableString spannableString = new SpannableString(cash);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), cash.length() - 3, cash.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvMoney.setText(spannableString);
        }
    }

    /**
     * 以下实现了整个业务的主流程！！！
     */
    private void onChooseAnswerClick(int position) {
        // The current page comes from the player, so it must match the question index in
        // questionlistBeanList.
        int currentPosition = mListPlayerView.getCurrent();
        QuestionItem question = null;
        // Before any list has loaded, the current index can exceed the list, and the tap is
        // ignored.
        if (questionlistBeanList.size() > currentPosition) {
            question = questionlistBeanList.get(currentPosition);
        }
        if (question == null) return;
        if (question.getChoice() == -1) {
            //未选择过
            question.setChoice(position);//记录用户的选择
            // Both icons are made visible here, but choiceOne or choiceTwo then hides the one that
            // was not selected.
            mIvAnswerOne.setVisibility(View.VISIBLE);
            mIvAnswerTwo.setVisibility(View.VISIBLE);
            int isRight;
            if (position == 0) {
                //选择的是左边答案
                isRight = choiceOne(question);
            } else {
                //选择的Two
                isRight = choiceTwo(question);
            }
            // A wrong first pick is posted immediately as 0 with no ad and no page advance. A
            // correct first pick first goes through the ad-round check.
            if (isRight == 0) {
                showAnswerTips(position == 0 ? true : false);//添加小手
                postChoice(isRight);
            } else {
                //选择正确的时候,播放激励视频
                postChoiceAfterVideo(isRight);
            }
        } else if (question.getChoice() != question.getAnswercode()) {
            if (question.getChoice() == position) {
                return;//选择错误的答案并点击重新选择的情况
            }

            // After a wrong first pick, tapping the other option records the new choice and grades
            // it. With two options this normally scores 1, and it is then sent through the
            // ad-round check.
            question.setChoice(position);//用户重新选择 记录下!!!!！！！！
            int choice = 0;
            if (position == 0) {
                //选择的是左边答案
                choice = choiceOne(question);
            } else {
                //选择的Two
                choice = choiceTwo(question);
            }
            postChoiceAfterVideo(choice);
        }

    }

    /**
     * 本地的题目列表
     */
    private void initLocalQuestionList() {
        // Reads the bundled JSON asset line by line and parses it as TaskPageData. Each item is
        // kept only if its video exists under MainApplication.videoCachePath. Any failure, such as
        // a missing asset or bad JSON, is swallowed and leaves the map empty, so server URLs are
        // used unchanged.
        try {
            StringBuilder responseSB = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(Utils.getApp().getAssets().open("cache_video/set_video_data.json")))) {
                String line = null;
                while ((line = reader.readLine()) != null) {
                    responseSB.append(line);
                }
            }

            TaskPageData taskPageData = QfqStringUtil.fromJson(responseSB.toString(), TaskPageData.class);
            if (taskPageData != null && taskPageData.getQuestionlist() != null && !taskPageData.getQuestionlist().isEmpty()) {
                for (QuestionItem q : taskPageData.getQuestionlist()) {
                    // The asset's url and pic are relative names; prefixing them with the cache
                    // path gives the full file paths.
                    String url = MainApplication.videoCachePath + q.getUrl();
                    if (FileUtils.isFileExists(url)) {
                        q.setPic(MainApplication.videoCachePath + q.getPic());
                        q.setUrl(url);
                        localQuestionMap.put(q.id, q);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every page change. It needs at least two entries in the answer list. A stored choice
     * is replayed through choiceOne or choiceTwo, so a revisited page shows its earlier result.
     */
    private void onPageSelected(RecyclerView.ViewHolder holder, int position, int mLastPagerPos) {
        if (questionlistBeanList != null && questionlistBeanList.size() > 0) {
            QuestionItem question = questionlistBeanList.get(position);
            String s = "currentPosition:  " + position + "  url:    " + question.getUrl() + "  question:   " + question.getQuestion();

            String question1 = question.getQuestion();
            String answerOne = question.getAnswerlist().get(0);
            String answerTwo = question.getAnswerlist().get(1);
            mTvQuestion.setText(TextUtils.isEmpty(question1) ? "" : question1);
            mTvAnswerOne.setText(TextUtils.isEmpty(answerOne) ? "" : answerOne);
            mTvAnswerTwo.setText(TextUtils.isEmpty(answerTwo) ? "" : answerTwo);

            if (question.getChoice() == -1) {
                //未选择过
                mRlAnswerOne.setBackgroundResource(R.drawable.bg_radius_10dp_80p_ffffff);
                mRlAnswerTwo.setBackgroundResource(R.drawable.bg_radius_10dp_80p_ffffff);
                mTvAnswerOne.setTextColor(Color.parseColor("#212121"));
                mTvAnswerTwo.setTextColor(Color.parseColor("#212121"));
                mIvAnswerOne.setVisibility(View.INVISIBLE);
                mIvAnswerTwo.setVisibility(View.INVISIBLE);

            } else if (question.getChoice() == 0) {
                choiceOne(question);
            } else {
                choiceTwo(question);
            }

            // Only a forward move is checked. If the page just left was never answered correctly,
            // including never answered at all (choice -1), a wrong result is posted and
            // wrongAnswer grows. A backward move posts nothing.
            if (mLastPagerPos != -1 && mLastPagerPos < position) {
                //左滑视频 ====>记录答题错误结果
                QuestionItem lastQuestion = questionlistBeanList.get(mLastPagerPos);
                if (lastQuestion.getChoice() != lastQuestion.getAnswercode()) {
                    //第一次做题答错了
                    postChoice(0);
                    wrongAnswer++;
                }
            }

            // trueAnswer + 1 is passed so the reward tip reflects whether the next correct answer
            // would close the round.
            fetchData4ShowAdPerRound(trueAnswer + 1, wrongAnswer, (r -> showWrongReward(question, r)));

            //开始预加载
            if (position == questionlistBeanList.size() - 5) {
                getMoreVideoData(5);
            }
            // 切换播放后，去除过去页面的显示
            hideAnswerTips();
        }
    }

    /**
     * Hides the hand hint and stops its animation if it is still playing.
     */
    private void hideAnswerTips() {
        mIvAnswerTips.setVisibility(View.GONE);
        if (mIvAnswerTips.isAnimating()) {
            mIvAnswerTips.cancelAnimation();
        }
    }

    /**
     * r[0] says whether the correct-answer round is due, and it drives the reward badge on the
     * correct option. r[1] says whether the wrong-answer threshold is reached; if so, the counter
     * is reset and a wrong-answer ad plays, whose load result is not checked.
     */
    private void showWrongReward(QuestionItem question,boolean[] r){
        if (ServiceLocator.getInstance().hasTurn()) {
            mHandler.post(()->updateRewardTips(question,r));
        }
        if (r[1]){
            wrongAnswer=0;
            AdLoaderHelper.loadVideoAdDefault(getActivity(),fullscreen4Wrong,fullscreen4Wrong ? "elmetix_wrong_fullscreen" : "elmetix_wrong_reward",
                    new VideoCallback() {
                        @Override
                        public void onResponse(boolean success, String msg) {

                        }

                        @Override
                        public void onVideoShow() {
                            ToastHelper.getInstance().showToast(getActivity());
                        }
                    });
        }
    }

    /**
     * 正确答案一侧显示奖励提示
     */
    private void updateRewardTips(QuestionItem question, boolean[] r) {
        // The badge appears only beside the correct option and only when r[0] is true. With answer
        // code 1 and r[0] true, option two shows it and option one is hidden.
        mIvAnswerOneRewardTip.setVisibility(question.getAnswercode() == 0 && r[0] ? View.VISIBLE : View.GONE);
        mIvAnswerTwoRewardTip.setVisibility(question.getAnswercode() != 0 && r[0] ? View.VISIBLE : View.GONE);
    }

    /**
     * 修改左右选项的显示
     *
     * @param question 当前题目
     * @return 1 选择正确, 0 选择错误
     */
    private int choiceOne(final QuestionItem question) {
        //选择了左边
        //关键看是否选择正确
        int choice = question.getChoice() == question.getAnswercode()?1:0;
        // The grade comes from the stored choice matching the answer code, not from the side, so
        // the caller must call setChoice first. The left option is coloured green or red, and the
        // right one is reset to neutral with its icon hidden.
        toogleAnswerOne(true, choice == 1);
        toogleAnswerTwo(false, choice == 0);
        return choice;
    }

    /**
     * 切换到右
     *
     * @param question 当前题目
     * @return 1 选择正确, 0 选择错误
     */
    private int choiceTwo(final QuestionItem question) {
        //选择了右边
        int choice = question.getChoice() == question.getAnswercode()?1:0;
        // This mirrors choiceOne with the right option selected. It is also used to replay a
        // stored choice of 1 in onPageSelected.
        toogleAnswerOne(false, choice == 0);
        toogleAnswerTwo(true, choice == 1);
        return choice;
    }

    /**
     * The callback receives two flags: correct count reached its threshold, and wrong count
     * reached its threshold. With a threshold of 3 and trueAnswer + 1 equal to 3, the first flag
     * is true. While either threshold is -1, the config is fetched and applyAdConfig answers
     * instead.
     */
    private void fetchData4ShowAdPerRound(int trueAnswer, int wrongAnswer, AdRoundCallback callback) {
        if (adshowPerRound4Correct == -1 || adshowPerRound4Wrong == -1) {
            AppConfigLoader.getInstance().requestConfig(result -> {
                applyAdConfig(callback, trueAnswer, wrongAnswer, result);
            });
        } else {
            if (callback != null) {
                callback.onResult(trueAnswer >= adshowPerRound4Correct, wrongAnswer >= adshowPerRound4Wrong);
            }
        }
    }


    /**
     * 一直播放，一个回合，无论答对答错，直接提交到服务器
     *
     * @param isRight 是否答对
     */
    private void postChoice(int isRight) {
        // A plain submit that advances the page only when the answer is correct.
        postChoice(isRight, false);
    }

    /**
     * trueAnswer + 1 counts the answer being submitted, so the round ad plays on the answer that
     * completes the round.
     */
    private void postChoiceAfterVideo(int isRight) {
        fetchData4ShowAdPerRound(trueAnswer + 1, wrongAnswer, result -> {
            showRewardOrPost(isRight, result);
        });
    }

    /**
     * When the round is due, a video ad plays first. On success the real result is posted. On
     * failure 0 is posted with justNextVideo set, so the page still advances. When the round is
     * not due, the result is posted directly.
     */
    private void showRewardOrPost(int isRight, boolean[] result) {

        if (result[0]) {
            AdLoaderHelper.loadVideoAdDefault(getActivity(),fullscreen4Correct,fullscreen4Correct ? "elmetix_correct_fullscreen" : "elmetix_correct_reward",
                    new VideoCallback() {
                        @Override
                        public void onResponse(boolean success, String msg) {
                            if (success) {
                                postChoice(isRight);
                            } else {
                                if (ServiceLocator.getInstance().hasTurn()){
                                    ToastUtil.showShort(getActivity(), "获取奖励失败，请稍后再试");
                                }
                                postChoice(0, true);
                            }
                        }

                        @Override
                        public void onVideoShow() {
                            ToastHelper.getInstance().showToast(getActivity());
                        }
                    });
        }else{
            postChoice(isRight);
        }
    }

    /**
     * Reads ad_config.elmetix_correct and ad_config.elmetix_wrong. adshow_per_round defaults to
     * -1, and ad_type 1 means fullscreen. A channel of "0" forces fullscreen. Otherwise a draw
     * above ad_ratio flips the type, so a ratio of 70 flips on draws 71 to 100, and the default of
     * 100 never flips. A missing section leaves its threshold at -1, and the callback then reports
     * false for it.
     */
    private void applyAdConfig(AdRoundCallback callback, int trueAnswer, int wrongAnswer, JSONObject jsonObject) {
        JSONObject config = jsonObject != null ? jsonObject.optJSONObject("ad_config") : null;
        JSONObject correctAdConfig = config != null ? config.optJSONObject("elmetix_correct") : null;
        if (correctAdConfig != null) {
            adshowPerRound4Correct = correctAdConfig.optInt("adshow_per_round", -1);
            fullscreen4Correct = correctAdConfig.optInt("ad_type") == 1;
            if("0".equals(getUmengChannelID(getContext()))){//加判断，0 为原包 , 展示全屏视频
                fullscreen4Correct = true;
            }else if ((random.nextInt(100) + 1) > correctAdConfig.optInt("ad_ratio", 100)) {
                fullscreen4Correct = !fullscreen4Correct;
            }
        }
        JSONObject wrongAdConfig = config != null ? config.optJSONObject("elmetix_wrong"):null;
        if (wrongAdConfig != null){
            adshowPerRound4Wrong = wrongAdConfig.optInt("adshow_per_round", -1);
            fullscreen4Wrong = wrongAdConfig.optInt("ad_type") == 1;
            if("0".equals(getUmengChannelID(getContext()))){//加判断，0 为原包 , 展示全屏视频
                fullscreen4Wrong = true;
            }else if ((random.nextInt(100) + 1) > wrongAdConfig.optInt("ad_ratio", 100)) {
                fullscreen4Wrong = !fullscreen4Wrong;
            }
        }
        if (callback != null) callback.onResult(adshowPerRound4Correct != -1 && trueAnswer >= adshowPerRound4Correct, adshowPerRound4Wrong != -1 && wrongAnswer >= adshowPerRound4Wrong);
    }

    /**
     * Posts isRight to "video-question/answer". Only a correct answer with a non-null result
     * updates counters and shows dialogs. With a threshold of 3, trueAnswer steps 0, 1, 2, 0. With
     * a threshold of -1 it always resets to 0.
     */
    private void postChoice(int isRight, boolean justNextVideo) {
        HttpRequest request = HttpRequest.createPost(ServerUrls.getApiUrl(), "video-question/answer");
        request.put("isRight", isRight);
        request.send(new HttpRequest.HttpCallback<DrawCoinInfo>(DrawCoinInfo.class) {

            @Override
            public void onSuccess(DrawCoinInfo result) {
                if (isRight == 1 && result != null) {
                    if (trueAnswer + 1 >= adshowPerRound4Correct) {
                        trueAnswer = 0;
                    } else {
                        trueAnswer += 1;
                    }
                    MMKV.defaultMMKV().encode("video_show_answer_count", trueAnswer);
                    // Coins are shown in units of 10000 with exactly two decimals. For example
                    // 12345 coins gives 1.2345, which formats as "1.23".
                    NumberFormat numberInstance = NumberFormat.getNumberInstance();
                    numberInstance.setMaximumFractionDigits(2);
                    numberInstance.setMinimumFractionDigits(2);
                    currentCheckpoints++;
                    updateWithdrawProgressInfo();
                    String s = numberInstance.format(result.getCoin() / 10000.0);
                    // While a guide congrats is pending, a missing progress, or a current count
                    // above the total, falls back to the plain dialog. Otherwise the
                    // congratulations dialog follows. In both cases the flag is cleared so this
                    // happens once.
                    if (GuideHelper.pendingCongrats) {
                        if (minDrawBean == null || minDrawBean.getAdditional() == null || minDrawBean.getAdditional().getProgress() == null
                                || minDrawBean.getAdditional().getProgress().getCurrent() > minDrawBean.getAdditional().getProgress().getTotal()) {
                            showAnswerTrueDialog(s);
                        } else {
                            showAnswerTrueDialogAndCongratulationsDialog(s);
                        }
                        GuideHelper.pendingCongrats = false;
                    } else {
                        showAnswerTrueDialog(s);
                    }
                    QfqStatistics.create("elmeTix")
                            .params("elmeTix_coin", UserCenterViewModel.getInstance().getCoin())
                            .params("elmeTix_checkPoints", currentCheckpoints)
                            .params("elmeTix_trueAnswer", trueAnswer)
                            .send();
                }
                // The current page is captured when the reply arrives, and the pager moves one
                // page ahead a second later. Wrong first answers never reach this branch.
                if (isRight == 1 || justNextVideo) {
                    hideAnswerTips();
                    int currentP = mListPlayerView.getCurrent();
                    handler.postDelayed(() -> selectPage(currentP), 1000);
                }

            }

            private void selectPage(int currentP) {
                mListPlayerView.setCurrent(currentP + 1);
            }
        });
    }

    /**
     * 更新左滑和右滑的视频列表数据
     */
    private void getMoreVideoData(int advanceCount) {
        // Paging is disabled while more questions load. onComplete re-enables it whatever the
        // outcome, and new items are appended only when the body is non-null.
        mListPlayerView.setEnabled(false);
        HttpRequest request = HttpRequest.createGet(ServerUrls.getApiUrl(), "video-question/list");
        request.put("advancecount", advanceCount);
        request.send(new HttpRequest.HttpCallback<TaskPageData>(TaskPageData.class) {

            @Override
            public void onSuccess(TaskPageData taskPageData) {
                if (taskPageData != null) {
                    mListPlayerView.setEnabled(true);
                    insertNewQuestion(taskPageData.getQuestionlist());
                }
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                mListPlayerView.setEnabled(true);
            }
        });
    }

    /**
     * Pauses playback while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mListPlayerView.pause();
    }

    /**
     * Each resume re-requests the index so the checkpoints and danmaku refresh. loadFirstDataBack
     * blocks overlapping calls.
     */
    @Override
    public void onResume() {
        super.onResume();
        getFirstVideoData();
        mListPlayerView.resume();
    }

    /**
     * Request code 200 is the code gotoWithdrawActivity uses, so returning from the withdraw page
     * reloads the index. showAnswerTrueDialog also calls this directly with 200.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            getFirstVideoData();
        }
    }

    /**
     * 获取第一次加载视频的数据
     */
    private void getFirstVideoData() {
        // Acts as a single-flight loader through loadFirstDataBack. Questions are inserted only
        // while the list is still empty, so later calls refresh only the danmaku and the
        // checkpoint progress.
        if (!loadFirstDataBack) {
            return;
        }
        loadFirstDataBack = false;
        HttpRequest request = HttpRequest.createGet(ServerUrls.getApiUrl(), "video-question/index");

        //调用send
        request.send(new HttpRequest.HttpCallback<TaskPageData>(TaskPageData.class) {

            /**
             * 处理请求结果
             */
            @Override
            public void onSuccess(TaskPageData taskPageData) {

                // A reply that arrives after the fragment is gone is dropped before it can touch
                // the views.
                if (isFragmentDestory()) {
                    return;
                }
                if (taskPageData != null) {
                    List<QuestionItem> questionlist = taskPageData.getQuestionlist();
                    if (questionlist != null && !questionlist.isEmpty()) {
                        if (questionlistBeanList.isEmpty()) {
                            insertNewQuestion(questionlist);
                            // The first page's texts are filled here directly from item 0, in the
                            // same way onPageSelected fills them.
                            if (!TextUtils.isEmpty(questionlistBeanList.get(0).getQuestion())) {
                                mTvQuestion.setText(questionlistBeanList.get(0).getQuestion());
                            }
                            if (!TextUtils.isEmpty(questionlistBeanList.get(0).getAnswerlist().get(0))) {
                                mTvAnswerOne.setText(questionlistBeanList.get(0).getAnswerlist().get(0));
                            }
                            if (!TextUtils.isEmpty(questionlistBeanList.get(0).getAnswerlist().get(1))) {
                                mTvAnswerTwo.setText(questionlistBeanList.get(0).getAnswerlist().get(1));
                            }
                        }
                    }
                    //显示弹幕 未添加视频弹幕
                    if (ServiceLocator.getInstance().hasTurn()) {
                        // Danmaku are added only once, while the view reports none added, and only
                        // if the draw list is non-empty.
                        if (taskPageData.getDrawlist() != null && !taskPageData.getDrawlist().isEmpty() && !mDanmuView.isAddDanMu()) {
                            mDanmuView.post(() -> showDanMus(taskPageData));
                        }
                    }

                    // The index progress overwrites the locally incremented checkpoint counters
                    // with the server values.
                    if (taskPageData.getMindraw() != null) {
                        minDrawBean = taskPageData.getMindraw();
                        if (minDrawBean != null && minDrawBean.getAdditional() != null) {
                            if (ElmeTixFragment.this.minDrawBean.getAdditional().getProgress() != null) {
                                currentCheckpoints = minDrawBean.getAdditional().getProgress().getCurrent();
                                totalCheckpoints = minDrawBean.getAdditional().getProgress().getTotal();
                                updateWithdrawProgressInfo();
                            }
                        }
                    }
                }
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                loadFirstDataBack = true;
            }

        });

    }

    /**
     * Entries missing a picture or a name are skipped. Each shown item carries its list index in
     * flags.
     */
    private void showDanMus(TaskPageData taskPageData) {
        for (int j = 0; j < taskPageData.getDrawlist().size(); j++) {

            TaskPageData.DrawlistBean c = taskPageData.getDrawlist().get(j);
            if (TextUtils.isEmpty(c.getPic()) || TextUtils.isEmpty(c.getName())) {
                continue;
            }
            String text = "  " + c.getName() + " " + "提现" + c.getMoney() + "元";
            GalleryItem item = createDanMuItem(text, c.getPic());
            item.flags = j;
            mDanmuView.showDanMu(item);
        }
    }

    /**
     * Builds one danmaku entry with sizes converted from dp or sp to pixels. The avatar is loaded
     * asynchronously at 29dp, centre-cropped with 14dp corners, and assigned to item.icon only
     * when Glide delivers it, so the item is returned before its icon exists.
     */
    public GalleryItem createDanMuItem(String text, String pic) {
        GalleryItem item = new GalleryItem();
        item.setSize(1);
        item.setPriority(50);
        item.priority = DensityUtils.dpToPx(getActivity(), 30);
        item.setEnabled(true);
        item.velocity = DensityUtils.spToPx(getActivity(), 14);
        item.mode = ContextCompat.getColor(getActivity(), com.mbridge.msdk.R.color.white);
        item.background = ContextCompat.getDrawable(getActivity(), R.drawable.bg_danmu_item);
        item.spacing = DensityUtils.dpToPx(getActivity(), 14);
        item.row = DensityUtils.dpToPx(getActivity(), 2);
        item.elevation = DensityUtils.dpToPx(getActivity(), 2);
        item.zIndex = DensityUtils.dpToPx(getActivity(), 6);
        item.sortKey = DensityUtils.dpToPx(getActivity(), 6);
        item.margin = DensityUtils.dpToPx(getActivity(), 20);
        item.state = DensityUtils.dpToPx(getActivity(), 29);
        item.column = DensityUtils.dpToPx(getActivity(), 29);
        item.ready = true;
        item.title = text;
        RequestBuilder<Bitmap> load = Glide.with(this)
                .asBitmap()
                .load(pic);

        load.apply(new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(DensityUtils.dpToPx(getActivity(), 14))));

        load.into(new SimpleTarget<Bitmap>(DensityUtils.dpToPx(getActivity(),
                29), DensityUtils.dpToPx(getActivity(), 29)) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                item.icon = resource;
            }

        });
        return item;
    }

    /**
     * goYes sets the bottom margin to 0, otherwise to 75dp, which places the hint over the
     * intended option. The animation starts only if it is not already running.
     */
    private void showAnswerTips(boolean goYes) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvAnswerTips.getLayoutParams();
        layoutParams.bottomMargin = goYes ? 0 : DensityUtils.dpToPx(getActivity(), 75);
        mIvAnswerTips.setVisibility(View.VISIBLE);
        if (!mIvAnswerTips.isAnimating()) {
            mIvAnswerTips.playAnimation();
        }
    }


    /**
     * A selected option gets a green or red background and white text. An unselected one returns
     * to the neutral background and dark text. The icon shows only when the option is selected.
     */
    private void toogleAnswerOne(boolean isSelect, boolean isRight) {
        if (isSelect) {
            mRlAnswerOne.setBackgroundResource(isRight ? R.drawable.bg_radius_10dp_04d56 : R.drawable.bg_radius_10dp_f03838);
        } else {
            mRlAnswerOne.setBackgroundResource(R.drawable.bg_radius_10dp_80p_ffffff);
        }
        mTvAnswerOne.setTextColor(isSelect ? Color.WHITE : Color.parseColor("#212121"));
        mIvAnswerOne.setBackgroundResource(isRight ? R.mipmap.iv_answer_true : R.mipmap.iv_answer_false);
        mIvAnswerOne.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Same rules as toogleAnswerOne, applied to the right option.
     */
    private void toogleAnswerTwo(boolean isSelect, boolean isRight) {
        if (isSelect) {
            mRlAnswerTwo.setBackgroundResource(isRight ? R.drawable.bg_radius_10dp_04d56 : R.drawable.bg_radius_10dp_f03838);
        } else {
            mRlAnswerTwo.setBackgroundResource(R.drawable.bg_radius_10dp_80p_ffffff);
        }
        mTvAnswerTwo.setTextColor(isSelect ? Color.WHITE : Color.parseColor("#212121"));
        mIvAnswerTwo.setBackgroundResource(isRight ? R.mipmap.iv_answer_true : R.mipmap.iv_answer_false);
        mIvAnswerTwo.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 更新题目列表
     * 本地视频列表优先，和服务题目列表匹配被替换本地题目列表
     */
    private void insertNewQuestion(List<QuestionItem> questionlist) {
        // A null or empty list is ignored. Server items whose id is in the local map take the
        // local url and pic. The URLs are passed to the player in list order, so page indices stay
        // aligned with questionlistBeanList.
        if (questionlist == null || questionlist.isEmpty()) return;
        List<String> newUrls = new ArrayList<>();
        for (QuestionItem q : questionlist) {
            if (localQuestionMap.containsKey(q.id)) {
                QuestionItem localQuestion = localQuestionMap.get(q.id);
                q.setUrl(localQuestion.getUrl());
                q.setPic(localQuestion.getPic());
            }
            newUrls.add(q.getUrl());
        }
        questionlistBeanList.addAll(questionlist);
        mListPlayerView.addUrls(newUrls);
    }

    /**
     * Releases the player and danmaku. It also clears the shared handler, which cancels any
     * pending page advance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mListPlayerView.release();
        mDanmuView.release();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 展示答对提示弹窗
     */
    private void showAnswerTrueDialog(String reward) {
        // With a turn, the reward dialog shows, and on close the withdraw dialog may follow.
        // Without one, reaching exactly the total checkpoints triggers the same index reload as
        // returning from the withdraw page.
        if (ServiceLocator.getInstance().hasTurn()) {
            answerTrueDialog.showReward(reward, () ->
            {
                showWithdrawDialog();
            });
        } else {
            if (currentCheckpoints == totalCheckpoints) {
                onActivityResult(200, 0, null);
            }
        }

    }

    /**
     * 答对答题提现或者恭喜提示弹窗
     */
    private void showAnswerTrueDialogAndCongratulationsDialog(String reward) {
        // Without a turn, nothing is shown.
        if (ServiceLocator.getInstance().hasTurn()) {
            answerTrueDialog.showReward(reward, () -> showCongratulationsDialog());
        }
    }

    /**
     * The withdraw prompt appears only when the current checkpoints equal the total exactly. The
     * dialog is created once and reused.
     */
    private void showWithdrawDialog() {
        if (currentCheckpoints == totalCheckpoints) {
            if (withdrawalDialog == null) {
                withdrawalDialog = new CanWithdrawalDialog(getActivity(), R.style.dialog_style_70_black_bg);
            }
            withdrawalDialog.show(() -> openWithdraw());

        }
    }

    /**
     * The dialog is built once with current + 1 and the total taken at that moment, and later
     * shows reuse those numbers. The caller has already checked that the progress exists.
     */
    private void showCongratulationsDialog() {
        if (congratulationsTipsDialog == null)
            congratulationsTipsDialog = new CongratulationsDialog(getActivity(), R.style.dialog_style_70_black_bg,
                    minDrawBean.getAdditional().getProgress().getCurrent() + 1, minDrawBean.getAdditional().getProgress().getTotal());
        congratulationsTipsDialog.show();
    }

    private void openWithdraw() {
        gotoWithdrawActivity();
    }

    /**
     * Shows and animates the withdraw hint only when enabled and a turn exists. In every other
     * case it stops and hides the hint if it is visible.
     */
    private void toogleWithdrawTipView(boolean enable) {
        int currentVisibility = mIvWithDrawalTips.getVisibility();
        if (ServiceLocator.getInstance().hasTurn() && enable) {
            if (currentVisibility != View.VISIBLE) {
                mIvWithDrawalTips.setVisibility(View.VISIBLE);
                mIvWithDrawalTips.playAnimation();
            }
        } else {
            if (currentVisibility == View.VISIBLE) {
                mIvWithDrawalTips.cancelAnimation();
                mIvWithDrawalTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With a total of 10 and a current count of 7, the remaining count is 3, giving "还差3关提现" and
     * 70%. A remaining count of 1 uses the single-question text. A remaining count of 0 or less
     * shows 100% and the hint, so a total of 0 never reaches the division.
     */
    private void updateWithdrawProgressInfo() {
        if (!ServiceLocator.getInstance().hasTurn()) return;
        mProgressBar.setMax(totalCheckpoints);
        mProgressBar.setProgress(currentCheckpoints);
        int remain = (totalCheckpoints - currentCheckpoints);
        if (remain <= 0) {
            mTvCheckpoints.setText("恭喜可以提现啦");
            toogleWithdrawTipView(true);
            mTvProgress.setText(100 + "%");
        } else {
            String checkpoint = "答对本题可提现";
            if (remain > 1) {
                checkpoint = "还差" + remain + "关提现";
            }
            mTvCheckpoints.setText(checkpoint);
            int percent = (int) (currentCheckpoints * 1.0 / (totalCheckpoints * 1.0) * 100);
            mTvProgress.setText(percent + "%");
        }
    }

    /**
     * 点击提现
     */
    private void onWithdrawClick() {
        // Opening the withdraw page also hides the hint.
        gotoWithdrawActivity();
        toogleWithdrawTipView(false);
    }


    /**
     * The withdraw page is launched with request code 200, which onActivityResult watches for to
     * reload the index. The URL is passed both directly and inside the serialized toolbar config.
     */
    private void gotoWithdrawActivity() {
        ToolbarConfig config = new ToolbarConfig();
        config.setHasRefresh(false);
        config.setActivityClass(WithdrawWebActivity.class);
        config.setUrl(ServerUrls.getStaticUrl() + "account/videowithdraw");
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", config.getUrl());
        bundle.putString("ext_webView_pageconfig", config.toString());
        ActivityLauncher.startActivityForResult(getActivity(), config.getActivityClass(), bundle, 200);
    }

    //读取清单元数据中的友盟渠道
    private String getUmengChannelID(Context context) {
        // The lookup runs only while the cached value is empty. Any exception, such as absent
        // meta-data, is swallowed and the cached value is returned as is, possibly null. A missing
        // key gives the string "null", which is then kept.
        if (TextUtils.isEmpty(umengChannelID)) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                umengChannelID = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            } catch (Exception e) {
                String message = "获取友盟渠道失败:" + e.getMessage();
            }
        }
        return umengChannelID;
    }

    /**
     * Holds the cover image view for each page created by the adapter.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        public ImageView iv_bg;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            iv_bg = itemView.findViewById(R.id.iv_bg);
        }
    }

}
