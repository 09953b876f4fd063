/*
 * Brings up an advertising SDK in the app's main process, logs the user in once it is ready, and
 * reports a success or failure flag to registered FlagListener callbacks. The singleton's initSdk
 * must run first: it resets state, fills the shared AdRequestConfig from resources and manifest
 * meta-data, and builds the AdListener that startSdk or requestLogin later hand to AdManager. On
 * ad SDK success that listener starts push registration, either restores a stored WeChat login or
 * logs in with no code, and sets up mini-program launching. loginWithCode's callback then
 * publishes the SDK info and notifies listeners, while state, retryCount, initResult and the
 * callback list live as fields on the single instance.
 */
package app.reward.main.manager;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

import app.reward.main.R;
import app.http.HttpRequest;
import app.reward.main.loader.AdLoaderImpl;
import elveren.dpvmuxxf3.lbgc3.loader.DataNetworkLoader;
import elveren.dpvmuxxf3.lbgc3.loader.StatisticsLoaderImpl;
import elveren.dpvmuxxf3.lbgc3.loader.DataLoaderImpl;
import app.splash.privacy.SplashManager;
import app.splash.privacy.PrivacyDialogActivity;
import app.reward.model.ApiResponse;

import sdk.ad.core.data.model.UserProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.main.common.core.UserService;
import adsdk.main.common.core.AdManager;
import app.ads.sdk.core.AdConfig;
import app.ads.sdk.core.AdListener;

import ad.reward.helper.AdSdkHelper;
import ad.reward.helper.SensorsTracker;
import ad.reward.helper.ServiceLocator;

import app.module2.ModuleRegistry;
import app.device2.AppInfo;
import app.device2.ToastUtil;
import app.push.PushRegistrar;
import app.checkin.UserInfo;
import app.checkin.ServerUrls;
import app.checkin.UserCenterViewModel;
import app.callback4.IntentResultCallback;
import app.ads.request.AdRequestConfig;
import app.ads.request.FlagListener;
import app.login.wechat.LoginStateHolder;

import vip.qqf.common.QfqBaseInitializer;
import vip.qqf.common.QfqStatistics;
import vip.qqf.common.bean.QfqSdkInfo;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

public class SdkInitManager {
    public static final String TAG = "wontqy2";
    public static final SdkInitManager INSTANCE = new SdkInitManager();
    /**
     * Static and shared by the whole process; it only receives values after
     * registerLifecycleObserver has added its observer.
     */
    public static final MutableLiveData<Boolean> foregroundLiveData = new MutableLiveData<>();
    /**
     * Listeners waiting for the init result; notifySdkInitResult empties this list only on
     * success.
     */
    public final List<FlagListener> callbacks = new ArrayList<>();
    /**
     * Three-valued: null means no result yet, so addCallback queues listeners instead of answering
     * them at once.
     */
    public Boolean initResult = null;
    /**
     * Codes assigned in this class are 0 after reset or ad failure, 1 when no stored openid
     * exists, 3 from onInitFailed and 4 while a login request is pending; isStateActive treats 1
     * to 3 as active.
     */
    public byte state = 0;
    /**
     * Counts WeChat bind retries; only resetState and logout set it back to 0.
     */
    public int retryCount = 0;
    /**
     * Passed to AdManager as the permission flag; set by checkPermission in initSdk and forced to
     * true by requestLogin.
     */
    public boolean hasPermission;
    public AdRequestConfig appConfig;
    public IntentResultCallback config;
    public AdListener initListener;
    public UmengMessageHandler messageHandler;
    public UmengNotificationClickHandler clickHandler;

    public SdkInitManager() {
    }

    public static SdkInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * A manifest channel of exactly "0" is replaced by the HumeSDK channel when that is non-empty,
     * so "0" plus an empty HumeSDK value still returns "0".
     */
    public static String getChannel(Context context) {
        String channel = getUmengChannelMeta(context);
        if ("0".equals(channel)) {
            String dd = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(dd)) {
                channel = dd;
            }
        }
        return channel;
    }

    /**
     * Any exception, such as absent meta-data, is logged and null is returned; a missing key
     * yields the text "null" through String.valueOf.
     */
    public static String getUmengChannelMeta(Context context) {
        String channel = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object o = applicationInfo.metaData.get("UMENG_CHANNEL");
            channel = String.valueOf(o);
        } catch (Exception e) {
            Log.d(TAG, "获取友盟渠道失败:" + e.getMessage());
        }
        return channel;
    }

    /**
     * Returns false until the privacy dialog has been shown. A stored true skips the check, while
     * a stored false does not, so the storage check runs again on each call until it passes.
     */
    public static boolean checkPermission(Context context) {
        if (!PrivacyDialogActivity.hasShow(context)) {
            return false;
        }
        boolean haveRequestPermission = QfqPreferencesUtil.getBoolean(context, "hasRequestPermission", false);
        if (haveRequestPermission) {
            return true;
        }

        boolean storagePermission = checkStoragePermission(context);

        QfqPreferencesUtil.putBoolean(context, "hasRequestPermission", storagePermission);
        return storagePermission;
    }

    /**
     * Below API 23 there are no runtime permissions, so the result is true; from API 23 both read
     * and write storage must be granted.
     */
    public static boolean checkStoragePermission(Context context) {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionRePermit = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionPermit = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            flag = permissionRePermit == PackageManager.PERMISSION_GRANTED && permissionPermit == PackageManager.PERMISSION_GRANTED;
        }
        return flag;
    }

    public static LiveData<Boolean> getForegroundState() {
        return foregroundLiveData;
    }

    public static MutableLiveData<Boolean> getMutableForegroundState() {
        return foregroundLiveData;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public boolean isInitResult() {
        return initResult != null && initResult;
    }

    public IntentResultCallback getConfig() {
        return config;
    }

    public AdRequestConfig getAppConfig() {
        return appConfig;
    }

    /**
     * A listener added after a success is answered once and not stored. After a failure it is
     * answered and also stored, so it hears a later retry; equal listeners are stored only once.
     */
    public void addCallback(FlagListener callback) {
        if (initResult != null) {
            callback.onFlagChanged(isInitResult());
            if (isInitResult()) {
                return;
            }
        }
        if (!callbacks.contains(callback)) {
            Log.d(TAG, "addCallback:" + Thread.currentThread().getName());
            callbacks.add(callback);
        }
    }

    public final void registerLifecycleObserver() {
        // This live data follows the process foreground state: true on ON_START, false on ON_STOP.
        // Each initSdk call adds another observer.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                foregroundLiveData.setValue(true);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                foregroundLiveData.setValue(false);
            }
        });
    }

    /**
     * appConfig and initListener are left here because initSdk overwrites both right after; the
     * push handlers are not touched.
     */
    public final void resetState() {
        callbacks.clear();
        initResult = null;
        state = 0;
        retryCount = 0;
        hasPermission = false;
        config = null;
    }

    /**
     * The result is stored before the loop so listeners reading isInitResult see the new value.
     * Keeping listeners after a failure lets a retry through startSdk or requestLogin reach them.
     */
    public final void notifySdkInitResult(boolean result) {
        initResult = result;
        Log.d(TAG, "notifySdkInitResult:[success=" + result + "]" + "-" + Thread.currentThread().getName());
        for (FlagListener item : callbacks) {
            item.onFlagChanged(result);
        }
        if (result) {
            Log.d(TAG, "clear Callback:" + Thread.currentThread().getName());
            callbacks.clear();
        }
    }

    /**
     * Field mapping mirrors initSdk: fallback title carries the QFQ_APP_ID value, title the app
     * name and poster URL the channel. Needs appConfig set, and the JSON is saved to default MMKV
     * only after QfqBaseInitializer has been notified.
     */
    public final void publishSdkInfo() {
        QfqSdkInfo sdkInfo = new QfqSdkInfo();
        sdkInfo.setDebug(appConfig.isShowCloseButton());
        sdkInfo.setAppId(appConfig.getFallbackTitle());
        sdkInfo.setAppName(appConfig.getTitle());
        sdkInfo.setAppChannel(appConfig.getPosterUrl());

        sdkInfo.setTurn(AdSdkHelper.getTurnValue());
        sdkInfo.setAdTurn(AdSdkHelper.getAdTurnOrDefault());
        sdkInfo.setExAdTurn(AdSdkHelper.getExAdTurn());
        sdkInfo.setAppOpen(ServiceLocator.getInstance().isAppOpen());

        sdkInfo.setMemberId(AdSdkHelper.getModelId());
        sdkInfo.setCsjId(AdSdkHelper.getPlatformId());

        sdkInfo.setQfqAdLoader(new AdLoaderImpl());
        sdkInfo.setQfqDataLoader(new DataLoaderImpl());
        sdkInfo.setQfqNetworkLoader(new DataNetworkLoader());
        sdkInfo.setAdPopConfirm(AdSdkHelper.isAdPopConfirmed());
        QfqBaseInitializer.notifySdkInitSuccess(sdkInfo);
        MMKV.defaultMMKV().encode("QfqSdkInfo", QfqStringUtil.toJson(sdkInfo));
    }

    /**
     * Does nothing when no user info is loaded yet; otherwise marks it with wechatStatus 1.
     */
    public final void setUserFields(String icon, String nickname) {
        if (UserCenterViewModel.getInstance().getUserInfo() != null) {
            UserCenterViewModel.getInstance().getUserInfo().wechatStatus = 1;
            UserCenterViewModel.getInstance().getUserInfo().icon = icon;
            UserCenterViewModel.getInstance().getUserInfo().nickname = nickname;
        }
    }

    /**
     * Runs only in the main process and only while no success is recorded. Calling it before
     * initSdk throws, because appConfig and initListener are still null. Clearing initResult makes
     * addCallback queue listeners until the listener reports.
     */
    public void startSdk(Application application) {
        if (!AppInfo.isMainProcess(application) || isInitResult()) {
            return;
        }
        if (appConfig == null || initListener == null) {
            throw new IllegalArgumentException();
        }
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setAppId(appConfig.getFallbackTitle());
        builder.setAppName(appConfig.getTitle());
        builder.setAppChannel(appConfig.getPosterUrl());
        builder.setAppVersion("4.6.1-COMPAT");
        builder.setPackageName(application.getPackageName());
        builder.setDescription(appConfig.getDescription());
        builder.setShowCloseButton(appConfig.isShowCloseButton());
        builder.setMuted(appConfig.isMuted());
        // The set holds a single entry built from the number 20002.
        builder.setAllowedIds(new HashSet<String>() {
            {
                add(String.valueOf(20002));
            }
        });
        AdConfig adConfig = builder.build();
        this.initResult = null;
        if (!hasPermission) {
            AdManager.initAdSdk(application, adConfig, false, initListener);
        } else {
            AdManager.initAdSdk(application, adConfig, true, initListener);
        }
    }

    /**
     * Statistics are set up in every process, before the main-process check. The passed config is
     * changed in place and kept as appConfig.
     */
    public void initSdk(Application application, AdRequestConfig adRequestConfig) {
        QfqStatistics.init(new StatisticsLoaderImpl());
        if (!AppInfo.isMainProcess(application)) {
            return;
        }
        if (adRequestConfig == null) {
            throw new IllegalArgumentException();
        }
        resetState();
        registerLifecycleObserver();
        this.appConfig = adRequestConfig;
        // An empty title falls back to the app_name string resource.
        if (TextUtils.isEmpty(adRequestConfig.getTitle())) {
            this.appConfig.setTitle(application.getString(R.string.app_name));
        }
        this.appConfig.setPosterUrl(getChannel(application));
        // Manifest meta values override the config only when non-empty.
        String id = AppInfo.getMetaDataValue(application, "QFQ_APP_ID");
        if (!TextUtils.isEmpty(id)) {
            this.appConfig.setFallbackTitle(id);
        }
        String md5 = AppInfo.getMetaDataValue(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(md5)) {
            this.appConfig.setDescription(md5);

        }
        // startSdk and requestLogin both pass this same listener, so either path ends in the same
        // login flow.
        this.initListener = new AdListener() {
            @Override
            public void onSuccess() {
                // Push registration runs on a new thread so it does not hold up the login steps
                // that follow.
                new Thread(() -> initPush(application, adRequestConfig)).start();
                // With autoPlay the stored openid decides the outcome; without it a login with a
                // null code is sent after state is set to 4.
                if (appConfig.isAutoPlay()) {
                    restoreWechatLogin(application);
                } else {
                    state = 4;
                    loginWithCode(application, null);
                }
                initWeChat(application);
            }

            @Override
            public void onFailure(String msg) {
                // Listeners stay registered, since the result is false.
                state = 0;
                Log.e(TAG, "onQfqInitFailed:[errorMsg=" + msg + "]");
                notifySdkInitResult(false);
            }

            private void initPush(Application application, AdRequestConfig adRequestConfig) {
                PushRegistrar.initPush(application, adRequestConfig, messageHandler, clickHandler);
            }
        };
        // Computed after the listener exists and read later by startSdk.
        hasPermission = checkPermission(application);
        Log.d(TAG, "init:[permissionFlag=" + hasPermission + "]");
        // Push pre-init happens here whatever the ad SDK outcome turns out to be.
        PushRegistrar.preInit(application, appConfig);
    }

    /**
     * Reports a failure coming from outside the ad listener, marking state 3.
     */
    public void onInitFailed() {
        state = 3;
        notifySdkInitResult(false);
    }

    /**
     * These static wrappers let the anonymous callbacks reach instance members.
     */
    public static void notifySdkSuccess(SdkInitManager qfqManager) {
        qfqManager.publishSdkInfo();
    }

    public static void notifyInitResultOf(SdkInitManager qfqManager, boolean success) {
        qfqManager.notifySdkInitResult(success);
    }

    public static void loginWithCodeOf(SdkInitManager qfqManager, Context context, String wxCode) {
        qfqManager.loginWithCode(context, wxCode);
    }

    public static void applyUserFields(SdkInitManager manager, String icon, String nickname) {
        manager.setUserFields(icon, nickname);
    }

    public static byte setStateOf(SdkInitManager manager, byte state) {
        manager.state = state;
        return state;
    }

    public static AdRequestConfig getAppConfigOf(SdkInitManager manager) {
        return manager.appConfig;
    }

    public static UmengMessageHandler getMessageHandler(SdkInitManager manager) {
        return manager.messageHandler;
    }

    public static UmengNotificationClickHandler getClickHandler(SdkInitManager manager) {
        return manager.clickHandler;
    }

    /**
     * Post-increment: the first call returns 0 and leaves the field at 1.
     */
    public static int incrementRetryCount(SdkInitManager manager) {
        return manager.retryCount++;
    }

    public static int getRetryCount(SdkInitManager manager) {
        return manager.retryCount;
    }

    public static String getTag() {
        return TAG;
    }

    public static void initWeChat(Context context) {
        registerWeChatApi(context);
    }

    /**
     * Needs appConfig set. With an empty id nothing is registered; otherwise every mini-program
     * request from the user service opens a release-type mini program with the given id and path.
     */
    public static void registerWeChatApi(Context context) {
        UserService userService = AdManager.getUserService();
        String weChatAppId = getInstance().getWeChatAppId(context);
        Log.d(TAG, "initWeChat:" + weChatAppId);
        if (!TextUtils.isEmpty(weChatAppId)) {
            userService.requestMiniProgram((mini_id, mini_path) -> {
                IWXAPI api = WXAPIFactory.createWXAPI(context, weChatAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = mini_id;
                req.path = mini_path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            });
        }
    }

    /**
     * The deep link value serves as the WeChat app id; when empty it comes from the ModuleRegistry
     * config and is written back, so later calls skip the lookup. It stays empty or null when
     * neither has one.
     */
    public String getWeChatAppId(Context context) {
        String weChatAppId = appConfig.getDeepLink();
        if (TextUtils.isEmpty(weChatAppId)) {
            sdk.ad.core.data.model.AdConfig sdkConfig = ModuleRegistry.getInstance().getConfig();
            if (sdkConfig != null) {
                weChatAppId = sdkConfig.getWeChatAppID();
                appConfig.setDeepLink(weChatAppId);
            }
        }
        return weChatAppId;
    }

    /**
     * The code is null on the non-autoPlay path. On success the parsed login response sets the
     * user info at once, while fetchUserInfo runs asynchronously and may replace it later. On
     * error state stays as it was, usually 4.
     */
    public final void loginWithCode(Context context, String code) {
        JSONObject postParam = new JSONObject();
        AdManager.getUserService().postRequest(code, postParam, new UserService.ResultCallback() {
            @Override
            public void onSuccess(UserProfile user, String response) {
                SensorsTracker.trackDeviceInfo(false);
                // Uses the same autoPlay condition that chose restoreWechatLogin in the init
                // listener.
                if (getAppConfigOf(SdkInitManager.this).isAutoPlay()) {
                    bindWechatInfo(context);
                }
                fetchUserInfo(context);
                ApiResponse<UserInfo> mUserInfo = QfqStringUtil.fromJson(response, new TypeToken<ApiResponse<UserInfo>>() {
                }.getType());
                if (mUserInfo != null && mUserInfo.model != null) {
                    UserCenterViewModel.getInstance().setUserInfo(mUserInfo.model);
                }
                // SDK info is published before listeners hear success, so they can read the saved
                // info.
                notifySdkSuccess(SdkInitManager.this);
                notifyInitResultOf(SdkInitManager.this, true);
            }

            @Override
            public void onError(String errMsg) {
                Log.e(getTag(), "loginFailed:[errorMsg=" + errMsg + "]");
                notifyInitResultOf(SdkInitManager.this, false);
            }

        });
    }

    public boolean isStateActive() {
        return this.state == 1 || this.state == 2 || this.state == 3;
    }

    /**
     * An empty stored openid ends at state 1 with a failure and no request; otherwise the openid
     * is sent as the login code with state 4.
     */
    public void restoreWechatLogin(Context context) {
        String wxCode = QfqPreferencesUtil.getString(context, "login_wx_openid", "");
        if (TextUtils.isEmpty(wxCode)) {
            this.state = 1;
            notifySdkInitResult(false);
            return;
        }
        this.state = 4;
        loginWithCode(context, wxCode);
    }

    /**
     * Only a non-null response replaces the stored user info; failure handling is left to the base
     * callback.
     */
    public void fetchUserInfo(Context context) {
        HttpRequest
                .createGet(ServerUrls.getMainUrl(), "v1/getuser")
                .send(new HttpRequest.HttpCallback<UserInfo>(UserInfo.class) {
                    @Override
                    public void onSuccess(UserInfo response) {
                        super.onSuccess(response);
                        if (response != null) {
                            UserCenterViewModel.getInstance().setUserInfo(response);
                        }
                    }
                });
    }

    public void bindWechatInfo(Context context) {
        String wxInfo = QfqPreferencesUtil.getString(context, "login_wx_info_detail");
        boolean bound = QfqPreferencesUtil.getBoolean(context, "login_wx_info_detail_bind_success", false);
        // Nothing is sent when the bind has already succeeded, which counts as logged in, or when
        // no WeChat info is stored, which ends logged out. Unparseable JSON also ends logged out.
        if (bound || TextUtils.isEmpty(wxInfo)) {
            LoginStateHolder.getInstance().setLoginState(bound);
            return;
        }
        // A parse failure leaves jsonObject null, which the next check turns into a logged-out
        // state.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(wxInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            LoginStateHolder.getInstance().setLoginState(false);
            return;
        }
        // Captured for the callbacks, which apply them to the user info after a bind.
        String icon = jsonObject.optString("headimgurl");
        String nickname = jsonObject.optString("nickname");
        HttpRequest request = HttpRequest.createPost(ServerUrls.getMainUrl(), "share/bindwechat");
        request.put("wechatId", getWeChatAppId(context));
        request.put("openId", jsonObject.optString("openid"));
        request.put("unionId", jsonObject.optString("unionid"));
        request.put("nickname", jsonObject.optString("nickname"));
        // optInt yields 0 when "sex" is missing.
        request.put("sex", jsonObject.optInt("sex"));
        request.put("province", jsonObject.optString("province"));
        request.put("city", jsonObject.optString("city"));
        request.put("headImgUrl", jsonObject.optString("headimgurl"));
        request.put("country", jsonObject.optString("country"));
        request.put("language", jsonObject.optString("language"));
        request.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // Storing the flag makes the next bindWechatInfo call stop at the bound check
                // without a request.
                QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                applyUserFields(SdkInitManager.this, icon, nickname);
                fetchUserInfo(context);
                LoginStateHolder.getInstance().setLoginState(true);
            }

            @Override
            public void onFailure(String errMsg) {
                super.onFailure(errMsg);
                // This one server message is handled as success: fields applied, logged in and the
                // flag stored.
                if (!"该微信号已绑定，无需重复绑定".equals(errMsg)) {
                    // retry the binding once before reporting the error
                    if (getRetryCount(SdkInitManager.this) == 0) {
                        incrementRetryCount(SdkInitManager.this);
                        bindWechatInfo(context);
                    } else {
                        ToastUtil.showShort(context, errMsg);
                        LoginStateHolder.getInstance().setLoginState(false);
                    }
                } else {
                    applyUserFields(SdkInitManager.this, icon, nickname);
                    LoginStateHolder.getInstance().setLoginState(true);
                    QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                }

                // Logging and the statistics event run on every failure, including the
                // already-bound message and the failure that starts the retry.
                Log.d(getTag(), "bindWechatInfoError memberId:" + AdSdkHelper.getModelId() + " error:" + errMsg);
                QfqStatistics.create("wechatLogin").params("login_state", "memberId:" + AdSdkHelper.getModelId() + " error:" + errMsg).send();
            }
        });
    }

    /**
     * Runs only when autoClose is set, user info is loaded, the user is new and has no share code
     * yet. Clipboard text is the candidate code, and an empty one sends nothing; on success the
     * local user info takes the code.
     */
    public void bindShareCode(Context context) {
        UserInfo userInfo = UserCenterViewModel.getInstance().getUserInfo();
        if (!appConfig.isAutoClose() || userInfo == null || !userInfo.newMember || !TextUtils.isEmpty(userInfo.shareCode)) {
            return;
        }
        String shareCode = AppInfo.getValidClipboardText(context);
        if (TextUtils.isEmpty(shareCode)) {
            return;
        }
        HttpRequest bindRequest = HttpRequest.createPost(ServerUrls.getMainUrl(), "v1/bindsharecode");
        bindRequest.put("shareCode", shareCode);
        bindRequest.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                UserCenterViewModel.getInstance().getUserInfo().shareCode = shareCode;
            }
        });
    }

    /**
     * After this, restoreWechatLogin sees no openid and bindWechatInfo finds no stored info.
     */
    public void clearWechatLoginCache(Context context) {
        QfqPreferencesUtil.remove(context, "login_wx_openid");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail_bind_success");
    }

    /**
     * Main process only, and only while hasPermission is false, so it acts at most once until
     * resetState. Needs initSdk to have built the listener, and it stops when the ServiceLocator
     * flag is set.
     */
    public void requestLogin(Context context) {
        if (!AppInfo.isMainProcess(context)) {
            return;
        }
        if (this.hasPermission) {
            return;
        }
        if (this.initListener == null) {
            throw new IllegalArgumentException();
        }
        if (ServiceLocator.getInstance().isFlagSet()) {
            return;
        }
        this.hasPermission = true;
        // Persisting true makes checkPermission return true next time once the privacy dialog has
        // been shown.
        QfqPreferencesUtil.putBoolean(context, "hasRequestPermission", true);
        // Cleared so listeners added during the restart are queued until the listener reports.
        this.initResult = null;
        AdManager.initAds(true, this.initListener);
    }

    /**
     * The openid is set to an empty string, which restoreWechatLogin reads the same as a removed
     * key. Callbacks, hasPermission and appConfig are kept; only result, state and retry count are
     * reset.
     */
    public void logout(Context context, boolean clearFlag) {
        QfqPreferencesUtil.putString(context, "login_wx_openid", "");
        if (clearFlag) {
            QfqPreferencesUtil.putBoolean(context, "logout_close_account", true);
        }
        this.initResult = null;
        this.state = 0;
        this.retryCount = 0;
        PrivacyDialogActivity.removePrivacyAgreement(context);
    }

    /**
     * Runs only in a process whose name ends with ":channel". It repeats initSdk's config filling
     * on the passed object without storing it as appConfig or resetting state, then pre-inits and
     * inits push on the calling thread with the current handlers.
     */
    public void initInChannelProcess(Application application, AdRequestConfig adRequestConfig) {
        String procName = AppInfo.getCurrentProcessName(application);
        if (!procName.endsWith(":channel")) {
            return;
        }
        if (adRequestConfig == null) {
            throw new IllegalArgumentException();
        }
        if (TextUtils.isEmpty(adRequestConfig.getTitle())) {
            adRequestConfig.setTitle(application.getString(R.string.app_name));
        }
        adRequestConfig.setPosterUrl(getChannel(application));
        String id = AppInfo.getMetaDataValue(application, "QFQ_APP_ID");
        if (!TextUtils.isEmpty(id)) {
            adRequestConfig.setFallbackTitle(id);
        }
        String md5 = AppInfo.getMetaDataValue(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(md5)) {
            adRequestConfig.setDescription(md5);
        }
        PushRegistrar.preInit(application, adRequestConfig);
        PushRegistrar.initPush(application, adRequestConfig, messageHandler, clickHandler);
    }
}
