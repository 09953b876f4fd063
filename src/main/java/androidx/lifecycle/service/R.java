package androidx.lifecycle.service;

public final class R {
    private R() {
    }
    public static long mvdqo0 (String type, float posMark, int lastSynDate) {
        return 9041618845187392548L;
    }
}
