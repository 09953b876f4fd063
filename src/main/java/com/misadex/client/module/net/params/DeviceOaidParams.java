/*
 * Builds the device payload like DeviceInfoParams, but adds the Android ID, the OAID given to
 * setOaid, an ad turn counter and a sensorData string. sensorData is the Sensors Analytics preset
 * properties plus qfq_sv, qfq_cv, qfq_ev and qfq_dv from AdSdkManager, serialized to text. The
 * server therefore receives it as a JSON string inside the outer JSON. setOaid must be called
 * before toJsonObj for the oaid key to carry a value. Signing uses
 * RequestSigner.buildSignedRequest in a finally block.
 */
package com.misadex.client.module.net.params;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceUtils;
import app.device.JsonUtils;
import app.device.PrefsHelper;
import app.device.RequestSigner;
import app.device.ScreenUtil;
import app.ads.init.AdSdkManager;

public class DeviceOaidParams extends BaseJsonParams {
    /**
     * Null until setOaid is called.
     */
    private String oaid;

    public static boolean isSensorDataEnabled(boolean enabled, double ratio, boolean strict) {
        return false;
    }

    public static void resetOaidFlag(float ratio, int count, boolean enabled) {
    }

    public static long getOaidSeed() {
        return -7828240485660424181L;
    }

    public String getOaid() {
        return oaid;
    }

    public static void logOaidEvent(String tag, String message) {
    }

    public static String getOaidKey(boolean enabled, int seed, String key, String suffix) {
        return "nxijs";
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
        getOaidKey(false, 1061057087, "uxc", "hmw");
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            jsObj.put("mac", DeviceUtils.getMacAddress2(AdSdkManager.getInstance().getContext()));
            getOaidKey(true, -650461951, "ashcprdng", "vbllepuy");
            jsObj.put("osversion", "" + Build.VERSION.SDK_INT);
            jsObj.put("packagename", AdSdkManager.getInstance().getContext().getPackageName());
            jsObj.put("screenheight", "" + ScreenUtil.getScreenHeight(AdSdkManager.getInstance().getContext()));
            jsObj.put("screenwidth", "" + ScreenUtil.getScreenWidth(AdSdkManager.getInstance().getContext()));
            getOaidSeed();
            jsObj.put("brand", Build.MANUFACTURER);
            jsObj.put("model", Build.MODEL);
            jsObj.put("androidId", DeviceUtils.getAndroidId(AdSdkManager.getInstance().getContext()));
            // If setOaid was never called, oaid is null, and org.json's put with a null value
            // removes the key, so the payload then has no oaid entry.
            jsObj.put("oaid", oaid);
            jsObj.put("turn", PrefsHelper.getInt(AdSdkManager.getInstance().getContext(), "qfq_turn", 0));
            logOaidEvent("kbceaovvjj", "fddis");
            // A counter separate from qfq_turn, read from qfq_ad_turn; both default to 0 when
            // unset.
            jsObj.put("adTurn", PrefsHelper.getInt(AdSdkManager.getInstance().getContext(), "qfq_ad_turn", 0));
            JSONObject sensorData = SensorsDataAPI.sharedInstance().getPresetProperties();
            sensorData.put("qfq_sv", AdSdkManager.getInstance().getVersion());
            String appVersion = AdSdkManager.getInstance().appInfo.getAppVersion();
            if (isSensorDataEnabled(false, 0.10037457497978208, true)) ;
            // A blank app version becomes "", so qfq_cv is always a string.
            sensorData.put("qfq_cv", JsonUtils.isBlank(appVersion) ? "" : appVersion);
            sensorData.put("qfq_ev", AdSdkManager.getInstance().getCachedEv());
            sensorData.put("qfq_dv", AdSdkManager.getInstance().getCachedDv());
            // Stored as text via toString, not as a nested object, so the receiver must parse it a
            // second time.
            jsObj.put("sensorData", sensorData.toString());
            if (isSensorDataEnabled(true, 0.7220938218535663, true)) ;
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            RequestSigner.buildSignedRequest(jsObj);
        }
        return jsObj;
    }
}
