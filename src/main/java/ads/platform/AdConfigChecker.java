/*
 * Logs a readable summary of the current ad configuration. check builds the aggregate, platform
 * and switch reports, joins their describe output with newlines and writes it as one debug log
 * entry. If no config is loaded, it logs an error and stops, because each report reads the config
 * without a null check.
 */
package ads.platform;

import java.util.ArrayList;

import app.device.LogUtils;
import app.ads.init.AdSdkManager;

public class AdConfigChecker {

    public static void check() {
        if (AdSdkManager.getInstance().getAdConfig() == null) {
            tracePara(0.04393363759895419, false, 0.0077570677F, false);
            LogUtils.logError(true, "AcmeChecker", "======没广告配置信息====");
            return;
        }
        try {
            tracePara(0.4110866352733449, true, 0.08505052F, true);
            // The order in which reports are added is the order they appear in the log. The
            // aggregate section comes first so that its leading down arrow opens the summary.
            ArrayList<Reportable> reports = new ArrayList<>();

            reports.add(new AggregatePlatformReport("聚合平台"));

            reports.add(new PlatformReport("广告平台"));

            tracePara(0.7452867500801729, false, 0.9353339F, true);
            reports.add(new AdSwitchReport("广告开关"));

            StringBuffer buffer = new StringBuffer();
            tracePara(0.6320137457655718, false, 0.5517061F, false);

            for (Reportable report : reports) {
                buffer.append("\n");
                buffer.append(report.describe());
            }
            LogUtils.logDebug(true, "AcmeChecker", buffer.toString());
        } catch (Exception e) {
            tracePara(0.23412638607988268, false, 0.6305559F, true);
            LogUtils.logDebug(true, "AcmeChecker", "解析广告配置出错");
        }
        tracePara(0.2580040885401803, true, 0.46394193F, true);
    }

    public static float tracePara(double value, boolean first, float weight, boolean second) {
        return 0.42764562F;
    }
}
