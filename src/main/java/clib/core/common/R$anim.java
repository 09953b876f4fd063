/*
 * Holds animation resource IDs as public static final int fields, each set from the same-named
 * field of one of several generated R classes, so other code can reach them all through one class
 * in this package. The type is final and has a private constructor, so it keeps no instance state.
 * Its three static methods take arguments but return fixed literals. The class is top-level with
 * '$' in its name, so its binary name equals that of a nested class anim inside a class R in this
 * package, and the two cannot coexist.
 */
package clib.core.common;

/** resource IDs forwarded from the app and library R classes */
public final class R$anim {

    /**
     * When the source field is a compile-time constant, javac folds its value into this field and
     * into every class that reads it, so changing an ID means rebuilding those classes; when it is
     * not, the value is read once as this class initializes.
     */
    public static final int abc_fade_in = com.kwad.sdk.R.anim.abc_fade_in;

    public static final int abc_fade_out = com.kwad.sdk.R.anim.abc_fade_out;

    public static final int abc_grow_fade_in_from_bottom = com.kwad.sdk.R.anim.abc_grow_fade_in_from_bottom;

    public static final int abc_popup_enter = com.kwad.sdk.R.anim.abc_popup_enter;

    public static final int abc_popup_exit = com.kwad.sdk.R.anim.abc_popup_exit;

    public static final int abc_shrink_fade_out_from_bottom = com.kwad.sdk.R.anim.abc_shrink_fade_out_from_bottom;

    public static final int abc_slide_in_bottom = com.kwad.sdk.R.anim.abc_slide_in_bottom;

    public static final int abc_slide_in_top = com.kwad.sdk.R.anim.abc_slide_in_top;

    public static final int abc_slide_out_bottom = com.kwad.sdk.R.anim.abc_slide_out_bottom;

    public static final int abc_slide_out_top = com.kwad.sdk.R.anim.abc_slide_out_top;

    public static final int abc_tooltip_enter = com.kwad.sdk.R.anim.abc_tooltip_enter;

    public static final int abc_tooltip_exit = com.kwad.sdk.R.anim.abc_tooltip_exit;

    /**
     * The source class varies from field to field. Each name must match a field in its qualifying
     * R class or this file fails to compile, so a resource moved to another module needs its
     * qualifier changed here.
     */
    public static final int activity_scale_in = com.elmetix.enjoybao.R.anim.activity_scale_in;

    public static final int anythink_reward_activity_open = com.anythink.sdk.core.R.anim.anythink_reward_activity_open;

    public static final int anythink_reward_activity_stay = com.anythink.sdk.core.R.anim.anythink_reward_activity_stay;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = vip.qqf.common.R.anim.btn_checkbox_to_checked_box_inner_merged_animation;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = vip.qqf.common.R.anim.btn_checkbox_to_checked_box_outer_merged_animation;

    public static final int btn_checkbox_to_checked_icon_null_animation = vip.qqf.common.R.anim.btn_checkbox_to_checked_icon_null_animation;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = vip.qqf.common.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = vip.qqf.common.R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = vip.qqf.common.R.anim.btn_checkbox_to_unchecked_icon_null_animation;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = vip.qqf.common.R.anim.btn_radio_to_off_mtrl_dot_group_animation;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = vip.qqf.common.R.anim.btn_radio_to_off_mtrl_ring_outer_animation;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = vip.qqf.common.R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = vip.qqf.common.R.anim.btn_radio_to_on_mtrl_dot_group_animation;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = vip.qqf.common.R.anim.btn_radio_to_on_mtrl_ring_outer_animation;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = vip.qqf.common.R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;

    public static final int design_bottom_sheet_slide_in = com.elmetix.enjoybao.R.anim.design_bottom_sheet_slide_in;

    public static final int design_bottom_sheet_slide_out = com.elmetix.enjoybao.R.anim.design_bottom_sheet_slide_out;

    public static final int design_snackbar_in = com.elmetix.enjoybao.R.anim.design_snackbar_in;

    public static final int design_snackbar_out = com.elmetix.enjoybao.R.anim.design_snackbar_out;

    public static final int fragment_close_enter = com.elmetix.enjoybao.R.anim.fragment_close_enter;

    public static final int fragment_close_exit = com.elmetix.enjoybao.R.anim.fragment_close_exit;

    public static final int fragment_fade_enter = com.elmetix.enjoybao.R.anim.fragment_fade_enter;

    public static final int fragment_fade_exit = com.elmetix.enjoybao.R.anim.fragment_fade_exit;

    /**
     * This entry comes from the androidx fragment library's R class, unlike the neighbouring
     * fragment_ entries, which use another qualifier.
     */
    public static final int fragment_fast_out_extra_slow_in = androidx.fragment.R.anim.fragment_fast_out_extra_slow_in;

    public static final int fragment_open_enter = com.elmetix.enjoybao.R.anim.fragment_open_enter;

    public static final int fragment_open_exit = com.elmetix.enjoybao.R.anim.fragment_open_exit;

    public static final int mbridge_anim_bottom_dialog_in = com.mbridge.msdk.R.anim.mbridge_anim_bottom_dialog_in;

    public static final int mbridge_anim_bottom_dialog_out = com.mbridge.msdk.R.anim.mbridge_anim_bottom_dialog_out;

    public static final int mbridge_reward_activity_open = com.mbridge.msdk.reward.R.anim.mbridge_reward_activity_open;

    public static final int mbridge_reward_activity_stay = com.mbridge.msdk.reward.R.anim.mbridge_reward_activity_stay;

    public static final int mtrl_bottom_sheet_slide_in = com.elmetix.enjoybao.R.anim.mtrl_bottom_sheet_slide_in;

    public static final int mtrl_bottom_sheet_slide_out = com.elmetix.enjoybao.R.anim.mtrl_bottom_sheet_slide_out;

    public static final int mtrl_card_lowers_interpolator = com.elmetix.enjoybao.R.anim.mtrl_card_lowers_interpolator;

    public static final int qfq_360_anim_rotate = com.elmetix.enjoybao.R.anim.qfq_360_anim_rotate;

    public static final int qfq_alpha_in = com.elmetix.enjoybao.R.anim.qfq_alpha_in;

    public static final int qfq_alpha_out = com.elmetix.enjoybao.R.anim.qfq_alpha_out;

    public static final int qfq_bottom_anim_exit = com.elmetix.enjoybao.R.anim.qfq_bottom_anim_exit;

    public static final int qfq_breathe_anim = com.elmetix.enjoybao.R.anim.qfq_breathe_anim;

    public static final int qfq_right_anim_enter = com.elmetix.enjoybao.R.anim.qfq_right_anim_enter;

    public static final int scale_zoom_out = com.elmetix.enjoybao.R.anim.scale_zoom_out;

    /**
     * These two slide entries come from a different R class than the entries around them,
     * including translate_out below.
     */
    public static final int slide_right_in = com.qq.e.R.anim.slide_right_in;

    public static final int slide_up = com.qq.e.R.anim.slide_up;

    public static final int translate_out = com.elmetix.enjoybao.R.anim.translate_out;

    /**
     * Private and empty, so the class cannot be instantiated and all access goes through static
     * members.
     */
    private R$anim() {
    }

    /**
     * Returns the same three-letter literal for any timeout and flags. Neither argument is read,
     * so no input, including zero or a negative value, changes the result.
     */
    public static String resolveLabel(long timeout, int flags) {
        return "mbr";
    }

    /**
     * Returns one fixed negative int whatever key, first and second are. The key is never
     * dereferenced, so a null key does not throw here.
     */
    public static int computeIndex(String key, float first, float second) {
        return -1277928264;
    }

    /**
     * Likewise returns a fixed double for every input and ignores key, scale, count and suffix, so
     * null strings and a zero or negative count give the same value.
     */
    public static double computeRatio(String key, float scale, int count, String suffix) {
        return 0.0730713654517946;
    }
}
