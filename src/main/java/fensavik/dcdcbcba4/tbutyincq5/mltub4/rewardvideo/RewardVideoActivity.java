/*
 * Reads the AdModuleInfo extra, requests the slot's ads from "Ads/List" and puts the first one, as
 * a SelfFeedAd web view, into the container. Once the ad reports that it has shown, a 15 second
 * countdown runs; at its end the close button appears and onVideoComplete is sent. A missing
 * extra, an empty or failed response and an ad error all go through fail. The static
 * AdLauncher.listener is checked for null before each call.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.R;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import ads.bridge.AdLauncher;
import ads.bridge.BasicAdListener;
import app.ads.init.AdSdkManager;
import app.client.mobile.core.framework.error.NetworkFailure;
import app.device.AdStrategy;
import app.device.UrlConfig;
import app.device2.DensityUtil;
import app.network.http.RequestCallbacks;
import app.network.http2.ApiService;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.adresponse.AdResponse;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.selfrender.SelfFeedAd;
import sdk.ad.core.data.model.AdModuleInfo;

/**
 * The self-served reward video (started by AdLauncher with the extras adInfo and code): plays the
 * self-served ad of the adInfo's slot, from "Ads/List", for the video time, then offers the close
 * button. Show, click, the end of the video (the reward), close and errors go to
 * AdLauncher's listener.
 */
public class RewardVideoActivity extends AppCompatActivity {
    /**
     * Seconds the ad plays before the reward.
     */
    public static final int VIDEO_TIME = 15;

    public AdModuleInfo adInfo;
    public String adCode;
    public FrameLayout adContainer;
    public TextView countTv;
    public ImageView closeIv;
    public SelfFeedAd feedAd;
    /**
     * Set by startVideoTimer and cleared in onFinish, so onDestroy cancels only a timer that is
     * still running.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_reward_video_layout);
        adContainer = findViewById(R.id.qfq_reward_video_container);
        countTv = findViewById(R.id.qfq_reward_video_count_tv);
        closeIv = findViewById(R.id.qfq_reward_video_close_iv);
        // Close reports onAdClose first and then finishes the page.
        closeIv.setOnClickListener(v -> {
            if (AdLauncher.listener != null) {
                AdLauncher.listener.onAdClose();
            }
            finish();
        });

        adInfo = (AdModuleInfo) getIntent().getSerializableExtra("adInfo");
        adCode = getIntent().getStringExtra("code");
        // Without adInfo there is nothing to request, so the page fails with code 1000 at once.
        if (adInfo == null) {
            fail(1000, "激励视频异常");
            return;
        }
        requestAd();
    }

    /**
     * Uses the test host when the app runs in test mode, as the self-served adapters do.
     */
    public static String getBaseUrl() {
        // The test host is chosen when appInfo exists and isShowCloseButton returns true;
        // otherwise the official host is used.
        return AdSdkManager.getInstance().appInfo != null && AdSdkManager.getInstance().appInfo.isShowCloseButton()
                ? UrlConfig.officialTestBaseUrl : UrlConfig.officialBaseUrl;
    }

    public void requestAd() {
        JSONObject params = new JSONObject();
        // A JSONException here is only logged, and the request still goes out with whatever params
        // were set.
        try {
            params.put("appId", AdStrategy.getPlatformId("official"));
            params.put("codeId", adInfo.getAdId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiService.getInstance().get(getBaseUrl(), "Ads/List", params, new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response, a missing model, or an absent or empty ad list all end in the
                // same 1000 failure.
                AdResponse adResponse = response == null ? null : new Gson().fromJson(response.toString(), AdResponse.class);
                if (adResponse == null || adResponse.getModel() == null || adResponse.getModel().getAdsList() == null
                        || adResponse.getModel().getAdsList().isEmpty()) {
                    fail(1000, "激励视频异常");
                    return;
                }
                showAd(adResponse);
            }
        }, new RequestCallbacks.FailureCallback() {
            @Override
            public void onFailure(NetworkFailure error) {
                fail(1000, "激励视频异常");
            }
        });
    }

    public void showAd(AdResponse adResponse) {
        // The response can arrive after the page has started finishing, and in that case no ad
        // view is built.
        if (isFinishing()) {
            return;
        }
        // The ad is given the full screen width; SelfFeedAd derives its height from the ad's
        // ratio.
        feedAd = new SelfFeedAd(this, adResponse, DensityUtil.getScreenWidth(this));
        adContainer.addView(feedAd.getAdView());
        feedAd.setAdInteractionListener(new BasicAdListener() {
            @Override
            public void onAdClicked() {
                if (AdLauncher.listener != null) {
                    AdLauncher.listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (AdLauncher.listener != null) {
                    AdLauncher.listener.onAdShow();
                }
                startVideoTimer();
            }

            @Override
            public void onError(int code, String message) {
                fail(code, message);
            }
        });
        // The listener is set before loadHtmlContent, so the onAdShow or onError that it calls
        // synchronously reaches this page.
        feedAd.loadHtmlContent();
    }

    public void startVideoTimer() {
        countDownTimer = new CountDownTimer(VIDEO_TIME * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up shows 15 on the first tick and 1 rather than 0 in the last second;
                // e.g. 14001 ms left shows 15.
                countTv.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                countTv.setVisibility(View.GONE);
                closeIv.setVisibility(View.VISIBLE);
                if (AdLauncher.listener != null) {
                    AdLauncher.listener.onVideoComplete();
                }
            }
        }.start();
    }

    /**
     * Called from onCreate, the network callbacks and the ad listener. It always finishes the page
     * after reporting.
     */
    public void fail(int code, String message) {
        if (AdLauncher.listener != null) {
            AdLauncher.listener.onError(code, message);
        }
        finish();
    }

    // 屏蔽返回键: the video ends through its close button
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from reporting a completed video after the page is gone;
        // clearing the ad listener keeps later touches from reaching this page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (feedAd != null) {
            feedAd.setAdInteractionListener(null);
        }
    }
}
