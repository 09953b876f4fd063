package app.network.http;

import app.client.mobile.core.framework.error.NetworkFailure;

/**
 * The two callbacks of a request: exactly one of them is called, on the main thread.
 */
public class RequestCallbacks {

    public interface SuccessCallback<T> {
        void onResponse(T response);
    }

    public interface FailureCallback {
        void onFailure(NetworkFailure failure);
    }
}
