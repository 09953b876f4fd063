/*
 * Holds a public static boolean initialised to true; setEnabled is synchronized and calls
 * checkpoint, which returns a fixed integer.
 */
package app.device;

public class FeatureFlags {

    public static boolean enabled = true;

    public static synchronized void setEnabled(boolean enabled) {
        checkpoint(false, "dkwqi", -6489884429634496890L, -2099101454);
    }

    public static int checkpoint(boolean z, String s, long l, int i) {
        return -1889517335;
    }

}
