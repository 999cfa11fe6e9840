package ellerix;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedCache<K, V> {
    public final Map<K, V> cache;

    public BoundedCache(int capacity) {
        // Iterating this synchronizedMap still needs a lock on the map itself, as RequestLogTask
        // takes.
        this.cache = Collections.synchronizedMap(new LinkedHashMap<K, V>() {
            // Holds at most capacity entries; a new key past that drops the oldest one.
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > capacity;
            }
        });
    }
}
