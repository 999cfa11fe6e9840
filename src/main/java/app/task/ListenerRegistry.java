/*
 * Keeps a lock-guarded list of completion listeners, created on the first add, and calls them in
 * insertion order when notified. Removing or notifying before any add does nothing.
 */
package app.task;

import java.util.LinkedList;
import java.util.List;

public final class ListenerRegistry<TResult> {
    public final Object lock = new Object();
    public List<OnCompleteListener<TResult>> listeners = null;

    public ListenerRegistry() {
    }

    public void addListener(OnCompleteListener<TResult> listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new LinkedList<>();
            }
            // Duplicates are kept, so a listener added twice is called twice, and remove drops
            // only one copy.
            listeners.add(listener);
        }
    }

    public void removeListener(OnCompleteListener<TResult> listener) {
        synchronized (lock) {
            if (listeners == null) {
                return;
            }
            listeners.remove(listener);
        }
    }

    public void notifyComplete(Task<TResult> result) {
        synchronized (lock) {
            if (listeners == null) {
                return;
            }

            // Callbacks run while the lock is held, so other threads that add or remove wait until
            // notification ends. A callback must not change this list while it is being iterated.
            for (final OnCompleteListener<TResult> listener : listeners) {
                listener.onComplete(result);
            }
        }
    }
}
