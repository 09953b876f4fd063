/*
 * Receives the AppConfig once AdConfigManager has one, whether cached or fetched.
 */
package app.ads.config;

import app.config3.AppConfig;

public interface ConfigCallback {
    void onConfigLoaded(AppConfig config);
}
