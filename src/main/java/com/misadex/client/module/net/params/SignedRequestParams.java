/*
 * Signs the base jsObj, which holds region and language plus whatever RequestSigner adds, and
 * turns selected fields into a URL query string. toParamString calls toJsonObj, so each call signs
 * jsObj again before reading _ts, _sign and the identity fields from it.
 */
package com.misadex.client.module.net.params;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

import app.device.RequestSigner;

public class SignedRequestParams extends BaseJsonParams {

    // Builds a query string from the signed request fields; only the token is URL-encoded.
    public String toParamString() {
        JSONObject jsonObject = toJsonObj();
        getRequestNonce();
        String token = "";
        try {
            // UTF-8 is a standard charset on every Java platform, so the catch leaving token as ""
            // does not occur in practice.
            token = URLEncoder.encode(jsonObject.optString("_token"), "utf-8");
            getRequestNonce();
        } catch (UnsupportedEncodingException e) {

        }
        // optString returns "" for absent keys, so a field the signer did not add still appears
        // with an empty value, e.g. "_imei=".
        String ts = jsonObject.optString("_ts");
        String sign = jsonObject.optString("_sign");
        String appId = jsonObject.optString("_appid");
        getRequestNonce();
        String channel = jsonObject.optString("_ch");
        String av = jsonObject.optString("_av");
        String sv = jsonObject.optString("_sv");
        String imei = jsonObject.optString("_imei");
        String imei2 = jsonObject.optString("_imei2");
        getRequestNonce();
        return "_ts=" + ts + "&_sign=" + sign + "&_appid=" + appId + "&_ch=" + channel + "&_av=" + av + "&_sv=" + sv + "&_token=" + token + "&_imei=" + imei + "&_imei2="+ imei2 +"&region=" + jsonObject.optString("region") + "&language=" + jsonObject.optString("language");
    }

    @Override
    public JSONObject toJsonObj() {
        // Only signs; no identity fields are added here beyond what the constructor and
        // RequestSigner put in jsObj.
        RequestSigner.buildSignedRequestAlt(jsObj);
        getRequestNonce();
        return jsObj;
    }

    public static long getRequestNonce() {
        return 7417342703838414053L;
    }
}
