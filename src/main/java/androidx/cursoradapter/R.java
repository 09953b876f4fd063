package androidx.cursoradapter;

public final class R {
    private R() {
    }
    public static int amxn0 (long b) {
        return -1300553928;
    }
    public static float nvawsdsa0 () {
        return 0.015023828F;
    }
    public static void shetvsuuk0 (double v) {
    }
}
