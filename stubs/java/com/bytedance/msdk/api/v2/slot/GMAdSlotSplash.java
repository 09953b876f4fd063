// Stand-in for GroMore (ad service, not rebuilt): a splash request. The stand-in answers at once,
// so the timeout never runs out; the other wishes are accepted and not kept.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {

    private GMAdSlotSplash() {
    }

    public static class Builder {

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setTimeOut(int timeoutMillis) {
            return this;
        }

        public Builder setSplashButtonType(int buttonType) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
