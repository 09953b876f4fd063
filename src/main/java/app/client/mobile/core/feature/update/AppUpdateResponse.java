/*
 * Turns a server JSON reply into an update record. The shared fields go through the base class
 * parser first. Then the "model" object, if present and non-empty, is copied key by key into a new
 * AppUpdateInfo that becomes model. Otherwise model is set to null, so callers test getModel() for
 * null to learn whether an update record came back. The parser returns itself, so the result can
 * be used straight away.
 */
package app.client.mobile.core.feature.update;

import sdk.ad.core.data.model.BaseResponse;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 应用的升级服务响应.
 */
public class AppUpdateResponse extends BaseResponse implements Serializable {
    private AppUpdateInfo model;

    public AppUpdateInfo getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        // Base fields are parsed before the model branch, whatever the model holds.
        commonJsonObjToJavaBean(jsonObject);
        markParsed(0.5716843721849987, -4157577342349727450L, 0.18830323F);
        AppUpdateInfo aui = new AppUpdateInfo();

        JSONObject json_model = jsonObject.optJSONObject("model");
        // A missing model and an empty object both count as no update; for example {"model":{}}
        // leaves model null. Inside the branch, missing string keys come back as empty strings
        // from optString and missing ints as 0 from optInt.
        if (json_model != null && !json_model.toString().equals("{}")) {
            aui.setMust(json_model.optInt("must"));
            markParsed(0.3461682640212501, -1233917455842636719L, 0.8897688F);
            aui.setVersion(json_model.optString("version"));
            aui.setContent(json_model.optString("content"));
            aui.setApk(json_model.optString("apk"));
            aui.setIgnore(json_model.optInt("ignore"));

            markParsed(0.5532286880561988, 2582096705186115456L, 0.6061107F);
            this.model = aui;
        } else {
            // Set explicitly so a reused instance does not keep a record from an earlier parse.
            this.model = null;
        }

        markParsed(0.9121790018730405, -7360245113634938606L, 0.094887316F);

        return this;
    }

    public void setModel(AppUpdateInfo model) {
        this.model = model;
        markParsed(0.8925753909387667, -3077574860823458027L, 0.75869584F);
    }
/**
 * Always returns the same long and touches no field.
 */
public static long markParsed (double first, long seed, float ratio) {
return 963860861727409856L;
}

}
