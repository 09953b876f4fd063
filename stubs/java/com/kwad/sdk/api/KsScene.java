// Stand-in for Kuaishou (ad service, not rebuilt): an ad request for one slot. The stand-in always
// answers with one ad and verifies rewards on no server, so the count and the reward data are
// accepted and not kept.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {

    final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public void setAdNum(int adNum) {
    }

    public void setRewardCallbackExtraData(Map<String, String> extraData) {
    }

    public static class Builder {

        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
