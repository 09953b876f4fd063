/*
 * Drives the self-served ad paths through their public entry points and checks the callback order
 * in the shared events list. The backup splash from AdManager must report show, then a click when
 * its web view is tapped and skip when its skip view is clicked; otherwise it must report timeout
 * after about SPLASH_TIME seconds. The feed from AdLoaderHelper must report show and a click, and
 * size its WebView to the 690 by 388 ratio. The reward video must show in RewardVideoActivity,
 * reveal its close button only later, and report a successful response when it closes.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.selfrender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ads.AdSdkTestBase;
import ads.gmnative.AbstractAdListener2;
import ads.gmnative.RewardVideoCallback;
import ads.loader.AdLoaderHelper;
import adsdk.main.common.core.AdManager;
import adsdk.main.common.core.SplashAd;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.RewardVideoActivity;
import sdk.ad.core.data.model.AdEventInfo;

/**
 * The self-served ads ("official" channel) from their callers: the backup splash and the feed render
 * the backend's Ads/List ad and report show, click, skip and time-out; the self-served reward video
 * plays its ad for its time in RewardVideoActivity and reports show and close back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfServedAdsTest extends AdSdkTestBase {

    private SplashAd.Callback splashCallback() {
        // Each callback appends one entry, so the expected lists spell out the exact order, and
        // any error would show up with its code.
        return new SplashAd.Callback() {
            @Override
            public void onAdShow(String adId) {
                events.add("shown");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onError(int code, String message, String backupChannel) {
                events.add("error " + code);
            }

            @Override
            public void onTimeout() {
                events.add("timeout");
            }

            @Override
            public void onSkip() {
                events.add("skip");
            }
        };
    }

    /**
     * Sends a down and then an up at (1, 1) straight to the view without running the looper, so
     * the assertions right after a tap expect the click to be reported during dispatch.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void theBackupSplashShowsAndEndsBySkipOrTime() {
        AdEventInfo info = new AdEventInfo.Builder().adCode("splash_code").adViewAcceptedSize(1080, 1920).build();
        AdManager.getInstance().loadBackupSplash(info, "official", host).show(host.container, splashCallback());
        driver.runUntil(() -> !events.isEmpty(), 10000);
        assertEquals(List.of("shown"), events);
        SelfSplashAd splash = (SelfSplashAd) host.container.getChildAt(0);
        tap(splash.webView);
        splash.skipTv.performClick();
        assertEquals(List.of("shown", "clicked", "skip"), events);

        events.clear();
        // Removes the first splash so the second one is the only view in the container.
        host.container.removeAllViews();
        AdManager.getInstance().loadBackupSplash(info, "official", host).show(host.container, splashCallback());
        driver.runUntil(() -> !events.isEmpty(), 10000);
        // Taken after the show event was seen, which may be up to a driver step late, so the check
        // below allows one second of slack: if SPLASH_TIME were 5, the timeout would have to come
        // at least 4000 ms later.
        long shown = SystemClock.uptimeMillis();
        driver.runUntil(() -> events.size() == 2, 15000);
        assertEquals(List.of("shown", "timeout"), events);
        assertTrue(SystemClock.uptimeMillis() - shown >= (SelfSplashAd.SPLASH_TIME - 1) * 1000L);
    }

    @Test
    public void theFeedShowsAtItsRatioAndReportsAClick() {
        AdLoaderHelper.loadFeed(host, host.container, false, 0, 0, "feed_code", true, new AbstractAdListener2() {
            @Override
            public void onAdShow() {
                events.add("shown");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }
        });
        driver.runUntil(() -> !events.isEmpty(), 10000);
        assertEquals(List.of("shown"), events);
        WebView ad = (WebView) host.container.getChildAt(0);
        // the backend's feed ads are 690 x 388
        assertEquals(ad.getLayoutParams().width * 388 / 690, ad.getLayoutParams().height);
        tap(ad);
        assertEquals(List.of("shown", "clicked"), events);
    }

    @Test
    public void theRewardVideoPlaysItsTimeThenClosesBackToTheCaller() {
        AdLoaderHelper.loadRewardedVideoWithConfig(host, "reward_code", true, true, "official", "official",
                new RewardVideoCallback() {
                    @Override
                    public void onVideoShow() {
                        events.add("shown");
                    }

                    @Override
                    public void onVideoComplete() {
                        events.add("complete");
                    }

                    @Override
                    public void onResponse(boolean success, String msg) {
                        events.add("response " + success);
                    }
                });
        driver.runUntil(() -> !events.isEmpty(), 10000);
        assertEquals(List.of("shown"), events);
        RewardVideoActivity video = (RewardVideoActivity) driver.top();
        assertTrue(video.adContainer.getChildAt(0) instanceof WebView);
        // The close button stays hidden while the ad plays; the next wait allows up to 30 s of
        // real time for it to appear.
        assertEquals(View.GONE, video.closeIv.getVisibility());

        driver.runUntil(() -> video.closeIv.getVisibility() == View.VISIBLE, 30000);
        video.closeIv.performClick();
        driver.runUntil(() -> driver.top() == host, 5000);
        // Because the expected list is exact, the test also requires that onVideoComplete is not
        // called on this path.
        assertEquals(List.of("shown", "response true"), events);
        assertSame(host, driver.top());
    }
}
