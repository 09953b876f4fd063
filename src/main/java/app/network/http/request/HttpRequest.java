/*
 * Passes two lambdas to Volley's JsonObjectRequest, which calls them on the main thread. Each
 * lambda forwards to the caller's callback only when it is non-null. toFailure turns a VolleyError
 * into a NetworkFailure subclass by error class, copying Volley's HTTP answer, if any, into the
 * app's NetworkResponse. It also carries over the network time for every failure.
 */
package app.network.http.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import app.client.mobile.core.framework.error.AuthFailure;
import app.client.mobile.core.framework.error.NetworkFailure;
import app.client.mobile.core.framework.error.NoConnectionFailure;
import app.client.mobile.core.framework.error.ParseFailure;
import app.client.mobile.core.framework.error.ServerFailure;
import app.client.mobile.core.framework.error.TimeoutFailure;
import app.network.http.NetworkResponse;
import app.network.http.RequestCallbacks;

/**
 * A JSON request: a null body sends a GET, any other body is POSTed as JSON. The answer must be a
 * JSON object. An HTTP error status, a bad answer or a failed connection reaches the failure
 * callback as the matching NetworkFailure.
 */
public class HttpRequest extends JsonObjectRequest {

    public HttpRequest(String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                       RequestCallbacks.FailureCallback failureCallback) {
        // The HTTP method follows from the body alone: a null body means GET, any other body means
        // POST.
        super(body == null ? Method.GET : Method.POST, url, body,
                response -> {
                    // Either callback may be null, in which case that outcome is dropped.
                    if (successCallback != null) {
                        successCallback.onResponse(response);
                    }
                },
                error -> {
                    if (failureCallback != null) {
                        failureCallback.onFailure(toFailure(error));
                    }
                });
    }

    public static NetworkFailure toFailure(VolleyError error) {
        // Copied only when Volley received an HTTP answer; it stays null for failures with none,
        // such as no connection.
        NetworkResponse response = error.networkResponse == null ? null
                : new NetworkResponse(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers);
        NetworkFailure failure;
        if (error instanceof NoConnectionError) {
            failure = new NoConnectionFailure(error);
        } else if (error instanceof TimeoutError) {
            failure = new TimeoutFailure(error);
        } else if (error instanceof ServerError) {
            failure = new ServerFailure(response);
        } else if (error instanceof AuthFailureError) {
            failure = new AuthFailure(response);
        } else if (error instanceof ParseError) {
            // A parse failure prefers the HTTP answer and falls back to the Volley error when
            // there was none.
            failure = response == null ? new ParseFailure(error) : new ParseFailure(response);
        } else if (response != null) {
            failure = new NetworkFailure(response);
        } else {
            failure = new NetworkFailure(error);
        }
        failure.setNetworkTimeMs(error.getNetworkTimeMs());
        return failure;
    }
}
