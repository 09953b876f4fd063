/*
 * Forwards interpolator resource IDs from the imported R class and one fully qualified R class
 * into static constants. Two static methods sit alongside them, and their bodies ignore every
 * parameter.
 */
package clib.core.common;

import vip.qqf.common.R;

/** resource IDs forwarded from the app and library R classes */
public final class R$interpolator {

    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;

    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;

    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;

    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;

    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;

    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;

    public static final int fast_out_slow_in = R.interpolator.fast_out_slow_in;

    /**
     * From this entry to the last field, IDs come from the fully qualified R class instead of the
     * imported one.
     */
    public static final int mtrl_fast_out_linear_in = com.elmetix.enjoybao.R.interpolator.mtrl_fast_out_linear_in;

    public static final int mtrl_fast_out_slow_in = com.elmetix.enjoybao.R.interpolator.mtrl_fast_out_slow_in;

    public static final int mtrl_linear = com.elmetix.enjoybao.R.interpolator.mtrl_linear;

    public static final int mtrl_linear_out_slow_in = com.elmetix.enjoybao.R.interpolator.mtrl_linear_out_slow_in;

    private R$interpolator() {
    }

    /**
     * Gives the same negative int for every x, y and name, so its result does not vary with any
     * input, null name included.
     */
    public static int selectCurveId(float x, double y, String name) {
        return -958987229;
    }

    /**
     * Has an empty body, so a call changes no state and returns at once whatever the flag, tag,
     * other or amount.
     */
    public static void resetCurve(boolean flag, String tag, boolean other, float amount) {
    }
}
