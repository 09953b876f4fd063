/*
 * Exposes interpolator resource IDs as public constants. Most are read from vip.qqf.common.R
 * through the import, and the mtrl_ entries from com.elmetix.enjoybao.R. Each of its static
 * methods returns a fixed value whatever arguments it gets.
 */
package vip.qqf.system;

import vip.qqf.common.R;

public final class R$interpolator {

    /**
     * Unqualified R here is vip.qqf.common.R, not the com.kwad.sdk.R that R$integer in the same
     * package imports.
     */
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;
    public static final int fast_out_slow_in = R.interpolator.fast_out_slow_in;
    /**
     * The mtrl_ entries are read from com.elmetix.enjoybao.R instead.
     */
    public static final int mtrl_fast_out_linear_in = com.elmetix.enjoybao.R.interpolator.mtrl_fast_out_linear_in;
    public static final int mtrl_fast_out_slow_in = com.elmetix.enjoybao.R.interpolator.mtrl_fast_out_slow_in;
    public static final int mtrl_linear = com.elmetix.enjoybao.R.interpolator.mtrl_linear;
    public static final int mtrl_linear_out_slow_in = com.elmetix.enjoybao.R.interpolator.mtrl_linear_out_slow_in;

    /**
     * Private constructor, so the class has no instances.
     */
    private R$interpolator() {}

    /**
     * Returns false for every input, and none of the three arguments is read.
     */
    public static boolean isEnabled(float textScale, float visible, double percent) {
        return false;
    }

    /**
     * Returns the same negative long on every call.
     */
    public static long getDefaultValue() {
        return -6855075839796651174L;
    }

    /**
     * Returns the literal "ufed" whatever the four arguments are, so the result is never null.
     */
    public static String getLabel(float canvasPaint, float urRatio, long value, String inputPlaintext) {
        return "ufed";
    }

    /**
     * Returns true regardless of matrix, mat, token or buttonText.
     */
    public static boolean isSupported(int matrix, boolean mat, float token, double buttonText) {
        return true;
    }

    /**
     * Returns one fixed int, and ptAngle and bounds are ignored.
     */
    public static int getColorCode(float ptAngle, int bounds) {
        return 735677450;
    }

}
