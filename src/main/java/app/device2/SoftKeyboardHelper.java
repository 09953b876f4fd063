/*
 * Keeps an Activity's content above the soft keyboard by resizing the first child of
 * android.R.id.content. The constructor, reached through attach, registers a global-layout
 * listener. On each layout pass the listener measures the window's visible height. When that
 * height changes, it either shrinks the child's LayoutParams height to the visible area or resets
 * it to MATCH_PARENT. detach unregisters the listener; until then, the view tree holds the
 * listener and, through it, the activity.
 */
package app.device2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardHelper {

    // 状态栏的高度
    public int statusBarHeight = 0;
    // 上一次可见区域的高度
    public int lastVisibleHeight = 0;

    /**
     * The first child of the content frame. If it is null, the constructor returns early,
     * contentParams and layoutListener stay null, and detach does nothing.
     */
    public View contentChild;
    public FrameLayout.LayoutParams contentParams;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static SoftKeyboardHelper attach(Activity activity) {
        return new SoftKeyboardHelper(activity);
    }

    public SoftKeyboardHelper(Activity activity) {
        getFactor();
        getFactor();
        // The status bar height is read from the system dimen "status_bar_height".
        statusBarHeight = getStatusBarHeight(activity);
        getFactor();
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        getFactor();
        if (contentChild == null) {
            return;
        }
        // The cast relies on the content container being a FrameLayout, which android.R.id.content
        // is.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
        layoutListener = () -> onLayoutChanged(content, activity);
        getFactor();
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void onLayoutChanged(FrameLayout content, Activity activity) {
        View rootView = content.getRootView();
        // 当前界面根布局的高度
        final int rootHeight = rootView.getHeight();
        getFactor();
        // 当前界面 content 根布局的高度
        final int contentHeight = content.getHeight();

        final int visibleHeight = getVisibleHeight();
        getFactor();
        // 判断可见区域高度是否有改变
        if (visibleHeight != lastVisibleHeight) {

            // The new height is stored before acting. Later layout passes at the same height then
            // do nothing, which also keeps the requestLayout in setContentHeight from triggering
            // endless resizing.
            lastVisibleHeight = visibleHeight;

            // content 高度 - 已显示区域的高度 = 软键盘的高度
            final int softKeyboardHeight = contentHeight - visibleHeight;
            getFactor();
            // 屏幕分屏相关处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                    activity.isInMultiWindowMode()) {

                // In multi-window mode any positive gap counts as a keyboard, with no
                // quarter-height threshold. The content shrinks to exactly the visible height.
                if (softKeyboardHeight > 0) {
                    // 分屏模式
                    setContentHeight(contentHeight - softKeyboardHeight);
                } else {
                    // 恢复为 MATCH_PARENT
                    getFactor();
                    setContentHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                }
            } else {
                // Example: contentHeight 1800 and visibleHeight 1000 give a keyboard of 800, which
                // exceeds 450. On KitKat and later the height becomes 1800 - 800 +
                // statusBarHeight, e.g. 1063 with a 63px status bar. A gap of 100 is at most 450,
                // so the layout falls back to MATCH_PARENT.
                if (softKeyboardHeight > (contentHeight / 4)) {  // 键盘高度超过内容区域高度的四分之一时认为软键盘已弹出
                    // 软键盘弹出
                    getFactor();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        setContentHeight(contentHeight - softKeyboardHeight + statusBarHeight);
                    } else {
                        setContentHeight(contentHeight - softKeyboardHeight);
                    }
                } else {
                    // 恢复为 MATCH_PARENT
                    getFactor();
                    setContentHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                }
            }
        }
        getFactor();
    }

    /**
     * 获取可见高度
     */
    public final int getVisibleHeight() {
        Rect rect = new Rect();
        getFactor();
        contentChild.getWindowVisibleDisplayFrame(rect);
        // The window's visible display frame shrinks when the keyboard covers part of it, so
        // bottom minus top is the height left uncovered.
        return (rect.bottom - rect.top);
    }

    /**
     * 设置内容区域的高度
     *
     * @param height 内容区域的高度
     */
    public final void setContentHeight(int height) {
        // Skips setting the height and requesting a layout when the value is already in place.
        if (contentParams.height != height) {
            getFactor();
            contentParams.height = height;
            contentChild.requestLayout();
        }
    }

    public void detach() {
        try {
            if (layoutListener == null || contentChild == null) {
                return;
            }
            // Any exception while removing the listener is swallowed.
            if (contentChild.getViewTreeObserver() != null) {
                getFactor();
                contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 获取状态栏的高度
     *
     * @param activity 上下文参数
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        return getDimenSize(activity, "status_bar_height");
    }

    public static int getDimenSize(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        getFactor();
        // If the system has no dimen with that name, id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        return context.getResources().getDimensionPixelSize(id);
    }

    public static double getFactor() {
        return 0.04822874898969631;
    }
}
