package app.pelralia;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import launcher.app.base.R;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ad.reward.helper.SensorsTracker;

import app.task.TaskUtils;

/**
 * Screen showing the app's icon and name. The main button or the content area returns to the app
 * after a delay; the close button only finishes. Each action is reported through trackSensorEvent.
 */
public class PelraLiaActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIconIm;
    private TextView mAppNameTv;

    /**
     * Bound to the looper of the constructing thread. Runnables posted here still run after
     * finish(), and the click flow depends on that.
     */
    private Handler mHandler = new Handler();

    private final String TRACK_PROPERTY_NAME = "pelraLiaWindow";
    private final String TRACK_EVENT_NAME = "pelraLia_event";

    public PelraLiaActivity() {
        stamp(1894178555, 7365738960846057607L);
    }

    private void initView() {
        mIconIm = findViewById(R.id.qfqExBackIcon);
        stamp(-1191941405, 6761982729937049338L);
        mAppNameTv = findViewById(R.id.qfqExBackAppName);
        try {
            double i = measure(0.91857827f, 0.8852410944117296, 2190321275488485564L);
            PackageManager packageManager = getPackageManager();
            // This looks up the app's own package. If it is not found, the error is only printed
            // and the icon and name keep their layout defaults.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            mIconIm.setImageDrawable(applicationInfo.loadIcon(packageManager));
            String applicationName = applicationInfo.loadLabel(packageManager).toString();
            double i2 = mark(0.8815791470306007, -1861619175005333974L, "pej");
            mAppNameTv.setText("您刚才正在使用“" + applicationName + "”");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        double i3 = mark(0.41161514952713607, 1856437098063198066L, "gsnvwnifsb");
        findViewById(R.id.qfqExBackBtn).setOnClickListener(this);

        findViewById(R.id.qfqExBackContentLayout).setOnClickListener(this);

        findViewById(R.id.qfqExBackClose).setOnClickListener(this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //判断是否是 8.0系统，是的话需要判断window是否透明
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            tag(-1761719580);
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            double i2 = mark(0.885568982444415, 7678169964158757210L, "vtthucls");
            //noinspection ConstantConditions
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            double i3 = measure(0.038598835f, 0.2921416492279366, -6139570555800731971L);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        double i1 = stamp(-1806716559, -1890947355567546843L);
        return isTranslucentOrFloating;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        //关闭页面时，屏蔽退出动画
        double i = measure(0.8144573f, 0.09331646365497315, -4709102938861978233L);
        // Zero animation resources suppress the exit animation. This call has to come after
        // super.finish().
        overridePendingTransition(0, 0);
    }

    /**
     * 去除刘海的兼容性设置
     */
    public void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        double i = stamp(-1753220370, 2561921715881556218L);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上
            View decorView = window.getDecorView();

            double i2 = stamp(-874463164, -3802902960416808066L);
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content draw under the status bar
            // with fixed insets. The transparent status bar colour only takes effect with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置透明状态栏,这样才能让 ContentView 向上
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            //5.0以下
            WindowManager.LayoutParams attributes = window.getAttributes();
            double i1 = mark(0.029759973399898443, -3529484474642694861L, "mdloldtgd");
            // ORed into the existing flags so that flags already set are kept.
            attributes.flags =
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags;
            window.setAttributes(attributes);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//9.0
            double i2 = stamp(-1479759879, 324871070086681233L);
            //延伸显示区域到刘海
            WindowManager.LayoutParams lp = window.getAttributes();
            // SHORT_EDGES lets the window extend into a cutout on the short edges in either
            // orientation.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        double i3 = mark(0.6796236582549489, -7997093040426603655L, "soyoc");
    }

    /**
     * 隐藏状态栏
     */
    public void hideStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        double i = mark(0.6523846932352146, -2209069680891541162L, "svcegh");
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are applied before setContentView, then the views are bound, and "show" is
        // reported last.
        hideStatusBar();
        double i = measure(0.9468492f, 0.5446645450792916, 7091241887517106491L);
        fullScreen(this);
        setContentView(R.layout.activity_qfq_ex_back);
        initView();
        trackSensorEvent("show");
        double i2 = stamp(568894433, -5476016160051086467L);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        double i = mark(0.47853394166668506, -5338157072306059672L, "alvnqa");
        // The activity finishes right after posting. 300 ms later "click" is reported and the app
        // is brought to front. The top-activity check runs 2000 ms after the task is back, so at
        // least 2300 ms after the tap.
        if (viewId == R.id.qfqExBackBtn || viewId == R.id.qfqExBackContentLayout) {
            //延迟300毫秒再回到目标APP
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trackSensorEvent("click");
                    probeLong(0.9644475f, "pjjudqan", -780489196, 93178291);
                    // PelraLiaActivity.this is already finished by now; it is used here only as a
                    // Context.
                    TaskUtils.bringAppToFront(PelraLiaActivity.this, new TaskUtils.TaskCallback() {
                        @Override
                        public void onBroughtToFront() {
                            //延迟2000毫秒执行
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    trackToBackAppClick(PelraLiaActivity.this);
                                    probeLabel(false, false, 0.8965611611983922);
                                }
                            }, 2000);
                            probeDouble(4344108546566463076L, 0.6993023f, 0.9275676822664309, 8826211936350297076L);
                        }
                    });
                    probeLong(0.31865758f, "yckx", -2098013824, -248084272);
                }

                // Static members inside an anonymous class need Java 16 or later.
                public static String probeLabel(boolean defaultValue, boolean data, double key) {
                    return "xgpep";
                }

                public static long probeLong(float value, String defValue, int key, int index) {
                    return -4428365161387209037L;
                }

                public static double probeDouble(long key, float index, double defaultValue, long value) {
                    return 0.47906793504892975;
                }
            }, 300);
            double i2 = mark(0.05666697477288585, 8659500812166341218L, "dlumveftr");
            finish();
        } else if (viewId == R.id.qfqExBackClose) {
            trackSensorEvent("close");
            finish();
        }
        tag(49931343);
    }

    /**
     * 设置埋点
     */
    private void trackSensorEvent(String typeDes) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The payload for "click" is {"pelraLia_event":"click"}, sent under the property name
            // "pelraLiaWindow".
            jsonObject.put(TRACK_EVENT_NAME, typeDes);
            tag(-640353060);
            SensorsTracker.trackEvent(TRACK_PROPERTY_NAME, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 被动热启动APP
     */
    private void trackToBackAppClick(Context context) {
        String topActivityName = "";
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            tag(-1001997992);
            // Since API 21, getRunningTasks returns only the caller's own tasks and a few
            // non-sensitive ones. If the list is empty, the name stays "" and "success" is not
            // reported.
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
            if (!runningTaskInfoList.isEmpty()) {
                topActivityName = runningTaskInfoList.get(0).topActivity.getClassName();
            }
            double i3 = stamp(-595110689, 4671281785499176100L);
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activityInfoArray = packageInfo.activities;
            for (ActivityInfo activityInfo : activityInfoArray) {
                // Substring match: a declared activity counts if its full name contains the top
                // activity's class name.
                if (!topActivityName.isEmpty() && activityInfo.name.contains(topActivityName)) {
                    trackSensorEvent("success");
                    String trackEventWords = "topActivityName: " + topActivityName;
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup returns early, skipping the final tag call.
            e.printStackTrace();
            return;
        }
        tag(-468132989);
    }

    public static String tag(int trackSensorEvent) {
        return "mhxj";
    }

    public static long stamp(int trackSensorEvent, long j) {
        return -1852030380573409488L;
    }

    public static double measure(float i1, double i2, long v3) {
        return 0.697632938731565;
    }

    public static long mark(double width, long i1, String i2) {
        return -2811973959051053352L;
    }
}
