/*
 * The set is created on the first non-null add and stays null until then, so callers of
 * getListeners must handle null. Removals before that point are ignored.
 */
package app.player.listener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds listeners in a lazily created, thread-safe set.
 *
 * @param <T> type of the listeners.
 */
public class ListenerSet<T> {

    public volatile Set<T> listeners;

    public Set<T> getListeners() {
        return listeners;
    }

    public void addListener(T t) {
        if (t == null)
            return;

        if (listeners == null) {
            synchronized (this) {
                // The second check under the lock keeps two racing adds from each creating a set
                // and losing one listener.
                if (listeners == null)
                    listeners = new CopyOnWriteArraySet<>();
            }
        }

        if (listeners != null)
            listeners.add(t);
    }

    public void removeListener(T t) {
        if (listeners != null)
            listeners.remove(t);
    }

}
