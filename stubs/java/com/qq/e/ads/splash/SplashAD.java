// Stand-in for GDT (ad service, not rebuilt): a splash ad. fetchAndShowIn puts a plain "Ad"
// placeholder into the container and reports loaded, present, exposed and dismissed, or fails for
// an empty slot id.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdStandIn;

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
            container.addView(AdStandIn.placeholder(container.getContext()));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
