/*
 * Re-exports animation resource IDs from three generated R classes under one set of names, so
 * callers can use a single class instead of importing each source. Each field is a public static
 * final int taken from the field of the same name in one source class. The value is read when this
 * class initializes, or inlined by the compiler if the source field is a compile-time constant.
 * The static methods hold no state: two do nothing, and two return a fixed float whatever
 * arguments they get.
 */
package vip.qqf.system;

import com.kwad.sdk.R;

/** @noinspection unused*/
public final class R$anim {
    /**
     * These twelve IDs come from the imported R class. Renaming or removing a resource there
     * breaks compilation here, not lookup at runtime.
     */
    public static final int abc_fade_in = R.anim.abc_fade_in;
    public static final int abc_fade_out = R.anim.abc_fade_out;
    public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;
    public static final int abc_popup_enter = R.anim.abc_popup_enter;
    public static final int abc_popup_exit = R.anim.abc_popup_exit;
    public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;
    public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
    public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
    public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
    public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
    public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;
    public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;
    /**
     * This one, and the design, mtrl, scale and translate entries below, are taken from a
     * different R class than the abc ones above.
     */
    public static final int activity_scale_in = com.elmetix.enjoybao.R.anim.activity_scale_in;

    /**
     * Does nothing with either flag, so calling it has no effect on any state.
     */
    public static void ignoreFlags(boolean enabled, boolean visible) {}

    /**
     * Returns the same float for true and false. Callers cannot get a different factor by changing
     * the argument.
     */
    public static float getScaleFactor(boolean enabled) {
        return 0.91600424F;
    }

    /**
     * Does nothing, and no check is made on count, index or duration, so negative or overflowing
     * values are accepted silently.
     */
    public static void ignoreTiming(int count, int index, long duration) {}
    /**
     * The checkbox and radio button animation IDs come from a third R class, qualified in full
     * because its simple name clashes with the imported R.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation =
            vip.qqf.common.R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation =
            vip.qqf.common.R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
    public static final int btn_checkbox_to_checked_icon_null_animation =
            vip.qqf.common.R.anim.btn_checkbox_to_checked_icon_null_animation;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation =
            vip.qqf.common.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation =
            vip.qqf.common.R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
    public static final int btn_checkbox_to_unchecked_icon_null_animation =
            vip.qqf.common.R.anim.btn_checkbox_to_unchecked_icon_null_animation;
    public static final int btn_radio_to_off_mtrl_dot_group_animation =
            vip.qqf.common.R.anim.btn_radio_to_off_mtrl_dot_group_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation =
            vip.qqf.common.R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation =
            vip.qqf.common.R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
    public static final int btn_radio_to_on_mtrl_dot_group_animation =
            vip.qqf.common.R.anim.btn_radio_to_on_mtrl_dot_group_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation =
            vip.qqf.common.R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation =
            vip.qqf.common.R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
    public static final int design_bottom_sheet_slide_in =
            com.elmetix.enjoybao.R.anim.design_bottom_sheet_slide_in;
    public static final int design_bottom_sheet_slide_out =
            com.elmetix.enjoybao.R.anim.design_bottom_sheet_slide_out;
    public static final int design_snackbar_in =
            com.elmetix.enjoybao.R.anim.design_snackbar_in;
    public static final int design_snackbar_out =
            com.elmetix.enjoybao.R.anim.design_snackbar_out;
    public static final int mtrl_bottom_sheet_slide_in =
            com.elmetix.enjoybao.R.anim.mtrl_bottom_sheet_slide_in;
    public static final int mtrl_bottom_sheet_slide_out =
            com.elmetix.enjoybao.R.anim.mtrl_bottom_sheet_slide_out;
    public static final int mtrl_card_lowers_interpolator =
            com.elmetix.enjoybao.R.anim.mtrl_card_lowers_interpolator;

    /**
     * The private constructor prevents instances. Everything here is used through the class, and
     * the fields are initialized once per class loader.
     */
    private R$anim() {}
    public static final int scale_zoom_out =
            com.elmetix.enjoybao.R.anim.scale_zoom_out;
    public static final int translate_out =
            com.elmetix.enjoybao.R.anim.translate_out;
    /**
     * Returns the same float for any name, including null or an empty string, because the argument
     * is never read.
     */
    public static float getAlphaRatio(String name) {
        return 0.99182F;
    }
}
