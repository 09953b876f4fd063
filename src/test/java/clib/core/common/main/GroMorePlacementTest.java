package clib.core.common.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.reward.main.loader.AdLoaderImpl;
import vip.qqf.common.loader.QfqAdLoader;

/** The app started with a code placed on GroMore (csj_un) in the ad config, which starts GroMore. */
@RunWith(RobolectricTestRunner.class)
public class GroMorePlacementTest extends MainScreenTestBase {
    @BeforeClass
    public static void startBackend() throws Exception {
        startBackend(data -> {
            JsonObject ads = data.getAsJsonObject("ads");
            ads.getAsJsonArray("platforms").add("csj_un");
            ads.add("positions", JsonParser.parseString("{\"native_code\":{\"type\":0,\"channel\":\"csj_un\"}}"));
        }, false);
    }

    /** The code placed on GroMore's native feed (in the backend's data) loads and binds its ad. */
    @Test
    public void aCodePlacedOnGroMoreShowsItsNativeAd() {
        BaseMainActivity main = MainScreenEnv.reachTabs(driver);
        MainScreenEnv.backToMain(driver, main);
        FrameLayout group = new FrameLayout(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(group);
        List<String> events = new ArrayList<>();
        new AdLoaderImpl().loadNativeAd(main, 0, group, 0, 0, "native_code", new QfqAdLoader.QfqFeedCallback() {
            @Override
            public void onAdShow() {
                events.add("shown");
            }

            @Override
            public void onAdError(int code, String message) {
                events.add("error " + code);
            }
        });
        driver.runUntil(() -> !events.isEmpty(), 10000);
        assertEquals(List.of("shown"), events);
        // bound into the layout of its image mode: the stand-in's ad is a large-image ad titled "Ad"
        assertTrue(group.findViewWithTag(main.getString(app.sdk.core.R.string.qfq_tag_gm_native_type_large)) != null);
        assertEquals("Ad", ((TextView) group.findViewWithTag(main.getString(app.sdk.core.R.string.qfq_tag_gm_native_title))).getText().toString());
    }
}
