// Stand-in for Kuaishou (ad service, not rebuilt): the SDK settings. Only the app id matters to the
// stand-in; the rest is accepted and not kept.
package com.kwad.sdk.api;

public class SdkConfig {

    final String appId;

    private SdkConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {

        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(appId);
        }
    }
}
