/*
 * Base feed-ad listener whose error, show and click callbacks have no visible effect, so
 * subclasses override only the events they need.
 */
package ads.gmnative;

import adsdk.main.common.core.FeedAdLoader;

public abstract class AbstractAdListener2 implements FeedAdLoader.AdListener {

    private static final String TAG = "QfqAdListener";

    @Override
    public void onError(int code, String message) {
        String log = "onError:[code=" + code + ", msg=" + message + "]";
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }
}
