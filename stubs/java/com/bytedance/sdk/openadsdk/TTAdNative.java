// Stand-in for Pangle/CSJ (ad service, not rebuilt): the loaders. Each load answers on the main
// looper through the given listener with one plain ad, or with an error for an empty slot id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {

        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {

        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, false);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, false);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, true);
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, boolean interaction) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(slot)) {
                listener.onError(AdStandIn.EMPTY_SLOT, AdStandIn.EMPTY_SLOT_MSG);
                return;
            }
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, interaction)));
        });
    }

    /** The stand-in answers at once, so the timeout never runs out. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(slot)) {
                listener.onError(AdStandIn.EMPTY_SLOT, AdStandIn.EMPTY_SLOT_MSG);
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(slot)) {
                listener.onError(AdStandIn.EMPTY_SLOT, AdStandIn.EMPTY_SLOT_MSG);
                return;
            }
            // The loaded and cached callbacks run back to back in the same main-looper turn, with
            // nothing fetched in between, unlike the real SDK, which reports cached only once the
            // video has been downloaded.
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(slot)) {
                listener.onError(AdStandIn.EMPTY_SLOT, AdStandIn.EMPTY_SLOT_MSG);
                return;
            }
            // As with the reward video, cached follows loaded at once here, where the real SDK
            // reports it only after the video has been downloaded.
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }
}
