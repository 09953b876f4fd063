// Stand-in for Baidu content ads (ad service, not rebuilt): a content feed view. requestData fills
// it with a plain "Ad" placeholder on a solid indigo and reports the ad shown on the main looper, or
// reports a load error for an empty slot id.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

public class CpuAdView extends RelativeLayout {

    private final String placementId;
    private final CpuAdViewInternalStatusListener listener;

    public interface CpuAdViewInternalStatusListener {

        void loadDataError(String reason);

        void onContentImpression(String impressionNum);

        void onContentClick();

        void onLpContentStatus(Map<String, Object> status);

        void onAdImpression(String impressionNum);

        void onAdClick();

        void onExitLp();
    }

    /** The channel picks which content a real feed shows; the placeholder is the same for all. */
    public CpuAdView(Context context, String placementId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.placementId = placementId;
        this.listener = listener;
    }

    public void requestData() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.loadDataError("empty slot id");
                return;
            }
            TextView view = new TextView(getContext());
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF283593);
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdImpression("1");
        });
    }
}
