// Stand-in for Tencent X5/TBS (com.tencent.smtt, a browser engine, not rebuilt): the answer
// to a TLS certificate error, handed on to android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
