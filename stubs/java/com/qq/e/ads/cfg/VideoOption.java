// Stand-in for GDT (ad service, not rebuilt): video settings. The stand-in plays no video, so the
// setting is accepted and not kept.
package com.qq.e.ads.cfg;

public class VideoOption {

    private VideoOption() {
    }

    public static class Builder {

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
