/*
 * Declares placement-based preloading and cache checks, one load and one has method per format;
 * each load reports through LoadListener and each has answers at once.
 */
package adsdk.main.common.core;

import app.ads.callback.ResultCallback;

/**
 * Preloads ads by placement code, and tells whether one is cached.
 */
public interface AdLoaderApi {

    void loadFullscreen(String placement, LoadListener listener);

    void loadVideo(String placement, LoadListener listener);

    void loadInteraction(String placement, LoadListener listener);

    void loadSplash(String placement, LoadListener listener);

    void loadNativeFeed(String placement, LoadListener listener);

    void loadFeed(String placement, LoadListener listener);

    boolean hasFullscreen(String placement);

    boolean hasVideo(String placement);

    boolean hasInteraction(String placement);

    boolean hasSplash(String placement);

    boolean hasNativeFeed(String placement);

    boolean hasFeed(String placement);

    /**
     * Adds nothing to ResultCallback; it only gives the load methods a listener type of their own.
     */
    interface LoadListener extends ResultCallback {
    }
}
