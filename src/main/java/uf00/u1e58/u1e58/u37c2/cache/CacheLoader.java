package uf00.u1e58.u1e58.u37c2.cache;

import uf00.u1e58.u1e58.u37c2.listener.ResponseListener;
import app.checkin.ServerUrls;

import app.http.HttpRequest;
import app.reward.main.manager.SdkInitManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Common async loader for cacheable JSON configuration requests.
 *
 * <p>Serves valid in-memory or persisted data when available; otherwise queues
 * listeners and runs at most one request at a time, reusing {@link BaseCache}
 * persistence helpers.</p>
 */
public abstract class CacheLoader extends BaseCache {
    /**
     * Listeners waiting on the single in-flight request. Each is answered once, then the list is
     * cleared.
     */
    public final List<ResponseListener> pendingCallbacks;
    public JSONObject cachedData;
    public boolean loading;

    public CacheLoader() {
        pendingCallbacks = new ArrayList<>();
    }

    /**
     * Delivers valid in-memory or persisted data; otherwise queues the listener and
     * starts a request unless one is already running.
     *
     * @param listener optional receiver
     */
    public void notifyHit(ResponseListener listener) {
        // The lookup order is memory, then MMKV, then network.
        if (isValid(cachedData)) {
            if (listener != null) {
                listener.onResponse(cachedData);
            }
            return;
        }
        // Persisted hits are not copied into cachedData, so MMKV is re-read on each call until a
        // fetch succeeds.
        JSONObject jsonObject = loadCached();
        if (jsonObject != null) {
            if (listener != null) {
                listener.onResponse(jsonObject);
            }
            return;
        }
        // A null listener still starts a fetch that only fills the cache. A listener that is
        // already queued is not queued twice.
        if (listener != null) {
            if (pendingCallbacks.contains(listener)) {
                return;
            }
            pendingCallbacks.add(listener);
        }
        if (loading) {
            return;
        }
        // Without the SDK app config no request can be built; queued listeners get the current
        // cachedData, as after a failed load.
        if (SdkInitManager.getInstance().getAppConfig() == null) {
            answerPending();
            return;
        }
        loading = true;
        HttpRequest request = HttpRequest.createGet(ServerUrls.getServiceUrl(), getUrl());
        request.put("appId", SdkInitManager.getInstance().getAppConfig().getFallbackTitle());
        request.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null && jsonObject.length() > 0) {
                    // Assigned before cacheResult stamps expiredAt into this same object, which
                    // lets isValid(cachedData) pass on later calls. Null or empty responses keep
                    // the previous value.
                    cachedData = jsonObject;
                    cacheResult(jsonObject);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                // On failure or an empty response, listeners get the previous cachedData, which
                // may be null or expired.
                answerPending();
                // Reset last, so a new request starts only after every queued listener has been
                // answered.
                loading = false;
            }

        });
    }

    /**
     * Hands cachedData to every queued listener and empties the queue.
     */
    private void answerPending() {
        for (ResponseListener callback : pendingCallbacks) {
            callback.onResponse(cachedData);
        }
        pendingCallbacks.clear();
    }

    /**
     * Persists a newly fetched payload into MMKV.
     *
     * @param jsonObject response body returned by the server
     */
    public void cacheResult(JSONObject jsonObject) {
        writeCache(getCacheKey(), jsonObject);
    }

    /**
     * Reads the persisted payload for this loader from MMKV.
     *
     * @return valid cached payload, or {@code null} when no usable persisted data exists
     */
    public synchronized JSONObject loadCached() {
        return readCache(getCacheKey());
    }

    /**
     * Returns the relative API path appended to {@code ServerUrls.getServiceUrl()}.
     *
     * @return request URI for the concrete service
     */
    public abstract String getUrl();

    /**
     * Returns the MMKV key used to persist this loader's payload.
     *
     * @return stable cache key for the concrete service
     */
    public abstract String getCacheKey();
}
