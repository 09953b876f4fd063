/*
 * Hosts a tabbed home screen that first runs a splash ad and only afterwards builds and reveals
 * its page container. onMainActivityCreate hides the container and starts the splash. The
 * SplashListener callbacks onAdShow and onAdFinished build the BottomNavPager, wire tab selection
 * and a one-time red dot, start polling for apps offered for install, and apply screen-capture
 * protection. The home modules appear through onPagerShow once both the ad has finished and the
 * SDK callback onAdReady has succeeded. From then on the check-in state is refreshed every 60 s on
 * the main-thread handler, and the timer is paused and resumed across onPause/onResume. A check-in
 * result returned through onActivityResult leads to a reward screen, a reward video and the
 * newcomer reward request, and subclasses tune the flow through overridable hooks.
 */
package elveren.dpvmuxxf3.lbgc3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import app.http.HttpRequest;
import app.splash.SplashActivity;
import app.splash.privacy.SplashManager;
import app.reward.model.ApiResponse;
import app.reward.model.CheckinConfig;
import app.install.model.InstallRecords;
import app.install.model.InstallRecord;
import app.config3.AppConfig;
import app.bottomtab.BottomNavPager;
import app.reward.ui.VideoRewardActivity;
import app.reward.ui.CheckInActivity;
import app.reward.main.manager.SdkInitManager;
import ads.loader.AdLoaderHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppInfo;
import ad.reward.helper.AdSdkHelper;
import ad.reward.helper.ServiceLocator;
import ad.reward.helper.RewardApi;
import ad.guide.init.AdComponents;

import app.device2.PackageChecker;
import app.device2.AccessibilityHelper;
import app.device2.ToastUtil;
import app.device2.HelpPageLauncher;
import app.checkin.ServerUrls;
import app.checkin.UserCenterViewModel;
import uf00.u1e58.u1e58.u390a.update.UpdateManager;
import ads.gmnative.RewardPopupConfig;
import app.ads.config.AdConfigManager;
import app.webview.toolbar.ToolbarConfig;
import support.common.common.callback.SplashListener;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

public abstract class MainTabActivity extends AppCompatActivity implements SplashListener {

    private static final String TAG = MainTabActivity.class.getSimpleName();

    private static final int REQ_HOME_SETTINGS = 70;    // 首页设置请求code

    /**
     * Layout that holds the pager; it is the first ViewGroup child of the content view, or the
     * content view itself, and stays INVISIBLE until onAdLoaded runs.
     */
    private ViewGroup container;
    /**
     * Set by onAdFinished; together with isPagerShow it lets onPagerShow run its body once,
     * whichever of onAdFinished and onAdReady arrives last.
     */
    private boolean isAdFinished;
    /**
     * Set by onAdShow so that onAdFinished does not build the pager a second time for the same
     * splash.
     */
    private boolean isAdOnShow;
    private boolean isPagerShow;
    /**
     * Null until onAdLoaded has run, so every public method that reads it checks for null first.
     */
    public BottomNavPager qfqPager;

    /**
     * Time of the last back press that only showed the toast; a second press within 1000 ms sends
     * the task to the back.
     */
    private long exitTime;

    private long refreshSettingTime; // 上次刷新首页时间
    /**
     * Created once and reused so that clearRefreshRunnable can remove the pending refresh from
     * mHandler by identity.
     */
    private Runnable refreshSettingRunnable;
    private long passTime;   // 距上次刷新已经过的时间

    /**
     * Apps from the last install-list response that were still not installed; installAppRunnable
     * consumes this list one entry at a time.
     */
    private List<InstallRecord> notInstallAppList;
    private FinishBroadcast finishBroadcast;
    /**
     * Created on the first non-empty install-list response and reused afterwards; it keeps the
     * waitTime of that first response.
     */
    private Runnable installAppRunnable;
    /**
     * Every delayed task in this class runs on the main looper, so the fields they touch are only
     * used from the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Lets onResume skip the splash reload on the very first resume after creation.
     */
    private boolean firstOnResume = true;

    /**
     * 点击tab切换次数
     */
    private int clickTabTimes = 0;
    /**
     * Index of the tab carrying the red dot, or -1 once the dot has been cleared or no tab
     * matches.
     */
    private int mShowRedDotPagePos;
    /**
     * MMKV key prefix; onAdFinished appends the dot tab's URL, so each URL gets its own "already
     * seen" flag, which defaults to true.
     */
    private String NEED_SHOW_DOT = "has_show_dot_";

    /**
     * Only removes the pending post and keeps the runnable, so startRefreshRunnable can post the
     * same instance again.
     */
    private void clearRefreshRunnable() {
        if (refreshSettingRunnable != null) {
            mHandler.removeCallbacks(refreshSettingRunnable);
        }
    }

    /**
     * 获取主页布局的LayoutId
     *
     * @return LayoutId
     */
    public abstract int getLayoutId();

    // 初始化BottomNavPager
    private void initPager() {
        // onAdLoaded can run again after a splash reload in onResume, so any earlier
        // BottomNavPager in the container is removed before the new one is added.
        qfqPager = new BottomNavPager(this);

        // 移除之前添加的BottomNavPager
        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = container.getChildAt(i);
                if (view instanceof BottomNavPager) {
                    container.removeViewAt(i);
                }
            }
        }
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        qfqPager.setLayoutParams(params);
        container.addView(qfqPager);

        // 添加微信登陆回调
        SdkInitManager.getInstance().addCallback(this::onAdReady);

    }

    private void registerFinishReceiver() {
        // finishBroadcast closes this activity when an "EXIT_APP" broadcast arrives;
        // RECEIVER_NOT_EXPORTED keeps the receiver from being reachable by other apps.
        IntentFilter filter = new IntentFilter("EXIT_APP");
        finishBroadcast = new FinishBroadcast(this);
        ContextCompat.registerReceiver(this, finishBroadcast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void setMemberFlag(final String data) {
        // The POST is sent only when data is non-empty and the subclass hook returns true; the
        // response is ignored because the callback overrides nothing.
        if (!TextUtils.isEmpty(data) && needSetMemberFlagAfterNewcomerWatchVideo()) {
            final HttpRequest httpRequest = HttpRequest.createPost(ServerUrls.getServiceUrl(), "Home/SetMemberFlag");
            httpRequest.put("type", 1);
            httpRequest.put("value", TextUtils.isEmpty(data) ? "" : data);
            httpRequest.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            });
        }
    }

    // 子类可重写
    public boolean needSetMemberFlagAfterNewcomerWatchVideo() {
        return false;
    }

    /**
     * The delay is 0 while refreshSettingTime is 0, which covers the first run and the state after
     * postNewcomerReward; otherwise it is whatever remains of 60 s. For example, with passTime
     * 20000 the delay is 40000 ms, and with passTime 75000 it is clamped to 0.
     */
    private void startRefreshRunnable() {
        clearRefreshRunnable();
        if (refreshSettingRunnable == null) {
            refreshSettingRunnable = this::refreshSettings;
        }
        long tempTime = refreshSettingTime == 0 ? 0 : Math.max(0, 1000 * 60 - passTime);
        mHandler.postDelayed(refreshSettingRunnable, tempTime);
    }

    private void unregisterFinishReceiver() {
        if (finishBroadcast != null) {
            unregisterReceiver(finishBroadcast);
        }
    }

    /**
     * success and memberFlag come from the video ad callback. On failure the loading flag is set
     * so the home data reloads; the member flag is sent only for users labelled "npVideo".
     */
    private void handleRewardResult(float count, String unit, boolean success, String memberFlag) {
        if (success) {
            postNewcomerReward(count, unit);
        } else {
            UserCenterViewModel.getInstance().loadingLiveData.setValue(true);
        }
        if ("npVideo".equals(AdConfigManager.getUserLabel())) {
            setMemberFlag(memberFlag);
        }
    }

    /**
     * 显示签到后的激励视频
     *
     * @param count 数量
     * @param unit  单位
     */
    private void showRewardVideo(float count, String unit) {
        // When the wallet config asks for no video for newcomers, the reward is posted at once.
        // Otherwise a full-screen or a rewarded video loads under its own ad code, and the reward
        // is posted only after it succeeds.
        CheckinConfig config = UserCenterViewModel.getInstance().getWalletLiveData().getValue();
        if (config != null && config.isNoVideo4NewCommer()) {
            postNewcomerReward(count, unit);
        } else {
            boolean isFullRewardAd = config != null && config.isShowFullScreenVideo();
            AdLoaderHelper.loadVideoAd(this, isFullRewardAd,
                    isFullRewardAd ? "np_fullscreen" : "np_reward", false,
                    (success, message) -> handleRewardResult(count, unit, success, message));
        }
    }

    // 刷新签到状态
    private void refreshSettings() {
        // The check-in screen's result comes back to onActivityResult under REQ_HOME_SETTINGS.
        UserCenterViewModel.getInstance().launchAction(this, REQ_HOME_SETTINGS);

        // Resetting the clock here makes startRefreshRunnable wait the full 60000 ms, which keeps
        // the refresh repeating once a minute while the activity is resumed.
        passTime = 0;
        refreshSettingTime = System.currentTimeMillis();
        startRefreshRunnable();
    }

    private void prepareAds() {
        // Posted 200 ms after onAdFinished, so it runs after the tab and dot setup.
        SdkInitManager.getInstance().bindShareCode(getApplicationContext());
    }

    // 结果为true时初始化主页模块
    private void onAdReady(boolean isSuccess) {
        if (isSuccess) {
            // 首页配置信息获取
            UserCenterViewModel.getInstance().loadItems(this);
            // 设置界面首页配置并刷新
            qfqPager.setupModules(this);
            // onPagerShow does nothing until onAdFinished has set isAdFinished, so calling it this
            // early is harmless.
            onPagerShow();
        }
    }

    private void clearWindowBackground() {
        Window window = getWindow();
        if (window != null) {
            // Posted from onAdLoaded with container.post, so the transparent background is applied
            // after the container has been laid out.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Screenshots are allowed until AccessibilityHelper.applyScreenSecure reports otherwise.
     */
    private boolean isScreenShot = true;

    /**
     * Used as the callback of AccessibilityHelper.applyScreenSecure; a false value makes
     * onWindowAttributesChanged keep FLAG_SECURE on the window.
     */
    private void setScreenShotAllowed(boolean screenShot) {
        isScreenShot = screenShot;
    }

    private void onTabSelected(int pos) {
        // The first selection of the dot tab hides the dot and stores false under the per-URL key,
        // so the dot is not shown again on later launches.
        if (mShowRedDotPagePos != -1 && mShowRedDotPagePos == pos) {
            qfqPager.hideDot(mShowRedDotPagePos);
            MMKV.defaultMMKV().encode(NEED_SHOW_DOT, false);
            mShowRedDotPagePos = -1;
        }

        KeyboardUtils.hideSoftInput(this);

        // The config request, and with it the tab ad counting, happens only when the api client's
        // hasTurn returns true.
        if (ServiceLocator.apiClient().hasTurn()) {
            // 拿到请求config接口的数据来进行判断
            AdConfigManager.requestConfig(this::onTabClicked);
        }
    }

    /**
     * Counts tab clicks against the server interval. With an interval of 3, clicks one and two
     * only raise the count, and the third resets it to 0 and calls loadTabInteractionAd. An
     * interval of 0 or below, or a null config, disables counting.
     */
    private void onTabClicked(AppConfig config) {
        if (config != null) {
            int interval = config.getTabClickInterval();
            if (interval > 0) {
                clickTabTimes++;
                if (clickTabTimes >= interval) {
                    clickTabTimes = 0;
                    loadTabInteractionAd();
                }
            }
        }
    }

    /**
     * Empty hook called every getTabClickInterval tab clicks; a subclass overrides it to show its
     * own ad.
     */
    public void loadTabInteractionAd() {}

    @Nullable
    public IQfqModule getCurModule() {
        if (qfqPager != null) {
            // Returns null until the pager has been built in onAdLoaded.
            return qfqPager.getModule(qfqPager.getCurPageIndex());
        }
        return null;
    }

    // 是否需要请求安装app的接口
    public boolean needLoadThreeDayNoInstallList() {
        return false;
    }

    // 三天内未安装成功列表
    public void getThreeDayNoInstallList() {

        // The check is repeated because this method also runs from delayed handler posts that can
        // fire after the activity has started finishing.
        if (!isDestroyed() && !isFinishing()) {
            ServiceLocator.apiClient().postRewardRequestAsync(null, "GetThreeDayNoInstallList", null, new RewardApi.ResponseCallback() {

                @Override
                public void onResponse(JSONObject response) {
                    try {

                        String json = (response != null) ? response.toString() : null;
                        TypeToken<ApiResponse<InstallRecords>> typeToken = new TypeToken<ApiResponse<InstallRecords>>() {
                        };
                        ApiResponse<InstallRecords> apiResponse = QfqStringUtil.fromJson(json, typeToken.getType());
                        if (apiResponse != null && apiResponse.status == 0 && apiResponse.model != null) {
                            InstallRecords records = apiResponse.model;
                            List<InstallRecord> tempList = records.list;
                            // An awakenSeconds of 0 falls back to 180 s, so waitTime becomes
                            // 180000 ms.
                            if (records.awakenSeconds == 0) {
                                records.awakenSeconds = 60 * 3;
                            }
                            final int waitTime = apiResponse.model.awakenSeconds * 1000;

                            if (tempList != null && !tempList.isEmpty()) {
                                // The loop walks backwards so that removing an installed package
                                // does not shift the indices still to be visited.
                                for (int i = tempList.size() - 1; i >= 0; i--) {
                                    InstallRecord record = tempList.get(i);
                                    final boolean installed = PackageChecker.isPackageInstalled(getApplicationContext(), record.Package);
                                    if (installed) {
                                        tempList.remove(i);
                                    }
                                }

                                // 将没有安装的App添加到这里
                                if (tempList.size() > 0) {
                                    if (notInstallAppList == null) {
                                        notInstallAppList = new ArrayList<>();
                                    }
                                    notInstallAppList.clear();
                                    notInstallAppList.addAll(tempList);

                                    if (installAppRunnable == null) {
                                        // Each run offers at most one app. Entries are taken from
                                        // the head and removed whether installed or not, until the
                                        // first one still missing opens the install dialog.
                                        installAppRunnable = () -> {
                                            if (!isDestroyed() && !isFinishing()) {
                                                // While the app is in the background nothing is
                                                // offered, and the same runnable is tried again
                                                // after waitTime.
                                                if (app.device2.AppInfo.isAppInForeground(getApplicationContext())) {
                                                    boolean hasPopupInstallDialog = false;
                                                    try {
                                                        Iterator<InstallRecord> iterator = notInstallAppList.iterator();
                                                        while (iterator.hasNext() && !hasPopupInstallDialog) {
                                                            InstallRecord item = iterator.next();
                                                            final boolean installed = PackageChecker.isPackageInstalled
                                                                    (getApplicationContext(), item.Package);
                                                            if (!installed) {
                                                                hasPopupInstallDialog = true;
                                                                AppInfo appInfo = new AppInfo();
                                                                appInfo.label = item.Name;
                                                                appInfo.extra = item.File_Address;
                                                                appInfo.value = item.Package;

                                                                AdSdkHelper.installApp(MainTabActivity.this, appInfo, resultCode -> onInstallAppResult(resultCode));
                                                            }
                                                            iterator.remove();
                                                        }
                                                        // Once the list is used up without a dialog, the
                                                        // server list is fetched again after waitTime;
                                                        // otherwise the next entry is tried after waitTime.
                                                        if (!hasPopupInstallDialog && notInstallAppList.isEmpty()) {
                                                            mHandler.postDelayed(MainTabActivity.this::getThreeDayNoInstallList, waitTime);
                                                        } else {
                                                            mHandler.postDelayed(installAppRunnable, waitTime);
                                                        }
                                                    } catch (Exception ignore) {
                                                        // 安装app可能会遇到崩溃等情况
                                                    }
                                                } else {
                                                    mHandler.postDelayed(installAppRunnable, waitTime);
                                                }
                                            }
                                        };
                                    }
                                    // The first offer waits waitTime after the response, just like
                                    // every later one.
                                    mHandler.postDelayed(installAppRunnable, waitTime);
                                }
                            }
                            // With nothing left to offer, for example when every listed package is
                            // already installed, the list is polled again after waitTime.
                            if (notInstallAppList == null || notInstallAppList.isEmpty()) {
                                mHandler.postDelayed(MainTabActivity.this::getThreeDayNoInstallList, waitTime);
                            }
                        }
                    } catch (Exception e) {
                        //
                    }
                }

                @Override
                public void onErrorResponse(String message) {

                }

            });
        }

    }

    /**
     * A successful install drops the pending delayed run and offers the next app at once.
     */
    private void onInstallAppResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            mHandler.removeCallbacks(installAppRunnable);
            mHandler.post(installAppRunnable);
        }
    }

    public void loadingSplash() {
        // 监听各种结果
        SplashManager.getInstance().addListener(this);
        // 开屏广告加载发起
        SplashManager.startDefaultSplash(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_HOME_SETTINGS:
                if (resultCode == RESULT_OK && data != null) {
                    // count defaults to 0 and unit may be null; for example, count 12.34 with unit
                    // "x" shows "+12.3x" on the reward screen.
                    float count = data.getFloatExtra("count", 0);
                    String unit = data.getStringExtra("unit");
                    // 延迟2秒展示签到后的激励视频
                    mHandler.postDelayed(() -> showRewardVideo(count, unit), 2000);
                    String tempValue = String.format(Locale.ENGLISH, "+%.1f%s", count, unit);
                    Intent intent = new Intent(this, VideoRewardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("data", tempValue);
                    startActivity(intent);

                    // 缓存签到信息流
                    CheckInActivity.cacheCheckinFeed(this);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onAdFinished(int finishAction) {
        // When no splash ad was shown, onAdShow never built the pager, so it is built here
        // instead.
        if (!isAdOnShow) {
            onAdLoaded();
        }
        isAdOnShow = false;
        isAdFinished = true;

        if (qfqPager != null) {
            // The pager is revealed only when it already has pages; otherwise onAdReady reveals it
            // later through onPagerShow.
            if (qfqPager.getPageSize() > 0) {
                onPagerShow();
            }
            qfqPager.setOnTabSelectedListener(this::onTabSelected);

            String url = getShowDotTabUrl();
            mShowRedDotPagePos = qfqPager.indexOfUrl(url);
            // The key grows by the tab URL; for an empty default URL the key stays the bare
            // prefix.
            NEED_SHOW_DOT = NEED_SHOW_DOT + url;
            if (mShowRedDotPagePos != -1
                    && MMKV.defaultMMKV().decodeBool(NEED_SHOW_DOT, true)) {
                qfqPager.showDotTip(mShowRedDotPagePos);
            }
        }

        // 请求广告SDK安装app的接口
        if (needLoadThreeDayNoInstallList()) {
            this.getThreeDayNoInstallList();
        }

        mHandler.postDelayed(this::prepareAds, 200L);

        if (shouldCheckRisk()) {
            AdComponents.getRiskChecker().checkRiskAndOpenFeed(getApplicationContext(), "YOUR_APP_KEY");
        }

        // 防截屏设置
        if (supportPreventScreenCapture()) {
            // The callback reports whether screenshots stay allowed, and onWindowAttributesChanged
            // enforces the answer on every later change to the window attributes.
            AccessibilityHelper.applyScreenSecure(getWindow().getAttributes(), this::setScreenShotAllowed);
        }
    }

    /**
     * Hook that is false by default; when true, onAdFinished runs the risk check.
     */
    public boolean shouldCheckRisk() {
        return false;
    }

    /**
     * Hook naming the tab URL that gets the one-time red dot; the empty default normally matches
     * no tab, leaving the position at -1.
     */
    public String getShowDotTabUrl() {
        return "";
    }

    /**
     * Hook that is true by default, so screen-capture protection is applied unless a subclass opts
     * out.
     */
    public boolean supportPreventScreenCapture() {
        return true;
    }

    /**
     * Runs from onAdShow, or from onAdFinished when no ad was shown. It builds a fresh pager,
     * reveals the container and starts the update check.
     */
    public void onAdLoaded() {

        // 设置UI界面
        initPager();
        // 设置界面容器可见
        container.setVisibility(View.VISIBLE);

        // 做一些清理操作
        container.post(this::clearWindowBackground);

        // 检查更新
        UpdateManager.getUpdateChecker().checkUpdate(this, false);
    }

    @Override
    public void onAdShow(String adCode, String data) {
        isAdOnShow = true;
        // For users labelled "splash", the data delivered with the shown splash ad is sent as the
        // member flag.
        if ("splash".equals(AdConfigManager.getUserLabel())) {
            setMemberFlag(data);
        }
        onAdLoaded();
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a toast; a second press within 1000 ms moves the task to the
        // back without finishing the activity.
        if (System.currentTimeMillis() - exitTime > 1000) {
            ToastUtil.showShort(this, "再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second instance that is not the task root closes at once. Its receiver is never
        // registered, which is why unregisterFinishReceiver checks for null.
        if (!this.isTaskRoot()) {
            // 不是任务栈的根Activity时直接关闭
            finish();
            return;
        }
        onMainActivityCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unregisterFinishReceiver();
        // Removes pending install offers so that they do not fire after the activity is gone.
        if (installAppRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(installAppRunnable);
        }
        super.onDestroy();
    }

    public void onMainActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(getLayoutId());
        ViewGroup content = findViewById(android.R.id.content);
        // 寻找可以容纳pager的layout
        final int childCount = content.getChildCount();
        // Looks for the subclass layout's root view, falling back to the content view when that
        // root is missing or is not a ViewGroup.
        if (childCount > 0) {
            View tempView = content.getChildAt(0);
            if (tempView instanceof ViewGroup) {
                container = (ViewGroup) tempView;
            }
        }
        if (container == null) {
            container = content;
        }
        // The container stays invisible until the splash callbacks reveal it through onAdLoaded.
        loadingSplash();
        container.setVisibility(View.INVISIBLE);
        registerFinishReceiver();
    }

    public void onPagerShow() {
        // Runs at most once per activity instance and needs both the finished ad and a ready
        // pager, whichever arrives second.
        if (isAdFinished && !isPagerShow) {
            isPagerShow = true;
            QfqPreferencesUtil.putBoolean(getApplicationContext(), "app_first_show", false);
            QfqStatistics.create("app_init_w").params("init_state_w", "进入主页展示").send();
            showQfqWelcomeAndSignIn();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 清除刷新任务
        clearRefreshRunnable();
        // Adds the time since the last refresh or resume so that startRefreshRunnable on resume only waits
        // out what is left of the minute, instead of restarting the full 60 s.
        passTime = passTime + (System.currentTimeMillis() - refreshSettingTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clock is restarted on resume so the next pause adds only the time since resume; the
        // zero value is left alone so that an immediate refresh stays pending.
        if (refreshSettingTime != 0) {
            refreshSettingTime = System.currentTimeMillis();
        }

        // 1. 重新触发开屏显示
        if (!firstOnResume && container != null
                && container.getVisibility() != View.VISIBLE && !SplashActivity.isOnCreate) {
            this.loadingSplash();
        }

        firstOnResume = false;

        // 2. 如果界面已经打开，就需要刷新数据
        if (isPagerShow) {
            // 刷新签到状态
            if (autoRefreshSettings) {
                startRefreshRunnable();
            }
            // 更新钱包
            UserCenterViewModel.getInstance().refreshWallet();
        }
    }

    private boolean autoRefreshSettings = true;

    /**
     * Turning refresh on schedules it at once, with the remaining-delay rules of
     * startRefreshRunnable; turning it off cancels the pending post.
     */
    public void setAutoRefreshSettings(boolean autoRefreshSettings) {
        this.autoRefreshSettings = autoRefreshSettings;

        if (this.autoRefreshSettings) {
            startRefreshRunnable();
        } else {
            clearRefreshRunnable();
        }
    }

    /**
     * Hook called once from onPagerShow; the default only turns on the periodic check-in refresh.
     */
    public void showQfqWelcomeAndSignIn() {
        setAutoRefreshSettings(true);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        // Whenever screenshots are disallowed and an attribute change clears FLAG_SECURE, the flag
        // is put back before the change takes effect.
        if (supportPreventScreenCapture() && !isScreenShot && ((params.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0)) {
            params.flags = params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        }
    }

    /**
     * Posts the newcomer reward request, then shows the reward popup under the "newcomer" code.
     * Closing the popup, or a failed request, sets the loading flag so the home data reloads.
     */
    public void postNewcomerReward(final float count, final String unit) {
        HttpRequest httpRequest = HttpRequest.createEmptyPost();
        httpRequest.setBaseUrl(ServerUrls.getServiceUrl());
        httpRequest.setPath("Home/DoFirst");
        httpRequest.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject content) {
                super.onSuccess(content);
                int coin = 0;
                try {
                    // coin stays 0 when the response has no integer "coin" field, and the
                    // statistics event is still sent.
                    coin = content.getInt("coin");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                QfqStatistics.create("npWindows")
                        .params("gold_number", coin).params("first_time",
                        QfqPreferencesUtil.getBoolean(MainTabActivity.this, "is_first_show_newcomer_reward_dialog", true))
                        .params("np_event", "新人礼完成").send();

                // 新人奖励弹窗 start
                RewardPopupConfig config = new RewardPopupConfig();
                config.setTitle("新人奖励");
                config.setAdCode("np_feed");
                config.setTime(3);
                config.setCloseButtonData("inherit");
                config.setVisible(true);
                // 将数量保留到小数点后一位
                config.setRewardCount(String.format(Locale.ENGLISH, "%.1f", count));
                config.setRewardUnit(unit);
                config.setNoCache(true);
                AdLoaderHelper.loadPopWindow(MainTabActivity.this,
                        "newcomer", config, closeResult -> {
                            // 需要弹出关闭后，刷新首页数据
                            UserCenterViewModel.getInstance().loadingLiveData.setValue(true);
                        });
                // 新人奖励弹窗 end
                MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                UserCenterViewModel.getInstance().loadingLiveData.setValue(true);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                // A zero time makes the next startRefreshRunnable post the check-in refresh with
                // no delay, so the reward is reflected at once.
                refreshSettingTime = 0; // 立即能够加载签到配置信息
            }

        });
    }

    /**
     * Static class holding only a weak reference, so a registered receiver does not keep a
     * destroyed activity alive.
     */
    public static class FinishBroadcast extends BroadcastReceiver {

        public final WeakReference<Activity> activityRef;

        public FinishBroadcast(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"EXIT_APP".equals(intent.getAction())) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.finish();
            // Passing 0 for both animations closes the activity without a transition.
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 切换到指定的tab，没有对应tab时打开对应的游戏页面
     *
     * @param url url
     * @return 是否已处理
     */
    public boolean switchTab(String url) {
        if (qfqPager != null) {
            // Matches by tab name, while switchTabByUrl matches by tab URL.
            int pos = qfqPager.indexOfName(url);
            // Any position of a page is switched to here. Any other result falls through to the
            // game pages below.
            if (pos >= 0 && pos < qfqPager.getPageSize()) {
                qfqPager.setCurPage(pos);
                return true;
            }
        }

        ToolbarConfig config = new ToolbarConfig();
        // Names with no tab are checked against three built-in web game pages built on the static
        // server URL. Any other name leaves the config URL unset, so the method returns false.
        if ("qfq_web_idiom".equals(url)) {
            config.setTitle("猜成语");
            String tempUrl = ServerUrls.getStaticUrl() + "game/idiom";
            config.setUrl(tempUrl);
            config.setStatusbarColor("#4e01d3");
            config.setHasRefresh(false);
        } else if ("qfq_web_scrapcard".equals(url)) {
            config.setTitle("刮刮卡");
            String tempUrl = ServerUrls.getStaticUrl() + "game/scratchcard";
            config.setUrl(tempUrl);
            config.setStatusbarColor("#f76a1a");
            config.setHasRefresh(false);
        } else if ("qfq_web_lucky_turntable".equals(url)) {
            String tempUrl = ServerUrls.getStaticUrl() + "game/turntable";
            config.setUrl(tempUrl);
            config.setStatusbarColor("#ffffff");
            config.setHasRefresh(false);
        }
        if (!TextUtils.isEmpty(config.getUrl())) {
            HelpPageLauncher.openPage(this, config);
            return true;
        }

        return false;
    }

    /**
     * 通过Url切换tab
     *
     * @param url url
     */
    public void switchTabByUrl(String url) {
        // Returns without action before the pager exists or while it has no pages, and an unknown
        // URL leaves the current tab unchanged.
        if (qfqPager == null || qfqPager.getPageSize() == 0) {
            return;
        }

        int pos = qfqPager.indexOfUrl(url);
        if (pos != -1) {
            qfqPager.setCurPage(pos);
        }
    }
}
