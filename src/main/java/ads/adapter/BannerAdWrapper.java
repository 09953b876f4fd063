/*
 * Loads a banner through the mediation SDK and places its view into a container supplied by the
 * caller, forwarding show, click and failure events to a BannerAdCallback and to event reporting.
 * show checks that the ad manager exists and stores the container; requestBanner then either loads
 * at once, when the SDK config is ready, or registers a config callback that loads once config
 * arrives. loadBannerAd destroys any earlier banner, attaches the event listener and starts the
 * load; on success the container is cleared and filled with the banner view. bannerAd, container
 * and configCallback are shared across these calls, and destroy releases both the pending callback
 * and the banner.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import adsdk.main.common.core.BannerAdProvider;
import app.device.DeviceUtils;
import app.ads.init.AdSdkManager;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

// 对接banner广告api
public class BannerAdWrapper extends SplashAd implements BannerAdProvider {
    /**
     * Current banner, replaced on every load; the show listener reads this field, not a local, to
     * get the eCPM info.
     */
    public GMBannerAd bannerAd;

    /**
     * Set by show before the load starts and read later, when the asynchronous load completes; a
     * null value there ends in error 2200 instead of a displayed view.
     */
    public ViewGroup container;
    /**
     * At most one config callback is kept registered: requestBanner unregisters the old one before
     * storing a new one, and destroy unregisters it.
     */
    private GMSettingConfigCallback configCallback;
    public BannerAdWrapper(AdEventInfo eventInfo, AdModuleInfo moduleInfo, Activity activity) {
        super(eventInfo, moduleInfo, activity,false);
        // The report builder is created with the constant 2; the listeners below fill in its
        // platform, code id and eCPM when an ad shows.
        report = ReportBuilder.create(eventInfo, 2, this.getConfig());
    }

    @Override
    public void destroy() {
        // Unregistering first keeps a config load that arrives after destroy from calling
        // loadBannerAd and creating a new banner.
        if (configCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
            configCallback = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void show(ViewGroup container,BannerAdCallback callback) {
        // Without an ad manager the callback gets 11200 at once, and neither the container nor any
        // load is touched; callback must be non-null because it is dereferenced here.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(11200, "banner广告异常");
            return;
        }
        this.container = container;
        requestBanner(callback);
    }

    public final void requestBanner(BannerAdCallback callback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBannerAd(callback);
        } else {
            // Replacing the pending callback means repeated calls made before config is ready
            // produce one load, using the most recent callback.
            if (configCallback != null) {
                GMMediationAdSdk.unregisterConfigCallback(configCallback);
            }
            configCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadBannerAd(callback);
                }
            };
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }

    }

    public final void loadBannerAd(BannerAdCallback callback) {
        // Each load destroys the previous banner before replacing bannerAd.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // New banner bound to the current activity and the configured ad id; the slot built next
        // asks for banner size 6, a 600 by 90 image, refresh time 30 and a close button.
        bannerAd = new GMBannerAd(getActivity(), this.getConfig().getAdId());

        // 创建广告请求参数AdSlot
        final GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
               .setBannerSize(6)
                .setImageAdSize(600,90)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true)
                .build();

        // The listener is attached before loadAd so show and click events of this banner reach the
        // callback.
        bannerAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShowFail(@NonNull AdError error) {
                // A show failure is reported as onRenderFail with the SDK message, while the
                // callback gets 11200, unlike load failures below, which use 2200.
                reportSimpleEvent("QFQBannerAd","onRenderFail", error.message);
                callback.onError(11200, "banner广告异常");
            }

            @Override
            public void onAdShow() {
                // banner广告展示回调，用于开发者针对展示做事件上报
                GMAdEcpmInfo showEcpm = bannerAd.getShowEcpm();
                String reqId = null;
                if (showEcpm != null) {
                    // Only a non-blank normalized platform updates platform, code id and ext value
                    // on the shared report, so a blank result leaves earlier values in place.
                    String p = DeviceUtils.normalizeChannel(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                    if(!DeviceUtils.isBlank(p)) {
                        report.platform(p)
                            .codeId(showEcpm.getAdNetworkRitId())
                            .extValue("csj_un");

                    }
                    reqId = showEcpm.getRequestId();
                    // The eCPM is recorded whenever eCPM info exists, even when the platform was
                    // blank.
                    report.ecpm(showEcpm.getPreEcpm());
                }
                // reqId stays null when the SDK returned no eCPM info.
                reportAdEvent(  "QFQBannerAd","onAdShow", "", reqId);
                callback.onAdShow();
            }

            @Override
            public void onAdClicked() {
                // banner广告点击回调，用于开发者针对点击做事件上报
                reportSimpleEvent("QFQBannerAd","onAdClicked", "");
                callback.onAdClicked();
            }
        });

        bannerAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                if (container == null) {
                    reportSimpleEvent("QFQBannerAd","onRenderFail", "banner广告异常");
                    callback.onError(2200, "banner广告异常");
                    return;
                }
                // Old views are removed before adding; if the banner has no view, the container is
                // left empty and error 2200 is reported.
                container.removeAllViews();
                View adView = bannerAd.getBannerView();
                if (adView != null) {
                    container.addView(adView);
                    return;
                }
                reportSimpleEvent("QFQBannerAd","onRenderFail", "banner广告异常");
                callback.onError(2200, "banner广告异常");
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                // Only a fixed message is reported and forwarded; the SDK error details are
                // dropped.
                reportSimpleEvent("QFQBannerAd","onRenderFail", "banner广告异常");
                callback.onError(2200, "banner广告异常");
            }
        });
    }
}
