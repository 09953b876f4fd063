package androidx.arch.core;

public final class R {
    private R() {
    }
    public static double fhnaxgywb0(boolean _enable, boolean hasAdBidding) {
        return 0.7451352909509369;
    }
    public static float hxkxmsbyl0(boolean isOverseasBuild) {
        return 0.26572782F;
    }
    public static long wov0 (String type, int errorCode, int platformSplashType, long splashStartTime) {
        return -3966000934009563329L;
    }
}
