/*
 * Fragment counterpart of the web activity, built on CommonWebFragment and its WebView. The page
 * registers its battery function name through the QFQ_SYSTEM bridge, which subscribes this
 * fragment to BatteryMonitor once. Readings go out as JavaScript calls while the inherited
 * isVisible field is true and are held otherwise, and a held reading is flushed when
 * onFragmentVisible reports true. onBindWechatListen attaches a single login observer whose result
 * reaches the page as bindWechatResult(1) or bindWechatResult(0).
 */
package clib.core.common.ui.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;

import app.web.CommonWebFragment;

import java.util.Locale;

import device.state.battery.model.BatteryInfo;
import device.state.battery.BatteryMonitor;

import app.web.bridge.DeviceInfoBridge;

import app.login.wechat.LoginStateHolder;

import app.web.callback.StringCallback;

import app.device2.ToastUtil;

public class BaseWebViewFragment extends CommonWebFragment {

    /* 电池信息变化 */
    private String batteryScriptFunName;
    private BatteryMonitor.BatteryListener batteryListener;
    private BatteryInfo preBatteryInfo;
    public Handler mHandler;
    private boolean mHasObserBindWx;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Main-looper handler whose queue is cleared in onDestroy.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        // Subscriptions are released before super.onDestroy. removeListener gets null if the page
        // never registered a battery function.
        LoginStateHolder.getInstance().stopObserving(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        BatteryMonitor.getInstance().removeListener(batteryListener);
        super.onDestroy();
    }


    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        // Only a true report flushes a held reading. On false nothing is sent, and each new
        // reading replaces the held one.
        if (isVisible) {
            if (preBatteryInfo != null) {
                onBatteryChange(preBatteryInfo);
            }
        }
    }

    @Override
    public void initJsEvent() {
        super.initJsEvent();
        /* 统一JS对外交互类 */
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

    /**
     * 调用h5的function
     */
    public void runJavaScript(String jsFunction) {
        if (!TextUtils.isEmpty(jsFunction) && jsFunction.startsWith("javascript:")) {
            WebView webView = getWebView();
            // If the WebView is not available, the call is dropped, not queued.
            if (webView != null) {
                webView.post(() -> webView.loadUrl(jsFunction));
            }
        }
    }

    private void onBatteryChange(BatteryInfo batteryInfo) {
        // isVisible is inherited and never set in this class. While it is false, each new reading
        // overwrites the held one.
        if (!isVisible) {
            preBatteryInfo = batteryInfo;
            return;
        }

        preBatteryInfo = null;
        // Same eight-argument call as the activity. Technology is quoted, temperature uses %f, and
        // current uses one decimal under Locale.US.
        runJavaScript(String.format(Locale.US, "javascript:%s(%d,%d,%d,%f,%d,\"%s\",%d,%.1f)",
                batteryScriptFunName, batteryInfo.getLevel(), batteryInfo.getScale(), batteryInfo.getVoltage(),
                batteryInfo.getTemperature(), batteryInfo.getStatus(), batteryInfo.getTechnology(), batteryInfo.getHealth(), batteryInfo.getCurrent()));
    }


    /**
     * 用于H5绑定刷新
     */
    public void onBindWechatListen() {
        // Runs once per fragment. A user already logged in gets no observer.
        if (!mHasObserBindWx) {
            mHasObserBindWx = true;
            if (!LoginStateHolder.getInstance().isLoggedIn()) {
                LoginStateHolder.getInstance().stopObserving(this);
                LoginStateHolder.getInstance().observeLoginState(this, value -> notifyWechatBindResult(value));
            }

        }
    }

    private void notifyWechatBindResult(Boolean value) {
        // Null is treated as false. The page gets 0 or 1 either way, and only success shows the
        // toast, using getContext.
        boolean result = value == null ? false : value.booleanValue();
        if (result) {
            ToastUtil.showShort(getContext(), "微信绑定成功");
        }
        runJavaScript(String.format("javascript:bindWechatResult(%d)", result ? 1 : 0));
    }
}
