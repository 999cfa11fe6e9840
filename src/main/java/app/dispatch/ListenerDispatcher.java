/*
 * Holds a set of listeners of type T and runs an action on each one. The copy-on-write set drops
 * duplicates and lets listeners be added or removed while forEach is iterating.
 */
package app.dispatch;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerDispatcher<T> implements ListenerRegistry<T> {
    public final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void add(T item) {
        this.listeners.add(item);
    }

    @Override
    public void remove(T item) {
        this.listeners.remove(item);
    }

    @Override
    public void clear() {
        this.listeners.clear();
    }

    /**
     * The loop walks a snapshot of the set, so any listener that action adds or removes during the
     * loop does not change this pass.
     */
    public final void forEach(@NotNull Function1<? super T, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Iterator<T> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            action.invoke(iterator.next());
        }
    }
}
