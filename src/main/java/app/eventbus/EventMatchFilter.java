/*
 * RxJava Predicate that narrows a stream of KEventBus.TaggedEvent values to one tag and one
 * payload class, both fixed in the constructor.
 */
package app.eventbus;

import com.kwai.platform.keventbus.KEventBus;

import java.util.Objects;

/** Accepts tagged events with the given tag whose payload is exactly of the given class. */
public final class EventMatchFilter<T extends java.lang.Object> implements io.reactivex.functions.Predicate {
    public final java.lang.String tag;
    public final java.lang.Class<T> eventClass;
    
    public EventMatchFilter(java.lang.String tag, java.lang.Class<T> eventClass) {
        super();
        this.tag = tag;
        this.eventClass = eventClass;
    }

    @java.lang.Override
    public boolean test(java.lang.Object o) {
        KEventBus.TaggedEvent taggedEvent = (KEventBus.TaggedEvent) o;
        if (Objects.equals(taggedEvent.getTag(), tag)) {
            java.lang.Object event = taggedEvent.getEvent();
            // The runtime class must equal eventClass exactly. With eventClass Number, an Integer
            // payload returns false. A null payload matches only when eventClass is also null.
            if (Objects.equals(event != null ? event.getClass() : null, eventClass)) {
                return true;
            }
        }
        return false;
    }
}
