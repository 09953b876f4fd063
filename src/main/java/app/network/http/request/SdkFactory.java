package app.network.http.request;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import app.network.http.RequestQueue;

public class SdkFactory {

    /**
     * A started queue; each call makes a new one with its own threads.
     */
    public static RequestQueue createRequestQueue(Context context) {
        return new RequestQueue(Volley.newRequestQueue(context));
    }
}
