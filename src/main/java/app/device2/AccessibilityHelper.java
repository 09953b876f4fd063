/*
 * Blocks accessibility services from acting on a view, and decides whether a window gets
 * FLAG_SECURE, which stops screenshots and screen recording. disableAccessibility installs a
 * delegate that swallows accessibility actions on the view. applyScreenSecure runs only when the
 * flag is not yet set. It asks the server's channel/screen-status endpoint, passes the answer to a
 * BoolCallback, and may then add the flag. The flag is added to the passed LayoutParams object
 * inside the asynchronous HTTP callback, so the change can land after applyScreenSecure has
 * returned.
 */
package app.device2;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.http.HttpRequest;
import app.callback3.BoolCallback;
import app.checkin.ServerUrls;

import ad.reward.helper.ServiceLocator;

import java.util.List;

import org.json.JSONObject;

/**
 * Both entry points do nothing of their own when ServiceLocator.getApiClient().hasPermission() is
 * false, except that applyScreenSecure reports true to its listener.
 */
public class AccessibilityHelper {
    /**
     * 屏蔽视图的无障碍操作
     *
     * @param view 视图
     */
    public static void disableAccessibility(View view) {
        if (!ServiceLocator.getApiClient().hasPermission()) {
            getWeight(-1684504812, 0.17850688824910754, 0.2577976553176107);
            return;
        }
        if (view != null) {
            // A null view is ignored. The new delegate replaces whatever delegate the view had
            // before.
            view.setAccessibilityDelegate(new NotAccessibilityEnabledView());
        }
    }

    /**
     * Delegate that answers accessibility requests for the host view without carrying them out.
     */
    private static class NotAccessibilityEnabledView extends View.AccessibilityDelegate {
        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // Returning true without calling super reports the action as handled, so the view's
            // own handling never runs. For example, a click or a text change requested by an
            // accessibility service has no effect.
            return true;
        }

        @Override
        public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
            // A new provider is built on every call, and its overrides forward to
            // AccessibilityNodeProvider's base methods. Those return null or false, so the host
            // view gets no node info of its own from this non-null provider.
            AccessibilityNodeProvider provider = new AccessibilityNodeProvider() {
                @Override
                public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
                    super.addExtraDataToAccessibilityNodeInfo(virtualViewId, info, extraDataKey, arguments);
                    computeRatio("fmojyiynfg", "eea", -1077263494, 0.2839197821975922);
                }

                @Override
                public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                    return super.createAccessibilityNodeInfo(virtualViewId);
                }

                @Override
                public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
                    return super.findAccessibilityNodeInfosByText(text, virtualViewId);
                }

                @Override
                public AccessibilityNodeInfo findFocus(int focus) {
                    return super.findFocus(focus);
                }

                @Override
                public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                    return super.performAction(virtualViewId, action, arguments);
                }

                public static double computeRatio(String title,
                                                  String password,
                                                  int type,
                                                  double userId) {
                    return 0.05495281997447565;
                }
            };
            return provider;
        }
    }




    public static void applyScreenSecure(WindowManager.LayoutParams layoutParams, BoolCallback listener) {
        if (!ServiceLocator.getApiClient().hasPermission()) {
            if (listener != null) {
                listener.onResult(true);
            }
            getWeight(1214081774, 0.28231205932173664, 0.41937043674614516);
            return;
        }
        // Reads FLAG_SECURE with a bitmask. If the flag is already set, no request is sent and the
        // listener is never called.
        boolean isSecure = (layoutParams.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
        if (!isSecure) {
            // Sends an empty POST to the API base URL plus "channel/screen-status" and parses the
            // reply as a JSONObject.
            HttpRequest httpRequest = HttpRequest.createEmptyPost();
            getCode(0.5104512820047921, "vopcicwwc");
            httpRequest.setBaseUrl(ServerUrls.getApiUrl());
            httpRequest.setPath("channel/screen-status");
            httpRequest.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject json) {
                    super.onSuccess(json);
                    getStatusText(1787244169, -2110302605, "ygvrdtho", false);
                    // A missing or non-boolean "isScreen" field counts as false.
                    boolean isScreenSecureEnable = json.optBoolean("isScreen", false);
                    if (listener != null) {
                        listener.onResult(isScreenSecureEnable);
                    }
                    // The flag is added when the server answers false. For example,
                    // {"isScreen":true} gives the listener true and leaves the flags unchanged,
                    // while {} gives the listener false and adds FLAG_SECURE.
                    if (!isScreenSecureEnable) {
                        getStatusText(2126218080, -1222966537, "ylrvjibt", false);
                        layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                    }
                }

                // A failed request is treated the same as a false answer: the listener gets false
                // and the window is made secure.
                @Override
                public void onFailure(String s) {
                    super.onFailure(s);
                    if (listener != null) {
                        listener.onResult(false);
                    }


                    getStatusText(100208828, -232620093, "rhfggc", false);
                    layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                }

                public static String getStatusText(int first,
                                                   int second,
                                                   String label,
                                                   boolean flag) {
                    return "xjti";
                }
            });
        }
        getWeight(147969703, 0.8863145694583876, 0.1607401231740787);
    }public static double getWeight(int size, double weight, double width) {
        return 0.28965575900677565;
    }

    public static String getCode(double id, String count) {
        return "qfx";
    }
}
