/*
 * Keeps a static set of registered listeners, each tying a context and a CatalystInstance, both
 * held weakly, to an event type and a listener name. Matching events go to listeners whose
 * instance is still alive. An event can target every listener of a type, only those on one
 * instance, or only those on one context. Each send first prunes entries whose instance was
 * collected or destroyed. Loading the class registers a KrnLifecycleObserver with
 * ListenerRegistry, and that observer sends its host and view callbacks back through this class as
 * events.
 */
package elvoto;

import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;
import com.kuaishou.krn.bridges.kds.KdsBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.tank.registry.ListenerRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 转发event给绑定且生命周期有效的krn
 */
public final class KrnLifecycleBridge {
    public static final KrnLifecycleBridge INSTANCE =
            new KrnLifecycleBridge();

    static {
        // Reading KrnInitHolder.INSTANCE makes that class initialize before the observer is
        // registered.
        Objects.requireNonNull(KrnInitHolder.INSTANCE);
        KrnLifecycleObserver lifecycleObserver = new KrnLifecycleObserver();
        Lazy lazyInstance = ListenerRegistry.lazyInstance;
        Intrinsics.checkNotNullParameter(lifecycleObserver, "lifecycleObserver");
        // Runs once per class load, so only one observer is registered no matter how often the
        // bridge is used.
        ListenerRegistry.Companion.getInstance().add(lifecycleObserver);
    }

    /**
     * Copy-on-write: loops iterate over a snapshot, so pruning or registering during a send never
     * throws ConcurrentModificationException. RegisteredListener has no equals, so two entries
     * with the same fields both stay.
     */
    public static final Set<RegisteredListener> registeredListeners = new CopyOnWriteArraySet<>();

    public final void removeDestroyedListeners() {
        removeMatching(registeredListeners, KrnLifecycleBridge.DestroyedInstanceFilter.INSTANCE);
    }

    public final void sendEvent(@NotNull String type, @Nullable String params) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Pruning happens first, yet the loop still checks each instance, because an instance can
        // be collected or destroyed between the two steps.
        removeDestroyedListeners();
        for (RegisteredListener listener : registeredListeners) {
            // Type matching is exact, case-sensitive string equality.
            if (Intrinsics.areEqual(listener.getType(), type)) {
                CatalystInstance instance = listener.getInstance();
                boolean alive = false;
                if (instance != null) {
                    if (!instance.isDestroyed()) {
                        alive = true;
                    }
                }

                if (alive) {
                    // The live instance, the listener name and the payload are handed to
                    // KdsBridge.Companion.a.
                    KdsBridge.Companion.a(listener.getInstance(), listener.getListener(), params);
                }
            }
        }

    }

    /**
     * Matches are gathered first and then removed with one removeAll, so the set is rewritten once
     * rather than once per match; an empty set or no match leaves it unchanged.
     */
    public final <T> void removeMatching(Set<T> set, Function1<? super T, Boolean> filter) {
        ArrayList<T> matched = new ArrayList<>();
        for (T element : set) {
            if (filter.invoke(element).booleanValue()) {
                matched.add(element);
            }
        }
        set.removeAll(matched);
    }

    public final void sendEventToInstance(
            @Nullable CatalystInstance catalystInstance,
            @NotNull String type,
            @Nullable String params) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A null instance sends nothing and skips pruning.
        if (catalystInstance != null) {
            removeDestroyedListeners();
            for (RegisteredListener listener : registeredListeners) {
                if (Intrinsics.areEqual(listener.getType(), type) && Intrinsics.areEqual(listener.getInstance(), catalystInstance)) {
                    CatalystInstance instance = listener.getInstance();
                    boolean alive = false;
                    if (instance != null) {
                        if (!instance.isDestroyed()) {
                            alive = true;
                        }
                    }

                    if (alive) {
                        KdsBridge.Companion.a(listener.getInstance(), listener.getListener(), null);
                    }
                }
            }

        }
    }

    public final void sendEventToContext(@Nullable Context context, @NotNull String type, @Nullable String params) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (context != null) {
            removeDestroyedListeners();
            for (RegisteredListener listener : registeredListeners) {
                // The context is read through its weak reference; once collected it is null and no
                // longer matches the non-null argument.
                if (Intrinsics.areEqual(listener.getType(), type) &&
                        Intrinsics.areEqual((Context) listener.contextRef.get(), context)) {
                    CatalystInstance instance = listener.getInstance();
                    boolean alive = false;
                    if (instance != null) {
                        if (!instance.isDestroyed()) {
                            alive = true;
                        }
                    }

                    if (alive) {
                        KdsBridge.Companion.a(listener.getInstance(), listener.getListener(), null);
                    }
                }
            }

        }
    }

    /**
     * Pruning predicate: a listener counts as dead when its instance was collected or has been
     * destroyed.
     */
    public static final class DestroyedInstanceFilter extends Lambda implements Function1 {
        public static final DestroyedInstanceFilter INSTANCE = new DestroyedInstanceFilter();


        public final boolean invoke(@NotNull RegisteredListener it) {
            Intrinsics.checkNotNullParameter(it, "it");
            CatalystInstance instance = it.getInstance();
            return instance != null ? instance.isDestroyed() : true;
        }

        @Override
        public Object invoke(Object o) {
            return invoke((RegisteredListener) o);
        }

        public DestroyedInstanceFilter() {
            super(1);
        }
    }

    /**
     * Holds the context and the instance weakly, so a registration never keeps either alive; the
     * type and listener name are strings compared by value.
     */
    public static final class RegisteredListener {
        public final WeakReference<Context> contextRef;
        public final WeakReference<CatalystInstance> catalystInstanceRef;
        @NotNull
        public final String type;
        @NotNull
        public final String listener;

        @NotNull
        public final String getListener() {
            return this.listener;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        @Nullable
        public final CatalystInstance getInstance() {
            // Null once the instance has been collected; the send loops then treat the listener as
            // not alive.
            return this.catalystInstanceRef.get();
        }

        public RegisteredListener(@NotNull WeakReference<Context> contextRef, @NotNull WeakReference<CatalystInstance> catalystInstanceRef, @NotNull String type, @NotNull String listener) {
            Intrinsics.checkNotNullParameter(contextRef, "contextRef");
            Intrinsics.checkNotNullParameter(catalystInstanceRef, "catalystInstanceRef");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.contextRef = contextRef;
            this.catalystInstanceRef = catalystInstanceRef;
            this.type = type;
            this.listener = listener;
        }
    }
}
