// Stand-in for Pangle/CSJ (ad service, not rebuilt): a banner or interstitial ad. render reports a
// plain "Ad" placeholder view as rendered (a banner is then reported shown, and a tap on its view
// reports a click); an interstitial's show reports shown and puts a placeholder over the activity
// for a short time, a tap on it reporting a click; then the placeholder goes and the ad reports
// dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {

    /** A plain ad opens a landing page; it is no app download. */
    private static final int INTERACTION_LANDING_PAGE = 3;

    private final Context context;
    private final boolean interaction;
    private ExpressAdInteractionListener listener;
    private View view;
    private boolean destroyed;

    TTNativeExpressAd(Context context, boolean interaction) {
        this.context = context;
        this.interaction = interaction;
    }

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {

        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** No dislike choice is offered by the placeholder. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public int getInteractionType() {
        return INTERACTION_LANDING_PAGE;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            view = AdStandIn.placeholder(context);
            listener.onRenderSuccess(view, 0, 0);
            if (!interaction) {
                view.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_LANDING_PAGE));
                listener.onAdShow(view, INTERACTION_LANDING_PAGE);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        AdStandIn.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            listener.onAdShow(view, INTERACTION_LANDING_PAGE);
            AdStandIn.showOver(activity, () -> listener.onAdClicked(view, INTERACTION_LANDING_PAGE), () -> {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            });
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
