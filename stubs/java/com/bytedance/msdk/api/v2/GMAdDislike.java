// Stand-in for GroMore (ad service, not rebuilt): the "not interested" dialog of an ad. The stand-in
// draws no dialog: showing it reports shown, then cancelled, as no reason is picked.
package com.bytedance.msdk.api.v2;

import com.bytedance.msdk.api.AdStandIn;

public class GMAdDislike {

    private GMDislikeCallback callback;

    public void showDislikeDialog() {
        AdStandIn.post(() -> {
            if (callback != null) {
                callback.onShow();
                callback.onCancel();
            }
        });
    }

    public void setDislikeCallback(GMDislikeCallback callback) {
        this.callback = callback;
    }
}
