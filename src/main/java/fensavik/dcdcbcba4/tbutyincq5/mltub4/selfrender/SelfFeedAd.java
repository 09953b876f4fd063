package fensavik.dcdcbcba4.tbutyincq5.mltub4.selfrender;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ads.bridge.BasicAdListener;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.adresponse.AdResponse;

/**
 * A self-served feed ad: the HTML content of the response's first ad in a web view of the given
 * width. Smallest form for the feed path; the ad-screens issue completes it.
 */
public class SelfFeedAd {
    public final AdResponse adResponse;
    public final WebView adView;
    public BasicAdListener listener;

    public SelfFeedAd(Activity activity, AdResponse adResponse, int width) {
        this.adResponse = adResponse;
        this.adView = new WebView(activity);
        adView.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP && listener != null) {
                    listener.onAdClicked();
                }
                return false;
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public void setAdInteractionListener(BasicAdListener listener) {
        this.listener = listener;
    }

    public BasicAdListener getInteractionListener() {
        return listener;
    }

    public void loadHtmlContent() {
        String content = adResponse.getModel().getAdsList().get(0).getContent();
        if (content == null || content.isEmpty()) {
            if (listener != null) {
                listener.onError(1000, "empty ad content");
            }
            return;
        }
        adView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
