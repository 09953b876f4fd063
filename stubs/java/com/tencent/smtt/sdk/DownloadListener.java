// Stand-in for Tencent X5/TBS (com.tencent.smtt, a browser engine, not rebuilt): told of
// a download that the page starts; handed on from android.webkit.DownloadListener.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
}
