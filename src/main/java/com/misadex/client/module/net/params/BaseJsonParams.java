/*
 * Abstract base for request parameter objects that are turned into JSON. The constructor seeds a
 * shared public JSONObject, jsObj, with the default locale's country and language. Each subclass's
 * toJsonObj adds its own keys to that same object and returns it. A private helper builds a
 * separate object of common identity fields: token, app id, device ids, channel, app and SDK
 * versions, and locale. It reads these from the AdSdkManager singleton and DeviceUtils.
 */
package com.misadex.client.module.net.params;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceUtils;
import app.device.JsonUtils;
import app.ads.init.AdSdkManager;

public abstract class BaseJsonParams {
    /**
     * Created once per instance and filled in place by subclasses, so repeated toJsonObj calls
     * overwrite the same keys rather than starting from an empty object.
     */
    public JSONObject jsObj;

    public BaseJsonParams() {
        markBaseStep(-971082015);
        jsObj = new JSONObject();
        try {
            jsObj.put("region", Locale.getDefault().getCountry());
            jsObj.put("language", Locale.getDefault().getLanguage());
        } catch (Exception e) {
            return;
        }
        markBaseStep(-2056922572);
    }

    /**
     * Each string field is written as "" when JsonUtils.isBlank reports its source blank, so the
     * key is always present. Each getter is called twice, once for the check and once for the
     * value. _sv is put without a blank check. On JSONException the partly filled object is
     * returned.
     */
    private JSONObject toGenernalJsonObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("_token", JsonUtils.isBlank(AdSdkManager.getInstance().getToken()) ? "" : AdSdkManager.getInstance().getToken());
            markBaseStep(-311666129);
            jsonObject.put("_appid", JsonUtils.isBlank(AdSdkManager.getInstance().getAppIdString()) ? "" : AdSdkManager.getInstance().getAppIdString());
            jsonObject.put("_imei", JsonUtils.isBlank(DeviceUtils.getImei(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getImei(AdSdkManager.getInstance().getContext()));
            jsonObject.put("_ch", JsonUtils.isBlank(AdSdkManager.getInstance().getChannel()) ? "" : AdSdkManager.getInstance().getChannel());
            jsonObject.put("_av", JsonUtils.isBlank(DeviceUtils.getAppVersionName(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getAppVersionName(AdSdkManager.getInstance().getContext()));
            jsonObject.put("_sv", AdSdkManager.getInstance().getVersion());
            jsonObject.put("_imei2", JsonUtils.isBlank(AdSdkManager.getInstance().getDeviceId()) ? "" : AdSdkManager.getInstance().getDeviceId());
            markBaseStep(-1355997083);
            jsonObject.put("region", Locale.getDefault().getCountry());
            jsonObject.put("language", Locale.getDefault().getLanguage());
        } catch (JSONException e) {
            return jsonObject;
        }
        markBaseStep(-1562947698);
        return jsonObject;
    }

    public static long markBaseStep(int baseKey) {
        return -3500480218882880639L;
    }

    public abstract JSONObject toJsonObj();
}
