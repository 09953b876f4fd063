/*
 * Caches at most one loaded interstitial ad per key of the form adapter_loadCount_scene, in a
 * static map shared by every loader instance, together with a queue of pending requests for that
 * key. load and loadWithCallback append a request and call callListener, which takes the first
 * queued request and either shows the cached ad, reports that an ad is ready, or starts a load
 * through that request's delegate. Each load callback calls callListener again, so the queue keeps
 * draining one request at a time until it is empty or a load is in flight. The entry's own lock
 * guards the queue and the ad handoff, and an ad counts as expired about 50 minutes after it was
 * stored.
 */
package ads.adapter;

import app.ads.callback.ResultCallback;
import app.device.LogUtils;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Internal loader
 */
public class MediationInterstitialLoader<TAd, TListener> {
    /**
     * cache valid
     */
    public static boolean isCacheValid(String adapter, int loadCount, String scene) {
        // Same key format as the constructor, so adapter "a", loadCount 2 and scene "s" both give
        // "a_2_s" and look up the same entry.
        String key = String.format("%s_%d_%s", adapter, loadCount, scene);
        boolean isRecycleValid = false;
        if (entries.containsKey(key)) {
            CacheEntry entry = entries.get(key);
            // Uses a 3000 ms offset, so an ad is reported stale 3 seconds before getEntry would
            // discard it; callers checking here never rely on an ad about to vanish.
            isRecycleValid = entry != null && entry.ad != null
                && !isExpired(entry.loadTime, 3000);
        }
        return isRecycleValid;
    }


    /**
     * adapter loader
     */
    public interface AdLoader<TAd, TListener> {
        void loadAdAsync(LoadCallback<TAd> callback);

        void show(TAd ad, TListener listener);

        void onLoadError(int code, String message, TListener listener);
    }

    /**
     * load ad callback
     */
    public interface LoadCallback<TAd> {
        void onSuccess(String loadKey, TAd ad);

        void onError(int code, String message);
    }

    /**
     * post listener Model
     */
    public static class ListenerHolder {
        /**
         * Raw-typed delegate that loads and shows ads for this request; a failed load for this
         * request is routed to it.
         */
        public final AdLoader delegate;
        /**
         * Either a ResultCallback, which only wants to know an ad is ready, or a listener that is
         * handed to the delegate's show call.
         */
        public final Object model;

        public ListenerHolder(AdLoader delegate, Object model) {
            this.model = model;
            this.delegate = delegate;
        }

        public static AdLoader getDelegate(ListenerHolder obj) {
            return obj.delegate;
        }

        public static Object getModel(ListenerHolder obj) {
            return obj.model;
        }
    }

    /**
     * AD cache entry
     */
    public static class CacheEntry<TAd> {
        public TAd ad;
        public long loadTime;
        /**
         * Pending requests in FIFO order; callListener puts a request back at the front when it
         * cannot be served yet, so it keeps its turn.
         */
        public final LinkedList<ListenerHolder> listeners;
        /**
         * True while a delegate load is running for this entry, so a second request waits instead
         * of starting a parallel load.
         */
        public boolean loading;
        public void setLoading(boolean input) {
            loading = input;
        }
        public static boolean isLoading(CacheEntry obj) {
            return obj.loading;
        }

        /**
         * Returns the assigned value, letting callers set and read in one expression.
         */
        public static Object setAd(CacheEntry obj, Object input) {
            return obj.ad = input;
        }

        public static long setLoadTime(CacheEntry obj, long input) {
            return obj.loadTime = input;
        }



        public CacheEntry(TAd ad, long loadTime) {
            this.ad = ad;
            this.loadTime = loadTime;
            this.loading = false;
            this.listeners = new LinkedList<>();
        }

        public static long getLoadTime(CacheEntry obj) {
            return obj.loadTime;
        }

        public static LinkedList getListeners(CacheEntry obj) {
            return obj.listeners;
        }

        public static Object getAd(CacheEntry obj) {
            return obj.ad;
        }


    }
    public static boolean isExpired(long loadTime, int RECYCLE_TIME_OFFSETS) {
        // The limit is 3,000,000 ms minus the offset: with offset 3000, an ad loaded 2,998,000 ms
        // ago is expired here, yet not with offset 0.
        return System.currentTimeMillis() - loadTime > 50 * 60 * 1000 - RECYCLE_TIME_OFFSETS;
     }

    /**
     * Lets the anonymous load callbacks re-enter callListener on the loader that started the load.
     */
    public static void triggerCallListener(MediationInterstitialLoader luaToNative) {
        luaToNative.callListener();
    }

    /**
     * cache AD  entry list
     */
    public static Map<String, CacheEntry> entries = new ConcurrentHashMap<>();

    /**
     * cache key
     */
    public final String key;

    public static String getKey(MediationInterstitialLoader luaToNative) {
        return luaToNative.key;
    }

    /**
     * whether reloading after a shown ad is skipped
     */
    public boolean skipReload;

    /**
     * construct function
     *
     * @param adapter   adapter name
     * @param loadCount load count
     * @param scene     place id
     */
    public MediationInterstitialLoader(String adapter, int loadCount, String scene) {
        this.key = String.format("%s_%d_%s", adapter, loadCount, scene);
        this.skipReload = false;
        // Locking the map makes the check and the put one step, so two loaders built at once with
        // the same key share a single entry instead of one replacing the other.
        synchronized (entries) {
            if (!entries.containsKey(key)) {
                entries.put(key, new CacheEntry(null, System.currentTimeMillis()));
            }
        }
    }

    /**
     * Returns the entry for the key, dropping its ad once expired
     */
    public final CacheEntry getEntry(String adapter) {
        // The argument is a full cache key, not an adapter name; the entry must already exist,
        // which the constructor ensures for this loader's key.
        CacheEntry entry = entries.get(adapter);
        synchronized (entry) {
            // Only the ad is cleared; loadTime, queue and loading flag stay, so callListener sees
            // no ad and starts a fresh load.
            if (isExpiredSince(entry.loadTime)) {
                entry.ad = null;
            }
            return entry;
        }
    }

    public static boolean isExpiredSince(long loadTime) {
        return isExpired(loadTime, 0);
    }

    /**
     * call AdListener
     */
    public final void callListener() {
        final CacheEntry entry = getEntry(key);
        LogUtils.logInfo("QfqAdCacheTrigger",
            String.format("%s %s", key, "callListener start"));
        ListenerHolder model;
        // The check and the removal hold the entry lock, as every change of the queue does, so
        // load callbacks and new requests on other threads don't touch the list in between.
        synchronized (entry) {
            if (CacheEntry.getListeners(entry).size() == 0) {
                LogUtils.logInfo("QfqAdCacheTrigger",
                    String.format("%s %s", key, "listeners.size() == 0"));
                return;
            }
            // The request leaves the queue here and is put back with addFirst on every path that
            // cannot finish it yet.
            model = (ListenerHolder) CacheEntry.getListeners(entry).removeFirst();
        }
        if (CacheEntry.getAd(entry) != null) {
            // A ResultCallback request does not consume the ad: it is told an ad is ready and the
            // same ad stays cached for the next request.
            if (ListenerHolder.getModel(model) instanceof ResultCallback) {
                LogUtils.logInfo("QfqAdCacheTrigger",
                    String.format("%s %s", key, "model.ad != null and listener is IQfqAdCacheListener"));
                ((ResultCallback) ListenerHolder.getModel(model)).onSuccess();
                callListener();
            } else {
                LogUtils.logInfo("QfqAdCacheTrigger",
                    String.format("%s %s", key, "model.ad != null and listener is TListener"));
                final TAd ad;
                // Taking and clearing the ad under the lock gives it to exactly one caller;
                // another thread may have taken it since the check above.
                synchronized (entry) {
                    ad = (TAd) CacheEntry.getAd(entry);
                    CacheEntry.setAd(entry, null);
                }
                // Another thread took the ad first, so this request goes back to the front and
                // waits for the next ad.
                if (ad == null) {
                    synchronized (entry) {
                        CacheEntry.getListeners(entry).addFirst(model);
                    }
                    return;
                }
                ListenerHolder.getDelegate(model).show(ad, ListenerHolder.getModel(model));
                LogUtils.logInfo("QfqAdCacheTrigger",
                    String.format("%s %s", key, "delegate.showAd success"));
                // With reload skipped the cache stays empty, and the next request will start its
                // own load through the no-ad branch.
                if (skipReload) {
                    callListener();
                } else {
                    // Marks the entry busy before the refill starts, so requests arriving
                    // meanwhile wait in the queue.
                    entry.setLoading(true);
                    ListenerHolder.getDelegate(model).loadAdAsync(new LoadCallback<TAd>() {

                        @Override
                        public void onSuccess(String loadKey, TAd ad) {
                            entry.setLoading(false);
                            CacheEntry.setAd(entry, ad);
                            CacheEntry.setLoadTime(entry, System.currentTimeMillis());
                            LogUtils.logInfo("QfqAdCacheTrigger",
                                String.format("%s %s", getKey(MediationInterstitialLoader.this), "cache->delegate.loadAdAsync success"));
                            // After refilling, serve whoever queued while the ad was being shown
                            // or loaded.
                            triggerCallListener(MediationInterstitialLoader.this);
                        }

                        @Override
                        public void onError(int code, String message) {
                            entry.setLoading(false);
                            LogUtils.logInfo("QfqAdCacheTrigger",
                                String.format("%s %s %s", getKey(MediationInterstitialLoader.this), "cache->delegate.loadAdAsync error ", message));
                            // The entry is left without an ad, so the next queued request triggers
                            // another load attempt.
                            triggerCallListener(MediationInterstitialLoader.this);
                        }
                    });
                }
            }
        } else {
            synchronized (entry) {
                // A load is already running; its callback calls callListener, which will pick this
                // request up again.
                if (CacheEntry.isLoading(entry)) {
                    CacheEntry.getListeners(entry).addFirst(model);
                    LogUtils.logInfo("QfqAdCacheTrigger",
                        String.format("%s %s", key, "isLoad == true"));
                    return;
                }
                // Set inside the lock so only one thread passes the check and starts a load.
                entry.setLoading(true);
            }
            LogUtils.logInfo("QfqAdCacheTrigger",
                String.format("%s %s", key, "current load ad"));
            // The load uses the delegate of the request being served, even though the resulting ad
            // may go to a later request.
            ListenerHolder.getDelegate(model).loadAdAsync(new LoadCallback<TAd>() {
                @Override
                public void onSuccess(String loadKey, TAd ad) {
                    entry.setLoading(false);
                    CacheEntry.setAd(entry, ad);
                    CacheEntry.setLoadTime(entry, System.currentTimeMillis());
                    if (ListenerHolder.getModel(model) instanceof ResultCallback) {
                        ((ResultCallback) ListenerHolder.getModel(model)).onSuccess();
                    } else {
                        // A listener request is put back first so the callListener call below
                        // shows it the ad it waited for.
                        synchronized (entry) {
                            CacheEntry.getListeners(entry).addFirst(model);
                        }
                    }
                    LogUtils.logInfo("QfqAdCacheTrigger",
                        String.format("%s %s", getKey(MediationInterstitialLoader.this), "current->delegate.loadAdAsync success"));
                    triggerCallListener(MediationInterstitialLoader.this);
                }

                @Override
                public void onError(int code, String message) {
                    entry.setLoading(false);
                    // On failure the request is answered and dropped; it is not requeued.
                    if (ListenerHolder.getModel(model) instanceof ResultCallback) {
                        ((ResultCallback) ListenerHolder.getModel(model)).onError(code, message);
                    } else {
                        ListenerHolder.getDelegate(model).onLoadError(code, message, ListenerHolder.getModel(model));
                    }
                    LogUtils.logInfo("QfqAdCacheTrigger",
                        String.format("%s %s %s", getKey(MediationInterstitialLoader.this), "current->delegate.loadAdAsync error ", message));
                    // Moves on to the next request, which may start a new load.
                    triggerCallListener(MediationInterstitialLoader.this);
                }
            });
        }
    }

    /**
     * request load ad
     */
    public void load(AdLoader<TAd, TListener> delegate, TListener model) {
        ListenerHolder cache = new ListenerHolder(delegate, model);
        CacheEntry entry = getEntry(key);
        synchronized (entry) {
            CacheEntry.getListeners(entry).addLast(cache);
        }
        // Served immediately if an ad is cached, otherwise queued behind earlier requests.
        callListener();
    }

    /**
     * request load ad
     */
    public void loadWithCallback(AdLoader<TAd, TListener> delegate, ResultCallback model) {
        ListenerHolder cache = new ListenerHolder(delegate, model);
        CacheEntry entry = getEntry(key);
        synchronized (entry) {
            CacheEntry.getListeners(entry).addLast(cache);
        }
        // The callback is treated the same as a listener, except that it gets onSuccess instead of
        // a shown ad.
        callListener();
    }

    /**
     * stop reloading the cache after an ad is shown
     */
    public void skipReloadAfterShow() {
        // Only affects refills started by this instance's callListener; other loaders on the same
        // key keep their own flag.
        skipReload = true;
    }


}
