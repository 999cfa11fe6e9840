/*
 * Implements EventBusApi for one platform number on top of the shared KEventBus: class-keyed and
 * string-tagged subscriptions, plain and sticky posts, and sticky lookups. Each subscribe path
 * builds an observable from KEventBus, subscribes a consumer that calls the callback and then
 * reports kevent_receive, and records the returned Disposable in KEventManager's static
 * subscriptions map, under the event class or tag string and then keyed by the callback. Because
 * that map is static, every platform client shares it, so unsubscribe and clear calls reach
 * subscriptions made through any platform. Posts, subscribes and the per-type unsubscribes also
 * report through EventTracker, tagged with this client's platform number.
 */
package app.eventbus;

import com.kwai.platform.keventbus.KEventBus;
import com.kwai.platform.keventbus.KEventMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformClient implements EventBusApi {
    /**
     * Only used as the platform parameter of tracker reports; it does not separate subscriptions
     * or events between clients.
     */
    public final int platform;

    public PlatformClient(int p) {
        platform = p;
    }

    //
    // normal event
    //

    @Override
    public <T> void subscribe(@NotNull final Class<T> eventType, @NotNull final EventCallback<T> callback) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A callback already recorded for this class makes the whole call a no-op, including the
        // kevent_subscribe report, so a second subscribe with the same callback adds no second
        // delivery.
        boolean duplicated = isSubscribed(eventType, callback);
        if (duplicated) {
            return;
        }

        final PlatformClient plat = this;
        // When KEventBus returns no observable nothing is recorded, yet kevent_subscribe is still
        // reported below.
        Observable<T> observable = KEventBus.INSTANCE.toObservable(eventType);
        if (observable != null) {
            io.reactivex.disposables.Disposable disposable = observable.subscribe(new io.reactivex.functions.Consumer<T>() {
                @Override
                public final void accept(T t) {
                    // The callback runs before the receive report, so an exception thrown by the
                    // callback skips that report.
                    callback.onEvent(t);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("eventType", eventType.toString());
                    params.put("platform", String.valueOf(plat.platform));
                    EventTracker.report("kevent_receive", params);
                }
            });

            if (disposable != null) {
                // Recorded so isSubscribed and the unsubscribe methods can find this subscription
                // by class and callback.
                addSubscription(eventType, callback, disposable);
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("eventType", eventType.toString());
        params.put("platform", String.valueOf(plat.platform));
        EventTracker.report("kevent_subscribe", params);
    }

    /**
     * Posts a tagged value to every relay KEventBus holds, highest key first. Each relay receives
     * a TaggedEvent pairing the tag with the value; when the value is a JSONObject and KEventMap
     * registers a class for the tag, that relay then also receives the JSON parsed into that
     * class.
     */
    @Override
    public <T> void postNamed(@NotNull String eventType, final T eventValue) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        HashMap<String, String> params = new HashMap<>();
        params.put("eventType", eventType);
        // String.valueOf turns a null value into the text null instead of failing.
        params.put("eventValue", String.valueOf(eventValue));
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_post", params);
        Logger2.info("KEventBus", "post " + eventType + " " + eventValue);
        TreeMap<Integer, com.jakewharton.rxrelay2.Relay<Object>> relays = KEventBus.relays;
        Intrinsics.checkNotNull(relays);
        ArrayList<com.jakewharton.rxrelay2.Relay<Object>> receivers;
        // copy the relays under the lock, in descending key order
        synchronized (relays) {
            TreeMap<Integer, com.jakewharton.rxrelay2.Relay<Object>> current = KEventBus.relays;
            Intrinsics.checkNotNull(current);
            // descendingMap yields values by decreasing key, e.g. keys 0, 5 and 10 give the relays
            // for 10, then 5, then 0.
            Collection<com.jakewharton.rxrelay2.Relay<Object>> values = current.descendingMap().values();
            // Delivery happens from this copy after the lock is released, so subscribers run
            // without holding it and relays added or removed during delivery do not change this
            // post.
            receivers = new ArrayList<>(values);
        }
        for (com.jakewharton.rxrelay2.Relay<Object> relay : receivers) {
            Intrinsics.checkNotNull(relay);
            relay.accept(new KEventBus.TaggedEvent<>(eventType, eventValue));
            // The registered class is looked up for each relay; with no entry for the tag only the
            // TaggedEvent is sent.
            Class eventClass = KEventMap.eventClasses.get(eventType);
            // a JSON value is also delivered as an instance of the class registered for the event type
            if (eventValue instanceof JSONObject && eventClass != null) {
                // The value's JSON text is parsed with KEventBus.jsonParser once per relay.
                relay.accept(KEventBus.jsonParser.fromJson(eventValue.toString(), eventClass));
            }
        }
    }

    /**
     * Removes and returns the sticky event stored under exactly this class; postSticky stores by
     * runtime class, so asking for a supertype or an interface finds nothing.
     */
    @Nullable
    @Override
    public <T> T takeStickyEvent(@NotNull Class<T> eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        ConcurrentHashMap stickyEvents = KEventBus.stickyEvents;
        Intrinsics.checkNotNull(stickyEvents);
        Object event = stickyEvents.remove(eventType);
        // isInstance is false for null, so a missing entry gives null.
        return eventType.isInstance(event) ? eventType.cast(event) : null;
    }

    /**
     * Disposes every subscription recorded under this class, whatever the callback or platform,
     * then drops the class entry so a later subscribe starts a fresh inner map. kevent_remove is
     * reported even when nothing was recorded.
     */
    @Override
    public <T> void unsubscribeAll(final @NotNull Class<T> eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> disposables = KEventManager.getSubscriptions(KEventManager.instance).get(eventType);
        if (disposables != null) {
            Iterator disposableIterator = disposables.entrySet().iterator();

            while (disposableIterator.hasNext()) {
                Map.Entry e = (Map.Entry) disposableIterator.next();
                io.reactivex.disposables.Disposable d = (io.reactivex.disposables.Disposable) e.getValue();
                if (d != null) {
                    d.dispose();
                }
            }
        }

        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> map = KEventManager.getSubscriptions(KEventManager.instance).get(eventType);
        if (map != null) {
            map.clear();
        }

        KEventManager.getSubscriptions(KEventManager.instance).remove(eventType);

        HashMap<String, String> params = new HashMap<>();
        params.put("eventType", eventType.toString());
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_remove", params);
    }

    /**
     * Same sequence as unsubscribeAll keyed by the tag string; since a String never equals a
     * Class, it only reaches subscriptions made with subscribeNamed or subscribeNamedWithMode.
     */
    @Override
    public void unsubscribeAllNamed(@NotNull String eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> disposables = KEventManager.getSubscriptions(KEventManager.instance).get(eventType);
        if (disposables != null) {
            Iterator disposableIterator = disposables.entrySet().iterator();

            while (disposableIterator.hasNext()) {
                Map.Entry e = (Map.Entry) disposableIterator.next();
                io.reactivex.disposables.Disposable d = (io.reactivex.disposables.Disposable) e.getValue();
                if (d != null) {
                    d.dispose();
                }
            }
        }

        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> map = KEventManager.getSubscriptions(KEventManager.instance).get(eventType);
        if (map != null) {
            map.clear();
        }

        KEventManager.getSubscriptions(KEventManager.instance).remove(eventType);

        HashMap<String, String> params = new HashMap<>();
        params.put("eventType", eventType);
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_remove", params);
    }

    /**
     * Disposes and forgets only this callback's subscription for the class, reporting
     * kevent_remove even if none existed. The inner map stays in place even when it becomes empty,
     * which isSubscribed treats the same as no subscription.
     */
    @Override
    public <T> void unsubscribe(final @NotNull Class<T> eventType, @NotNull final EventCallback<T> callback) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> disposables = KEventManager.getSubscriptions(KEventManager.instance).get(eventType);
        if (disposables != null) {
            io.reactivex.disposables.Disposable d = disposables.get(callback);
            if (d != null) {
                d.dispose();
            }
        }

        // Removing the entry after disposing lets the same callback subscribe again, because
        // isSubscribed no longer finds it.
        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> map = KEventManager.getSubscriptions(KEventManager.instance).get(eventType);
        if (map != null) {
            io.reactivex.disposables.Disposable removed = map.remove(callback);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("eventType", eventType.toString());
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_remove", params);
    }

    /**
     * Walks every class and tag entry, disposing and removing this callback wherever it appears;
     * unlike the other unsubscribe methods it reports nothing and leaves emptied inner maps
     * behind.
     */
    @Override
    public <T> void unsubscribeCallback(@NotNull EventCallback<T> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // ConcurrentHashMap iteration is weakly consistent, so entries added meanwhile may be
        // missed but no ConcurrentModificationException is thrown.
        for (Map.Entry<Object, ConcurrentHashMap<Object, io.reactivex.disposables.Disposable>> entry : KEventManager.getSubscriptions(KEventManager.instance).entrySet()) {
            io.reactivex.disposables.Disposable disposable = entry.getValue().get(callback);
            if (disposable != null) {
                disposable.dispose();
            }
            entry.getValue().remove(callback);
        }
    }

    //
    // sticky event
    //

    @Override
    public void postSticky(final @NotNull Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        HashMap<String, String> params = new HashMap<>();
        params.put("eventType", any.getClass().toString());
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_post_sticky", params);
        Logger2.info("KEventBus", "post " + String.valueOf(any.getClass()) + " sticky event");
        Map stickyEvents = KEventBus.stickyEvents;
        Intrinsics.checkNotNull(stickyEvents);
        stickyEvents.put(any.getClass(), any);
        KEventBus.INSTANCE.post(any);
    }

    /**
     * Reports kevent_post with the runtime class and hands the object to KEventBus without
     * touching the sticky store.
     */
    @Override
    public void post(@NotNull Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        HashMap<String, String> params = new HashMap<>();
        params.put("eventType", any.getClass().toString());
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_post", params);
        KEventBus.INSTANCE.post(any);
    }

    /**
     * Same lookup as takeStickyEvent but leaves the entry in place, so repeated calls return the
     * same stored object.
     */
    @Nullable
    @Override
    public <T> T getStickyEvent(@NotNull Class<T> eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        ConcurrentHashMap stickyEvents = KEventBus.stickyEvents;
        Intrinsics.checkNotNull(stickyEvents);
        Object event = stickyEvents.get(eventType);
        return eventType.isInstance(event) ? eventType.cast(event) : null;
    }

    /**
     * Removes the stored entry only if it equals this event; e.g. after postSticky(a) then
     * postSticky(b) of the same class, removeStickyEvent(a) returns false and b stays, unless
     * a.equals(b).
     */
    @Override
    public boolean removeStickyEvent(@NotNull Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean removed;
        if (event == null) {
            removed = false;
        } else {
            Class eventClass = event.getClass();
            ConcurrentHashMap stickyEvents = KEventBus.stickyEvents;
            Intrinsics.checkNotNull(stickyEvents);
            removed = stickyEvents.remove(eventClass, event);
        }
        return removed;
    }

    /**
     * Disposes every recorded subscription under every class and tag, then empties the shared map;
     * this ends subscriptions made through all platform clients, not just this one, and reports
     * nothing.
     */
    @Override
    public void clearSubscriptions() {
        Iterator<Map.Entry<Object, ConcurrentHashMap<Object, io.reactivex.disposables.Disposable>>> tempIterator =
                KEventManager.getSubscriptions(KEventManager.instance).entrySet().iterator();
        while (tempIterator.hasNext()) {
            Map.Entry<Object, ConcurrentHashMap<Object, io.reactivex.disposables.Disposable>> entry = tempIterator.next();
            for (final io.reactivex.disposables.Disposable disposable : entry.getValue().values()) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
        KEventManager.getSubscriptions(KEventManager.instance).clear();
    }

    /**
     * Empties the sticky store shared by all clients, so sticky lookups return null until
     * something posts sticky again.
     */
    @Override
    public void clearStickyEvents() {
        ConcurrentHashMap stickyEvents = KEventBus.stickyEvents;
        Intrinsics.checkNotNull(stickyEvents);
        stickyEvents.clear();
    }

    //
    // string event
    //

    @Override
    public <T> void subscribeNamedWithMode(@NotNull final String eventType, @NotNull Class<T> eventValue, @NotNull final KEventBus.ThreadMode threadMode, @NotNull final EventCallback<KEventBus.TaggedEvent<T>> callback) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(eventValue, "eventValue");
        Intrinsics.checkNotNullParameter(threadMode, "threadMode");
        Intrinsics.checkNotNullParameter(callback, "callback");

        boolean duplicated = isNamedSubscribed(eventType, callback);
        if (duplicated) {
            return;
        }

        final int p = this.platform;
        // Named subscriptions always ask for non-sticky delivery at priority 0.
        Observable records = KEventBus.INSTANCE.toObservableOn(KEventBus.TaggedEvent.class, threadMode, false, 0);
        Observable filtered;
        Observable observable;
        // Assigning inside the condition lets a null filter result fall into the same branch as a
        // null observable; then nothing is recorded but kevent_subscribe is still reported.
        if (records != null && (filtered = records.filter(new EventMatchFilter<>(eventType, eventValue))) != null) {
            observable = filtered.map(EventCopyMapper.INSTANCE);
        } else {
            observable = null;
        }
        if (observable != null) {
            io.reactivex.disposables.Disposable disposable = observable.subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    // A mapped value that is not a TaggedEvent would fail here with
                    // ClassCastException.
                    KEventBus.TaggedEvent<T> event = (KEventBus.TaggedEvent<T>) value;
                    callback.onEvent(event);

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("eventType", eventType);
                    params.put("threadMode", threadMode.toString());
                    params.put("platform", String.valueOf(p));
                    // The payload is stringified on each delivery, so a null payload is reported
                    // as the text null.
                    params.put("eventValue", String.valueOf(event.getEvent()));
                    EventTracker.report("kevent_receive", params);
                }
            });

            if (disposable != null) {
                addNamedSubscription(eventType, callback, disposable);
            }
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("eventType", eventType);
        params.put("threadMode", threadMode.toString());
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_subscribe", params);

    }

    /**
     * Like subscribeNamedWithMode but takes TaggedEvent posts from toObservable with no thread
     * mode, filters with EventTypeFilter and maps with EventRecordMapper; its reports carry no
     * threadMode. Both share the tag-keyed duplicate check, so a callback subscribed for a tag by
     * either one is skipped by the other.
     */
    @Override
    public <T> void subscribeNamed(@NotNull final String eventType, @NotNull Class<T> eventValue, @NotNull final EventCallback<KEventBus.TaggedEvent<T>> callback) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(eventValue, "eventValue");
        Intrinsics.checkNotNullParameter(callback, "callback");
        boolean duplicated = isNamedSubscribed(eventType, callback);
        if (duplicated) {
            return;
        }

        final int p = this.platform;
        Observable records = KEventBus.INSTANCE.toObservable(KEventBus.TaggedEvent.class);
        Observable filtered;
        Observable observable;
        if (records != null && (filtered = records.filter(new EventTypeFilter<>(eventType, eventValue))) != null) {
            observable = filtered.map(EventRecordMapper.INSTANCE);
        } else {
            observable = null;
        }
        if (observable != null) {
            io.reactivex.disposables.Disposable disposable = observable.subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    KEventBus.TaggedEvent<T> event = (KEventBus.TaggedEvent<T>) value;
                    callback.onEvent(event);

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("eventType", eventType);
                    params.put("platform", String.valueOf(p));
                    params.put("eventValue", String.valueOf(event.getEvent()));
                    EventTracker.report("kevent_receive", params);
                }
            });

            if (disposable != null) {
                addNamedSubscription(eventType, callback, disposable);
            }
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("eventType", eventType);
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_subscribe", params);

    }

    /**
     * Class-keyed subscribe that passes thread mode, sticky flag and priority to
     * KEventBus.toObservableOn and adds all three to both reports. It shares isSubscribed with
     * subscribe, so once a callback is recorded for a class, a call with a different mode,
     * stickiness or priority changes nothing.
     */
    @Override
    public <T> void subscribeWithMode(@NotNull final Class<T> eventType, @NotNull final KEventBus.ThreadMode threadMode, final boolean isSticky, final int priority, @NotNull final EventCallback<T> callback) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(threadMode, "threadMode");
        Intrinsics.checkNotNullParameter(callback, "callback");

        boolean duplicated = isSubscribed(eventType, callback);
        if (duplicated) {
            return;
        }

        final PlatformClient plat = this;
        Observable<T> observable = KEventBus.INSTANCE.toObservableOn(eventType, threadMode, isSticky, priority);
        if (observable != null) {
            io.reactivex.disposables.Disposable disposable = observable.subscribe(new io.reactivex.functions.Consumer<T>() {
                @Override
                public final void accept(T t) {
                    callback.onEvent(t);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("eventType", eventType.toString());
                    params.put("threadMode", threadMode.toString());
                    params.put("isSticky", String.valueOf(isSticky));
                    params.put("priority", String.valueOf(priority));
                    params.put("platform", String.valueOf(plat.platform));
                    EventTracker.report("kevent_receive", params);
                }
            });
            if (disposable != null) {
                addSubscription(eventType, callback, disposable);
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("eventType", eventType.toString());
        params.put("threadMode", threadMode.toString());
        params.put("isSticky", String.valueOf(isSticky));
        params.put("priority", String.valueOf(priority));
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_subscribe", params);
    }

    /**
     * Tag-keyed counterpart of unsubscribe: disposes this callback's subscription under the tag,
     * removes its entry so it can subscribe again, and reports kevent_remove even if nothing was
     * found.
     */
    @Override
    public <T> void unsubscribeNamed(@NotNull String eventType, @NotNull final EventCallback<T> callback) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> disposables = KEventManager.getSubscriptions(KEventManager.instance).get(eventType);
        if (disposables != null) {
            io.reactivex.disposables.Disposable d = disposables.get(callback);
            if (d != null) {
                d.dispose();
            }
        }

        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> map = KEventManager.getSubscriptions(KEventManager.instance).get(eventType);
        if (map != null) {
            io.reactivex.disposables.Disposable d = map.remove(callback);
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("eventType", eventType);
        params.put("platform", String.valueOf(this.platform));
        EventTracker.report("kevent_remove", params);
    }

    ///
    /// subscription bookkeeping
    ///

    public final <T> boolean isSubscribed(Class<T> eventType, EventCallback<T> callback) {
        // True only when the class has an inner map holding this callback as a key; callbacks are
        // compared by equals and hashCode.
        return KEventManager.getSubscriptions(KEventManager.instance).containsKey(eventType) &&
                KEventManager.getSubscriptions(KEventManager.instance).get(eventType) != null &&
                KEventManager.getSubscriptions(KEventManager.instance).get(eventType).containsKey(callback);
    }

    /**
     * Creates the inner map on first use; putIfAbsent makes two racing first adds share whichever
     * map got in first instead of one replacing the other.
     */
    public final <T> void addSubscription(Class<T> eventType, EventCallback<T> callback, io.reactivex.disposables.Disposable disposable) {
        if (KEventManager.getSubscriptions(KEventManager.instance).get(eventType) == null) {
            KEventManager.getSubscriptions(KEventManager.instance).putIfAbsent(eventType, new ConcurrentHashMap<>());
        }
        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> map = KEventManager.getSubscriptions(KEventManager.instance).get(eventType);
        if (map != null) {
            // put replaces any Disposable already stored for this callback.
            io.reactivex.disposables.Disposable previous = map.put(callback, disposable);
        }
    }

    /**
     * Same check as isSubscribed with the tag string as the outer key.
     */
    public final <T> boolean isNamedSubscribed(String tag, EventCallback<T> callback) {
        return KEventManager.getSubscriptions(KEventManager.instance).containsKey(tag) &&
                KEventManager.getSubscriptions(KEventManager.instance).get(tag) != null &&
                KEventManager.getSubscriptions(KEventManager.instance).get(tag).containsKey(callback);
    }

    /**
     * Same as addSubscription with the tag string as the outer key; tag and class keys never
     * collide because a String never equals a Class.
     */
    public final <T> void addNamedSubscription(String tag, EventCallback<T> callback, io.reactivex.disposables.Disposable disposable) {
        if (KEventManager.getSubscriptions(KEventManager.instance).get(tag) == null) {
            KEventManager.getSubscriptions(KEventManager.instance).putIfAbsent(tag, new ConcurrentHashMap<>());
        }
        ConcurrentHashMap<Object, io.reactivex.disposables.Disposable> map = KEventManager.getSubscriptions(KEventManager.instance).get(tag);
        if (map != null) {
            io.reactivex.disposables.Disposable previous = map.put(callback, disposable);

        }
    }

}
