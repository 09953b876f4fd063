package app.reward.main.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.CpuAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.AdSdkTestBase;
import app.ads.init.AdInitHelper;
import app.ads.init.AdSdkManager;
import app.sdk.core.R;
import sdk.ad.core.data.model.AdConfigBean;
import vip.qqf.common.loader.QfqAdLoader;

/**
 * The common library's ad loader (AdLoaderImpl, which the app hands to QfqSdkInfo) through
 * AdLoaderHelper: a GroMore self-rendered native ad is bound into the layout of its image mode with
 * NativeAdBinder, and the Baidu content feed fills its group; both report the show to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderImplTest extends AdSdkTestBase {

    private String textOf(String tag) {
        View view = host.container.findViewWithTag(tag);
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aNativeAdIsBoundIntoTheLayoutOfItsImageMode() {
        // the backend's ad config has no GroMore slots: give this code one, as a GroMore config
        // would, and start the mediation SDK as the app does for such a config
        AdConfigBean.PositionBean position = new AdConfigBean().new PositionBean();
        position.setCode("native_code");
        position.setType(0);
        position.setCsj_un("csj_un_native_1");
        List<AdConfigBean.PositionBean> positions = new ArrayList<>();
        positions.add(position);
        AdSdkManager.getInstance().getAdConfig().setPosition(positions);
        AdInitHelper.init(host, "test", "csj_un-app", true);

        new AdLoaderImpl().loadNativeAd(host, 0, host.container, 0, 0, "native_code", new QfqAdLoader.QfqFeedCallback() {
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
        // the stand-in's ad is a large-image ad titled "Ad" without source or action text
        assertTrue(host.container.findViewWithTag(host.getString(R.string.qfq_tag_gm_native_type_large)) != null);
        assertEquals("Ad", textOf(host.getString(R.string.qfq_tag_gm_native_title)));
        assertEquals("广告来源", textOf(host.getString(R.string.qfq_tag_gm_native_source)));
        assertEquals("查看详情", textOf(host.getString(R.string.qfq_tag_gm_native_callToAction)));
    }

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
