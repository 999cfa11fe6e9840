/*
 * RxJava Predicate with the same logic as EventMatchFilter. It passes a TaggedEvent only when its
 * tag equals tag and its payload's runtime class equals eventClass.
 */
package app.eventbus;

import com.kwai.platform.keventbus.KEventBus;

import java.util.Objects;

/** Accepts tagged events with the given tag whose payload is exactly of the given class. */
public final class EventTypeFilter<T extends java.lang.Object> implements io.reactivex.functions.Predicate {
    public final java.lang.String tag;
    public final java.lang.Class<T> eventClass;
    
    public EventTypeFilter(java.lang.String tag, java.lang.Class<T> eventClass) {
        super();
        this.tag = tag;
        this.eventClass = eventClass;
    }

    @java.lang.Override
    public boolean test(java.lang.Object o) {
        KEventBus.TaggedEvent taggedEvent = (KEventBus.TaggedEvent) o;
        // Objects.equals lets a null filter tag match events whose tag is null.
        if (Objects.equals(taggedEvent.getTag(), tag)) {
            java.lang.Object event = taggedEvent.getEvent();
            // Exact class match: with eventClass Object, a String payload is dropped.
            if (Objects.equals(event != null ? event.getClass() : null, eventClass)) {
                return true;
            }
        }
        return false;
    }
}
