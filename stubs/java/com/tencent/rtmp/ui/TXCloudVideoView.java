// Stand-in for the Tencent LiteAV player (com.tencent.rtmp.ui, native, not rebuilt): the view
// that TXVodPlayer would draw into. The stand-in player draws nothing, so it stays empty.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public void onDestroy() {
        removeAllViews();
    }
}
