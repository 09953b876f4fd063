// Stand-in for Tencent X5/TBS (com.tencent.smtt, a browser engine, not rebuilt): there is
// no X5 core to fetch or load, so initialisation answers on the main looper that the core step
// finished and that the view runs on the system WebView (onViewInitFinished(false)).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class QbSdk {

    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** The settings tune how the X5 core is loaded; with no core there is nothing to apply. */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
