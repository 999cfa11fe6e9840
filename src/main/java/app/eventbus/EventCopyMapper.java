/*
 * Stateless RxJava Function, shared through INSTANCE, that puts each tag and payload pair into a
 * fresh TaggedEvent.
 */
package app.eventbus;

import com.kwai.platform.keventbus.KEventBus;

/** Copies a tagged event into a new instance. */
public final class EventCopyMapper<T extends java.lang.Object, R extends java.lang.Object> implements io.reactivex.functions.Function {
    public static final app.eventbus.EventCopyMapper INSTANCE = new app.eventbus.EventCopyMapper<>();

    @java.lang.Override
    public java.lang.Object apply(java.lang.Object o) {
        // Throws ClassCastException for any input that is not a KEventBus.TaggedEvent.
        KEventBus.TaggedEvent taggedEvent = (KEventBus.TaggedEvent) o;
        return new KEventBus.TaggedEvent<>(taggedEvent.getTag(), taggedEvent.getEvent());
    }
}
