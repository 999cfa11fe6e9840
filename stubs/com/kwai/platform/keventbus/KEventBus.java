// Stands in for the core of the KEventBus SDK (com.kwai.platform.keventbus), which no registry
// serves: an Rx event bus. Each priority has its own relay and a post reaches every relay, highest
// priority first; subscribers take the events of one class, on the thread their mode names. Sticky
// events are kept by their class and handed to a sticky subscriber first.
package com.kwai.platform.keventbus;

import com.google.gson.Gson;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class KEventBus {
    public static final KEventBus INSTANCE = new KEventBus();

    /** Relays by priority. */
    public static final TreeMap<Integer, Relay<Object>> relays = new TreeMap<>();

    /** The last sticky event of each class. */
    public static final ConcurrentHashMap<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    /** Reads JSON event values as the class registered for their name in KEventMap. */
    public static final Gson jsonParser = new Gson();

    public enum ThreadMode {
        MAIN,
        MAIN_NEXT_RUNNABLE,
        ASYNC,
        BACKGROUND,
        POSTING
    }

    /** A named event: its name and its value. */
    public static final class TaggedEvent<T> {
        private final String tag;
        private final T event;

        public TaggedEvent(String tag, T event) {
            this.tag = tag;
            this.event = event;
        }

        public String getTag() {
            return tag;
        }

        public T getEvent() {
            return event;
        }
    }

    private KEventBus() {
    }

    private static Relay<Object> relayOf(int priority) {
        synchronized (relays) {
            Relay<Object> relay = relays.get(priority);
            if (relay == null) {
                relay = PublishRelay.create().toSerialized();
                relays.put(priority, relay);
            }
            return relay;
        }
    }

    public void post(Object event) {
        List<Relay<Object>> receivers;
        synchronized (relays) {
            receivers = new ArrayList<>(relays.descendingMap().values());
        }
        for (Relay<Object> relay : receivers) {
            relay.accept(event);
        }
    }

    /** Events of the class at priority 0, on the posting thread. */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return relayOf(0).ofType(eventType);
    }

    public <T> Observable<T> toObservableOn(Class<T> eventType, ThreadMode threadMode, boolean sticky,
            int priority) {
        Observable<T> events = relayOf(priority).ofType(eventType);
        if (sticky) {
            Object cached = stickyEvents.get(eventType);
            if (eventType.isInstance(cached)) {
                events = events.startWith(eventType.cast(cached));
            }
        }
        switch (threadMode) {
            case ASYNC:
            case BACKGROUND:
                return events.observeOn(Schedulers.io());
            case POSTING:
                return events;
            case MAIN:
            case MAIN_NEXT_RUNNABLE:
            default:
                return events.observeOn(AndroidSchedulers.mainThread());
        }
    }
}
