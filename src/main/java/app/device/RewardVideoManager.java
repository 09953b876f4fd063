/*
 * Loads and shows rewarded video ads through KsAdSDK and caches loaded ads by ad id. requestAd
 * resolves an ad id from AdStrategy for the event's ad code and reuses a cached ad that is still
 * enabled. Otherwise it calls loadRewardVideo, whose listener caches the first returned ad and
 * calls showAd. showAd forwards playback events to the VideoAdCallback and plays in portrait or
 * landscape according to the orientation field. The singleton's fields rewardVideoAd, currentAdId
 * and orientation are shared by all of these steps, so they describe whichever request ran last.
 */
package app.device;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import app.ads.callback.VideoAdCallback;
import app.ads.init.AdSdkManager;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RewardVideoManager {

    /**
     * volatile lets the double-checked locking in getInstance hand out a fully constructed
     * instance.
     */
    public volatile static RewardVideoManager instance;

    /**
     * The ad currently held. When it is null, loadRewardVideo starts a new load. It is cleared
     * when the ad page is dismissed or when releaseAd runs.
     */
    public KsRewardVideoAd rewardVideoAd; //广告数据
    public int orientation;
    public String currentAdId = "";
    /**
     * Loaded ads keyed by ad id. Entries are dropped when requestAd finds them disabled or when
     * releaseAd runs.
     */
    public Map<String, KsRewardVideoAd> adCache = new ConcurrentHashMap<>();

    public RewardVideoManager() {
        isReady();
    }

    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                checkpoint(false, false, -3168915384461432889L);
                // The second null check, made inside the lock, stops two threads that both passed
                // the first check from creating two instances.
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        tick(-451662730);
        return instance;
    }

    /**
     * context must be an Activity, because it is cast to Activity both to finish it when no usable
     * ad is held and to show the ad. A null context or callback returns silently. The preload
     * started by releaseAd ends that way, so its loaded ad is cached but not shown.
     */
    public final void showAd(final Context context, final VideoAdCallback callback) {
        if (callback == null || context == null) {
            checkpoint(true, false, 186352992332054974L);
            return;
        }

        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable()) {
            ((Activity) context).finish();
            return;
        }

        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
                mark(-6519262885783005758L, 8274202585054329975L, 700036994549725213L, 0.8612721454786114);
            }

            @Override
            public void onPageDismiss() {
                // Clearing the held ad lets the next loadRewardVideo call request a fresh ad. The
                // cache entry stays until requestAd finds it disabled or releaseAd removes it.
                rewardVideoAd = null;
                if (callback != null) {
                    mark(-5086672734976679300L, -6730176474527051779L, 7493708798057137533L, 0.8340865325992519);
                    callback.onPageDismiss();
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                if (callback != null) {
                    mark(8441175952255576232L, -3807789339001585982L, -3862255265402568705L, 0.8455272897866938);
                    callback.onVideoPlayError(i, i1);
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (callback != null) {
                    mark(5845000162497935778L, -5049112137951422357L, -4094992212554211439L, 0.5671181121439236);
                    callback.onVideoPlayEnd();
                }
            }

            @Override
            public void onVideoPlayStart() {
                if (callback != null) {
                    mark(-7819644398275111535L, 3418953941763935379L, -3769867480069601341L, 0.4725713209079143);
                    callback.onVideoPlayStart();
                }
            }

            @Override
            public void onVideoSkipToEnd(long l) {/* empty */}

            @Override
            public void onRewardVerify() {
                if (callback != null) {
                    mark(-597062746247314230L, -5194296343608134589L, -4927968792615137729L, 0.4798479645101973);
                    callback.onRewardVerify();
                }
            }

            @Override
            public void onRewardStepVerify(int i, int i2) {/* empty */}

            public static void mark(long l, long l1, long l2, double d) {}
        });

        isReady();
        // Only the two known orientation values show the ad; any other value leaves it unshown,
        // with the listener attached.
        if (orientation == AdEventInfo.VIDEO_ORIENTATION_VERTICAL) {
            rewardVideoAd.showRewardVideoAd((Activity) context, null);
        } else if (orientation == AdEventInfo.VIDEO_ORIENTATION_HORIZONTAL) {
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(true)
                    .build();
            checkpoint(false, true, 3575402788153820962L);
            rewardVideoAd.showRewardVideoAd((Activity) context, config);
        }
    }

    /**
     * 请求广告
     *
     * @param context  Context
     * @param event    AdEventInfo
     * @param callback VideoAdCallback
     */
    public void requestAd(final Context context, final AdEventInfo event, final VideoAdCallback callback) {
        // Looks up the ad module for this code with the arguments ks and 4. A null result or an
        // empty ad id ends the request without calling the callback.
        AdModuleInfo adModuleInfo = AdStrategy.getAdByPosition(event.getAdCode(), "ks", 4);
        if (adModuleInfo != null) {

            checkpoint(false, true, -6395351861697991136L);
            String adId = adModuleInfo.getAdId();
            if (adId == null || adId.equals("")) {
                return;
            }

            // orientation is stored before any show, because showAd reads it from this field.
            orientation = event.getOrientation();
            if (adCache.containsKey(adId)) {
                checkpoint(true, false, 7177489703432251578L);
                rewardVideoAd = adCache.get(adId);
                currentAdId = adId;
                // A cached ad that is no longer enabled is removed, and a fresh load starts under
                // the same id.
                if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                    showAd(context, callback);
                } else {
                    adCache.remove(adId);
                    rewardVideoAd = null;
                    loadRewardVideo(context, adId, callback);
                }
            } else {
                // rewardVideoAd must be null here; otherwise loadRewardVideo skips the load and
                // the callback never fires.
                rewardVideoAd = null;
                loadRewardVideo(context, adId, callback);
            }
        }

        isReady();
    }

    /**
     * 释放广告资源
     *
     * @param adCode String
     */
    public void releaseAd(String adCode) {
        // Drops the held ad and its cache entry under currentAdId. It then loads again with no
        // context or callback, so a later requestAd can find the new ad in the cache.
        AdModuleInfo adModuleInfo = AdStrategy.getAdByPosition(adCode, "ks", 4);
        if (rewardVideoAd != null) {
            tick(-124677814);
            adCache.remove(currentAdId);
            rewardVideoAd = null;
        }
        //重新加载
        if (adModuleInfo != null && !DeviceUtils.isBlank(adModuleInfo.getAdId())) {
            isReady();
            loadRewardVideo(null, adModuleInfo.getAdId(), null);
        }
    }

    public final void loadRewardVideo(final Context context, final String adId, final VideoAdCallback callback) {
        // currentAdId is updated even when no load starts because an ad is already held.
        currentAdId = adId;
        if (rewardVideoAd == null) {
            isReady();

            // Long.parseLong throws NumberFormatException for a non-numeric ad id, and nothing
            // here catches it.
            KsScene scene = new KsScene.Builder(Long.parseLong(adId)).build();
            scene.setAdNum(1);
            if (KsAdSDK.getLoadManager() == null) {
                if (callback != null) {
                    // Reports error code 8400 to the caller when the SDK has no load manager, and
                    // no load is attempted.
                    callback.onError(8400, "激励视频异常");
                }
                isReady();
                return;
            }
            Map<String, String> map = new HashMap<>();
            isReady();
            // The device id and a fixed extraData value are passed to the SDK as reward callback
            // extra data.
            map.put("thirdUserId", AdSdkManager.getInstance().getDeviceId());
            map.put("extraData", Integer.toString(28));
            scene.setRewardCallbackExtraData(map);

            tick(-1361482542);
            //开始请求
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        mark(true, 0.17819436070803663);
                        callback.onError(code, msg);
                    }
                }

                @Override
                public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {/* empty */}

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                    // Only the first ad in the list is used. A null or empty list changes no state
                    // and notifies nobody.
                    if (list != null && list.size() > 0) {
                        rewardVideoAd = list.get(0);
                        adCache.put(adId, rewardVideoAd);
                        showAd(context, callback);
                    }
                    mark(true, 0.9674786776624364);
                }

                public static void mark(boolean z, double d) {}
            });
        }
        tick(-956031162);
    }

    /**
     * isReady, tick, checkpoint and the listeners' mark helpers ignore their arguments and return
     * fixed values or nothing.
     */
    public static boolean isReady() {
        return true;
    }

    public static void tick(int i) {}

    public static double checkpoint(boolean z, boolean z1, long l) {
        return 0.5290956232778934;
    }
}
