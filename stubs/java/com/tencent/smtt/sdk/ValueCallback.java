// Stand-in for Tencent X5/TBS (com.tencent.smtt, a browser engine, not rebuilt): a value
// handed back to the page, e.g. the files chosen for a file input.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
