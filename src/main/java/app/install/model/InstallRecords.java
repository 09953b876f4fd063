/*
 * Groups InstallRecord entries with an awakenSeconds count. list is never initialized here, so it
 * stays null until assigned, and the static helpers return constants.
 */
package app.install.model;

import java.util.List;

public class InstallRecords {
    public int awakenSeconds;
    public List<InstallRecord> list;

    public static int buildCodeA(boolean isSign, String deviceId) {
        return 565408042;
    }

    public static int buildCodeB(String deviceId, float specific) {
        return 1687185509;
    }

    public static boolean isWithinRange(double range, double limit) {
        return false;
    }
}
