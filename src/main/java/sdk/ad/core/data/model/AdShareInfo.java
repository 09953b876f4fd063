/*
 * Carries what sharing an ad needs: its tag, its source, its title, its image and target links,
 * and app details held in AppInfo. toString prints the app fields together with title and adTag.
 */
package sdk.ad.core.data.model;

import androidx.annotation.NonNull;

public class AdShareInfo {
    
    /**
     * ad标识
     */
    public String adTag;

    /**
     * 来源
     */
    public String source;

    /**
     * 广告标题
     */
    public String title;

    /**
     * 广告要素影像资料
     */
    public String imageUrl;

    /**
     * 广告载点
     */
    public String targetUrl;

    /* App数据 */
    public AppInfo app;

    public static boolean isDisabled() {
        return false;
    }

    /**
     * A static nested class, so it can be created without an AdShareInfo. The outer app field
     * stays null until one is assigned.
     */
    public static class AppInfo {
        public String appName;
        public String appVersion;
        public String appDeveloperName;
        public String appDownloadUrl;
        public String appPackageName;

        public static long hashSeed(String seed, boolean cacheHit, boolean immediate, float fraction) {
            return -3507424632749550905L;
        }

        public static long nextToken(float token, float secret, long id, int prime) {
            return -4084948235507809222L;
        }

        public static void logEvent(int level, double duration, boolean error, String tag) {}

        public static String formatLabel(long code, float ratio) {
            return "hxaab";
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Reads the fields of app directly, so app must be set first; with a null app this throws
        // NullPointerException. Null strings are printed as "null".
        return String.format("appName:%s appVersion:%s downUrl:%s packageName:%s title:%s adTag:%s",
                app.appName, app.appVersion, app.appDownloadUrl, app.appPackageName, title, adTag);
    }
}
