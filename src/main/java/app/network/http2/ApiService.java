/*
 * Builds HTTP requests to the ad service backend and adds each one to a single shared
 * RequestQueue, leaving every response to the caller's success and failure callbacks. The GET
 * helpers turn a JSONObject into a URL-encoded query string after RequestSigner has changed it in
 * place. The POST helpers mostly go through postJson, which signs the body and picks the base URL.
 * The host is chosen from AdSdkManager's appInfo each time a URL is built, so switching between
 * test and production takes effect on the next request.
 */
package app.network.http2;

import android.content.Context;

import sdk.ad.core.data.model.DeviceRiskInfo;
import com.misadex.client.module.net.params.AdEventReport;
import com.misadex.client.module.net.params.DeviceOaidParams;
import com.misadex.client.module.net.params.SensorEventParams;
import com.misadex.client.module.net.params.SignedRequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.init.AdSdkManager;
import app.device.DeviceUtils;
import app.device.RequestSigner;
import app.device.JsonUtils;
import app.network.http.request.HttpRequest;
import app.network.http.RequestQueue;
import app.network.http.RequestCallbacks;
import app.network.http.request.SdkFactory;

/**
 * Description: 网络接口Service
 */
public class ApiService {

    /**
     * Created eagerly, so the constructor runs the first time the class is used, and AdSdkManager
     * must already hold a context by then.
     */
    public static ApiService INSTANCE = new ApiService();

    /**
     * The one queue that every method in this class adds its requests to.
     */
    public RequestQueue queue;

    public ApiService() {
        this.queue = SdkFactory.createRequestQueue(AdSdkManager.getInstance().getContext().getApplicationContext());
    }

    public static ApiService getInstance() {
        return INSTANCE;
    }

    public void postData(DeviceOaidParams deviceOaidParams, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.FailureCallback failureCallback) {
        // The OAID parameters are sent as the JSON body, and unlike postJson this body is not
        // passed through RequestSigner first.
        HttpRequest request = new HttpRequest(getApiBaseUrl() + "Jbhuowa", deviceOaidParams.toJsonObj(), successCallback, failureCallback);
        queue.add(request);
    }

    public void get(String baseUrl, String apiName, JSONObject params, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.FailureCallback failureCallback) {
        // A blank baseUrl falls back to the v1 API base URL.
        if (DeviceUtils.isBlank(baseUrl))
            baseUrl = getApiBaseUrl();

        StringBuilder param = new StringBuilder();
        if (params == null) {
            //签名参数
            param.append(new SignedRequestParams().toParamString());
        } else {
            //generate sign request
            RequestSigner.buildSignedRequestAlt(params);
            try {
                if (params != null) {
                    Iterator<String> keys = params.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String val = params.getString(key);
                        // Entries with a blank key or value are dropped, and only the value is
                        // URL-encoded as UTF-8. If an exception stops the loop, the pairs already
                        // appended are still sent.
                        if (!DeviceUtils.isBlank(key) && !DeviceUtils.isBlank(val)) {
                            param.append("&").append(key).append("=").append(URLEncoder.encode(val, "utf-8"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.getStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // This strips the leading '&'. For example, {a:"1", b:"x y"} builds "&a=1&b=x+y",
            // which becomes "a=1&b=x+y".
            if (param.length() > 0) {
                param.deleteCharAt(0);
            }
        }

        // If nothing was appended, the URL ends in a bare "?".
        String url = baseUrl + apiName + "?" + param.toString();

        // The request has no body, because all of the data travels in the query string.
        HttpRequest request = new HttpRequest(url, null, successCallback, failureCallback);
        queue.add(request);
    }

    public final String getBaseUrl() {
        // The plain-http test host is used only when appInfo is set and isShowCloseButton() is
        // true. Otherwise the production https host is used. getApiBaseUrl tests the same
        // condition, so the two switch together.
        return AdSdkManager.getInstance().appInfo != null && AdSdkManager.getInstance().appInfo.isShowCloseButton() ?
            "http://test.adservice.example/"
            :
            "https://api.adservice.example/";
    }

    public final String getApiBaseUrl() {
        return AdSdkManager.getInstance().appInfo != null && AdSdkManager.getInstance().appInfo.isShowCloseButton() ?
            "http://test.adservice.example/v1/"
            :
            "https://api.adservice.example/v1/";
    }

    //事件请求
    public void reportEvent(AdEventReport adEventReport, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.FailureCallback failureCallback) {
        // The event body is sent as-is, without the signing step that postJson applies.
        HttpRequest request = new HttpRequest(getApiBaseUrl() + "eventreport", adEventReport.toJsonObj(), successCallback, failureCallback);
        queue.add(request);
    }

    public void reportTrack(SensorEventParams sensorEvent, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.FailureCallback failureCallback) {
        // This uses the root host rather than the v1 path, and the empty method passed to postJson
        // leaves this URL unchanged.
        String url = getBaseUrl() + "SensorsData/Track";
        postJson(url, "", sensorEvent.toJsonObj(), successCallback, failureCallback);
    }

    public void reportRiskToken(final SecurityToken token, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.FailureCallback failureCallback) {
        JSONObject ext = new JSONObject();
        try {
            // A null token still posts an empty object, which postJson then signs. Any exception
            // is swallowed.
            if (token != null) {
                ext.put("deviceToken", token.token);
            }
        } catch (Exception ignore) {
        }
        postJson(null, "DefenceBrushIsRisk", ext, successCallback, failureCallback);
    }

    public void getWithDeviceInfo(String apiName, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.FailureCallback failureCallback) {
        Context context = AdSdkManager.getInstance().getContext();
        StringBuilder param = new StringBuilder();
        JSONObject params = new JSONObject();
        try {
            // If a put throws JSONException, the outer catch leaves param empty, and the request
            // still goes out with a bare "?".
            params.put("mac", DeviceUtils.getMacAddress2(context));
            params.put("androidid", DeviceUtils.getAndroidId(context));
            params.put("oaid", AdSdkManager.getInstance().getOaid());
            // This is the unsigned variant, and it changes params in place before the query is
            // built.
            RequestSigner.buildUnsignedRequest(params);
            //build param string
            try {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String val = params.getString(key);
                    if (!DeviceUtils.isBlank(key) && !DeviceUtils.isBlank(val)) {
                        param.append("&").append(key).append("=").append(URLEncoder.encode(val, "utf-8"));
                    }
                }
            } catch (JSONException e) {
                e.getStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (param.length() > 0) {
                param.deleteCharAt(0);
            }
        } catch (JSONException ignore) {
        }

        String url = getApiBaseUrl() + apiName + "?" + param.toString();
        HttpRequest request = new HttpRequest(url, null, successCallback, failureCallback);
        queue.add(request);
    }

    public void reportSdkEvent(String eventName, JSONObject apiData, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.FailureCallback failureCallback) {
        // The event name and the app id each form a path segment. For example, event "show" with
        // app id "123" gives ".../sdk/show/123/".
        String url = "https://event.adservice.example/sdk/" + eventName + "/";
        String apiName = AdSdkManager.getInstance().getAppIdString() + "/";
        postJson(url, apiName, apiData, successCallback, failureCallback);
    }

    /**
     * 使用Json post
     */
    public void postJson(String baseUrl, String method, JSONObject json, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.FailureCallback failureCallback) {
        // A null body becomes an empty object, so signing always has an object to work on. A
        // non-null json belongs to the caller and is modified in place.
        if (json == null) json = new JSONObject();
        RequestSigner.buildSignedRequestAlt(json);
        String base = DeviceUtils.isBlank(baseUrl) ? getApiBaseUrl() : baseUrl;
        // The method is appended with no separator, so a custom baseUrl must end with '/'.
        String url = base + method;
        HttpRequest request = new HttpRequest(url, json, successCallback, failureCallback);
        queue.add(request);
    }

    public void reportRiskConfig(final DeviceRiskInfo deviceRiskConfig, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.FailureCallback failureCallback) {
        JSONObject ext = new JSONObject();
        try {
            // The risk info is serialized to a JSON string under "ext". If that fails, an empty
            // object is still posted.
            ext.put("ext", JsonUtils.toJson(deviceRiskConfig));
        } catch (Exception ignore) {
        }
        postJson(null, "DefenceBrushConfig", ext, successCallback, failureCallback);
    }
}
