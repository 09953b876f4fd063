/*
 * Gathers string resource ids from three generated R classes into one class in this package, so
 * code here can refer to them under a single name. Each field copies the id of the same-named
 * string in its source R class, and nothing else is computed for it. The class holds no mutable
 * state and cannot be instantiated. Its two static helpers return fixed values without reading any
 * field or argument, so the order of calls has no effect.
 */
package vip.qqf.system;

/**
 * Aliases of string resource ids declared by the app and its libraries.
 */
public final class R$string {

    /**
     * Unlike the fields below, this id is copied from the vip.qqf.common R class. The alias name
     * must match the source field name exactly, so renaming or removing the source string breaks
     * compilation here rather than failing at runtime.
     */
    public static final int androidx_startup = vip.qqf.common.R.string.androidx_startup;


    /**
     * This starts the block copied from the second source R class, which runs down to the toolbar
     * collapse description. Under the Java rule for constant variables, an alias is a compile-time
     * constant only if its source field is final and constant-initialized. Otherwise the value is
     * read when this class is initialized, and the alias cannot be used as a switch case label.
     */
    public static final int search_menu_title = com.kwad.sdk.R.string.search_menu_title;

    public static final int status_bar_notification_info_overflow = com.kwad.sdk.R.string.status_bar_notification_info_overflow;

    /**
     * Each alias keeps the source value unchanged, so two aliases hold equal ids only if their
     * source fields do; this class adds no renumbering or offset.
     */
    public static final int abc_action_bar_home_description = com.kwad.sdk.R.string.abc_action_bar_home_description;

    public static final int abc_action_bar_up_description = com.kwad.sdk.R.string.abc_action_bar_up_description;

    public static final int abc_action_menu_overflow_description = com.kwad.sdk.R.string.abc_action_menu_overflow_description;

    public static final int abc_action_mode_done = com.kwad.sdk.R.string.abc_action_mode_done;

    public static final int abc_activity_chooser_view_see_all = com.kwad.sdk.R.string.abc_activity_chooser_view_see_all;

    public static final int abc_activitychooserview_choose_application = com.kwad.sdk.R.string.abc_activitychooserview_choose_application;

    public static final int abc_capital_off = com.kwad.sdk.R.string.abc_capital_off;

    public static final int abc_capital_on = com.kwad.sdk.R.string.abc_capital_on;

    /**
     * The shortcut-label aliases from here to the prepend label each copy one id. Their order in
     * the class has no effect, because each field is initialized independently from its own source
     * field.
     */
    public static final int abc_menu_alt_shortcut_label = com.kwad.sdk.R.string.abc_menu_alt_shortcut_label;

    public static final int abc_menu_ctrl_shortcut_label = com.kwad.sdk.R.string.abc_menu_ctrl_shortcut_label;

    public static final int abc_menu_delete_shortcut_label = com.kwad.sdk.R.string.abc_menu_delete_shortcut_label;

    public static final int abc_menu_enter_shortcut_label = com.kwad.sdk.R.string.abc_menu_enter_shortcut_label;

    public static final int abc_menu_function_shortcut_label = com.kwad.sdk.R.string.abc_menu_function_shortcut_label;

    public static final int abc_menu_meta_shortcut_label = com.kwad.sdk.R.string.abc_menu_meta_shortcut_label;

    public static final int abc_menu_shift_shortcut_label = com.kwad.sdk.R.string.abc_menu_shift_shortcut_label;

    public static final int abc_menu_space_shortcut_label = com.kwad.sdk.R.string.abc_menu_space_shortcut_label;

    public static final int abc_menu_sym_shortcut_label = com.kwad.sdk.R.string.abc_menu_sym_shortcut_label;

    public static final int abc_prepend_shortcut_label = com.kwad.sdk.R.string.abc_prepend_shortcut_label;

    /**
     * The search-related aliases follow the same pattern. Adding a new one means declaring a field
     * whose name and source name match, in the same public static final int form, so callers find
     * it beside the others.
     */
    public static final int abc_search_hint = com.kwad.sdk.R.string.abc_search_hint;

    public static final int abc_searchview_description_clear = com.kwad.sdk.R.string.abc_searchview_description_clear;

    public static final int abc_searchview_description_query = com.kwad.sdk.R.string.abc_searchview_description_query;

    public static final int abc_searchview_description_search = com.kwad.sdk.R.string.abc_searchview_description_search;

    public static final int abc_searchview_description_submit = com.kwad.sdk.R.string.abc_searchview_description_submit;

    public static final int abc_searchview_description_voice = com.kwad.sdk.R.string.abc_searchview_description_voice;

    public static final int abc_shareactionprovider_share_with = com.kwad.sdk.R.string.abc_shareactionprovider_share_with;

    public static final int abc_shareactionprovider_share_with_application = com.kwad.sdk.R.string.abc_shareactionprovider_share_with_application;

    public static final int abc_toolbar_collapse_description = com.kwad.sdk.R.string.abc_toolbar_collapse_description;

    /**
     * From here to the last field, ids are copied from a third R class. A caller that mixes
     * aliases from different blocks is mixing ids from different source classes, but all of them
     * resolve against the same app Resources at runtime.
     */
    public static final int appbar_scrolling_view_behavior = com.elmetix.enjoybao.R.string.appbar_scrolling_view_behavior;

    public static final int bottom_sheet_behavior = com.elmetix.enjoybao.R.string.bottom_sheet_behavior;

    public static final int character_counter_content_description = com.elmetix.enjoybao.R.string.character_counter_content_description;

    public static final int character_counter_overflowed_content_description = com.elmetix.enjoybao.R.string.character_counter_overflowed_content_description;

    public static final int character_counter_pattern = com.elmetix.enjoybao.R.string.character_counter_pattern;

    public static final int chip_text = com.elmetix.enjoybao.R.string.chip_text;

    public static final int clear_text_end_icon_content_description = com.elmetix.enjoybao.R.string.clear_text_end_icon_content_description;

    public static final int error_icon_content_description = com.elmetix.enjoybao.R.string.error_icon_content_description;

    public static final int exposed_dropdown_menu_content_description = com.elmetix.enjoybao.R.string.exposed_dropdown_menu_content_description;

    public static final int fab_transformation_scrim_behavior = com.elmetix.enjoybao.R.string.fab_transformation_scrim_behavior;

    public static final int fab_transformation_sheet_behavior = com.elmetix.enjoybao.R.string.fab_transformation_sheet_behavior;

    public static final int hide_bottom_view_on_scroll_behavior = com.elmetix.enjoybao.R.string.hide_bottom_view_on_scroll_behavior;

    public static final int icon_content_description = com.elmetix.enjoybao.R.string.icon_content_description;

    public static final int item_view_role_description = com.elmetix.enjoybao.R.string.item_view_role_description;

    /**
     * The range start and end strings are separate ids. A caller that needs both must read each
     * alias on its own; no combined resource is aliased here.
     */
    public static final int material_slider_range_end = com.elmetix.enjoybao.R.string.material_slider_range_end;

    public static final int material_slider_range_start = com.elmetix.enjoybao.R.string.material_slider_range_start;

    public static final int mtrl_badge_numberless_content_description = com.elmetix.enjoybao.R.string.mtrl_badge_numberless_content_description;

    public static final int mtrl_chip_close_icon_content_description = com.elmetix.enjoybao.R.string.mtrl_chip_close_icon_content_description;

    public static final int mtrl_exceed_max_badge_number_content_description = com.elmetix.enjoybao.R.string.mtrl_exceed_max_badge_number_content_description;

    public static final int mtrl_exceed_max_badge_number_suffix = com.elmetix.enjoybao.R.string.mtrl_exceed_max_badge_number_suffix;

    /**
     * The date picker aliases from here to the year-selection toggle all come from the same source
     * class. Removing one only affects callers that name it directly.
     */
    public static final int mtrl_picker_a11y_next_month = com.elmetix.enjoybao.R.string.mtrl_picker_a11y_next_month;

    public static final int mtrl_picker_a11y_prev_month = com.elmetix.enjoybao.R.string.mtrl_picker_a11y_prev_month;

    public static final int mtrl_picker_announce_current_selection = com.elmetix.enjoybao.R.string.mtrl_picker_announce_current_selection;

    public static final int mtrl_picker_cancel = com.elmetix.enjoybao.R.string.mtrl_picker_cancel;

    public static final int mtrl_picker_confirm = com.elmetix.enjoybao.R.string.mtrl_picker_confirm;

    public static final int mtrl_picker_date_header_selected = com.elmetix.enjoybao.R.string.mtrl_picker_date_header_selected;

    public static final int mtrl_picker_date_header_title = com.elmetix.enjoybao.R.string.mtrl_picker_date_header_title;

    public static final int mtrl_picker_date_header_unselected = com.elmetix.enjoybao.R.string.mtrl_picker_date_header_unselected;

    public static final int mtrl_picker_day_of_week_column_header = com.elmetix.enjoybao.R.string.mtrl_picker_day_of_week_column_header;

    public static final int mtrl_picker_invalid_format = com.elmetix.enjoybao.R.string.mtrl_picker_invalid_format;

    public static final int mtrl_picker_invalid_format_example = com.elmetix.enjoybao.R.string.mtrl_picker_invalid_format_example;

    public static final int mtrl_picker_invalid_format_use = com.elmetix.enjoybao.R.string.mtrl_picker_invalid_format_use;

    public static final int mtrl_picker_invalid_range = com.elmetix.enjoybao.R.string.mtrl_picker_invalid_range;

    public static final int mtrl_picker_navigate_to_year_description = com.elmetix.enjoybao.R.string.mtrl_picker_navigate_to_year_description;

    public static final int mtrl_picker_out_of_range = com.elmetix.enjoybao.R.string.mtrl_picker_out_of_range;

    public static final int mtrl_picker_range_header_only_end_selected = com.elmetix.enjoybao.R.string.mtrl_picker_range_header_only_end_selected;

    public static final int mtrl_picker_range_header_only_start_selected = com.elmetix.enjoybao.R.string.mtrl_picker_range_header_only_start_selected;

    public static final int mtrl_picker_range_header_selected = com.elmetix.enjoybao.R.string.mtrl_picker_range_header_selected;

    public static final int mtrl_picker_range_header_title = com.elmetix.enjoybao.R.string.mtrl_picker_range_header_title;

    public static final int mtrl_picker_range_header_unselected = com.elmetix.enjoybao.R.string.mtrl_picker_range_header_unselected;

    public static final int mtrl_picker_save = com.elmetix.enjoybao.R.string.mtrl_picker_save;

    public static final int mtrl_picker_text_input_date_hint = com.elmetix.enjoybao.R.string.mtrl_picker_text_input_date_hint;

    public static final int mtrl_picker_text_input_date_range_end_hint = com.elmetix.enjoybao.R.string.mtrl_picker_text_input_date_range_end_hint;

    public static final int mtrl_picker_text_input_date_range_start_hint = com.elmetix.enjoybao.R.string.mtrl_picker_text_input_date_range_start_hint;

    public static final int mtrl_picker_text_input_day_abbr = com.elmetix.enjoybao.R.string.mtrl_picker_text_input_day_abbr;

    public static final int mtrl_picker_text_input_month_abbr = com.elmetix.enjoybao.R.string.mtrl_picker_text_input_month_abbr;

    public static final int mtrl_picker_text_input_year_abbr = com.elmetix.enjoybao.R.string.mtrl_picker_text_input_year_abbr;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = com.elmetix.enjoybao.R.string.mtrl_picker_toggle_to_calendar_input_mode;

    public static final int mtrl_picker_toggle_to_day_selection = com.elmetix.enjoybao.R.string.mtrl_picker_toggle_to_day_selection;

    public static final int mtrl_picker_toggle_to_text_input_mode = com.elmetix.enjoybao.R.string.mtrl_picker_toggle_to_text_input_mode;

    public static final int mtrl_picker_toggle_to_year_selection = com.elmetix.enjoybao.R.string.mtrl_picker_toggle_to_year_selection;

    /**
     * The alias carries only the id. Reading the text still needs a Resources lookup through a
     * Context, for example getString with this value, and that lookup throws
     * Resources.NotFoundException if the id is not present in the running package.
     */
    public static final int password_toggle_content_description = com.elmetix.enjoybao.R.string.password_toggle_content_description;

    /**
     * These path entries are declared as string resources like the rest, so they are fetched with
     * the same string lookup as any other alias here.
     */
    public static final int path_password_eye = com.elmetix.enjoybao.R.string.path_password_eye;

    public static final int path_password_eye_mask_strike_through = com.elmetix.enjoybao.R.string.path_password_eye_mask_strike_through;

    public static final int path_password_eye_mask_visible = com.elmetix.enjoybao.R.string.path_password_eye_mask_visible;

    public static final int path_password_strike_through = com.elmetix.enjoybao.R.string.path_password_strike_through;

    /**
     * The private constructor, together with the final class modifier, rules out both instances
     * and subclasses, leaving the class as a holder of static values only.
     */
    private R$string() {
    }

    /**
     * Returns the same double on every call. No field, resource or argument feeds into the value,
     * so the result does not depend on when or how often it is called.
     */
    public static double getDensityScale() {

        return 0.3443539956986963d;
    }

    /**
     * The countRatio argument is ignored. Any value, including NaN or infinity, gives the same
     * long, so the input is neither checked nor used in any arithmetic.
     */
    public static long getScaledSeed(double countRatio) {

        return -2360791700352776690L;
    }
}
