package adsdk.main.common.core;

/**
 * A reward video ad of one channel.
 */
public interface AdCallbackHolder {

    void setCallback(RewardAdCallback callback);

    /**
     * useCache false drops a cached ad and requests a new one.
     */
    void setAdListener(RewardAdCallback callback, boolean useCache);

    interface RewardAdCallback {
        void onAdShow();

        void onAdVideoBarClick();

        void onRewardVerify();

        void onSkippedVideo();

        void onInstalled();

        void onDownloadFinished();

        void onDownloadError(int code, String message);

        void onAdClose(String adId);

        /**
         * channel is the failing channel, backupChannel the one to try next.
         */
        void onError(int code, String message, String channel, String backupChannel);
    }
}
