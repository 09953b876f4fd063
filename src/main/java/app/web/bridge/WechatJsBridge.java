/*
 * JavaScript bridge letting a web page bind WeChat, log out, check for updates and read the
 * registered day count. bindWechat runs on the activity's UI thread: it notifies the
 * ActionCallback, then requires a WeChat app id and a non-null API object before starting login.
 * Each failed check sets LoginStateHolder to false and sends a "wechatLogin" statistic with the
 * reason. The runOnActivity override consults only activityRef and rechecks the activity state
 * when the posted action runs.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import ad.reward.helper.AdSdkHelper;

import app.device2.ToastUtil;

import app.login.wechat.LoginStateHolder;
import app.login.wechat.WeChatLoginHelper;

import app.web.callback.ActionCallback;

import app.reward.main.manager.SdkInitManager;

import uf00.u1e58.u1e58.u390a.update.UpdateManager;

import uf00.u1e58.u1e58.u3e48.web.JsBridge;

import vip.qqf.common.QfqStatistics;

public class WechatJsBridge extends JsBridge {
    /**
     * Notified at the start of every binding attempt, before any check.
     */
    public ActionCallback callback; // 绑定微信

    public WechatJsBridge(Activity activity, ActionCallback callback) {
        super(activity);
        this.callback = callback;
    }

    public WechatJsBridge(Fragment fragment, ActionCallback callback) {
        super(fragment.getActivity(), fragment);
        this.callback = callback;

    }

    /**
     * Fragment's context when held, otherwise the activity's application context.
     */
    public Context getContext() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getContext();
        }
        return activityRef.get().getApplicationContext();
    }

    /**
     * Fragment's activity when a fragment is held, otherwise the referenced activity; either may
     * be null.
     */
    public Activity getActivity() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getActivity();
        }
        return activityRef.get();
    }

    @JavascriptInterface
    public void bindWechat() {
        runOnActivity(activity -> bindWechatAccount(activity));
    }

    @JavascriptInterface
    public void logout(String reportLogout) {
        // Logout is skipped once the host is detached, finishing or destroyed.
        if (isHostInvalid()) return;

        // Only the exact string "1" gives true; null or any other value gives false.
        boolean logout2FaqApp = "1".equals(reportLogout);
        SdkInitManager.getInstance().logout(getActivity(),logout2FaqApp);
    }

    @JavascriptInterface
    public void checkUpdate() {
        runOnActivity(activity -> UpdateManager.getUpdateChecker().checkUpdate(activity, true));
    }

    @JavascriptInterface
    public int getUserRegisterDay() {
        // Returned directly, without a host check.
        return AdSdkHelper.getRegisteredDays();
    }

    public void startActivity(Intent intent) {
        // Fragment first, then activity; if both references are cleared the intent is dropped.
        if (fragmentRef != null && fragmentRef.get() != null) {
            fragmentRef.get().startActivity(intent);
        } else if (activityRef != null && activityRef.get() != null) {
            activityRef.get().startActivity(intent);
        }
    }

    private void bindWechatAccount(Activity activity) {
        // The callback fires even when binding stops at a later check.
        if (null != callback) {
            callback.onTriggered();
        }
        //如果没填写APPId,请不要调用登陆代码。
        String appId = SdkInitManager.getInstance().getWeChatAppId(getContext());
        // No app id: show a toast, mark the login state false, record the reason and stop.
        if (TextUtils.isEmpty(appId)) {
            ToastUtil.showShort(getContext(), "请联系客服绑定微信APPId");
            LoginStateHolder.getInstance().setLoginState(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,缺少APPID").send();
            return;
        }

        // A null API object is recorded as WeChat not being available, with the same state reset.
        if (WeChatLoginHelper.getApi(getContext(), appId) == null) {
            LoginStateHolder.getInstance().setLoginState(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,没有微信").send();
            return;
        }

        // Both checks passed, so login starts with the configured app id.
        WeChatLoginHelper.login(getContext(), appId);

    }

    @Override
    public void runOnActivity(ActivityAction action) {
        Activity mActivity = null;
        if (activityRef != null) {
            mActivity = activityRef.get();
        }
        if (mActivity != null && action != null) {
            Activity finalMActivity = mActivity;
            // The activity may finish between posting and running, so its state is checked again
            // inside the runnable.
            mActivity.runOnUiThread(() -> {
                //noinspection deprecation
                if (!finalMActivity.isFinishing() && !finalMActivity.isDestroyed() && action != null) {
                    action.run(finalMActivity);
                }
            });
        }
    }

    public boolean isHostInvalid() {
        // Fragment host invalid when detached or its activity is missing, destroyed or finishing;
        // otherwise the activity reference decides.
        if (fragmentRef.get() != null) {
            return fragmentRef.get().isDetached() ||
                    fragmentRef.get().getActivity() == null ||
                    fragmentRef.get().getActivity().isDestroyed() ||
                    fragmentRef.get().getActivity().isFinishing();
        } else {
            return activityRef.get() == null ||
                    activityRef.get().isFinishing() ||
                    activityRef.get().isDestroyed();
        }
    }

}
