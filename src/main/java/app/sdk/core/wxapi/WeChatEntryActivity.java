/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the current intent to the IWXAPI
 * with this activity as handler, and onReq and onResp then finish it. For login-auth replies, the
 * returned code is exchanged on the server for user info, and the result either stores the openid
 * or reports failure to SdkInitManager. Share replies are forwarded as a local broadcast.
 * Mini-program replies trigger a user refetch that records the bind outcome and relaunch the app's
 * launcher activity.
 */
package app.sdk.core.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.http.HttpRequest;
import app.reward.main.manager.SdkInitManager;

import org.json.JSONObject;

import app.module2.ModuleRegistry;
import app.device2.ToastUtil;
import app.checkin.UserInfo;
import app.checkin.ServerUrls;
import app.login.wechat.WeChatLoginHelper;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqPreferencesUtil;

public class WeChatEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI iwxapi = WeChatLoginHelper.getApi(this, ModuleRegistry.getInstance().getConfig().getWeChatAppID());
        // If no API object is returned, no handler callback runs, and only those callbacks call
        // finish.
        if (iwxapi != null) iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent below returns the new one instead of the
        // intent that first created the activity.
        setIntent(intent);
        IWXAPI iwxapi = WeChatLoginHelper.getApi(this, ModuleRegistry.getInstance().getConfig().getWeChatAppID());
        if (iwxapi != null) iwxapi.handleIntent(getIntent(), this);
    }

    //发起微信请求(微信主动调起第三方应用)
    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    //接受微信的返回值;errCode==0时候，正常返回
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // 发送授权的请求
                String errorMsg = "";
                // Only the denied and cancelled cases set toast text; success and other codes
                // finish silently apart from statistics and failure reporting.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        errorMsg = "登陆被拒绝";
                        onLoginDenied();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        errorMsg = "登陆取消";
                        onLoginCancel();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // A reply of another class sends nothing and reports no failure.
                        if (resp instanceof SendAuth.Resp) {
                            SendAuth.Resp respAuth = (SendAuth.Resp) resp;
                            String code = respAuth.code;//授权成功后获取到code，根据这个code拿到用户信息
                            // The request completes after finish at the end of this case, so its
                            // callbacks rely only on the application context and SdkInitManager.
                            HttpRequest.createGet(ServerUrls.getServiceUrl(), "WeiXin/GetUserInfo")
                                    .put("code", code)
                                    .put("appId", SdkInitManager.getInstance().getAppConfig().getFallbackTitle())
                                    .send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                                        @Override
                                        public void onSuccess(JSONObject userInfo) {
                                            saveUserInfo(userInfo);
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            super.onFailure(message);
                                            onLoginFailed(message);
                                        }
                                    });

                        }
                        break;
                    default:
                        errorMsg = "";
                        onLoginFailed(String.valueOf(resp.errCode));
                        break;
                }

                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.showShort(getApplicationContext(), errorMsg);
                finish();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // errCode 0 is success and is broadcast as 1; any other code, including cancel, is
                // broadcast as 0.
                if (resp.errCode == 0)
                    sendShareResult(1);
                else
                    sendShareResult(0);
                finish();
                break;

            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                // The activity finishes first, while the refetch and relaunch below proceed from
                // the same call.
                finish();
                HttpRequest.createGet(ServerUrls.getMainUrl(), "v1/getuser")
                        .send(new HttpRequest.HttpCallback<UserInfo>(UserInfo.class) {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                super.onSuccess(userInfo);
                                QfqStatistics builder = QfqStatistics.create("bind_wechat");
                                if (userInfo.isWechatBound()) {
                                    builder.params("bind_state", "微信绑定成功");
                                } else {
                                    // resp is captured from onResp, so its errStr is recorded as
                                    // the failure reason when the refetched user is not bound.
                                    builder.params("bind_state", "微信绑定失败").params("bind_fail", resp.errStr);
                                }
                                builder.send();
                            }
                        });
                // Starts the app's launcher activity in a new task or brings an existing task
                // forward, and any exception from startActivity is ignored.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Records the failure with the message appended, such as the numeric errCode or the server
     * error text, and then signals SdkInitManager that initialisation failed.
     */
    public void onLoginFailed(String message) {
        QfqStatistics.create("wechatLogin").params("login_state", "登陆失败" + message).send();
        SdkInitManager.getInstance().onInitFailed();
    }

    public void onLoginCancel() {
        SdkInitManager.getInstance().onInitFailed();
        QfqStatistics.create("wechatLogin").params("login_state", "登陆取消").send();
    }

    /**
     * optString returns an empty string for a missing openid, so that case is treated as failure.
     * Otherwise the openid and the full JSON are saved under fixed preference keys before
     * restoreWechatLogin is called.
     */
    public void saveUserInfo(JSONObject userInfo) {
        String openid = userInfo.optString("openid");
        if (TextUtils.isEmpty(openid)) {
            QfqStatistics.create("wechatLogin").params("login_state", "登陆失败,缺少openid").send();
            SdkInitManager.getInstance().onInitFailed();
        } else {
            QfqStatistics.create("wechatLogin").params("login_state", "登陆成功").send();
            QfqPreferencesUtil.putString(getApplicationContext(), "login_wx_openid", openid);
            QfqPreferencesUtil.putString(getApplicationContext(), "login_wx_info_detail", userInfo.toString());
            SdkInitManager.getInstance().restoreWechatLogin(getApplicationContext());
        }
    }

    /**
     * Reaches only receivers registered with LocalBroadcastManager in this process for this
     * action, carrying the result in the SHARE_RESULT extra.
     */
    public final void sendShareResult(int result) {
        Intent intent = new Intent();
        intent.setAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        intent.putExtra("SHARE_RESULT", result);
        LocalBroadcastManager.getInstance(WeChatEntryActivity.this).sendBroadcast(intent);
    }

    /**
     * Reports the denial to SdkInitManager as an initialisation failure and then records the
     * statistic.
     */
    public void onLoginDenied() {
        SdkInitManager.getInstance().onInitFailed();
        QfqStatistics.create("wechatLogin").params("login_state", "登陆拒绝").send();

    }
}
