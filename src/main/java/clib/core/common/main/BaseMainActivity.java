/*
 * Provides the main tab activity, which renders text at the default font scale and runs startup
 * prompts one at a time through a serial task queue. The queue is held back until onAdFinished
 * sets isAdFinished, and it pauses between onPause and onResume. onAdFinished may queue the
 * live-wallpaper page, and a risk check result may queue a risk page that opens at most once per
 * process. Each queued task must end by calling removeCurrTask, after which the next task starts.
 * onDestroy clears the queue and drops pending handler callbacks.
 */
package clib.core.common.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import clib.core.common.R;

import elveren.dpvmuxxf3.lbgc3.MainTabActivity;
import app.reward.main.manager.SdkInitManager;
import app.reward.model.PopupContent;
import app.ui.permission.PermissionListActivity;

import app.client.main.module.risk.RiskFeedActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ad.guide.init.AdComponents;
import ad.reward.helper.ServiceLocator;
import app.callback.LiveWallpaperManager;

import app.common.util.ExpiryStore;

public class BaseMainActivity extends MainTabActivity {

    public boolean isActivityOnPause;
    public Handler mHandler;// 可用于定时器操作
    public WeakReference<Activity> weakReference;

    private boolean isAdFinished; // 广告流程结束后才开始执行首页的串联任务

    private int taskStatus; // 0-未执行 1-正在执行中
    private List<Runnable> taskList = new ArrayList<>();
    /**
     * Static, so the flag is shared by every instance in the process and is not reset when the
     * activity is recreated.
     */
    private static boolean hasShowedRiskDialog; // 弹窗显示只能有一次

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean needSetMemberFlagAfterNewcomerWatchVideo() {
        return true;
    }

    @Override
    public void onMainActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onMainActivityCreate(savedInstanceState);
        // Bound to the main looper so queued tasks run on the UI thread.
        mHandler = new Handler(getMainLooper());
        weakReference = new WeakReference<>(this);
        setAutoRefreshSettings(false);
    }

    @Override
    public Resources getResources() {
        // Any non-default font scale, such as 1.3, is replaced by a default configuration, so the
        // activity lays out as if the scale were 1.0.
        if (super.getResources().getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            return createConfigurationContext(configuration).getResources();
        }
        return super.getResources();
    }

    @Override
    public void onAdFinished(int result) {
        // 广告结束后开始执行串联任务
        isAdFinished = true;
        // The flag is set before super so tasks queued from there on can start. Tasks queued
        // earlier are started at the end of this method.
        super.onAdFinished(result);
        // The wallpaper task is queued only when all four checks pass: full-screen config,
        // hasTurn, a different current wallpaper, and an expired store entry.
        if (SdkInitManager.getInstance().getAppConfig().isFullScreen()) {
            if (ServiceLocator.getInstance().hasTurn()) {
                if (!LiveWallpaperManager.isCurrentWallpaper(this)) {
                    if (ExpiryStore.isExpired("WALL_PAPER_TO_LAUNCH_EXPIRED_TIME")) {
                        addRunTask(() -> requestWallpaperPermission());
                    }
                }
            }
        }
        PermissionListActivity.setPermissionList(getPermissionList());
        runNewTaskList();
    }

    //----------------------------- 壁纸 -----------------------------//
    private void requestWallpaperPermission() {
        // The 12-hour entry is stored before the page opens, so the expiry check skips the prompt
        // for the next 12 hours.
        ExpiryStore.setExpiryHours("WALL_PAPER_TO_LAUNCH_EXPIRED_TIME", 12);
        // 打开壁纸申请界面
        LiveWallpaperManager.getInstance().openWallpaperPage(weakReference.get(), success -> onWallpaperResult(success));
    }

    private void onWallpaperResult(boolean success) {
        // The outcome is not used; the task is removed whether or not the wallpaper was set.
        removeCurrTask();
    }

    //----------------------------- 风控弹窗 -----------------------------//
    public void openCustomCheckRisk() {
        // A check is requested only when shouldCheckRisk returns false and ServiceLocator reports
        // a turn.
        boolean currCheckedRisk = shouldCheckRisk();
        if (!currCheckedRisk) {
            if (ServiceLocator.getInstance().hasTurn()) {
                AdComponents.getRiskChecker().requestRiskCheck(getApplicationContext(), "YOUR_RISK_CHECK_APP_KEY", status -> handleRiskCheckResult(status));
            }
        }
    }

    private void handleRiskCheckResult(int status) {
        // Only status 1 queues the risk page.
        if (status == 1 && !hasShowedRiskDialog) {
            addRunTask(this::showRiskDialog); //添加风控弹窗到任务队列
        }
    }

    private void showRiskDialog() {
        // Checked again here because two results can queue two tasks before either of them runs.
        if (!hasShowedRiskDialog) {
            hasShowedRiskDialog = true;
            RiskFeedActivity.open(weakReference.get());
        }
        removeCurrTask(); // 无论是否显示，都要从队列移除，否则队列任务会卡死
    }

    //---------------------------- 串行任务管理 ----------------------------//
    private boolean canRunCurrTask() {
        // Tasks stay queued while paused; onResume restarts the queue.
        if (this.isActivityOnPause || taskList.size() <= 0) {
            taskStatus = 0;
            return false;
        }
        return true;
    }

    /**
     * 添加串联任务
     */
    public void addRunTask(Runnable task) {
        taskList.add(task);
        runNewTaskList();
    }

    public void runNewTaskList() {
        // Tasks added before the ad flow ends only pile up; onAdFinished starts them.
        if (taskList.isEmpty() || !isAdFinished) {
            taskStatus = 0;
            return;
        }
        if (taskStatus == 0) {
            taskStatus = 1;
            mHandler.postDelayed(() -> runCurrTask(), 300); // delay to act
        }
    }

    private void runCurrTask() {
        if (!canRunCurrTask()) { // 当前不可见，不执行回调，等待下次
            return;
        }
        try {
            // The head task stays queued until it calls removeCurrTask.
            taskList.get(0).run();
        } catch (Exception ignored) {
            // A throwing task is dropped and the queue moves on.
            taskList.remove(0);
            taskStatus = 0; // 保险，防止出错导致队列不再执行
            runNewTaskList();
        }
    }

    public void removeCurrTask() {
        mHandler.postDelayed(() -> finishCurrTask(), 100);
    }

    private void finishCurrTask() {
        // Does nothing if the queue was paused or idle, so no task is removed twice.
        if (taskStatus != 1) {
            // 仅在任务执行中时移除当前任务
            return;
        }
        if (taskList.size() > 0) {
            try {
                taskList.remove(0);
            } catch (Exception e) {
            }
        }
        taskStatus = 0;
        runNewTaskList();
    }

    /**
     * 获取权限列表
     */
    public List<PopupContent> getPermissionList() {
        // Returns four entries, each with an empty second field.
        List<PopupContent> permissionList = new ArrayList<>();
        permissionList.add(new PopupContent("管理文件存储授权", ""));
        permissionList.add(new PopupContent("手机电话权限", ""));
        permissionList.add(new PopupContent("地理位置权限", ""));
        permissionList.add(new PopupContent("日历权限", ""));
        return permissionList;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityOnPause = false;
        // Restarts the queue that canRunCurrTask stopped while the activity was paused.
        runNewTaskList();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityOnPause = true;
    }

    @Override
    public void onDestroy() {
        if (!taskList.isEmpty()) {
            taskList.clear();
        }
        if (mHandler != null) {
            // Drops posted runCurrTask and finishCurrTask callbacks so none fire after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
