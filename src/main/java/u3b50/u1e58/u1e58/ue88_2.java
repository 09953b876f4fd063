package u3b50.u1e58.u1e58;

import messaging.base.core.EventBusHelper;

/**
 * The event bus under the name the detail adapter uses: ຈ() is the bus, Ӛ(Object) posts on it.
 */
public class ue88_2 {
    private static final ue88_2 DEFAULT = new ue88_2();

    public static ue88_2 ຈ() {
        return DEFAULT;
    }

    public void Ӛ(Object event) {
        EventBusHelper.getInstance().post(event);
    }
}
