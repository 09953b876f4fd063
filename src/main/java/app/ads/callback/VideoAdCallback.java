/*
 * Callback covering video ad playback events: errors, clicks, dismissal, start, end, skip and
 * reward verification.
 */
package app.ads.callback;

public interface VideoAdCallback {

    void onError(int code, String msg);

    void onPageDismiss();

    void onAdClicked();

    void onVideoPlayStart();

    void onVideoPlayError(int errorCode, int extraCode);

    void onVideoPlayEnd();

    void onSkippedVideo();

    void onRewardVerify();
}
