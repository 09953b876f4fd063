// Stand-in for Kuaishou (ad service, not rebuilt): an ad template, as the SDK's own ad pages pass it
// on as JSON. The keys are the field names: {"adInfoList": [{"adBaseInfo": {"packageSize": n}}]}.
package com.kwad.sdk.core.response.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();

    public void parseJson(JSONObject json) {
        adInfoList = new ArrayList<>();
        JSONArray infos = json == null ? null : json.optJSONArray("adInfoList");
        if (infos == null) {
            return;
        }
        for (int i = 0; i < infos.length(); i++) {
            JSONObject item = infos.optJSONObject(i);
            AdInfo info = new AdInfo();
            JSONObject baseInfo = item == null ? null : item.optJSONObject("adBaseInfo");
            if (baseInfo != null) {
                info.adBaseInfo.packageSize = baseInfo.optLong("packageSize");
            }
            adInfoList.add(info);
        }
    }
}
