/*
 * Abstract string key-value store, plus a nested Backend interface with similar operations. A
 * shared instance lives in an AtomicReference, and getInstance returns whatever is stored there.
 */
package app.util4;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class KeyValueStore {
    public static final AtomicReference<KeyValueStore> instance = new AtomicReference<>();

    public interface Backend {
        void put(String key, String value);

        void addAll(String[] entries);

        String[] getEntries();

        void add(String key);

        void remove(String key);

        String get(String key);

        void setAll(String[] entries);

        boolean contains(String key);
    }

    public abstract void add(String key);

    public abstract void put(String key, String value);

    public abstract void addAll(String[] entries);

    public abstract String[] getEntries();

    public abstract String get(String key);

    public abstract Map getAll();

    public abstract boolean contains(String key);

    public abstract void remove(String key);

    public KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        // This class never stores into the reference, so the result is null until another class
        // sets one.
        return instance.get();
    }
}
