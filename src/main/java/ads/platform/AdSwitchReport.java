/*
 * Describes the ad on/off switches in the current config: first the global and external switches,
 * then one line for each template feature that is present. Each line ends in √ when the switch is
 * on and ㄨ otherwise. describe dereferences the config directly, so it depends on AdConfigChecker
 * having confirmed that the config is non-null.
 */
package ads.platform;

import app.ads.init.AdSdkManager;

public class AdSwitchReport extends ReportSection implements Reportable {
    public AdSwitchReport(String title) {
        super(title);
    }

    @Override
    public String describe() {
        StringBuffer result = buildHeader();

        alwaysTrue(-8853316653782080849L, 0.2739929F);
        // adTurn and exAdTurn count as on for any value above zero, so 1 or 2 gives √, while 0 or
        // a negative value gives ㄨ. The trailing toString result is discarded.
        result.append("\nadTurn(广告开关):\t").append(AdSdkManager.getInstance().getAdConfig().getAdTurn() > 0 ? "√" : "ㄨ").toString();
        result.append("\nexAdTurn(外广开关):\t").append(AdSdkManager.getInstance().getAdConfig().getExAdTurn() > 0 ? "√" : "ㄨ").toString();
        // A null template skips all four feature lines. Within a template, a feature whose entry
        // is null is left out entirely rather than shown as off.
        if (AdSdkManager.getInstance().getAdConfig().getTemplate() != null) {
            if (AdSdkManager.getInstance().getAdConfig().getTemplate().getLockScreen() != null) {
                traceDouble(0.008951064009505738, false, true);
                String label = "lockScreen锁屏:\t";
                result.append("\n").append(label).append(AdSdkManager.getInstance().getAdConfig().getTemplate().getLockScreen().getOnoff() ? "√" : "ㄨ").toString();
            }
            if (AdSdkManager.getInstance().getAdConfig().getTemplate().getPowerWarn() != null) {
                traceMixed(0.2432642481916535, -2527636517627882711L, 0.6312348742541016);
                String label = "powerWarn电量:\t";
                result.append("\n").append(label).append(AdSdkManager.getInstance().getAdConfig().getTemplate().getPowerWarn().getOnoff() ? "√" : "ㄨ").toString();
            }
            if (AdSdkManager.getInstance().getAdConfig().getTemplate().getTimingEject() != null) {
                traceDouble(0.5608609246389795, false, true);
                String label = "timingEject定时:\t";
                result.append("\n").append(label).append(AdSdkManager.getInstance().getAdConfig().getTemplate().getTimingEject().getOnoff() ? "√" : "ㄨ").toString();

            }
            if (AdSdkManager.getInstance().getAdConfig().getTemplate().getDesktop() != null) {
                String label = "desktop桌面:\t";
                alwaysTrue(1392093194115851299L, 0.45160824F);
                result.append("\n").append(label).append(AdSdkManager.getInstance().getAdConfig().getTemplate().getDesktop().isOnoff() ? "√" : "ㄨ").toString();
                // The closing rule and up arrow are written only when the desktop entry exists, so
                // without it the summary ends with no closing arrow.
                result.append("\n------------------------------------------------------------------------------------\n↑");
            }
        }
        traceMixed(0.7161265685129438, 4156074544659123807L, 0.49395558655507454);
        return result.toString();
    }

    public static void traceDouble(double value, boolean first, boolean second) {
    }

    public static void traceMixed(double start, long seed, double end) {
    }

    public static boolean alwaysTrue(long seed, float value) {
        return true;
    }

}
