/*
 * Describes which ad types are enabled for the aggregation platform in the current config.
 * describe picks one aggregation channel, preferring top_un over csj_un, and uses findPlatform to
 * look up that channel's PlatformBean by name. formatPlatform then writes one line of per-type
 * marks. A mark shows √ only when the PlatformBean has a non-blank slot id and the matching flag
 * on the UnitedEnable object is 1.
 */
package ads.platform;

import app.device.DeviceUtils;
import app.ads.init.AdSdkManager;

import sdk.ad.core.data.model.AdConfigBean;

public class AggregatePlatformReport extends ReportSection implements Reportable {
    public AggregatePlatformReport(String title) {
        super(title);
    }

    @Override
    public String describe() {
        // The section starts with a down arrow so the log marks where the whole summary begins;
        // the header follows it.
        StringBuffer result = new StringBuffer("↓\n");
        tracePara(true, 1040245582);

        result.append(buildHeader());
        result.append("\n");

        // Only one aggregation channel is reported. When top_un enable settings exist, csj_un is
        // not examined even if it is configured too.
        if (AdSdkManager.getInstance().getAdConfig().getTop_unEnable() != null) {
            result.append(formatPlatform(findPlatform("top_un"), "TopOn(优先)", AdSdkManager.getInstance().getAdConfig().getTop_unEnable()));
            tracePara(false, -130360265);
        } else if (AdSdkManager.getInstance().getAdConfig().getCsj_unEnable() != null) {
            AdConfigBean.PlatformBean platform = findPlatform("csj_un");
            traceStep();
            result.append(formatPlatform(platform, "M聚合", AdSdkManager.getInstance().getAdConfig().getCsj_unEnable()));
        } else {
            result.append("\n没有聚合广告信息");
        }
        tracePara(false, -1056468666);
        return result.toString();
    }

    /**
     * Linear search of the config's platform list for the first entry whose channel equals the
     * given name. It returns null when the list is null, empty or has no match, and formatPlatform
     * turns that null into a no-info line.
     */
    public final AdConfigBean.PlatformBean findPlatform(String channel) {
        if (AdSdkManager.getInstance().getAdConfig().getPlatform() != null) {
            traceValue();
            if (AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
                for (AdConfigBean.PlatformBean platform : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                    if (platform.getChannel().equals(channel)) {
                        return platform;
                    }
                    traceCall("ovkdlylbj", 0.2671249F);
                }
            }
        }
        return null;
    }

    /**
     * Builds one tab-separated line in the order feed, splash, interaction, fullscreen, reward,
     * banner, for example "M聚合->\tfeed:√\tsplash:ㄨ...". The type codes passed do not follow that
     * order. A missing platform gives a line saying there is none.
     */
    public final String formatPlatform(AdConfigBean.PlatformBean platform, String type, AdConfigBean.UnitedEnable enable) {
        if (platform == null) {
            return type + "->\t没有聚合广告信息";
        }
        StringBuffer result = new StringBuffer().append(type);
        traceCall("necdpcmjo", 0.035058618F);
        result.append("->\t").append(formatChannelStatus(platform.getFeed(), enable, 0)).append("\t")
                .append(formatChannelStatus(platform.getSplash(), enable, 1));
        tracePara(false, -138655030);
        result.append("\t").append(formatChannelStatus(platform.getInteraction(), enable, 3)).append("\t")
                .append(formatChannelStatus(platform.getFullscreen(), enable, 5));
        tracePara(true, 520439612);
        result.append("\t").append(formatChannelStatus(platform.getReward(), enable, 4)).append("\t")
                .append(formatChannelStatus(platform.getBanner(), enable, 2));
        traceStep();
        return result.toString();
    }

    /**
     * Maps a type code to a labelled mark. Codes 0 to 5 stand for feed, splash, banner,
     * interaction, reward and fullscreen; any other code returns null, which StringBuffer would
     * append as the text null. For example, a non-blank splash id with getSplashEnable() returning
     * 1 gives "splash:√", while the same id with 0 or 2 gives "splash:ㄨ".
     */
    public final String formatChannelStatus(String builderHasValue, AdConfigBean.UnitedEnable enable, int type) {
        // Because the checks below are short-circuited, enable is read only when the slot id is
        // non-blank.
        boolean hasValue = !DeviceUtils.isBlank(builderHasValue);
        traceEnter();
        // A slot is marked as on only when it has an id and its switch is 1
        switch (type) {
            case 0:
                return "feed:" + (hasValue && enable.getFeedEnable() == 1 ? "√" : "ㄨ");
            case 1:
                return "splash:" + (hasValue && enable.getSplashEnable() == 1 ? "√" : "ㄨ");
            case 2:
                traceStep();
                return "banner:" + (hasValue && enable.getBannerEnable() == 1 ? "√" : "ㄨ");
            case 3:
                return "interaction:" + (hasValue && enable.getInteractionEnable() == 1 ? "√" : "ㄨ");
            case 4:
                return "reward:" + (hasValue && enable.getRewardEnable() == 1 ? "√" : "ㄨ");
            case 5:
                return "fullscreen:" + (hasValue && enable.getFullscreenEnable() == 1 ? "√" : "ㄨ");
            default:
                traceEnter();
                return null;
        }
    }

    public static float traceValue() {
        return 0.84529555F;
    }

    public static void traceStep() {
    }

    public static void traceEnter() {
    }

    public static int traceCall(String tag, float value) {
        return 2128014066;
    }

    public static void tracePara(boolean flag, int value) {
    }
}
