// Stand-in for GroMore (ad service, not rebuilt): the options for the GDT network inside a mediated
// request; the stand-in has no use for them.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {

    private GMAdSlotGDTOption() {
    }

    public static class Builder {

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
