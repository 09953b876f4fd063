/*
 * Wraps a FeedAdLoader.AdListener and passes click, error and show events to it, calling the no-op
 * trace hook before each one. A null listener is accepted by the constructor, and each forwarding
 * method then drops its event without error.
 */
package ads.gmnative;

import adsdk.main.common.core.FeedAdLoader;

public class AdCallbackForwarder implements FeedAdLoader.AdListener {

    /**
     * Set once in the constructor and may be null, which is why every forwarding method checks it
     * first.
     */
    public final FeedAdLoader.AdListener delegate;

    /**
     * 构造方法
     * @param listener 实际使用的回调接口
     */
    public AdCallbackForwarder(FeedAdLoader.AdListener listener) {
        trace("bhgtnoh");
        delegate = listener;
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) {
            trace("wjkmp");
            delegate.onAdClicked();
        }
    }

    @Override
    public void onError(int i, String s) {
        if (delegate != null) {
            trace("pfcrtc");
            delegate.onError(i, s);
        }
    }

    @Override
    public void onAdShow() {
        if (delegate != null) {
            trace("csgg");
            delegate.onAdShow();
        }
    }

    /**
     * 空操作。
     */
    public static void trace(String value) {}
}
