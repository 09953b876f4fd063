// Stand-in for GDT (ad service, not rebuilt): a splash ad. fetchAndShowIn puts a plain "Ad"
// placeholder, whose tap reports a click, into the container and reports loaded, present, exposed
// and after a short time on screen dismissed, or fails for an empty slot id.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdStandIn;

import standin.AdScreen;

public class SplashAD {

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdStandIn.post(() -> {
            if (AdStandIn.isEmpty(posId)) {
                listener.onNoAD(AdStandIn.emptySlot());
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            container.removeAllViews();
            View view = AdStandIn.placeholder(container.getContext());
            view.setOnClickListener(v -> listener.onADClicked());
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            AdScreen.later(listener::onADDismissed);
        });
    }
}
