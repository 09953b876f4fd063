package app.ads.config;

import adsdk.open.api.model.AppConfig;

/**
 * Called either right away on the caller's thread or later from the async load.
 */
public interface ConfigCallback {
    void onConfigLoaded(AppConfig config);
}
