// Stand-in for GroMore (ad service, not rebuilt): the Pangle slot a real mediation falls back to
// when its own config cannot be had. The stand-in always has its config, so it never falls back.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String rit) {
    }
}
