/*
 * Supplies the map that RefreshManager creates lazily to hold refresh listeners, keyed by hash
 * code and held through weak references. RefreshManager passes the shared INSTANCE to LazyKt.lazy.
 */
package app.refresh2;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ListenersMapInitializer extends Lambda<ConcurrentHashMap<Integer, WeakReference<RefreshListener>>> implements Function0<ConcurrentHashMap<Integer, WeakReference<RefreshListener>>> {
    public static final ListenersMapInitializer INSTANCE = new ListenersMapInitializer();

    @Override
    @NotNull
    public final ConcurrentHashMap<Integer, WeakReference<RefreshListener>> invoke() {
        // The map starts with an initial capacity of 5 and grows as entries are added.
        return new ConcurrentHashMap<>(5);
    }

    public ListenersMapInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
