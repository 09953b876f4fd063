// Stand-in for GroMore (ad service, not rebuilt): the device facts an app may hand the mediation;
// the app overrides what it has.
package com.bytedance.msdk.api.v2;

public class GMPrivacyConfig {

    /** No OAID unless the app gives one. */
    public String getDevOaid() {
        return null;
    }
}
