package app.video.answer.ui.home.videoshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.elmetix.enjoybao.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;

import app.checkin.UserCenterViewModel;
import app.device.AdStrategy;
import app.dialog.AnswerTrueDialog;
import app.dialog.CanWithdrawalDialog;
import app.dialog.CongratulationsDialog;
import app.gallery.item.GalleryItem;
import app.player.module.ui.pager.VideoPlayerView;
import app.splash.privacy.PrivacyDialogActivity;
import app.splash.privacy.SplashManager;
import app.web.WebTestBase;
import backend.StandInServer;
import clib.core.common.main.BaseMainActivity;
import com.elmetix.withdraw.ui.web.WithdrawWebActivity;
import danmu.view.DanMuView;
import lorvotor.xoogjpiakb4.xxwdnajhqp9.app.MainApplication;
import start.AppDriver;
import vip.qqf.common.module.QfqFragmentModule;

/**
 * The quiz tab from the app's start (launcher, consent given) against the stand-in backend, whose
 * data here make a right answer worth 1200 coins (100 fewer for each further one that day), allow a
 * withdrawal after 2 right answers, and put an ad on every 2nd right and every 2nd wrong answer.
 * The bundled questions and the stand-in's both begin 1 (left answer right), 2 (right), 3 (left).
 */
@RunWith(RobolectricTestRunner.class)
public class ElmeTixFragmentTest {
    private static final int REWARD = 4;
    private static final int FULLSCREEN = 5;

    private static Path dataDir;
    private static int port;
    private StandInServer server;
    private AppDriver driver;
    private BaseMainActivity main;
    private ElmeTixFragment quiz;

    /**
     * The proxy is set before the first test's application starts, which reads it; each test then
     * has a backend of its own (a new user) on the same port.
     */
    @BeforeClass
    public static void prepareBackend() throws Exception {
        AppDriver.endProcess();
        Path data = Path.of("stubs", "backend-data").toAbsolutePath();
        dataDir = Files.createTempDirectory("quiz-backend");
        JsonObject root = JsonParser.parseString(Files.readString(data.resolve("data.json"))).getAsJsonObject();
        JsonObject quizData = root.getAsJsonObject("quiz");
        quizData.addProperty("answerCoin", 1200);
        quizData.addProperty("answerCoinStep", 100);
        quizData.addProperty("progressTotal", 2);
        JsonObject ads = root.getAsJsonObject("appJsonConfig").getAsJsonObject("ad_config");
        ads.getAsJsonObject("elmetix_correct").addProperty("adshow_per_round", 2);
        ads.getAsJsonObject("elmetix_wrong").addProperty("adshow_per_round", 2);
        // no check-in dialog over the tabs
        root.getAsJsonObject("checkin").addProperty("isAutoEjectWindow", false);
        Files.writeString(dataDir.resolve("data.json"), root.toString(), StandardCharsets.UTF_8);
        Files.createSymbolicLink(dataDir.resolve("media"), data.resolve("media"));
        port = AppDriver.pointAtFreePort();
    }

    @Before
    public void startBackend() throws Exception {
        server = new StandInServer(dataDir, Clock.systemDefaultZone());
        server.start(port);
        driver = new AppDriver();
        // frames come as the driver moves the clock, so endless animations don't hold the looper
        ShadowChoreographer.setPaused(true);
        // the newcomer pop-up was shown a moment ago: none over the tabs
        UserCenterViewModel.getInstance().repository.lastPopupTime = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        driver.close();
        AppDriver.endProcess();
        SplashManager.getInstance().listeners.clear();
        SplashManager.getInstance().cancelTimeout();
        server.stop();
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Test
    public void theQuizTabPlaysTheFirstBundledQuestion() {
        startQuiz();
        assertEquals("视频里的动物是？", text(R.id.tv_question));
        assertEquals("猫", text(R.id.tv_answer_one));
        // the stand-in's question 1 plays from the video the app brought, not from the server
        File bundled = new File(MainApplication.videoCachePath, "quiz-1.mp4");
        assertTrue(bundled.isFile());
        assertEquals(bundled.getPath(), player().getCurrentUrl());
        assertTrue(player().getPlayer().isPlaying());
        assertEquals("还差2关提现", text(R.id.tv_checkpoints));
        assertEquals("0%", text(R.id.tv_progress));
    }

    @Test
    public void rightAnswersPayTheServersCoinsMoveTheProgressAndLeadToTheWithdrawal() {
        startQuiz();
        view(R.id.rl_answer_one).performClick();
        AnswerTrueDialog coins = awaitDialog(AnswerTrueDialog.class);
        assertEquals("+0.12", coins.moneyText.getText().toString());
        assertEquals("答对本题可提现", text(R.id.tv_checkpoints));
        assertEquals("50%", text(R.id.tv_progress));
        // the first right answer after the guide: the progress dialog follows the coins
        CongratulationsDialog congratulations = awaitDialog(CongratulationsDialog.class);
        assertEquals("1/2", congratulations.progressText.getText().toString());
        assertTrue(driver.runUntil(() -> player().getCurrent() == 1, 3000));
        assertEquals("画面中是什么季节？", text(R.id.tv_question));
        assertEquals(0, AdStrategy.getVideoCount(REWARD));
        congratulations.dismiss();

        // the 2nd right answer is the configured ad round: its side is marked, the reward ad plays first
        assertEquals(View.VISIBLE, view(R.id.iv_answer_two_reward_tip).getVisibility());
        view(R.id.rl_answer_two).performClick();
        coins = awaitDialog(AnswerTrueDialog.class);
        assertEquals(1, AdStrategy.getVideoCount(REWARD));
        assertEquals("+0.11", coins.moneyText.getText().toString());
        assertEquals("100%", text(R.id.tv_progress));
        CanWithdrawalDialog withdrawal = awaitDialog(CanWithdrawalDialog.class);
        withdrawal.withdrawButton.performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof WithdrawWebActivity, 3000));
    }

    @Test
    public void wrongAnswersAreCountedUpToTheirAdRound() {
        startQuiz();
        view(R.id.rl_answer_two).performClick();
        driver.run(1500);
        // no coins: the hint points at the right answer and the question stays
        assertEquals(View.VISIBLE, view(R.id.iv_answer_tips).getVisibility());
        assertTrue(((LottieAnimationView) view(R.id.iv_answer_tips)).getComposition() != null);
        assertNull(showing(AnswerTrueDialog.class));
        assertEquals(0, player().getCurrent());
        assertEquals("还差2关提现", text(R.id.tv_checkpoints));

        swipeOn();
        assertEquals(0, AdStrategy.getVideoCount(FULLSCREEN));
        view(R.id.rl_answer_one).performClick();
        driver.run(500);
        swipeOn();
        // the 2nd wrong answer is the configured round: the wrong answers' full-screen ad plays
        assertTrue(driver.runUntil(() -> AdStrategy.getVideoCount(FULLSCREEN) == 1, 5000));
        assertEquals(0, AdStrategy.getVideoCount(REWARD));
        assertEquals("还差2关提现", text(R.id.tv_checkpoints));
    }

    @Test
    public void pagingLoadsTheNextQuestionsFiveBeforeTheEnd() {
        startQuiz();
        // the first page of 5 is already 5 from its end: the next 5 came with it
        assertTrue(driver.runUntil(() -> pages() == 10, 3000));
        for (int page = 1; page <= 5; page++) {
            swipeOn();
        }
        assertTrue(driver.runUntil(() -> pages() == 15, 3000));
        // the 6th question has no bundled video: it plays from the server
        assertEquals("视频里的交通工具是？", text(R.id.tv_question));
        assertTrue(player().getCurrentUrl(), player().getCurrentUrl().startsWith("http")
                && player().getCurrentUrl().endsWith("/quiz-6.mp4"));
    }

    @Test
    public void theServersWithdrawalsScrollAsDanmakuRows() {
        startQuiz();
        DanMuView danmu = view(R.id.danmu_view);
        List<GalleryItem> rows = danmu.renderer.host.renderer.pending;
        assertTrue(driver.runUntil(() -> frame() && rows.size() == 4, 3000));
        List<String> titles = new ArrayList<>();
        for (GalleryItem row : rows) {
            titles.add(String.valueOf(row.title));
        }
        assertEquals(List.of("  王** 提现30元", "  李** 提现100元", "  张** 提现50元", "  刘** 提现30元"), titles);
        GalleryItem first = rows.stream().filter(GalleryItem::isPressed).findFirst().get();
        float x = first.getX();
        for (int i = 0; i < 5; i++) {
            frame();
        }
        assertEquals(x - 15, first.getX(), 0.01);
    }

    @Test
    public void theWithdrawButtonOpensTheWithdrawPage() {
        startQuiz();
        view(R.id.tv_withdrawal).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof WithdrawWebActivity, 3000));
        WebView page = WebTestBase.find(driver.top().getWindow().getDecorView());
        assertTrue(driver.runUntil(() -> shadowOf(page).getLastLoadedUrl() != null, 3000));
        assertEquals(WebTestBase.STATIC + "account/videowithdraw", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aFailedAnswerPostPaysNothingAndStays() throws Exception {
        startQuiz();
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        view(R.id.rl_answer_one).performClick();
        driver.run(2500);
        assertNull(showing(AnswerTrueDialog.class));
        assertEquals(0, ((ProgressBar) view(R.id.progress)).getProgress());
        assertEquals(0, player().getCurrent());
    }

    /** From the launcher through the consent to the tabs, until the quiz shows its first question. */
    private void startQuiz() {
        main = (BaseMainActivity) driver.launch(AppDriver.launcherIntent());
        // a device draws the screen's first frame as it comes back from the splash, before the
        // quiz's first answer arrives; Robolectric lays out later and draws nothing
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                if (fragment instanceof ElmeTixFragment) {
                    View screen = main.getWindow().getDecorView();
                    screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
                    screen.layout(screen.getLeft(), screen.getTop(), screen.getRight(), screen.getBottom());
                    quiz = (ElmeTixFragment) fragment;
                    frame();
                }
            }
        }, false);
        assertTrue(driver.runUntil(() -> driver.top() instanceof PrivacyDialogActivity, 10000));
        driver.top().findViewById(R.id.tv_positive).performClick();
        assertTrue(driver.runUntil(() -> quizTab() != null && quiz.getView() != null && frame()
                && player().getCurrentUrl() != null, 30000));
        driver.run(300);
    }

    private ElmeTixFragment quizTab() {
        if (!(driver.top() instanceof BaseMainActivity)) {
            return null;
        }
        main = (BaseMainActivity) driver.top();
        if (main.qfqPager == null || main.qfqPager.getModule(0) == null) {
            return null;
        }
        quiz = (ElmeTixFragment) ((QfqFragmentModule) main.qfqPager.getModule(0)).fragment;
        return quiz;
    }

    /** The display's next frame of the danmaku view, once it has its size (Robolectric draws none). */
    private boolean frame() {
        DanMuView danmu = view(R.id.danmu_view);
        if (danmu.getWidth() > 0 && danmu.getHeight() > 0) {
            danmu.draw(new Canvas(Bitmap.createBitmap(danmu.getWidth(), danmu.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        return true;
    }

    private void swipeOn() {
        player().setCurrent(player().getCurrent() + 1);
        driver.run(500);
    }

    private VideoPlayerView player() {
        return view(R.id.listPlayerView);
    }

    private int pages() {
        return player().viewPager.getAdapter().getItemCount();
    }

    private <T extends View> T view(int id) {
        return quiz.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private <T extends Dialog> T awaitDialog(Class<T> type) {
        assertTrue(type.getSimpleName(), driver.runUntil(() -> showing(type) != null, 6000));
        return showing(type);
    }
}
