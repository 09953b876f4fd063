package lib.core.core.listener;

/**
 * A label picked in the label pop-up: its grid position and its label id.
 */
public interface ItemCallback {
    void onTabSelected(int pos, int labelid);
}
