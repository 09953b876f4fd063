/*
 * Collects layout resource IDs into public static final ints. Each is pulled from com.kwad.sdk.R,
 * androidx.core.R, vip.qqf.common.R or, through the bare import, com.elmetix.enjoybao.R. Most
 * fields get their value in the declaration, but eight are declared blank and filled in by the
 * static block near the end. Java runs that block in source order with the other initializers when
 * the class is first initialized. The one method, getLayoutKey, does not consult any of these
 * fields.
 */
package vip.qqf.system;

import com.elmetix.enjoybao.R;

/**
 * Layout resource IDs gathered from several generated R classes. Bare R here is
 * com.elmetix.enjoybao.R, so each line's qualifier decides which class it reads. Two fields
 * with the same name in different R classes can hold different IDs, so changing a qualifier can
 * change which layout gets inflated.
 */
public final class R$layout {

    /**
     * The abc_ entries are all qualified with com.kwad.sdk.R. Left unqualified, they would resolve
     * against com.elmetix.enjoybao.R instead, and would fail to compile if that class lacks a
     * field of the same name.
     */
    public static final int abc_action_bar_title_item = com.kwad.sdk.R.layout.abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = com.kwad.sdk.R.layout.abc_action_bar_up_container;
    public static final int abc_action_menu_item_layout = com.kwad.sdk.R.layout.abc_action_menu_item_layout;
    public static final int abc_action_menu_layout = com.kwad.sdk.R.layout.abc_action_menu_layout;
    public static final int abc_action_mode_bar = com.kwad.sdk.R.layout.abc_action_mode_bar;
    public static final int abc_action_mode_close_item_material = com.kwad.sdk.R.layout.abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = com.kwad.sdk.R.layout.abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item = com.kwad.sdk.R.layout.abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = com.kwad.sdk.R.layout.abc_alert_dialog_button_bar_material;
    public static final int abc_alert_dialog_material = com.kwad.sdk.R.layout.abc_alert_dialog_material;
    public static final int abc_alert_dialog_title_material = com.kwad.sdk.R.layout.abc_alert_dialog_title_material;
    public static final int abc_cascading_menu_item_layout = com.kwad.sdk.R.layout.abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material = com.kwad.sdk.R.layout.abc_dialog_title_material;
    public static final int abc_expanded_menu_layout = com.kwad.sdk.R.layout.abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox = com.kwad.sdk.R.layout.abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon = com.kwad.sdk.R.layout.abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout = com.kwad.sdk.R.layout.abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio = com.kwad.sdk.R.layout.abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout = com.kwad.sdk.R.layout.abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout = com.kwad.sdk.R.layout.abc_popup_menu_item_layout;
    /**
     * The abc_screen_ layouts also come from com.kwad.sdk.R. The qualifier is spelled out on each
     * line because the import names a different R.
     */
    public static final int abc_screen_content_include = com.kwad.sdk.R.layout.abc_screen_content_include;
    public static final int abc_screen_simple = com.kwad.sdk.R.layout.abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode = com.kwad.sdk.R.layout.abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar = com.kwad.sdk.R.layout.abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line = com.kwad.sdk.R.layout.abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view = com.kwad.sdk.R.layout.abc_search_view;
    public static final int abc_select_dialog_material = com.kwad.sdk.R.layout.abc_select_dialog_material;
    public static final int abc_tooltip = com.kwad.sdk.R.layout.abc_tooltip;
    /**
     * This is a blank final with no initializer; its value is assigned in the static block below.
     * Java requires exactly one assignment there, so deleting or duplicating a line in that block
     * is a compile error.
     */
    public static final int activity_qfq_boost;
    public static final int activity_qfq_clean_rom;
    public static final int activity_qfq_junk;
    public static final int activity_qfq_scan_ram;
    /**
     * activity_success is blank like the four fields above and is assigned in the static block. A
     * blank final is never a constant variable, so other classes read it at run time rather than
     * having the ID compiled into them.
     */
    public static final int activity_success;
    /**
     * Only custom_dialog reads androidx.core.R; every other entry comes from one of the other
     * three R classes.
     */
    public static final int custom_dialog = androidx.core.R.layout.custom_dialog;
    /**
     * Unqualified R, so these design_ entries come from com.elmetix.enjoybao.R.
     */
    public static final int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;
    /**
     * Every design_ entry copies the same-named field unchanged, and no ID is computed in this
     * class.
     */
    public static final int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
    public static final int design_layout_snackbar = R.layout.design_layout_snackbar;
    public static final int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
    public static final int design_layout_tab_icon = R.layout.design_layout_tab_icon;
    public static final int design_layout_tab_text = R.layout.design_layout_tab_text;
    public static final int design_menu_item_action_area = R.layout.design_menu_item_action_area;
    public static final int design_navigation_item = R.layout.design_navigation_item;
    public static final int design_navigation_item_header = R.layout.design_navigation_item_header;
    public static final int design_navigation_item_separator = R.layout.design_navigation_item_separator;
    public static final int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
    public static final int design_navigation_menu = R.layout.design_navigation_menu;
    public static final int design_navigation_menu_item = R.layout.design_navigation_menu_item;
    public static final int design_text_input_end_icon = R.layout.design_text_input_end_icon;
    public static final int design_text_input_start_icon = R.layout.design_text_input_start_icon;
    /**
     * dialog_clean_tips and item_junk_file are blank finals too, set in the static block alongside
     * the activity_ layouts.
     */
    public static final int dialog_clean_tips;
    public static final int item_junk_file;
    /**
     * The mtrl_ entries use the bare R, so they read com.elmetix.enjoybao.R like the design_
     * entries above.
     */
    public static final int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;
    public static final int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;
    public static final int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;
    public static final int mtrl_alert_select_dialog_item = R.layout.mtrl_alert_select_dialog_item;
    public static final int mtrl_alert_select_dialog_multichoice = R.layout.mtrl_alert_select_dialog_multichoice;
    public static final int mtrl_alert_select_dialog_singlechoice = R.layout.mtrl_alert_select_dialog_singlechoice;
    public static final int mtrl_calendar_day = R.layout.mtrl_calendar_day;
    public static final int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;
    public static final int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;
    public static final int mtrl_calendar_month = R.layout.mtrl_calendar_month;
    public static final int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;
    public static final int mtrl_calendar_month_navigation = R.layout.mtrl_calendar_month_navigation;
    public static final int mtrl_calendar_months = R.layout.mtrl_calendar_months;
    /**
     * Each initializer reads only a field of another class and never one of this class's own
     * fields, so the declarations can be reordered without changing any value.
     */
    public static final int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;
    public static final int mtrl_calendar_year = R.layout.mtrl_calendar_year;
    public static final int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;
    public static final int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;
    public static final int mtrl_picker_actions = R.layout.mtrl_picker_actions;
    public static final int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;
    public static final int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;
    public static final int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;
    public static final int mtrl_picker_header_selection_text = R.layout.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;
    public static final int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_date_range = R.layout.mtrl_picker_text_input_date_range;
    /**
     * The notification_ and select_dialog_ entries switch back to an explicit com.kwad.sdk.R, so
     * they stay tied to that class even if the import changes.
     */
    public static final int notification_action = com.kwad.sdk.R.layout.notification_action;
    public static final int notification_action_tombstone = com.kwad.sdk.R.layout.notification_action_tombstone;
    public static final int notification_template_custom_big = com.kwad.sdk.R.layout.notification_template_custom_big;
    public static final int notification_template_icon_group = com.kwad.sdk.R.layout.notification_template_icon_group;
    public static final int notification_template_part_chronometer = com.kwad.sdk.R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = com.kwad.sdk.R.layout.notification_template_part_time;
    public static final int select_dialog_item_material = com.kwad.sdk.R.layout.select_dialog_item_material;
    public static final int select_dialog_multichoice_material = com.kwad.sdk.R.layout.select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material = com.kwad.sdk.R.layout.select_dialog_singlechoice_material;
    /**
     * This is the last entry read from com.kwad.sdk.R.
     */
    public static final int support_simple_spinner_dropdown_item = com.kwad.sdk.R.layout.support_simple_spinner_dropdown_item;
    /**
     * The test_ and text_view_ entries read com.elmetix.enjoybao.R through the import.
     */
    public static final int test_action_chip = R.layout.test_action_chip;
    public static final int test_chip_zero_corner_radius = R.layout.test_chip_zero_corner_radius;
    public static final int test_design_checkbox = R.layout.test_design_checkbox;
    public static final int test_design_radiobutton = R.layout.test_design_radiobutton;
    public static final int test_reflow_chipgroup = R.layout.test_reflow_chipgroup;
    public static final int test_toolbar = R.layout.test_toolbar;
    public static final int test_toolbar_custom_background = R.layout.test_toolbar_custom_background;
    public static final int test_toolbar_elevation = R.layout.test_toolbar_elevation;
    public static final int test_toolbar_surface = R.layout.test_toolbar_surface;
    public static final int text_view_with_line_height_from_appearance = R.layout.text_view_with_line_height_from_appearance;
    public static final int text_view_with_line_height_from_layout = R.layout.text_view_with_line_height_from_layout;
    public static final int text_view_with_line_height_from_style = R.layout.text_view_with_line_height_from_style;
    public static final int text_view_with_theme_line_height = R.layout.text_view_with_theme_line_height;
    public static final int text_view_without_line_height = R.layout.text_view_without_line_height;
    /**
     * utils_toast_view is the only entry taken from vip.qqf.common.R, the class that
     * R$interpolator imports.
     */
    public static final int utils_toast_view = vip.qqf.common.R.layout.utils_toast_view;
    /**
     * view_success is the eighth and last blank final, assigned at the end of the static block.
     */
    public static final int view_success;

    static {
        // This block runs once, when R$layout is initialized, after the field initializers written
        // above it. It gives each of the eight blank finals its single assignment from
        // com.elmetix.enjoybao.R. Until initialization finishes, those fields hold the default 0.
        activity_qfq_boost = R.layout.activity_qfq_boost;
        activity_qfq_clean_rom = R.layout.activity_qfq_clean_rom;
        activity_qfq_junk = R.layout.activity_qfq_junk;
        activity_qfq_scan_ram = R.layout.activity_qfq_scan_ram;
        // activity_success and the three assignments after it follow the same pattern, reading the
        // bare R with no qualifier.
        activity_success = R.layout.activity_success;
        dialog_clean_tips = R.layout.dialog_clean_tips;
        item_junk_file = R.layout.item_junk_file;
        view_success = R.layout.view_success;
    }

    /**
     * Private constructor, so the class holds only static members and is never instantiated.
     */
    private R$layout() {}

    /**
     * Returns the same string for any state, null included, and reads none of the fields above.
     */
    public static String getLayoutKey(String state) {
        return "hfjekg";
    }

}
