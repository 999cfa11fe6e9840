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
     * The super call is required: the Object overload below delegates here, so an unqualified call
     * would recurse forever.
     */
    public boolean containsKey(String str) {
        return super.containsKey((Object) str);
    }

    public boolean containsValue(CacheEntry cacheEntry) {
        return super.containsValue(cacheEntry);
    }

    /**
     * Finding a key moves its entry to the most-recent end. containsKey does not.
     */
    @Nullable
    public CacheEntry get(String str) {
        return (CacheEntry) super.get(str);
    }

    public CacheEntry getOrDefault(String str, CacheEntry cacheEntry) {
        return (CacheEntry) super.getOrDefault((Object) str, cacheEntry);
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
    public CacheEntry remove(String str) {
        return (CacheEntry) super.remove((Object) str);
    }

    public boolean remove(String str, CacheEntry cacheEntry) {
        return super.remove((Object) str, (Object) cacheEntry);
    }

    public Set<Map.Entry<String, CacheEntry>> getEntries() {
        return super.entrySet();
    }

    /**
     * Object overloads accept only String keys and CacheEntry values. Any other type yields false,
     * null or the default without touching the map.
     */
    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return containsKey((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        return containsValue((CacheEntry) obj);
    }

    public final CacheEntry get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return get((String) obj);
    }

    public final CacheEntry getOrDefault(Object obj, CacheEntry cacheEntry) {
        if (!(obj instanceof String)) {
            return cacheEntry;
        }
        return getOrDefault((String) obj, cacheEntry);
    }

    @Override
    public final Collection<CacheEntry> values() {
        return getValues();
    }

    public final CacheEntry remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return remove((String) obj);
    }

    @Override
    public final boolean remove(Object obj, Object value) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (!(value instanceof CacheEntry)) {
            return false;
        }
        return remove((String) obj, (CacheEntry) value);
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
     * With a String key, defaultValue must be a CacheEntry or null, or the cast throws
     * ClassCastException. A non-String key returns defaultValue unchecked.
     */
    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        if (obj instanceof String) {
            return getOrDefault((String) obj, (CacheEntry) defaultValue);
        }
        return defaultValue;
    }
}
