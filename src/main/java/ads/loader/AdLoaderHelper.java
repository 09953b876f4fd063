/*
 * Wraps the ad manager, session factory and a third-party content view behind static entry points
 * that turn an activity and a code id into a shown rewarded, full-screen, feed, native,
 * interaction, splash, dialog, content or popup ad. Most entry points build an AdEventInfo or a
 * JSON payload, ask a factory for a loader, and adapt that loader's listener events onto the
 * caller's callback. Several of them answer a failure at once when the activity or the loader is
 * missing. Popup dialogs share three static maps: sessions keyed by activity class and activeId,
 * pending listeners keyed by activeId plus content hash, and the activity classes already being
 * watched. Lifecycle observers tie feed loaders and popup sessions to the destruction of their
 * activity.
 */
package ads.loader;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.google.gson.JsonObject;

import sdk.ad.core.data.model.AdEventInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import adsdk.main.common.core.AdCallbackHolder;
import adsdk.main.common.core.AdLoader;
import adsdk.main.common.core.AdManager;
import adsdk.main.common.core.AdSessionContract;
import adsdk.main.common.core.FeedAdLoader;
import adsdk.main.common.core.FullScreenAd;
import adsdk.main.common.core.InteractionAd;
import adsdk.main.common.core.NativeAdLoader;
import adsdk.main.common.core.SplashAd;
import ad.reward.helper.AdSdkHelper;

import app.device2.DensityUtil;
import app.device2.AccessibilityHelper;
import app.checkin.UserCenterViewModel;
import app.config2.PullUpAppConfig;

import ads.gmnative.AbstractAdListener;
import ads.gmnative.AbstractAdListener2;
import ads.gmnative.AdCallbackForwarder;
import ads.gmnative.AdListenerAdapter;
import ads.gmnative.AdMessageListener;
import ads.gmnative.NativeAdBinder;
import ads.gmnative.ResponseCallback;
import ads.gmnative.RewardPopupConfig;
import ads.gmnative.RewardVideoCallback;
import ads.gmnative.VideoCallback;

import vip.qqf.common.loader.QfqAdLoader;

public class AdLoaderHelper {

    /**
     * Holds popup sessions under keys made of the activity class name, "#" and activeId, so
     * repeated popups with the same activeId in one activity reuse a session; entries leave only
     * when that activity's destroy observer closes them.
     */
    public static Map<String, AdSessionContract> dialogMap = new HashMap<>();
    /**
     * Pending popup listeners keyed by activeId followed by the content's hash code; each entry is
     * removed as soon as its dialog reports a close or a result, so a stored listener fires at
     * most once.
     */
    public static Map<String, AdMessageListener> callbackMap = new HashMap<>();
    /**
     * Used as a set of activity class names whose lifecycle already carries a popup destroy
     * observer; the stored values are always the empty string.
     */
    public static Map<String, String> observedActivities = new HashMap<>();
    public static final String TAG = "synotgl9";

    /**
     * Plays a rewarded or full-screen video in vertical orientation with the debug flag set to
     * true.
     */
    public static void loadVideoAdDefault(Activity activity, boolean isFull, String codeId, ResponseCallback callback) {
        loadVideoAd(activity, isFull, codeId, true, callback);
    }

    /**
     * isFull selects the full-screen path; otherwise a rewarded video without extra config is
     * loaded. Both branches fix the orientation to vertical.
     */
    public static void loadVideoAd(Activity activity, boolean isFull, String codeId, boolean debug, ResponseCallback callback) {
        if (isFull) {
            loadFullScreenVideo(activity, codeId, true, debug, callback);
        } else {
            loadRewardedVideoSimple(activity, codeId, true, debug, callback);
        }
    }

    /**
     * Same dispatch as loadAdByType with vertical orientation and debug both set to true.
     */
    public static void loadAdByTypeDefault(Activity activity, int type, String codeId, ResponseCallback callback) {
        loadAdByType(activity, type, codeId, true, true, callback);
    }

    /**
     * Only type 5 selects the full-screen path, which always plays vertically; every other type
     * value loads a rewarded video with the given orientation and no extra config.
     */
    public static void loadAdByType(Activity activity, int type, String codeId, boolean isVertical, boolean debug, ResponseCallback callback) {
        if (type == 5) {
            loadFullScreenSimple(activity, codeId, callback);
        } else {
            loadRewardedVideo(activity, codeId, isVertical, debug, null, null, callback);
        }
    }

    public static void loadRewardedVideoSimple(Activity activity, String codeId, boolean isVertical, boolean debug, ResponseCallback callback) {
        loadRewardedVideo(activity, codeId, isVertical, debug, null, null, callback);
    }

    public static void loadRewardedVideoWithConfig(Activity activity, String codeId, boolean isVertical, boolean debug, String configType, String config, ResponseCallback callback) {
        loadRewardedVideo(activity, codeId, isVertical, debug, configType, config, callback);
    }

    /**
     * The callback gets onResponse(false, null) when the activity is missing, no loader is
     * created, or the ad reports an error; a shown video also triggers onVideoShow for a
     * VideoCallback.
     */
    public static void loadFullScreenVideo(Activity activity, String adCode, boolean isVertical, boolean debug, ResponseCallback callback) {
        if (activity == null) {
            Log.e(TAG, "activity is null");
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        AdEventInfo info = new AdEventInfo.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkHelper.getModelId())
                .orientation(isVertical ? AdEventInfo.VIDEO_ORIENTATION_VERTICAL : AdEventInfo.VIDEO_ORIENTATION_HORIZONTAL)
                .build();
        // The factory may return null, and that case is reported to the callback as a failed
        // response instead of being thrown.
        FullScreenAd fullscreenAd = AdManager.getInstance().createFullScreen(info, activity);
        if (fullscreenAd == null) {
            Log.e(TAG, "无法获取QfqFullScreenAdLoader");
            if (callback != null) {
                callback.onResponse(false, null);
            }

            return;
        }

        fullscreenAd.show(new AbstractAdListener() {

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                // A click on the video bar refreshes the pull-up app config.
                PullUpAppConfig.getInstance().fetchConfig();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                if (callback != null) {
                    if (callback instanceof VideoCallback) {
                        ((VideoCallback) callback).onVideoShow();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (callback != null) {
                    // A skipped video is reported to reward callbacks as onVideoComplete, so for
                    // them skipping counts the same as finishing.
                    if (callback instanceof RewardVideoCallback) {
                        ((RewardVideoCallback) callback).onVideoComplete();
                    }
                }
            }

            @Override
            public void onAdClose(String message) {
                // onAdClose is the success signal: the message is passed on with onResponse(true,
                // message).
                super.onAdClose(message);
                if (callback != null) {
                    callback.onResponse(true, message);
                }
            }
        });
    }

    public static void loadFullScreenSimple(Activity activity, String codeId, ResponseCallback callback) {
        loadFullScreenVideo(activity, codeId, true, true, callback);
    }

    /**
     * Callback semantics match loadFullScreenVideo, with download errors also answered as a
     * failure and one possible retry driven by the error's extra fields.
     */
    public static void loadRewardedVideo(Activity activity, String adCode, boolean isVertical, boolean debug, String configType, String config, ResponseCallback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        AdEventInfo.Builder builder = new AdEventInfo.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkHelper.getModelId())
                .orientation(isVertical ? AdEventInfo.VIDEO_ORIENTATION_VERTICAL : AdEventInfo.VIDEO_ORIENTATION_HORIZONTAL);
        AdEventInfo info = builder.build();
        AdCallbackHolder holder;
        // Either value being empty falls back to the plain request; for example configType "x"
        // with config "" is treated as no config at all.
        if (TextUtils.isEmpty(configType) || TextUtils.isEmpty(config)) {
            holder = AdManager.getInstance().createRewardVideo(info, activity);
        } else {
            holder = AdManager.getInstance().createRewardVideoWithConfig(info, configType, config, activity);
        }

        if (holder == null) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        // debug is handed to setAdListener together with the listener.
        holder.setAdListener(new AdListenerAdapter() {

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                PullUpAppConfig.getInstance().fetchConfig();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                if (callback != null) {
                    if (callback instanceof VideoCallback) {
                        ((VideoCallback) callback).onVideoShow();
                    }
                }
            }

            @Override
            public void onError(int code, String message, String oriAdnCode, String oriAdnMsg) {
                super.onError(code, message, oriAdnCode, oriAdnMsg);
                // Retry once with the config returned by the failed request
                if ((TextUtils.isEmpty(configType) && TextUtils.isEmpty(config))
                        && !TextUtils.isEmpty(oriAdnCode) && !TextUtils.isEmpty(oriAdnMsg)) {
                    // The retry passes non-empty configType and config, so its own onError fails
                    // this condition and reports failure: at most one retry happens, and the
                    // callback is then answered only by the retried request.
                    loadRewardedVideoWithConfig(activity, adCode, isVertical, debug, oriAdnCode, oriAdnMsg, callback);
                    return;
                }
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (callback != null) {
                    if (callback instanceof RewardVideoCallback) {
                        ((RewardVideoCallback) callback).onVideoComplete();
                    }
                }
            }

            @Override
            public void onAdClose(String message) {
                super.onAdClose(message);
                if (callback != null) {
                    callback.onResponse(true, message);
                }
            }

            @Override
            public void onDownloadError(int code, String message) {
                super.onDownloadError(code, message);
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }
        }, debug);
    }

    public static void preloadRewardedVideo(Activity activity, String codeId, boolean isVertical) {
        AdManager.getPreloader().preloadRewardVideo(activity, codeId, true);
    }

    /**
     * Shows a feed ad inside group and releases its loader when a ComponentActivity owner is
     * destroyed. When the activity is missing or finishing, or group is null, nothing is reported
     * and the call just returns.
     */
    public static void loadFeed(Activity activity, ViewGroup group, boolean inflate, int layoutId, int minHeight, String codeId, boolean debug, AbstractAdListener2 listener) {
        if (activity == null || activity.isFinishing() || group == null) {
            return;
        }
        // Accepted width is screen width minus 76dp; for example a 1080px screen at density 3
        // gives 1080 - 228 = 852px, and 0 is sent as the accepted height.
        int adViewAcceptedSize = DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 76.0F);
        if (TextUtils.isEmpty(codeId)) {
            // An empty code id falls back to the activity's simple class name, such as
            // "MainActivity".
            codeId = activity.getClass().getSimpleName();
        }
        AdEventInfo info = new AdEventInfo.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(adViewAcceptedSize, 0)
                .userId(AdSdkHelper.getModelId())
                .build();
        FeedAdLoader feedAdLoader = AdManager.getInstance().createFeed(info, activity);
        // The forwarder is built before the null check so that a missing loader still reaches the
        // caller's listener as onError 404; when inflate is set, a click also clears the
        // container.
        AdCallbackForwarder forwarder = new AdCallbackForwarder(listener) {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (inflate) {
                    group.removeAllViews();
                }
            }
        };
        if (feedAdLoader == null) {
            forwarder.onError(404, "AppCompatFeedAdLoader is null");
            return;
        }
        feedAdLoader.showAd(group, forwarder, debug);
        // Runs right after showAd is called, on the container as it stands at this point.
        AccessibilityHelper.disableAccessibility(group);
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself before releasing, so the release happens
                        // once per load; an activity that is not a ComponentActivity gets no
                        // observer and its loader is not released here.
                        source.getLifecycle().removeObserver(this);
                        feedAdLoader.release();
                    }
                }
            });
        }
    }

    public static void loadBanner(Activity activity, ViewGroup group, String s, AbstractAdListener2 listener) {
        // The feed is shown with inflate set, so a click clears the container.
        loadFeedWithSize(activity, group, 0, 0, s, true, listener);
    }

    public static void loadFeedWithSize(Activity activity, ViewGroup group, int minHeight, int adViewAcceptedWidth,
                                        String codeId, boolean inflate, AbstractAdListener2 listener) {
        // Forwards to loadFeed with layout id 0 and debug set to true.
        loadFeed(activity, group, inflate, 0, minHeight, codeId, true, listener);
    }

    /**
     * Runs the interaction path with a callback whose methods do nothing, so the outcome is not
     * reported anywhere.
     */
    public static void loadInteractionAd(Activity activity, int type, String codeId, boolean debug) {
        loadInteractionWithCallback(activity, type, codeId, debug, new InteractionAd.Callback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    public static void loadInteractionWithCallback(Activity activity, int type, String codeId, boolean debug, InteractionAd.Callback callback) {
        // In debug mode the ad activity is launched directly and the callback is never invoked;
        // otherwise an interaction loader is created and shown, and a missing loader is reported
        // as onError 404.
        if (debug) {
            AdSdkHelper.launchAdActivity(activity, type, codeId);
        } else {
            AdEventInfo.Builder builder = new AdEventInfo.Builder();
            AdEventInfo info = builder.adCode(codeId)
                    .interactionType(type)
                    .build();
            InteractionAd interactionAd = AdManager.getInstance().createInteraction(info, activity);
            if (interactionAd == null) {
                if (callback != null) {
                    callback.onError(404, "no adloader");
                }
                return;
            }
            // null is passed as the first show argument, and the caller's callback is handed to
            // the loader for its show, click, error and dismiss events.
            interactionAd.show(null, callback);
        }
    }

    public static void loadNativeAdDefault(Activity activity, int type, ViewGroup group, int width, int height,
                                           String codeId, QfqAdLoader.QfqFeedCallback callback) {
        // Native ads loaded this way clear their container on click.
        loadNativeAd(activity, type, group, true, width, height, codeId, callback);
    }

    /**
     * Width and height at or below zero are derived here; the loaded object is bound into group by
     * NativeAdBinder and the callback then gets onAdShow, while load errors and a missing loader
     * go to onAdError.
     */
    public static void loadNativeAd(Activity activity, int type, ViewGroup group, boolean removeOnClick, int width
            , int height, String codeId, QfqAdLoader.QfqFeedCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (width <= 0) {
            width = DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 76.0F);
        }
        if (height <= 0) {
            // Integer division halves the width: 852 becomes 426, and an odd width such as 853
            // also gives 426.
            height = width / 2;
        }
        if (TextUtils.isEmpty(codeId)) {
            codeId = activity.getClass().getSimpleName();
        }
        AdEventInfo info = new AdEventInfo.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(width, height)
                .userId(AdSdkHelper.getModelId())
                .build();
        NativeAdLoader nativeAd = AdManager.getInstance().createNative(info, activity);
        if (nativeAd == null) {
            if (callback != null) {
                callback.onAdError(404, "no adloader");
            }
            return;
        }
        // Loading is deferred through nativeAd.post, so the accessibility call below may run
        // before any ad has been bound into the group.
        nativeAd.post(() -> {
            nativeAd.load(new NativeAdLoader.NativeAdListener() {

                @Override
                public <T> void onAdLoaded(T adObj) {
                    // The loaded object must be a GMNativeAd; any other type makes this cast throw
                    // ClassCastException.
                    NativeAdBinder.bindNativeAd(activity, type, group, (GMNativeAd) adObj);
                    if (callback != null) {
                        callback.onAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (removeOnClick) {
                        group.removeAllViews();
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    if (callback != null) {
                        callback.onAdError(errorCode, message);
                    }
                }
            });
        });
        AccessibilityHelper.disableAccessibility(group);
    }

    /**
     * Packs ad parameters, dialog text and the user's coin balance into one JSON string and hands
     * it to a fresh AdLoader; the callback gets true on load and false on error, with no message
     * either way.
     */
    public static void loadVideoWithDialog(Activity activity, int dialogType, int adType, String adCode,
                                           String preDesc, int number, String unit,
                                           String tip1, String tip2, ResponseCallback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        //广告参数封装到json中
        JsonObject root = new JsonObject();
        JsonObject adConfig = new JsonObject();
        // The time value is always 3, whatever the caller passes.
        adConfig.addProperty("time", 3);
        adConfig.addProperty("adType", adType);
        adConfig.addProperty("adCode", adCode);
        root.add("adConfig", adConfig);
        // dialogType picks the text block: 1 adds textInfo, 2 adds text1/text2, and any other
        // value adds neither. It is also passed on to loader.load.
        if (dialogType == 1) {
            JsonObject textInfo = new JsonObject();
            textInfo.addProperty("preDesc", preDesc);
            textInfo.addProperty("number", number);
            textInfo.addProperty("unit", unit);
            root.add("textInfo", textInfo);
        }
        if (dialogType == 2) {
            root.addProperty("text1", tip1);
            root.addProperty("text2", tip2);
        }

        JsonObject accountInfo = new JsonObject();
        int coin = UserCenterViewModel.getInstance().getCoin();
        // Coins are shown next to their value at 10000 coins per unit with one decimal place:
        // 12345 coins gives "12345≈1.2元". Locale.ENGLISH keeps the decimal separator a dot.
        accountInfo.addProperty("accountDesc", String.format(Locale.ENGLISH, "%d≈%.1f元", coin, coin / 10000f));
        root.add("accountInfo", accountInfo);

        AdLoader loader = AdSdkHelper.createAdLoader();
        // dialogType is sent again here; with dialogType 2 the payload has the shape
        // {"adConfig":{"time":3,"adType":..,"adCode":..},"text1":..,"text2":..,"accountInfo":{"accountDesc":..}}.
        loader.load(activity, dialogType, root.toString(), new AdLoader.AdLoaderListener() {
            @Override
            public void onLoaded() {
                // Release comes first on both paths, so the loader is already freed by the time
                // the callback runs.
                loader.release();
                if (callback != null) {
                    callback.onResponse(true, null);
                }
            }

            @Override
            public void onError(String message) {
                loader.release();
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }
        });
    }

    public static void loadVideoWithDialogText(Activity activity, int adType, String adCode, String tip1, String tip2, ResponseCallback callback) {
        // Dialog type 2 uses only the two tip lines; the text-info fields are passed as null and
        // zero and are not added to the payload.
        loadVideoWithDialog(activity, 2, adType, adCode, null, 0, null, tip1, tip2, callback);
    }

    public static void loadVideoWithPreDesc(Activity activity, int adType, String adCode,
                                            String preDesc, int number, String unit, ResponseCallback callback) {
        // Dialog type 1 fills textInfo from preDesc, number and unit; the tip lines are not used.
        loadVideoWithDialog(activity, 1, adType, adCode, preDesc, number, unit, null, null, callback);
    }

    /**
     * Shows a splash ad in group at a 1080x1920 accepted size. A missing loader and an ad error
     * both map to callback.onError, a click to onClick, and both timeout and skip to onClose; the
     * show event itself is not forwarded.
     */
    public static void loadSplashAd(Activity activity, ViewGroup group, String adCode, QfqAdLoader.QfqSplashGoCallback callback) {
        AdEventInfo.Builder builder = new AdEventInfo.Builder()
                .adCode(adCode);
        AdEventInfo info = builder
                .adViewAcceptedSize(1080, 1920)
                .build();
        SplashAd splashAd = AdManager.getInstance().createSplash(info, activity);
        if (splashAd == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        splashAd.show(group, new SplashAd.Callback() {
            @Override
            public void onAdShow(String adRef) {
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onError(int code, String message, String extra) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onSkip() {
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
    }

    public static void loadBanner(Activity activity, ViewGroup group, String s, boolean b, AbstractAdListener2 listener) {
        loadFeedWithSize(activity, group, 0, 0, s, b, listener);
    }

    /**
     * Fills group with a content ad view built from the placement id and count, using a random
     * user id and regular landing-page font size.
     */
    public static void loadCpuAd(Activity activity, ViewGroup group, String placementId, int adCount, QfqAdLoader.QfqCpuAdCallback callback) {
        // A 36-character UUID with its four hyphens removed leaves 32 hex characters, which are
        // cut to the first 16, so every call sends a new id.
        String fakeUmid = UUID.randomUUID().toString();
        fakeUmid = fakeUmid.replace("-", "");
        fakeUmid = fakeUmid.substring(0, 16);
        CPUWebAdRequestParam cpuWebAdRequestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setCustomUserId(fakeUmid)
                .build();
        // Of the view's status events, only loadDataError, sent as onAdError with code 0, and
        // onAdImpression, sent as onAdShow, reach the callback.
        CpuAdView adView = new CpuAdView(activity, placementId, adCount, cpuWebAdRequestParam, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String reason) {
                if (callback != null) {
                    callback.onAdError(0, reason);
                }
            }

            @Override
            public void onContentImpression(String num) {
            }

            @Override
            public void onContentClick() {
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                if (map != null) {
                    Object type = map.get("type");
                    Object contentId = map.get("contentId");
                    Object act = map.get("act");
                    Object videoDuration = map.get("vduration");
                    Object videoProgress = map.get("vprogress");
                    Object webContentH = map.get("webContentH");
                    Object webSclY = map.get("webScroolY");
                    StringBuilder customStr = new StringBuilder();
                    if (type instanceof String) {
                        customStr.append("type = " + type);
                    }
                    if (contentId instanceof String) {
                        customStr.append(",contentId = " + contentId);
                    }
                    if (act instanceof String) {
                        customStr.append(",act =  " + act);
                    }
                    if (videoDuration instanceof Integer) {
                        customStr.append(",vduration =  " + videoDuration);
                    }
                    if (videoProgress instanceof Integer) {
                        customStr.append(",vprogress = " + videoProgress);
                    }
                    if (webContentH instanceof Integer) {
                        customStr.append(", webContentH = " + webContentH);
                    }
                    if (webSclY instanceof Integer) {
                        customStr.append(",webScroolY = " + webSclY);
                    }
                }
            }

            @Override
            public void onAdImpression(String num) {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onExitLp() {
            }
        });
        // Data is requested before the view is attached; the container is then emptied so it holds
        // only this view.
        adView.requestData();
        group.removeAllViews();
        group.addView(adView);
    }

    public static void loadCpuAd(Activity activity, ViewGroup group, String placementId, QfqAdLoader.QfqCpuAdCallback callback) {
        // Passes 1022 as the adCount argument.
        loadCpuAd(activity, group, placementId, 1022, callback);
    }

    /**
     * Returns the live static map itself, not a copy, so any change made through it affects
     * pending popup listeners.
     */
    public static Map getCallbackMap() {
        return callbackMap;
    }

    /**
     * Returns the live session map, so removing entries through it also hides sessions from the
     * destroy observer.
     */
    public static Map getDialogMap() {
        return dialogMap;
    }

    /**
     * Returns the live set of watched activity names; removing a name lets the next popup add
     * another observer for that class.
     */
    public static Map getObservedActivities() {
        return observedActivities;
    }

    public static String getTag() {
        return TAG;
    }

    public static void loadPopWindow(Activity activity, String activeId, RewardPopupConfig config, AdMessageListener callback) {
        // The config supplies the dialog type, and its toString result becomes the content, which
        // also feeds the listener key.
        loadPopWindow(activity, activeId, config.getType(), config.toString(), callback);
    }

    /**
     * Shows a popup dialog through a session and routes its close or result to the callback once.
     * A non-empty activeId keeps the session per activity until destruction; an empty one gets a
     * fresh session that is closed when the dialog closes.
     */
    public static void loadPopWindow(Activity activity, String activeId, int type, String content, AdMessageListener callback) {
        AdSessionContract adSessionContract = null;
        // An existing session is reused when one is stored under this activity's key for activeId.
        // Otherwise a new session is created.
        if (!TextUtils.isEmpty(activeId) && dialogMap.containsKey(activity.getClass().getName() + "#" + activeId)) {
            adSessionContract = dialogMap.get(activity.getClass().getName() + "#" + activeId);
        } else {
            adSessionContract = AdSdkHelper.createSession();
        }
        if (!TextUtils.isEmpty(activeId)) {
            String name = activity.getClass().getName();
            // Keys are the activity class name, a "#" separator and activeId, which lets the destroy
            // observer find this activity's sessions by prefix.
            String key = name + "#" + activeId;
            if (!dialogMap.containsKey(key)) {
                dialogMap.put(key, adSessionContract);
            }

            if (!observedActivities.containsKey(name)) {
                if (activity instanceof ComponentActivity) {
                    // Marked before the observer is added, and keyed by class name, so a second
                    // live instance of the same class adds no observer of its own and destroying
                    // the first closes sessions for both; a non-ComponentActivity is never
                    // observed and its sessions stay in dialogMap.
                    observedActivities.put(name, "");
                    // Close every dialog of this activity once it is destroyed
                    ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {

                        @Override
                        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                source.getLifecycle().removeObserver(this);
                                observedActivities.remove(name);
                                // The explicit iterator allows removal while looping; the "#" in
                                // the prefix keeps a class "a.Main" from matching keys of
                                // "a.MainActivity#x".
                                for (Iterator<Map.Entry<String, AdSessionContract>> it = dialogMap.entrySet().iterator(); it.hasNext(); ) {
                                    Map.Entry<String, AdSessionContract> entry = it.next();
                                    if (entry.getKey().startsWith(name + "#")) {
                                        AdSessionContract controller = entry.getValue();
                                        controller.close();
                                        it.remove();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
        // Copied into an effectively final local so the anonymous callback below can use it.
        AdSessionContract finalAdSessionContract = adSessionContract;
        // For example activeId "sign" and a content hash of 42 give "sign42", and a null activeId
        // gives "null42"; a later call with the same key keeps the first listener and never stores
        // its own.
        String key = activeId + content.hashCode();
        if (callback != null && !callbackMap.containsKey(key)) {
            callbackMap.put(key, callback);
        }
        adSessionContract.showDialog(activity, type, content, new AdSessionContract.AdSessionCallback() {
            @Override
            public void onClose() {
                if (callbackMap.containsKey(key)) {
                    callbackMap.get(key).onMessage("");
                    callbackMap.remove(key);
                }
                // Sessions without an activeId are never stored in dialogMap, so they are closed
                // here each time their dialog closes.
                if (TextUtils.isEmpty(activeId)) {
                    if (finalAdSessionContract != null) {
                        finalAdSessionContract.close();
                    }
                }
            }

            @Override
            public void onResult(String type, String desc) {
                // The result type is passed to AdSdkHelper.dismissPopup before the listener is
                // told, and a null or empty desc is sent as "".
                AdSdkHelper.dismissPopup(type);
                if (callbackMap.containsKey(key)) {
                    callbackMap.get(key).onMessage(TextUtils.isEmpty(desc) ? "" : desc);
                    callbackMap.remove(key);
                }
            }
        });
    }
}
