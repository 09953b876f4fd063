// Stand-in for Kuaishou (ad service, not rebuilt): how a video ad plays. The stand-in plays no
// video, so the setting is accepted and not kept.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private KsVideoPlayConfig() {
    }

    public static class Builder {

        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
