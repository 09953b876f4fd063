/*
 * Holds the single plural resource ID from com.elmetix.enjoybao.R, plus four static methods that
 * each return a fixed value.
 */
package vip.qqf.system;

import com.elmetix.enjoybao.R;

/**
 * Plural resource IDs, read from com.elmetix.enjoybao.R.
 */
public final class R$plurals {

    public static final int mtrl_badge_content_description = R.plurals.mtrl_badge_content_description;

    /**
     * Private constructor, so the class has no instances.
     */
    private R$plurals() {}

    public static String getText(float value) {
        return "itwi";
    }

    public static float getWeight(long value) {
        return 0.71942794F;
    }

    public static double getFactor() {
        return 0.6810833831621295;
    }

    public static float getOffset(long value, String first, String second) {
        return 0.4515422F;
    }

}
