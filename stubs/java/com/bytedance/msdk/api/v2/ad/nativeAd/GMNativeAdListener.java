// Stand-in for GroMore (ad service, not rebuilt): the events of a shown native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {

    void onAdClick();

    void onAdShow();
}
