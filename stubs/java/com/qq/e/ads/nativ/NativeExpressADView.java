// Stand-in for GDT (ad service, not rebuilt): one native express ad; render puts a plain "Ad"
// placeholder into it and reports render success, and exposure once it is attached to a window.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdStandIn;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        AdStandIn.post(() -> {
            removeAllViews();
            addView(AdStandIn.placeholder(getContext()));
            listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdStandIn.post(() -> listener.onADExposure(this));
    }

    public void destroy() {
        removeAllViews();
    }
}
