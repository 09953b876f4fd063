// Stand-in for Tencent X5/TBS (com.tencent.smtt, a browser engine, not rebuilt): the page's
// browser-side callbacks. com.tencent.smtt.sdk.WebView calls them from the system WebView's own
// android.webkit.WebChromeClient callbacks.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    /** What a file input asks for; handed on from android.webkit.WebChromeClient.FileChooserParams. */
    public static class FileChooserParams {
        FileChooserParams() {
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** Returning false tells the WebView that no chooser was shown. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * The file chooser of WebViews older than Android 5. The system WebView that this stand-in
     * uses asks through onShowFileChooser instead, so nothing calls this.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }
}
