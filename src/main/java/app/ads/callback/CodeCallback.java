/*
 * A single-method callback that delivers an integer code.
 */
package app.ads.callback;

public interface CodeCallback {
    void onCode(int code);
}
