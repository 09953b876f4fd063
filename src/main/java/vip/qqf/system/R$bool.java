/*
 * Re-exports four boolean resource IDs from two generated R classes, alongside three static
 * methods that return fixed values.
 */
package vip.qqf.system;

import com.kwad.sdk.R;

/** @noinspection unused*/
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
    public static final int abc_allow_stacked_button_bar = R.bool.abc_allow_stacked_button_bar;
    public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
    public static final int mtrl_btn_textappearance_all_caps =
            com.elmetix.enjoybao.R.bool.mtrl_btn_textappearance_all_caps;

    /**
     * Ignores all its arguments and returns one fixed long, so a null name or a negative duration
     * changes nothing.
     */
    public static long getTimeoutMillis(float threshold, long duration, String name) {
        return -7930174170526938784L;
    }

    public static int getRetryCount() {
        return -1991400325;
    }

    /**
     * Always returns false.
     */
    public static boolean isDisabled() {
        return false;
    }

    private R$bool() {}
}
