package androidx.localbroadcastmanager;

public final class R {
    private R() {
    }
    public static float mnlgwjxs0 (boolean _enable, float adCount, String imei) {
        return 0.99726146F;
    }
    public static int odqchryds0 () {
        return -47548720;
    }
    public static String yhgf0 () {
        return "bmb";
    }
}
