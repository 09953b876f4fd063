/*
 * Full-screen web activity that registers the same JS bridge as the fragment, fixes its WebView
 * text zoom at 100 and passes the view to the accessibility helper. A soft-keyboard helper is
 * attached in onCreate and detached in onDestroy, so it lives exactly as long as the activity.
 */
package app.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.device2.AccessibilityHelper;
import app.device2.SoftKeyboardHelper;
import uf00.u1e58.u1e58.u3e48.web.JsBridge;

import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebViewActivity;

public class FullscreenWebActivity extends WebViewActivity {
    private SoftKeyboardHelper softKeyboardFixerForFullscreen;


    /**
     * 执行Js注册
     */
    @Override
    public void initJsEvent() {
        super.initJsEvent();
        // Unlike the fragment, the bridge is built from the activity alone.
        getWebView().addJavascriptInterface(new JsBridge(this), "DRQFQ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        softKeyboardFixerForFullscreen = SoftKeyboardHelper.attach(this);
        WebView webView = getWebView();
        // getWebView can return null, and then the settings are skipped.
        if (webView != null) {
            // 不要让系统调整文字大小
            webView.getSettings().setTextZoom(100);
            AccessibilityHelper.disableAccessibility(webView);
        }
    }

    @Override
    public void onDestroy() {
        // Null if onCreate never reached attach; the helper is detached before super.onDestroy
        // tears the activity down.
        if (null != softKeyboardFixerForFullscreen) {
            softKeyboardFixerForFullscreen.detach();
        }
        super.onDestroy();
    }
}
