// Stand-in for GroMore (ad service, not rebuilt): which views of the app's layout show which part
// of a self-rendered ad. The stand-in fills the main image and the media view; the other ids are
// accepted and not kept.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {

    final int mainImageId;
    final int mediaViewId;

    private GMViewBinder(Builder builder) {
        this.mainImageId = builder.mainImageId;
        this.mediaViewId = builder.mediaViewId;
    }

    public static class Builder {

        private int mainImageId;
        private int mediaViewId;

        public Builder(int layoutId) {
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder sourceId(int id) {
            return this;
        }

        public Builder descriptionTextId(int id) {
            return this;
        }

        public Builder mainImageId(int id) {
            this.mainImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder logoLayoutId(int id) {
            return this;
        }

        public Builder mediaViewIdId(int id) {
            this.mediaViewId = id;
            return this;
        }

        public Builder groupImage1Id(int id) {
            return this;
        }

        public Builder groupImage2Id(int id) {
            return this;
        }

        public Builder groupImage3Id(int id) {
            return this;
        }

        public GMViewBinder build() {
            return new GMViewBinder(this);
        }
    }
}
