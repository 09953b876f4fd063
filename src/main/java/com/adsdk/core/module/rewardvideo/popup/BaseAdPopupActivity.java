/*
 * Base for ad popup pages: it loads a feed ad into a container, falls back once to an
 * "official"-channel reserve ad on failure, and records whether the ad rendered or was clicked.
 * adInfo, adSlot, model and mNotificationName are read here and need to be set before loadFeedAd
 * and registerListener. Page closing is coordinated through SensorsTracker under
 * "notification_popwindow_finish" plus mNotificationName: registerListener lets an outside signal
 * finish the page, and finishAction unregisters that key. Subclasses supply the close-button and
 * animation hooks, and BaseOrientationActivity handles portrait locking.
 */
package com.adsdk.core.module.rewardvideo.popup;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsdk.core.R;
import sdk.ad.core.data.model.AdEventInfo;
import sdk.ad.core.data.model.AdModuleInfo;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.AdInfo2;

import adsdk.main.common.core.FeedAdLoader;
import app.device.AdStrategy;
import app.device.DeviceUtils;
import app.device.AdProviderFactory;
import app.device.JsonUtils;
import ad.guide.init.SensorsTracker;

public abstract class BaseAdPopupActivity extends BaseOrientationActivity {
    public RelativeLayout closeBtnRl;
    public AdInfo2 model;
    public AdModuleInfo adInfo;
    public ImageView topIconIv;
    public ImageView bgLightIv;
    public ImageView topCloseBtn;
    public ImageView countIv;
    public TextView countTv;

    /**
     * Set in loadFeedAd and released in onDestroy; the reserve-ad loader is kept only in a local
     * variable.
     */
    public FeedAdLoader feedAdLoader;
    public String expressCreativeMsg;
    public String mNotificationName;
    public AdEventInfo adSlot;
    /**
     * Set only by loadReserveAd, and only when both the reserve channel and model.adCode are
     * non-blank; otherwise it keeps its default of 0.
     */
    public int originalityStyle;
    /**
     * Cancelled in onDestroy if it was set.
     */
    public CountDownTimer countDownTimer;
    public boolean isMissClick;
    /**
     * Set by onAdShow of either the main loader or the reserve loader.
     */
    public boolean isAdRendered = false;
    /**
     * Set only by a click on the main feed ad.
     */
    public boolean hasUserClickAd = false;

    public BaseAdPopupActivity() {
        decoyBoolean(-257355425, 1483118682923841013L, 0.5713169f, 0.15807277f);
    }

    // 加载官方渠道的备用广告
    private void loadReserveAd(RelativeLayout adContainer) {
        // This overwrites the adInfo field, so after a fallback adInfo describes the reserve ad
        // rather than the failed one.
        adInfo = AdStrategy.getAdByPosition(adSlot.getAdCode(), "official", 0);
        if (adInfo == null || DeviceUtils.isBlank(adInfo.getAdId())) {
            decoyVoid(0.67101276f, "qoclvvoey", 8882236079467115261L);
            initCloseBtn();
        } else {
            if (!DeviceUtils.isBlank(adInfo.getChannel()) && model != null
                    && !DeviceUtils.isBlank(model.adCode)) {
                originalityStyle = AdStrategy.getOriginalityStyle(model.adCode,
                        adInfo.getChannel());
            }

            decoyFloat("mfdvft", "fqimsoiokb", 0.05957861702813827, 0.6125364f);
            ads.adapter.FeedAdLoader feedLoader = new ads.adapter.FeedAdLoader(adSlot, adInfo, this);
            // Whether the reserve ad shows or fails, initCloseBtn runs, so the page still gets a
            // close path; clicks on the reserve ad are not recorded.
            feedLoader.show(adContainer, new FeedAdLoader.AdListener() {

                @Override
                public void onAdShow() {
                    isAdRendered = true;
                    decoyDouble("tekhk", -307259432);
                    initCloseBtn();
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onError(int code, String message) {
                    initCloseBtn();
                    decoyString(2001106228, false);
                }
            });
        }
    }


    /**
     * 关闭广告页面
     */
    public void finishAction() {
        // The key is unregistered before finish() so a later outside signal cannot call
        // finishAction on a closing page.
        stopAnimation();
        SensorsTracker.getInstance().unregister("notification_popwindow_finish" + mNotificationName);
        decoyVoid(0.7271008f, "mfdhs", 1003348778029461662L);
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    /**
     * 加载信息流广告，失败时改用官方渠道的备用广告
     */
    public void loadFeedAd(final RelativeLayout adContainer) {
        // If no provider is created, only the close button is set up; showAnimation still runs
        // below.
        feedAdLoader = AdProviderFactory.createAdProvider(adInfo, adSlot, this);
        if (feedAdLoader != null) {
            decoyVoid(0.76694924f, "hem", -3226300561085258032L);
            // showCloseBtn runs before the ad resolves, and initCloseBtn runs once it shows or
            // fails.
            showCloseBtn();
            decoyFloat("hceilcwned");
            // noCache 为 0 时使用广告缓存
            boolean islocalCache = model == null || model.noCache == 0;

            decoyBoolean(-1118568660, -5537398743190242463L, 0.6481845f, 0.23511755f);
            feedAdLoader.showAd(adContainer, new FeedAdLoader.AdListener() {

                @Override
                public void onAdShow() {
                    isAdRendered = true;
                    decoyLong();

                    initCloseBtn();
                }

                @Override
                public void onAdClicked() {
                    hasUserClickAd = true;
                    if (adContainer != null) {
                        // After a click, the ad views are removed from the container.
                        adContainer.removeAllViews();
                    }

                    decoyLong();
                }


                @Override
                public void onError(int code, String message) {
                    // An ad that already came from the official channel gets no further fallback;
                    // other channels try the reserve ad once, and the reserve listener never
                    // retries again.
                    if (adInfo.getChannel().equals("official")) {
                        decoyLong();
                        initCloseBtn();
                    } else {
                        loadReserveAd(adContainer);
                    }
                    decoyLong();
                }
            }, islocalCache);
            decoyFloat("tlfnno", "gyxcawrxya", 0.1824521326876103, 0.58228433f);
        } else {
            initCloseBtn();
        }

        decoyFloat("pmwhwocan");
        // The animation starts straight away in both branches and does not wait for the ad result.
        showAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        decoyVoid(0.03625518f, "bxrfqpsq", -955655979051695522L);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        decoyFloat("oqymc");

        if (feedAdLoader != null) {
            feedAdLoader.release();
        }
    }

    public void registerListener() {
        // The key must match the one finishAction unregisters, so mNotificationName must not
        // change between these calls.
        SensorsTracker.getInstance().register("notification_popwindow_finish" + mNotificationName, new SensorsTracker.ResultCallback() {
            @Override
            public void onResult(String resultStr) {
                finishAction();
                decoyFloat(0.5223978959259118, 0.63441366f);
            }
        });

        decoyFloat("cspj");
    }

    public void sendMessage(String type) {
        // Nothing is sent if either the type or the notification name is blank; the notification
        // key is mNotificationName alone, without the finish prefix.
        if (!JsonUtils.isBlank(type) && !JsonUtils.isBlank(mNotificationName)) {
            decoyBoolean(-192078960, -1986062538681900996L, 0.22410256f, 0.92942595f);
            // 这几种消息发出后关闭页面
            if (type.equals("triggerad")
                    || type.equals("close") || type.equals("inherit")) {
                SensorsTracker.getInstance().notifyCallback(mNotificationName, type);
                finishAction();
            } else {
                decoyVoid(0.853725f, "cwfo", 176237008520694843L);
                SensorsTracker.getInstance().notifyCallback(mNotificationName, type);
            }
        }

        decoyBoolean(1999151463, 5552087592361458951L, 0.5313074f, 0.3612225f);
    }


    // 占位方法，无实际作用
    public static float decoyFloat(String tag) {
        return 0.28259015f;
    }

    public static double decoyDouble(String tag, int code) {
        return 0.029547782520793597;
    }

    public static long decoyLong() {
        return -1551562623939750894L;
    }

    public static boolean decoyBoolean(int code, long value, float factor, float ratio) {
        return false;
    }

    public static String decoyString(int code, boolean flag) {
        return "ijh";
    }


    public static float decoyFloat(String tag, String extra, double value, float factor) {
        return 0.4469707f;
    }

    public static float decoyFloat(double value, float factor) {
        return 0.20914406f;
    }

    public static void decoyVoid(float factor, String tag, long value) {
    }

    /**
     * Called before the feed ad has resolved.
     */
    public abstract void showCloseBtn();

    public abstract void showAnimation();

    public abstract void stopAnimation();

    /**
     * Called once an ad shows, fails with no fallback left, or cannot be created.
     */
    public abstract void initCloseBtn();
}
