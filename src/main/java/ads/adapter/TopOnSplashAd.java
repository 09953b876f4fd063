/*
 * Wraps an AnyThink ATSplashAd behind the app's SplashAd interface, using a
 * MediationInterstitialLoader built in the constructor for this channel and ad id. The
 * three-argument show reports a request, stores the container, rejects an invisible one and hands
 * this object and the callback to loader.load. As the loader's AdLoader, loadAdAsync builds an
 * ATSplashAd sized to the screen and reports success or failure through a LoadCallback,
 * onLoadError turns failures into code 12100, and show(ATSplashAd, Callback) displays a loaded ad.
 * Before display, the ad's private mListener is swapped by reflection for createListener's
 * listener, which reports show, click and dismiss events and forwards them to the caller.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import adsdk.main.common.core.AdLoadHandler;
import adsdk.main.common.core.SplashAd;
import app.ads.callback.ResultCallback;
import app.device.DeviceUtils;
import app.device.LogUtils;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TopOnSplashAd extends ads.adapter.SplashAd implements SplashAd, AdLoadHandler, MediationInterstitialLoader.AdLoader<ATSplashAd, SplashAd.Callback> {
    /**
     * Built once per instance; a null ad id becomes an empty string, so the loader never receives
     * null.
     */
    public MediationInterstitialLoader loader;
    /**
     * Set by loadAdAsync; its load listener hands this same instance to the LoadCallback.
     */
    public ATSplashAd splashAd;
    /**
     * Stored by the three-argument show before loading; loadAdAsync resizes it, posts load errors
     * onto it, and the display step shows the ad in it.
     */
    public ViewGroup container;
    /**
     * Set true after the first display and never reset, so show(ATSplashAd, Callback) displays at
     * most once per instance, and the swapped-in onAdShow forwards to the caller only once this is
     * true.
     */
    public boolean isShown = false;

    public TopOnSplashAd(AdEventInfo adEventInfo, AdModuleInfo adModuleInfo, String path, Activity activity) {
        super(adEventInfo, adModuleInfo, path, activity, false);
        /*
         * 初始化上报信息
         * 上报对象只需要在初始化时设定好是哪个广告模块浏览了哪个广告位
         * 后续具体哪个广告平台生效由使用时动态设定
         * */
        report = ReportBuilder.create(adEventInfo, 1, getConfig());
        /*
         * 广告加载器需要在初始化时确定好加载哪个广告平台的哪个广告
         * */
        loader = new MediationInterstitialLoader<>(getConfig().getChannel(), 1, getConfig().getAdId() == null ? "" : getConfig().getAdId());
    }

    /**
     * This listener is swapped into an already loaded ad by show. It reports show-time
     * events and forwards them to the caller. Its load-related methods stay empty because the
     * listener from loadAdAsync handles loading.
     */
    public final ATSplashExListener createListener(Callback adCallback) {
        return new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            /**
             * 广告被关闭时
             */
            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd splashEyeAd) {
                LogUtils.logInfo("Splash_TopOn", "onAdDismiss");

                // A dismissal is reported as onAdTimeOver and forwarded as onTimeout, the same
                // pair OwnSplashAd uses when its view times out.
                reportSimpleEvent("QFQSplashAd", "onAdTimeOver", "");

                if (adCallback != null) {
                    adCallback.onTimeout();
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                // 加载失败
                // 已在加载监听中处理
            }

            /**
             * 广告显示时回调
             */
            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                String platform = "";
                LogUtils.logInfo("QfqAdInfo", "AdId:" + getConfig().getAdId() + " splash:" + atAdInfo);
                LogUtils.logInfo("Splash_TopOn", "onAdShow");
                if (atAdInfo != null) {
                    // The firm id is mapped to a platform name; only a non-blank name causes
                    // platform, placement id, ecpm and the top_un tag to be set on the shared
                    // report, so the onAdShow event below carries them.
                    platform = DeviceUtils.getAdPlatform(atAdInfo.getNetworkFirmId());
                    if (!DeviceUtils.isBlank(platform)) {
                        report.platform(platform).codeId(atAdInfo.getNetworkPlacementId()).extValue("top_un");
                        report.ecpm(String.valueOf(atAdInfo.getEcpm()));
                    }
                }

                reportSimpleEvent("QFQSplashAd", "onAdShow", "");

                if (adCallback != null) {
                    // The show event is already reported above even when the caller is not told.
                    if (!isShown) {
                        return;
                    }
                    adCallback.onAdShow(null);
                }
            }

            /**
             * 广告被点击时回调
             */
            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                reportSimpleEvent("QFQSplashAd", "onAdClicked", "");
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onAdLoadTimeout() {
            }

            @Override
            public void onAdLoaded(boolean b) {
            }
        };
    }

    @Override
    public void show(ATSplashAd splashAd, Callback adCallback) {
        if (!isShown) {
            try {
                // 拿到开屏广告对象中的 mListener 字段
                Field mListenerField = splashAd.getClass().getDeclaredField("mListener");
                mListenerField.setAccessible(true);
                // 替换为带上报的监听器
                mListenerField.set(splashAd, createListener(adCallback));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }

            // 反射替换失败时仍继续展示广告
            LogUtils.logInfo("Splash_TopOn", "showAd in");
            splashAd.show(getActivity(), container);
            isShown = true;
        }
    }

    @Override
    public void show(ViewGroup container, @NonNull Callback adCallback) {
        // show() always passes true, so the cache keeps reloading after a show.
        show(container, adCallback, true);
    }

    @Override
    public void onLoadError(int code, String message, Callback adCallback) {
        // The message is reported and passed on unchanged, while the code given by the loader is
        // replaced by 12100.
        reportSimpleEvent("QFQSplashAd", "onError", message);
        if (adCallback != null) {
            adCallback.onError(12100, message, getChannel2());
        }
    }

    @Override
    public void loadAd(@NonNull final ResultCallback resultCallback) {
        // Preloads through the loader with a ResultCallback instead of a splash Callback.
        loader.loadWithCallback(this, resultCallback);
    }

    @Override
    public void loadAdAsync(final MediationInterstitialLoader.LoadCallback<ATSplashAd> loadCallback) {
        LogUtils.logInfo("Splash_TopOn", "loadAdAsync");
        // This listener only drives loading; its show, click and dismiss methods stay empty
        // because show swaps in createListener's listener before display.
        splashAd = new ATSplashAd(getActivity(), getConfig().getAdId(), new ATSplashExListener() {
            @Override
            public void onAdShow(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onAdLoaded(boolean b) {
                if (loadCallback != null) {
                    loadCallback.onSuccess(getConfig().getAdId(), splashAd);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                String message = "topon 超时";
                if (container != null) {
                    // Posting onto the container queues the error on the UI thread; with no
                    // container the callback runs directly on whatever thread the SDK called from.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadCallback != null) {
                                loadCallback.onError(12100, message);
                            }
                        }
                    });
                } else if (loadCallback != null) {
                    loadCallback.onError(12100, message);
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd splashEyeAd) {
            }

            @Override
            public void onNoAdError(AdError adError) {
                if (loadCallback != null) {
                    // Combines the SDK error code and its full error info into the single message
                    // passed on with code 12100.
                    String message = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    if (container != null) {
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadCallback != null) {
                                    loadCallback.onError(12100, message);
                                }
                            }
                        });
                    } else if (loadCallback != null) {
                        loadCallback.onError(12100, message);
                    }
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        }, 10000, null);
        // The container is used here without a null check, so the three-argument show must have
        // stored one first; its layout params are stretched to the full display width and height
        // in pixels.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getActivity().getResources().getDisplayMetrics().heightPixels;

        Map<String, Object> extraMap = new HashMap<>();
        // The same screen size goes to the SDK as extras, so the requested ad matches the
        // container just resized.
        extraMap.put("key_width", layoutParams.width);
        extraMap.put("key_height", layoutParams.height);

        //点击时启动校验弹窗
        extraMap.put("ad_click_confirm_status", Boolean.TRUE);

        // Extras are attached before loadAd starts the request.
        splashAd.setLocalExtra(extraMap);
        splashAd.loadAd();
    }

    @Override
    public void show(ViewGroup container, @NonNull Callback adCallback, boolean newRequest) {
        // Reported before any check, so a request rejected for an invisible container still counts
        // as a request.
        reportSimpleEvent("QFQSplashAd", "OnAdRequest", "");
        this.container = container;
        // An invisible container fails at once with code 12100 and nothing is loaded.
        if (container.getVisibility() != View.VISIBLE) {
            adCallback.onError(12100, "启动图容器必须可见", getChannel2());
            return;
        }
        // Only a request that is not new tells the cache not to reload after a show.
        if (!newRequest) {
            loader.skipReloadAfterShow();
        }
        // The loader gets this object as its AdLoader together with the caller's callback, which
        // later reaches loadAdAsync, show or onLoadError.
        loader.load(this, adCallback);
    }
}
