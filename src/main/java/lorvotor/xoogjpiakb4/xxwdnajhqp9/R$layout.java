/*
 * Gathers layout resource ids from several generated R classes into one final class of public
 * static final int fields, each set to the field of the same name in one source class and never to
 * a value computed here. Bare R.layout references read the class named by the import, and fully
 * qualified references read other packages' R classes, so the right-hand side alone decides where
 * an id comes from. No field reads another field of this class, so there is no shared state and no
 * call order to respect. A private constructor blocks instances, and the static helpers at the end
 * return fixed values that ignore their arguments.
 */
package lorvotor.xoogjpiakb4.xxwdnajhqp9;

import com.kwad.sdk.R;

/** Collects the layout resource ids of the app and its libraries in one place. */
public final class R$layout {
  /**
   * The simple name R in this file means the class brought in by the single-type import, so this
   * line and every other unqualified R.layout reference read that one class. Swapping the import
   * would repoint all of them together and leave the fully qualified references untouched. A class
   * named R in this same package would not change that, because the single-type import shadows it
   * within this file.
   */
  public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;

  /**
   * Whether this and the other fields are compile-time constants depends on the source. When the
   * source field is a constant variable, javac folds its value into this field and into every
   * class that reads it. When it is not, the assignment runs in this class's static initializer
   * the first time R$layout is used.
   */
  public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;

  public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;

  /**
   * Fields are listed in name order rather than grouped by source class. Reordering them is
   * harmless because each initializer reads only a field of some other class and never one
   * declared here, so no initializer can see another that has not yet run.
   */
  public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;

  public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;

  /**
   * Each field keeps the exact name of the source field it copies, so a text search for a layout
   * name finds both this declaration and its origin. A new entry should follow the same pattern
   * and go in its name position.
   */
  public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;

  public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;

  /**
   * Each initializer is an ordinary field access, so the compiler checks that the named source
   * class declares the field. Removing a layout from a source R therefore breaks compilation of
   * this file at the exact entry that has to go.
   */
  public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;

  public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;

  /**
   * If a source field is not a constant and is missing from the class present at run time, the
   * lookup fails with NoSuchFieldError while R$layout is being initialized. Being an Error, it
   * propagates unwrapped, the class is marked erroneous, and later uses of any field here throw
   * NoClassDefFoundError.
   */
  public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;

  public static final int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;

  /**
   * A class can declare a field name only once, so if two source R classes both define a layout
   * with this name, only one of them can be exposed here. The qualifier on the right alone decides
   * which, and changing it is the only way to switch sources.
   */
  public static final int abc_cascading_menu_item_layout = R.layout.abc_cascading_menu_item_layout;

  public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;

  /**
   * When a source field is a constant, callers of this public static final field hold its value
   * from their own compile time. Changing which R this field copies from then reaches already
   * compiled callers only after they are recompiled too.
   */
  public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;

  public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;

  public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;

  /**
   * For source fields that are not constants, the static initializer performs a getstatic on each
   * source class, which initializes that class. One read of any field here can therefore
   * initialize every such source R named in the file, even when the caller needs a single id.
   */
  public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;

  public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;

  public static final int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;

  public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;

  /**
   * Each abc_ entry copies from the imported R. Written unqualified, it means exactly the same as
   * the fully qualified name of that class.
   */
  public static final int abc_screen_content_include = R.layout.abc_screen_content_include;

  public static final int abc_screen_simple = R.layout.abc_screen_simple;

  public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;

  public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;

  /**
   * No field is compared, added to or range-checked here. Whatever int the source field holds is
   * passed through unchanged, and the meaning of the value is left to the code that receives it.
   */
  public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;

  public static final int abc_search_view = R.layout.abc_search_view;

  public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;

  /**
   * This is the last abc_ entry read through the imported R. From the next entry on, the source
   * changes from field to field and has to be read off each right-hand side.
   */
  public static final int abc_tooltip = R.layout.abc_tooltip;

  /**
   * The full package path is needed because the bare name R already means the imported class in
   * this file. A second class called R can only be reached this way. Dropping the qualifier would
   * make the line read the imported class, or fail to compile if that class lacks the field.
   */
  public static final int activit_video_reward = com.elmetix.enjoybao.R.layout.activit_video_reward;

  public static final int activity_dialer_show_detail = com.elmetix.enjoybao.R.layout.activity_dialer_show_detail;

  /**
   * The next entry switches to a third package's R even though its name fits the activity_ run. A
   * name prefix here never says which class supplies the id.
   */
  public static final int activity_dialer_show_detail_guide = com.elmetix.enjoybao.R.layout.activity_dialer_show_detail_guide;

  /**
   * Neighbouring fields come from different classes, so their values are unrelated. Nothing here
   * guarantees that consecutive entries hold consecutive or even distinct ints, so code must not
   * derive one id from another by offset.
   */
  public static final int activity_endisable_service = org.android.agoo.huawei.R.layout.activity_endisable_service;

  public static final int activity_main = com.elmetix.enjoybao.R.layout.activity_main;

  /**
   * Every activity_qfq_ entry reads the same fully qualified class. Adding a sibling means copying
   * one of these lines and changing the name on both sides.
   */
  public static final int activity_qfq_boost = com.elmetix.enjoybao.R.layout.activity_qfq_boost;

  public static final int activity_qfq_check_in = com.elmetix.enjoybao.R.layout.activity_qfq_check_in;

  public static final int activity_qfq_check_in_3 = com.elmetix.enjoybao.R.layout.activity_qfq_check_in_3;

  /**
   * Names that differ only by a suffix, like the check-in variants here, are separate fields
   * backed by separate source fields. None is an alias of another, and deleting one leaves the
   * rest unaffected.
   */
  public static final int activity_qfq_check_in_packet = com.elmetix.enjoybao.R.layout.activity_qfq_check_in_packet;

  public static final int activity_qfq_clean_rom = com.elmetix.enjoybao.R.layout.activity_qfq_clean_rom;

  public static final int activity_qfq_common_web = com.elmetix.enjoybao.R.layout.activity_qfq_common_web;

  public static final int activity_qfq_ex_back = com.elmetix.enjoybao.R.layout.activity_qfq_ex_back;

  public static final int activity_qfq_junk = com.elmetix.enjoybao.R.layout.activity_qfq_junk;

  public static final int activity_qfq_newcomer_reward = com.elmetix.enjoybao.R.layout.activity_qfq_newcomer_reward;

  public static final int activity_qfq_permission = com.elmetix.enjoybao.R.layout.activity_qfq_permission;

  public static final int activity_qfq_privacy = com.elmetix.enjoybao.R.layout.activity_qfq_privacy;

  public static final int activity_qfq_scan_ram = com.elmetix.enjoybao.R.layout.activity_qfq_scan_ram;

  public static final int activity_qfq_settings = com.elmetix.enjoybao.R.layout.activity_qfq_settings;

  public static final int activity_qfq_splash = com.elmetix.enjoybao.R.layout.activity_qfq_splash;

  public static final int activity_qfq_test = com.elmetix.enjoybao.R.layout.activity_qfq_test;

  /**
   * Together with the next entry, this closes the activity_ run. Both still read the same
   * qualified class as the activity_qfq_ entries.
   */
  public static final int activity_success = com.elmetix.enjoybao.R.layout.activity_success;

  public static final int activity_user_setting = com.elmetix.enjoybao.R.layout.activity_user_setting;

  /**
   * Most anythink_ entries read one fully qualified class. One entry a little further down reads a
   * different package's R, and the plugin entries later read a third, so keep each line's own
   * qualifier when editing the block.
   */
  public static final int anythink_bt_container = com.anythink.sdk.core.R.layout.anythink_bt_container;

  public static final int anythink_cm_alertview = com.anythink.sdk.core.R.layout.anythink_cm_alertview;

  /**
   * This reads a different class from its anythink_ neighbours, so the compile-time check ties it
   * to that class alone. It has to be kept or removed together with that class rather than with
   * the rest of the block.
   */
  public static final int anythink_confirm = com.anythink.sdk.china.R.layout.anythink_confirm;

  public static final int anythink_more_offer_activity = com.anythink.sdk.core.R.layout.anythink_more_offer_activity;

  public static final int anythink_myoffer_activity_ad = com.anythink.sdk.core.R.layout.anythink_myoffer_activity_ad;

  /**
   * The sizes in these banner names are only part of the identifiers. Nothing in this class parses
   * or checks them, and each field is still just the int copied from its source.
   */
  public static final int anythink_myoffer_banner_ad_layout_300x250 = com.anythink.sdk.core.R.layout.anythink_myoffer_banner_ad_layout_300x250;

  public static final int anythink_myoffer_banner_ad_layout_320x50 = com.anythink.sdk.core.R.layout.anythink_myoffer_banner_ad_layout_320x50;

  public static final int anythink_myoffer_banner_ad_layout_320x90 = com.anythink.sdk.core.R.layout.anythink_myoffer_banner_ad_layout_320x90;

  public static final int anythink_myoffer_banner_ad_layout_728x90 = com.anythink.sdk.core.R.layout.anythink_myoffer_banner_ad_layout_728x90;

  public static final int anythink_myoffer_banner_ad_layout_pure_picture = com.anythink.sdk.core.R.layout.anythink_myoffer_banner_ad_layout_pure_picture;

  public static final int anythink_myoffer_confirm_dialog = com.anythink.sdk.core.R.layout.anythink_myoffer_confirm_dialog;

  public static final int anythink_myoffer_feedback = com.anythink.sdk.core.R.layout.anythink_myoffer_feedback;

  public static final int anythink_myoffer_feedback_land = com.anythink.sdk.core.R.layout.anythink_myoffer_feedback_land;

  /**
   * The full-screen and half-screen variants are distinct fields. Any choice among them is made by
   * callers, because this class offers no method that picks a layout by orientation or size.
   */
  public static final int anythink_myoffer_full_screen = com.anythink.sdk.core.R.layout.anythink_myoffer_full_screen;

  public static final int anythink_myoffer_half_screen_horizontal = com.anythink.sdk.core.R.layout.anythink_myoffer_half_screen_horizontal;

  public static final int anythink_myoffer_half_screen_vertical = com.anythink.sdk.core.R.layout.anythink_myoffer_half_screen_vertical;

  public static final int anythink_myoffer_include_splash_4_element = com.anythink.sdk.core.R.layout.anythink_myoffer_include_splash_4_element;

  public static final int anythink_myoffer_include_splash_ad_layout_skip_area = com.anythink.sdk.core.R.layout.anythink_myoffer_include_splash_ad_layout_skip_area;

  public static final int anythink_myoffer_media_ad_view = com.anythink.sdk.core.R.layout.anythink_myoffer_media_ad_view;

  public static final int anythink_myoffer_panel_view_bottom_banner = com.anythink.sdk.core.R.layout.anythink_myoffer_panel_view_bottom_banner;

  public static final int anythink_myoffer_panel_view_endcard_horizontal = com.anythink.sdk.core.R.layout.anythink_myoffer_panel_view_endcard_horizontal;

  public static final int anythink_myoffer_panel_view_endcard_vertical = com.anythink.sdk.core.R.layout.anythink_myoffer_panel_view_endcard_vertical;

  public static final int anythink_myoffer_panel_view_horizontal = com.anythink.sdk.core.R.layout.anythink_myoffer_panel_view_horizontal;

  public static final int anythink_myoffer_panel_view_horizontal_no_detail_info = com.anythink.sdk.core.R.layout.anythink_myoffer_panel_view_horizontal_no_detail_info;

  public static final int anythink_myoffer_panel_view_vertical = com.anythink.sdk.core.R.layout.anythink_myoffer_panel_view_vertical;

  public static final int anythink_myoffer_splash_ad_layout_asseblem_land = com.anythink.sdk.core.R.layout.anythink_myoffer_splash_ad_layout_asseblem_land;

  public static final int anythink_myoffer_splash_ad_layout_asseblem_port = com.anythink.sdk.core.R.layout.anythink_myoffer_splash_ad_layout_asseblem_port;

  public static final int anythink_myoffer_splash_ad_layout_single_land = com.anythink.sdk.core.R.layout.anythink_myoffer_splash_ad_layout_single_land;

  public static final int anythink_myoffer_splash_ad_layout_single_port = com.anythink.sdk.core.R.layout.anythink_myoffer_splash_ad_layout_single_port;

  /**
   * This entry and the later mbridge_playercommon_player_view copy from different classes under
   * different names. They are independent fields even though their name suffixes match.
   */
  public static final int anythink_playercommon_player_view = com.anythink.sdk.core.R.layout.anythink_playercommon_player_view;

  /**
   * The plugin entries read a separate package's R from the other anythink_ fields. The block
   * returns to its main source after the plugin splash view entry.
   */
  public static final int anythink_plugin_banner_320x50 = com.anythink.nativead.R.layout.anythink_plugin_banner_320x50;

  public static final int anythink_plugin_banner_640x150 = com.anythink.nativead.R.layout.anythink_plugin_banner_640x150;

  public static final int anythink_plugin_banner_auto = com.anythink.nativead.R.layout.anythink_plugin_banner_auto;

  public static final int anythink_plugin_splash_ad_layout = com.anythink.nativead.R.layout.anythink_plugin_splash_ad_layout;

  public static final int anythink_plugin_splash_view_layout = com.anythink.nativead.R.layout.anythink_plugin_splash_view_layout;

  /**
   * From here to the end of the anythink_ entries, every field reads the class that supplies most
   * of the block.
   */
  public static final int anythink_privace_policy_layout = com.anythink.sdk.core.R.layout.anythink_privace_policy_layout;

  /**
   * Plain and transparent variants are two separate fields. Nothing in this class links one to the
   * other or chooses between them.
   */
  public static final int anythink_reward_activity_video_templete = com.anythink.sdk.core.R.layout.anythink_reward_activity_video_templete;

  public static final int anythink_reward_activity_video_templete_transparent = com.anythink.sdk.core.R.layout.anythink_reward_activity_video_templete_transparent;

  public static final int anythink_reward_clickable_cta = com.anythink.sdk.core.R.layout.anythink_reward_clickable_cta;

  public static final int anythink_reward_endcard_h5 = com.anythink.sdk.core.R.layout.anythink_reward_endcard_h5;

  public static final int anythink_reward_endcard_native_hor = com.anythink.sdk.core.R.layout.anythink_reward_endcard_native_hor;

  public static final int anythink_reward_endcard_native_land = com.anythink.sdk.core.R.layout.anythink_reward_endcard_native_land;

  public static final int anythink_reward_endcard_vast = com.anythink.sdk.core.R.layout.anythink_reward_endcard_vast;

  public static final int anythink_reward_videoview_item = com.anythink.sdk.core.R.layout.anythink_reward_videoview_item;

  /**
   * This reads the same qualified class as the activity_ entries even though its prefix matches
   * none of them. The qualifier decides the source, not the prefix.
   */
  public static final int brvah_quick_view_load_more = com.elmetix.enjoybao.R.layout.brvah_quick_view_load_more;

  /**
   * This copies from androidx.core's R. A layout of the same name in any other R class cannot also
   * be exposed here, because the field name is already taken.
   */
  public static final int custom_dialog = androidx.core.R.layout.custom_dialog;

  /**
   * The design_ entries read the same qualified class as the activity_ entries, not the imported
   * R, so a change to the import leaves them untouched.
   */
  public static final int design_bottom_navigation_item = com.elmetix.enjoybao.R.layout.design_bottom_navigation_item;

  public static final int design_bottom_sheet_dialog = com.elmetix.enjoybao.R.layout.design_bottom_sheet_dialog;

  public static final int design_layout_snackbar = com.elmetix.enjoybao.R.layout.design_layout_snackbar;

  public static final int design_layout_snackbar_include = com.elmetix.enjoybao.R.layout.design_layout_snackbar_include;

  public static final int design_layout_tab_icon = com.elmetix.enjoybao.R.layout.design_layout_tab_icon;

  public static final int design_layout_tab_text = com.elmetix.enjoybao.R.layout.design_layout_tab_text;

  public static final int design_menu_item_action_area = com.elmetix.enjoybao.R.layout.design_menu_item_action_area;

  public static final int design_navigation_item = com.elmetix.enjoybao.R.layout.design_navigation_item;

  public static final int design_navigation_item_header = com.elmetix.enjoybao.R.layout.design_navigation_item_header;

  public static final int design_navigation_item_separator = com.elmetix.enjoybao.R.layout.design_navigation_item_separator;

  public static final int design_navigation_item_subheader = com.elmetix.enjoybao.R.layout.design_navigation_item_subheader;

  public static final int design_navigation_menu = com.elmetix.enjoybao.R.layout.design_navigation_menu;

  public static final int design_navigation_menu_item = com.elmetix.enjoybao.R.layout.design_navigation_menu_item;

  public static final int design_text_input_end_icon = com.elmetix.enjoybao.R.layout.design_text_input_end_icon;

  public static final int design_text_input_start_icon = com.elmetix.enjoybao.R.layout.design_text_input_start_icon;

  /**
   * The dialog_ entries only copy ids. Nothing in this class inflates or shows a view, so any
   * dialog built from them is set up by the code that reads these fields.
   */
  public static final int dialog_answer_true = com.elmetix.enjoybao.R.layout.dialog_answer_true;

  public static final int dialog_can_withdrawal = com.elmetix.enjoybao.R.layout.dialog_can_withdrawal;

  public static final int dialog_clean_tips = com.elmetix.enjoybao.R.layout.dialog_clean_tips;

  public static final int dialog_congratulations_tips = com.elmetix.enjoybao.R.layout.dialog_congratulations_tips;

  public static final int dialog_video_toast = com.elmetix.enjoybao.R.layout.dialog_video_toast;

  public static final int fragment_dialer_show = com.elmetix.enjoybao.R.layout.fragment_dialer_show;

  public static final int fragment_dialer_show_sub = com.elmetix.enjoybao.R.layout.fragment_dialer_show_sub;

  public static final int fragment_main_usercenter = com.elmetix.enjoybao.R.layout.fragment_main_usercenter;

  public static final int fragment_user_setting = com.elmetix.enjoybao.R.layout.fragment_user_setting;

  public static final int fragment_video_show = com.elmetix.enjoybao.R.layout.fragment_video_show;

  /**
   * This reads the same package's R as the activity_endisable_service entry. Those two entries are
   * the only fields tied to that class, so removing it from the build breaks exactly these two
   * lines.
   */
  public static final int hms_download_progress = org.android.agoo.huawei.R.layout.hms_download_progress;

  public static final int item_junk_file = com.elmetix.enjoybao.R.layout.item_junk_file;

  public static final int item_qfq_permission = com.elmetix.enjoybao.R.layout.item_qfq_permission;

  public static final int jsonviewer_layout_item_view = com.elmetix.enjoybao.R.layout.jsonviewer_layout_item_view;

  /**
   * The ksad_ entries switch between the fully qualified class and the imported R with no pattern
   * by name. For example, ksad_activity_simple_ad_webview reads the qualified class, while
   * ksad_activity_title_bar, right after it, reads the imported one.
   */
  public static final int ksad_activity_ad_land_page = com.elmetix.enjoybao.R.layout.ksad_activity_ad_land_page;

  public static final int ksad_activity_ad_video_webview = com.elmetix.enjoybao.R.layout.ksad_activity_ad_video_webview;

  public static final int ksad_activity_ad_webview = com.elmetix.enjoybao.R.layout.ksad_activity_ad_webview;

  public static final int ksad_activity_apk_info_landscape = com.elmetix.enjoybao.R.layout.ksad_activity_apk_info_landscape;

  public static final int ksad_activity_feed_download = com.elmetix.enjoybao.R.layout.ksad_activity_feed_download;

  public static final int ksad_activity_fullscreen_video = com.elmetix.enjoybao.R.layout.ksad_activity_fullscreen_video;

  public static final int ksad_activity_land_page_horizontal = com.elmetix.enjoybao.R.layout.ksad_activity_land_page_horizontal;

  public static final int ksad_activity_playable = com.elmetix.enjoybao.R.layout.ksad_activity_playable;

  public static final int ksad_activity_reward_preview = com.elmetix.enjoybao.R.layout.ksad_activity_reward_preview;

  public static final int ksad_activity_reward_video = com.elmetix.enjoybao.R.layout.ksad_activity_reward_video;

  public static final int ksad_activity_simple_ad_webview = com.elmetix.enjoybao.R.layout.ksad_activity_simple_ad_webview;

  /**
   * This entry is unqualified, so it reads the imported R, unlike the ksad_ entries just above it.
   * Moving a ksad_ layout between the two sources means changing the qualifier, not the name.
   */
  public static final int ksad_activity_title_bar = R.layout.ksad_activity_title_bar;

  public static final int ksad_ad_land_page_native = R.layout.ksad_ad_land_page_native;

  public static final int ksad_ad_landingpage_layout = com.elmetix.enjoybao.R.layout.ksad_ad_landingpage_layout;

  public static final int ksad_ad_web_card_layout = com.elmetix.enjoybao.R.layout.ksad_ad_web_card_layout;

  public static final int ksad_app_score = com.elmetix.enjoybao.R.layout.ksad_app_score;

  public static final int ksad_author_icon = com.elmetix.enjoybao.R.layout.ksad_author_icon;

  public static final int ksad_auto_close = com.elmetix.enjoybao.R.layout.ksad_auto_close;

  public static final int ksad_content_alliance_toast = com.elmetix.enjoybao.R.layout.ksad_content_alliance_toast;

  public static final int ksad_content_alliance_toast_2 = com.elmetix.enjoybao.R.layout.ksad_content_alliance_toast_2;

  /**
   * The light variant reads the imported R, while the two toast entries above it read the
   * qualified class. The three toast variants are therefore tied to different classes and need not
   * share any numbering.
   */
  public static final int ksad_content_alliance_toast_light = R.layout.ksad_content_alliance_toast_light;

  public static final int ksad_datail_webview_container = com.elmetix.enjoybao.R.layout.ksad_datail_webview_container;

  public static final int ksad_detail_webview = com.elmetix.enjoybao.R.layout.ksad_detail_webview;

  public static final int ksad_download_dialog_layout = com.elmetix.enjoybao.R.layout.ksad_download_dialog_layout;

  /**
   * The progress bar entry reads the imported R, while the progress layout entry after it reads
   * the qualified class. Similar names again do not imply a shared source.
   */
  public static final int ksad_download_progress_bar = R.layout.ksad_download_progress_bar;

  public static final int ksad_download_progress_layout = com.elmetix.enjoybao.R.layout.ksad_download_progress_layout;

  public static final int ksad_draw_card_app = com.elmetix.enjoybao.R.layout.ksad_draw_card_app;

  public static final int ksad_draw_card_h5 = com.elmetix.enjoybao.R.layout.ksad_draw_card_h5;

  public static final int ksad_draw_download_bar = com.elmetix.enjoybao.R.layout.ksad_draw_download_bar;

  public static final int ksad_draw_layout = com.elmetix.enjoybao.R.layout.ksad_draw_layout;

  public static final int ksad_draw_video_tailframe = com.elmetix.enjoybao.R.layout.ksad_draw_video_tailframe;

  /**
   * These four feed entries read the imported R. The feed text and video entries that follow read
   * the qualified class.
   */
  public static final int ksad_feed_app_download = R.layout.ksad_feed_app_download;

  public static final int ksad_feed_label_dislike = R.layout.ksad_feed_label_dislike;

  public static final int ksad_feed_label_dislike_bottom = R.layout.ksad_feed_label_dislike_bottom;

  public static final int ksad_feed_open_h5 = R.layout.ksad_feed_open_h5;

  public static final int ksad_feed_text_above_group_image = com.elmetix.enjoybao.R.layout.ksad_feed_text_above_group_image;

  public static final int ksad_feed_text_above_image = com.elmetix.enjoybao.R.layout.ksad_feed_text_above_image;

  public static final int ksad_feed_text_above_video = com.elmetix.enjoybao.R.layout.ksad_feed_text_above_video;

  public static final int ksad_feed_text_below_image = com.elmetix.enjoybao.R.layout.ksad_feed_text_below_image;

  public static final int ksad_feed_text_below_video = com.elmetix.enjoybao.R.layout.ksad_feed_text_below_video;

  public static final int ksad_feed_text_immerse_image = com.elmetix.enjoybao.R.layout.ksad_feed_text_immerse_image;

  public static final int ksad_feed_text_left_image = com.elmetix.enjoybao.R.layout.ksad_feed_text_left_image;

  public static final int ksad_feed_text_right_image = com.elmetix.enjoybao.R.layout.ksad_feed_text_right_image;

  public static final int ksad_feed_video = com.elmetix.enjoybao.R.layout.ksad_feed_video;

  public static final int ksad_feed_video_palyer_controller = com.elmetix.enjoybao.R.layout.ksad_feed_video_palyer_controller;

  public static final int ksad_feed_webview = com.elmetix.enjoybao.R.layout.ksad_feed_webview;

  /**
   * The fullscreen detail and end toolbar entries read the imported R, as do the reward detail and
   * end toolbar entries further down. Those four change together if that class changes.
   */
  public static final int ksad_fullscreen_detail_top_toolbar = R.layout.ksad_fullscreen_detail_top_toolbar;

  public static final int ksad_fullscreen_end_top_toolbar = R.layout.ksad_fullscreen_end_top_toolbar;

  public static final int ksad_guide_view = com.elmetix.enjoybao.R.layout.ksad_guide_view;

  public static final int ksad_install_tips = com.elmetix.enjoybao.R.layout.ksad_install_tips;

  public static final int ksad_interstitial = com.elmetix.enjoybao.R.layout.ksad_interstitial;

  public static final int ksad_interstitial_download = R.layout.ksad_interstitial_download;

  public static final int ksad_interstitial_native = com.elmetix.enjoybao.R.layout.ksad_interstitial_native;

  public static final int ksad_interstitial_native_above = com.elmetix.enjoybao.R.layout.ksad_interstitial_native_above;

  public static final int ksad_interstitial_native_element = R.layout.ksad_interstitial_native_element;

  public static final int ksad_interstitial_toast_layout = com.elmetix.enjoybao.R.layout.ksad_interstitial_toast_layout;

  public static final int ksad_kwai_default_loading_view = com.elmetix.enjoybao.R.layout.ksad_kwai_default_loading_view;

  /**
   * The four refresh view variants read the imported R. The loading view entry before them and the
   * refresh image view entry after them read the qualified class.
   */
  public static final int ksad_kwai_default_refresh_view = R.layout.ksad_kwai_default_refresh_view;

  public static final int ksad_kwai_default_refresh_view_gradient = R.layout.ksad_kwai_default_refresh_view_gradient;

  public static final int ksad_kwai_default_refresh_view_live = R.layout.ksad_kwai_default_refresh_view_live;

  public static final int ksad_kwai_default_refresh_view_white = R.layout.ksad_kwai_default_refresh_view_white;

  public static final int ksad_kwai_refresh_image_view = com.elmetix.enjoybao.R.layout.ksad_kwai_refresh_image_view;

  public static final int ksad_layout_splash_slideview = R.layout.ksad_layout_splash_slideview;

  public static final int ksad_logo_layout = com.elmetix.enjoybao.R.layout.ksad_logo_layout;

  public static final int ksad_native_video_layout = com.elmetix.enjoybao.R.layout.ksad_native_video_layout;

  public static final int ksad_no_title_common_dialog_content_layout = R.layout.ksad_no_title_common_dialog_content_layout;

  /**
   * The three download notification entries read the imported R. Reading them here or from that
   * class directly yields the same int once this class is initialized.
   */
  public static final int ksad_notification_download_completed = R.layout.ksad_notification_download_completed;

  public static final int ksad_notification_download_progress_with_control = R.layout.ksad_notification_download_progress_with_control;

  public static final int ksad_notification_download_progress_without_control = R.layout.ksad_notification_download_progress_without_control;

  public static final int ksad_play_again_dialog = com.elmetix.enjoybao.R.layout.ksad_play_again_dialog;

  public static final int ksad_play_again_end = R.layout.ksad_play_again_end;

  public static final int ksad_playable_card = R.layout.ksad_playable_card;

  public static final int ksad_playable_end_info = com.elmetix.enjoybao.R.layout.ksad_playable_end_info;

  public static final int ksad_playable_pre_tips = R.layout.ksad_playable_pre_tips;

  public static final int ksad_promote_ad_click = com.elmetix.enjoybao.R.layout.ksad_promote_ad_click;

  public static final int ksad_reflux = com.elmetix.enjoybao.R.layout.ksad_reflux;

  public static final int ksad_reflux_app_download = R.layout.ksad_reflux_app_download;

  public static final int ksad_reflux_card_divider = com.elmetix.enjoybao.R.layout.ksad_reflux_card_divider;

  public static final int ksad_reflux_card_left = com.elmetix.enjoybao.R.layout.ksad_reflux_card_left;

  public static final int ksad_reflux_card_top = com.elmetix.enjoybao.R.layout.ksad_reflux_card_top;

  /**
   * Among the reflux entries, only this one and the reflux app download entry go through the
   * import. The other reflux entries read the qualified class.
   */
  public static final int ksad_reflux_container = R.layout.ksad_reflux_container;

  public static final int ksad_reflux_native = com.elmetix.enjoybao.R.layout.ksad_reflux_native;

  public static final int ksad_reflux_native_list_footer = com.elmetix.enjoybao.R.layout.ksad_reflux_native_list_footer;

  public static final int ksad_reward_apk_info_card = R.layout.ksad_reward_apk_info_card;

  public static final int ksad_reward_apk_info_card_native = R.layout.ksad_reward_apk_info_card_native;

  public static final int ksad_reward_apk_info_card_tag_item = com.elmetix.enjoybao.R.layout.ksad_reward_apk_info_card_tag_item;

  public static final int ksad_reward_apk_info_card_tag_white_item = com.elmetix.enjoybao.R.layout.ksad_reward_apk_info_card_tag_white_item;

  public static final int ksad_reward_coupon_dialog = com.elmetix.enjoybao.R.layout.ksad_reward_coupon_dialog;

  public static final int ksad_reward_detail_top_toolbar = R.layout.ksad_reward_detail_top_toolbar;

  public static final int ksad_reward_end_top_toolbar = R.layout.ksad_reward_end_top_toolbar;

  /**
   * The follow card entries read the imported R, while the follow dialog entries read the
   * qualified class. The same split appears among the order card and order dialog entries below,
   * so card and dialog layouts of one feature are tied to different classes.
   */
  public static final int ksad_reward_follow_card = R.layout.ksad_reward_follow_card;

  public static final int ksad_reward_follow_dialog = com.elmetix.enjoybao.R.layout.ksad_reward_follow_dialog;

  public static final int ksad_reward_follow_end_dialog = com.elmetix.enjoybao.R.layout.ksad_reward_follow_end_dialog;

  public static final int ksad_reward_followed_card = R.layout.ksad_reward_followed_card;

  public static final int ksad_reward_jinniu_dialog = com.elmetix.enjoybao.R.layout.ksad_reward_jinniu_dialog;

  public static final int ksad_reward_jinniu_end = R.layout.ksad_reward_jinniu_end;

  public static final int ksad_reward_order_card = R.layout.ksad_reward_order_card;

  public static final int ksad_reward_order_card_coupon = com.elmetix.enjoybao.R.layout.ksad_reward_order_card_coupon;

  public static final int ksad_reward_order_dialog = com.elmetix.enjoybao.R.layout.ksad_reward_order_dialog;

  public static final int ksad_reward_order_end_dialog = com.elmetix.enjoybao.R.layout.ksad_reward_order_end_dialog;

  public static final int ksad_reward_order_jinniu = R.layout.ksad_reward_order_jinniu;

  public static final int ksad_reward_playend_native = R.layout.ksad_reward_playend_native;

  public static final int ksad_reward_task_dialog_dash = com.elmetix.enjoybao.R.layout.ksad_reward_task_dialog_dash;

  public static final int ksad_reward_task_launch_app_dialog = com.elmetix.enjoybao.R.layout.ksad_reward_task_launch_app_dialog;

  /**
   * The checked and unchecked step item layouts are separate fields. Picking one for a given state
   * is left to the callers.
   */
  public static final int ksad_reward_task_step_item_checked = com.elmetix.enjoybao.R.layout.ksad_reward_task_step_item_checked;

  public static final int ksad_reward_task_step_item_unchecked = com.elmetix.enjoybao.R.layout.ksad_reward_task_step_item_unchecked;

  public static final int ksad_reward_video_area = R.layout.ksad_reward_video_area;

  public static final int ksad_skip_view = com.elmetix.enjoybao.R.layout.ksad_skip_view;

  public static final int ksad_splash_action_native = R.layout.ksad_splash_action_native;

  public static final int ksad_splash_bottom_view = R.layout.ksad_splash_bottom_view;

  public static final int ksad_splash_rotate_layout = R.layout.ksad_splash_rotate_layout;

  /**
   * This entry and the vplush entry read the qualified class. The splash action, bottom, rotate,
   * shake and slide entries around them read the imported R.
   */
  public static final int ksad_splash_screen = com.elmetix.enjoybao.R.layout.ksad_splash_screen;

  public static final int ksad_splash_shake_layout = R.layout.ksad_splash_shake_layout;

  public static final int ksad_splash_slidelayout = R.layout.ksad_splash_slidelayout;

  public static final int ksad_splash_vplush = com.elmetix.enjoybao.R.layout.ksad_splash_vplush;

  public static final int ksad_tachkoma_view = com.elmetix.enjoybao.R.layout.ksad_tachkoma_view;

  public static final int ksad_toast_corner = com.elmetix.enjoybao.R.layout.ksad_toast_corner;

  public static final int ksad_video_actionbar_app_landscape = com.elmetix.enjoybao.R.layout.ksad_video_actionbar_app_landscape;

  public static final int ksad_video_actionbar_app_portrait = com.elmetix.enjoybao.R.layout.ksad_video_actionbar_app_portrait;

  public static final int ksad_video_actionbar_h5 = com.elmetix.enjoybao.R.layout.ksad_video_actionbar_h5;

  public static final int ksad_video_actionbar_landscape_vertical = com.elmetix.enjoybao.R.layout.ksad_video_actionbar_landscape_vertical;

  public static final int ksad_video_actionbar_portrait_horizontal = com.elmetix.enjoybao.R.layout.ksad_video_actionbar_portrait_horizontal;

  public static final int ksad_video_close_dialog = com.elmetix.enjoybao.R.layout.ksad_video_close_dialog;

  public static final int ksad_video_play_bar_app_portrait_for_live = com.elmetix.enjoybao.R.layout.ksad_video_play_bar_app_portrait_for_live;

  /**
   * The tf bar and tf view entries cover landscape and portrait, with horizontal and vertical
   * variants, as separate fields that all read the same qualified class. No lookup by orientation
   * exists in this class.
   */
  public static final int ksad_video_tf_bar_app_landscape = com.elmetix.enjoybao.R.layout.ksad_video_tf_bar_app_landscape;

  public static final int ksad_video_tf_bar_app_portrait_horizontal = com.elmetix.enjoybao.R.layout.ksad_video_tf_bar_app_portrait_horizontal;

  public static final int ksad_video_tf_bar_app_portrait_vertical = com.elmetix.enjoybao.R.layout.ksad_video_tf_bar_app_portrait_vertical;

  public static final int ksad_video_tf_bar_h5_landscape = com.elmetix.enjoybao.R.layout.ksad_video_tf_bar_h5_landscape;

  public static final int ksad_video_tf_bar_h5_portrait_horizontal = com.elmetix.enjoybao.R.layout.ksad_video_tf_bar_h5_portrait_horizontal;

  public static final int ksad_video_tf_bar_h5_portrait_vertical = com.elmetix.enjoybao.R.layout.ksad_video_tf_bar_h5_portrait_vertical;

  public static final int ksad_video_tf_view_landscape_horizontal = com.elmetix.enjoybao.R.layout.ksad_video_tf_view_landscape_horizontal;

  public static final int ksad_video_tf_view_landscape_vertical = com.elmetix.enjoybao.R.layout.ksad_video_tf_view_landscape_vertical;

  public static final int ksad_video_tf_view_portrait_horizontal = com.elmetix.enjoybao.R.layout.ksad_video_tf_view_portrait_horizontal;

  public static final int ksad_video_tf_view_portrait_vertical = com.elmetix.enjoybao.R.layout.ksad_video_tf_view_portrait_vertical;

  public static final int ksad_video_tk_dialog_layout = com.elmetix.enjoybao.R.layout.ksad_video_tk_dialog_layout;

  public static final int ksad_web_exit_intercept_content_layout = com.elmetix.enjoybao.R.layout.ksad_web_exit_intercept_content_layout;

  /**
   * Every layout_ entry reads the same qualified class as the activity_ entries. They are copied
   * one to one like the rest.
   */
  public static final int layout_common_popup = com.elmetix.enjoybao.R.layout.layout_common_popup;

  public static final int layout_dialer_show_category_pop_item = com.elmetix.enjoybao.R.layout.layout_dialer_show_category_pop_item;

  public static final int layout_dialer_show_detail_item = com.elmetix.enjoybao.R.layout.layout_dialer_show_detail_item;

  public static final int layout_dialer_show_sub_item = com.elmetix.enjoybao.R.layout.layout_dialer_show_sub_item;

  public static final int layout_short_video_guile = com.elmetix.enjoybao.R.layout.layout_short_video_guile;

  public static final int layout_usercenter_setting_item = com.elmetix.enjoybao.R.layout.layout_usercenter_setting_item;

  public static final int layout_usercenter_task_item = com.elmetix.enjoybao.R.layout.layout_usercenter_task_item;

  public static final int layout_video_answer_4_video_listitem = com.elmetix.enjoybao.R.layout.layout_video_answer_4_video_listitem;

  /**
   * Despite having no library prefix, this entry reads a separate package's R. The only other
   * field from that class is mbridge_jscommon_authoritylayout below.
   */
  public static final int loading_alert = com.mbridge.msdk.banner.R.layout.loading_alert;

  /**
   * The mbridge_ entries are spread over several sibling packages' R classes, and the interstitial
   * activity entry reads the qualified app-level class instead. Each line has to be checked on its
   * own.
   */
  public static final int mbridge_bt_container = com.mbridge.msdk.video.R.layout.mbridge_bt_container;

  public static final int mbridge_cm_alertview = com.mbridge.msdk.R.layout.mbridge_cm_alertview;

  public static final int mbridge_cm_feedbackview = com.mbridge.msdk.R.layout.mbridge_cm_feedbackview;

  public static final int mbridge_download_notify_layout = com.mbridge.msdk.R.layout.mbridge_download_notify_layout;

  public static final int mbridge_interstitial_activity = com.elmetix.enjoybao.R.layout.mbridge_interstitial_activity;

  public static final int mbridge_jscommon_authoritylayout = com.mbridge.msdk.banner.R.layout.mbridge_jscommon_authoritylayout;

  public static final int mbridge_more_offer_activity = com.mbridge.msdk.reward.R.layout.mbridge_more_offer_activity;

  /**
   * These four nativex entries are the only fields tied to their package's R. Removing that class
   * from the build breaks just these lines.
   */
  public static final int mbridge_nativex_fullbasescreen = com.mbridge.msdk.nativex.R.layout.mbridge_nativex_fullbasescreen;

  public static final int mbridge_nativex_fullscreen_top = com.mbridge.msdk.nativex.R.layout.mbridge_nativex_fullscreen_top;

  public static final int mbridge_nativex_mbmediaview = com.mbridge.msdk.nativex.R.layout.mbridge_nativex_mbmediaview;

  public static final int mbridge_nativex_playerview = com.mbridge.msdk.nativex.R.layout.mbridge_nativex_playerview;

  public static final int mbridge_playercommon_player_view = com.mbridge.msdk.reward.R.layout.mbridge_playercommon_player_view;

  /**
   * The plain and transparent reward template entries both read the same reward package's R. The
   * clickable and endcard entries that follow read a different sibling package.
   */
  public static final int mbridge_reward_activity_video_templete = com.mbridge.msdk.reward.R.layout.mbridge_reward_activity_video_templete;

  public static final int mbridge_reward_activity_video_templete_transparent = com.mbridge.msdk.reward.R.layout.mbridge_reward_activity_video_templete_transparent;

  public static final int mbridge_reward_clickable_cta = com.mbridge.msdk.video.R.layout.mbridge_reward_clickable_cta;

  public static final int mbridge_reward_endcard_h5 = com.mbridge.msdk.video.R.layout.mbridge_reward_endcard_h5;

  public static final int mbridge_reward_endcard_native_half_landscape = com.mbridge.msdk.video.R.layout.mbridge_reward_endcard_native_half_landscape;

  public static final int mbridge_reward_endcard_native_half_portrait = com.mbridge.msdk.video.R.layout.mbridge_reward_endcard_native_half_portrait;

  public static final int mbridge_reward_endcard_native_hor = com.mbridge.msdk.video.R.layout.mbridge_reward_endcard_native_hor;

  public static final int mbridge_reward_endcard_native_land = com.mbridge.msdk.video.R.layout.mbridge_reward_endcard_native_land;

  public static final int mbridge_reward_endcard_vast = com.mbridge.msdk.video.R.layout.mbridge_reward_endcard_vast;

  public static final int mbridge_reward_videoend_cover = com.mbridge.msdk.video.R.layout.mbridge_reward_videoend_cover;

  public static final int mbridge_reward_videoview_item = com.mbridge.msdk.video.R.layout.mbridge_reward_videoview_item;

  public static final int mbridge_same_download_progress_bar_layout = com.mbridge.msdk.R.layout.mbridge_same_download_progress_bar_layout;

  public static final int mobads_cutom_notification_layout = com.elmetix.enjoybao.R.layout.mobads_cutom_notification_layout;

  /**
   * Every mtrl_ entry reads the same qualified class as the design_ entries. These names follow
   * that class, not the imported R.
   */
  public static final int mtrl_alert_dialog = com.elmetix.enjoybao.R.layout.mtrl_alert_dialog;

  public static final int mtrl_alert_dialog_actions = com.elmetix.enjoybao.R.layout.mtrl_alert_dialog_actions;

  public static final int mtrl_alert_dialog_title = com.elmetix.enjoybao.R.layout.mtrl_alert_dialog_title;

  public static final int mtrl_alert_select_dialog_item = com.elmetix.enjoybao.R.layout.mtrl_alert_select_dialog_item;

  public static final int mtrl_alert_select_dialog_multichoice = com.elmetix.enjoybao.R.layout.mtrl_alert_select_dialog_multichoice;

  public static final int mtrl_alert_select_dialog_singlechoice = com.elmetix.enjoybao.R.layout.mtrl_alert_select_dialog_singlechoice;

  /**
   * The calendar day, week, month and year layouts are separate fields. No relation among them is
   * expressed in this class.
   */
  public static final int mtrl_calendar_day = com.elmetix.enjoybao.R.layout.mtrl_calendar_day;

  public static final int mtrl_calendar_day_of_week = com.elmetix.enjoybao.R.layout.mtrl_calendar_day_of_week;

  public static final int mtrl_calendar_days_of_week = com.elmetix.enjoybao.R.layout.mtrl_calendar_days_of_week;

  public static final int mtrl_calendar_horizontal = com.elmetix.enjoybao.R.layout.mtrl_calendar_horizontal;

  public static final int mtrl_calendar_month = com.elmetix.enjoybao.R.layout.mtrl_calendar_month;

  public static final int mtrl_calendar_month_labeled = com.elmetix.enjoybao.R.layout.mtrl_calendar_month_labeled;

  public static final int mtrl_calendar_month_navigation = com.elmetix.enjoybao.R.layout.mtrl_calendar_month_navigation;

  public static final int mtrl_calendar_months = com.elmetix.enjoybao.R.layout.mtrl_calendar_months;

  public static final int mtrl_calendar_vertical = com.elmetix.enjoybao.R.layout.mtrl_calendar_vertical;

  public static final int mtrl_calendar_year = com.elmetix.enjoybao.R.layout.mtrl_calendar_year;

  public static final int mtrl_layout_snackbar = com.elmetix.enjoybao.R.layout.mtrl_layout_snackbar;

  public static final int mtrl_layout_snackbar_include = com.elmetix.enjoybao.R.layout.mtrl_layout_snackbar_include;

  public static final int mtrl_picker_actions = com.elmetix.enjoybao.R.layout.mtrl_picker_actions;

  public static final int mtrl_picker_dialog = com.elmetix.enjoybao.R.layout.mtrl_picker_dialog;

  public static final int mtrl_picker_fullscreen = com.elmetix.enjoybao.R.layout.mtrl_picker_fullscreen;

  public static final int mtrl_picker_header_dialog = com.elmetix.enjoybao.R.layout.mtrl_picker_header_dialog;

  public static final int mtrl_picker_header_fullscreen = com.elmetix.enjoybao.R.layout.mtrl_picker_header_fullscreen;

  public static final int mtrl_picker_header_selection_text = com.elmetix.enjoybao.R.layout.mtrl_picker_header_selection_text;

  public static final int mtrl_picker_header_title_text = com.elmetix.enjoybao.R.layout.mtrl_picker_header_title_text;

  public static final int mtrl_picker_header_toggle = com.elmetix.enjoybao.R.layout.mtrl_picker_header_toggle;

  /**
   * The single date and date range inputs are two fields, and nothing here chooses between them.
   * They are the last entries of the qualified run before the notification_ entries switch
   * sources.
   */
  public static final int mtrl_picker_text_input_date = com.elmetix.enjoybao.R.layout.mtrl_picker_text_input_date;

  public static final int mtrl_picker_text_input_date_range = com.elmetix.enjoybao.R.layout.mtrl_picker_text_input_date_range;

  /**
   * The notification_ entries draw on three classes. The imported R supplies the action, custom,
   * icon group and time part entries. androidx.media's R supplies the cancel action and lines
   * entries. A further package's R supplies the media templates, so media-related names are split
   * across the last two.
   */
  public static final int notification_action = R.layout.notification_action;

  public static final int notification_action_tombstone = R.layout.notification_action_tombstone;

  public static final int notification_media_action = com.mbridge.msdk.R.layout.notification_media_action;

  /**
   * This is one of only two entries read from androidx.media's R. The other is
   * notification_template_lines_media further down.
   */
  public static final int notification_media_cancel_action = androidx.media.R.layout.notification_media_cancel_action;

  public static final int notification_template_big_media = com.mbridge.msdk.R.layout.notification_template_big_media;

  public static final int notification_template_big_media_custom = com.mbridge.msdk.R.layout.notification_template_big_media_custom;

  public static final int notification_template_big_media_narrow = com.mbridge.msdk.R.layout.notification_template_big_media_narrow;

  public static final int notification_template_big_media_narrow_custom = com.mbridge.msdk.R.layout.notification_template_big_media_narrow_custom;

  public static final int notification_template_custom_big = R.layout.notification_template_custom_big;

  public static final int notification_template_icon_group = R.layout.notification_template_icon_group;

  public static final int notification_template_lines_media = androidx.media.R.layout.notification_template_lines_media;

  public static final int notification_template_media = com.mbridge.msdk.R.layout.notification_template_media;

  public static final int notification_template_media_custom = com.mbridge.msdk.R.layout.notification_template_media_custom;

  public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;

  public static final int notification_template_part_time = R.layout.notification_template_part_time;

  /**
   * Every qfq_ entry from here on reads the same qualified class. This forms a long single-source
   * run, so a rename in that class needs only the matching rename here.
   */
  public static final int qfq_activity_broswer = com.elmetix.enjoybao.R.layout.qfq_activity_broswer;

  public static final int qfq_activity_broswer2 = com.elmetix.enjoybao.R.layout.qfq_activity_broswer2;

  public static final int qfq_activity_broswer2_x5 = com.elmetix.enjoybao.R.layout.qfq_activity_broswer2_x5;

  public static final int qfq_activity_broswer_x5 = com.elmetix.enjoybao.R.layout.qfq_activity_broswer_x5;

  public static final int qfq_activity_ext_web = com.elmetix.enjoybao.R.layout.qfq_activity_ext_web;

  public static final int qfq_activity_nor_middle = com.elmetix.enjoybao.R.layout.qfq_activity_nor_middle;

  public static final int qfq_activity_normal = com.elmetix.enjoybao.R.layout.qfq_activity_normal;

  public static final int qfq_activity_normal_splash = com.elmetix.enjoybao.R.layout.qfq_activity_normal_splash;

  public static final int qfq_activity_pack_pop = com.elmetix.enjoybao.R.layout.qfq_activity_pack_pop;

  public static final int qfq_activity_pack_pop_2 = com.elmetix.enjoybao.R.layout.qfq_activity_pack_pop_2;

  public static final int qfq_activity_page_ad_layout = com.elmetix.enjoybao.R.layout.qfq_activity_page_ad_layout;

  public static final int qfq_activity_pop = com.elmetix.enjoybao.R.layout.qfq_activity_pop;

  public static final int qfq_activity_pop2 = com.elmetix.enjoybao.R.layout.qfq_activity_pop2;

  public static final int qfq_activity_pop_ad = com.elmetix.enjoybao.R.layout.qfq_activity_pop_ad;

  public static final int qfq_activity_popwindow = com.elmetix.enjoybao.R.layout.qfq_activity_popwindow;

  public static final int qfq_activity_red_popwindow = com.elmetix.enjoybao.R.layout.qfq_activity_red_popwindow;

  public static final int qfq_activity_risk = com.elmetix.enjoybao.R.layout.qfq_activity_risk;

  public static final int qfq_activity_take_pop = com.elmetix.enjoybao.R.layout.qfq_activity_take_pop;

  public static final int qfq_activity_video_dialog1 = com.elmetix.enjoybao.R.layout.qfq_activity_video_dialog1;

  public static final int qfq_activity_video_dialog2 = com.elmetix.enjoybao.R.layout.qfq_activity_video_dialog2;

  public static final int qfq_ad_group_pic = com.elmetix.enjoybao.R.layout.qfq_ad_group_pic;

  public static final int qfq_ad_icon_source_layout = com.elmetix.enjoybao.R.layout.qfq_ad_icon_source_layout;

  public static final int qfq_ad_large_pic = com.elmetix.enjoybao.R.layout.qfq_ad_large_pic;

  public static final int qfq_ad_large_video = com.elmetix.enjoybao.R.layout.qfq_ad_large_video;

  public static final int qfq_ad_small_pic = com.elmetix.enjoybao.R.layout.qfq_ad_small_pic;

  public static final int qfq_ad_title_creative_btn_layout = com.elmetix.enjoybao.R.layout.qfq_ad_title_creative_btn_layout;

  public static final int qfq_ad_tt_video = com.elmetix.enjoybao.R.layout.qfq_ad_tt_video;

  public static final int qfq_ad_vertical_pic = com.elmetix.enjoybao.R.layout.qfq_ad_vertical_pic;

  public static final int qfq_app_widget = com.elmetix.enjoybao.R.layout.qfq_app_widget;

  public static final int qfq_dialog_update = com.elmetix.enjoybao.R.layout.qfq_dialog_update;

  public static final int qfq_download_notification = com.elmetix.enjoybao.R.layout.qfq_download_notification;

  public static final int qfq_fragment_broswer = com.elmetix.enjoybao.R.layout.qfq_fragment_broswer;

  public static final int qfq_gdt_ad_layout = com.elmetix.enjoybao.R.layout.qfq_gdt_ad_layout;

  public static final int qfq_item_tab = com.elmetix.enjoybao.R.layout.qfq_item_tab;

  public static final int qfq_listitem_ad_group_pic = com.elmetix.enjoybao.R.layout.qfq_listitem_ad_group_pic;

  public static final int qfq_listitem_ad_large_pic = com.elmetix.enjoybao.R.layout.qfq_listitem_ad_large_pic;

  public static final int qfq_listitem_ad_large_video = com.elmetix.enjoybao.R.layout.qfq_listitem_ad_large_video;

  public static final int qfq_normal_pop_set_view = com.elmetix.enjoybao.R.layout.qfq_normal_pop_set_view;

  public static final int qfq_normal_pop_view = com.elmetix.enjoybao.R.layout.qfq_normal_pop_view;

  /**
   * These notification layouts read the qualified class rather than any of the notification_
   * sources above.
   */
  public static final int qfq_notification_normal = com.elmetix.enjoybao.R.layout.qfq_notification_normal;

  public static final int qfq_notification_single_image = com.elmetix.enjoybao.R.layout.qfq_notification_single_image;

  public static final int qfq_pager = com.elmetix.enjoybao.R.layout.qfq_pager;

  public static final int qfq_protruding_item_tab = com.elmetix.enjoybao.R.layout.qfq_protruding_item_tab;

  public static final int qfq_reward_video_layout = com.elmetix.enjoybao.R.layout.qfq_reward_video_layout;

  public static final int qfq_self_feed_ad = com.elmetix.enjoybao.R.layout.qfq_self_feed_ad;

  public static final int qfq_self_splash_ad = com.elmetix.enjoybao.R.layout.qfq_self_splash_ad;

  public static final int qfq_tab_layout = com.elmetix.enjoybao.R.layout.qfq_tab_layout;

  public static final int qfq_test_activity = com.elmetix.enjoybao.R.layout.qfq_test_activity;

  public static final int qfq_topon_express_ad_item = com.elmetix.enjoybao.R.layout.qfq_topon_express_ad_item;

  public static final int qfq_topon_native_ad_item = com.elmetix.enjoybao.R.layout.qfq_topon_native_ad_item;

  public static final int qfq_view_loading = com.elmetix.enjoybao.R.layout.qfq_view_loading;

  public static final int qfq_view_network_err = com.elmetix.enjoybao.R.layout.qfq_view_network_err;

  /**
   * The three select dialog entries read the imported R, as the abc_ dialog entries at the top do.
   * The item, multichoice and singlechoice forms are distinct fields.
   */
  public static final int select_dialog_item_material = R.layout.select_dialog_item_material;

  public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;

  public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;

  /**
   * The analytics dialog entries read the qualified class. The srl_ header and footer entries
   * after them do the same.
   */
  public static final int sensors_analytics_debug_mode_dialog_content = com.elmetix.enjoybao.R.layout.sensors_analytics_debug_mode_dialog_content;

  public static final int sensors_analytics_dialog_loading = com.elmetix.enjoybao.R.layout.sensors_analytics_dialog_loading;

  public static final int sensors_analytics_verification_code = com.elmetix.enjoybao.R.layout.sensors_analytics_verification_code;

  public static final int srl_classics_footer = com.elmetix.enjoybao.R.layout.srl_classics_footer;

  public static final int srl_classics_header = com.elmetix.enjoybao.R.layout.srl_classics_header;

  /**
   * This is the last entry read through the imported R. Every field after it spells out a package.
   */
  public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;

  /**
   * The test_ and text_view_ layouts are exposed like any other entry. Nothing in this class
   * limits them to a build type, so they belong to the same static initializer as the rest.
   */
  public static final int test_action_chip = com.elmetix.enjoybao.R.layout.test_action_chip;

  public static final int test_chip_zero_corner_radius = com.elmetix.enjoybao.R.layout.test_chip_zero_corner_radius;

  public static final int test_design_checkbox = com.elmetix.enjoybao.R.layout.test_design_checkbox;

  public static final int test_design_radiobutton = com.elmetix.enjoybao.R.layout.test_design_radiobutton;

  public static final int test_reflow_chipgroup = com.elmetix.enjoybao.R.layout.test_reflow_chipgroup;

  public static final int test_toolbar = com.elmetix.enjoybao.R.layout.test_toolbar;

  public static final int test_toolbar_custom_background = com.elmetix.enjoybao.R.layout.test_toolbar_custom_background;

  public static final int test_toolbar_elevation = com.elmetix.enjoybao.R.layout.test_toolbar_elevation;

  public static final int test_toolbar_surface = com.elmetix.enjoybao.R.layout.test_toolbar_surface;

  public static final int text_view_with_line_height_from_appearance = com.elmetix.enjoybao.R.layout.text_view_with_line_height_from_appearance;

  public static final int text_view_with_line_height_from_layout = com.elmetix.enjoybao.R.layout.text_view_with_line_height_from_layout;

  public static final int text_view_with_line_height_from_style = com.elmetix.enjoybao.R.layout.text_view_with_line_height_from_style;

  public static final int text_view_with_theme_line_height = com.elmetix.enjoybao.R.layout.text_view_with_theme_line_height;

  public static final int text_view_without_line_height = com.elmetix.enjoybao.R.layout.text_view_without_line_height;

  /**
   * The tt_ and ttdownloader_ entries read the qualified class. They differ from one another only
   * in name.
   */
  public static final int tt_appdownloader_notification_layout = com.elmetix.enjoybao.R.layout.tt_appdownloader_notification_layout;

  public static final int ttdownloader_activity_app_detail_info = com.elmetix.enjoybao.R.layout.ttdownloader_activity_app_detail_info;

  public static final int ttdownloader_activity_app_privacy_policy = com.elmetix.enjoybao.R.layout.ttdownloader_activity_app_privacy_policy;

  public static final int ttdownloader_dialog_appinfo = com.elmetix.enjoybao.R.layout.ttdownloader_dialog_appinfo;

  public static final int ttdownloader_dialog_select_operation = com.elmetix.enjoybao.R.layout.ttdownloader_dialog_select_operation;

  public static final int ttdownloader_item_permission = com.elmetix.enjoybao.R.layout.ttdownloader_item_permission;

  /**
   * The union entries read the qualified class, while the upush_ entries a few lines below read
   * their own package's R. Similar naming again implies no shared source.
   */
  public static final int umeng_union_floaticon_layout = com.elmetix.enjoybao.R.layout.umeng_union_floaticon_layout;

  public static final int umeng_union_notification_layout = com.elmetix.enjoybao.R.layout.umeng_union_notification_layout;

  public static final int umeng_union_splash_layout = com.elmetix.enjoybao.R.layout.umeng_union_splash_layout;

  public static final int umeng_union_web_layout = com.elmetix.enjoybao.R.layout.umeng_union_web_layout;

  /**
   * These two upsdk_ entries are the only fields tied to their package's R.
   */
  public static final int upsdk_app_dl_progress_dialog = com.huawei.updatesdk.R.layout.upsdk_app_dl_progress_dialog;

  public static final int upsdk_ota_update_view = com.huawei.updatesdk.R.layout.upsdk_ota_update_view;

  /**
   * These two upush_ entries are the only fields tied to their package's R. Removing that class
   * breaks only these lines.
   */
  public static final int upush_bar_image_notification = com.umeng.message.push.R.layout.upush_bar_image_notification;

  public static final int upush_notification_banner = com.umeng.message.push.R.layout.upush_notification_banner;

  /**
   * This is the only field read from its package's R. It sits between entries from other classes
   * purely because of name order.
   */
  public static final int utils_toast_view = vip.qqf.common.R.layout.utils_toast_view;

  /**
   * The closing view_ entries return to the qualified class. They are the last fields initialized
   * when R$layout loads.
   */
  public static final int view_dialer_show_pop_tab = com.elmetix.enjoybao.R.layout.view_dialer_show_pop_tab;

  public static final int view_horizontal_1px = com.elmetix.enjoybao.R.layout.view_horizontal_1px;

  public static final int view_success = com.elmetix.enjoybao.R.layout.view_success;

  /**
   * The class is final and its only constructor is private, so it can have no instances or
   * subclasses. Every member is static, leaving no per-object state to set up.
   */
  private R$layout() {}

  /**
   * This returns a string literal, and a literal always refers to the same String instance, so
   * every call returns the identical object. No field of this class is read.
   */
  public static String defaultText() {
    return "rqgirq";
  }

  /**
   * The radius argument never reaches the result. label(0f), label(-1f) and label(Float.NaN) all
   * return the same literal instance.
   */
  public static String label(float radius) {
    return "eugchpx";
  }

  /**
   * No input or state is read, so the result is false on every call. A condition built on it, such
   * as alwaysFalse() || x, reduces to x.
   */
  public static boolean alwaysFalse() {
    return false;
  }

  /**
   * Neither argument is used, and nothing is computed, so no overflow is possible.
   * constantLong(0L, 0f) and constantLong(Long.MAX_VALUE, 2.5f) both return the same negative
   * literal.
   */
  public static long constantLong(long base, float amplifier) {
    return -7251361014431039447L;
  }

  /**
   * Both arguments are ignored. fixedRatio(10L, 2.0) returns the literal below, not 20. The F
   * suffix makes the literal a float, so no double-to-float conversion happens on return.
   */
  public static float fixedRatio(long base, double multiplier) {
    return 0.3795675F;
  }
}
