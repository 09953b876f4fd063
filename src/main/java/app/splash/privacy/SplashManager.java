/*
 * Shows splash ads, both on request and when the main process returns to the foreground after long
 * enough in the background. startSplash opens the splash activity, which is expected to call
 * loadSplash; doLoadSplash then starts the main-looper load timeout, creates the ad and forwards
 * the SDK callbacks. Listeners get onAdShow and then one onAdFinished, after which they are
 * removed. The shared singleton holds the loading flag, the background timestamp and the last
 * foreground code, so calls are expected on the main thread.
 */
package app.splash.privacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.lifecycle.ProcessLifecycleOwner;
import app.reward.main.manager.SdkInitManager;

import sdk.ad.core.data.model.AdEventInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import adsdk.main.common.core.SplashAd;
import ad.reward.helper.AdSdkHelper;
import adsdk.main.common.core.AdManager;

import app.device2.AppInfo;
import app.device2.ActivityLauncher;
import support.common.common.callback.SplashIntercept;
import support.common.common.callback.SplashListener;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * @Description: 开屏广告管理
 */
public class SplashManager {

    public static final String TAG = "hwigfouwkn5";
    /**
     * Besides marking the load-timeout message, a pending message with this code tells
     * doLoadSplash that a primary load is already running.
     */
    private static final int WHAT_TIMEOUT = 0x2e;

    private static final String KEY_CODE = "code";
    /**
     * These two codes alternate for foreground-return splashes, and only they trigger the
     * task-root whitelist check in startSplash.
     */
    private static final String CODE_SPLASH2 = "splash2";
    private static final String CODE_SPLASH2_BACKUP = "splash2_backup";

    // 回调给监听者的结束原因
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_AD_TIMEOUT = 1;
    private static final int RESULT_ERROR = 2;
    private static final int RESULT_STRATEGY_LIMIT = 3;
    /**
     * This is the only result that comes from timeoutHandler, and the only one for which
     * dispatchFinished leaves queued messages in place.
     */
    private static final int RESULT_LOAD_TIMEOUT = 4;

    public static final SplashManager INSTANCE = new

            SplashManager();

    public SplashConfig config;
    public SplashIntercept strategy;

    /**
     * Listeners stay registered across onAdShow but are dropped after their single onAdFinished
     * call.
     */
    public final List<SplashListener> listeners = new ArrayList<>();
    /**
     * Set just before the ad is shown and cleared by dispatchFinished; while it is true, returning
     * to the foreground starts no new splash.
     */
    public boolean loading = false;
    /**
     * Holds System.nanoTime() from the last ON_STOP, and is reset to 0 on every ON_START; 0 means
     * no background period is being measured.
     */
    public long backgroundTimeNanos;
    /**
     * Set only in onAdShow, so a code whose ad never showed does not move the alternation forward.
     */
    public String lastBackgroundSplashCode;
    @SuppressLint("HandlerLeak")
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_TIMEOUT) {
                dispatchFinished(RESULT_LOAD_TIMEOUT);
            }
        }
    };

    public SplashManager() {
    }

    /**
     * 初始化
     */
    public void initialize(Application application, SplashConfig config) {
        // Only the main process loads config and watches foreground changes; in other processes
        // config stays null until an applied ad config sets the timeout.
        if (!AppInfo.isMainProcess(application)) {
            return;
        }
        // The config must be in place before the observer is added, because isTimeout reads it on
        // the first ON_START.
        loadConfig(application, config);

        // 监听前后台切换
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                backgroundTimeNanos = System.nanoTime();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                if (SdkInitManager.getInstance().isInitResult() && isTimeout() && !loading) {
                    startSplash(application, getBackgroundSplashCode());
                }
                // The reset runs whether or not a splash started, so each background period is
                // measured only once.
                backgroundTimeNanos = 0;
            }
        });
    }

    /**
     * A config saved in preferences takes priority over the passed one, and a default SplashConfig
     * is used when neither exists. For example, with nothing saved and config null, the result is
     * new SplashConfig().
     */
    public final void loadConfig(Context context, SplashConfig config) {
        String savedConfigJson = QfqPreferencesUtil.getString(context, "qfq_splash_config");
        SplashConfig splashConfig = QfqStringUtil.fromJson(savedConfigJson, SplashConfig.class);
        if (splashConfig != null) {
            config = splashConfig;
        }
        if (config == null) {
            config = new SplashConfig();
        }
        this.config = config;
    }

    public SplashConfig getConfig() {
        return config;
    }

    public SplashIntercept getStrategy() {
        return strategy;
    }

    public static Set<String> getSplashWhiteList() {
        return IQfqModule.splashWhiteList;
    }

    /**
     * 启动开屏广告页，不指定code
     */
    public static void startDefaultSplash(Context context) {
        startSplash(context, null);
    }

    /**
     * 启动开屏广告页
     */
    public static void startSplash(Context context, String code) {
        //判断当前任务的根Activity是否在白名单
        if (CODE_SPLASH2.equals(code) || CODE_SPLASH2_BACKUP.equals(code)) {
            // If the recent task's root activity is whitelisted, the method returns with no finish
            // callback, so listeners stay registered.
            ComponentName runningTask = ActivityLauncher.getRecentTaskComponent(context);
            if (runningTask != null) {
                String baseClassName = runningTask.getClassName();
                for (String name : SplashManager.getSplashWhiteList()) {
                    if (name.equals(baseClassName)) {
                        return;
                    }
                }
            }
        }

        //判断是否拦截开屏广告
        SplashIntercept strategy = SplashManager.getInstance().getStrategy();
        // A null strategy allows every code, including a null code.
        if (null != strategy && !strategy.canShow(code)) {
            //拦截
            getInstance().dispatchFinished(RESULT_STRATEGY_LIMIT);
            return;
        }

        // In the foreground the configured splash activity is started directly with the code in
        // its extras. Otherwise the app's launch intent is sent through a PendingIntent.
        if (AppInfo.isAppInForeground(context)) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_CODE, code);
            Intent intent = new Intent(context, getInstance().getConfig().getSplashActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(bundle);
            ActivityLauncher.startActivity(context, intent);
        } else {
            sendSplashIntent(context, code);
        }
        // Clears the transition animation, in addition to FLAG_ACTIVITY_NO_ANIMATION, when the
        // caller is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void sendSplashIntent(Context context, String code) {
        // Returns silently if the package has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (null == intent) {
            return;
        }

        intent.putExtra(KEY_CODE, code);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                new Random(System.nanoTime()).nextInt(), intent, PendingIntent.FLAG_IMMUTABLE);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取切回前台时使用的开屏广告code，与上次展示的交替使用
     */
    public final String getBackgroundSplashCode() {
        // Alternates the codes: null gives splash2, splash2 gives splash2_backup, and
        // splash2_backup or any other value gives splash2.
        if (lastBackgroundSplashCode == null) {
            return CODE_SPLASH2;
        } else if (lastBackgroundSplashCode.equals(CODE_SPLASH2)) {
            return CODE_SPLASH2_BACKUP;
        }
        return CODE_SPLASH2;
    }

    /**
     * 获取输出log的tag
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * 获取单例
     */
    public static SplashManager getInstance() {
        return INSTANCE;
    }

    /**
     * 添加回调
     */
    public void addListener(SplashListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicate registrations are ignored, so a listener is notified once per event.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void loadSplash(AppCompatActivity activity, ViewGroup container, String code, boolean isOtherSplash) {
        doLoadSplash(activity, container, code, null, isOtherSplash);
    }

    public final void doLoadSplash(
            AppCompatActivity activity,
            ViewGroup container,
            String code,
            String backupChannel,
            boolean isOtherSplash) {
        // The ad area is the screen height plus the navigation bar height, minus the container's
        // bottom padding. For example, 2000 + 100 − 50 gives 1950 px.
        int height = QfqDensityUtil.getScreenHeight(activity.getApplicationContext())
                + AdSdkHelper.getNavigationBarHeight(activity);
        height -= container.getPaddingBottom();
        AdEventInfo adEventInfo = new AdEventInfo.Builder()
                .adCode(code)
                .adViewAcceptedSize(QfqDensityUtil.getScreenWidth(activity.getApplicationContext()), height)
                .isOtherSplash(isOtherSplash)
                .build();
        SplashAd splashAd;
        if (TextUtils.isEmpty(backupChannel)) {
            // Only the primary path checks for and schedules the timeout. A backup retry reuses
            // the timeout already pending from the first attempt.
            if (timeoutHandler.hasMessages(WHAT_TIMEOUT)) {
                // 已经在加载中，直接返回
                return;
            }
            // The timeout is 15000 ms unless the config gives a positive value. A config of 0 or
            // less, or a null config, keeps 15000.
            long delayMills = 15000;
            if (config != null && config.getLoadSplashTimeout() > 0) {
                delayMills = config.getLoadSplashTimeout();
            }
            timeoutHandler.sendEmptyMessageDelayed(WHAT_TIMEOUT, delayMills);
            splashAd = AdManager.getInstance().createSplash(adEventInfo, activity);
        } else {
            splashAd = AdManager.getInstance().loadBackupSplash(adEventInfo, backupChannel, activity);
        }
        if (splashAd == null) {
            dispatchFinished(RESULT_ERROR);
            return;
        }
        QfqStatistics.create("appSenseVisitor").send();
        boolean shouldCache = false;
        // When there is no config, caching defaults to on.
        if (config != null) {
            shouldCache = config.isShouldCache();
        } else {
            shouldCache = true;
        }
        loading = true;
        splashAd.show(container, new SplashAd.Callback() {
            @Override
            public void onAdShow(String channel) {
                if (code.equals(CODE_SPLASH2) || code.equals(CODE_SPLASH2_BACKUP)) {
                    lastBackgroundSplashCode = code;
                }
                dispatchAdShow(code, channel);
            }

            @Override
            public void onSkip() {
                dispatchFinished(RESULT_SUCCESS);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(int platform, String errMsg, String nextBackupChannel) {
                Log.e(TAG, "onError:[code=" + platform + ", message=" + errMsg + ", message2=" + nextBackupChannel + "]");
                // 首次加载失败且有备用渠道时，用备用渠道再加载一次
                if (TextUtils.isEmpty(backupChannel) && !TextUtils.isEmpty(nextBackupChannel)) {
                    doLoadSplash(activity, container, code, nextBackupChannel, isOtherSplash);
                } else {
                    dispatchFinished(RESULT_ERROR);
                }
            }

            @Override
            public void onTimeout() {
                dispatchFinished(RESULT_AD_TIMEOUT);
            }
        }, shouldCache);
    }

    /**
     * 是否超时
     */
    public boolean isTimeout() {
        // Returns true only when timeout-start is enabled and the time in the background is over
        // getMaxTimeout() ms. For example, with a max of 30000 and 45 s in the background, 45000 >
        // 30000 gives true.
        if (config != null) {
            if (config.isSupportTimeoutStarted()) {
                if (backgroundTimeNanos == 0) {
                    return false;
                }
                long timeNanos = System.nanoTime() - backgroundTimeNanos;
                // Integer division drops partial milliseconds, so 1999999 ns counts as 1 ms.
                long timeMills = timeNanos / 1000000;
                return timeMills > config.getMaxTimeout();
            }
        }
        return false;
    }

    /**
     * 通知所有回调加载结束，并移除回调
     */
    public final void dispatchFinished(int result) {
        // Clearing loading here, for every result, lets the next foreground return start a splash
        // again.
        loading = false;
        if (result != RESULT_LOAD_TIMEOUT) {
            cancelTimeout();
        }
        Iterator<SplashListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onAdFinished(result);
            // Removing through the iterator during the loop means each listener is notified once
            // and then dropped without a ConcurrentModificationException.
            it.remove();
        }
    }

    public final void cancelTimeout() {
        // removeCallbacksAndMessages(null) clears every message and callback queued on this
        // handler, not only the timeout.
        if (timeoutHandler.hasMessages(WHAT_TIMEOUT)) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    public final void dispatchAdShow(String code, String backupChannel) {
        // Once an ad is on screen the load timeout no longer applies. The splash then ends through
        // onSkip, onTimeout or onError.
        cancelTimeout();
        for (SplashListener listener : listeners) {
            listener.onAdShow(code, backupChannel);
        }
    }
}
