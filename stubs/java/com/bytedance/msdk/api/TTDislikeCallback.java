// Stand-in for GroMore (ad service, not rebuilt): the "not interested" choice of an ad.
package com.bytedance.msdk.api;

public interface TTDislikeCallback {

    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
