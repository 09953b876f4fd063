/*
 * Sets up several ad SDKs for the host app once a server ad config is available, and reports the
 * result to registered listeners. init stores the Application and AdConfig, initialises MMKV and,
 * when enabled, queues the listener and starts SensorsTracker, whose identify callback calls
 * requestAdConfig. An accepted response is cached in fields, prefs and MMKV, then tryStartAds and
 * loadAds choose a TopOn, mediation or direct CSJ/GDT/KS path. notifyCallbacks gives one outcome
 * to every queued AdListener and clears the queue, while startRefreshTimer refetches the config
 * every 30 minutes. Shared state is the singleton's fields, the lock-guarded listener list and two
 * static AtomicBoolean flags.
 */
package app.ads.init;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.mmkv.MMKV;

import sdk.ad.core.data.model.AdConfigBean;
import sdk.ad.core.data.model.MatchBean;
import sdk.ad.core.data.model.UserInfoBean;
import com.misadex.client.module.net.params.DeviceOaidParams;
import com.ads.sdk.module.widget.LoadingViewFactory;
import app.client.mobile.core.framework.error.NetworkFailure;
import app.client.main.module.receiver.LiveStateReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import me.weishu.reflection.Reflection;

import app.sdk.core.ContextHolder;

import org.json.JSONObject;

import app.ads.sdk.core.AdConfig;
import app.ads.sdk.core.AdListener;
import adsdk.main.common.core.AdManager;
import app.ads.sdk.core.db.AdRiskController;
import app.network.http2.ApiService;
import ad.guide.init.GuideManager;
import app.network.http.RequestCallbacks;
import ads.platform.AdConfigChecker;
import app.ads.sdk.core.startup.SdkReadyHandler;
import ad.reward.helper.BooleanCallback;
import ad.reward.helper.SensorsTracker;
import app.device.AdStorage;
import app.device.AdStrategy;
import app.device.DelayedRunner;
import app.device.DeviceUtils;
import app.device.JsonUtils;
import app.device.OaidLoader;
import app.device.PrefsHelper;
import ui.widget.loading.core.LoadingViewRegistry;

public class AdSdkManager {
    /**
     * Returns the same static flag as getAdShowingFlag; it is set to true by the identify
     * callback, and onPermissionResult sets it according to whether a config is already cached.
     */
    public static AtomicBoolean getAdShowingState() {
        return adShowingFlag;
    }

    /**
     * Static, so every holder of the instance sees one value; it is written from SDK and network
     * callbacks, hence atomic.
     */
    public static AtomicBoolean adShowingFlag = new AtomicBoolean(false);

    /**
     * A blank value from AdConfig becomes null, so callers only need a null check; getAppIdString
     * falls back to this value.
     */
    public String getInfoOaid() {
        if (appInfo != null && !DeviceUtils.isBlank(appInfo.getInfoOaid())) {
            return appInfo.getInfoOaid();
        }
        return null;
    }

    /**
     * Raw JSON of the last accepted config response in this process; it is not restored from MMKV,
     * so it stays null until a response arrives.
     */
    public String cachedConfigJson;

    public String getCachedConfigJson() {
        return cachedConfigJson;
    }

    public UserInfoBean getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(UserInfoBean matchInfo) {
        this.matchInfo = matchInfo;
    }

    // ★ 标记匹配检查是否已返回结果
    public static AtomicBoolean matchChecked = new AtomicBoolean(false);

    public UserInfoBean matchInfo;

    /**
     * Listeners waiting for the init outcome; addCallback and notifyCallbacks both lock the
     * instance, skip duplicates on add and remove each listener once it is told, so a registration
     * gets at most one result.
     */
    public final List<AdListener> pendingCallbacks = new ArrayList<>();

    public String getAppName() {
        if (appInfo != null && !DeviceUtils.isBlank(appInfo.getAppName())) {
            return appInfo.getAppName();
        }
        return null;
    }

    /**
     * Gives the match model's id only when matchInfo is set and the id is non-blank, otherwise
     * null.
     */
    public String getMatchId() {
        return matchInfo != null && !DeviceUtils.isBlank(matchInfo.getModel().getId())
                ? matchInfo.getModel().getId() : null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Each link (matchInfo, ext, token) must be present and the token non-blank; any gap yields
     * null.
     */
    public String getToken() {
        return matchInfo != null && matchInfo.getExt() != null && !DeviceUtils.isBlank(matchInfo.getExt().getToken())
                ? matchInfo.getExt().getToken() : null;
    }

    // ★ 广告配置
    public AdConfigBean.AdConfigModel getAdConfig() {
        // Lazily restores the config from the MMKV entry written by requestAdConfig and
        // fetchAdConfig when nothing is held in memory; a parse error is swallowed and the result
        // stays null.
        if (adConfig == null) {
            synchronized (this) {
                try {
                    String json = MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
                    if (!DeviceUtils.isBlank(json)) {
                        Gson gson = new Gson();
                        AdConfigBean bean = gson.fromJson(json, AdConfigBean.class);
                        // Only a bean with a model replaces the field; status is not checked
                        // because both writers store a response only when its status was 0.
                        if (bean != null && bean.getModel() != null) {
                            adConfig = bean.getModel();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return adConfig;
    }

    /**
     * Reads "qfq_oaid" from MMKV while the field is null, so a missing value is looked up again on
     * every call until one is stored or setOaid is used.
     */
    public String getOaid() {
        if (oaid == null) {
            oaid = MMKV.defaultMMKV().getString("qfq_oaid", null);
        }
        return oaid;
    }

    /**
     * volatile so the instance built inside the lock is fully visible to threads that skip the
     * lock in getInstance.
     */
    public static volatile AdSdkManager instance;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from creating two managers.
     */
    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    public Application application;
    public AdConfig appInfo;
    public Handler handler;
    public AdConfigBean.AdConfigModel adConfig;
    public OaidLoader provider;
    public DelayedRunner scheduler;
    public boolean enabled;
    public String cachedDv;
    public String cachedEv;
    public String deviceId;
    public String oaid;
    /**
     * Consumed by fetchAdConfig, which clears it on its first call and sends no request that time.
     */
    public boolean firstLaunch = true;

    public AdSdkManager() {
    }

    /**
     * Channel priority: a non-blank server channel, else the AdConfig default channel, else null.
     */
    public String getChannel() {
        if (adConfig != null && !DeviceUtils.isBlank(adConfig.getChannel())) {
            return adConfig.getChannel();
        } else {
            return getDefaultChannel();
        }
    }

    public String getAppKey() {
        if (appInfo != null && !DeviceUtils.isBlank(appInfo.getAppKey())) {
            return appInfo.getAppKey();
        }
        return null;
    }

    public String getDefaultChannel() {
        return appInfo != null && !DeviceUtils.isBlank(appInfo.getDefaultChannel()) ? appInfo.getDefaultChannel() : null;
    }

    /**
     * No config or appId <= 0 falls back to getInfoOaid(); for example appId 0 gives the OAID from
     * AdConfig (or null), while appId 1234 gives "1234".
     */
    public String getAppIdString() {
        return (adConfig == null || adConfig.getAppId() <= 0) ? getInfoOaid() : adConfig.getAppId() + "";
    }

    public Context getContext() {
        return application;
    }

    /**
     * MMKV is only read while the cached value is blank, so the first non-blank value is kept for
     * the life of the process.
     */
    public String getCachedDv() {
        if (DeviceUtils.isBlank(cachedDv)) {
            cachedDv = MMKV.defaultMMKV().decodeString("dv");
        }
        return cachedDv;
    }

    public String getCachedEv() {
        if (DeviceUtils.isBlank(cachedEv)) {
            cachedEv = MMKV.defaultMMKV().decodeString("ev");
        }
        return cachedEv;
    }

    /**
     * Returns null while ads are disabled; otherwise the id is computed once from the Application,
     * and after an exception the still-blank value is returned and the next call tries again.
     */
    public String getDeviceId() {
        if (!isEnabled()) {
            return null;
        }
        if (DeviceUtils.isBlank(deviceId)) {
            try {
                if (application != null) {
                    synchronized (this) {
                        deviceId = DeviceUtils.getUniqueId(application);
                    }
                }
            } catch (Exception e) {
                return deviceId;
            }
        }
        return deviceId;
    }


    /**
     * 初始化入口
     */
    public void init(Application application, AdConfig appInfo, boolean enabled, AdListener callback) {
        this.application = application;
        ContextHolder.instance = application;
        this.appInfo = appInfo;
        this.enabled = enabled;
        // MMKV must be initialised here before initHelper's getOaid and any later MMKV read in
        // this class.
        MMKV.initialize(application);
        // 解除隐藏 API 限制
        Reflection.unseal(this.application);
        initHelper();
        AdRiskController.getInstance().init(application);

        // When disabled, the listener is not queued and gets a failure at once; onPermissionResult
        // can queue it later.
        if (enabled) {
            addCallback(callback);
            initBaseSdk();
        } else {
            if (callback != null) callback.onFailure("尚未执行权限申请");
        }
    }

    public final void initHelper() {
        // An OaidLoader is started only when no OAID is stored yet.
        if (getOaid() == null) {
            provider = new OaidLoader();
            provider.fetchOaid(application);
        }
    }

    public final void initBaseSdk() {
        // A true result means the environment check failed and queued listeners have already been
        // sent a failure.
        if (checkEnvironment()) {
            return;
        }
        SensorsTracker.initSensors(this.application, this.appInfo.isShowCloseButton(),
                this.appInfo.getInfoOaid(), new SensorsTracker.IdentifyListener() {
                    @Override
                    public void identify() {
                        // The flag is raised before the config request; a null OAID just leaves it
                        // out of the request parameters.
                        AdSdkManager.getAdShowingFlag().set(true);
                        requestAdConfig(AdSdkManager.this.getOaid());
                    }
                });
    }

    public void setOaid(String adId) {
        this.oaid = adId;
    }

    /**
     * 获取AdManager
     */
    public TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * The listener is queued first so that either branch below reaches it, along with any
     * listeners queued earlier.
     */
    public void onPermissionResult(boolean granted, AdListener callback) {
        addCallback(callback);
        enabled = granted;
        if (granted) {
            // With a config already cached, the network request is skipped and ads start directly;
            // otherwise the full SensorsTracker and config request path runs again.
            if (AdSdkManager.getInstance().getAdConfig() != null) {
                adShowingFlag.set(true);
                tryStartAds();
                return;
            }
            adShowingFlag.set(false);
            initBaseSdk();
        } else {
            // 通知所有回调（权限拒绝）
            notifyCallbacks(false, "尚未执行权限申请");
        }
    }

    /**
     * Static helpers that forward to instance members; the anonymous callbacks in this class call
     * through them.
     */
    public static void initCsjOn(AdSdkManager adSdkManager) {
        adSdkManager.initCsj();
    }

    public static void saveDdFlagOn(AdSdkManager adSdkManager, int flag) {
        adSdkManager.saveDdFlag(flag);
    }

    public static AtomicBoolean getMatchChecked() {
        return matchChecked;
    }

    public static String setCachedConfigOn(AdSdkManager adSdkManager, String cachedConfig) {
        adSdkManager.cachedConfigJson = cachedConfig;
        return cachedConfig;
    }

    public static AdConfigBean.AdConfigModel setAdConfigOn(AdSdkManager adSdkManager, AdConfigBean.AdConfigModel adConfig) {
        adSdkManager.adConfig = adConfig;
        return adConfig;
    }

    public static Application getApplicationOf(AdSdkManager adSdkManager) {
        return adSdkManager.application;
    }

    public static AtomicBoolean getAdShowingFlag() {
        return adShowingFlag;
    }

    public static void tryStartAdsOn(AdSdkManager adSdkManager) {
        adSdkManager.tryStartAds();
    }

    /**
     * Shared start path for requestAdConfig and onPermissionResult; listeners are told by
     * checkEnvironment, by this shortcut or by loadAds.
     */
    public final void tryStartAds() {
        if (checkEnvironment()) {
            return;
        }
        // On API 25 or lower, when isVivoRom holds and the config turn is 0, ad SDK loading is
        // skipped and success is reported directly.
        if (DeviceUtils.getSdkVersion() <= Build.VERSION_CODES.N_MR1 && DeviceUtils.isVivoRom()) {
            if (getInstance().getAdConfig() != null && getInstance().getAdConfig().getTurn() == 0) {
                notifyCallbacks(true, null);
                return;
            }
        }
        loadAds();
    }

    /**
     * Run by the refresh timer; unlike requestAdConfig it neither starts ads nor notifies
     * listeners, and failures are ignored.
     */
    public final void fetchAdConfig() {
        // The first call after startup sends no request.
        if (firstLaunch) {
            // 首次触发时跳过
            firstLaunch = false;
            return;
        }
        DeviceOaidParams requestParams = new DeviceOaidParams();
        if (!DeviceUtils.isBlank(oaid)) {
            requestParams.setOaid(oaid);
        }

        ApiService.getInstance().postData(requestParams, new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                AdConfigBean model = gson.fromJson(response.toString(), AdConfigBean.class);
                // Same acceptance test as requestAdConfig: a parsed body with a model and status
                // 0.
                if (model != null && model.getModel() != null && model.getStatus() == 0) {
                    AdSdkManager.setCachedConfigOn(AdSdkManager.this, response.toString());
                    // ★ 更新轮次
                    AdSdkManager.setAdConfigOn(AdSdkManager.this, model.getModel());
                    PrefsHelper.putInt(AdSdkManager.getApplicationOf(AdSdkManager.this), "qfq_turn",
                            model.getModel().getTurn());
                    // ★ 设置广告轮次
                    PrefsHelper.putInt(AdSdkManager.getApplicationOf(AdSdkManager.this), "qfq_ad_turn",
                            model.getModel().getAdTurn());
                    // Persisting the body lets getAdConfig restore this config in a later process.
                    MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", response.toString());
                    AdStorage.resetCountersIfExpired(model.getModel());
                    LiveStateReceiver.register(application);
                }
            }
        }, new RequestCallbacks.FailureCallback() {
            @Override
            public void onFailure(NetworkFailure error) {
                // 刷新失败时忽略
            }
        });
    }

    /**
     * Three paths are tried in order and only the first that applies runs: TopOn, mediation
     * through the csj_un id, then direct platform SDKs.
     */
    public final void loadAds() {
        // TopOn reports success right after ATSDK.init is called, without waiting on that SDK.
        if (getAdConfig() != null && getAdConfig().getTop_unEnable() != null) {
            initTopOn();
            notifyCallbacks(true, null);
            return;
        }
        String un = AdStrategy.getPlatformId("csj_un");
        if (!DeviceUtils.isBlank(un)) {
            // Success is reported when the mediation settings load, and the callback unregisters
            // itself so it fires only once.
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    AdSdkManager.notifyCallbacksOn(AdSdkManager.this, true, null);
                    GMMediationAdSdk.unregisterConfigCallback(this);
                }
            });
            AdInitHelper.init(application.getApplicationContext(), appInfo.getAppName(), un, true);
            return;
        }
        List<AdConfigBean.PlatformBean> platformList = getAdConfig().getPlatform();
        // A config with no platforms counts as success with no SDK started.
        if (platformList == null || platformList.isEmpty()) {
            notifyCallbacks(true, null);
            return;
        }
        // Only the CSJ init reports back to listeners; GDT and KS are started without a callback,
        // and with no csj id this path notifies no one.
        initOnMainThread();
        initGdt();
        initKs();
    }

    /**
     * Copies dimension entries with non-empty values into a custom map; any exception here is
     * ignored so ATSDK setup below still runs.
     */
    public final void initTopOn() {
        try {
            if (getAdConfig().getDimension() != null && getAdConfig().getDimension().size() > 0) {
                Map map = new HashMap<>();
                for (Map.Entry entry : getAdConfig().getDimension().entrySet()) {
                    if (!TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                // initCustomMap is skipped when every value was empty.
                if (map.size() > 0) {
                    ATSDK.initCustomMap(map);
                }
            }
        } catch (Exception ignored) {
        }
        ATSDK.integrationChecking(application);
        String topOnId = AdStrategy.getPlatformId("top_un");
        String topOnKey = AdStrategy.getAppKey("top_un");
        ATSDK.init(application, topOnId, topOnKey);
    }

    public final void initGdt() {
        String gdtId = AdStrategy.getPlatformId("gdt");
        if (!JsonUtils.isBlank(gdtId)) {
            GDTAdSdk.init(application.getApplicationContext(), gdtId);
        }
    }

    public final void initKs() {
        String ksId = AdStrategy.getPlatformId("ks");
        if (!JsonUtils.isBlank(ksId)) {
            Context applicationContext = application.getApplicationContext();
            SdkConfig.Builder builder = new SdkConfig.Builder().appId(ksId).showNotification(true);
            KsAdSDK.init(applicationContext, builder.build());
        }
    }

    /**
     * 在主线程初始化Csj
     */
    public final void initOnMainThread() {
        // When called off the main thread, the CSJ init is posted to the main looper, so it always
        // runs on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AdSdkManager.initCsjOn(AdSdkManager.this);
                }
            });
            return;
        }
        initCsj();
    }

    /**
     * 初始化Csj
     */
    public final void initCsj() {
        String csjId = AdStrategy.getPlatformId("csj");
        if (!DeviceUtils.isBlank(csjId)) {
            // The debug flag follows appInfo.isShowCloseButton, the same value passed to
            // SensorsTracker in initBaseSdk.
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(csjId)
                    .useTextureView(true)
                    .appName(appInfo.getAppName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(appInfo.isShowCloseButton())
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(true)
                    .build();
            TTAdSdk.init(application, config, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    // Success and failure from the CSJ SDK go to all queued listeners.
                    notifyCallbacks(true, null);
                }

                @Override
                public void fail(int code, String msg) {
                    notifyCallbacks(false, msg);
                }
            });
        }
    }

    /**
     * Null listeners are ignored and an already queued listener is not added twice, so it is
     * notified once.
     */
    public final synchronized void addCallback(AdListener callback) {
        if (callback == null) {
            return;
        }
        if (!pendingCallbacks.contains(callback)) {
            pendingCallbacks.add(callback);
        }
    }

    // 定时刷新广告配置
    public final void startRefreshTimer() {
        // Only one scheduler is ever created per instance, so the repeated calls from each
        // successful requestAdConfig add no extra timers.
        if (scheduler == null) {
            scheduler = new DelayedRunner(new Handler(Looper.getMainLooper()));
            // 30分钟刷新一次
            Runnable refreshTask = new Runnable() {
                @Override
                public void run() {
                    AdSdkManager.fetchAdConfigOn(AdSdkManager.this);
                    LiveStateReceiver.sendStateBroadcast(AdSdkManager.getApplicationOf(AdSdkManager.this));
                }
            };
            // The interval is 30 * 60 * 1000 = 1,800,000 ms; the third argument is passed as true.
            scheduler.post(refreshTask, 30 * 60 * 1000L, true);
        }
    }

    public static void fetchAdConfigOn(AdSdkManager adSdkManager) {
        adSdkManager.fetchAdConfig();
    }

    public static void startRefreshTimerOn(AdSdkManager adSdkManager) {
        adSdkManager.startRefreshTimer();
    }

    /**
     * Runs under the instance lock, like addCallback.
     */
    public final synchronized void notifyCallbacks(boolean success, String msg) {
        if (success) {
            // The ready hook runs on success even when no listener is queued.
            SdkReadyHandler.onReady(application);
        }
        if (pendingCallbacks.size() > 0) {
            Iterator<AdListener> it = pendingCallbacks.iterator();
            while (it.hasNext()) {
                AdListener callback = it.next();
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(msg);
                }
                // Each listener is removed right after it is called, so a later notify never
                // reaches it again.
                it.remove();
            }
        }
    }

    /**
     * Returns true when AdManager reports an abnormal system, after failing every queued listener
     * with a fixed message.
     */
    public final boolean checkEnvironment() {
        if (AdManager.getInstance().isSystemAbnormal()) {
            notifyCallbacks(false, "系统检测异常用户");
            return true;
        }
        return false;
    }

    /**
     * Only the channels listed in AdConfig get the server match check; with no list, or with
     * another default channel, the callback gets true at once.
     */
    public void checkMatch(BooleanCallback callback) {
        if (appInfo.getCheckChannels() != null && appInfo.getCheckChannels().size() > 0) {
            if (appInfo.getCheckChannels().contains(getDefaultChannel())) {
                requestMatchCheck(callback);
            } else {
                callback.handle(true);
            }
        } else {
            callback.handle(true);
        }
    }

    public final void requestMatchCheck(final BooleanCallback callback) {
        // Shared by the response, the failure and the 2-second timer; whichever calls
        // compareAndSet first reports, and the others return.
        final AtomicBoolean done = new AtomicBoolean(false);
        ApiService.getInstance().getWithDeviceInfo("CheckIsMatch", new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only the first of this response, a failure and the 2-second fallback reports a
                // result.
                AdSdkManager.getMatchChecked().set(true);
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                // A body with no model is treated as a match.
                MatchBean matchBean = new Gson().fromJson(response.toString(), MatchBean.class);
                if (matchBean != null && matchBean.getModel() != null) {
                    boolean match = matchBean.getModel().isMatch();
                    callback.handle(match);
                } else {
                    callback.handle(true);
                }
            }
        }, new RequestCallbacks.FailureCallback() {
            @Override
            public void onFailure(NetworkFailure error) {
                AdSdkManager.getMatchChecked().set(true);
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                callback.handle(true);
            }
        });
        // 2秒内未返回结果时按匹配处理
        (handler = new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (done.compareAndSet(false, true)) {
                    // matchChecked is set in all three paths, including a late response after the
                    // timer has already answered.
                    AdSdkManager.getMatchChecked().set(true);
                    callback.handle(true);
                }
            }
        }, 2000L);
    }

    // ==========================================================
    // 广告配置类功能
    // ----------------------------------------------------------
    public void requestAdConfig(String oaid) {
        // The first config request, sent from the identify callback; unlike fetchAdConfig it
        // reports errors and drives the rest of startup.
        DeviceOaidParams requestParams = new DeviceOaidParams();
        if (!DeviceUtils.isBlank(oaid)) {
            requestParams.setOaid(oaid);
        }
        ApiService.getInstance().postData(requestParams, new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AdConfigBean model = new Gson().fromJson(response.toString(), AdConfigBean.class);
                // A failed parse check or a non-zero status fails every queued listener with a
                // fixed message.
                if (model != null && model.getModel() != null && model.getStatus() == 0) {
                    AdSdkManager.setCachedConfigOn(AdSdkManager.this, response.toString());
                    AdSdkManager.setAdConfigOn(AdSdkManager.this, model.getModel());
                    PrefsHelper.putInt(AdSdkManager.getApplicationOf(AdSdkManager.this), "qfq_turn",
                            model.getModel().getTurn());
                    // ★ 设置广告轮次
                    PrefsHelper.putInt(AdSdkManager.getApplicationOf(AdSdkManager.this), "qfq_ad_turn",
                            model.getModel().getAdTurn());
                    // ★ 保存弹窗确认标记
                    AdSdkManager.saveDdFlagOn(AdSdkManager.this, model.getModel().getAdPopConfirm());
                    // The response is stored before tryStartAds, and loadAds reads the new config
                    // through getAdConfig because the field was just set.
                    MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", response.toString());
                    AdStorage.resetCountersIfExpired(model.getModel());
                    // Starts ads with the new config; the steps after it register helpers and
                    // start the refresh timer.
                    AdSdkManager.tryStartAdsOn(AdSdkManager.this);
                    LoadingViewRegistry.register(new LoadingViewFactory());
                    SensorsTracker.trackAppInstall();
                    LiveStateReceiver.register(AdSdkManager.getApplicationOf(AdSdkManager.this));
                    AdSdkManager.startRefreshTimerOn(AdSdkManager.this);
                    GuideManager.getInstance().scheduleGuide(AdSdkManager.getApplicationOf(AdSdkManager.this));
                    // The config check runs only when AdConfig asks for it.
                    if (AdSdkManager.this.appInfo.shouldCheckAd()) {
                        AdConfigChecker.check();
                    }
                    AdManager.getInstance().refresh();
                } else {
                    AdSdkManager.notifyCallbacksOn(AdSdkManager.this, false, "QfqAdConfig对象实例有错，服务器返回出错");
                }
            }
        }, new RequestCallbacks.FailureCallback() {
            @Override
            public void onFailure(NetworkFailure error) {
                // Network failure passes the error message to every queued listener.
                AdSdkManager.notifyCallbacksOn(AdSdkManager.this, false, error.getMessage());
            }
        });
    }

    public static void notifyCallbacksOn(AdSdkManager adSdkManager, boolean res, String msg) {
        adSdkManager.notifyCallbacks(res, msg);
    }

    public String getVersion() {
        return "3.7.3.4-COMPAT";
    }

    public void setTestMode(boolean b) {
    }

    public void setVerbose(boolean b) {
    }

    /**
     * Stores 1 under "dd" when the value is 0 or below and 0 when it is positive; for example 2
     * stores 0, while 0 or -1 stores 1.
     */
    public final void saveDdFlag(int addPopConfirmResult) {
        boolean ddFlag = (addPopConfirmResult > 0) ? false : true;
        MMKV.defaultMMKV().encode("dd", ddFlag ? 1 : 0);
    }

}
