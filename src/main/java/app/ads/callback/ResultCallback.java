/*
 * Callback that reports success or an error code with a message.
 */
package app.ads.callback;

public interface ResultCallback {
    void onSuccess();

    void onError(int code, String msg);
}
