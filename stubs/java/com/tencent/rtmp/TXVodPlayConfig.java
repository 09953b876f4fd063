// Stand-in for the Tencent LiteAV player (com.tencent.rtmp, native, not rebuilt): the player's
// cache settings. The stand-in player downloads and caches nothing, so they have no effect.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int maxCacheItems) {
    }
}
