/*
 * Holds one ad event report and serialises it into the inherited jsObj. toJsonObj writes every
 * string field, using an empty string where JsonUtils.isBlank says blank and URL-encoding
 * paramValue. It adds ecpm and requestId only when non-empty, plus device brand and model and a
 * bounded load time. It also adds a sensorData string built from the analytics SDK's preset
 * properties and version values. For onAdShow reports with an ecpm it sends firstEcpm, read from
 * and updated in MMKV, per className.
 */
package com.misadex.client.module.net.params;

import android.os.Build;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.JsonUtils;
import app.device.RequestSigner;
import app.ads.init.AdSdkManager;

public class AdEventReport extends BaseJsonParams
{
    private String actionId;
    private String methodName;
    private String className;
    private String codeId;

    /**
     * Defaults to 0, which is in the accepted range, so an unset value is still sent as
     * adLoadingTime 0.
     */
    private int loadSecond;
    private String paramValue;
    private String returnValue;
    private String extValue;
    private String code;
    private String platform;
    private String requestId;

    private String ecpm; // 广告ecpm

    private String taskId; // 任务id

    public String getActionId() {
        return actionId;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getClassName() {
        return className;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public String getExtValue() {
        return extValue;
    }

    public String getCode() {
        return code;
    }

    public String getPlatform() {
        return platform;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setLoadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }
    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            // Blank fields are written as empty strings rather than left out, so these ten keys
            // appear in every report that gets past this block.
            jsObj.put("codeId", JsonUtils.isBlank(codeId) ? "" : codeId);
            jsObj.put("actionId", JsonUtils.isBlank(actionId) ? "" : actionId);
            jsObj.put("taskId", JsonUtils.isBlank(taskId) ? "" : taskId);
            jsObj.put("className", JsonUtils.isBlank(className) ? "" : className);
            jsObj.put("methodName", JsonUtils.isBlank(methodName) ? "" : methodName);
            // paramValue alone is URL-encoded as UTF-8, for example a b=c becomes a+b%3Dc; an
            // encoding exception falls to the generic catch and skips every later field.
            jsObj.put("paramValue", JsonUtils.isBlank(paramValue) ? "" : URLEncoder.encode(paramValue, "utf-8"));
            jsObj.put("returnValue", JsonUtils.isBlank(returnValue) ? "" : returnValue);
            jsObj.put("code", JsonUtils.isBlank(code) ? "" : code);
            jsObj.put("platform", JsonUtils.isBlank(platform) ? "" : platform);
            jsObj.put("extValue", JsonUtils.isBlank(extValue) ? "" : extValue);
            // Uses TextUtils.isEmpty, not isBlank, so ecpm is left out only when null or empty;
            // firstEcpm is handled only inside this branch.
            if (!TextUtils.isEmpty(ecpm)) {
                jsObj.put("ecpm", ecpm);
                if ("onAdShow".equals(methodName)) {
                    // Example: the first onAdShow with an ecpm for className X reads the default
                    // true, sends firstEcpm true and stores false under is_first_report_ecpm_X, so
                    // later ones send false. Reading before writing keeps the first report true,
                    // and the flag persists in MMKV storage across launches.
                    jsObj.put("firstEcpm", MMKV.defaultMMKV().decodeBool("is_first_report_ecpm_" + className, true));
                    MMKV.defaultMMKV().encode("is_first_report_ecpm_" + className, false);
                }
            }
            if (!TextUtils.isEmpty(requestId)) {
                jsObj.put("requestId",requestId);
            }
            
            jsObj.put("brand", Build.MANUFACTURER);
            jsObj.put("model", Build.MODEL);

            // adLoadingTime is sent only for 0 to 999; negative values and 1000 or more leave the
            // key out.
            if (loadSecond >= 0 && loadSecond < 1000) {
                jsObj.put("adLoadingTime", loadSecond);
            }

            // The preset properties are extended with the SDK version, the app version (empty when
            // blank) and the cached ev and dv values, then stored as a JSON string rather than a
            // nested object.
            JSONObject sensorJson = SensorsDataAPI.sharedInstance().getPresetProperties();
            sensorJson.put("qfq_sv", AdSdkManager.getInstance().getVersion());
            String cv = AdSdkManager.getInstance().appInfo.getAppVersion();
            sensorJson.put("qfq_cv", JsonUtils.isBlank(cv) ? "" : cv);
            sensorJson.put("qfq_ev", AdSdkManager.getInstance().getCachedEv());
            sensorJson.put("qfq_dv", AdSdkManager.getInstance().getCachedDv());

            jsObj.put("sensorData", sensorJson.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // Signing sits in finally, so it also runs after a caught exception and signs whatever
            // fields were written by then.
            RequestSigner.buildSignedRequestAlt(jsObj);
        }
        // The inherited jsObj is filled and returned, so a second call overwrites the keys written
        // here but keeps optional keys such as ecpm from an earlier call.
        return jsObj;
    }

}
