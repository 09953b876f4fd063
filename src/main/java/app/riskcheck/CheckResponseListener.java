/*
 * Success branch of the risk-config request from CheckThreadTask; it decides whether the token
 * check runs. A reply without a model, or with isImplement false, gives result 0. If a checkTime
 * cap is set and the stored counter has already reached it, the flow ends silently. Otherwise
 * RiskDeviceChecker.fetchCheckConfig runs with the current count.
 */
package app.riskcheck;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import app.network.http.RequestCallbacks;

public class CheckResponseListener implements RequestCallbacks.SuccessCallback<JSONObject> {
    public final CheckThreadTask task;
    public CheckResponseListener(CheckThreadTask checkThreadTask) {
        this.task = checkThreadTask;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        JSONObject result = jsonObject.optJSONObject("model");

        if ((result == null) || !result.optBoolean("isImplement")) {
            if (task.mCallBack != null) {
                // 检测异常
                task.mCallBack.onResult(0);
            }
            return;
        }
        int checkTime = result.optInt("checkTime", -1);
        // -1 stands for "no cap", and fetchCheckConfig then leaves the stored counter untouched.
        int count = -1;

        // 配置了检测次数上限时，已达上限则不再检测
        if (checkTime > -1) {
            count = MMKV.defaultMMKV().decodeInt("checkTime", 0);
            if (count >= checkTime) {
                // No callback fires on this path, so the listener never hears a result once the
                // cap is reached.
                return;
            }
        }
        task.outer.fetchCheckConfig(task.mCallBack, count);
    }
}
