package app.network.http.request;

import java.util.concurrent.ExecutionException;

import app.client.mobile.core.framework.error.NetworkFailure;
import app.network.http.RequestCallbacks;

/**
 * Both callbacks of one request, with a get() that waits for its result. get() must not run on
 * the main thread, where the result is delivered.
 */
public class ResponseFuture<T> implements RequestCallbacks.SuccessCallback<T>, RequestCallbacks.FailureCallback {
    private boolean done;
    private T result;
    private NetworkFailure failure;

    public static <T> ResponseFuture<T> create() {
        return new ResponseFuture<>();
    }

    @Override
    public synchronized void onResponse(T response) {
        done = true;
        result = response;
        notifyAll();
    }

    @Override
    public synchronized void onFailure(NetworkFailure networkFailure) {
        done = true;
        failure = networkFailure;
        notifyAll();
    }

    /**
     * The answer, or an ExecutionException whose cause is the NetworkFailure.
     */
    public synchronized T get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return result;
    }
}
