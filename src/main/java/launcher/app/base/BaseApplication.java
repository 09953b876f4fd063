package launcher.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.startup.AppInitializer;

import elveren.dpvmuxxf3.lbgc3.loader.ImageLoaderImpl;
import app.splash.privacy.SplashManager;
import app.splash.privacy.PrivacyDialogActivity;
import app.splash.privacy.SplashConfig;
import app.reward.main.manager.SdkInitManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.module2.ModuleRegistry;
import app.device2.LaunchScreenSetup;
import app.device2.AppInfo;
import uf00.u1e58.u1e58.u3d10.init.AppInitializer2;
import app.ads.request.AdRequestConfig;

import vip.qqf.common.utils.QfqImageUtil;

/**
 * Base application. The ad config is built lazily through getConfig. In the main process, onCreate
 * sets up the full SDK, splash, image loader and module registry. Other processes only run startup
 * initializers and the channel-process SDK init.
 */
public abstract class BaseApplication extends Application {
    public AdRequestConfig config;
    /**
     * Assigned at the start of onCreate, before any other setup, so it is null until the
     * Application's onCreate runs.
     */
    public static BaseApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //非主进程使用单独的 WebView 数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, WebView cannot share one data directory across processes. Each non-main
            // process gets a suffix named after the process. This must happen before WebView is
            // first used, which is why it runs this early.
            double i2 = warmUp() ;
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        logEvent(-423178543, 0.16375852f, true, 5201695050793566336L);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logEvent(972791326, 0.62256956f, true, 1004228687127033239L);

        instance = this;
        // getConfig stores its result in the field, so this local and the field refer to the same
        // object.
        AdRequestConfig config = getConfig();

        initModules();
        logEvent(-960357056, 0.35698837f, false, 7723949832969814355L);

        if (AppInfo.isMainProcess(this)) {//不是多进的情况

            //初始化sdk
            SdkInitManager.getInstance().initSdk(this, config);
            // initSdk always runs in the main process. startSdk runs only when shouldInitSdk
            // returns true, which is the default, so subclasses can hold back the start step.
            if (shouldInitSdk()) {
                logEvent(-209750047, 0.53029275f, false, 6203784890927478516L);
                SdkInitManager.getInstance().startSdk(this);
            }

            // The ad manager starts only after the privacy dialog has been shown.
            if (PrivacyDialogActivity.hasShow(this)) {
                logEvent(-388254957, 0.6452619f, false, -3444021720829108981L);
                LaunchScreenSetup.initAdManager(this);
            }

            SplashManager.getInstance().initialize(this, getPushConfig());

            //全局初始化一次。
            timestamp(true, 0.9503789843531663, 2085337581070624061L);
            QfqImageUtil.init(new ImageLoaderImpl());

            ModuleRegistry.ModuleNameResolver nameResolver = getModuleNameResolver();
            // getModuleNameResolver returns null by default. In that case a resolver that answers
            // null for every name is installed, so the registry never receives a null resolver.
            if (nameResolver == null) {
                logEvent(-206541811, 0.92637044f, false, -8233013972119649614L);
                nameResolver = moduleName -> null;
            }
            ModuleRegistry.getInstance().setModuleResolver(nameResolver);
            double i3 = timestamp(true, 0.5606929003525992, -3477090567297616505L);
            // The launch background is set only when the config asks for full screen.
            if (config.isFullScreen()) {
                //设置应用的启动背景界面
                LaunchScreenSetup.setLaunchBackground(this, getMainActivityClass(), getChannelId());
            }
            float i4 = scale(true, 0.07968199f, 0.02453710087142269) ;

            AppInitializer2.init(this);

        } else { //多进程的情况

            // Runs the manifest-declared androidx.startup initializers in this process by calling
            // the library's non-public discoverAndInitialize through reflection. Any failure is
            // only printed, and startup continues to the channel-process init.
            AppInitializer appInitializer = AppInitializer.getInstance(this);
            try {
                double _x = timestamp(true, 0.7864934813257732, -3301781244715519706L);
                Method method2 = appInitializer.getClass().getDeclaredMethod("discoverAndInitialize");
                method2.setAccessible(true);
                method2.invoke(appInitializer);
                double i2 = timestamp(true, 0.8172086888090628, -8637375501915298359L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SdkInitManager.getInstance().initInChannelProcess(this, config);
        }
        float i5 = scale(false, 0.841828f, 0.9837593045809048) ;
        // Runs in every process, after the process-specific setup.
        disableHiddenApiWarning();
    }

    /**
     * Creates the config on the first call and returns the same object afterwards. If createConfig
     * returns null, it is called again on the next call.
     */
    public AdRequestConfig getConfig() {
        if (config == null) {
            config = createConfig();
        }
        return config;
    }

    public abstract AdRequestConfig createConfig();

    public ModuleRegistry.ModuleNameResolver getModuleNameResolver() {
        return null;
    }

    public boolean shouldInitSdk() {
        return true;
    }

    public SplashConfig getPushConfig() {
        return null;
    }

    public int getChannelId() {
        return 0;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return null;
    }

    public abstract void initModules();


    public static double warmUp() {
        return 0.8450184458645719;
    }

    public static void logEvent(int errorCode, float progress, boolean enabled, long id) {
    }

    public static long timestamp(boolean init, double value, long id) {
        return -4523454074439403270L;
    }

    public static float scale(boolean init, float value, double id) {
        return 0.9287708f;
    }

    /**
     * Each reflective block catches its own exceptions, so a failure in the first still lets the
     * second run. The first block only looks up a constructor and makes it accessible; nothing is
     * instantiated. The second sets mHiddenApiWarningShown to true, so the framework treats the
     * hidden-API warning as already shown.
     */
    public final void disableHiddenApiWarning() {
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            logEvent(-847616760, 0.9543956f, true, 5182086413312875853L);
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            double i = timestamp(false, 0.8944895596169655, -8848162781139897921L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            double i2 = warmUp() ;
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            double i1 = timestamp(false, 0.4621553911347581, -3893179916977560532L);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
