/*
 * Keeps weak references to a host view and a JsBridge, and its inner receivers turn download
 * progress, share results and wallpaper changes into javascript: calls on that host. Every page
 * call goes through loadUrl, which accepts either the platform WebView or the Tencent SDK WebView,
 * so one callback serves both kinds. The weak references let the host be collected; after that,
 * loadUrl does nothing because neither instanceof check matches null.
 */
package app.client.main.module.receiver.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.PkgDownloadInfo;

import java.lang.ref.WeakReference;

import app.jsbridge.JsBridge;

/**
 * WebView分享回调
 */
public class WebViewCallback {
    /**
     * Typed as Object because the host may be either WebView class.
     */
    public WeakReference<Object> host;
    public WeakReference<JsBridge> bridge;

    public WebViewCallback(Object host, JsBridge bridge) {
        this.host = new WeakReference<>(host);
        this.bridge = new WeakReference<>(bridge);
    }

    /**
     * 下载状态接口 UI 更新
     */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PkgDownloadInfo pkgDownloadInfo = intent.getParcelableExtra("download_apk_info");
            // Uses the same format as the other receivers: pgCallback f with progress 40 gives
            // javascript:f(40).
            String loadUrl = "javascript:" + pkgDownloadInfo.pgCallback + "(" + pkgDownloadInfo.progress + ")";
            loadUrl(loadUrl);
        }


    }


    public class WxShareResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The result defaults to 0 when missing; it is reported through the bridge and also
            // passed to the page function named by shareTitle.
            int result = intent.getIntExtra("SHARE_RESULT", 0);
            bridge.get().reportAction(bridge.get().shareContent, "share", bridge.get().shareChannel, result);

            final String url = "javascript:" + bridge.get().shareTitle + "(" + result + ")";
            loadUrl(url);
        }
    }

    /**
     * 更换背景接口回调
     */
    public class WallpaperReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Reads nothing from the intent; it only tells the page that the wallpaper change
            // succeeded.
            loadUrl("javascript:" + "onWallpaperSuccess()");

        }
    }

    /**
     * Any other host type, or a cleared reference, is ignored silently.
     */
    public final void loadUrl(String loadUrl) {
        if (host.get() instanceof WebView) {
            ((WebView) host.get()).loadUrl(loadUrl);
        } else if (host.get() instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) host.get()).loadUrl(loadUrl);
        }
    }
}
