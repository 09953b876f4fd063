package uf00.u1e58.u1e58.u37c2.cache;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared MMKV-backed cache utilities.
 *
 * <p>Validates cached payloads through the reserved {@code expiredAt} field and
 * stamps that field with a default TTL when a payload is written without it.</p>
 */
public abstract class BaseCache {

    /**
     * Reads a cached payload and validates its stored expiration timestamp.
     *
     * @param key cache key used to store the JSON string in MMKV
     * @return parsed cached object, or {@code null} when missing, unparsable or expired
     */
    public synchronized JSONObject readCache(String key) {
        // An empty key is never read from or written to MMKV, so an empty key always comes back as
        // a miss.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String content = MMKV.defaultMMKV().decodeString(key);
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject cache = new JSONObject(content);
                if (isValid(cache)) {
                    return cache;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Validates a cached object using the reserved expiration field.
     *
     * @param jsonObject cached payload
     * @return {@code true} when the object exists and is still inside the TTL window
     */
    public boolean isValid(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() > 0) {
            // optLong yields 0 when expiredAt is absent or not numeric, so such entries always
            // count as expired. For example, expiredAt 1000 with now 999 is valid, and with now
            // 1000 it is expired.
            return jsonObject.optLong("expiredAt") > System.currentTimeMillis();
        }
        return false;
    }

    /**
     * Writes a response body, stamping an expiration time when none is set.
     *
     * @param key cache key used in MMKV
     * @param value JSON body to persist
     */
    public void writeCache(String key, JSONObject value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // A positive expiredAt is kept as given. Zero, negative or missing gets now plus the
            // TTL, which is 43,200,000 ms for the 12-hour default.
            long expiredAt = value.optLong("expiredAt");
            if (expiredAt <= 0L) {
                expiredAt = System.currentTimeMillis() + getTtlMillis();
            }
            value.put("expiredAt", expiredAt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // value must be non-null. It is stamped in place, so the caller's object also carries
        // expiredAt.
        MMKV.defaultMMKV().encode(key, value.toString());
    }

    /**
     * Returns the cache time-to-live in milliseconds.
     *
     * @return cache duration used when persisting payloads
     */
    public long getTtlMillis() {
        // Subclasses may override this to change the TTL.
        return TimeUnit.HOURS.toMillis(12);
    }
}
