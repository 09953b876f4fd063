// Stand-in for GroMore (ad service, not rebuilt): the options for the Baidu network inside a
// mediated request; the stand-in has no use for them.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {

    private GMAdSlotBaiduOption() {
    }

    public static class Builder {

        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
