/*
 * Shows a unified banner ad inside a caller's container. show checks that a platform id is
 * configured and builds the report template, then createAndLoadBanner replaces any earlier banner
 * view, attaches a new one sized to the container width and starts the load. The SDK listener
 * turns no-fill, exposure and click events into reports and callback calls, and exposure also
 * calls applyAdFlag. destroy releases the current view.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import app.device.AdStrategy;
import app.device.DeviceUtils;

import adsdk.main.common.core.BannerAdProvider;

public class BannerAdAdapter extends SplashAd implements BannerAdProvider {

    /**
     * Holds the id that AdStrategy returns for "gdt"; here it is only checked for blank.
     */
    public String platformName;
    /**
     * The view currently attached to the container; each createAndLoadBanner call replaces it.
     */
    public UnifiedBannerView bannerView;

    public BannerAdAdapter(AdEventInfo adParams, AdModuleInfo codeConfig, Activity activity) {
        super(adParams, codeConfig, activity, false);
    }

    @Override
    public void show(ViewGroup container, BannerAdCallback callback) {
        platformName = AdStrategy.getPlatformId("gdt");
        if (!DeviceUtils.isBlank(platformName)) {
            // report must be set before the banner loads, because the exposure and click handlers
            // clone it.
            report = ReportBuilder.create(adParams, 2, getConfig());
            createAndLoadBanner(container, callback);
        } else {
            // With a blank platform id no view is created and the caller gets error 3000 at once.
            callback.onError(3000, "广告平台出错");
        }
    }

    public final ViewGroup.LayoutParams createLayoutParams(ViewGroup container) {
        int width = container.getWidth();
        float bannerAspectRatio = 6.4f;
        // The height is the width divided by 6.4 and rounded, so a 1080 px container gives 1080 /
        // 6.4 = 168.75, which becomes 169 px; a container that has not been laid out yet reports
        // width 0 and gets a 0×0 banner.
        int height = Math.round(width / bannerAspectRatio);
        return new ViewGroup.LayoutParams(width, height);
    }

    public final void createAndLoadBanner(ViewGroup container, BannerAdCallback callback) {
        // The previous view is removed and destroyed so repeated show calls do not stack banners
        // in the container.
        if (bannerView != null) {
            container.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(getActivity(), getConfig().getAdId(), new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                // The SDK error code and message are joined with no separator in the report, while
                // the caller always gets the fixed code 3200.
                reportSimpleEvent("QFQBannerAd", "onError", adError.getErrorCode() + adError.getErrorMsg());
                callback.onError(3200, "banner广告异常");
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
                // Each event reports a clone, so the shared template keeps no per-event class or
                // method name.
                report.clone().className("QFQBannerAd").methodName("onAdShow").report();
                callback.onAdShow();
                applyAdFlag(getConfig().getChannel(), 2);
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
                report.clone().className("QFQBannerAd").methodName("onAdClicked").report();
                callback.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {
            }

        });
        // The view is attached before loadAD so the ad can render into the container once it
        // arrives.
        container.addView(bannerView, createLayoutParams(container));
        bannerView.loadAD();
    }

    @Override
    public void destroy() {
        // The view is destroyed but stays in the container and in the field.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

}
