package fensavik.dcdcbcba4.tbutyincq5.mltub4.selfrender;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.adsdk.core.R;

import ads.bridge.BasicAdListener;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.adresponse.AdResponse;

/**
 * A self-served feed ad: the HTML content of the response's first ad in a web view of the given
 * width, as high as the ad's own width-to-height ratio makes it (the whole view is the web view). It reports show, click and an
 * empty ad to its listener.
 */
public class SelfFeedAd {
    public final AdResponse adResponse;
    public final WebView adView;
    public BasicAdListener listener;

    public SelfFeedAd(Activity activity, AdResponse adResponse, int width) {
        this.adResponse = adResponse;
        this.adView = (WebView) LayoutInflater.from(activity).inflate(R.layout.qfq_self_feed_ad, null);
        AdResponse.QfqActionInfo ad = adResponse.getModel().getAdsList().get(0);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // E.g. a 690 x 388 ad shown 1035 px wide is 582 px high.
        if (width > 0 && ad.getWidth() > 0 && ad.getHeight() > 0) {
            height = width * ad.getHeight() / ad.getWidth();
        }
        adView.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, height));
        adView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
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
