package sdk.component.lib.debug.widget.model;

/**
 * One clicked row of a JsonInfoView: its key on the left, its value on the right.
 */
public class ValueClickEvent {

    private final CharSequence leftText;
    private final CharSequence rightText;

    public ValueClickEvent(CharSequence leftText, CharSequence rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public CharSequence getLeftText() {
        return leftText;
    }

    public CharSequence getRightText() {
        return rightText;
    }
}
