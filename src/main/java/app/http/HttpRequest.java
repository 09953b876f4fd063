/*
 * Builds a GET or POST request from a base URL, a path and optional JSON params, then hands it
 * with a callback to a ServiceLocator reward-request method. send checks the joined URL against
 * Patterns.WEB_URL, copies method, URL and params into the callback through fillRequest, and then
 * dispatches by isGet. HttpCallback receives the JSON reply. It checks the status fields, parses
 * the "model" value, applies any "ext" account data, and then calls the subclass hooks onSuccess
 * or onFailure, followed by onComplete.
 */
package app.http;

import android.text.TextUtils;
import android.util.Patterns;

import app.reward.model.UserAccount;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import ad.reward.helper.RewardApi;
import ad.reward.helper.ServiceLocator;

import app.checkin.UserCenterViewModel;

import vip.qqf.common.utils.QfqStringUtil;

public class HttpRequest {
    /**
     * Fixed at construction and only read by send, where true routes to doGet and false to doPost.
     */
    public final boolean isGet;
    public String baseUrl;
    public String path;
    /**
     * Stays null until the first put, so a request with no parameters passes null on to
     * ServiceLocator.
     */
    public JSONObject params;

    public HttpRequest(boolean isGet) {
        this.isGet = isGet;
    }

    public static HttpRequest createPost(String baseUrl, String path) {
        HttpRequest request = new HttpRequest(false);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    public static HttpRequest createGet(String baseUrl, String path) {
        HttpRequest request = new HttpRequest(true);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    /**
     * baseUrl and path start null here, so setBaseUrl and setPath must be called before send,
     * because isValidUrl checks their concatenation.
     */
    public static HttpRequest createEmptyPost() {
        return new HttpRequest(false);
    }

    /**
     * Creates params lazily on the first call. A value JSONObject rejects, such as a non-finite
     * double, raises JSONException, which is swallowed, so that key is left out while chaining
     * continues.
     */
    public HttpRequest put(String key, Object value) {
        if (params == null) params = new JSONObject();

        try {
            params.put(key, value);
        } catch (JSONException e) {
        }

        return this;
    }

    public final boolean isValidUrl() {
        return Patterns.WEB_URL.matcher(baseUrl + path).matches();
    }

    public final <T> void doGet(HttpCallback<T> callback) {
        ServiceLocator.getInstance().postRewardRequestAsync(baseUrl, path, params, callback);
    }

    public final <T> void doPost(HttpCallback<T> callback) {
        ServiceLocator.getInstance().postRewardRequest(baseUrl, path, params, callback);
    }

    public <T> void send(HttpCallback<T> callback) {
        // When the URL does not match, nothing is dispatched and the callback gets no call at all,
        // not even onComplete.
        if (isValidUrl()) {
            // Must run before dispatch so that logResponse later has the method, URL and params to
            // print.
            if (callback != null) callback.fillRequest(isGet, baseUrl + path, params);
            if (isGet)
                doGet(callback);
            else
                doPost(callback);
        }
    }

    public static class QfqHttpException extends Exception {
        public QfqHttpException(String msg) {
            super(msg);
        }
    }

    public HttpRequest setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpRequest setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Parses into modelClass when one is given; when modelClass is null, modelType is used for
     * generic targets.
     */
    public abstract static class HttpCallback<T> implements RewardApi.ResponseCallback {
        public Class<T> modelClass;
        public JSONObject params;
        public String url;
        public boolean isGet;
        public Type modelType;
        public String errorMessage;

        public HttpCallback(Class<T> modelClass) {
            this.modelClass = modelClass;
        }

        public void onSuccess(T result) {
        }

        public void onFailure(String err) {
        }

        public void onExtInfo(UserAccount ext) {
        }

        public void onComplete(boolean isSuccess) {
        }

        @Override
        public final void onErrorResponse(String err) {
            // The transport-error path skips checkStatus, parseModel and logResponse and reports
            // only the failure and onComplete(false).
            onFailure(err);
            onComplete(false);
        }

        @Override
        public void onResponse(JSONObject response) {
            boolean isSuccess = false;
            try {
                checkStatus(response);
                // once the status check passes, the request counts as successful
                isSuccess = true;
                T result = parseModel(response);
                handleExt(response);
                onSuccess(result);
            } catch (QfqHttpException e) {
                // Kept on the callback so that logResponse can add a Message line for this
                // failure.
                onFailure(errorMessage = e.getMessage());
            } finally {
                // Runs in finally, so onComplete follows onSuccess or onFailure, and it still runs
                // if parsing throws an unchecked exception that then propagates.
                onComplete(isSuccess);
                logResponse(isSuccess, response);
            }
        }

        /**
         * Returns null when "model" is absent, is JSON null or is the string "null". JSONObject
         * targets get the raw value, String targets get its text, and any other target is parsed
         * with fromJson. For example, {"model":{"a":1}} with modelClass String yields the text
         * {"a":1}.
         */
        public final T parseModel(JSONObject response) {
            if (response.has("model")) {
                Object modelJsonObject = response.opt("model");
                if (modelJsonObject != null && !"null".equals(modelJsonObject.toString())) {
                    Object model = null;
                    if (modelClass != null) {
                        if (modelClass == JSONObject.class) {
                            model = modelJsonObject;
                        } else if (modelClass == String.class) {
                            model = modelJsonObject.toString();
                        } else
                            model = QfqStringUtil.fromJson(modelJsonObject.toString(), modelClass);
                    } else {
                        model = QfqStringUtil.fromJson(modelJsonObject.toString(), modelType);
                    }
                    return (T) model;
                }
            }

            return null;
        }

        /**
         * Runs before onSuccess, so UserCenterViewModel already holds the new UserAccount when
         * subclass hooks run; replies without an "ext" object leave it untouched.
         */
        public final void handleExt(JSONObject response) {
            JSONObject ext = response.optJSONObject("ext");
            if (ext != null) {
                UserAccount s = QfqStringUtil.fromJson(ext.toString(), UserAccount.class);
                UserCenterViewModel.getInstance().updateExt(s);
                onExtInfo(s);
            }
        }

        /**
         * "statuscode" takes precedence over "status", and a reply with neither counts as success.
         * A nonzero statuscode fails with the "error" text. A nonzero status fails with "msg",
         * else "message", else an empty string; for example {"status":2,"message":"x"} fails with
         * "x". Any JSONException, such as a non-numeric status or a missing "error", becomes a
         * failure with an empty message.
         */
        public final void checkStatus(JSONObject response) throws QfqHttpException {
            try {
                if (response.has("statuscode")) {
                    if (response.getInt("statuscode") != 0) {
                        throw new QfqHttpException(response.getString("error"));
                    }
                } else if (response.has("status")) {
                    if (response.getInt("status") != 0) {
                        String resultMsg = "";
                        if (!response.has("msg")) {
                            if (response.has("message")) {
                                resultMsg = response.getString("message");
                            }
                        } else {
                            resultMsg = response.getString("msg");
                        }
                        throw new QfqHttpException(resultMsg);
                    }
                }
            } catch (JSONException e) {
                throw new QfqHttpException("");
            }

        }

        /**
         * Builds a boxed multi-line summary of the exchange, and the Message line appears only
         * when errorMessage is non-empty.
         */
        public final void logResponse(boolean result, JSONObject response) {
            StringBuilder sb = new StringBuilder();
            sb.append("Response").append("\n");
            sb.append("┌-------------------------------------------------------------------------------------------------------").append("\n");
            sb.append("|").append("\n");
            sb.append("| Result: ").append(result).append("\n");
            sb.append("|").append("\n");
            sb.append("| Method: ").append(isGet ? "GET" : "POST").append("\n");
            sb.append("|").append("\n");
            sb.append("| Url: ").append(url).append("\n");
            sb.append("|").append("\n");
            sb.append("| Params: ").append(params).append("\n");
            sb.append("|").append("\n");
            sb.append("| Response: ").append(response).append("\n");
            sb.append("|").append("\n");
            if (!TextUtils.isEmpty(errorMessage)) {
                sb.append("| Message: ").append(errorMessage).append("\n");
                sb.append("|").append("\n");
            }
            sb.append("└-------------------------------------------------------------------------------------------------------").append("\n");
            sb.toString();
        }

        /**
         * Called by send before dispatch; these values are used only for logging.
         */
        public final void fillRequest(boolean isGet, String url, JSONObject params) {
            this.isGet = isGet;
            this.url = url;
            this.params = params;
        }
    }
}
