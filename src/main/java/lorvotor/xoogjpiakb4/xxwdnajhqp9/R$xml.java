/*
 * Gathers XML resource IDs into static int constants. Most are copied from the imported R.xml,
 * while the rest are read from R classes in other packages. Those are written with fully qualified
 * names because only one class named R can be imported here. Since every value is a plain int,
 * callers cannot tell where a given constant came from.
 */
package lorvotor.xoogjpiakb4.xxwdnajhqp9;

import com.elmetix.enjoybao.R;

/**
 * XML文件路径（资源）
 */
public final class R$xml {
    public static final int anythink_bk_gdt_file_path = R.xml.anythink_bk_gdt_file_path;
    public static final int anythink_bk_tt_file_path = R.xml.anythink_bk_tt_file_path;
    public static final int anythink_file_paths = com.anythink.sdk.china.R.xml.anythink_file_paths;
    public static final int bd_file_paths = com.baidu.mobads.proxy.R.xml.bd_file_paths;
    public static final int csj_file_paths = R.xml.csj_file_paths;
    /**
     * gdt_file_path is read from a different package's R class than gdt_file_paths on the next
     * line. The two names differ by one letter, but they hold separate IDs and are not
     * interchangeable.
     */
    public static final int gdt_file_path = com.qq.e.R.xml.gdt_file_path;
    public static final int gdt_file_paths = R.xml.gdt_file_paths;
    public static final int ksad_file_paths = com.kwad.sdk.R.xml.ksad_file_paths;
    public static final int ksad_wallpaper = com.kwad.sdk.R.xml.ksad_wallpaper;
    public static final int mb_provider_paths = com.mbridge.msdk.R.xml.mb_provider_paths;
    public static final int network_security_config = com.mbridge.msdk.R.xml.network_security_config;
    public static final int preview_wallpaper = R.xml.preview_wallpaper;
    public static final int qfq_file_paths = R.xml.qfq_file_paths;
    public static final int qfq_widget_info = R.xml.qfq_widget_info;
    public static final int sdk_file_paths = R.xml.sdk_file_paths;
    public static final int standalone_badge = R.xml.standalone_badge;
    public static final int standalone_badge_gravity_bottom_end = R.xml.standalone_badge_gravity_bottom_end;
    public static final int standalone_badge_gravity_bottom_start = R.xml.standalone_badge_gravity_bottom_start;
    public static final int standalone_badge_gravity_top_start = R.xml.standalone_badge_gravity_top_start;
    public static final int standalone_badge_offset = R.xml.standalone_badge_offset;
    public static final int util_code_provider_paths = vip.qqf.common.R.xml.util_code_provider_paths;

    /**
     * The constructor is private and empty, so no instance is ever made and the class is used only
     * through its static members.
     */
    private R$xml() {
    }

    // Returns a fixed value; the arguments are ignored.
    public static long fixedLong(String name, double x, double y, double z) { return 7701877498463539222L; }

    // Does nothing.
    public static void fixedScale(float h) {}

}
