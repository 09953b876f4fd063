/*
 * Loads and binds mediated native feed ads. load and loadAd wait until the mediation SDK config
 * has loaded, then hand off to MediationInterstitialLoader, which uses this class as its AdLoader:
 * loadAdAsync requests one ad and show binds it. bindNativeListener attaches click and show
 * listeners, then hands the ad to the caller through onAdLoaded. The report built in the
 * constructor is one shared object, and each show event adds platform, code id and ecpm to it.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import app.ads.callback.ResultCallback;
import app.ads.init.AdSdkManager;
import app.device.DeviceUtils;
import app.device.ScreenUtil;

import adsdk.main.common.core.AdLoadHandler;
import adsdk.main.common.core.NativeAdLoader;

import java.util.List;

/**
 * 穿山甲聚合原生信息流广告
 */
public class NativeFeedAdAdapter extends SplashAd implements NativeAdLoader, AdLoadHandler, MediationInterstitialLoader.AdLoader<GMNativeAd, NativeAdLoader.NativeAdListener> {

    /**
     * The loader is keyed by channel, 0 and the ad id, with a null id turned into "".
     */
    public MediationInterstitialLoader<GMNativeAd, NativeAdLoader.NativeAdListener> loader;

    public NativeFeedAdAdapter(AdEventInfo adParams, AdModuleInfo codeConfig, Activity activity) {
        super(adParams, codeConfig, activity, false);
        // The report is built once here, so every onAdShow adds its values to the same instance.
        report = ReportBuilder.create(adParams, 0, getConfig());
        this.loader = new MediationInterstitialLoader<>(getConfig().getChannel(), 0, getConfig().getAdId() == null ? "" : getConfig().getAdId());
    }

    @Override
    public void post(Runnable callback) {
        // A null runnable is ignored.
        if (callback == null) {
            return;
        }
        if (GMMediationAdSdk.configLoadSuccess()) {
            callback.run();
        } else {
            // The listener unregisters itself on its first configLoad, so the runnable runs only
            // once for this registration.
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    callback.run();
                }
            });
        }
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage, NativeAdLoader.NativeAdListener callback) {
        // The error is reported by its message only, then the code and message are passed on
        // unchanged when a callback is given.
        reportSimpleEvent("QFQFeedAd", "onError", errorMessage);
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void load(NativeAdLoader.NativeAdListener callback) {
        // Same deferral as post; NativeFeedAdAdapter.this is needed because inside the anonymous
        // class plain this is the config callback.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.load(NativeFeedAdAdapter.this, callback);
                }
            });
            return;
        }
        loader.load(this, callback);
    }

    @Override
    public void loadAdAsync(MediationInterstitialLoader.LoadCallback<GMNativeAd> callback) {
        // A new unified native ad object is made for each request.
        GMUnifiedNativeAd mGMUnifiedNativeAd = new GMUnifiedNativeAd(getActivity(), getConfig().getAdId());
        // The slot asks for one ad, converts the requested pixel size from adParams to dp, and
        // uses download type 0 when the pop-confirm config is 0, otherwise 1.
        GMAdSlotNative adSlotNative = new GMAdSlotNative.Builder()
                .setAdStyleType(2)
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setImageAdSize(ScreenUtil.px2dp(getActivity(), adParams.getAdWidth()), ScreenUtil.px2dp(getActivity(), adParams.getAdHeight()))
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .setAdCount(1)
                .build();
        mGMUnifiedNativeAd.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            //每次广告请求成功均回调这里
            @Override
            public void onAdLoaded(List<GMNativeAd> ad) {
                if (ad != null && ad.size() > 0) {
                    if (callback != null) {
                        callback.onSuccess(getConfig().getAdId(), ad.get(0));  //这里默认返回了每次广告请求的list中的第一个广告
                    }
                } else {
                    if (callback != null) {
                        // A null or empty list is reported with 11000, the same code as a load
                        // failure.
                        callback.onError(11000, "没广告返回");
                    }
                }
            }

            //广告加载失败
            @Override
            public void onAdLoadedFail(AdError adError) {
                // For example, code 5 with message "x" becomes "onAdLoadedFail,5,x".
                String errorMessage = String.format("onAdLoadedFail,%d,%s", adError.code, adError.message);
                if (callback != null) {
                    callback.onError(11000, errorMessage);
                }
            }
        });
    }

    @Override
    public void show(GMNativeAd nativeAd, NativeAdLoader.NativeAdListener callback) {
        // Showing only binds the listeners; the ad reaches the caller through onAdLoaded inside
        // bindNativeListener.
        bindNativeListener(nativeAd, callback);
    }

    @Override
    public void loadAd(@NonNull ResultCallback callback) {
        // Like load, but goes through loadWithCallback and a ResultCallback.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadWithCallback(NativeFeedAdAdapter.this, callback);
                }
            });
            return;
        }
        loader.loadWithCallback(this, callback);
    }

    public final void bindNativeListener(GMNativeAd nativeAd, NativeAdLoader.NativeAdListener callback) {
        // The listeners are set before the ad goes to the caller, so no click or show event is
        // missed once it renders.
        nativeAd.setNativeAdListener(new GMNativeAdListener() {
            //点击回调，用户在广告上点击了，会触发这个回调
            @Override
            public void onAdClick() {
                reportSimpleEvent("QFQFeedAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            //广告在界面上展示回调，展示时触发此回调
            @Override
            public void onAdShow() {
                // When getShowEcpm is null, requestId stays null and the show is reported without
                // extra fields.
                GMAdEcpmInfo adEcpmInfo = nativeAd.getShowEcpm();
                String requestId = null;
                if (adEcpmInfo != null) {
                    String platformName = DeviceUtils.normalizeChannel(adEcpmInfo.getAdNetworkPlatformName(), adEcpmInfo.getCustomAdNetworkPlatformName());
                    // Platform, code id and ext value change only when the normalized name is not
                    // blank, while ecpm is set whenever the info exists; since report is shared,
                    // values from an earlier show stay in place otherwise.
                    if (!DeviceUtils.isBlank(platformName)) {
                        report.platform(platformName).codeId(adEcpmInfo.getAdNetworkRitId()).extValue("csj_un");
                    }
                    requestId = adEcpmInfo.getRequestId();
                    report.ecpm(adEcpmInfo.getPreEcpm());
                }
                reportAdEvent("QFQFeedAd", "onAdShow", "", requestId);
            }
        });
        // With a null callback the ad is still bound, but no caller is told it loaded.
        if (callback != null) {
            callback.onAdLoaded(nativeAd);
        }
    }
}
