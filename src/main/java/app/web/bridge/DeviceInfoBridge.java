/*
 * Exposes device data to JavaScript in a web view hosted by an activity or a fragment.
 * getPhoneInfo returns the collected device info as JSON, and registerBatteryCallback forwards
 * each changed battery state string to a StringCallback on the activity's UI thread. Every host
 * lookup prefers the fragment reference when it is set and otherwise falls back to the activity
 * reference.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import clib.core.common.ui.web.BaseWebViewActivity;
import clib.core.common.ui.web.BaseWebViewFragment;

import device.core.info.DeviceInfoProvider;

import app.web.callback.StringCallback;

import uf00.u1e58.u1e58.u3e48.web.JsBridge;

import vip.qqf.common.utils.QfqStringUtil;

public class DeviceInfoBridge extends JsBridge {

    public final String tag = DeviceInfoBridge.class.getSimpleName();
    /**
     * Last battery state forwarded to the callback, used to drop repeats; it is updated only on
     * the UI thread inside notifyBatteryState.
     */
    public String lastBatteryState;
    public StringCallback callback; // 电量回调

    @SuppressWarnings("unused")
    public DeviceInfoBridge(BaseWebViewActivity activity, StringCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @SuppressWarnings("unused")
    public DeviceInfoBridge(BaseWebViewFragment fragment, StringCallback callback) {
        super(fragment.getActivity(), fragment);
        this.callback = callback;
    }

    @SuppressWarnings("unused")
    public Context getContext() {
        // Fragment's context when a fragment is held, otherwise the activity's application
        // context.
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getContext();
        }
        return activityRef.get().getApplicationContext();
    }

    @JavascriptInterface
    public String getPhoneInfo() {
        // JavaScript receives null once the host is gone.
        if (isHostInvalid()) return null;
        return QfqStringUtil.toJson(DeviceInfoProvider.getInstance().collect(getContext()));
    }

    @JavascriptInterface
    public void registerBatteryCallback(String currentBatteryState) {
        // Empty strings and repeats are ignored, e.g. "80" then "80" forwards only the first.
        if (TextUtils.isEmpty(currentBatteryState) || currentBatteryState.equals(lastBatteryState))
            return;

        runOnActivity(activity -> notifyBatteryState(currentBatteryState, activity));
    }

    private void notifyBatteryState(String newBatteryState, Activity activity) {
        lastBatteryState = newBatteryState;
        if (callback != null) {
            callback.onResult(lastBatteryState);
        }
    }

    @SuppressWarnings("SameParameterValue")
    public boolean isHostInvalid() {
        // A fragment host is invalid when it is detached or its activity is missing, destroyed or
        // finishing.
        if (fragmentRef.get() != null) {
            return fragmentRef.get().isDetached() ||
                    fragmentRef.get().getActivity() == null ||
                    fragmentRef.get().getActivity().isDestroyed() ||
                    fragmentRef.get().getActivity().isFinishing();
        } else {
            // Without a fragment, a cleared activity reference also counts as invalid.
            return activityRef.get() == null ||
                    activityRef.get().isFinishing() ||
                    activityRef.get().isDestroyed();
        }
    }

}
