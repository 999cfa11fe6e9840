/*
 * Keeps a separate queue of values for each key, making queues on demand through the injected
 * QueueFactory. add refuses a value already in that key's queue, and remove reports whether
 * anything was taken out. Keys live in a WeakHashMap, so a key's queue can vanish once the key is
 * no longer strongly reachable elsewhere.
 */
package app.popup;

import com.velbeno.utility.Log;

import java.util.Queue;
import java.util.WeakHashMap;

import app.startup2.LogOptFlag;

public class PopupQueueMap <K, V> {
    /**
     * Each queue's ordering comes from the factory, for example a PriorityQueue ordered by a
     * comparator.
     */
    public final WeakHashMap<K, Queue<V>> queueMap = new WeakHashMap<>();
    public final QueueFactory<V> factory;

    public PopupQueueMap(QueueFactory<V> factory) {
        this.factory = factory;
    }

    /**
     * Returns null for a key that has never had a value added or whose entry was dropped.
     */
    public Queue<V> getQueue(@androidx.annotation.NonNull K key) {
        return this.queueMap.get(key);
    }

    public boolean remove(@androidx.annotation.NonNull K key, @androidx.annotation.NonNull V value) {
        if (LogOptFlag.logOptFlag != 0) {
            Log.b("Popup#PopupQueueMap", "remove key: " + key + " value: " + value);
        }
        Queue<V> queue = this.queueMap.get(key);
        // False both when the key has no queue and when the value is not in it.
        return  queue != null && queue.remove(value);
    }

    public boolean add(@androidx.annotation.NonNull K key, @androidx.annotation.NonNull V value) {
        Queue<V> queue = this.queueMap.get(key);
        // The queue is created lazily on the first add for a key, so an empty map costs no queues.
        if (queue == null) {
            queue = this.factory.create();
            this.queueMap.put(key, queue);
        }
        // Duplicates are judged by the queue's contains, that is by equals, so the same value is
        // queued at most once per key.
        if (queue.contains(value)) {
            return false;
        }
        if (LogOptFlag.logOptFlag != 0) {
            Log.b("Popup#PopupQueueMap", "add key: " + key + " value: " + value);
        }
        queue.add(value);
        return true;
    }
}
