/*
 * Receives AppConfigLoader's result, which may be null when no config was loaded.
 */
package app.config;

import org.json.JSONObject;

public interface ConfigCallback {
    void onConfigLoaded(JSONObject config);
}
