package adsdk.main.common.core;

import app.ads.callback.ResultCallback;

/**
 * Loads an ad into the ad cache ahead of its show.
 */
public interface AdLoadHandler {

    void loadAd(ResultCallback callback);
}
