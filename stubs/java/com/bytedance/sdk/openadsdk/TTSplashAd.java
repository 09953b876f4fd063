// Stand-in for Pangle/CSJ (ad service, not rebuilt): a splash ad. Its view is a plain "Ad"
// placeholder whose tap reports a click; once the caller has taken the view and set its listener,
// the ad reports shown, then after a short time on screen time over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.AdScreen;

public class TTSplashAd {

    private static final int INTERACTION_LANDING_PAGE = 3;

    private final Context context;
    private AdInteractionListener listener;
    private View view;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        if (view == null) {
            view = AdStandIn.placeholder(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, INTERACTION_LANDING_PAGE);
                }
            });
            AdStandIn.post(() -> {
                if (listener != null) {
                    listener.onAdShow(view, INTERACTION_LANDING_PAGE);
                    AdScreen.later(listener::onAdTimeOver);
                }
            });
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }
}
