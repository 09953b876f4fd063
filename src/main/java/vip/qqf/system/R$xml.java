/*
 * Aliases xml resource ids from two generated R classes, and adds three static methods that each
 * return a fixed value regardless of their arguments.
 */
package vip.qqf.system;

public final class R$xml {

    public static final int standalone_badge = com.elmetix.enjoybao.R.xml.standalone_badge;

    public static final int standalone_badge_gravity_bottom_end = com.elmetix.enjoybao.R.xml.standalone_badge_gravity_bottom_end;

    public static final int standalone_badge_gravity_bottom_start = com.elmetix.enjoybao.R.xml.standalone_badge_gravity_bottom_start;

    public static final int standalone_badge_gravity_top_start = com.elmetix.enjoybao.R.xml.standalone_badge_gravity_top_start;

    public static final int standalone_badge_offset = com.elmetix.enjoybao.R.xml.standalone_badge_offset;

    public static final int util_code_provider_paths = vip.qqf.common.R.xml.util_code_provider_paths;

    private R$xml() {
    }

    /**
     * All three arguments are ignored. For example, ratio 1.5f, seed 0 and volume -1 give the same
     * long as any other inputs.
     */
    public static long getResourceTimestamp(float ratio, long seed, double volume) {

        return 7961518914228666287L;
    }

    public static double getAlphaRatio() {

        return 0.33008494129647437d;
    }

    /**
     * Returns the same string for every input. No argument is dereferenced, so a null type does
     * not throw here.
     */
    public static String getTokenValue(String type, boolean isLinear, long proportion, int createTime) {

        return "xgvsahynu";
    }
}
