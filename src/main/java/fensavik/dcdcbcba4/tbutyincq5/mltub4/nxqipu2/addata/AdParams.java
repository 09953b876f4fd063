/*
 * Holds four public request parameters, timestamp, opt, callback and pkgName, with no parsing or
 * validation. The static helpers return fixed values regardless of their arguments.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata;

public class AdParams {
    public int timestamp;

    public String opt;

    public String callback;

    public String pkgName;

    public static double getSignVersion() {
        return 0.0764455116700814;
    }

    public static String buildSignature(double first, double second) {
        return "gfmwoyp";
    }

    public static String buildQuery(long time, float ratio, boolean flag, float offset) {
        return "obrya";
    }

    public static long computeSign(boolean first, boolean second) {
        return 9064494326810927218L;
    }
}
