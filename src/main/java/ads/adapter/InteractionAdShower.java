/*
 * Wraps a full-screen ad so it can stand in for a splash ad, reporting back through a
 * SplashAd.Callback. The constructor builds an ad request only for type 2 or type 3. show rejects
 * any other type at once; otherwise it posts doShow on the handler after 1500 ms. doShow asks
 * AdManager for a FullScreenAd and forwards its show, click, close and error events to the splash
 * callback. Each of those events first clears every pending message on the shared handler through
 * cancelPendingShow.
 */
package ads.adapter;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import adsdk.main.common.core.AdManager;
import adsdk.main.common.core.FullScreenAd;
import adsdk.main.common.core.SplashAd;
import sdk.ad.core.data.model.AdEventInfo;

public class InteractionAdShower {
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so the
     * delayed doShow runs on that thread; construction must happen on a thread with a looper.
     */
    public Handler handler = new Handler();
    // 请求广告参数对象
    public AdEventInfo adRequest;
    // 广告类型
    public int adType;
    // 广告code
    public String adCode;

    /**
     * isFromA picks one of two ad codes per type; for example, adType 3 with isFromA true requests
     * "home_newinteraction2". For any other adType, adRequest stays null.
     */
    public InteractionAdShower(boolean isFromA, int adType, String adCode) {
        this.adType = adType;
        this.adCode = adCode;
        if (adType == 2) { // 全屏广告
            adRequest = new AdEventInfo.Builder()
                    .adCode(isFromA ? "home_fullscreen2" : "home_fullscreen")
                    .adViewAcceptedSize(1080, 1920)
                    .build();
        } else if (adType == 3) { // 视频插屏
            adRequest = new AdEventInfo.Builder()
                    .adCode(isFromA ? "home_newinteraction2" : "home_newinteraction")
                    .adViewAcceptedSize(1080, 1920)
                    .build();
        }
    }

    public void show(@NonNull final SplashAd.Callback callback, final Activity activity) {
        // Only types 2 and 3 have a built request, so any other type gets error 1024 with the
        // stored adCode and nothing is scheduled.
        if (adType != 2 && adType != 3) {
            callback.onError(1024, "切换其他类型广告时出错", adCode);
            return;
        }
        // Each call posts its own delayed run, so two calls within 1500 ms schedule two doShow
        // runs unless cancelPendingShow runs between them.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doShow(callback, activity);
            }
        }, 1500L);
    }

    public final void doShow(@NonNull final SplashAd.Callback callback, Activity activity) {
        FullScreenAd interactiveAd = AdManager.getInstance().createFullScreen(adRequest, activity);
        // A null ad from AdManager ends in the same error 1024 as an unsupported type.
        if (interactiveAd == null) {
            callback.onError(1024, "切换其他类型广告时出错", adCode);
            return;
        }
        interactiveAd.show(new FullScreenAd.Callback() {
            @Override
            public void onAdShow() {
                cancelPendingShow();
                callback.onAdShow(null);
            }

            @Override
            public void onAdVideoBarClick() {
                cancelPendingShow();
                callback.onAdClicked();
            }

            @Override
            public void onAdClose(String adCode) {
                cancelPendingShow();
                callback.onSkip();
            }

            @Override
            public void onError(int code, String msg) {
                cancelPendingShow();
                // The SDK's code and msg are dropped; the splash callback always gets 1024 and the
                // outer adCode field.
                callback.onError(1024, "开屏切换其他类型广告时出错", InteractionAdShower.this.adCode);
            }

            // A skipped video sends no event to the splash callback.
            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * 取消回调
     */
    public final void cancelPendingShow() {
        // Passing null removes every pending runnable and message on this handler, including a
        // delayed doShow that has not run yet.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
