package app.reward.main.loader;

import android.app.Activity;
import android.view.ViewGroup;

import ads.loader.AdLoaderHelper;
import vip.qqf.common.loader.QfqAdLoader;

/**
 * The ad loader that the app plugs into QfqSdkInfo: the native, splash and content ads of the
 * common library, each through AdLoaderHelper.
 */
public class AdLoaderImpl implements QfqAdLoader {

    @Override
    public void loadNativeAd(Activity activity, int type, ViewGroup group, int width, int height, String codeId, QfqFeedCallback callback) {
        AdLoaderHelper.loadNativeAdDefault(activity, type, group, width, height, codeId, callback);
    }

    @Override
    public void loadSplashAd(Activity activity, ViewGroup group, String adCode, QfqSplashGoCallback callback) {
        AdLoaderHelper.loadSplashAd(activity, group, adCode, callback);
    }

    @Override
    public void loadCpuAd(Activity activity, ViewGroup group, String placementId, QfqCpuAdCallback callback) {
        AdLoaderHelper.loadCpuAd(activity, group, placementId, callback);
    }
}
