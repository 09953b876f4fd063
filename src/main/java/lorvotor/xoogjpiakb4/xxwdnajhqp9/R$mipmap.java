/*
 * Gives code in this package its own set of mipmap resource IDs. Each public static final int
 * field is assigned from the same-named field of the imported R.mipmap, so both names refer to the
 * same image resource. The class is final and cannot be instantiated, so it only holds static
 * constants and a few static helpers. Fields are read directly, with no setup or call order
 * needed, and their int values are whatever the resource build assigns.
 */
package lorvotor.xoogjpiakb4.xxwdnajhqp9;

import com.elmetix.enjoybao.R;

/**
 * 图片路径（资源）
 */
public final class R$mipmap {
    /**
     * Each assignment only reads the matching R.mipmap constant. If a resource is renamed or
     * deleted, its line here fails to compile, so this list has to be kept in step with the
     * resource set when images are added or removed.
     */
    public static final int bg_check_in_dialog = R.mipmap.bg_check_in_dialog;
    /**
     * The down and up variants are separate resources with separate IDs, and nothing in the int
     * values links them. Code choosing between them has to pick the right field for each state
     * itself.
     */
    public static final int bg_dialer_show_detail_down = R.mipmap.bg_dialer_show_detail_down;
    public static final int bg_dialer_show_detail_up = R.mipmap.bg_dialer_show_detail_up;
    public static final int bg_multi_spin = R.mipmap.bg_multi_spin;
    public static final int bg_newcomer_reward_header = R.mipmap.bg_newcomer_reward_header;
    public static final int bg_video_reward_coin = R.mipmap.bg_video_reward_coin;
    public static final int broom = R.mipmap.broom;
    public static final int btn_check_in_packet = R.mipmap.btn_check_in_packet;
    public static final int btn_login_wx = R.mipmap.btn_login_wx;
    public static final int default_btn_back = R.mipmap.default_btn_back;
    public static final int dialog_answer_true_ic_reward_repacket = R.mipmap.dialog_answer_true_ic_reward_repacket;
    public static final int dialog_header = R.mipmap.dialog_header;
    public static final int ic_back = R.mipmap.ic_back;
    public static final int ic_check_in_packet_title = R.mipmap.ic_check_in_packet_title;
    /**
     * ic_check_large and ic_checked are different entries despite their similar names, so using
     * one in place of the other changes the image shown.
     */
    public static final int ic_check_large = R.mipmap.ic_check_large;
    public static final int ic_checked = R.mipmap.ic_checked;
    public static final int ic_coin = R.mipmap.ic_coin;
    /**
     * The open and close icons are two independent IDs, so any toggle that uses them has to switch
     * between these two fields itself.
     */
    public static final int ic_dialer_show_pop_more_close = R.mipmap.ic_dialer_show_pop_more_close;
    public static final int ic_dialer_show_pop_more_open = R.mipmap.ic_dialer_show_pop_more_open;
    public static final int ic_dialog_video_toast_tip = R.mipmap.ic_dialog_video_toast_tip;
    public static final int ic_launcher = R.mipmap.ic_launcher;
    public static final int ic_loading = R.mipmap.ic_loading;
    public static final int ic_permission_blank = R.mipmap.ic_permission_blank;
    /**
     * The privacy checked and unchecked images form another pair of separate IDs, and both must
     * stay in R.mipmap or this class will not compile.
     */
    public static final int ic_privacy_checked = R.mipmap.ic_privacy_checked;
    public static final int ic_privacy_unchecked = R.mipmap.ic_privacy_unchecked;
    /**
     * The checked and unchecked settings fields work the same way as the privacy pair above, with
     * icon1 as a separate entry between them in alphabetical order.
     */
    public static final int ic_qfq_settings_checked = R.mipmap.ic_qfq_settings_checked;
    public static final int ic_qfq_settings_icon1 = R.mipmap.ic_qfq_settings_icon1;
    public static final int ic_qfq_settings_unchecked = R.mipmap.ic_qfq_settings_unchecked;
    public static final int ic_show_detail_guide_step1_scroll = R.mipmap.ic_show_detail_guide_step1_scroll;
    public static final int ic_show_detail_guide_step2_line = R.mipmap.ic_show_detail_guide_step2_line;
    public static final int ic_show_dialer_detail_back = R.mipmap.ic_show_dialer_detail_back;
    /**
     * ic_show_dialer_detail_nosound and ic_show_dialer_detail_sound are separate IDs, placed two
     * lines apart only because the setting entry falls between them alphabetically.
     */
    public static final int ic_show_dialer_detail_nosound = R.mipmap.ic_show_dialer_detail_nosound;
    public static final int ic_show_dialer_detail_setting = R.mipmap.ic_show_dialer_detail_setting;
    public static final int ic_show_dialer_detail_sound = R.mipmap.ic_show_dialer_detail_sound;
    public static final int ic_transparent_check = R.mipmap.ic_transparent_check;
    public static final int ic_unchecked = R.mipmap.ic_unchecked;
    public static final int ic_video = R.mipmap.ic_video;
    public static final int ic_video_reward_coin = R.mipmap.ic_video_reward_coin;
    public static final int ic_wg = R.mipmap.ic_wg;
    public static final int icon_arrow = R.mipmap.icon_arrow;
    public static final int iv_answer_false = R.mipmap.iv_answer_false;
    public static final int iv_answer_true = R.mipmap.iv_answer_true;
    public static final int iv_close = R.mipmap.iv_close;
    public static final int iv_congratulations_tips = R.mipmap.iv_congratulations_tips;
    /**
     * iv_danmu_close and iv_danmu_open are another open and close pair of independent IDs.
     */
    public static final int iv_danmu_close = R.mipmap.iv_danmu_close;
    public static final int iv_danmu_open = R.mipmap.iv_danmu_open;
    /**
     * The nor and sel suffixes also mark two distinct entries, and each field holds its own
     * R.mipmap value.
     */
    public static final int iv_dialer_show_love_nor = R.mipmap.iv_dialer_show_love_nor;
    public static final int iv_dialer_show_love_sel = R.mipmap.iv_dialer_show_love_sel;
    public static final int iv_sunshine_bg = R.mipmap.iv_sunshine_bg;
    public static final int iv_verify_code_load_failed = R.mipmap.iv_verify_code_load_failed;
    public static final int ksad_ic_guide_packet = R.mipmap.ksad_ic_guide_packet;
    public static final int nor_middle_close = R.mipmap.nor_middle_close;
    public static final int noti_icon = R.mipmap.noti_icon;
    public static final int qfq_back_icon = R.mipmap.qfq_back_icon;
    public static final int qfq_black_circle_icon = R.mipmap.qfq_black_circle_icon;
    public static final int qfq_close_icon = R.mipmap.qfq_close_icon;
    public static final int qfq_luckpan_dialog_dl_tv = R.mipmap.qfq_luckpan_dialog_dl_tv;
    public static final int qfq_page_ad_get_arrow = R.mipmap.qfq_page_ad_get_arrow;
    public static final int qfq_page_ad_get_redpack = R.mipmap.qfq_page_ad_get_redpack;
    public static final int qfq_pop_bcoin = R.mipmap.qfq_pop_bcoin;
    public static final int qfq_pop_light = R.mipmap.qfq_pop_light;
    public static final int qfq_pop_scoin = R.mipmap.qfq_pop_scoin;
    public static final int qfq_popwindow_bg = R.mipmap.qfq_popwindow_bg;
    public static final int qfq_pull_video_dialog_circle = R.mipmap.qfq_pull_video_dialog_circle;
    public static final int qfq_pull_video_dialog_coin = R.mipmap.qfq_pull_video_dialog_coin;
    public static final int qfq_pull_video_dialog_gift = R.mipmap.qfq_pull_video_dialog_gift;
    public static final int qfq_pull_video_dialog_star = R.mipmap.qfq_pull_video_dialog_star;
    public static final int qfq_pull_video_dialog_text_bg = R.mipmap.qfq_pull_video_dialog_text_bg;
    public static final int qfq_reward_countdown_black_close = R.mipmap.qfq_reward_countdown_black_close;
    public static final int qfq_reward_countdown_close = R.mipmap.qfq_reward_countdown_close;
    public static final int qfq_splash_bottom = R.mipmap.qfq_splash_bottom;
    public static final int qfq_splash_logo = R.mipmap.qfq_splash_logo;
    public static final int qfq_splash_top = R.mipmap.qfq_splash_top;
    public static final int redpackage_bg = R.mipmap.redpackage_bg;
    public static final int rocket = R.mipmap.rocket;
    /**
     * Thirty-seven entries named smog_01 to smog_37 follow, each aliasing the same-named mipmap.
     * The zero-padded two-digit suffix keeps them in numeric order when listed by name, so smog_09
     * sorts before smog_10.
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
    /**
     * This is the last entry. The fields run in alphabetical order by name, which Java does not
     * require, but it makes it easy to see where a new alias belongs.
     */
    public static final int video_answer_4_ic_answer_reward_redpacket_tip = R.mipmap.video_answer_4_ic_answer_reward_redpacket_tip;

    /**
     * An empty private constructor stops any instance from being created, and because the class is
     * final no subclass can get around that. All access goes through the static members.
     */
    private R$mipmap() {
    }

    // Returns a fixed value; the arguments are ignored.
    public static int fixedInt(boolean flag, int index, float value) { return -1409880864; }

    // Returns a fixed value; the arguments are ignored.
    public static String fixedString(double value, long start, long end, boolean flag) { return "hbflxjw"; }

}
