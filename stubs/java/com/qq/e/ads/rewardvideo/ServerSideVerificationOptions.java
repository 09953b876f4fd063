// Stand-in for GDT (ad service, not rebuilt): the user id and custom data that a real network hands
// to the app's server when it verifies a reward. The stand-in verifies nothing on a server, so the
// values are accepted and not kept.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    private ServerSideVerificationOptions() {
    }

    public static class Builder {

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
