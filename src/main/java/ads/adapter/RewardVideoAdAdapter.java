/*
 * Loads and plays a RewardVideoAD and relays its events to an AdCallbackHolder.RewardAdCallback.
 * Calling setCallback or setAdListener stores the callback, builds a type-4 report, shows the
 * loading view and starts a load. The adapter is itself the SDK listener, and it shows the video
 * as soon as it is cached. Show, close and error events close the inherited adLoader if it is set,
 * and most events are reported through reportSimpleEvent before they are forwarded.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import adsdk.main.common.core.AdCallbackHolder;
import app.ads.init.AdSdkManager;
import app.device.AdStrategy;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import sdk.ad.core.data.model.ReportBuilder;

import java.util.Map;

/**
 * 激励视频广告加载器
 */
public class RewardVideoAdAdapter extends SplashAd implements RewardVideoADListener, AdCallbackHolder {

    public AdCallbackHolder.RewardAdCallback rewardListener;
    public RewardVideoAD rewardVideoAd;

    public RewardVideoAdAdapter(AdEventInfo adParams, AdModuleInfo moduleConfig, String channel, Activity activity) {
        super(adParams, moduleConfig, channel, activity, true);
    }

    @Override
    public void setCallback(@NonNull AdCallbackHolder.RewardAdCallback callback) {
        // The listener methods call rewardListener without a null check, so it must be set before
        // the SDK delivers any event.
        this.rewardListener = callback;
        this.report = ReportBuilder.create(adParams, 4, getConfig());
        showLoadingView();
        rewardVideoAd = new RewardVideoAD(getActivity(), getConfig().getAdId(), this);
        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        // Server-side verification sends the device id as the user id and "8" as the custom data.
        builder.setUserId(AdSdkManager.getInstance().getDeviceId());
        builder.setCustomData(Integer.toString(8));
        rewardVideoAd.setServerSideVerificationOptions(builder.build());
        rewardVideoAd.loadAD();
    }

    @Override
    public void setAdListener(@NonNull AdCallbackHolder.RewardAdCallback callback, boolean refresh) {
        // The refresh flag is ignored; every call starts a new load.
        setCallback(callback);
    }

    @Override
    public void onADLoad() {
        // no need
    }

    @Override
    public void onVideoCached() {
        // 视频素材加载完毕
        rewardVideoAd.showAD();
    }

    @Override
    public void onADShow() {
        reportSimpleEvent("QFQRewardVideoAd", "onAdShow", "");
        rewardListener.onAdShow();
        if (adLoader != null) {
            adLoader.close();
        }
        // After the ad shows, the channel is flagged with type 4.
        applyAdFlag(getConfig().getChannel(), 4);
    }

    @Override
    public void onReward(Map<String, Object> map) {
        rewardListener.onRewardVerify();
    }

    @Override
    public void onADClick() {
        reportSimpleEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
        rewardListener.onAdVideoBarClick();
    }

    @Override
    public void onVideoComplete() {
        // The return value is not used.
        AdStrategy.getOriginalityStyle(adParams.getAdCode(), "gdt");
        reportSimpleEvent("QFQRewardVideoAd", "onVideoComplete", "");
    }

    @Override
    public void onADClose() {
        if (adLoader != null) {
            adLoader.close();
        }
        reportSimpleEvent("QFQRewardVideoAd", "onAdClose", "");
        rewardListener.onAdClose(null);
    }

    @Override
    public void onADExpose() {
        // no need
    }

    @Override
    public void onError(AdError adError) {
        if (adLoader != null) {
            adLoader.close();
        }
        // The SDK code and message are joined as "code,msg"; for example, code 5004 with message
        // "x" gives "5004,x", reported as "3400_5004,x" and forwarded with 3400.
        String errMsg = String.format("%d,%s", adError.getErrorCode(), adError.getErrorMsg());
        reportSimpleEvent("QFQRewardVideoAd", "onError", "3400_" + errMsg);
        rewardListener.onError(3400, errMsg, getConfig().getChannel(), getChannel2());
    }

}
