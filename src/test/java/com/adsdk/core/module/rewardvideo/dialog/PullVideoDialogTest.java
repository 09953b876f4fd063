/*
 * Checks that AdLoaderHelper's two dialog-fronted loaders show a PullVideoDialog2 or a
 * PullVideoDialog with the caller's texts, keep it up for at least 3000 ms, then report a
 * successful response with the host back on top. A lifecycle callback registered before each test
 * records each dialog's resume and destroy times and its shown text. The respond method records
 * the response time and adds an entry to the shared events list. All times come from
 * SystemClock.uptimeMillis, the Robolectric clock that the driver moves forward as it runs the
 * main looper, so gaps are measured on that clock rather than in real time.
 */
package com.adsdk.core.module.rewardvideo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ads.AdSdkTestBase;
import ads.loader.AdLoaderHelper;
import com.adsdk.core.R;
import start.AppDriver;

/**
 * The pull-video dialogs as AdLoaderHelper starts them through the loader of AdSdkHelper
 * (RewardAdLoader): the dialog shows its texts for its time (3 s), closes, and the reward or
 * full-screen ad of its config follows; the ad's close comes back to the caller. (The dialogs' endless
 * spin lets Robolectric's clock run on, so times are read from the clock, not waited for.)
 */
@RunWith(RobolectricTestRunner.class)
public class PullVideoDialogTest extends AdSdkTestBase {
    /**
     * Uptime of the latest resume of either dialog class; a later resume overwrites it.
     */
    private long dialogShown;
    /**
     * Uptime when a dialog is destroyed; with dialogShown it gives the dialog's stay, for example
     * shown at 1000 and gone at 4050 is 3050 ms, which passes the 3000 ms check.
     */
    private long dialogGone;
    private long response;

    @Before
    public void watchActivities() {
        AppDriver.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof PullVideoDialog2) {
                    dialogShown = SystemClock.uptimeMillis();
                    // The two text views are joined with a slash, so the first test expects both
                    // of its texts as one entry in the form first/second.
                    events.add(((TextView) activity.findViewById(R.id.qfq_pull_dialog2_text1_tv)).getText() + "/"
                            + ((TextView) activity.findViewById(R.id.qfq_pull_dialog2_text2_tv)).getText());
                } else if (activity instanceof PullVideoDialog) {
                    dialogShown = SystemClock.uptimeMillis();
                    // The coin view shows the prefix, amount and unit run together, as the second
                    // test's expected entry shows with 100 between its two strings.
                    events.add(((TextView) activity.findViewById(R.id.qfq_pull_dialog_coin_tv)).getText().toString());
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof PullVideoDialog2 || activity instanceof PullVideoDialog) {
                    dialogGone = SystemClock.uptimeMillis();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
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

    private void respond(boolean success) {
        response = SystemClock.uptimeMillis();
        events.add("response " + success);
    }

    @Test
    public void dialogTwoShowsItsTextsThenTheRewardAd() {
        // Taken before the load, so the response check counts the dialog's time from the call, not
        // from when the dialog appeared.
        long called = SystemClock.uptimeMillis();
        AdLoaderHelper.loadVideoWithDialogText(host, 4, "reward_code", "看视频", "再领100金币", (success, msg) -> respond(success));
        // Waits up to 15 s of real time for the dialog entry and the response entry; a timeout is
        // not asserted here, but it leaves events short, which the next assertion catches.
        driver.runUntil(() -> events.size() == 2, 15000);
        assertEquals(List.of("看视频/再领100金币", "response true"), events);
        assertTrue("the dialog stays its time", dialogGone - dialogShown >= 3000);
        assertTrue("the ad comes after the dialog's time", response - called >= 3000);
        // After the ad closes, the driver's stack is back to the host, so neither the dialog nor
        // an ad page is left open.
        assertSame(host, driver.top());
    }

    @Test
    public void dialogOneShowsTheRewardTextThenTheFullScreenAd() {
        long called = SystemClock.uptimeMillis();
        AdLoaderHelper.loadVideoWithPreDesc(host, 5, "full_code", "恭喜获得", 100, "金币", (success, msg) -> respond(success));
        driver.runUntil(() -> events.size() == 2, 15000);
        assertEquals(List.of("恭喜获得100金币", "response true"), events);
        assertTrue("the dialog stays its time", dialogGone - dialogShown >= 3000);
        assertTrue("the ad comes after the dialog's time", response - called >= 3000);
        assertSame(host, driver.top());
    }
}
