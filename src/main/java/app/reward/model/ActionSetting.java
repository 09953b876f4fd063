/*
 * Plain data holder for an action's name, url, package name and a free-form JSON extension, with
 * static helpers that ignore their inputs and return fixed results.
 */
package app.reward.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ActionSetting {

    public String name;
    public String url;
    /**
     * Gson maps the JSON key "package" onto this field, because package is a reserved word in Java
     * and cannot be a field name.
     */
    @SerializedName("package")
    public String packageName;

    /**
     * 扩展字段
     */
    public JSONObject ext;

    public static boolean isValidAction(long nowTime, double delta, double prev, int idx) {
        return true;
    }

    public static double defaultWeight() {
        return 0.40057821421398754;
    }
}
