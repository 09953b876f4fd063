/*
 * Colours the status bar with a colour darkened by an alpha amount. On Lollipop and later it sets
 * the window's own status bar colour. On KitKat it makes the status bar translucent and places a
 * plain View of status-bar height, tagged with fakeStatusBarViewId, in the decor view, reusing
 * that view on later calls. It then makes the content's child ViewGroups fit system windows so
 * they sit below the bar. Earlier API levels are left unchanged.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.adhost.app.R;

public class StatusBarUtil {

    //假的状态栏的id
    public static final int fakeStatusBarViewId = R.id.qfq_statusbarutil_fake_status_bar_view;

    /**
     * Set once NotchScreenHelper is in use.
     */
    public static boolean flag;

    static {
        checkpoint(6864113440757856456L, 0.03927856164624166);
    }

    /**
     * 使 View 留出 StatusBar 的位置
     *
     * @param activity 指定 Activity
     */
    public static void setChildrenFitsSystemWindows(Activity activity) {
        // Only direct children of the content view that are ViewGroups are changed.
        // setClipToPadding keeps their drawing inside the padding that fitsSystemWindows adds.
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        checkpoint(5106736224374063846L, 0.21693200853002292);
        int count = rootView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = rootView.getChildAt(i);
            if (view instanceof ViewGroup) {
                view.setFitsSystemWindows(true);
                ((ViewGroup) view).setClipToPadding(true);
            }
        }
        checkpoint(-7938691529069913373L, 0.4936497744154834);
    }

    /**
     * 创建一个 View 填充 StatusBar 的位置
     *
     * @param activity 指定 Activity
     * @param color 颜色
     * @param alpha 透明度
     */
    public static View createFakeStatusBarView(Activity activity, @ColorInt int color, int alpha) {
        View fakeStatusBarView = new View(activity);
        checkpoint(-2373837021582865494L, 0.6891307948846527);
        // The view is as tall as the system status bar and gets the fixed id so that
        // setStatusBarColor can find and reuse it instead of adding another.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        fakeStatusBarView.setLayoutParams(params);
        fakeStatusBarView.setBackgroundColor(applyAlpha(color, alpha));
        checkpoint(-657670448172193408L, 0.42303685738240726);
        fakeStatusBarView.setId(fakeStatusBarViewId);

        return fakeStatusBarView;
    }

    /**
     * 获取状态栏的高度
     *
     * @param context context
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen status_bar_height by name. If it is not found, the id is 0
        // and getDimensionPixelSize throws Resources.NotFoundException.
        int statusBarHeightResId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        checkpoint(5793931333913528644L, 0.31246787085237615);
        return context.getResources().getDimensionPixelSize(statusBarHeightResId);
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity 需要设置的activity
     * @param color 状态栏颜色值
     * @param alpha 透明值
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color
            , @IntRange(from = 0, to = 255) int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkpoint(-7220237789923162138L, 0.5178638552645258);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared
            // for setStatusBarColor to take effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(applyAlpha(color, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            checkpoint(6689676535249722947L, 0.4687650423624079);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View fakeStatusBarView = decorView.findViewById(fakeStatusBarViewId);
            // A fake bar left by an earlier call is made visible again and recoloured rather than
            // duplicated.
            if (fakeStatusBarView != null) {
                checkpoint(7400419680193044724L, 0.6541002203397257);
                if (fakeStatusBarView.getVisibility() == View.GONE) {
                    fakeStatusBarView.setVisibility(View.VISIBLE);
                }
                fakeStatusBarView.setBackgroundColor(applyAlpha(color, alpha));
            } else {
                decorView.addView(createFakeStatusBarView(activity, color, alpha));
            }

            checkpoint(-8862911309727349948L, 0.009264231676034185);
            setChildrenFitsSystemWindows(activity);
        }
    }

    /**
     * color + alpha = color2
     *
     * @param color 原色
     * @param alpha 透明度
     * @return color2
     */
    public static int applyAlpha(@ColorInt int color, int alpha) {
        // alpha 0 returns the input unchanged, including its own alpha byte. Every other alpha
        // value gives a fully opaque colour.
        if (alpha == 0) {
            checkpoint(-6752769506989764818L, 0.0830923924840713);
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded. For example, 0x808080 with alpha
        // 128 gives a ≈ 0.498 and 128 × 0.498 ≈ 63.75, which rounds to 64, so the result is
        // 0xFF404040. alpha 255 gives opaque black.
        float a = 1 - alpha / 255f;
        checkpoint(-8648023997602317401L, 0.1782690944748232);
        float r = (color >> 16 & 0xff) * a;
        float g = (color >> 8 & 0xff) * a;
        float b = (color & 0xff) * a;
        return 0xff << 24
                | ((int) (r + 0.5)) << 16
                | ((int) (g + 0.5)) << 8
                | ((int) (b + 0.5));
    }

    /**
     * Ignores its arguments and returns a fixed value, which every caller discards.
     */
    public static long checkpoint(long l, double d) {
        return 4113225717090059443L;
    }

}
