/*
 * Shows a pull-video dialog activity from a JSON config, then after a delay loads a reward or
 * full-screen ad and reports the outcome to one AdLoaderListener. load checks the arguments,
 * stores the listener, creates the Handler and calls showPullDialog. showPullDialog starts the
 * dialog and posts dispatchAction, which picks the ad path by adType. A reward-action ad falls
 * back to a reward video on an asynchronous error. Success is signalled by onLoaded when the ad
 * closes and failure by onError; release cancels pending posts and detaches the listener, so later
 * results reach no one.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.adsdk.core.module.rewardvideo.dialog.PullVideoDialog;
import com.adsdk.core.module.rewardvideo.dialog.PullVideoDialog2;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdDetailInfo;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.SplashConfig;
import sdk.ad.core.data.model.AdEventInfo;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.main.common.core.AdCallbackHolder;
import adsdk.main.common.core.AdLoader;
import adsdk.main.common.core.AdManager;
import adsdk.main.common.core.FullScreenAd;
import app.ads.init.AdSdkManager;
import app.device.DeviceUtils;

public class RewardAdLoader implements AdLoader {
    /**
     * Set only after load accepts its arguments, so a rejected call keeps the previous listener;
     * every ad callback reads it when it fires, not when it was registered.
     */
    public AdLoaderListener listener;
    /**
     * Created in load to post the delayed dispatchAction; release and dispatchAction both set it
     * back to null.
     */
    public Handler handler;

    /**
     * A second call replaces both listener and handler; posts already queued on the old handler
     * are not cancelled here.
     */
    @Override
    public void load(final Activity activity, int dialogType, String configJson, AdLoaderListener listener) {
        // Accepts dialogType 1 with any config, or dialogType 2 with a non-blank config. The
        // rejection goes to the listener passed to this call.
        if (dialogType != 1 && !(dialogType == 2 && !DeviceUtils.isBlank(configJson))) {
            // Example: dialogType 2 with a blank config lands here, calls onError and returns
            // without touching the fields.
            if (listener != null) {
                listener.onError("参数出错");
            }
            return;
        }
        this.listener = listener;

        // new Handler() binds to the calling thread's Looper, so load must run on a thread that
        // has one, such as the main thread.
        handler = new Handler();

        showPullDialog(activity, dialogType, configJson);
    }

    /**
     * Removing all callbacks and messages with a null token cancels the pending dispatchAction, so
     * no ad loads after release.
     */
    @Override
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * dialogType 1 parses configJson as a SplashConfig and dialogType 2 as an AdDetailInfo. Any
     * parse or launch failure schedules nothing and is reported to the listener as an error.
     */
    public void showPullDialog(final Activity activity, int dialogType, String configJson) {
        // In seconds; multiplied by 1000 when posting.
        int hideDelay = 3;//延迟消失时间
        if (dialogType == 1) {
            try {
                JSONObject jsonObject = new JSONObject(configJson);
                final SplashConfig splashConfig = new SplashConfig();
                splashConfig.jsonToObject(jsonObject);
                Intent intent = new Intent();
                intent.putExtra("ext_pull_video_dialog_model", splashConfig);
                intent.setClass(activity, PullVideoDialog.class);
                // The dialog starts before the delay is read, so the delay only sets when the ad
                // loads, not whether the dialog shows.
                activity.startActivity(intent);
                // Example: adConfig.time 5 gives a 5000 ms post; 0 or a negative value keeps 3,
                // giving 3000 ms.
                hideDelay = splashConfig.adConfig.time > 0 ? splashConfig.adConfig.time : hideDelay;
                // The runnable passes a null price, so the downstream actionId and taskId stay
                // empty.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAction(activity, splashConfig.adConfig.adType, splashConfig.adConfig.adCode, null);
                    }
                }, hideDelay * 1000);

            } catch (Exception e) {
                // 配置无效时不展示
                if (this.listener != null) {
                    this.listener.onError("参数出错");
                }
            }
        } else if (dialogType == 2) {
            try {
                JSONObject jsonObject = new JSONObject(configJson);
                final AdDetailInfo model = new AdDetailInfo();
                model.jsonToObject(jsonObject);
                Intent intent = new Intent();
                // Uses a different extra key and dialog class than type 1; the rest of the flow is
                // the same.
                intent.putExtra("ext_pull_video_dialog_2_model", model);
                intent.setClass(activity, PullVideoDialog2.class);
                activity.startActivity(intent);
                // Same delay rule as dialogType 1: a positive time overrides the 3 s default.
                hideDelay = model.adConfig.time > 0 ? model.adConfig.time : hideDelay;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAction(activity, model.adConfig.adType, model.adConfig.adCode, null);
                    }
                }, hideDelay * 1000);

            } catch (Exception e) {
                // 配置无效时不展示
                if (this.listener != null) {
                    this.listener.onError("参数出错");
                }
            }
        }
    }

    /**
     * Drops handler before loading. adType 4 loads a reward action and 5 a full-screen video; any
     * other type does nothing and the listener is never told.
     */
    public final void dispatchAction(Activity activity, int adType, String adCode, String price) {
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
        // With the ad turn disabled the flow still ends as a success: onLoaded fires and no ad is
        // loaded.
        if (!DeviceUtils.isAdTurnEnabled()) {
            if (this.listener != null) {
                this.listener.onLoaded();
            }
            return;
        }
        // adCode and price pass through unchanged; when called from showPullDialog, price is null.
        if (adType == 4) {
            loadRewardAction(activity, adCode, price);
        } else if (adType == 5) {
            loadFullScreenVideo(activity, adCode, price);

        }
    }


    /**
     * 加载激励行为广告，失败时改为加载激励视频
     */
    public final void loadRewardAction(final Activity activity, String adCode, String price) {
        // Both ids stay empty when price is blank or not valid JSON, and optString also returns
        // empty for a missing key.
        String actionId = "";
        String taskId = "";
        AdEventInfo adEventInfo;
        if (!DeviceUtils.isBlank(price)) {
            try {
                JSONObject jsonObject = new JSONObject(price);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        // Requests a fixed 1080x1920 size and uses AdSdkManager's match id as the user id.
        adEventInfo = new AdEventInfo.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkManager.getInstance().getMatchId())
                .actionId(actionId)
                .taskId(taskId)
                .build();

        // A null holder fails at once with no fallback; only the asynchronous onError below tries
        // the reward video.
        AdCallbackHolder callbackHolder = AdManager.getInstance().createRewardVideo(adEventInfo, activity);
        if (callbackHolder == null) {
            if (this.listener != null) {
                this.listener.onError("激励视频加载失败");
            }
            return;
        }
        // A final copy lets the anonymous callback hand the same event info to the fallback.
        final AdEventInfo finalAdEventInfo = adEventInfo;
        callbackHolder.setCallback(new AdCallbackHolder.RewardAdCallback() {
            @Override
            public void onAdClose(String price) {
                // Closing the ad is the success signal.
                if (RewardAdLoader.this.listener != null) {
                    RewardAdLoader.this.listener.onLoaded();
                }

            }

            @Override
            public void onError(int code, String message, String adCode, String price) {
                // adCode and price here are the callback's own parameters, which shadow the
                // method's, so the fallback uses the values the SDK reports with the error.
                loadRewardVideo(activity, finalAdEventInfo, adCode, price);
            }

            // Install, download, show, skip, bar-click and reward-verify events are ignored; only
            // close and error reach the listener.
            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onDownloadError(int code, String message) {
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onRewardVerify() {

            }
        });


    }

    /**
     * 加载激励视频
     */
    public final void loadRewardVideo(final Activity activity, AdEventInfo adEventInfo, String adCode, String price) {
        // No further fallback here: a null holder or a later error ends with onError.
        AdCallbackHolder callbackHolder = AdManager.getInstance().createRewardVideoWithConfig(adEventInfo, adCode, price, activity);
        if (callbackHolder == null) {
            if (this.listener != null) {
                this.listener.onError("激励视频加载失败");
            }
            return;
        }
        callbackHolder.setCallback(new AdCallbackHolder.RewardAdCallback() {
            @Override
            public void onAdClose(String price) {
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onError(int code, String message, String adCode, String price) {
                if (RewardAdLoader.this.listener != null) {
                    RewardAdLoader.this.listener.onError("激励视频加载失败");
                }
            }

            // Ignored events, as in loadRewardAction.
            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onDownloadError(int code, String message) {
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onRewardVerify() {

            }
        });

    }

    /**
     * 加载全屏视频
     */
    public final void loadFullScreenVideo(final Activity activity, String adCode, String price) {
        // Parses the ids and builds the event info exactly as loadRewardAction does.
        String actionId = "";
        String taskId = "";
        AdEventInfo adEventInfo;
        if (!DeviceUtils.isBlank(price)) {
            try {
                JSONObject jsonObject = new JSONObject(price);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        adEventInfo = new AdEventInfo.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkManager.getInstance().getMatchId())
                .actionId(actionId)
                .taskId(taskId)
                .build();

        // No fallback path: a null ad or a later error reports the full-screen failure.
        FullScreenAd fullScreenAd = AdManager.getInstance().createFullScreen(adEventInfo, activity);
        if (fullScreenAd == null) {
            if (this.listener != null) {
                this.listener.onError("全屏视频加载失败");
            }
            return;
        }
        // show is called straight away; only close and error are acted on.
        fullScreenAd.show(new FullScreenAd.Callback() {
            @Override
            public void onAdClose(String price) {
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (RewardAdLoader.this.listener != null) {
                    RewardAdLoader.this.listener.onError("全屏视频加载失败");
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdVideoBarClick() {

            }
        });

    }


}
