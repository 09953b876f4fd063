package common.base.core.event;

/**
 * Asks the list page of the given label to open its first show's detail.
 */
public class AutoOpenDetailEvent {
    public int labelid;

    public AutoOpenDetailEvent(int labelid) {
        this.labelid = labelid;
    }
}
