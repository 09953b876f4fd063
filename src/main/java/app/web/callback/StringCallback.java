/*
 * Receives a string; DeviceInfoBridge passes each changed battery state through it.
 */
package app.web.callback;

 public interface StringCallback {
        void onResult(String result);
    }
