/*
 * Gives fragments a common base that inflates the subclass layout and pads its top edge below the
 * status bar or notch. It tracks whether the fragment is visible to the user and runs a queue of
 * Runnables one at a time. The fields isVisible, taskStatus and taskList are shared by the
 * lifecycle hooks and the queue methods. A queued task runs only while the fragment is visible,
 * and it stays at the head of the queue until it calls removeCurrTask. Only then does the next
 * task start, so a task that never calls it holds up every task behind it.
 */
package clib.core.common.base_abstract;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import clib.core.common.R;

import java.util.ArrayList;
import java.util.List;

import ad.reward.helper.AdSdkHelper;

import app.checkin.UserCenterViewModel;

import vip.qqf.common.utils.QfqDensityUtil;

public abstract class BaseFragment extends Fragment {

    public Handler mHandler;
    public boolean isVisible;
    public SwipeRefreshLayout swipeRefreshLayout;

    private View mContentView;
    private int taskStatus; // 0-未执行 1-正在执行中
    private List<Runnable> taskList = new ArrayList<>();

    @LayoutRes
    public abstract int getContentLayoutId();

    public abstract void onCreateView(Bundle savedInstanceState);

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mContentView is set first because fixContentTop and findViewById read it. mHandler is
        // created before the subclass hook runs because addRunTask posts through it.
        mContentView = inflater.inflate(getContentLayoutId(), container, false);
        fixContentTop();
        mHandler = new Handler();
        onCreateView(savedInstanceState);
        return mContentView;
    }

    private void fixContentTop() {
        if (needFixContentTop()) {
            fixContentTop(getFixContentTopView());
        }
    }

    /**
     * Falls back to the fragment's own context while no activity is attached.
     */
    public Context getApplicationContext() {
        return getActivity() == null ? getContext() : getActivity().getApplicationContext();
    }

    /**
     * Does nothing if the layout has no R.id.swipeLayout; pulling stays disabled until
     * resetSwipeLayout enables it.
     */
    public void initSwipeRefreshLayout() {
        swipeRefreshLayout = findViewById(R.id.swipeLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }
    }

    public void resetSwipeLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public TextView setTextView(@IdRes int id, CharSequence text) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    /**
     * Returns null before onCreateView and after onDestroy, when mContentView is null.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    /**
     * Uses the R.id.ll_toolbar view when the layout has one, otherwise the whole content view.
     */
    public View getFixContentTopView() {
        View view = findViewById(R.id.ll_toolbar);
        return view == null ? mContentView : view;
    }

    public boolean needFixContentTop() {
        return true;
    }

    @ColorInt
    public int getColor(@ColorRes int colorId) {
        // Passes a null theme when the fragment has no activity.
        return getResources().getColor(colorId, getActivity() == null ? null : getActivity().getTheme());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        mContentView = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible(isVisibleToUser);
    }

    /**
     * Only a real change reaches onFragmentVisible, so onResume after onHiddenChanged(false) does
     * not fire it twice.
     */
    private void updateVisible(boolean isVisible) {
        if (this.isVisible != isVisible) {
            this.isVisible = isVisible;
            onFragmentVisible(isVisible);
        }
    }

    /**
     * Becoming visible restarts the task queue, so an override that skips super leaves queued
     * tasks waiting.
     */
    public void onFragmentVisible(boolean isVisible) {
        this.isVisible = isVisible;
        if (this.isVisible) {
            runNewTaskList();
        }
    }

    public boolean isFragmentDestory() {
        // True if any single check fails, for example while attached to an activity that is
        // finishing.
        return !isAdded() || isDetached() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    public void fixContentTop(View view) {
        if (view == null) {
            return;
        }
        // With no activity the offset stays 0, so the top padding is cleared. With a notch of 80
        // px the top padding becomes 90 px, and a zero result falls back to 20 dp in pixels.
        int offset = 0;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (AdSdkHelper.hasNotchOn(activity)) {
                offset = AdSdkHelper.getNotchHeightOf(activity) + 10;
            } else {
                offset = AdSdkHelper.getStatusBarHeightOf(activity);
            }
            if (offset == 0) {
                offset = QfqDensityUtil.dip2px(activity, 20);
            }
        }
        // Start, end and bottom padding are kept; only the top padding is replaced.
        view.setPadding(view.getPaddingStart(), offset, view.getPaddingEnd(), view.getPaddingBottom());
    }

    //---------------------------- 串行任务管理 ----------------------------//
    private boolean canRunCurrTask() {
        // When this returns false the head task stays queued and taskStatus goes back to 0, so a
        // later runNewTaskList can post it again.
        if (this.isVisible && taskList.size() > 0) {
            // When a subclass opts in, the queue pauses whenever UserCenterViewModel is
            // loading.
            if (needWaittingForNewcommer() && UserCenterViewModel.getInstance().isLoading()) {
                // 需要等待新人任务状态时暂停串联任务
                taskStatus = 0;
                return false;
            }
            return true;
        }
        taskStatus = 0;
        return false;
    }

    /**
     * Subclasses return true to hold the queue while UserCenterViewModel reports loading.
     */
    public boolean needWaittingForNewcommer() {
        return false;
    }

    /**
     * 添加串联任务
     */
    public void addRunTask(Runnable task) {
        // If a task is already running or posted, the new one just waits in the list.
        taskList.add(task);
        runNewTaskList();
    }

    public void runNewTaskList() {
        if (taskList.isEmpty()) {
            taskStatus = 0;
            return;
        }
        // A taskStatus of 1 means a run is posted or a task is in progress, so at most one
        // runCurrTask is pending at a time.
        if (taskStatus == 0) {
            taskStatus = 1;
            mHandler.postDelayed(() -> runCurrTask(), 300); // delay to act
        }
    }

    private void runCurrTask() {
        if (!canRunCurrTask()) {
            return;
        }
        try {
            // On success the task is not removed here; it stays at index 0 with taskStatus 1 until
            // removeCurrTask.
            taskList.get(0).run();
        } catch (Exception ignored) {
            // A task that throws is dropped so the following tasks can still run.
            taskList.remove(0);
            taskStatus = 0; // 保险，防止出错导致队列不再执行
            runNewTaskList();
        }
    }

    public void removeCurrTask() {
        // Tasks call this when they are done; the head is removed 100 ms later.
        mHandler.postDelayed(() -> finishCurrTask(), 100);
    }

    private void finishCurrTask() {
        // If the queue was paused (taskStatus 0), this call removes nothing and leaves the head
        // task to run again.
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

    public void log(String message) {
        getClass().getSimpleName();
        String.valueOf(message);
    }

    public String qfqNotificationName() {
        // Returns the fully qualified class name, which differs for each subclass.
        return getClass().getName();
    }

    /**
     * 取消动画
     */
    public void cancelViewAnimation(View view) {
        // The animation is both cancelled and detached from the view.
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().cancel();
            view.clearAnimation();
        }
    }
}
