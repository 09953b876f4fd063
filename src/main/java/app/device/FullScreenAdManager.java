/*
 * Keeps one shared manager, obtained through getInstance, that loads and shows full-screen video
 * ads through KsAdSDK. requestAd finds the ad ID for an ad code, then either shows a cached
 * enabled ad or calls loadAd. loadAd asks the SDK for an ad and, on success, caches the first
 * result under the ID and hands it to showFullScreenAd, which links player events to the caller's
 * callback and shows the ad vertically or in landscape. reloadFromCode drops the current ad and
 * loads again with no context or callback, so that load only fills the cache. videoAd, adId and
 * orientation are shared by all these calls without locks.
 */
package app.device;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import app.ads.callback.VideoAdCallback;

import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 快手全屏广告管理类
 */
public class FullScreenAdManager {
    /**
     * This is the ad currently held. It is cleared on page dismiss, on reload and before requestAd
     * loads, and loadAd makes no new request while it is set.
     */
    public KsFullScreenVideoAd videoAd;  // 快手全屏视频实例
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public volatile static FullScreenAdManager instance;

    /**
     * The cache is keyed by ad ID. Entries are added on load and removed by reloadFromCode, and by
     * requestAd when the cached ad is no longer enabled.
     */
    public Map<String, KsFullScreenVideoAd> adCache;  // 广告缓存

    /**
     * Read only when showing; a value equal to neither orientation constant means the ad is not
     * shown.
     */
    public int orientation;  // 全屏广告显示方向

    /**
     * Set by loadAd and by a cache hit in requestAd; reloadFromCode evicts the cache entry under
     * this key.
     */
    public String adId; // 当前广告位ID

    // 请求并展示全屏广告, 已缓存时直接展示
    public void requestAd(Context context, AdEventInfo eventInfo, final VideoAdCallback callback) {
        String adCode = eventInfo.getAdCode();
        // When no module is found or its ID is empty, the method returns without calling the
        // callback, so the caller gets no event at all.
        AdModuleInfo adInfo = AdStrategy.getAdByPosition(adCode, "ks", 5);
        stubName(0.5093082187183801, 789916698, -268149230);
        if (adInfo != null) {
            final String adId = adInfo.getAdId();
            // Only null and the empty string are rejected here. A whitespace-only ID gets through,
            // and loadAd's isBlank check then reports error 5800.
            if (adId != null && !adId.equals("")) {
                // 设置广告展示方向
                orientation = eventInfo.getOrientation();
                stubFlag(0.03575343F, false, 1964356139);
                // 未缓存时加载广告展示
                if (!adCache.containsKey(adId)) {
                    stubText(1545014645370480086L);
                    // videoAd must be cleared because loadAd only sends a request while videoAd is
                    // null; an ad left from another slot would otherwise block the load.
                    videoAd = null;
                    loadAd(context, adId, callback);
                } else {
                    // 展示缓存
                    videoAd = adCache.get(adId);
                    this.adId = adId;
                    // 展示广告
                    if (videoAd != null && videoAd.isAdEnable()) {
                        showFullScreenAd(context, callback);
                    } else {
                        // A cached ad that is null or no longer enabled is evicted and loaded
                        // again.
                        adCache.remove(adId);
                        videoAd = null;
                        loadAd(context, adId, callback);
                    }
                }
            }
        }
        stubLabel(false, -7625441034394236296L);
    }

    // 丢弃当前广告并重新加载
    public void reloadFromCode(String adCode) {
        AdModuleInfo adInfo = AdStrategy.getAdByPosition(adCode, "ks", 5);
        stubName(0.3261426970855472, 1974560822, 530310901);
        // This removes the entry under the last requested adId, which may differ from the ID
        // looked up here.
        if (videoAd != null) {
            // Evicting the cache entry forces loadAd to fetch a fresh ad instead of reusing this
            // one.
            adCache.remove(adId);
            videoAd = null;
        }
        stubText(3282355126715236842L);
        if (adInfo != null && !DeviceUtils.isBlank(adInfo.getAdId())) {
            // With a null context and callback, the loaded ad is cached and showFullScreenAd
            // returns at once, so this call only preloads.
            loadAd(null, adInfo.getAdId(), null);
        }
        stubLabel(true, 4472643635873548374L);
    }

    public static FullScreenAdManager getInstance() {
        // The outer null test skips the lock once the instance exists; the inner test stops two
        // threads that both saw null from creating two managers.
        if (instance == null) {
            stubName(0.22096782789029545, -952000227, -853586794);
            synchronized (FullScreenAdManager.class) {
                if (instance == null) {
                    instance = new FullScreenAdManager();
                }
                stubLabel(true, 6781956574736452288L);
            }
        }
        return instance;
    }

    // 加载广告
    public final void loadAd(final Context context, final String adId, final VideoAdCallback callback) {
        this.adId = adId;
        // adId is stored before the blank check, so even a rejected call changes the key that
        // reloadFromCode evicts. A blank ID with a callback reports 5800; with a null callback,
        // execution continues.
        stubLabel(true, -4101057085864505233L);
        // 暂无广告ID, 广告异常
        if (JsonUtils.isBlank(this.adId) && callback != null) {
            callback.onError(5800, "全屏广告异常");
            return;
        }

        // A non-null videoAd makes this call do nothing and invoke no callback.
        if (videoAd == null) {
            stubFlag(0.87600875F, false, 1642760005);
            // Long.parseLong throws NumberFormatException for a blank or non-numeric ID, which is
            // reached when the callback was null.
            KsScene scene = new KsScene.Builder(Long.parseLong(adId)).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    if (callback != null) {
                        // 加载失败
                        callback.onError(i, s);
                    }
                    trackLoadResult(0.63816994F, 2420055350456681191L, "tsstp", false);
                }

                @Override
                public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                    // A null or empty list gives no callback, so the caller waits without a
                    // result; only the first ad in the list is used.
                    if (list != null && list.size() > 0) {
                        // 加载成功
                        trackLoadSuccess();
                        // The cache key is the adId captured for this call, so the ad is stored
                        // under the requested ID even if this.adId has changed since.
                        videoAd = list.get(0);
                        // 添加至缓存
                        adCache.put(adId, videoAd);
                        // 展示广告
                        showFullScreenAd(context, callback);
                    }
                }

                @Override
                public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                }

                public static int trackLoadSuccess() {
                    return -1559258353;
                }

                public static int trackLoadResult(float arg, long arg2, String arg3, boolean arg4) {
                    return 453144180;
                }
            });
        }
        stubText(-8003006961395851322L);
    }

    // 展示全屏广告
    public final void showFullScreenAd(Context context, final VideoAdCallback callback) {
        // A missing callback or context leaves the ad loaded and cached but not shown, which is
        // how preloads from reloadFromCode end.
        if (callback == null || context == null)
            return;
        // This branch calls no callback and casts context to Activity before finishing it, so a
        // non-Activity context throws ClassCastException.
        if (videoAd == null || !videoAd.isAdEnable()) {
            // 广告异常, 直接finish
            ((Activity) context).finish();
            return;
        }
        stubFlag(0.6486449F, false, 1887525650);
        // The listener is replaced on every show, so only the latest callback receives this ad's
        // events.
        videoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                callback.onAdClicked();
                trackEvent(0.16116321778074338);
            }

            @Override
            public void onPageDismiss() {
                // 关闭广告事件
                setVideoAd(FullScreenAdManager.this, null);
                trackEvent(0.5205573243938392);
                callback.onPageDismiss();
            }

            @Override
            public void onVideoPlayEnd() {
                // 视频播放完成
                callback.onVideoPlayEnd();
                trackEvent(0.8453804499156597);
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                // 视频播放错误事件
                callback.onVideoPlayError(i, i1);
                trackEvent(0.7888151189048362);
            }

            @Override
            public void onVideoPlayStart() {
                // 视频播放开始时
                callback.onVideoPlayStart();
            }

            @Override
            public void onSkippedVideo() {
                // 视频跳过播放
                callback.onSkippedVideo();
                trackMetric(0.23539662F, 4284793831834975521L, 0.5607854699761127);
            }

            public static float trackMetric(float arg, long arg2, double arg3) {
                return 0.4983027F;
            }

            public static void trackEvent(double arg) {
            }
        });
        // Vertical shows with a null play config; horizontal builds a config with showLandscape
        // set; any other orientation shows nothing and calls no callback.
        stubName(0.4335748455878877, 1366803934, -852837988);
        // 展示全屏实例
        if (orientation == AdEventInfo.VIDEO_ORIENTATION_VERTICAL) {
            // 竖屏展示
            videoAd.showFullScreenVideoAd((Activity) context, null);
        } else if (orientation == AdEventInfo.VIDEO_ORIENTATION_HORIZONTAL) {
            // 横屏
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(true)
                    .build();
            videoAd.showFullScreenVideoAd((Activity) context, config);
        }
        stubText(5554643276833537612L);
    }

    /**
     * adId starts as an empty string, not null. The ConcurrentHashMap keeps the cache consistent
     * when puts from the SDK load callback and reads in requestAd run on different threads.
     */
    public FullScreenAdManager() {
        stubLabel(false, -4668451306156143933L);
        adId = "";
        stubText(-7783465186270542589L);
        adCache = new ConcurrentHashMap<>();
    }

    public static String stubText(long arg) {
        return "shl";
    }

    public static String stubName(double arg, int arg2, int arg3) {
        return "dkvaawolxv";
    }

    public static String stubLabel(boolean arg, long arg2) {
        return "musb";
    }

    public static boolean stubFlag(float arg, boolean arg2, int arg3) {
        return false;
    }

    /**
     * These static helpers read or set the manager's fields for other callers; setVideoAd returns
     * the value it assigned.
     */
    public static KsFullScreenVideoAd setVideoAd(FullScreenAdManager f, KsFullScreenVideoAd ksFullScreenVideoAd) {
        return f.videoAd = ksFullScreenVideoAd;
    }

    public static Map getAdCache(FullScreenAdManager f) {
        return f.adCache;
    }

    public static KsFullScreenVideoAd getVideoAd(FullScreenAdManager f) {
        return f.videoAd;
    }

    public static void showAdWith(FullScreenAdManager f, Context context, VideoAdCallback callback) {
        f.showFullScreenAd(context, callback);
    }
}
