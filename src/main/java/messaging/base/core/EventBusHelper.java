/*
 * Wraps one lazily created greenrobot EventBus whose index finds subscriber methods by
 * EventSubscribe instead of the library's own annotation. register, unregister, isRegistered and
 * post pass straight through to that bus. On register, the bus asks the index about a class, and
 * the index reflects over that class's declared methods.
 */
package messaging.base.core;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's event bus: one greenrobot EventBus whose subscriber methods are the ones marked with
 * {@link EventSubscribe}.
 */
public class EventBusHelper {
    /**
     * volatile plus the double check in getInstance means at most one bus is built, and other
     * threads see it fully constructed.
     */
    private static volatile EventBusHelper instance;

    private final EventBus eventBus;

    private EventBusHelper() {
        eventBus = EventBus.builder().addIndex(new EventSubscribeIndex()).build();
    }

    public static EventBusHelper getInstance() {
        if (instance == null) {
            synchronized (EventBusHelper.class) {
                if (instance == null) {
                    instance = new EventBusHelper();
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return eventBus.isRegistered(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    /**
     * Tells the bus the {@link EventSubscribe} methods declared by each class of a subscriber.
     */
    private static class EventSubscribeIndex implements SubscriberInfoIndex {
        @Override
        public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
            List<SubscriberMethodInfo> methods = new ArrayList<>();
            for (Method method : subscriberClass.getDeclaredMethods()) {
                EventSubscribe subscribe = method.getAnnotation(EventSubscribe.class);
                // Only one-parameter methods qualify, and that parameter's type is the event type;
                // an annotated method with another arity is skipped without notice.
                if (subscribe != null && method.getParameterTypes().length == 1) {
                    methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], subscribe.threadMode()));
                }
            }
            // The true flag makes the bus look at superclasses too, each through this index again,
            // because getDeclaredMethods sees only one class.
            return new SimpleSubscriberInfo(subscriberClass, true, methods.toArray(new SubscriberMethodInfo[0]));
        }
    }
}
