// Stand-in for TopOn (ad service, not rebuilt): a splash. A load reports loaded (or fails for an
// empty slot id); a show puts a plain "Ad" placeholder, whose tap reports a click, into the
// container and reports shown, then after a short time on screen dismissed. Every event goes to the
// listener held in mListener when it comes, so a listener put there later (the app does so by
// reflection) gets the show's events.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;

import java.util.Map;

import standin.AdScreen;

public class ATSplashAd {

    private final String placementId;
    private ATSplashExListener mListener;
    private boolean ready;

    /** The stand-in answers at once, so the timeout never runs out; it needs no default source. */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.mListener = listener;
    }

    /** The placeholder fills any size, so the extras are not kept. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(placementId)) {
                if (mListener != null) {
                    mListener.onNoAdError(AdStandIn.emptySlot());
                }
                return;
            }
            ready = true;
            if (mListener != null) {
                mListener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        AdStandIn.post(() -> {
            if (!ready || container == null) {
                return;
            }
            ready = false;
            container.removeAllViews();
            ATAdInfo adInfo = new ATAdInfo(placementId);
            View view = AdStandIn.placeholder(container.getContext());
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAdClick(adInfo);
                }
            });
            container.addView(view);
            if (mListener != null) {
                mListener.onAdShow(adInfo);
            }
            AdScreen.later(() -> {
                if (mListener != null) {
                    mListener.onAdDismiss(adInfo, null);
                }
            });
        });
    }
}
