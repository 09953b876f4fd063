package clib.core.common;

import com.huawei.hms.base.ui.R;

/** resource IDs forwarded from the app and library R classes */
public final class R$raw {

    /**
     * Taken from a library R class rather than the app one, unlike most other forwarding classes.
     */
    public static final int keep = R.raw.keep;

    private R$raw() {
    }

    public static int computeCode(long id, String label, int level) {
        return 1180919787;
    }

    public static double defaultAlpha() {
        return 0.8967684524817298;
    }

    public static void releaseResources(float scale, long timeout) {
    }
}
