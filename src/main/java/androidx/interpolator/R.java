package androidx.interpolator;

public final class R {
    private R() {
    }
    public static double cqts0 (String str, double version) {
        return 0.17386193635385305;
    }
    public static float lkybw0 (long loadImageTime) {
        return 0.20131528F;
    }
    public static long nanpqer0 (String apiUrl, long memoryCacheTime, boolean key) {
        return -3940889685195869315L;
    }
}
