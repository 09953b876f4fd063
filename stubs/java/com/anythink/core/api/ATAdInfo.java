// Stand-in for TopOn (ad service, not rebuilt): the source of a shown ad. The stand-in mediates no
// network, so the ad comes from the placement itself, network 0, at no price.
package com.anythink.core.api;

public class ATAdInfo {

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkFirmId=0, networkPlacementId=" + placementId + ", ecpm=0.0}";
    }
}
