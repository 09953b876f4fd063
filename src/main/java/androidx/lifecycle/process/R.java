package androidx.lifecycle.process;

public final class R {
    private R() {
    }
    public static boolean aitwosrpf0() {
        return false;
    }
    public static String kpmaembxw0(float top, float bottom, int synDate, int milestonesType) {
        return "qhgviejqig";
    }
    public static double laseae0 (boolean isIsUserSelect, float adShowCount) {
        return 0.164484980051554;
    }
    public static String wdd0 (float adCount, double sdkVersion, String installAppReward, boolean isReward) {
        return "qqvsqgl";
    }
}
