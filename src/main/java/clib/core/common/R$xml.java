/*
 * Collects the integer ids of XML resources into one holder class, where each field copies an id
 * from a generated R class. Some ids come from the application's R class and the rest come from
 * library packages' R classes. The three static methods ignore their arguments and each return one
 * fixed value.
 */
package clib.core.common;

import com.elmetix.enjoybao.R;

public final class R$xml {

    /**
     * Taken from the application's own R class, as most fields here are; fields qualified with
     * another package take that library's id instead.
     */
    public static final int sdk_file_paths = R.xml.sdk_file_paths;

    public static final int bd_file_paths = com.baidu.mobads.proxy.R.xml.bd_file_paths;

    public static final int util_code_provider_paths = vip.qqf.common.R.xml.util_code_provider_paths;

    public static final int anythink_file_paths = com.anythink.sdk.china.R.xml.anythink_file_paths;

    public static final int standalone_badge = R.xml.standalone_badge;
    public static final int standalone_badge_gravity_bottom_end = R.xml.standalone_badge_gravity_bottom_end;
    public static final int standalone_badge_gravity_bottom_start = R.xml.standalone_badge_gravity_bottom_start;
    public static final int standalone_badge_gravity_top_start = R.xml.standalone_badge_gravity_top_start;
    public static final int standalone_badge_offset = R.xml.standalone_badge_offset;

    public static final int preview_wallpaper = R.xml.preview_wallpaper;

    public static final int qfq_widget_info = R.xml.qfq_widget_info;

    public static final int qfq_file_paths = R.xml.qfq_file_paths;

    public static final int csj_file_paths = R.xml.csj_file_paths;

    public static final int network_security_config = com.mbridge.msdk.R.xml.network_security_config;
    public static final int mb_provider_paths = com.mbridge.msdk.R.xml.mb_provider_paths;

    public static final int anythink_bk_gdt_file_path = R.xml.anythink_bk_gdt_file_path;
    public static final int anythink_bk_tt_file_path = R.xml.anythink_bk_tt_file_path;
    /**
     * The singular and plural gdt names come from different R classes, so the two ids need not
     * match.
     */
    public static final int gdt_file_path = com.qq.e.R.xml.gdt_file_path;
    public static final int gdt_file_paths = R.xml.gdt_file_paths;

    public static final int ksad_file_paths = com.kwad.sdk.R.xml.ksad_file_paths;
    public static final int ksad_wallpaper = com.kwad.sdk.R.xml.ksad_wallpaper;

    /**
     * Private so no instance is made; every member is static.
     */
    private R$xml() {
    }

    /**
     * Returns the same positive value for any d2 and z, neither of which is read.
     */
    public static int fixedPositiveInt(double d2, boolean z) {
        return 447251945;
    }

    /**
     * None of the four arguments affects the result; it is always this negative constant.
     */
    public static int fixedNegativeInt(int i, double d2, long j, float f) {
        return -1750802315;
    }

    /**
     * Yields the same three-character string whatever j, f and f2 are.
     */
    public static String fixedString(long j, float f, float f2) {
        return "oiv";
    }
}
