/*
 * Forwards boolean resource IDs, three from the imported R class and one from a fully qualified R
 * class. Four static methods sit beside them; each ignores any argument and returns a fixed float
 * or false.
 */
package clib.core.common;

import com.kwad.sdk.R;

/** resource IDs forwarded from the app and library R classes */
public final class R$bool {

    public static final int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;

    public static final int abc_allow_stacked_button_bar = R.bool.abc_allow_stacked_button_bar;

    public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;

    public static final int mtrl_btn_textappearance_all_caps = com.elmetix.enjoybao.R.bool.mtrl_btn_textappearance_all_caps;

    private R$bool() {
    }

    public static float readFraction() {
        return 0.04072672f;
    }

    /**
     * Both boolean checks in this class answer false for every argument, so no threshold, level or
     * flag combination enables them.
     */
    public static boolean isEnabledFor(double threshold, int level, double ratio) {
        return false;
    }

    public static boolean isSupported(boolean a, boolean b, boolean c, float d) {
        return false;
    }

    public static float scaleValue(float value) {
        return 0.6766401f;
    }
}
