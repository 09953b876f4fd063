/*
 * Supplies the app JSON config: first a valid copy in memory, then one stored in MMKV, and only
 * then a network fetch. Callbacks that arrive while no valid copy exists are queued, and only one
 * request runs at a time. When it completes, every queued callback receives cachedConfig. A stored
 * config carries an expiredAt time in milliseconds that decides whether it is valid.
 */
package app.config;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.http.HttpRequest;
import app.reward.main.manager.SdkInitManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.checkin.ServerUrls;

@Deprecated
public class AppConfigLoader {
    /**
     * True while a fetch is in flight; later callers only join the queue.
     */
    public boolean loading;
    public JSONObject cachedConfig;

    /**
     * Callbacks waiting for the in-flight fetch; contains, which uses equals, keeps duplicates
     * out.
     */
    public final List<ConfigCallback> callbacks = new ArrayList<>();

    public static final AppConfigLoader instance = new AppConfigLoader();

    public static AppConfigLoader getInstance() {
        return instance;
    }

    public AppConfigLoader() {

    }

    /**
     * 获取应用配置信息
     *
     * @param callback 配置加载完成的监听回调
     */
    public void requestConfig(final ConfigCallback callback) {
        if (isConfigValid(cachedConfig)) {
            if (callback != null) {
                callback.onConfigLoaded(cachedConfig);
            }
            return;
        }

        JSONObject configFromDisk = readCachedConfig();

        // A valid disk copy is handed over without being copied into cachedConfig.
        if (configFromDisk != null) {
            if (callback != null) {
                callback.onConfigLoaded(configFromDisk);
            }
            return;
        }

        // A null callback is not queued but can still start a fetch.
        if (callback != null) {
            if (callbacks.contains(callback)) {
                return;
            }
            callbacks.add(callback);
        }

        if (loading) {
            return;
        }
        // Without the SDK app config no request can be built; queued callbacks get the current
        // cachedConfig, as after a failed load.
        if (SdkInitManager.getInstance().getAppConfig() == null) {
            answerQueued();
            return;
        }
        loading = true;

        HttpRequest configApi = HttpRequest.createGet(ServerUrls.getServiceUrl(),
                "Home/GetAppJsonConfig");
        configApi.put("appId", SdkInitManager.getInstance().getAppConfig().getFallbackTitle());
        configApi.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onSuccess(JSONObject value) {
                // Empty objects are not cached, so the next call tries the network again.
                if (value != null && value.length() > 0) {
                    cachedConfig = value;
                    storeConfig(value);
                }
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                // Runs after success or failure. On failure, callbacks get whatever cachedConfig
                // holds, which may be null or expired. loading is cleared only after they have
                // been answered.
                answerQueued();
                loading = false;
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Hands cachedConfig to every queued callback and empties the queue.
     */
    private void answerQueued() {
        for (ConfigCallback item : callbacks) {
            item.onConfigLoaded(cachedConfig);
        }
        callbacks.clear();
    }

    public final boolean isConfigValid(JSONObject json) {
        // Valid means non-empty with expiredAt later than now; a missing expiredAt reads as 0, so
        // such a config is never valid.
        if (json != null && json.length() > 0 && json.optLong("expiredAt") > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    public final void storeConfig(JSONObject json) {
        try {
            // optLong gives 0 for a missing expiredAt, so a config fetched at time T is stored as
            // expiring at T plus 43200000 ms. A positive server value is kept as it is.
            long time = json.optLong("expiredAt");
            // 未设置过期时间时默认12小时后过期
            json.put("expiredAt", time <= 0 ? System.currentTimeMillis() + 43200000L : time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MMKV.defaultMMKV().encode("DRGetAppJsonConfig", json.toString());
    }

    public final synchronized JSONObject readCachedConfig() {
        String jsonString = MMKV.defaultMMKV().decodeString("DRGetAppJsonConfig");
        // Empty, unparseable or expired stored text all yield null.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                if (isConfigValid(json)) {
                    return json;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
