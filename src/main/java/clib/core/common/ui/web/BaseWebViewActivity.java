/*
 * Full-screen web activity that feeds device battery data and WeChat bind results into the page by
 * running JavaScript in its WebView. The page registers a callback name through the
 * DeviceInfoBridge exposed as QFQ_SYSTEM in initJsEvent. That first registration also subscribes
 * to BatteryMonitor, and each later reading is formatted into a call to the named function. While
 * paused, only the latest reading is kept, and it is sent on the next resume. onDestroy removes
 * the battery and login subscriptions and clears pending handler work, and getResources ignores a
 * non-default system font scale.
 */
package clib.core.common.ui.web;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.web.FullscreenWebActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

import device.state.battery.model.BatteryInfo;
import device.state.battery.BatteryMonitor;

import app.web.bridge.DeviceInfoBridge;

import app.login.wechat.LoginStateHolder;

import app.web.callback.StringCallback;

import app.device2.ToastUtil;

public class BaseWebViewActivity extends FullscreenWebActivity {
    /* 电池信息变化 */
    private String batteryScriptFunName;
    /**
     * Created on the first bridge callback and null until then. It is passed to removeListener in
     * onDestroy either way.
     */
    private BatteryMonitor.BatteryListener batteryListener;
    private BatteryInfo preBatteryInfo;
    public Handler mHandler;
    public WeakReference<BaseWebViewActivity> weakReference;
    private boolean mHasObserBindWx;
    /**
     * Set true in onResume and false in onPause. It decides whether a battery reading is sent now
     * or held.
     */
    public boolean isVisible;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler on the main looper. onDestroy clears all of its callbacks and messages.
        mHandler = new Handler(getMainLooper());
        weakReference = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        LoginStateHolder.getInstance().stopObserving(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        BatteryMonitor.getInstance().removeListener(batteryListener);
        super.onDestroy();
    }

    /**
     * 调用h5的function
     */
    public void runJavaScript(String jsFunction) {
        // Only strings with the javascript: prefix are run. Null, empty or other strings are
        // dropped silently.
        if (!TextUtils.isEmpty(jsFunction) && jsFunction.startsWith("javascript:")) {
            WebView webView = getWebView();
            if (webView != null) {
                // View.post runs loadUrl on the UI thread, so battery and login callbacks may call
                // this from elsewhere.
                webView.post(() -> webView.loadUrl(jsFunction));
            }
        }

    }

    private void onBatteryChange(BatteryInfo batteryInfo) {
        if (!isVisible) {
            preBatteryInfo = batteryInfo;
            return;
        }

        preBatteryInfo = null;
        // With name f, the call becomes
        // javascript:f(level,scale,voltage,temperature,status,"technology",health,current).
        // Temperature uses %f with six decimals and current uses one decimal. Locale.US keeps the
        // decimal separator a dot.
        runJavaScript(String.format(Locale.US, "javascript:%s(%d,%d,%d,%f,%d,\"%s\",%d,%.1f)",
                batteryScriptFunName, batteryInfo.getLevel(), batteryInfo.getScale(), batteryInfo.getVoltage(),
                batteryInfo.getTemperature(), batteryInfo.getStatus(), batteryInfo.getTechnology(), batteryInfo.getHealth(), batteryInfo.getCurrent()));
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // Flushes the one reading stored while paused. Readings in between were overwritten, so
        // the page gets only the newest.
        if (preBatteryInfo != null) {
            onBatteryChange(preBatteryInfo);
        }
    }

    /**
     * 用于H5绑定刷新
     */
    public void onBindWechatListen() {
        // The guard makes this run once per instance. If the user is already logged in, no
        // observer is added, and later calls still do nothing.
        if (!mHasObserBindWx) {
            mHasObserBindWx = true;
            if (!LoginStateHolder.getInstance().isLoggedIn()) {
                // Removes any earlier observer for this activity before adding one, so at most one
                // is active.
                LoginStateHolder.getInstance().stopObserving(this);
                LoginStateHolder.getInstance().observeLoginState(this, value -> notifyWechatBindResult(value));
            }

        }
    }

    private void notifyWechatBindResult(Boolean value) {
        // A null value counts as not bound. The page receives 1 or 0 either way, and the toast
        // appears only on success.
        boolean result = value == null ? false : value.booleanValue();
        if (result) {
            ToastUtil.showShort(getApplicationContext(), "微信绑定成功");
        }
        runJavaScript(String.format("javascript:bindWechatResult(%d)", result ? 1 : 0));
    }

    @Override
    public void initJsEvent() {
        super.initJsEvent();
        // A repeated registration replaces only the function name. Because the listener is already
        // set, it does not subscribe again.
        getWebView().addJavascriptInterface(new DeviceInfoBridge(this, new StringCallback() {
            @Override
            public void onResult(String scriptName) {
                // 设置改h5的方法
                batteryScriptFunName = scriptName;
                //注册监听电池电量/充电变化
                if (batteryListener == null) {
                    batteryListener = batteryInfo -> onBatteryChange(batteryInfo);
                    BatteryMonitor.getInstance().addListener(batteryListener);
                }
            }
        }), "QFQ_SYSTEM");
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();//disable 调整页面字体大小
        float fontScale = resources.getConfiguration().fontScale;
        // Any scale other than exactly 1 swaps in resources from a context built on a default
        // Configuration, so the system font size does not apply.
        if (fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            Context context = createConfigurationContext(configuration);
            resources = context.getResources();
        }
        return resources;
    }
}
