/*
 * Listener reporting either a load error or a loaded full-screen video ad.
 */
package app.ads.callback;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public interface FullScreenVideoListener extends BaseListener {

    void onLoadError(int code, String msg);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
}
