/*
 * Lists every non-aggregation ad platform in the config, one line per platform, showing which ad
 * slots have an id. describe filters the platform list, formatPlatform lays the six slots out in a
 * fixed order, and formatChannel turns each slot id into a labelled mark. Unlike the aggregate
 * report, it consults no enable flags, so a slot shows √ as soon as its id is non-blank.
 */
package ads.platform;

import app.device.DeviceUtils;
import app.ads.init.AdSdkManager;

import sdk.ad.core.data.model.AdConfigBean;

public class PlatformReport extends ReportSection implements Reportable {
    public PlatformReport(String title) {
        super(title);
    }

    @Override
    public String describe() {
        StringBuffer result = buildHeader();
        // A null or empty platform list gives a single no-info line under the header. A list
        // holding only csj_un and top_un gives just the header.
        if (AdSdkManager.getInstance().getAdConfig().getPlatform() != null && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            alwaysTrue();
            // Aggregation channels are listed by the aggregate report
            for (AdConfigBean.PlatformBean platform : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                if (!platform.getChannel().equals("csj_un") && !platform.getChannel().equals("top_un")) {
                    result.append("\n");
                    traceLong();
                    result.append(formatPlatform(platform));
                }
            }
        } else {
            result.append("\n没有平台广告信息");
        }
        alwaysTrue();
        return result.toString();
    }

    /**
     * Produces a line such as "x->\tfeed:√\tsplash:ㄨ\t…", with slots in the order feed, splash,
     * interaction, fullscreen, reward, banner, the same order the aggregate report uses.
     */
    public final String formatPlatform(AdConfigBean.PlatformBean platform) {
        StringBuffer result = new StringBuffer();
        traceLong();
        result.append(platform.getChannel()).append("->\t").append(formatChannel(platform.getFeed(), 0)).append("\t");
        traceLong();
        result.append(formatChannel(platform.getSplash(), 1)).append("\t")
                .append(formatChannel(platform.getInteraction(), 3)).append("\t");
        traceLong();
        result.append(formatChannel(platform.getFullscreen(), 5)).append("\t")
                .append(formatChannel(platform.getReward(), 4)).append("\t");
        alwaysTrue();
        return result.append(formatChannel(platform.getBanner(), 2)).toString();
    }


    /**
     * Uses the same 0 to 5 code mapping as AggregatePlatformReport.formatChannelStatus, and an
     * unknown code returns null.
     */
    public final String formatChannel(String builderHasValue, int type) {
        switch (type) {
            case 0:
                traceLong();
                return "feed:" + (DeviceUtils.isBlank(builderHasValue) ? "ㄨ" : "√");
            case 1:
                alwaysTrue();
                return "splash:" + (DeviceUtils.isBlank(builderHasValue) ? "ㄨ" : "√");
            case 2:
                return "banner:" + (DeviceUtils.isBlank(builderHasValue) ? "ㄨ" : "√");
            case 3:
                return "interaction:" + (DeviceUtils.isBlank(builderHasValue) ? "ㄨ" : "√");
            case 4:
                return "reward:" + (DeviceUtils.isBlank(builderHasValue) ? "ㄨ" : "√");
            case 5:
                traceLong();
                return "fullscreen:" + (DeviceUtils.isBlank(builderHasValue) ? "ㄨ" : "√");
            default:
                alwaysTrue();
                return null;
        }
    }

    public static boolean alwaysTrue() {
        return true;
    }

    public static long traceLong() {
        return 7333753254553515689L;
    }
}
