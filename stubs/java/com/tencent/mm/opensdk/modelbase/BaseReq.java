// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, a sign-in service, not rebuilt):
// a request sent through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
