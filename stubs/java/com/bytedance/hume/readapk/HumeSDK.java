// Stand-in for the Hume channel SDK (attribution, not rebuilt): reads the channel that a
// distribution platform writes into the package. This build's package has none written in, so
// there is no channel to read.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {

    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
