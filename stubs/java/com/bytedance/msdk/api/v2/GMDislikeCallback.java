// Stand-in for GroMore (ad service, not rebuilt): the events of the "not interested" dialog.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {

    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
