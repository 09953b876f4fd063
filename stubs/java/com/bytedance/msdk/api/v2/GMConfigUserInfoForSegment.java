// Stand-in for GroMore (ad service, not rebuilt): the user facts a real mediation targets by. The
// stand-in targets nothing, so they are accepted and not kept.
package com.bytedance.msdk.api.v2;

import java.util.Map;

public class GMConfigUserInfoForSegment {

    public void setUserId(String userId) {
    }

    public void setChannel(String channel) {
    }

    public void setCustomInfos(Map<String, String> customInfos) {
    }
}
