package ellerix;

import java.util.Collections;
import java.util.Map;

public class BoundedCache<K, V> {
    public final Map<K, V> cache;

    public BoundedCache(int capacity) {
        // Iterating this synchronizedMap still needs a lock on the map itself, as RequestLogTask
        // takes.
        this.cache = Collections.synchronizedMap(new da2.d_2<>(capacity));
    }
}
