/*
 * No-argument hook that WechatJsBridge calls when each WeChat binding attempt begins.
 */
package app.web.callback;

 public interface ActionCallback {
        void onTriggered();
    }
