/*
 * Listener reporting either a load error or a loaded reward video ad.
 */
package app.ads.callback;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public interface RewardVideoListener extends BaseListener {

    void onLoadError(int code, String msg);

    void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd);
}
