/*
 * Callback contracts that ad and web-host components use to report results.
 */
package app.ads.callback;

public interface BaseListener {
}
