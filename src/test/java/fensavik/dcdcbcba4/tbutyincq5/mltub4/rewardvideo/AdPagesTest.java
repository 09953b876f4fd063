package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


import ads.AdSdkTestBase;
import ads.loader.AdLoaderHelper;
import com.adsdk.core.R;
import com.adsdk.core.module.rewardvideo.dialog.AdLaunchActivity;
import start.AppDriver;

/**
 * The ad pages that the bridges start: the transparent ad page (TransparentAdLauncher →
 * PopAdActivity) plays the reward ad of its code and finishes; the ad-launch page (AdSdkHelper →
 * AdLaunchActivity) shows the interstitial of its code and finishes when it is dismissed; the page
 * ad (openPageAd → PageAdActivity) shows the feed ad of its code and closes with its button.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPagesTest extends AdSdkTestBase {
    /** The ad pages as they come and go: a page may come and go within one step of the driver. */
    private final List<Activity> created = new ArrayList<>();
    private final List<String> lifecycle = new ArrayList<>();

    @Before
    public void watchActivities() {
        AppDriver.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.add(activity);
                lifecycle.add("+" + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                lifecycle.add("-" + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    @Test
    public void theTransparentPagePlaysTheRewardAdAndFinishes() {
        AdLoaderHelper.preloadRewardedVideo(host, "reward_code", true);
        assertTrue(driver.runUntil(() -> lifecycle.contains("-PopAdActivity"), 10000));
        assertEquals(List.of("+PopAdActivity", "-PopAdActivity"), lifecycle);
        PopAdActivity page = (PopAdActivity) created.get(0);
        assertEquals("reward_code", page.adCode);
        assertTrue(page.isTransparent);
        driver.run(100);
        assertSame(host, driver.top());
    }

    @Test
    public void theLaunchPageShowsTheInterstitialAndFinishes() {
        AdLoaderHelper.loadInteractionAd(host, 1, "interaction_code", true);
        assertTrue(driver.runUntil(() -> lifecycle.contains("-AdLaunchActivity"), 10000));
        assertEquals(List.of("+AdLaunchActivity", "-AdLaunchActivity"), lifecycle);
        AdLaunchActivity page = (AdLaunchActivity) created.get(0);
        assertEquals(1, page.type);
        assertEquals("interaction_code", page.code);
        driver.run(100);
        assertSame(host, driver.top());
    }

    @Test
    public void thePageAdShowsTheFeedAdAndClosesWithItsButton() {
        // as the QFQ2019 bridge's openPageAd starts it
        host.startActivity(new Intent().putExtra("codeId", "page_code").setClass(host, PageAdActivity.class));
        driver.runUntil(() -> driver.top() instanceof PageAdActivity
                && ((PageAdActivity) driver.top()).adContainer.getChildCount() > 0, 10000);
        PageAdActivity page = (PageAdActivity) driver.top();
        assertTrue(page.adContainer.getChildAt(0) instanceof WebView);
        page.findViewById(R.id.qfq_page_ad_close_iv).performClick();
        driver.runUntil(() -> driver.top() == host, 5000);
        assertSame(host, driver.top());
    }
}
