// Stand-in for Tencent X5/TBS (com.tencent.smtt, a browser engine, not rebuilt): a TLS
// certificate error as the WebViewClient sees it, handed on from android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
