package app.reward.main.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mobads.sdk.api.CpuAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ads.AdSdkTestBase;
import vip.qqf.common.loader.QfqAdLoader;

/**
 * The common library's ad loader (AdLoaderImpl, which the app hands to QfqSdkInfo) through
 * AdLoaderHelper: the Baidu content feed fills its group and reports the show to the caller. (Its
 * GroMore native ad runs from the app's start in MainScreenJobsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderImplTest extends AdSdkTestBase {

    @Test
    public void theContentFeedFillsItsGroup() {
        new AdLoaderImpl().loadCpuAd(host, host.container, "cpu_1022", new QfqAdLoader.QfqCpuAdCallback() {
            @Override
            public void onAdError(int code, String message) {
                events.add("error " + code);
            }

            @Override
            public void onAdShow() {
                events.add("shown");
            }
        });
        driver.runUntil(() -> !events.isEmpty(), 5000);
        assertEquals(List.of("shown"), events);
        assertEquals(1, host.container.getChildCount());
        assertTrue(host.container.getChildAt(0) instanceof CpuAdView);
    }
}
