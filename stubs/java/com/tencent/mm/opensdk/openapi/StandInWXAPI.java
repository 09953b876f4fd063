// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, a sign-in service, not rebuilt):
// sendReq answers at once by starting the app's <package>.wxapi.WXEntryActivity with an intent
// that handleIntent turns back into the response. A sign-in request whose state is "deny" is
// answered with ERR_AUTH_DENIED; any other sign-in request gets ERR_OK and a fresh code.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * Reports WeChat as installed on any device and accepts any app id without registering it, unlike
 * the OpenSDK, whose isWXAppInstalled checks for the WeChat app; handleIntent reads only the
 * extras this stub's own sendReq writes, so an intent that comes from WeChat itself gives false
 * here.
 */
final class StandInWXAPI implements IWXAPI {

    private static final String DENY_STATE = "deny";

    private static final String EXTRA_COMMAND = "com.tencent.mm.opensdk.standin.command";
    private static final String EXTRA_ERR_CODE = "com.tencent.mm.opensdk.standin.errCode";
    private static final String EXTRA_CODE = "com.tencent.mm.opensdk.standin.code";

    private final Context context;

    StandInWXAPI(Context context) {
        this.context = context;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null) {
            return false;
        }
        Intent answer = new Intent();
        if (req instanceof SendAuth.Req) {
            answer.putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_SENDAUTH);
            if (DENY_STATE.equals(((SendAuth.Req) req).state)) {
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_AUTH_DENIED);
            } else {
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                answer.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
            }
        } else if (req instanceof WXLaunchMiniProgram.Req) {
            answer.putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM);
            answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        } else {
            return false;
        }
        String packageName = context.getPackageName();
        answer.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(answer);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        int command = intent.getIntExtra(EXTRA_COMMAND, 0);
        BaseResp resp;
        if (command == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra(EXTRA_CODE);
            resp = auth;
        } else if (command == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            resp = new WXLaunchMiniProgram.Resp();
        } else {
            return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        handler.onResp(resp);
        return true;
    }
}
