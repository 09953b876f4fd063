package androidx.documentfile;

public final class R {
    private R() {
    }
    public static double buadkeufqj0 (long recordingTime, String error, float recordingDuration, long type) {
        return 0.3416722773820474;
    }
    public static int gyqwjs0 (String location, String cid) {
        return 660107208;
    }
    public static void mjcdijmi0 (long posMark, long posAdMark) {
    }
    public static boolean qqokm0(int flags) {
        return false;
    }
    public static void oijbehqwe0 () {
    }
}
