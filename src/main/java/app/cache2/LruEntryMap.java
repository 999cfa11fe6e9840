/*
 * Narrows a raw, access-ordered LinkedHashMap to String keys and CacheEntry values. Each
 * Object-typed override checks the runtime type and then calls the matching typed method, which
 * calls the LinkedHashMap implementation. Keys of any other type are treated as absent and give
 * false, null or the supplied default. Collection views and size go through the same typed
 * getters, so they remain views backed by the map.
 */
package app.cache2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LruEntryMap extends LinkedHashMap {
    // access-ordered, so iteration runs from least to most recently used
    public LruEntryMap(int initialCapacity) {
        super(initialCapacity, 0.75f, true);
    }

    /**
     * This calls the superclass directly, so the Object override below, which casts and then calls
     * this overload, does not recurse.
     */
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public boolean containsValue(CacheEntry value) {
        return super.containsValue(value);
    }

    /**
     * In access order, a successful get or getOrDefault moves the key to the most recently used
     * end; containsKey does not.
     */
    @Nullable
    public CacheEntry get(String key) {
        return (CacheEntry) super.get(key);
    }

    public CacheEntry getOrDefault(String key, CacheEntry defaultValue) {
        return (CacheEntry) super.getOrDefault(key, defaultValue);
    }

    @NotNull
    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    @NotNull
    public Collection<CacheEntry> getValues() {
        return super.values();
    }

    @Nullable
    public CacheEntry remove(String key) {
        return (CacheEntry) super.remove(key);
    }

    public boolean remove(String key, CacheEntry value) {
        return super.remove(key, value);
    }

    public Set<Map.Entry<String, CacheEntry>> getEntries() {
        return super.entrySet();
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        return containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof CacheEntry)) {
            return false;
        }
        return containsValue((CacheEntry) value);
    }

    /**
     * This overrides LinkedHashMap.get through its narrower return type. A non-String key,
     * including null, returns null without a lookup.
     */
    public final CacheEntry get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return get((String) key);
    }

    public final CacheEntry getOrDefault(Object key, CacheEntry defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        return getOrDefault((String) key, defaultValue);
    }

    @Override
    public final Collection<CacheEntry> values() {
        return getValues();
    }

    public final CacheEntry remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return remove((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof CacheEntry)) {
            return false;
        }
        return remove((String) key, (CacheEntry) value);
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Set<Map.Entry<String, CacheEntry>> entrySet() {
        return getEntries();
    }

    /**
     * For a String key the default is cast to CacheEntry, so a non-null default of another type
     * raises ClassCastException. For any other key the default is returned unchanged.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof String) {
            return getOrDefault((String) key, (CacheEntry) defaultValue);
        }
        return defaultValue;
    }
}
