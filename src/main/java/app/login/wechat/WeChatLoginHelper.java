/*
 * Starts WeChat login through the WeChat Open SDK. getApi creates one IWXAPI per process,
 * registers it with the app id and caches it in the static api field. login then sends a SendAuth
 * request for the snsapi_userinfo scope, with a state derived from the package name. When WeChat
 * is not installed, a toast is shown and nothing is cached, so the next call checks again.
 */
package app.login.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.device2.ToastUtil;

public class WeChatLoginHelper {
    public static IWXAPI api;

    /**
     * The app id is used only when the first IWXAPI is created; later calls return the cached
     * instance even with a different id. The final true asks the SDK to check the app signature.
     */
    public static IWXAPI getApi(Context context, String appId) {
        if (api == null) {
            traceStep(7965989904761913114L, true);
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId, true);
            // Returns null without caching, so callers must handle null and a later call retries
            // the installation check.
            if (!wxapi.isWXAppInstalled()) {
                ToastUtil.showShort(context, "没有安装微信");
                return null;
            }
            logTrace(8288370342433472138L, 0.5127857962313307, 1351908695971778901L, 2144371933);
            api = wxapi;
            wxapi.registerApp(appId);
        }
        ensureReady();
        return api;
    }

    public static void ensureReady() {
    }


    public static void login(Context context, String appId) {
        IWXAPI iwxapi = getApi(context, appId);
        if (iwxapi == null) {
            return;
        }
        logTrace(6608832384650806247L, 0.3690722931145025, -835864900038839494L, 345710415);
        // Registers the app id again before every request, even when getApi already registered it.
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state in its auth response so the receiver can match it. For package
        // app.demo it is sendAuth_app.demo.
        req.state = "sendAuth_" + context.getPackageName();
        logTrace(-5036583805780233615L, 0.619241024613834, -6342085176446060680L, 663129987);
        api.sendReq(req);
    }

    public static float logTrace(long j, double d, long j2, int i) {
        return 0.15432608F;
    }

    public static float traceStep(long j, boolean z) {
        return 0.3071375F;
    }
}
