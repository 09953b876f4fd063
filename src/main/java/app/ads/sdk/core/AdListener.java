package app.ads.sdk.core;

/**
 * The result of the ad SDK's start.
 */
public interface AdListener {
    void onSuccess();

    void onFailure(String message);
}
