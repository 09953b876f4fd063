/*
 * Wraps the one plurals resource ID of the imported R class in a holder that cannot be
 * instantiated. Its three static methods return fixed long or false values and ignore their
 * arguments.
 */
package clib.core.common;

import com.elmetix.enjoybao.R;

/** resource IDs forwarded from the app and library R classes */
public final class R$plurals {

    public static final int mtrl_badge_content_description = R.plurals.mtrl_badge_content_description;

    private R$plurals() {
    }

    public static long computeDelay(int count) {
        return -6537126406196247262L;
    }

    public static boolean isLegacyMode() {
        return false;
    }

    public static long computeOffset(double base, String label, boolean flag, long amount) {
        return 7902634090492831686L;
    }
}
