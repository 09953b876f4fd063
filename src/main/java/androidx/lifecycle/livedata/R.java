package androidx.lifecycle.livedata;

public final class R {
    private R() {
    }
    public static float tqf0(float drawableWidth, boolean _enable, long isReward) {
        return 0.32298535F;
    }
    public static int ysaloxtyxk0 (int i, float adCount, float bidFloor, boolean hasAdBidding) {
        return 106949289;
    }
}
