// Stand-in for Tencent X5/TBS (com.tencent.smtt, a browser engine, not rebuilt): a request
// as the WebViewClient sees it, handed on from android.webkit.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    Map<String, String> getRequestHeaders();

    boolean isForMainFrame();
}
