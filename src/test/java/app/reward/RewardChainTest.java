package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.elmetix.enjoybao.R;

import app.checkin.UserCenterViewModel;
import app.device2.TimeFormatter;
import app.reward.ui.CheckInActivity;
import app.reward.ui.CheckinPacketActivity;
import app.reward.ui.NewcomerRewardActivity;
import app.reward.ui.UserCenterFragment;
import app.reward.ui.VideoRewardActivity;
import app.splash.privacy.PrivacyDialogActivity;
import app.splash.privacy.SplashManager;
import app.ui2.UpgradeDialog;
import backend.StandInServer;
import clib.core.common.main.BaseMainActivity;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.PopupActivity;
import start.AppDriver;
import vip.qqf.common.module.QfqFragmentModule;

/**
 * The reward jobs from the app's start against the stand-in backend: the newcomer reward, the
 * check-in dialog with its doubling, the red-packet check-in, the user centre.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardChainTest {
    private static int port;
    private final StandInServer server = new StandInServer();
    private final AppDriver driver = new AppDriver();

    /** Set before the first test's application reads them. */
    @BeforeClass
    public static void pointAtBackend() throws Exception {
        port = AppDriver.pointAtFreePort();
    }

    /** Each test has a backend of its own, with new users. */
    @Before
    public void startBackend() throws Exception {
        AppDriver.endProcess();
        server.start(port);
        // frames come as the driver moves the clock, so the check-in dialog's endlessly pulsing
        // buttons don't keep the looper busy
        ShadowChoreographer.setPaused(true);
        // a new process: no newcomer pop-up has been shown yet
        UserCenterViewModel.getInstance().repository.lastPopupTime = 0;
    }

    @After
    public void tearDown() {
        driver.close();
        AppDriver.endProcess();
        SplashManager.getInstance().listeners.clear();
        SplashManager.getInstance().cancelTimeout();
        server.stop();
    }

    @Test
    public void newcomerRewardPaysThroughVideo() {
        startApp();
        assertTrue("" + driver.trail(), driver.runUntil(() -> driver.top() instanceof NewcomerRewardActivity, 20000));
        Activity newcomer = driver.top();
        assertEquals("2.0元", text(newcomer, R.id.tv_content));
        newcomer.findViewById(R.id.ll_action).performClick();
        assertTrue("" + driver.trail(), driver.runUntil(() -> driver.top() instanceof VideoRewardActivity, 5000));
        assertEquals("+2.0元", text(driver.top(), R.id.tv_content));
        PopupActivity popup = popup(null);
        assertEquals("新人奖励", popup.titleTv.getText().toString());
        assertEquals("+2.0元", popup.rewardTv.getText().toString());
        assertEquals(20000, UserCenterViewModel.getInstance().getCoin());
    }

    @Test
    public void checkInDoublesThroughVideo() {
        // the newcomer pop-up was shown a moment ago, so the settings open the check-in dialog
        UserCenterViewModel.getInstance().repository.lastPopupTime = System.currentTimeMillis();
        startApp();
        assertTrue("" + driver.trail(), driver.runUntil(() -> driver.top() instanceof CheckInActivity, 20000));
        Activity dialog = driver.top();
        assertEquals("100", text(dialog, R.id.tv_day1_coin));
        assertEquals("可领1次", text(dialog, R.id.tv_day1_state));
        dialog.findViewById(R.id.btn_normal).performClick();
        PopupActivity first = popup(null);
        assertEquals("+100金币", first.rewardTv.getText().toString());
        assertEquals("100≈0.01元", first.coinDescTv.getText().toString());
        assertEquals("奖励翻倍", first.topBtn.getText().toString());
        first.topBtn.performClick();
        PopupActivity second = popup(first);
        assertEquals("+100金币", second.rewardTv.getText().toString());
        // the balance the server counted: 100 for the check-in, 100 for the doubling
        assertEquals("200≈0.02元", second.coinDescTv.getText().toString());
        driver.run(3500);
        second.closeBtnRl.performClick();
        assertTrue("" + driver.trail(), driver.runUntil(() -> driver.top() instanceof BaseMainActivity, 5000));
    }

    @Test
    public void checkInCountdownOverAnHourShowsItsHours() {
        assertEquals("1:02:05", TimeFormatter.getInstance(AppDriver.app()).formatDuration(3725));
    }

    @Test
    public void redPacketCheckInThenSecondCheckInSameDayIsRefused() {
        UserCenterViewModel.getInstance().repository.lastPopupTime = System.currentTimeMillis();
        startApp();
        assertTrue("" + driver.trail(), driver.runUntil(() -> driver.top() instanceof CheckInActivity, 20000));
        driver.top().findViewById(R.id.btn_red_packet).performClick();
        driver.run(200);
        Activity packet = driver.top();
        assertTrue(packet instanceof CheckinPacketActivity);
        // day 1 of the streak: the first coin of the list
        assertEquals("最高100金币", text(packet, R.id.tv_content));
        // the video opens by itself, then the red-packet check-in pays twice the day's coins
        PopupActivity popup = popup(null);
        assertEquals("+200金币", popup.rewardTv.getText().toString());
        assertTrue(packet.isFinishing() || packet.isDestroyed());

        // a check-in dialog still holding the settings from before is refused by the server
        driver.launch(new Intent(AppDriver.app(), CheckInActivity.class).putExtra("isLatestData", true));
        driver.run(300);
        Activity stale = driver.top();
        stale.findViewById(R.id.btn_normal).performClick();
        assertTrue(driver.runUntil(stale::isDestroyed, 10000));
        assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userCentreShowsWalletAndTasksAndOpensRows() {
        UserCenterViewModel.getInstance().repository.lastPopupTime = System.currentTimeMillis();
        startApp();
        assertTrue("" + driver.trail(), driver.runUntil(() -> driver.top() instanceof CheckInActivity, 20000));
        driver.top().findViewById(R.id.iv_close).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof BaseMainActivity, 5000));
        BaseMainActivity main = (BaseMainActivity) driver.top();
        main.qfqPager.tabView.getChildAt(3).findViewById(R.id.content).performClick();
        driver.run(2000);
        UserCenterFragment mine = (UserCenterFragment) ((QfqFragmentModule) main.qfqPager.getModule(3)).fragment;
        View view = mine.getView();
        assertEquals("今日获得0金币", ((TextView) view.findViewById(R.id.dailyBeanTv)).getText().toString());
        assertEquals("约0.0元", ((TextView) view.findViewById(R.id.moneyTv)).getText().toString());
        LinearLayout tasks = view.findViewById(R.id.taskPnl);
        assertEquals(2, tasks.getChildCount());
        assertEquals("猜成语", ((TextView) tasks.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
        assertEquals("WebViewActivity", opens(tasks.getChildAt(0)));
        assertEquals("WebViewActivity", opens(view.findViewById(R.id.withdrawBtn)));
        RecyclerView rows = view.findViewById(R.id.recyclerView);
        List<String> opened = new ArrayList<>();
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            opened.add(((TextView) row.findViewById(R.id.infoTv)).getText() + " " + opens(row));
        }
        assertEquals(Arrays.asList("个人资料 WebViewActivity", "提现明细 WebViewActivity",
                "隐私权限管理 PermissionListActivity", "意见反馈 WebViewActivity",
                "隐私政策 PrivacyRevokeActivity", "用户协议 ExtWebActivity", "当前版本 "), opened);
        // the version asks for an update: the stand-in has a newer one
        assertTrue(ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())
                .stream().anyMatch(d -> d instanceof UpgradeDialog));
        // seven quick taps on the version open the debug page
        View version = row(rows, rows.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 6; i++) {
            version.performClick();
        }
        assertEquals("WebViewActivity", opens(version));
    }

    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Taps the view and answers the screen it opened, if any; the screens above the main one are
     * closed again (among them the check-in dialog that the minutely settings refresh may open).
     */
    private String opens(View view) {
        int before = driver.trail().size();
        Activity main = driver.top();
        view.performClick();
        driver.run(500);
        String opened = driver.trail().size() > before ? driver.trail().get(before).getSimpleName() : "";
        while (driver.top() != main && driver.top() != null) {
            driver.top().finish();
            driver.run(100);
        }
        return opened;
    }

    /** The start to the tabs, where the main screen's welcome turns on the check-in refresh. */
    private void startApp() {
        BaseMainActivity main = (BaseMainActivity) driver.launch(AppDriver.launcherIntent());
        assertTrue("" + driver.trail(), driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 5000));
        driver.top().findViewById(R.id.tv_positive).performClick();
        assertTrue("" + driver.trail(), driver.runUntil(() -> main.qfqPager != null && main.qfqPager.getPageSize() > 0, 20000));
    }

    private PopupActivity popup(PopupActivity other) {
        assertTrue("" + driver.trail(), driver.runUntil(() -> driver.top() instanceof PopupActivity && driver.top() != other, 20000));
        return (PopupActivity) driver.top();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
