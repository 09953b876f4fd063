// Stand-in for the Tencent LiteAV player (com.tencent.rtmp, native, not rebuilt): the listener
// that TXVodPlayer tells of its play events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
