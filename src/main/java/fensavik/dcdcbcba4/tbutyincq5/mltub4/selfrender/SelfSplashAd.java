package fensavik.dcdcbcba4.tbutyincq5.mltub4.selfrender;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ads.bridge.SplashAdListener;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.adresponse.AdResponse;

/**
 * A self-served splash ad: the HTML content of the response's first ad over the whole container.
 * Smallest form for the splash path; the ad-screens issue completes it.
 */
public class SelfSplashAd extends FrameLayout {
    public final AdResponse adResponse;
    public final WebView webView;
    public SplashAdListener listener;

    public SelfSplashAd(Activity activity, AdResponse adResponse) {
        super(activity);
        this.adResponse = adResponse;
        this.webView = new WebView(activity);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdInteractionListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadHtmlContent() {
        String content = adResponse.getModel().getAdsList().get(0).getContent();
        if (content == null || content.isEmpty()) {
            if (listener != null) {
                listener.onError(1100, "empty ad content");
            }
            return;
        }
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
