/*
 * Wraps a one-shot sticky-event lookup as an RxJava ObservableSource. Each subscription reads
 * KEventBus.stickyEvents for eventType at that moment, emits the value if one is there, and then
 * completes.
 */
package app.eventbus;

import com.kwai.platform.keventbus.KEventBus;

import java.util.concurrent.ConcurrentHashMap;

public final class CachedEventObservable<T extends java.lang.Object> implements io.reactivex.ObservableSource<T> {
    public final java.lang.Class<T> eventType;
    
    public CachedEventObservable(java.lang.Class<T> eventType) {
        super();
        this.eventType = eventType;
    }
    
    /** Emits the cached event of this type, if there is one, then completes. */
    @java.lang.Override
    public final void subscribe(@org.jetbrains.annotations.NotNull
    io.reactivex.Observer<? super T> observer) {
        KEventBus instance = KEventBus.INSTANCE;
        ConcurrentHashMap stickyEvents = KEventBus.stickyEvents;
        java.lang.Object cached = stickyEvents.get(this.eventType);
        // The isInstance check skips a stored value of another type, so the cast below cannot
        // throw. A missing or mismatched value ends in completion with no items.
        if (cached != null && this.eventType.isInstance(cached)) {
            T event = this.eventType.cast(cached);
            if (event != null) {
                observer.onNext(event);
            }
        }
        observer.onComplete();
    }
}
