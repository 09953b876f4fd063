package adsdk.main.common.core;

import android.app.Activity;

/**
 * A pop-up window session: opens the pop-up and reports its close or button.
 */
public interface AdSessionContract {

    void showDialog(Activity activity, int type, String content, AdSessionCallback callback);

    void close();

    interface AdSessionCallback {
        void onClose();

        void onResult(String type, String desc);
    }
}
