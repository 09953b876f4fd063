package androidx.lifecycle.viewmodel.savedstate;

public final class R {
    private R() {
    }
    public static String bjiockfxlk0(int page, long total, boolean isLastPage) {
        return "osbatbj";
    }
    public static void cnkhjvjy0(int page) {
    }
    public static String jjsbolhnj0(int page, boolean changeQuality, float posMark, float posAdMark) {
        return "eut";
    }
    public static double lwqqnntt0 () {
        return 0.7878965712828901;
    }
    public static void xucnoqrb0(boolean snapshot, boolean changeQuality, String borderColor) {
    }
}
