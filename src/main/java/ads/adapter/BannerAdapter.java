/*
 * Loads and shows a single express-rendered banner through the ad network's loader, then reports
 * its lifecycle events. A caller invokes show with a container and a callback. show checks the SDK
 * manager, lazily creates the loader, builds the report and, only for render type 1, starts
 * loadBannerAd. A successful load destroys and replaces any ad already held. renderExpressAd then
 * attaches the click, show, render, dislike and download listeners, and render() is called last so
 * the view is put into the container when rendering succeeds. destroy releases whichever ad is
 * held at that moment.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;
import adsdk.main.common.core.BannerAdProvider;
import app.ads.init.AdSdkManager;
import app.device.ScreenUtil;

import java.util.List;

/**
 * banner广告位
 */
public class BannerAdapter extends SplashAd implements BannerAdProvider {
    /**
     * Created on the first show call and reused by every later load.
     */
    private TTAdNative adNative;
    /**
     * The ad currently held. It is replaced on each successful load after the old one is
     * destroyed, and released by destroy.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Passes false as the last flag to the base constructor, where RewardVideoAdapter2 passes
     * true.
     */
    public BannerAdapter(final AdEventInfo adEvent, AdModuleInfo moduleInfo, Activity activity) {
        super(adEvent, moduleInfo, activity, false);
    }

    /**
     * Requests exactly one ad, which is why the load callback only ever reads the first list
     * element.
     */
    private AdSlot buildAdSlot(AdEventInfo adEvent, String adId) {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adId);
        builder.setAdCount(1).setSupportDeepLink(true);
        // The event's width and height go through px2dp before becoming the accepted express size.
        // Other render types get no size, but show only lets render type 1 reach loading.
        if (getConfig().getRenderType() == 1) {
            builder.setExpressViewAcceptedSize(ScreenUtil.px2dp(getActivity(), adEvent.getAdWidth()), ScreenUtil.px2dp(getActivity(), adEvent.getAdHeight()));
        }
        return builder.build();
    }

    /**
     * Called in loadBannerAd before render(), so the listeners are already attached when rendering
     * reports back.
     */
    private void renderExpressAd(final TTNativeExpressAd bannerAd, final ViewGroup viewGroup, final BannerAdCallback callback) {
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportSimpleEvent("QFQBannerAd", "onAdClicked", "");
                callback.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportSimpleEvent("QFQBannerAd", "onAdShow", "");
                callback.onAdShow();
                // Recorded on each show with the config's channel and type 2, the same type used
                // when building the report in show.
                applyAdFlag(getConfig().getChannel(), 2);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportSimpleEvent("QFQBannerAd", "onRenderFail", msg);
                // Render failures reach the caller as the same generic 2200 error used for load
                // failures; the SDK message goes only into the report.
                callback.onError(2200, "banner广告异常");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing the container first keeps a re-rendered or replaced ad from stacking on
                // an older view.
                viewGroup.removeAllViews();
                viewGroup.addView(view);
            }
        });
        // Closing through dislike empties the container and notifies onClose.
        bindDislike(getActivity(), bannerAd, viewGroup, callback);
        // Only ads with interaction type 4 get a download listener, and its events are reported
        // but not passed to the callback.
        if (bannerAd.getInteractionType() == 4) {
            bannerAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    reportSimpleEvent("QFQBannerAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportSimpleEvent("QFQBannerAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportSimpleEvent("QFQBannerAd", "onInstalled", String.format("%s,%s", fileName, appName));
                }
            });
        }
    }

    /**
     * 设置监听器
     */
    private void bindDislike(Activity activity, TTNativeExpressAd interactionCallback, final ViewGroup viewGroup, BannerAdCallback callback) {
        // Any selected dislike option removes the ad view and calls onClose if a callback was
        // given. Cancelling or showing the dislike dialog does nothing.
        interactionCallback.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                viewGroup.removeAllViews();
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Releases only the held ad; the loader and the container are left as they are.
     */
    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void show(final ViewGroup adViewGroup, @NonNull final BannerAdCallback callback) {

        // Without an initialized SDK manager nothing can be created, so the caller gets error 2200
        // and no report is built.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(2200, "banner广告异常");
            return;
        }

        if (adNative == null) {
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        // Rebuilt on every show call with ad type 2, before any loading starts.
        report = ReportBuilder.create(adParams, 2, getConfig());
        // Render type 1 is the only supported mode; any other value fails at once with 2201.
        if (getConfig().getRenderType() == 1) {
            loadBannerAd(adViewGroup, callback);
        } else {
            callback.onError(2201, "渲染方式异常");
        }
    }

    /**
     * Loads asynchronously, so results and errors come back only through the listener.
     */
    private void loadBannerAd(final ViewGroup viewGroup, final BannerAdCallback callback) {
        adNative.loadBannerExpressAd(buildAdSlot(adParams, getConfig().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                reportSimpleEvent("QFQBannerAd", "onError", msg);
                callback.onError(2200, msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a load failure and leaves any earlier ad
                // untouched.
                if (ads == null || ads.size() == 0) {
                    callback.onError(2200, "banner广告异常");
                    return;
                }
                // The previous ad is destroyed before it is replaced, so repeated show calls don't
                // keep older ads alive.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                //设置广告互动监听回调
                renderExpressAd(expressAd, viewGroup, callback);
                //调用render开始渲染广告
                expressAd.render();
            }
        });
    }

}
