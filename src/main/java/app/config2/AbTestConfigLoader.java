/*
 * Returns an A/B test configuration by test id, serving a cached copy when there is one and
 * otherwise fetching it from the service. The result is passed to the listener, and successful
 * non-null results are then written to the cache.
 */
package app.config2;

import app.http.HttpRequest;

import org.json.JSONObject;

import app.checkin.ServerUrls;
import uf00.u1e58.u1e58.u37c2.cache.BaseCache;
import uf00.u1e58.u1e58.u37c2.listener.ResponseListener;

import vip.qqf.common.utils.QfqStringUtil;

public class AbTestConfigLoader extends BaseCache {


    public void loadAbTest(final int testId, final ResponseListener listener) {
        // A null listener makes the call a no-op, and a negative id is answered with null without
        // a request.
        if (listener == null) {
            return;
        }
        if (testId < 0) {
            listener.onResponse(null);
            return;
        }
        final String key = QfqStringUtil.format("AbTestConfig_%d", testId);
        JSONObject json = readCache(key);
        if (json != null) {
            listener.onResponse(json);
            return;
        }

        HttpRequest request = HttpRequest.createGet(ServerUrls.getServiceUrl(), "Home/AbTest");
        request.put("testid", testId);
        request.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject json) {
                // The listener is called before caching. Failures and null bodies are not cached,
                // so the next call tries the network again.
                listener.onResponse(json);
                if (json != null) {
                    writeCache(key, json);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                listener.onResponse(null);
            }
        });

    }
}
