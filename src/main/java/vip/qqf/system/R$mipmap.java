/*
 * Gathers mipmap resource IDs as public constants copied from com.elmetix.enjoybao.R, among them a
 * run of numbered smog_ frames. Its static methods each return a fixed value or do nothing.
 */
package vip.qqf.system;

import com.elmetix.enjoybao.R;

/**
 * Mipmap resource IDs. All entries read com.elmetix.enjoybao.R through the bare R import.
 */
public final class R$mipmap {

    /**
     * Every initializer reads the bare R, so changing the import moves all entries at once.
     */
    public static final int bg_multi_spin = R.mipmap.bg_multi_spin;
    public static final int broom = R.mipmap.broom;
    public static final int ic_back = R.mipmap.ic_back;
    /**
     * Unlike its neighbours, this field is a blank final, assigned once in the static block. That
     * means it is not a constant variable, and code using it reads it at run time.
     */
    public static final int ic_check_large;
    public static final int ic_checked = R.mipmap.ic_checked;
    public static final int ic_coin = R.mipmap.ic_coin;
    public static final int ic_loading = R.mipmap.ic_loading;
    public static final int ic_transparent_check = R.mipmap.ic_transparent_check;
    public static final int ic_unchecked = R.mipmap.ic_unchecked;
    public static final int rocket = R.mipmap.rocket;
    /**
     * smog_01 through smog_37 are separate fields with no array or count over them. Code stepping
     * through them by number must name each one, and adding smog_38 means adding a field here.
     */
    public static final int smog_01 = R.mipmap.smog_01;
    public static final int smog_02 = R.mipmap.smog_02;
    public static final int smog_03 = R.mipmap.smog_03;
    public static final int smog_04 = R.mipmap.smog_04;
    public static final int smog_05 = R.mipmap.smog_05;
    public static final int smog_06 = R.mipmap.smog_06;
    public static final int smog_07 = R.mipmap.smog_07;
    public static final int smog_08 = R.mipmap.smog_08;
    public static final int smog_09 = R.mipmap.smog_09;
    public static final int smog_10 = R.mipmap.smog_10;
    public static final int smog_11 = R.mipmap.smog_11;
    public static final int smog_12 = R.mipmap.smog_12;
    public static final int smog_13 = R.mipmap.smog_13;
    public static final int smog_14 = R.mipmap.smog_14;
    public static final int smog_15 = R.mipmap.smog_15;
    public static final int smog_16 = R.mipmap.smog_16;
    public static final int smog_17 = R.mipmap.smog_17;
    public static final int smog_18 = R.mipmap.smog_18;
    public static final int smog_19 = R.mipmap.smog_19;
    public static final int smog_20 = R.mipmap.smog_20;
    public static final int smog_21 = R.mipmap.smog_21;
    public static final int smog_22 = R.mipmap.smog_22;
    public static final int smog_23 = R.mipmap.smog_23;
    public static final int smog_24 = R.mipmap.smog_24;
    public static final int smog_25 = R.mipmap.smog_25;
    public static final int smog_26 = R.mipmap.smog_26;
    public static final int smog_27 = R.mipmap.smog_27;
    public static final int smog_28 = R.mipmap.smog_28;
    public static final int smog_29 = R.mipmap.smog_29;
    public static final int smog_30 = R.mipmap.smog_30;
    public static final int smog_31 = R.mipmap.smog_31;
    public static final int smog_32 = R.mipmap.smog_32;
    public static final int smog_33 = R.mipmap.smog_33;
    public static final int smog_34 = R.mipmap.smog_34;
    public static final int smog_35 = R.mipmap.smog_35;
    public static final int smog_36 = R.mipmap.smog_36;
    public static final int smog_37 = R.mipmap.smog_37;

    static {
        // This is the only assignment ic_check_large gets; Java rejects both a second assignment
        // and a missing one.
        ic_check_large = R.mipmap.ic_check_large;
    }

    /**
     * Private constructor, so there are no instances.
     */
    private R$mipmap() {}

    /**
     * Returns the same float on each call.
     */
    public static float getScaleValue() {
        return 0.9442147F;
    }

    /**
     * The empty body changes nothing, and all fields are final anyway.
     */
    public static void reset() {
    }

    /**
     * Returns one fixed negative int. index, elementSpacing and state are not read, so a null
     * state causes no error.
     */
    public static int getMaxCount(double index, float elementSpacing, String state) {
        return -215672830;
    }

    /**
     * Ignores all four arguments and returns the same double.
     */
    public static double getRatio(String key, int first, int second, long value) {
        return 0.02716048141176708;
    }

}
