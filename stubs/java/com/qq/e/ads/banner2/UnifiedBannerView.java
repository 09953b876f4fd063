// Stand-in for GDT (ad service, not rebuilt): a banner view; loadAD puts a plain "Ad" placeholder
// into it, whose tap then reports a click, and reports received and exposed, or fails for an empty
// slot id.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdStandIn;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (AdStandIn.isEmpty(posId)) {
                listener.onNoAD(AdStandIn.emptySlot());
                return;
            }
            removeAllViews();
            addView(AdStandIn.placeholder(getContext()));
            setOnClickListener(v -> listener.onADClicked());
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
