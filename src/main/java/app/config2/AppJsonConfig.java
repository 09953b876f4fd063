/*
 * Singleton config loader that supplies only the cache key and endpoint path; fetching and caching
 * come from the CacheLoader base class.
 */
package app.config2;

import uf00.u1e58.u1e58.u37c2.cache.CacheLoader;

public class AppJsonConfig extends CacheLoader {

    public AppJsonConfig() {

    }

    public static final AppJsonConfig instance = new AppJsonConfig();

    public static AppJsonConfig getInstance() {
        return instance;
    }

    @Override
    public String getCacheKey() {
        return "DRGetAppJsonConfig";
    }

    @Override
    public String getUrl() {
        return "Home/GetAppJsonConfig";
    }

}
