/*
 * Holds integer resource IDs as public constants so other code can reach them through one class in
 * this package. Each field copies an ID from one of two generated R classes, chosen by the
 * qualifier on its line. Here the bare R is com.kwad.sdk.R. All members are static, and the one
 * method returns a fixed value.
 */
package vip.qqf.system;

import com.kwad.sdk.R;

public final class R$integer {

    /**
     * The abc_ and config_ entries go through the bare R import, as do cancel_button_image_alpha
     * and status_bar_notification_info_maxnum. Changing the import retargets every unqualified
     * line at once, not just one.
     */
    public static final int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
    public static final int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
    /**
     * Entries that spell out com.elmetix.enjoybao.R read that class, not the imported one.
     */
    public static final int app_bar_elevation_anim_duration = com.elmetix.enjoybao.R.integer.app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = com.elmetix.enjoybao.R.integer.bottom_sheet_slide_duration;
    /**
     * This line goes back to the imported R, so unlike the lines just above it reads
     * com.kwad.sdk.R.
     */
    public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
    public static final int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
    public static final int design_snackbar_text_max_lines = com.elmetix.enjoybao.R.integer.design_snackbar_text_max_lines;
    public static final int design_tab_indicator_anim_duration_ms = com.elmetix.enjoybao.R.integer.design_tab_indicator_anim_duration_ms;
    public static final int hide_password_duration = com.elmetix.enjoybao.R.integer.hide_password_duration;
    public static final int mtrl_badge_max_character_count = com.elmetix.enjoybao.R.integer.mtrl_badge_max_character_count;
    public static final int mtrl_btn_anim_delay_ms = com.elmetix.enjoybao.R.integer.mtrl_btn_anim_delay_ms;
    public static final int mtrl_btn_anim_duration_ms = com.elmetix.enjoybao.R.integer.mtrl_btn_anim_duration_ms;
    public static final int mtrl_calendar_header_orientation = com.elmetix.enjoybao.R.integer.mtrl_calendar_header_orientation;
    public static final int mtrl_calendar_selection_text_lines = com.elmetix.enjoybao.R.integer.mtrl_calendar_selection_text_lines;
    public static final int mtrl_calendar_year_selector_span = com.elmetix.enjoybao.R.integer.mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms = com.elmetix.enjoybao.R.integer.mtrl_card_anim_delay_ms;
    public static final int mtrl_card_anim_duration_ms = com.elmetix.enjoybao.R.integer.mtrl_card_anim_duration_ms;
    public static final int mtrl_chip_anim_duration = com.elmetix.enjoybao.R.integer.mtrl_chip_anim_duration;
    public static final int mtrl_tab_indicator_anim_duration_ms = com.elmetix.enjoybao.R.integer.mtrl_tab_indicator_anim_duration_ms;
    public static final int show_password_duration = com.elmetix.enjoybao.R.integer.show_password_duration;
    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private R$integer() {}

    /**
     * Reads none of is, cellMap or repeated, and returns 0.84580964F on every call.
     */
    public static float computeScaleFactor(boolean is, float cellMap, double repeated) {
        return 0.84580964F;
    }
}
