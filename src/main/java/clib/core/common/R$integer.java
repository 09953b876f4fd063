/*
 * Collects integer resource IDs from the imported R class and two fully qualified R classes into
 * static final fields. The class cannot be instantiated, and its single method returns a fixed
 * float whatever factor it is given.
 */
package clib.core.common;

import com.kwad.sdk.R;

/** resource IDs forwarded from the app and library R classes */
public final class R$integer {

    /**
     * These fields hold resource IDs, not the configured integers themselves. The number has to be
     * looked up through the platform's Resources using the ID.
     */
    public static final int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;

    public static final int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;

    /**
     * Unqualified R here means the imported class. Entries from the other R classes must stay
     * fully qualified, or they would bind to the imported class and fail to compile where it lacks
     * the name.
     */
    public static final int app_bar_elevation_anim_duration = com.elmetix.enjoybao.R.integer.app_bar_elevation_anim_duration;

    public static final int bottom_sheet_slide_duration = com.elmetix.enjoybao.R.integer.bottom_sheet_slide_duration;

    public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;

    public static final int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;

    public static final int design_snackbar_text_max_lines = com.elmetix.enjoybao.R.integer.design_snackbar_text_max_lines;

    public static final int design_tab_indicator_anim_duration_ms = com.elmetix.enjoybao.R.integer.design_tab_indicator_anim_duration_ms;

    public static final int hide_password_duration = com.elmetix.enjoybao.R.integer.hide_password_duration;

    /**
     * A third R class supplies only this entry.
     */
    public static final int min_screen_width_bucket = com.qq.e.R.integer.min_screen_width_bucket;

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

    private R$integer() {
    }

    /**
     * Returns the same float literal for any factor, including zero, negative, NaN or infinite
     * values, because factor is never read.
     */
    public static float scaleDuration(float factor) {
        return 0.34634185f;
    }
}
