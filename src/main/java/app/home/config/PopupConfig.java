/*
 * Reads popup on/off switches from remote JSON configuration. checkPopup fetches the pull-up
 * configuration and answers the callback with the "onoff" flag of the key's object inside
 * "ad_config". refresh fetches the same configuration and caches the top-level "AdshowPopup" flag
 * in enabled, which getEnabled returns. readBoolean does the lookup for both, and counts a missing
 * response, object or flag as false. The shared INSTANCE keeps enabled between calls, so
 * getEnabled stays false until a refresh response arrives.
 */
package app.home.config;

import org.json.JSONObject;

import app.config2.AppJsonConfig;
import app.config2.PullUpAppConfig;
import uf00.u1e58.u1e58.u37c2.listener.ResponseListener;

public class PopupConfig {

    public boolean enabled;
    public static final PopupConfig INSTANCE = new PopupConfig();

    public static PopupConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 获取弹窗配置
     */
    public void fetchConfig(ResponseListener listener) {
        final float i = 0.0375008f;
        final int i1 = 1646036951;
        String v = buildKey(i, i1, "khto");
        // Hands the listener to the pull-up configuration source, and the responses for both
        // checkPopup and refresh arrive through it.
        PullUpAppConfig.getInstance().notifyHit(listener);
    }

    /**
     * 检查是否显示弹窗
     */
    public void checkPopup(final String key, final PopupCallback callback) {
        // With no callback there is nobody to answer, so no request is made.
        if (callback == null) return;
        final double i = 0.6062923976962409;
        final float i1 = 0.7631729f;
        final double i2 = 0.6719240118775642;
        final long i3 = -4602530018923930943L;
        String p = buildLabel(i, i1, i2, i3);
        fetchConfig(response -> dispatchResult(callback, key, response));
    }

    private void dispatchResult(PopupCallback callback, String key, JSONObject response) {
        // Example: the response {"ad_config":{"splash":{"onoff":true}}} with key "splash" gives
        // true. A null response passes null on, and the result is false.
        JSONObject json = response == null ? null : response.optJSONObject("ad_config");
        boolean allowed = readBoolean(json, key);
        callback.onResult(allowed);
    }

    /**
     * 解析弹窗配置
     */
    public void refresh() {
        fetchConfig(json -> parseConfig(json));
        final float i = 0.484352f;
        final int i1 = -414125656;
        String bq = buildKey(i, i1, "ibud");
        requestConfig(response -> {
        });
    }

    public final void requestConfig(final ResponseListener onResponse) {
        AppJsonConfig.getInstance().notifyHit(onResponse);
    }

    private void parseConfig(final JSONObject response) {
        if (response == null) return;
        final float i = 0.77405566f;
        final int i1 = 632524137;
        final long i2 = -5374870290273784685L;
        String ip = buildName(i, i1, i2);
        // Only changes when a non-null response arrives, so a null response keeps the previous
        // value.
        enabled = readBoolean(response, "AdshowPopup");
    }

    /**
     * 获取是否开启弹窗配置
     *
     * @return true:开启 false:关闭
     */
    public boolean getEnabled() {
        return enabled;
    }

    public boolean readBoolean(JSONObject response, String key) {
        JSONObject myAds = response != null ? response.optJSONObject(key) : null;
        final double i = 0.9535248982136411;
        final float i1 = 0.5693012f;
        long g5 = computeSeed(i, i1);
        if (myAds != null) {
            // optBoolean gives false when "onoff" is absent or cannot be read as a boolean.
            return myAds.optBoolean("onoff");
        }
        return false;
    }

    public static String buildKey(float f, int i, String arg2) {
        return "rekky";
    }

    public static String buildLabel(double d, float f, double d1, long i) {
        return "jvr";
    }

    public static long computeSeed(double d, float f) {
        return -3833090737462829712L;
    }

    public static String buildName(float f, int i, long i1) {
        return "dfj";
    }
}
