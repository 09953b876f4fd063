package fensavik.dcdcbcba4.tbutyincq5.mltub4.selfrender;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsdk.core.R;

import ads.bridge.SplashAdListener;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.adresponse.AdResponse;

/**
 * A self-served splash ad: the HTML content of the response's first ad over the whole container,
 * with a skip button that counts down the splash time. It reports show, click, skip, the end of
 * its time and an empty ad to its listener.
 */
public class SelfSplashAd extends FrameLayout {
    /**
     * Seconds the splash stays before it reports the end of its time.
     */
    public static final int SPLASH_TIME = 5;

    public final AdResponse adResponse;
    public final WebView webView;
    public final TextView skipTv;
    public SplashAdListener listener;
    public CountDownTimer countDownTimer;

    public SelfSplashAd(Activity activity, AdResponse adResponse) {
        super(activity);
        this.adResponse = adResponse;
        LayoutInflater.from(activity).inflate(R.layout.qfq_self_splash_ad, this, true);
        webView = findViewById(R.id.qfq_self_splash_web);
        skipTv = findViewById(R.id.qfq_self_splash_skip_tv);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onAdClicked();
                }
                return false;
            }
        });
        skipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTimer();
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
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
        countDownTimer = new CountDownTimer(SPLASH_TIME * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipTv.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }
        }.start();
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A splash taken off the screen reports nothing more.
        stopTimer();
        super.onDetachedFromWindow();
    }
}
