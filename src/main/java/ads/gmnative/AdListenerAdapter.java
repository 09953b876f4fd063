/*
 * Gives RewardAdCallback's events default bodies, so a subclass overrides only the ones it needs.
 * Download failures and errors go to the Android error log under one tag. Bar-click and
 * reward-verify do nothing. The other callbacks call this class's static helpers, which return
 * fixed values and have no other effect.
 */
package ads.gmnative;

import android.util.Log;

import java.util.Locale;

import adsdk.main.common.core.AdCallbackHolder.RewardAdCallback;

/**
 * 广告回调的抽象适配器。
 * 提供 RewardAdCallback 各方法的默认实现，下载失败和出错时输出日志。
 */
public abstract class AdListenerAdapter implements RewardAdCallback {

    private static final String TAG = "QfqAdListener";

    @Override
    public void onAdShow() {
        buildTag(0.7846948283970341, 0.8136569F, 0.3132921082750153, true);
    }

    /**
     * Empty default: a subclass overrides this only when it needs the bar-click event.
     */
    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onRewardVerify() {

    }

    @Override
    public void onSkippedVideo() {
        fallbackFactor();
    }

    @Override
    public void onInstalled() {
        buildTag(0.9792515436174081, 0.94660205F, 0.5339097564369676, true);
    }

    @Override
    public void onDownloadFinished() {
        eventChecksum("jqestalfxj");
    }

    /**
     * The progress argument is printed in the code slot and localPath in the msg slot, giving for
     * example onDownloadFailed:[code=3,msg=/tmp/a.apk].
     */
    @Override
    public void onDownloadError(int progress, String localPath) {
        Log.e(TAG, "onDownloadFailed:[code=" + progress + ",msg=" + localPath + "]");
    }

    @Override
    public void onError(int code, String msg, String errChannel, String triggerPoint) {
        // code is formatted with %d under the device's default locale, and triggerPoint appears
        // under the backupChannel label.
        Log.e(TAG, String.format(Locale.getDefault(), "onError:[code=%d,msg=%s,errChannel=%s," +
                "backupChannel=%s]", code, msg, errChannel, triggerPoint));
        fallbackFactor();
    }

    @Override
    public void onAdClose(String anchor) {
        fallbackFactor();
    }

    public static double fallbackFactor() {
        return 0.982544833902153;
    }

    public static long eventChecksum(String event) {
        return -1342238037501937374L;
    }

    public static String buildTag(double d, float f, double d1, boolean z) {
        return "gip";
    }
}
