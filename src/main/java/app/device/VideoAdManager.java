/*
 * Keeps at most one unclaimed ad per slot id in each map: a later listener-less load for the same
 * id replaces the stored ad. Both maps are concurrent, so a store from a load callback and a pop
 * on another thread need no extra lock. Every load first builds a TTAdNative from AdSdkManager.
 * When the manager has no TTAdManager yet, the listener gets onLoadError with the caller's type as
 * the code and the text "sdk is uninitialized", and nothing is requested.
 */
package app.device;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.callback.FullScreenVideoListener;
import app.ads.callback.RewardVideoListener;
import app.ads.init.AdSdkManager;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;

/**
 * Pangle reward and full-screen videos by slot id. A load with a listener hands the ad to the
 * listener; a load without one keeps it here until a pop takes it, once.
 */
public class VideoAdManager {

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a
     * half-built instance.
     */
    public static volatile VideoAdManager instance;

    public final Map<String, TTRewardVideoAd> rewardAds = new ConcurrentHashMap<>();
    public final Map<String, TTFullScreenVideoAd> fullScreenAds = new ConcurrentHashMap<>();

    public static VideoAdManager getInstance() {
        if (instance == null) {
            synchronized (VideoAdManager.class) {
                if (instance == null) {
                    instance = new VideoAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Remove rather than get, so each stored ad is returned at most once. A second pop for the
     * same id, a null module or a null id gives null.
     */
    public TTRewardVideoAd popRewardVideoAd(AdModuleInfo moduleInfo) {
        if (moduleInfo == null || moduleInfo.getAdId() == null) {
            return null;
        }
        return rewardAds.remove(moduleInfo.getAdId());
    }

    public TTFullScreenVideoAd popFullScreenVideoAd(AdModuleInfo moduleInfo) {
        if (moduleInfo == null || moduleInfo.getAdId() == null) {
            return null;
        }
        return fullScreenAds.remove(moduleInfo.getAdId());
    }

    /**
     * type is used only as the error code when the SDK is not ready; errors from the SDK carry the
     * SDK's own code.
     */
    public void loadRewardVideo(AdEventInfo eventInfo, final AdModuleInfo moduleInfo, int type, final RewardVideoListener listener) {
        TTAdNative adNative = createAdNative();
        if (adNative == null) {
            if (listener != null) {
                listener.onLoadError(type, "sdk is uninitialized");
            }
            return;
        }
        adNative.loadRewardVideoAd(buildSlot(eventInfo, moduleInfo), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onLoadError(code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A listener takes the ad directly and nothing is stored; only listener-less loads
                // fill rewardAds.
                if (listener != null) {
                    listener.onRewardVideoAdLoad(ad);
                } else {
                    rewardAds.put(moduleInfo.getAdId(), ad);
                }
            }

            // The cached callback is ignored: the ad is handed over or stored as soon as it loads,
            // not when its video is cached.
            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    public void loadFullScreenAd(AdEventInfo eventInfo, final AdModuleInfo moduleInfo, int type, final FullScreenVideoListener listener) {
        TTAdNative adNative = createAdNative();
        if (adNative == null) {
            if (listener != null) {
                listener.onLoadError(type, "sdk is uninitialized");
            }
            return;
        }
        // Same flow as loadRewardVideo, with fullScreenAds as the store.
        adNative.loadFullScreenVideoAd(buildSlot(eventInfo, moduleInfo), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onLoadError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (listener != null) {
                    listener.onFullScreenVideoAdLoad(ad);
                } else {
                    fullScreenAds.put(moduleInfo.getAdId(), ad);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    public final TTAdNative createAdNative() {
        TTAdManager adManager = AdSdkManager.getInstance().getAdManager();
        // Null while AdSdkManager has no TTAdManager, which the load methods turn into their
        // uninitialized error.
        return adManager == null ? null : adManager.createAdNative(AdSdkManager.getInstance().getContext());
    }

    public final AdSlot buildSlot(AdEventInfo eventInfo, AdModuleInfo moduleInfo) {
        // Asks for one ad of the module's ad id, with deep links allowed and a 1080 by 1920 image
        // size. Vertical event orientation maps to 1 and any other value to 2.
        return new AdSlot.Builder()
                .setCodeId(moduleInfo.getAdId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(eventInfo.getUserId())
                .setOrientation(eventInfo.getOrientation() == AdEventInfo.VIDEO_ORIENTATION_VERTICAL ? 1 : 2)
                .build();
    }
}
