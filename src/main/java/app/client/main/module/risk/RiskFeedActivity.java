/*
 * Shows a risk screen with one action button and, unless started with SHOW_FEED false, a feed ad
 * under the risk_feed ad code in its ad container. Tapping the button calls finish, which runs the
 * normal finish and then kills every process that ActivityManager lists as running for the app.
 * Closing the screen therefore ends the app instead of returning to it.
 */
package app.client.main.module.risk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import app.client.main.R;
import com.adsdk.core.module.rewardvideo.popup.BaseOrientationActivity;
import sdk.ad.core.data.model.AdEventInfo;

import ad.reward.helper.AdSdkHelper;
import adsdk.main.common.core.AdManager;
import adsdk.main.common.core.FeedAdLoader;
import app.device.ScreenUtil;

public class RiskFeedActivity extends BaseOrientationActivity {

    /**
     * Shortcut that opens the screen with the feed ad shown.
     */
    public static void open(Context context) {
        open(context, true);
    }

    public static void open(Context context, boolean showFeed) {
        // A null context is ignored.
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(context, RiskFeedActivity.class);
        // NEW_TASK lets callers start the screen from a non-activity context such as a receiver or
        // service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SHOW_FEED", showFeed);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // super.finish runs first, so the activity is already finishing when the processes are
        // killed.
        super.finish();
        // 杀死进程
        final ActivityManager activityManager = getSystemService(ActivityManager.class);
        final List<ActivityManager.RunningAppProcessInfo> infoList = activityManager.getRunningAppProcesses();
        // The list includes the calling process, so this process can die inside the loop.
        for (ActivityManager.RunningAppProcessInfo info : infoList) {
            android.os.Process.killProcess(info.pid);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_risk);

        findViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final Intent intent = getIntent();
        // A missing intent or missing extra both default to showing the feed.
        final boolean showFeed = intent != null ? intent.getBooleanExtra("SHOW_FEED", true) : true;
        if (showFeed) {
            final int adWidth;
            // The ad width is the screen width minus 76 dp; a 1080 px screen at 3x density gives
            // 1080 - 228 = 852 px, and 0 is passed as the accepted height.
            adWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(this, 76.0F);
            final AdEventInfo adEventInfo = new AdEventInfo.Builder()
                    .adCode("risk_feed")
                    .adViewAcceptedSize(adWidth, 0)
                    .userId(AdSdkHelper.getModelId())
                    .build();
            final FeedAdLoader feedAdLoader = AdManager.getInstance().createFeed(adEventInfo, this);
            // createFeed may return null, in which case the screen shows no ad.
            if (feedAdLoader != null) {
                // The listener callbacks are empty, so an ad error leaves the container unchanged.
                feedAdLoader.showAd((ViewGroup) findViewById(R.id.ad_container), new FeedAdLoader.AdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdShow() {
                    }
                }, false);
            }
        }
    }
}
