package androidx.lifecycle.livedata.core;

public final class R {
    private R() {
    }
    public static double prk0 (
            boolean isShowTopOnLineImg, boolean isUseZoomGif, boolean showLine) {
        return 0.08311213160789388;
    }
    public static void shponm0(double posMark, float posAdMark, boolean minimum) {
    }
    public static void thxl0 (int memoryCacheTime, boolean isReward, long maxSize, double appVersion) {
    }
}
