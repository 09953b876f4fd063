package app.common.util;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.reward.main.manager.SdkInitManager;

import app.ads.request.AdRequestConfig;

/**
 * Expiry deadlines stored in MMKV: a key counts as expired once its
 * recorded deadline (now + N hours) has passed. A key with no recorded
 * deadline counts as expired.
 */
public class ExpiryStore {

    /** Records a deadline {@code hours} from now. */
    public static void setExpiryHours(String key, int hours) {
        // Multiplying by 1000L widens the result to long, so 24 hours gives 86,400,000 ms.
        putExpiry(key, hours * 60 * 60 * 1000L);
    }

    public static void putExpiry(String key, long ttlMillis) {
        // Empty keys are ignored and nothing is stored.
        if (TextUtils.isEmpty(key)) return;
        // A negative ttl records a deadline that has already passed.
        long expireTime = System.currentTimeMillis() + ttlMillis;
        MMKV.defaultMMKV().encode(key, expireTime);
    }

    public static boolean isExpired(String key) {
        // without an app config nothing counts as expired
        AdRequestConfig requestConfig = SdkInitManager.getInstance().getAppConfig();
        if (requestConfig == null) return false;

        long expireTime = MMKV.defaultMMKV().decodeLong(key, 0L);
        return System.currentTimeMillis() > expireTime;
    }

}
