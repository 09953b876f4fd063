package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.AdSdkTestBase;
import ads.adapter.AdSessionManager;
import ads.gmnative.RewardPopupConfig;
import adsdk.main.common.core.AdSessionContract;
import com.adsdk.core.R;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.PopupActivity;
import sdk.ad.core.base.rewardvideo.pop.PackPopActivity;

/**
 * The pop-window session as the check-in and main screens use it: loadPopWindow opens the pop-up
 * through AdSdkHelper.createSession and ActionRouter, the pop-up shows the config's texts and the
 * self-served feed ad of its code, and its button or close comes back to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PopWindowSessionTest extends AdSdkTestBase {
    private final List<String> messages = new ArrayList<>();

    private static RewardPopupConfig newcomerConfig() {
        RewardPopupConfig config = new RewardPopupConfig();
        config.setTitle("新人奖励");
        config.setAdCode("np_feed");
        config.setVisible(true);
        config.setRewardCount("0.3");
        config.setRewardUnit("元");
        config.setTopButtonText("奖励翻倍");
        config.setTopButtonData("double");
        config.setNoCache(true);
        return config;
    }

    @Test
    public void theButtonComesBackAndClosesThePopup() {
        AdLoaderHelper.loadPopWindow(host, "newcomer", newcomerConfig(), messages::add);
        driver.runUntil(() -> driver.top() instanceof PopupActivity
                && ((PopupActivity) driver.top()).adContainer.getChildCount() > 0, 10000);
        PopupActivity popup = (PopupActivity) driver.top();
        assertEquals("新人奖励", ((TextView) popup.findViewById(R.id.qfq_pop_title_tv)).getText().toString());
        assertEquals("+0.3元", ((TextView) popup.findViewById(R.id.qfq_pop_reward_tv)).getText().toString());
        // the pop-up's feed ad is the backend's self-served feed (feed is "official" in its config)
        assertTrue(((RelativeLayout) popup.findViewById(R.id.qfq_pop_ad_container)).getChildAt(0) instanceof WebView);

        popup.findViewById(R.id.qfq_pop_top_btn).performClick();
        driver.runUntil(() -> driver.top() == host, 5000);
        assertEquals(List.of("double"), messages);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void aKeyedSessionIsReusedAndClosedWithItsScreen() {
        AdLoaderHelper.loadPopWindow(host, "newcomer", newcomerConfig(), messages::add);
        driver.runUntil(() -> driver.top() instanceof PopupActivity, 5000);
        AdSessionContract session = AdLoaderHelper.dialogMap.get(host.getClass().getName() + "#newcomer");
        PopupActivity popup = (PopupActivity) driver.top();
        // the close button works after its time (3 s), and its "inherit" comes back as a close
        driver.run(100);
        assertTrue(popup.closeBtnRl.getVisibility() == View.VISIBLE);
        driver.run(3500);
        popup.closeBtnRl.performClick();
        driver.runUntil(() -> driver.top() == host, 5000);
        assertEquals(List.of(""), messages);

        // the same activeId on the same screen uses the stored session again
        AdLoaderHelper.loadPopWindow(host, "newcomer", newcomerConfig(), messages::add);
        driver.runUntil(() -> driver.top() instanceof PopupActivity, 5000);
        assertEquals(1, AdLoaderHelper.dialogMap.size());
        assertSame(session, AdLoaderHelper.dialogMap.get(host.getClass().getName() + "#newcomer"));
        assertNotSame(popup, driver.top());
        // the new pop-up answers to the stored session's request
        assertEquals(((AdSessionManager) session).requestId, ((PopupActivity) driver.top()).model.fromUrl);

        // the screen's end closes its sessions
        driver.top().finish();
        driver.run(200);
        host.finish();
        driver.run(200);
        assertTrue(AdLoaderHelper.dialogMap.isEmpty());
    }

    @Test
    public void aPagePopupClosesBackToTheCaller() {
        RewardPopupConfig config = new RewardPopupConfig();
        config.setTitle("领取红包");
        config.setAdCode("pack_feed");
        config.type = 2;
        config.primaryText = "恭喜获得红包";
        AdLoaderHelper.loadPopWindow(host, "", config, messages::add);
        driver.runUntil(() -> driver.top() instanceof PackPopActivity, 5000);
        PackPopActivity popup = (PackPopActivity) driver.top();
        assertEquals("恭喜获得红包", ((TextView) popup.findViewById(R.id.qfq_pop_text1_tv)).getText().toString());
        driver.run(3500);
        popup.closeBtnRl.performClick();
        driver.runUntil(() -> driver.top() == host, 5000);
        assertEquals(List.of(""), messages);
        // a session without activeId is not kept
        assertTrue(AdLoaderHelper.dialogMap.isEmpty());
    }
}
