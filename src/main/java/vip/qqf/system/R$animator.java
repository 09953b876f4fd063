/*
 * Re-exports animator resource IDs, all taken from a single generated R class, under the same
 * field names. One field is assigned where it is declared, and the rest in a static initializer.
 * Both kinds run once, in source order, when the class is first initialized. The static methods
 * ignore their arguments and return fixed values.
 */
package vip.qqf.system;

/** @noinspection unused*/
public final class R$animator {
    /**
     * This is the only field assigned where it is declared. The others are blank finals filled in
     * by the static block below.
     */
    public static final int design_appbar_state_list_animator =
            com.elmetix.enjoybao.R.animator.design_appbar_state_list_animator;
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int mtrl_btn_state_list_anim;
    public static final int mtrl_btn_unelevated_state_list_anim;
    public static final int mtrl_card_state_list_anim;
    public static final int mtrl_chip_state_list_anim;
    public static final int mtrl_extended_fab_change_size_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator;
    public static final int mtrl_fab_hide_motion_spec;
    public static final int mtrl_fab_show_motion_spec;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Each blank final must be assigned exactly once in this block. Adding a field above
        // without a line here, or assigning one twice, is a compile error.
        design_fab_hide_motion_spec = com.elmetix.enjoybao.R.animator.design_fab_hide_motion_spec;
        design_fab_show_motion_spec = com.elmetix.enjoybao.R.animator.design_fab_show_motion_spec;
        mtrl_btn_state_list_anim = com.elmetix.enjoybao.R.animator.mtrl_btn_state_list_anim;
        mtrl_btn_unelevated_state_list_anim = com.elmetix.enjoybao.R.animator.mtrl_btn_unelevated_state_list_anim;
        mtrl_card_state_list_anim = com.elmetix.enjoybao.R.animator.mtrl_card_state_list_anim;
        mtrl_chip_state_list_anim = com.elmetix.enjoybao.R.animator.mtrl_chip_state_list_anim;
        mtrl_extended_fab_change_size_motion_spec = com.elmetix.enjoybao.R.animator.mtrl_extended_fab_change_size_motion_spec;
        mtrl_extended_fab_hide_motion_spec = com.elmetix.enjoybao.R.animator.mtrl_extended_fab_hide_motion_spec;
        mtrl_extended_fab_show_motion_spec = com.elmetix.enjoybao.R.animator.mtrl_extended_fab_show_motion_spec;
        mtrl_extended_fab_state_list_animator = com.elmetix.enjoybao.R.animator.mtrl_extended_fab_state_list_animator;
        mtrl_fab_hide_motion_spec = com.elmetix.enjoybao.R.animator.mtrl_fab_hide_motion_spec;
        mtrl_fab_show_motion_spec = com.elmetix.enjoybao.R.animator.mtrl_fab_show_motion_spec;
        mtrl_fab_transformation_sheet_collapse_spec = com.elmetix.enjoybao.R.animator.mtrl_fab_transformation_sheet_collapse_spec;
        mtrl_fab_transformation_sheet_expand_spec = com.elmetix.enjoybao.R.animator.mtrl_fab_transformation_sheet_expand_spec;
    }

    /**
     * Returns the same int for every threshold, name and flag. A null name is fine because it is
     * never read.
     */
    public static int getStateMask(float threshold, String name, boolean enabled) {
        return -1423826887;
    }

    /**
     * Returns a fixed string no matter what arguments it gets, so the result cannot be used to
     * tell callers apart.
     */
    public static String getPlaceholderText(float threshold, float weight, long duration, boolean enabled) {
        return "lloak";
    }

    /**
     * Ignores count and weight and always returns the same string.
     */
    public static String getDefaultTag(int count, double weight) {
        return "agtodof";
    }

    /**
     * All three parameters are unused, so the same string comes back even for negative or
     * overflowing input.
     */
    public static String getFallbackKey(long duration, double weight, int count) {
        return "dnb";
    }

    /**
     * Returns the same string for both flag values.
     */
    public static String getShortCode(boolean enabled) {
        return "sve";
    }

    /**
     * No instances. The class only holds constants and static methods.
     */
    private R$animator() {}
}
