package uf00.u1e58.u1e58.u37c2.listener;

import org.json.JSONObject;

/**
 * Simple callback for JSON HTTP responses used by cache loaders.
 */
public interface ResponseListener {
    /**
     * Receives the parsed response payload or {@code null} when no data is available.
     *
     * @param jsonObject response body already converted to {@link JSONObject}
     */
    void onResponse(JSONObject jsonObject);

}
