// Stand-in for GroMore (ad service, not rebuilt): a full-screen video request. The wishes a real
// network would honour are accepted and not kept.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotFullVideo {

    private GMAdSlotFullVideo() {
    }

    public static class Builder {

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public GMAdSlotFullVideo build() {
            return new GMAdSlotFullVideo();
        }
    }
}
