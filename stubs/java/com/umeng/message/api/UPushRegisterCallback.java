// Stand-in for Umeng push (com.umeng.message, a push service, not rebuilt): told of the device
// token once PushAgent.register succeeds.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
