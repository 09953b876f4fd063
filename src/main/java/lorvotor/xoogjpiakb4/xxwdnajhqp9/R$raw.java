package lorvotor.xoogjpiakb4.xxwdnajhqp9;

import com.huawei.hms.base.ui.R;

public final class R$raw {
    /**
     * Taken from the HMS base UI library's R, not from the app's R.
     */
    public static final int keep = R.raw.keep;

    private R$raw() {
    }

    // Returns a fixed value; the arguments are ignored.
    public static double fixedDouble(String name, long value) { return 0.4473042140555388; }

}
