// Stand-in for GroMore (ad service, not rebuilt): a banner request. The sizes and other wishes a
// real network would honour are accepted and not kept.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {

    private GMAdSlotBanner() {
    }

    public static class Builder {

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setRefreshTime(int seconds) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
