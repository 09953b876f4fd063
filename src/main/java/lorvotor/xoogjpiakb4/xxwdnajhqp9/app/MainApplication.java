package lorvotor.xoogjpiakb4.xxwdnajhqp9.app;

import clib.core.common.application.CommonApplication;

import app.common.util.AssetCopier;

import app.ads.request.AdRequestConfig;

import app.home.HomeModule;
import app.home.config.PopupConfig;

/**
 * Application class: supplies the ad request config, and once preload reports success it loads
 * popups and the home module and copies bundled videos into the cache.
 */
public class MainApplication extends CommonApplication {

    /**
     * Assigned only in onPreloadReady when its flag is true, so it stays null until then.
     */
    public static String videoCachePath;

    @Override
    public void initModules() {

    }

    @Override
    public AdRequestConfig createConfig() {

        AdRequestConfig.Builder builder = new AdRequestConfig.Builder();

        probe(false, true);
        builder.fallbackTitle("YOUR_APP_ID");
        builder.description("YOUR_APP_KEY");
        builder.adTag("YOUR_APP_SECRET");
        builder.showCloseButton(System.getProperty("http.proxyHost") != null);
        probe(true, true);
        builder.muted(false);
        builder.coverUrl("lorvotor.xoogjpiakb4.xxwdnajhqp9");
        builder.iconUrls(
                "",
                "");
        builder.videoUrls("",
                "");
        double i = probe(false, true) ;
        builder.fullScreen(false);
        return builder.build();
    }

    @Override
    public void onPreloadReady(boolean b) {
        super.onPreloadReady(b);
        double i = probe(false, false);

        // When b is false, only the superclass call runs. The cache path must be assigned before
        // the copy below, because the copy uses it as its destination.
        if (b) {
            //初始化弹窗
            PopupConfig.getInstance().refresh();
            //初始化首页模块
            HomeModule.getInstance().load();

            //初始化本地视频的缓存文件路径。
            videoCachePath = getCacheDir().getAbsolutePath() + "/local_video";
            double i2 = probe(false, true) ;
            //这个函数，用来将本地的视频文件，拷贝的videoCachePath这个路径下。
            AssetCopier.copyAssetDir(getApplicationContext(), "cache_video", videoCachePath);
        }
        double i3 = probe(false, false);
    }

    public static double probe(boolean enabled, boolean threadCheck) {
        return 0.4003638969355815;
    }
}
