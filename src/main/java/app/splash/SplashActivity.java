/*
 * Runs a splash screen that waits for privacy consent, may ask once for storage and phone-state
 * permissions, starts SDK initialization or WeChat login behind a timed progress bar, then loads a
 * splash ad whose finish closes the screen. onCreate calls initSplash(true) only when the privacy
 * dialog has already been shown; otherwise the consent result comes back through onActivityResult.
 * initSplash registers one SDK-init callback, and handleSdkInitResult either starts the ad or
 * shows the login button. The progress animator's end listener and the init result share isCancel
 * and isSdkInitSuccess to decide whether a retry prompt appears.
 */
package app.splash;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tencent.mmkv.MMKV;

import app.sdk.core.R;
import app.splash.privacy.SplashConfig;
import app.splash.privacy.SplashManager;
import app.splash.privacy.PrivacyDialogActivity;
import app.reward.main.manager.SdkInitManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import adsdk.main.common.core.AdManager;
import ad.reward.helper.ServiceLocator;
import app.device2.ToastUtil;
import app.device2.LimitWindowStats;
import app.device2.LaunchScreenSetup;
import app.device2.AppInfo;
import app.device2.StatusBarUtils;
import app.ads.request.FlagListener;
import app.login.wechat.WeChatLoginHelper;
import support.common.common.callback.SplashListener;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.AnimationUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * Subclasses implement three hooks: onInitSplash, onSdkInitResult and onConsentToPrivacyAgreement.
 * The back key is swallowed so the user cannot leave while loading.
 */
public abstract class SplashActivity extends AppCompatActivity {
    public final String TAG = "QfqSplashActivity";
    /**
     * Static, so it is shared by every instance: each onCreate sets it and each onDestroy clears
     * it.
     */
    public static boolean isOnCreate;
    public ViewGroup mAdContainer;
    private View llProgressContainer;
    private ProgressBar pbSplash;
    private TextView tvStatus;
    public ValueAnimator progressAnim;
    /**
     * Comes from the "code" intent extra, or "splash" when that extra is empty. Only "splash"
     * starts the progress bar and keeps the container padding; any other value clears the padding
     * and passes true as the last loadSplash argument.
     */
    public String mSplashCode;
    /**
     * Created once per activity, so repeated initSplash calls on retry do not add duplicate
     * callbacks to SdkInitManager.
     */
    private FlagListener mCallback;
    //加载广告失败重试次数
    private int reloadSplashTimes;
    //是否初始化成功
    private boolean isSdkInitSuccess;
    private ImageView btnWxLogin;
    /**
     * Set by a retry tap and consumed by the next initSplash, which then calls startSdk instead of
     * requestLogin.
     */
    private boolean retryInit;
    /**
     * Android calls onAnimationEnd after onAnimationCancel, so this flag is what keeps a
     * deliberate cancel from showing the init-error prompt.
     */
    private boolean isCancel;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to pick out this
     * activity's own request.
     */
    private static final int PERMISSION_REQ_CODE = 0x46;
    /**
     * Once stored as true, checkPermission returns null, so the permission prompt happens at most
     * once while the MMKV value persists.
     */
    private static final String REQUESTED_PERMISSION_KEY = "REQUESTED_PERMISSION";

    public SplashActivity() {
    }

    /**
     * Returns null when a request was already recorded or nothing needs asking. The storage pair
     * is added together if either one needs asking; for example, WRITE granted but READ missing
     * still yields both. Phone state is added only when AppInfo.isAtLeastQ() returns false.
     */
    private String[] checkPermission() {
        // 获取是否请求过权限的标志
        boolean hasRequestedPermission = MMKV.defaultMMKV().decodeBool(REQUESTED_PERMISSION_KEY);

        // 如果已经请求过权限，则返回null
        if (hasRequestedPermission) {
            return null;
        }

        // 创建一个空的权限列表
        List<String> permissionList = new ArrayList<>();

        // 检查外部存储权限
        if (shouldRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || shouldRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // 检查读取手机状态权限
        if (!AppInfo.isAtLeastQ() && shouldRequestPermission(Manifest.permission.READ_PHONE_STATE)) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        // 将权限列表转换为字符串数组并返回
        return !permissionList.isEmpty() ? permissionList.toArray(new String[0]) : null;
    }

    /**
     * Sends a broadcast with action "EXIT_APP" before finishing this activity.
     */
    private void exitApp() {
        sendBroadcast(new Intent("EXIT_APP"));
        this.finish();
    }

    /**
     * The "login_with_wx_once" flag turns on auto-play and is then removed, so it affects a single
     * launch. Whenever auto-play is on, the padding is removed from both the top image and the ad
     * container.
     */
    private void initWechatLoginView() {
        btnWxLogin = this.findViewById(R.id.btn_wx_login);
        if (null != btnWxLogin) {
            btnWxLogin.setOnClickListener(v -> onLoginClick(v));
        }

        if (MMKV.defaultMMKV().decodeBool("login_with_wx_once")) {
            SdkInitManager.getInstance().getAppConfig().setAutoPlay(true);
            MMKV.defaultMMKV().remove("login_with_wx_once");
        }

        if (SdkInitManager.getInstance().getAppConfig().isAutoPlay()) {
            findViewById(R.id.iv_splash_top).setPadding(0, 0, 0, 0);
            findViewById(R.id.splash_container).setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Shows the configured error tip, or the built-in one, and makes the progress area tappable.
     * onRetryClick removes that listener again.
     */
    private void sdkInitError() {
        //停止进度条动画
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        SplashConfig config = SplashManager.getInstance().getConfig();
        String tips = config.getLoadSplashErrorTips();
        if (TextUtils.isEmpty(tips)) {
            tips = "加载失败，点击重试";
        }
        tvStatus.setText(tips);
        llProgressContainer.setOnClickListener(v -> onRetryClick(v));
    }

    /**
     * Permissions other than READ_PHONE_STATE share the storage flag. Once a request was recorded
     * and the system no longer wants a rationale (for example, phone state denied with "don't ask
     * again"), this returns false and the permission is not asked for again. Otherwise it returns
     * true only while the permission is not granted.
     */
    private boolean shouldRequestPermission(String permission) {
        String key = Manifest.permission.READ_PHONE_STATE.equals(permission)
                ? "request_phone_permission"
                : "request_storage_permission";
        if (QfqPreferencesUtil.getBoolean(this, key, false) && !this.shouldShowRequestPermissionRationale(permission)) {
            return false;
        }

        return this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 开始进度条动画
     */
    private void startProgressAnimation() {
        if (progressAnim != null) {
            progressAnim.cancel();
            progressAnim = null;
        }
        // Counts 1 to 99 and never reaches 100; only wechatLoginError sets the bar to 100.
        progressAnim = ValueAnimator.ofInt(1, 99);
        SplashConfig config = SplashManager.getInstance().getConfig();
        llProgressContainer.setVisibility(View.VISIBLE);
        progressAnim.addUpdateListener(animation -> onProgressUpdate(config, animation));
        progressAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs on a natural end and also after a cancel. While login is active, the
                // login-failure path acts only in state 3. Otherwise the error appears only when
                // the timeout passed without a cancel and without init success.
                if (SdkInitManager.getInstance().isStateActive()) {
                    wechatLoginError();
                } else if (!isCancel && !isSdkInitSuccess) {
                    sdkInitError();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel = true;
            }
        });
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Falls back to 15000 ms when there is no config or its timeout is zero or negative.
        long timeout = config == null || config.getLoadSplashTimeout() <= 0 ? 15000L
                : config.getLoadSplashTimeout();
        progressAnim.setDuration(timeout);
        AnimationUtil.fixDurationScale();
        progressAnim.start();
        isCancel = false;
    }

    /**
     * The listener stops the progress bar once the ad shows and closes this activity with a fade
     * when the ad finishes.
     */
    private void startSplash() {
        if (!"splash".equals(mSplashCode)) {
            mAdContainer.setPadding(0, 0, 0, 0);
        }
        SplashManager.getInstance().addListener(new SplashListener() {
            @Override
            public void onAdShow(String type, String code) {
                stopProgressAnimation();
            }

            @Override
            public void onAdFinished(int finishCode) {
                SplashActivity.this.finish();
                SplashActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        SplashManager.getInstance().loadSplash(this, mAdContainer, mSplashCode, !"splash".equals(mSplashCode));
    }

    /**
     * 停止进度条动画
     */
    private void stopProgressAnimation() {
        // cancel() triggers onAnimationCancel, which sets isCancel so the end listener skips
        // sdkInitError. Also called from onDestroy.
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        llProgressContainer.setVisibility(View.GONE);
    }

    private void wechatLoginError() {
        // Only state 3 counts as a login failure; the full bar with retry text marks the failed
        // attempt.
        if (SdkInitManager.getInstance().getState() != 3) {
            return;
        }
        //微信登录失败
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        pbSplash.setProgress(100);
        tvStatus.setText("微信登录失败, 点击重试");
    }

    /**
     * On success, isSdkInitSuccess is set before the ad starts so that a later animator end shows
     * no error. On failure, the login button is shown only while the login state is active. Both
     * paths end with the subclass hook.
     */
    private void handleSdkInitResult(boolean isSuccess) {
        if (isSuccess) {
            isSdkInitSuccess = true;
            startSplash();
            SdkInitManager.getInstance().bindShareCode(getApplicationContext());
        } else {
            if (null != btnWxLogin) {
                if (SdkInitManager.getInstance().isStateActive()) {
                    stopProgressAnimation();
                    if (3 == SdkInitManager.getInstance().getState()) {
                        wechatLoginError();
                    }
                    btnWxLogin.setVisibility(View.VISIBLE);
                } else {
                    btnWxLogin.setVisibility(View.GONE);
                }
            }
        }

        onSdkInitResult(isSuccess);
    }

    private void onLoginClick(View v) {
        // State 2 means a login is already in progress, so repeated taps are ignored. The state is
        // set to 2 before the checks, and each failing check calls onInitFailed and reports its
        // reason.
        if (SdkInitManager.getInstance().getState() == 2) {
            return;
        }
        QfqStatistics.create("wechatLogin").params("login_state", "登陆点击").send();
        SdkInitManager.getInstance().setState((byte) 2);

        String wechatAppId = SdkInitManager.getInstance().getWeChatAppId(getApplicationContext());
        if (TextUtils.isEmpty(wechatAppId)) {
            SdkInitManager.getInstance().onInitFailed();
            ToastUtil.showShort(getApplicationContext(), "请联系客服绑定微信APPId");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,缺少APPID").send();
            return;
        }

        if (WeChatLoginHelper.getApi(getApplicationContext(),
                SdkInitManager.getInstance().getWeChatAppId(getApplicationContext())) == null) {
            SdkInitManager.getInstance().onInitFailed();
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,没有微信").send();
            return;
        }
        if (QfqPreferencesUtil.getBoolean(getApplicationContext(), "logout_close_account", false)) {
            SdkInitManager.getInstance().onInitFailed();
            ToastUtil.showShort(getApplicationContext(), getResources().getString(R.string.qfq_logout));
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,账户已注销").send();
            return;
        }

        // Reached only with an app id, an available API and no closed-account flag. The bar
        // restarts only if it is not already running.
        btnWxLogin.setVisibility(View.GONE);
        WeChatLoginHelper.login(getApplicationContext(),
                SdkInitManager.getInstance().getWeChatAppId(getApplicationContext()));
        if (progressAnim == null || !progressAnim.isRunning()) {
            startProgressAnimation();
        }
    }

    /**
     * AdManager's callback decides whether to show the system prompt. If granted, it reports the
     * storage popup once for the pair and the phone popup, then requests. If refused, it marks the
     * request as done and continues without permissions.
     */
    private void handlePermissionState(String[] permissions, boolean granted) {
        String response = "checkPermissionRequestState:" + granted;
        if (granted) {
            boolean hasRequestedStoragePermission = false;

            for (String permission : permissions) {
                // 上报存储权限弹窗
                if (!hasRequestedStoragePermission
                        && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                        || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission))) {
                    LimitWindowStats.reportPopupShown("存储权限");
                    hasRequestedStoragePermission = true;
                }

                // 上报读取手机信息权限弹窗
                if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                    LimitWindowStats.reportPopupShown("读手机信息权限");
                }
            }

            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQ_CODE);
        } else {
            // 设置请求权限标志
            MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY, true);

            // 初始化闪屏页
            initSplash(false);
        }
    }

    /**
     * The template is chosen in order: active login, then retries, then first load. Custom
     * templates from the config are formatted with the default locale, and any formatting
     * exception falls back to the built-in text. Example: progress 42 with no custom tip shows
     * "正在加载资源…42%".
     */
    private void onProgressUpdate(SplashConfig config, ValueAnimator animation) {
        int progressValue = (int) animation.getAnimatedValue();
        pbSplash.setProgress(progressValue);
        String tvStatusString = "";
        if (SdkInitManager.getInstance().isStateActive()) {
            tvStatusString = String.format("微信登录中…%d%%", progressValue);
        } else if (reloadSplashTimes > 0) {
            try {
                tvStatusString = String.format(Locale.getDefault(),
                        TextUtils.isEmpty(config.getReloadSplashTips()) ? "正在重试加载第%d次…%d%%"
                                : config.getReloadSplashTips(),
                        reloadSplashTimes, progressValue);
            } catch (Exception e) {
                tvStatusString = String.format(Locale.getDefault(), "正在重试加载第%d次…%d%%", reloadSplashTimes,
                        progressValue);
            }
        } else {
            try {
                tvStatusString = String.format(Locale.getDefault(),
                        TextUtils.isEmpty(config.getLoadSplashTips()) ? "正在加载资源…%d%%"
                                : config.getLoadSplashTips(),
                        progressValue);
            } catch (Exception e) {
                tvStatusString = String.format(Locale.getDefault(), "正在加载资源…%d%%", progressValue);
            }
        }
        tvStatus.setText(tvStatusString);
    }

    /**
     * Clearing the listener first makes a double tap start only one retry.
     */
    private void onRetryClick(View v) {
        llProgressContainer.setOnClickListener(null);
        retryInit = true;
        initSplash(true);
    }

    public abstract void onInitSplash();

    public abstract void onSdkInitResult(boolean isSuccess);

    /**
     * 隐私弹窗选择确定
     */
    public abstract void onConsentToPrivacyAgreement();

    /**
     * 获取布局文件ID
     *
     * @return ID
     */
    public int getContentLayoutId() {
        return R.layout.activity_qfq_splash;
    }

    /**
     * 初始化布局
     */
    public void initLayoutView() {
        // Must run after setContentView, because every view is looked up in the inflated layout.
        mAdContainer = findViewById(R.id.splash_container);
        llProgressContainer = findViewById(R.id.ll_progress_container);
        pbSplash = findViewById(R.id.pb_splash);
        tvStatus = findViewById(R.id.tv_status);
        initWechatLoginView();
    }

    /**
     * 初始化闪屏页
     *
     * @param request 是否申请权限
     */
    public void initSplash(boolean request) {
        // With request true and permissions needed, it returns early. Flow re-enters with request
        // false from handlePermissionState or onRequestPermissionsResult, so the prompt cannot
        // loop.
        if (request) {
            String[] permissions = checkPermission();
            if (permissions != null) {
                String tag = "initSplash[permissions=" + Arrays.toString(permissions) + "]";
                AdManager.registerCallback((callback) -> handlePermissionState(permissions, callback));
                return;
            }
        }
        if ("splash".equals(mSplashCode)) {
            startProgressAnimation();
        }
        if (mCallback == null) {
            mCallback = success -> handleSdkInitResult(success);
            SdkInitManager.getInstance().addCallback(mCallback);
        }

        // A retry or reload restarts the SDK outright. Otherwise login is requested only when no
        // login state is active.
        if (retryInit || reloadSplashTimes > 0) {
            retryInit = false;
            SdkInitManager.getInstance().startSdk(getApplication());
        } else if (!SdkInitManager.getInstance().isStateActive()) {
            SdkInitManager.getInstance().requestLogin(this);
        }

        onInitSplash();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String tag = "onActivityResult[requestCode=" + requestCode + ", resultCode=" + resultCode + "]";
        // Cancelling the privacy dialog exits the app. Accepting it initializes the ad manager and
        // hands over to the subclass hook, because onCreate skipped initSplash in that case. Other
        // result codes are ignored.
        if (requestCode == PrivacyDialogActivity.REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                // 用户取消
                exitApp();
            } else if (resultCode == RESULT_OK) {
                LaunchScreenSetup.initAdManager(this.getApplication());
                onConsentToPrivacyAgreement();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        isOnCreate = true;
        setContentView(getContentLayoutId());
        QfqStatistics.create("app_init_w").params("init_state_w", "启动页展示").send();
        initLayoutView();

        // A missing intent or an empty extra both fall back to "splash".
        mSplashCode = getIntent() != null ? getIntent().getStringExtra("code") : null;
        if (TextUtils.isEmpty(mSplashCode)) {
            mSplashCode = "splash";
        }

        // 验证隐私协议是否已经显示
        if (PrivacyDialogActivity.hasShow(this)) {
            // 如果已显示，则初始化启动界面
            initSplash(true);
        }
    }

    @Override
    public void onDestroy() {
        isOnCreate = false;
        stopProgressAnimation();
        super.onDestroy();
    }

    /**
     * Left empty on purpose, so back presses do nothing during the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key before the default handling, backing up the empty
            // onBackPressed.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request flag is stored before anything else, so the system prompt is never shown
        // again. An empty permissions array, as from an interrupted request, goes straight on to
        // initSplash.
        if (requestCode == PERMISSION_REQ_CODE) {
            // 设置请求权限标志
            MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY, true);

            // 检查权限列表是否为空
            if (permissions.length == 0) {
                initSplash(false);
                return;
            }

            // The first loop stores the per-group flags that shouldRequestPermission reads, and
            // reports the storage pair only once.
            boolean hasRequestedStoragePermission = false;

            // 遍历权限列表和结果列表
            for (int i = 0; i < permissions.length; ++i) {
                // 判断权限是否授予
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                String permission = permissions[i];

                // 判断是否为读取手机信息权限
                if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                    // 设置请求手机权限的标志并上报权限状态
                    QfqPreferencesUtil.putBoolean(this, "request_phone_permission", true);
                    LimitWindowStats.reportAgreement("读手机信息权限", granted);
                }

                // 判断是否为存储访问权限
                if (!hasRequestedStoragePermission
                        && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                        || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission))) {
                    // 设置请求存储访问权限的标志并上报权限状态
                    QfqPreferencesUtil.putBoolean(this, "request_storage_permission", true);
                    LimitWindowStats.reportAgreement("存储权限", granted);
                    hasRequestedStoragePermission = true;
                }
            }

            // 遍历权限列表和结果列表
            for (int i = 0; i < permissions.length; ++i) {
                String permission = permissions[i];

                // 设置存储访问权限状态
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        ServiceLocator.getApiClient().setSoundEnabled(true);
                    }
                }

                // 设置读取手机状态权限状态
                if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        ServiceLocator.getApiClient().setVibrationEnabled(true);
                    }
                }
            }

            // 初始化启动画面
            initSplash(false);
        }
    }

}
