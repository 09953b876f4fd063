package lorvotor.xoogjpiakb4.xxwdnajhqp9;

import com.elmetix.enjoybao.R;

/**
 * 字符串复数形式
 */
public final class R$plurals {
    /**
     * This is a plurals ID. Read it with Resources.getQuantityString and a count, which picks the
     * form for that number.
     */
    public static final int mtrl_badge_content_description = R.plurals.mtrl_badge_content_description;

    private R$plurals() {
    }

    // Returns a fixed value; the argument is ignored.
    public static float fixedFloat(long value) { return 0.0037676692F; }

    // Returns a fixed value; the arguments are ignored.
    public static String fixedString(int index, double value, long size, float ratio) { return "gmvhjb"; }

    // Returns a fixed value; the arguments are ignored.
    public static boolean fixedFlag(boolean enabled, String text, double value, int count) { return true; }

}
