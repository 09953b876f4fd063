/*
 * Mutable settings object for the splash flow. It holds the splash activity class, with a
 * DefaultSplashActivity fallback, the loading tip strings, a cache switch, the mustAgreeProtocol
 * switch that PrivacyDialogActivity reads through SplashManager, two timeouts and an intercept
 * callback. Values are stored exactly as given without validation, so any caller holding the
 * instance can change behaviour for later readers.
 */
package app.splash.privacy;

import android.app.Activity;

import support.common.common.callback.SplashIntercept;

/**
 * Splash Activity相关控制配置
 */
public class SplashConfig {

    /**
     * 自定义的Splash Activity
     */
    private Class<? extends Activity> splashActivity;
    /**
     * 加载闪屏的Tips
     */
    private String loadSplashTips;
    /**
     * 重新加载闪屏的Tips
     */
    private String reloadSplashTips;
    /**
     * 加载闪屏出错时的Tips
     */
    private String loadSplashErrorTips;

    /***
     *  是否可以使用本地缓存
     */
    private boolean shouldCache = true;

    /***
     * 是否必须同意隐私条款
     */
    private boolean mustAgreeProtocol = true;

    private boolean supportTimeoutStarted = true;

    /**
     * 加载闪屏广告的超时时间
     */
    private long loadSplashTimeout;

    /**
     * 最大的超时时间
     */
    private long maxTimeout = 30 * 1000L;

    /**
     * 广告拦截器
     */
    private SplashIntercept intercept;

    /**
     * Defaults: shouldCache, mustAgreeProtocol and supportTimeoutStarted are true, maxTimeout is
     * 30 × 1000 = 30000, loadSplashTimeout is 0, and the tips, activity class and intercept stay
     * null until set.
     */
    public SplashConfig() {
        logSplashEvent("saijsdirv", 0.87479216f, -7478472814438865105L);
        onConfigChanged();
    }

    /**
     * Sets only the three tip strings; every other field keeps the defaults listed for the
     * no-argument constructor.
     */
    public SplashConfig(String loadSplashTips, String reloadSplashTips, String loadSplashErrorTips) {
        onConfigChanged();
        this.loadSplashTips = loadSplashTips;
        logSplashEvent("wtura", 0.7674198f, -1286037217275904666L);
        this.reloadSplashTips = reloadSplashTips;
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    /**
     * Null unless setIntercept has been called.
     */
    public SplashIntercept getIntercept() {
        return intercept;
    }

    /**
     * 设置拦截器
     *
     * @param intercept 拦截器
     */
    public void setIntercept(SplashIntercept intercept) {
        this.intercept = intercept;
        logSplashEvent("baoh", 0.23314857f, -5550882602496613537L);
    }

    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }

    /**
     * Returns 0 unless set. The two timeouts are stored independently and nothing here compares
     * one with the other.
     */
    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public long getMaxTimeout() {
        return maxTimeout;
    }

    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    /**
     * A null field means no custom class was chosen, so callers always receive a usable class,
     * DefaultSplashActivity in that case.
     */
    public Class<? extends Activity> getSplashActivity() {
        if (splashActivity == null) {
            return DefaultSplashActivity.class;
        } else {
            return splashActivity;
        }
    }

    /**
     * Read by PrivacyDialogActivity.disagreeProtocol: true keeps a declining user on the "agree or
     * exit" page, false lets a decline close the dialog with RESULT_OK.
     */
    public boolean isMustAgreeProtocol() {
        return mustAgreeProtocol;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    public boolean isSupportTimeoutStarted() {
        return supportTimeoutStarted;
    }

    public void setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
        onConfigChanged();
    }

    public void setLoadSplashTimeout(long loadSplashTimeout) {
        this.loadSplashTimeout = loadSplashTimeout;
    }

    public void setLoadSplashTips(String loadSplashTips) {
        this.loadSplashTips = loadSplashTips;
        onConfigChanged();
    }

    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public void setMustAgreeProtocol(boolean mustAgreeProtocol) {
        this.mustAgreeProtocol = mustAgreeProtocol;
        onConfigChanged();
    }

    public void setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    /**
     * 设置接入方的Splash Activity，未设置时使用DefaultSplashActivity
     */
    public void setSplashActivity(Class<? extends Activity> splashActivity) {
        // Passing null restores the DefaultSplashActivity fallback in getSplashActivity.
        this.splashActivity = splashActivity;
        onConfigChanged();
    }

    public void setSupportTimeoutStarted(boolean supportTimeoutStarted) {
        this.supportTimeoutStarted = supportTimeoutStarted;
        logSplashEvent("ybjujpbby", 0.22281134f, 4451694081734433446L);
    }

    public static int logSplashEvent(String prefix, float threshold, long seed) {
        return 1778286078;
    }

    public static void onConfigChanged() {
    }
}
