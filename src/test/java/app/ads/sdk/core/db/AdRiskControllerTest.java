package app.ads.sdk.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.AdSdkTestBase;
import ads.gmnative.RewardVideoCallback;
import ads.loader.AdLoaderHelper;
import app.ads.init.AdInitHelper;
import app.ads.init.AdSdkManager;
import app.client.main.module.risk.RiskFeedActivity;
import sdk.ad.core.data.model.AdConfigBean;
import start.AppDriver;

/**
 * The ad records: a shown GroMore ad is written to ad_record.db by AdRiskController (which the
 * GroMore adapters call), and on a device flagged as risky the risk screen opens instead and nothing
 * is written.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRiskControllerTest extends AdSdkTestBase {

    /** The stored rows, read on the controller's own worker after the writes queued before. */
    private static List<String> rows() {
        try {
            return AdRiskController.getInstance().executor.submit(() -> {
                List<String> rows = new ArrayList<>();
                SQLiteDatabase db = AdRiskController.getInstance().dbHelper.getReadableDatabase();
                try (Cursor cursor = db.rawQuery("SELECT action_type, ad_type FROM record", null)) {
                    while (cursor.moveToNext()) {
                        rows.add(cursor.getInt(0) + "/" + cursor.getInt(1));
                    }
                }
                db.close();
                return rows;
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aShownGroMoreRewardAdIsRecorded() {
        // the backend's ad config has no GroMore platform: add one, as a GroMore config would, and
        // start the mediation SDK as the app does for such a config
        AdConfigBean.PlatformBean gromore = new AdConfigBean().new PlatformBean();
        gromore.setChannel("csj_un");
        gromore.setId("csj_un-app");
        gromore.setReward("csj_un_reward_1");
        AdSdkManager.getInstance().getAdConfig().getPlatform().add(gromore);
        AdInitHelper.init(host, "test", "csj_un-app", true);

        AdLoaderHelper.loadRewardedVideoWithConfig(host, "reward_code", true, true, "csj_un", "csj_un",
                new RewardVideoCallback() {
                    @Override
                    public void onVideoShow() {
                        events.add("shown");
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onResponse(boolean success, String msg) {
                        events.add("response " + success);
                    }
                });
        driver.runUntil(() -> events.contains("shown"), 10000);
        // a display (action 0) of a reward ad (type 0 in the GroMore reward adapter)
        assertTrue(driver.runUntil(() -> rows().equals(List.of("0/0")), 5000));
    }

    @Test
    public void aRiskyDeviceOpensTheRiskScreenAndRecordsNothing() {
        MMKV.defaultMMKV().encode("is_risk_device", true);
        AdRiskController.getInstance().recordDisplay("request-1", 0, "100");
        Intent started = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(RiskFeedActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getBooleanExtra("SHOW_FEED", true));
        driver.run(200);
        assertTrue(rows().isEmpty());
    }
}
