package app.webview.module.callback;

import android.app.Activity;

/**
 * What a page calls through the QFQ and QFQ2019 bridges on the web container that shows it
 * (WebViewActivity, WebBrowserActivity, QfqWebViewFragment).
 */
public interface WebModuleListener {

    Activity getWebViewModuleActivity();

    /**
     * The page has loaded its bridge code.
     */
    void onQfqReady();

    /**
     * Restyles the page from PageConfig JSON.
     */
    void updatePageState(String pageConfigJson);

    /**
     * Shows pull-video dialog 1 (SplashConfig JSON) or 2 (AdDetailInfo JSON), then its video ad.
     */
    void pullVideoWithDialog(int type, String json);

    void rewardVideoCloseCallback();

    void onVideoAdClose(String callbackFn);

    void onVideoAdError();
}
