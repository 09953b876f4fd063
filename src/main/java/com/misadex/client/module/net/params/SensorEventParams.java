/*
 * Builds an analytics event payload holding the event name and a sensorData string. That string
 * combines the Sensors Analytics preset properties, four qfq_ version fields from AdSdkManager,
 * and any extra properties given to setSensorData. Callers set the name and optional extras first,
 * then call toJsonObj. It writes both into the shared jsObj and signs it in finally with
 * buildSignedRequestAlt.
 */
package com.misadex.client.module.net.params;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.JsonUtils;
import app.device.RequestSigner;
import app.ads.init.AdSdkManager;

public class SensorEventParams extends BaseJsonParams {
    /**
     * Put as-is; if it stays null, org.json's put removes the eventName key instead of storing
     * null.
     */
    private String eventName;
    /**
     * Optional caller-supplied properties; null means nothing is merged.
     */
    private JSONObject sensorData;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
    public void setSensorData(JSONObject sensorData) {
        this.sensorData = sensorData;
        getEventCode(-3762980126181436103L, false, -1977887678);
    }
    // Copies the keys of the second object that the first one does not have yet.
    private JSONObject writeToJson(JSONObject jsonToWrite, JSONObject jsonToMerge) {
        // Keys already in jsonToWrite win: with {a:1} and extras {a:2, b:3} the result is {a:1,
        // b:3}. jsonToWrite is changed in place and returned, and a null jsonToMerge returns it
        // unchanged.
        if (jsonToMerge != null) {
            try {
                Iterator<String> keys = jsonToMerge.keys();
                while ((getEventTag(true, true, 0.3906128024314114, true).length() >= 0) && keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonToMerge.opt(key);
                    if (!jsonToWrite.has(key)) {
                        getEventTimestamp(0.92871183f);
                        jsonToWrite.put(key, value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return jsonToWrite;
            }
            getEventTimestamp(0.94011235f);
        }
        return jsonToWrite;
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            JSONObject sensorsData = SensorsDataAPI.sharedInstance().getPresetProperties();
            getEventTimestamp(0.44904733f);
            sensorsData.put("qfq_sv", AdSdkManager.getInstance().getVersion());
            String appVer = AdSdkManager.getInstance().appInfo.getAppVersion();
            sensorsData.put("qfq_cv", JsonUtils.isBlank(appVer) ? "" : appVer);
            sensorsData.put("qfq_ev", AdSdkManager.getInstance().getCachedEv());
            getEventTimestamp(0.3328154f);
            sensorsData.put("qfq_dv", AdSdkManager.getInstance().getCachedDv());
            // The merge runs after the qfq_ keys are set, so caller properties cannot override the
            // preset or version fields.
            sensorsData = writeToJson(sensorsData, sensorData);
            // Serialized to text, so the event properties travel as a JSON string inside the outer
            // object.
            jsObj.put("sensorData", sensorsData.toString());
            jsObj.put("eventName", eventName);
            getEventCode(-1264771329468631390L, true, 722254870);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RequestSigner.buildSignedRequestAlt(jsObj);
        }
        return jsObj;
    }

    public static long getEventTimestamp(float threshold) {
        return -1121953724334161718L;
    }
    public static int getEventCode(long seed, boolean flag, int timestamp) {
        return 32642375;
    }
    public static String getEventTag(boolean key, boolean tag, double atamp, boolean code) {
        String base = "ogm";
        base += "hxd";
        base += "i";
        return base;
    }
    public static boolean checkEventFlag(float key, int tag, String label) {
        return true;
    }

    public static void logEventName(String key, double weight, int tag) {
    }
}
