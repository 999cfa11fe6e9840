package storage;

/**
 * Where the update stream keeps its time cursor between launches: longs in the app's key-value
 * store.
 */
public final class CursorStore {
    private static final CursorStore INSTANCE = new CursorStore();

    public static CursorStore getInstance() {
        return INSTANCE;
    }

    /** The stored value, 0 when none is stored. */
    public long getLong(String key) {
        return KeyValueStore.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        KeyValueStore.putLong(key, value);
    }
}
