/*
 * Stateless RxJava Function, used through INSTANCE, that rebuilds a TaggedEvent from the incoming
 * tag and payload. Its code is the same as EventCopyMapper's.
 */
package app.eventbus;

import com.kwai.platform.keventbus.KEventBus;

/** Copies a tagged event into a new instance. */
public final class EventRecordMapper<T extends java.lang.Object, R extends java.lang.Object> implements io.reactivex.functions.Function {
    public static final app.eventbus.EventRecordMapper INSTANCE = new app.eventbus.EventRecordMapper<>();

    @java.lang.Override
    public java.lang.Object apply(java.lang.Object o) {
        // Input that is not a TaggedEvent throws ClassCastException.
        KEventBus.TaggedEvent taggedEvent = (KEventBus.TaggedEvent) o;
        return new KEventBus.TaggedEvent<>(taggedEvent.getTag(), taggedEvent.getEvent());
    }
}
