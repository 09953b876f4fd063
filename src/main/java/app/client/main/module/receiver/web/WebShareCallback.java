/*
 * Holds weak references to a JsBridge and a WebView and defines two inner receivers that forward
 * broadcast results into the page as javascript: URLs. Both references must be set before a
 * broadcast arrives, because the receivers dereference them directly.
 */
package app.client.main.module.receiver.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.smtt.sdk.WebView;

import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.PkgDownloadInfo;

import java.lang.ref.WeakReference;

import app.jsbridge.JsBridge;

public class WebShareCallback {
    public WeakReference<JsBridge> bridgeRef;

    public WeakReference<WebView> webViewRef;

    /**
     * 下载状态接口 UI 更新
     */
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The page function named by pgCallback is called with the progress; for example,
            // onProg with progress 40 gives javascript:onProg(40).
            PkgDownloadInfo pkgDownloadInfo = intent.getParcelableExtra("download_apk_info");
            String loadUrl = "javascript:" + pkgDownloadInfo.pgCallback + "(" + pkgDownloadInfo.progress + ")";
            webViewRef.get().loadUrl(loadUrl);
        }


    }

    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The result defaults to 0 when the extra is absent.
            int result = intent.getIntExtra("SHARE_RESULT", 0);
            // Reports the share using the bridge's stored content and channel, then calls the page
            // function named by shareTitle with the result.
            bridgeRef.get().reportAction(bridgeRef.get().shareContent, "share", bridgeRef.get().shareChannel, result);

            String url = "javascript:" + bridgeRef.get().shareTitle + "(" + result + ")";
            webViewRef.get().loadUrl(url);
        }
    }

}
