package ads.loader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adsdk.main.common.core.AdManager;
import adsdk.main.common.core.BannerAdProvider;
import ads.AdSdkTestBase;
import ads.gmnative.RewardVideoCallback;
import sdk.ad.core.data.model.AdEventInfo;
import vip.qqf.common.loader.QfqAdLoader;

/**
 * Each ad format from its caller, through AdManager, AdFactory and the adapter of the channel that
 * the stand-in backend's ad config names (csj for these), to the stand-in ad network and back to the
 * caller's callback. (The feed, the interstitial and the GroMore native ad are run from their
 * callers in SelfServedAdsTest, AdPagesTest and GroMorePlacementTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderHelperTest extends AdSdkTestBase {

    private RewardVideoCallback videoCallback() {
        return new RewardVideoCallback() {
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
        };
    }

    @Test
    public void rewardVideoShowsThenClosesBackToTheCaller() {
        AdLoaderHelper.loadRewardedVideoSimple(host, "reward_code", true, true, videoCallback());
        driver.runUntil(() -> events.stream().anyMatch(e -> e.startsWith("response")), 10000);
        assertEquals(List.of("shown", "response true"), events);
    }

    @Test
    public void fullScreenVideoShowsThenClosesBackToTheCaller() {
        AdLoaderHelper.loadFullScreenSimple(host, "full_code", videoCallback());
        driver.runUntil(() -> events.stream().anyMatch(e -> e.startsWith("response")), 10000);
        assertEquals(List.of("shown", "response true"), events);
    }

    @Test
    public void splashShowsInTheContainerThenCloses() {
        AdLoaderHelper.loadSplashAd(host, host.container, "splash_code", new QfqAdLoader.QfqSplashGoCallback() {
            @Override
            public void onClick() {
            }

            @Override
            public void onError() {
                events.add("error");
            }

            @Override
            public void onClose() {
                events.add("closed");
            }
        });
        driver.runUntil(() -> !events.isEmpty(), 10000);
        assertEquals(List.of("closed"), events);
        assertEquals(1, host.container.getChildCount());
    }

    /** As the bottom tab's banner view asks the facade for it. */
    @Test
    public void bannerShowsInTheContainer() {
        AdEventInfo info = new AdEventInfo.Builder().adCode("banner_code").adViewAcceptedSize(640, 100).build();
        BannerAdProvider banner = AdManager.getInstance().createBannerAd(info, host);
        banner.show(host.container, new BannerAdProvider.BannerAdCallback() {
            @Override
            public void onAdShow() {
                events.add("shown");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }

            @Override
            public void onClose() {
            }
        });
        driver.runUntil(() -> !events.isEmpty(), 10000);
        assertEquals(List.of("shown"), events);
        assertEquals(1, host.container.getChildCount());
    }

    /**
     * No slot for the asked channel (the config lists no top_un), or none for the format (native
     * ads come from GroMore slots, which this config has none of), or a dialog of no known kind:
     * the caller hears of the failure.
     */
    @Test
    public void noSlotIsAnErrorToTheCaller() {
        AdLoaderHelper.loadRewardedVideoWithConfig(host, "reward_code", true, true, "top_un", "top_un", videoCallback());
        assertEquals(List.of("response false"), events);

        events.clear();
        AdLoaderHelper.loadNativeAd(host, 0, host.container, true, 0, 0, "native_code", new QfqAdLoader.QfqFeedCallback() {
            @Override
            public void onAdShow() {
                events.add("shown");
            }

            @Override
            public void onAdError(int code, String message) {
                events.add("error " + code);
            }
        });
        assertEquals(List.of("error 404"), events);

        // a pull-video dialog of no known kind (neither 1 nor 2) is refused to this caller
        events.clear();
        AdLoaderHelper.loadVideoWithDialog(host, 0, 4, "reward_code", null, 0, null, null, null, videoCallback());
        assertEquals(List.of("response false"), events);
    }
}
