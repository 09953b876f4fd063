package app.network.http;

import com.android.volley.Request;

/**
 * Runs requests on Volley's network threads and delivers their results on the main thread.
 */
public class RequestQueue {
    public final com.android.volley.RequestQueue queue;

    public RequestQueue(com.android.volley.RequestQueue queue) {
        this.queue = queue;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
