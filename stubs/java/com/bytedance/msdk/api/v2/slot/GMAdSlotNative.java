// Stand-in for GroMore (ad service, not rebuilt): a native (feed) request. Its style type says
// whether the ad comes rendered (1, express) or is drawn by the app (2); other wishes are accepted
// and not kept.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {

    private final int adStyleType;

    private GMAdSlotNative(int adStyleType) {
        this.adStyleType = adStyleType;
    }

    public int getAdStyleType() {
        return adStyleType;
    }

    public static class Builder {

        private int adStyleType;

        public Builder setAdStyleType(int adStyleType) {
            this.adStyleType = adStyleType;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(adStyleType);
        }
    }
}
