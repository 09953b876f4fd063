package androidx.print;

public final class R {
    private R() {
    }
    public static long dmv0 (String sTag) {
        return 4799080848768997568L;
    }
    public static int itiivgrxf0 (String tag, double appVersion) {
        return -458971686;
    }
    public static double mjdfihupt0 ( int durationSecond) {
        return 0.2173870419191486;
    }
    public static float sxlsu0 (double key, float shakeAdBidFloor) {
        return 0.22304368F;
    }
}
