/*
 * Exposes page-callable methods through @JavascriptInterface, each looking up the container
 * listener through a weak reference and doing nothing once it is gone. Page state and dialog calls
 * are forwarded as they come. A video request is built on the activity's UI thread with a
 * RewardAdLoader whose outcome is reported back to the listener.
 */
package app.jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.adsdk.core.module.webview.fragment.QfqWebViewFragment;

import java.lang.ref.WeakReference;

import adsdk.main.common.core.AdLoader;
import ads.adapter.RewardAdLoader;
import app.webview.module.callback.WebModuleListener;

/**
 * H5交互接口 "QFQ"：页面状态、拉起视频弹窗、按类型播放视频广告
 */
public class WebModuleJsBridge {

    /**
     * Weak, so once the container is collected every bridge call silently becomes a no-op.
     */
    public WeakReference<WebModuleListener> listenerRef;
    public QfqWebViewFragment webViewFragment;

    public WebModuleJsBridge(WebModuleListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public void setWebViewFragment(QfqWebViewFragment webViewFragment) {
        this.webViewFragment = webViewFragment;
    }

    /**
     * 页面已就绪
     */
    @JavascriptInterface
    public void onQfqReady() {
        WebModuleListener listener = listenerRef.get();
        if (listener != null) {
            listener.onQfqReady();
        }
    }

    /**
     * 更新页面样式（PageConfig的json）
     */
    @JavascriptInterface
    public void updatePageState(String pageConfig) {
        WebModuleListener listener = listenerRef.get();
        if (listener != null) {
            listener.updatePageState(pageConfig);
        }
    }

    /**
     * 先展示拉起视频的弹窗，再播放视频
     *
     * @param type 1 SplashConfig, 2 AdDetailInfo
     */
    @JavascriptInterface
    public void pullVideoWithDialog(int type, String json) {
        WebModuleListener listener = listenerRef.get();
        if (listener != null) {
            listener.pullVideoWithDialog(type, json);
        }
    }

    /**
     * 按类型播放视频广告：4 激励视频，5 全屏视频。激励视频结束回调 rewardVideoClose，
     * 全屏视频结束回调 QFQ.onVideoAdClose(callbackFn)，失败回调 QFQ.onVideoAdError()
     */
    @JavascriptInterface
    public void showVideoAdWithType(final int adType, final String adCode, final String callbackFn) {
        final WebModuleListener listener = listenerRef.get();
        // Without a live listener or activity the call returns with no error callback, so the page
        // hears nothing back.
        final Activity activity = listener != null ? listener.getWebViewModuleActivity() : null;
        if (activity == null) {
            return;
        }
        // JavaScript interface methods run on a WebView background thread, so the loader is
        // created and dispatched on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardAdLoader loader = new RewardAdLoader();
                loader.listener = new AdLoader.AdLoaderListener() {
                    @Override
                    public void onLoaded() {
                        // Only adType 4 takes the reward path; every other type, not just 5, goes
                        // to onVideoAdClose with the page's callbackFn.
                        if (adType == 4) {
                            listener.rewardVideoCloseCallback();
                        } else {
                            listener.onVideoAdClose(callbackFn);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        listener.onVideoAdError();
                    }
                };
                // The listener is set before dispatching, so it is in place for any result the
                // loader reports.
                loader.dispatchAction(activity, adType, adCode, null);
            }
        });
    }
}
