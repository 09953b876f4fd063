/*
 * Callback notified with the new value of a boolean flag.
 */
package app.ads.request;

public interface FlagListener {
    void onFlagChanged(boolean flag);
}
