// Stand-in for GroMore (ad service, not rebuilt): the price and source of a shown ad. The stand-in
// runs no auction, so its ads have none (getShowEcpm answers null).
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {

    private final String adNetworkPlatformName;
    private final String customAdNetworkPlatformName;
    private final String adNetworkRitId;
    private final String requestId;
    private final String preEcpm;

    public GMAdEcpmInfo(String adNetworkPlatformName, String customAdNetworkPlatformName, String adNetworkRitId,
                        String requestId, String preEcpm) {
        this.adNetworkPlatformName = adNetworkPlatformName;
        this.customAdNetworkPlatformName = customAdNetworkPlatformName;
        this.adNetworkRitId = adNetworkRitId;
        this.requestId = requestId;
        this.preEcpm = preEcpm;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkPlatformName;
    }

    public String getCustomAdNetworkPlatformName() {
        return customAdNetworkPlatformName;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
