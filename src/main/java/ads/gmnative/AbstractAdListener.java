/*
 * Supplies default handlers for the five FullScreenAd.Callback methods it overrides, so a subclass
 * only overrides the events it cares about. Each handler except onSkippedVideo calls one of the
 * two static helpers at the bottom and discards the result; onSkippedVideo does nothing.
 */
package ads.gmnative;

import adsdk.main.common.core.FullScreenAd;

public abstract class AbstractAdListener implements FullScreenAd.Callback {
    @Override
    public void onAdClose(String name) {
        checkState("xmswd", "umdamsx", 0.2629643F);
    }

    @Override
    public void onAdShow() {
        checkState("artqsusd", "rnwy", 0.44280934F);
    }

    @Override
    public void onAdVideoBarClick() {
        describe(-2007085001689488953L, 0.5830109133661867, false);
    }

    @Override
    public void onError(int code, String message) {
        String msg = "onError:[code=" + code + ",msg=" + message + "]";
        describe(-1788530377399139467L, 0.7956823082565796, false);
    }

    @Override
    public void onSkippedVideo() {

    }

    /**
     * Returns the same fixed string whatever arguments it is given.
     */
    public static String describe(long first, double value, boolean flag) {
        return "hevgmh";
    }

    /**
     * Always returns false; callers ignore the result.
     */
    public static boolean checkState(String first, String second, float value) {
        return false;
    }
}
