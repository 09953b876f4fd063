package app.ringtone.dialer.ui.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfigLoader;
import app.splash.privacy.PrivacyDialogActivity;
import clib.core.common.main.BaseMainActivity;
import app.ringtone.dialer.R;
import app.ringtone.dialer.widget.show.ShowVideoView;
import app.show.model.ShowResponse;
import backend.StandInServer;
import start.AppDriver;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import vip.qqf.common.module.QfqFragmentModule;

/**
 * The call-show screens from the app's start (launcher, consent, the dialer tab of the ad config's
 * tab list), against the stand-in backend: label tabs and grid, pages, the detail pager, likes, the
 * guide, an empty label, a failed load.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreensTest {
    private StandInServer server;
    private static int port;
    private AppDriver driver;
    private BaseMainActivity host;
    private ShowFragment showFragment;
    private final List<Activity> created = new ArrayList<>();

    /** The app reads the proxy properties when its application is created, before each test. */
    @BeforeClass
    public static void pointAppAtBackend() throws IOException {
        port = AppDriver.pointAtFreePort();
        // shown windows count as visible, as on a device, so the like's Lottie heart plays
        // (Robolectric's legacy graphics mark them hidden)
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @Before
    public void setUp() throws IOException {
        server = new StandInServer(AppDriver.quietMainScreen(), Clock.systemDefaultZone());
        server.start(port);
        // a new process holds no app config in memory (Robolectric keeps singletons between tests)
        AppConfigLoader.getInstance().cachedConfig = null;
        AppDriver.app().registerActivityLifecycleCallbacks(new ActivityCreations(created));
        driver = new AppDriver();
    }

    /** The dialer tab as a user reaches it: the launcher, consent, the tabs, then the tab's button. */
    private void openShowTab() {
        driver.launch(AppDriver.launcherIntent());
        assertTrue(driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 5000));
        driver.top().findViewById(R.id.tv_positive).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof BaseMainActivity
                && ((BaseMainActivity) driver.top()).qfqPager != null
                && ((BaseMainActivity) driver.top()).qfqPager.getPageSize() > 0, 20000));
        host = (BaseMainActivity) driver.top();
        int tab = host.qfqPager.indexOfName("z_common_dialer");
        host.qfqPager.tabView.getChildAt(tab).findViewById(R.id.content).performClick();
        // the fragment comes in now; its answer from the backend waits for the driver's next run
        host.getSupportFragmentManager().executePendingTransactions();
        showFragment = (ShowFragment) ((QfqFragmentModule) host.qfqPager.getModule(tab)).fragment;
    }

    @After
    public void tearDown() {
        driver.close();
        AppDriver.endProcess();
        server.stop();
    }

    /** J1: the server's labels as tabs, its first page as the grid; the first visit opens the first video; pulling up adds page 2. */
    @Test
    public void listShowsLabelsAndGridAndPullUpLoadsNextPage() {
        openShowTab();
        assertTrue(host.findViewById(R.id.tip).isShown());
        ShowSubFragment page = waitForGrid(1, 6);
        assertNull(host.findViewById(R.id.tip));
        SmartTabLayout tabs = showFragment.getView().findViewById(R.id.viewPagerTab);
        String[] labels = {"热门", "风景", "萌宠", "节日"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) tabs.getTabAt(i)).getText().toString());
        }
        assertTrue(driver.runUntil(() -> detail() != null, 5000));
        assertEquals("晨光", ((TextView) detailPage(0).findViewById(R.id.tv_song_title)).getText().toString());
        closeDetail();

        refreshLayout(page).autoLoadMore();
        assertTrue(driver.runUntil(() -> grid(page).getAdapter().getItemCount() == 7, 5000));
    }

    /** J2: a cell opens the pager at its video, which plays; paging on plays the next and releases it. */
    @Test
    public void cellOpensDetailAtItsVideoWhichPlaysAndPagesToTheNext() {
        openShowTab();
        ShowSubFragment page = waitForGrid(1, 6);
        assertTrue(driver.runUntil(() -> detail() != null, 5000));
        closeDetail();

        clickCell(page, 2);
        assertTrue(driver.runUntil(() -> playing(2) != null, 5000));
        assertTrue(playing(2).getDataSource().endsWith("/show-103.mp4"));
        assertTrue(driver.runUntil(() -> detailPage(2).findViewById(R.id.iv_video_cover).getVisibility() == View.INVISIBLE, 3000));

        RecyclerView pager = detail().findViewById(R.id.recyclerView);
        pager.smoothScrollToPosition(3);
        assertTrue(driver.runUntil(() -> playing(3) != null, 5000));
        assertTrue(playing(3).getDataSource().endsWith("/show-104.mp4"));
        assertTrue(driver.runUntil(() -> detailPage(2) == null || !((ShowVideoView) detailPage(2).findViewById(R.id.video_view)).isPlaying(), 3000));
    }

    /** Like in the grid: the server keeps it (a refresh from the server still shows it liked). */
    @Test
    public void gridLikeTogglesOnTheServer() {
        openShowTab();
        ShowSubFragment page = waitForGrid(1, 6);
        assertTrue(driver.runUntil(() -> detail() != null, 5000));
        closeDetail();
        ShowResponse.Show show = ((ShowAdapter) grid(page).getAdapter()).getData().get(1);
        assertFalse(show.getStar().islike);

        grid(page).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_show_like).performClick();
        driver.run(300);
        refreshLayout(page).autoRefresh();
        assertTrue(driver.runUntil(() -> ((ShowAdapter) grid(page).getAdapter()).getData().get(1) != show, 5000));
        ShowResponse.Show reloaded = ((ShowAdapter) grid(page).getAdapter()).getData().get(1);
        assertTrue(reloaded.getStar().islike);
        assertEquals(show.getStar().count, reloaded.getStar().count);
    }

    /** Like in the detail: the server keeps it, and the list hears of it on the app's bus. */
    @Test
    public void detailLikeReachesTheServerAndTheList() {
        openShowTab();
        ShowSubFragment page = waitForGrid(1, 6);
        assertTrue(driver.runUntil(() -> detail() != null, 5000));
        closeGuide();
        // the heart shows, grey until liked; the like plays it into its red frames (24 on)
        LottieAnimationView heart = detailPage(0).findViewById(R.id.anim_heart);
        assertTrue(driver.runUntil(() -> heart.getComposition() != null, 5000));
        assertEquals(0, heart.getFrame());
        int notLiked = fillColour(heart);
        heart.performClick();
        assertTrue(driver.runUntil(() -> heart.getFrame() >= 24, 5000));
        assertEquals(0xffe8284c, fillColour(heart));
        assertEquals(0xff9e9e9e, notLiked);
        assertTrue(detailShow(0).getStar().islike);
        ImageView cellLike = grid(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_show_like);
        assertEquals(R.mipmap.iv_dialer_show_love_sel, shadowOf(cellLike.getDrawable()).getCreatedFromResId());

        detail().finish();
        driver.run(100);
        ShowResponse.Show before = ((ShowAdapter) grid(page).getAdapter()).getData().get(0);
        refreshLayout(page).autoRefresh();
        assertTrue(driver.runUntil(() -> ((ShowAdapter) grid(page).getAdapter()).getData().get(0) != before, 5000));
        assertTrue(((ShowAdapter) grid(page).getAdapter()).getData().get(0).getStar().islike);
    }

    /** The guide comes over the first detail only; a tap closes it. */
    @Test
    public void guideShowsOnce() {
        openShowTab();
        ShowSubFragment page = waitForGrid(1, 6);
        assertTrue(driver.runUntil(() -> driver.top() instanceof ShowDetailGuideActivity, 5000));
        closeDetail();

        clickCell(page, 1);
        assertTrue(driver.runUntil(() -> detail() != null && playing(1) != null, 5000));
        assertTrue(driver.top() instanceof ShowDetailActivity);
    }

    /** A label without videos, picked in the label pop-up: an empty grid, the pop-up gone. */
    @Test
    public void emptyLabelFromThePopupShowsAnEmptyGrid() {
        openShowTab();
        waitForGrid(1, 6);
        assertTrue(driver.runUntil(() -> detail() != null, 5000));
        closeDetail();

        showFragment.getView().findViewById(R.id.moreIv).performClick();
        driver.run(300);
        GridView labels = (GridView) popupView(R.id.gridview);
        assertNotNull(labels);
        assertEquals(4, labels.getAdapter().getCount());
        labels.performItemClick(labels.getAdapter().getView(3, null, labels), 3, 3);
        driver.run(300);
        assertNull(popupView(R.id.gridview));

        driver.run(1000);
        assertEquals(3, ((ViewPager) showFragment.getView().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(0, grid(subPage(4)).getAdapter().getItemCount());
    }

    /** The detail of another label's cell pages on within that label. */
    @Test
    public void detailOfAnotherLabelLoadsMoreOfThatLabel() {
        openShowTab();
        waitForGrid(1, 6);
        assertTrue(driver.runUntil(() -> detail() != null, 5000));
        closeDetail();
        ((SmartTabLayout) showFragment.getView().findViewById(R.id.viewPagerTab)).getTabAt(1).performClick();
        ShowSubFragment page = waitForGrid(2, 3);

        clickCell(page, 0);
        assertTrue(driver.runUntil(() -> detail() != null && playing(0) != null, 5000));
        ((SmartRefreshLayout) detail().findViewById(R.id.refreshLayout)).autoLoadMore();
        driver.run(1500);
        RecyclerView pager = detail().findViewById(R.id.recyclerView);
        for (ShowResponse.Show show : ((ShowDetailAdapter) pager.getAdapter()).getData()) {
            assertEquals(2, show.labelId);
        }
    }

    /** The app config's back lock, arriving once the pager shows its first page: no back icon there, back keeps the detail. */
    @Test
    public void backLockFromTheAppConfigHidesBackOnTheFirstPage() throws IOException {
        Path data = Files.createTempDirectory("show-data");
        String json = new String(Files.readAllBytes(AppDriver.quietMainScreen().resolve("data.json")), StandardCharsets.UTF_8);
        Files.write(data.resolve("data.json"), json.replace("\"detail_disable_backpress\": false", "\"detail_disable_backpress\": true").getBytes(StandardCharsets.UTF_8));
        data.toFile().deleteOnExit();
        data.resolve("data.json").toFile().deleteOnExit();
        server.stop();
        server = new StandInServer(data, Clock.systemDefaultZone());
        server.start(port);

        // a returning user: the guide was seen, so the pager itself is on screen when the config comes
        MMKV.defaultMMKV().encode("show_video_ring_detail_guide", 1);

        openShowTab();
        waitForGrid(1, 6);
        assertTrue(driver.runUntil(() -> detail() != null && detailPage(0) != null, 5000));
        assertTrue(driver.runUntil(() -> detailPage(0).findViewById(R.id.iv_back).getVisibility() == View.GONE, 5000));
        detail().onBackPressed();
        driver.run(200);
        assertNotNull(detail());
    }

    /** A page that fails to load is asked for again by the next pull-up. */
    @Test
    public void failedPageLoadIsRetriedByTheNextPullUp() throws IOException {
        openShowTab();
        ShowSubFragment page = waitForGrid(1, 6);
        assertTrue(driver.runUntil(() -> detail() != null, 5000));
        closeDetail();

        server.stop();
        refreshLayout(page).autoLoadMore();
        driver.run(2000);
        assertFalse(refreshLayout(page).isLoading());
        assertEquals(6, grid(page).getAdapter().getItemCount());

        server.start(port);
        refreshLayout(page).autoLoadMore();
        assertTrue(driver.runUntil(() -> grid(page).getAdapter().getItemCount() == 7, 5000));
    }

    /** Waits for the label's grid to hold that many cells. */
    private ShowSubFragment waitForGrid(int labelid, int count) {
        assertTrue(driver.runUntil(() -> subPage(labelid) != null
                && grid(subPage(labelid)).getAdapter().getItemCount() == count, 8000));
        return subPage(labelid);
    }

    private ShowSubFragment subPage(int labelid) {
        for (Fragment f : showFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ShowSubFragment && f.getView() != null && f.getArguments().getInt("labelid") == labelid) {
                return (ShowSubFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView grid(ShowSubFragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static SmartRefreshLayout refreshLayout(ShowSubFragment page) {
        return page.getView().findViewById(R.id.refreshLayout);
    }

    private void clickCell(ShowSubFragment page, int position) {
        driver.run(300);
        grid(page).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The detail pager that is open (under the guide, if that is up), or null. */
    private ShowDetailActivity detail() {
        for (int i = created.size() - 1; i >= 0; i--) {
            Activity a = created.get(i);
            if (a instanceof ShowDetailActivity && !a.isFinishing() && !a.isDestroyed()) {
                return (ShowDetailActivity) a;
            }
        }
        return null;
    }

    private View detailPage(int position) {
        RecyclerView pager = detail().findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private ShowResponse.Show detailShow(int position) {
        RecyclerView pager = detail().findViewById(R.id.recyclerView);
        return ((ShowDetailAdapter) pager.getAdapter()).getData().get(position);
    }

    private IjkMediaPlayer playing(int position) {
        View page = detail() == null ? null : detailPage(position);
        if (page == null) {
            return null;
        }
        ShowVideoView video = page.findViewById(R.id.video_view);
        return video.isPlaying() ? (IjkMediaPlayer) video.getMediaPlayer() : null;
    }

    private void closeGuide() {
        if (driver.top() instanceof ShowDetailGuideActivity) {
            driver.top().findViewById(R.id.root).performClick();
            driver.run(200);
        }
    }

    /** Closes the guide if it is up, then goes back from the detail to the list. */
    private void closeDetail() {
        closeGuide();
        assertTrue(driver.top() instanceof ShowDetailActivity);
        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> detail() == null, 3000));
    }

    /** A shown view of that id in any window (the pop-up's decor hides its content from findViewById). */
    /** The colour that the view fills its shape with, drawn at its current frame. */
    private static int fillColour(View view) {
        int[] colour = {0};
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipRect(RectF rect) {
                return true; // Robolectric's legacy canvas answers each clip as empty: nothing would draw
            }

            @Override
            public void drawPath(android.graphics.Path path, Paint paint) {
                colour[0] = paint.getColor();
            }
        });
        return colour[0];
    }

    private static View popupView(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = find(windows.getRootView(name), id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    private static final class ActivityCreations implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> created;

        ActivityCreations(List<Activity> created) {
            this.created = created;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            created.add(activity);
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
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
