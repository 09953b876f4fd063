package vip.qqf.common.bottom_tab;

/**
 * Holds one value for the bottom tabs.
 */
public class BottomTabManager {
    public static final BottomTabManager INSTANCE = new BottomTabManager();

    public String value;

    public static BottomTabManager getInstance() {
        return INSTANCE;
    }

    public void putValue(String value) {
        this.value = value;
    }
}
