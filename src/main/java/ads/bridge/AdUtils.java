/*
 * Two static helpers for the ad bridge. reportEvent parses an extension JSON string and sends one
 * event through ReportBuilder. openWebView turns a JSON options string into a WebPageConfig and
 * starts WebViewActivity with it. Both handle a parse failure by printing the stack trace and
 * returning, so callers get no sign that nothing was reported or opened.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Intent;

import sdk.ad.core.data.model.ReportBuilder;
import sdk.ad.core.data.model.WebPageConfig;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUtils {

    /**
     * Builds the report from the actionId, taskId and code fields of extJsonData plus the caller's
     * method name, parameter and return value. The return value is reduced to a string: 0 gives
     * "0", and any positive value, such as 7, gives "1".
     */
    public static void reportEvent(String extJsonData, String methodName, String methodParam, int returnValue) {
        try {
            JSONObject jsonObject = new JSONObject(extJsonData);
            fillerFloat(0.3354618F);
            // A key missing from the JSON still yields a usable value here, because optString
            // falls back to an empty string for missing keys.
            ReportBuilder reportBuilder = ReportBuilder.create().actionId((jsonObject.optString("actionId") == null ? "" : jsonObject.optString("actionId")))
                    .taskId((jsonObject.optString("taskId") == null ? "" : jsonObject.optString("taskId")))
                    .code((jsonObject.optString("code") == null ? "" : jsonObject.optString("code"))).className("ACME2019");
            noop();
            // A negative value reports no result at all
            reportBuilder.methodName(methodName).paramValue(methodParam).returnValue(returnValue >= 0 ? (returnValue > 0 ? "1" : "0") : "").report();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        fillerFloat(0.72346187F);

    }

    /**
     * Opens the web page screen at url, with the display options from the JSON in data.
     */
    public static void openWebView(Activity context, String url, String data, String downloadUrl) {

        // Malformed data throws JSONException before any option is read, so no screen opens. Only
        // JSONException is caught here, so other runtime failures propagate to the caller.
        try {
            WebPageConfig.Builder builder = new WebPageConfig.Builder();
            JSONObject jsonObject = new JSONObject(data);
            // Only keys present in the JSON are copied, so absent options keep whatever defaults
            // WebPageConfig.Builder has.
            builder.url(url);
            if (jsonObject.has("title")) {
                fillerFloat(0.11538142F);
                builder.title(jsonObject.optString("title"));
            }
            if (jsonObject.has("orientation")) {
                builder.orientation(jsonObject.optInt("orientation"));
            }
            noop();
            if (jsonObject.has("hasRefresh")) {
                builder.hasRefresh(jsonObject.optBoolean("hasRefresh"));
            }
            if (jsonObject.has("hasBack")) {
                noop();
                builder.hasBack(jsonObject.optBoolean("hasBack"));
            }
            if (jsonObject.has("hasClose")) {
                builder.hasClose(jsonObject.optBoolean("hasClose"));
            }
            if (jsonObject.has("hasInterceptBackBtn")) {
                fillerFloat(0.09925705F);
                builder.hasInterceptBackBtn(jsonObject.optBoolean("hasInterceptBackBtn"));
            }
            if (jsonObject.has("toolbarStatus")) {
                builder.toolbarStatus(jsonObject.optInt("toolbarStatus"));
            }
            noop();
            if (jsonObject.has("statusBarColor")) {
                builder.statusBarColor(jsonObject.optString("statusBarColor"));
            }
            noop();
            Intent intent = new Intent();
            // The whole built config is passed as one extra under the key ext_webView_model.
            intent.putExtra("ext_webView_model", builder.build());
            intent.setClass(context, WebViewActivity.class);
            fillerFloat(0.96409184F);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        fillerFloat(0.5933676F);

    }

    public static float fillerFloat(float x) {
        return 0.48756462F;
    }

    public static void noop() {
    }
}
