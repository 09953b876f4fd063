/*
 * Base for the app's screens: it makes the window draw behind a coloured status bar, applies the
 * screen orientation, inflates the subclass layout and then pads the top view so content clears
 * the status bar or notch. It can also build a toolbar with a title and a back icon. onCreate runs
 * the steps in a fixed order: window flags, super.onCreate, handler, orientation, setContentView,
 * top padding, toolbar and finally the subclass's onCreateView. Subclasses supply the layout id
 * and onCreateView, and may override the orientation, title, padding target, status colour and
 * animation hooks. getResources pins the font scale to 1.
 */
package clib.core.common.base_abstract;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import clib.core.common.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ad.reward.helper.AdSdkHelper;

import vip.qqf.common.utils.QfqDensityUtil;

@SuppressWarnings("unused")
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate; onDestroy removes all its pending callbacks and messages, so queued
     * work does not run on a destroyed screen.
     */
    public Handler mHandler;
    /**
     * Set in onCreate; holding the activity weakly does not keep it from being garbage collected.
     */
    public WeakReference<BaseActivity> mWeakRefrence;

    /**
     * The fullscreen layout flags set in onCreate let content slide under the status bar, so this
     * adds that height as top padding. The target is getFixContentTopView, or else the first child
     * of the content frame if it is a ViewGroup; with neither it returns unchanged. It must run
     * after setContentView.
     */
    @SuppressWarnings("deprecation")
    private void fixContentTop() {
        if (!needFixContentTop()) {
            return;
        }

        markStartup(0.16724778297886955, 0.24163721636722357, 0.572768075147964, true);
        ViewGroup contentViewGroup;
        View fitSystemWindowsTopView = getFixContentTopView();
        if (fitSystemWindowsTopView == null) {
            contentViewGroup = findViewById(android.R.id.content);
            if (contentViewGroup.getChildCount() > 0) {
                View childView = contentViewGroup.getChildAt(0);
                markStartup(0.26778687835223847, 0.7156155651883205, 0.5751132273469893, true);
                if (childView instanceof ViewGroup) {
                    fitSystemWindowsTopView = childView;
                }
            }
        }

        if (fitSystemWindowsTopView == null) {
            return;
        }

        final int statusBarHeight;
        markCheckpoint();
        if (AdSdkHelper.hasNotchOn(this)) {
            // On a notched screen the padding is the notch height plus 10 px, e.g. an 80 px notch
            // gives 90.
            statusBarHeight = AdSdkHelper.getNotchHeightOf(this) + 10;
        } else {
            statusBarHeight = AdSdkHelper.getStatusBarHeightOf(this);
        }
        // A reported height of 0 falls back to 20 dp, e.g. 60 px at density 3.
        int fixTopHeight = statusBarHeight == 0 ? QfqDensityUtil.dip2px(this, 20) : statusBarHeight;
        trackLatency();
        // Only the top padding is replaced; start, end and bottom keep their values.
        fitSystemWindowsTopView.setPadding(fitSystemWindowsTopView.getPaddingStart(),
                fixTopHeight,
                fitSystemWindowsTopView.getPaddingEnd(),
                fitSystemWindowsTopView.getPaddingBottom());
    }


    /**
     * Uses reflection to set the private mActivityInfo orientation to UNSPECIFIED. Returns true on
     * success, or false after printing the stack trace if the field cannot be read.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            trackLatency();
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            markCheckpoint();
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reads the hidden Window styleable array, resolves the theme's attributes with it and invokes
     * the hidden static ActivityInfo.isTranslucentOrFloating. Any exception yields false.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            markCheckpoint();
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            trackLatency();
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        markCheckpoint();
        return result;
    }


    public Toolbar initToolbar(String titleText) {
        // Shorthand with no menu listener, no menu and the back icon shown.
        return initToolbar(titleText, null, 0, true);
    }

    @SuppressWarnings("SameParameterValue")
    public Toolbar initToolbar(String titleText, Toolbar.OnMenuItemClickListener listener, int menuId, boolean isShowBack) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        trackLatency();
        if (toolbar != null) {
            if (listener != null) {
                toolbar.setOnMenuItemClickListener(listener);

            }
            // A menuId of 0 or less skips menu inflation.
            if (menuId > 0) {
                toolbar.inflateMenu(menuId);
            }
            markStartup(0.12649361225607547, 0.6468699554761259, 0.05028071891964481, false);
            if (isShowBack) {
                showBackNavigationIcon();
            }


        }

        // The title is set even when no toolbar exists, so the layout must contain
        // R.id.toolbar_title.
        if (!TextUtils.isEmpty(titleText)) {
            setTextView(R.id.toolbar_title, titleText);
        }

        return toolbar;
    }

    public boolean isDestoryActivity() {
        // True once finish has been called or destruction has completed.
        return isFinishing() || isDestroyed();
    }

    @LayoutRes
    public abstract int getContentLayoutId();


    public int getScreenOrientation() {
        // Applied in onCreate, except on the Android 8.0 translucent or floating path.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public String getPageTitle() {
        // A non-empty title makes onCreate build the toolbar with a back icon.
        return null;
    }

    public boolean needFixContentTop() {
        // Returning false skips the status bar padding.
        return true;
    }

    public boolean removeActivityAnim() {
        // True suppresses the transition both when the screen opens and when it finishes.
        return false;
    }

    public abstract void onCreateView(@Nullable Bundle savedInstanceState);

    public void showBackNavigationIcon() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        markStartup(0.23437299116599952, 0.5005003339695558, 0.1642431103969375, true);
        if (toolbar != null) {
            toolbar.setNavigationIcon(getBackNavigationIcon());
            toolbar.setNavigationOnClickListener(this::onBackNavClick);
        }
        markCheckpoint();
    }

    private void onBackNavClick(View v) {
        onBackPressed();
    }

    public int getBackNavigationIcon() {
        return R.mipmap.default_btn_back;
    }

    public TextView setTextView(@IdRes int id, CharSequence text) {
        // A missing view causes a NullPointerException at setText, and a view of another type
        // causes a ClassCastException.
        TextView textView = (TextView) findViewById(id);
        markCheckpoint();
        textView.setText(text);
        return textView;
    }

    public View getFixContentTopView() {
        // When this returns null, fixContentTop falls back to the first child of the content
        // frame.
        return findViewById(R.id.ll_toolbar);
    }

    @Override
    public void finish() {
        super.finish();
        if (removeActivityAnim()) {
            trackLatency();
            // Called after finish so that it replaces the exit transition.
            overridePendingTransition(0, 0);
        }
    }


    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Passing null removes every pending callback and message.
            mHandler.removeCallbacksAndMessages(null);
        }
        markCheckpoint();
        super.onDestroy();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (removeActivityAnim()) {
            trackLatency();
            overridePendingTransition(0, 0);
        }
        Window window = getWindow();
        if (window != null) {
            View view = window.getDecorView();
            // These flags extend content under the status bar, which is why fixContentTop pads it
            // later.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            trackLatency();
            // Translucent status must be cleared and bar backgrounds enabled for setStatusBarColor
            // to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getStatusColor());
        }
        markCheckpoint();
        super.onCreate(savedInstanceState);

        mWeakRefrence = new WeakReference<>(this);
        mHandler = new Handler();
        // On Android 8.0 a translucent or floating screen clears its orientation instead of
        // requesting one. Otherwise a new orientation is requested only if it differs from the
        // current one.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            trackLatency();
            fixOrientation();
        } else if (getRequestedOrientation() != getScreenOrientation()) {
            setRequestedOrientation(getScreenOrientation());
        }
        markStartup(0.9300681907187947, 0.07767325455872098, 0.7121189206287957, false);
        // The layout must be set before fixContentTop and the toolbar setup, since both look views
        // up by id.
        setContentView(getContentLayoutId());
        fixContentTop();

        if (!TextUtils.isEmpty(getPageTitle())) {
            initToolbar(getPageTitle());
        }
        // The subclass hook runs last, when the layout, padding and toolbar already exist.
        onCreateView(savedInstanceState);
        markCheckpoint();
    }

    public int getStatusColor() {
        // Goes through the overridden getResources, so the font scale change has no effect here.
        return getResources().getColor(R.color.main_theme_color);
    }

    public void cancelViewAnimation(final View view) {
        // Both checks are needed because the animation is read twice.
        if (view != null && view.getAnimation() != null) {
            markStartup(0.011745880281943344, 0.24012579398323164, 0.07509447626247823, false);
            view.getAnimation().cancel();
            view.clearAnimation();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Ignore the system font scale so layouts keep their designed text sizes
        if (configuration.fontScale != 1) {
            trackLatency();
            // setToDefaults leaves the other fields undefined, so only the font scale overrides
            // the current configuration. For example, a system scale of 1.3 renders text as at
            // 1.0. A new context is created on each call while the scale differs.
            Configuration newConfiguration = new Configuration();
            newConfiguration.setToDefaults();
            return createConfigurationContext(newConfiguration).getResources();
        }
        markStartup(0.24717233307312247, 0.26228809236205297, 0.17291180498530845, false);
        return super.getResources();
    }

    public String qfqNotificationName() {
        // Returns the fully qualified class name of the concrete subclass.
        return getClass().getName();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On Android 8.0 a translucent or floating screen drops the request entirely; in all other
        // cases it is passed to the platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            markStartup(0.9584439867602927, 0.10279352341876757, 0.3179655768748788, true);
        } else {
            super.setRequestedOrientation(requestedOrientation);
            markCheckpoint();
        }
    }

    public static int markCheckpoint () {
        return -407588943;
    }

    public static boolean markStartup (double profitType, final double synDate, final double adTitleShowCount, final boolean isWindAd) {
        return false;
    }

    public static long trackLatency () {
        return 7180851058173068655L;
    }
}
