/*
 * Keeps a process-wide registry of NamedPreferences stores keyed by name, with stores created
 * lazily under a lock, and exposes one shared instance. Each KeyValueStore call looks up
 * VALMEDEX_COMMON through getStore again, so every read and write takes the registry lock before
 * it reaches the store.
 */
package app.prefs2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Facade whose KeyValueStore methods all delegate to the VALMEDEX_COMMON store; other stores are
 * reached through getStore.
 */
public final class ValmedexPrefs implements KeyValueStore {

    /**
     * Shared instance; all its state lives in the static stores map.
     */
    @NotNull
    public static final ValmedexPrefs instance = new ValmedexPrefs();

    /**
     * This is a plain HashMap, so getStore guards every lookup and insert by locking on the map
     * itself.
     */
    @NotNull
    public static final HashMap<String, KeyValueStore> stores = new HashMap<>();

    static {
        // VALMEDEX_COMMON is registered at class load, so the delegating methods find it without
        // creating it.
        stores.put("VALMEDEX_COMMON", new NamedPreferences("VALMEDEX_COMMON"));
    }

    @NotNull
    public final KeyValueStore getCreateStore() {
        // The valmedex_create store is created on the first call and reused after that.
        return getStore("valmedex_create");
    }

    @NotNull
    public final KeyValueStore getStore(@NotNull final String name) {
        // Holding the lock makes check-then-create atomic, so two threads asking for the same new
        // name get one NamedPreferences and not two that replace each other.
        synchronized (stores) {
            KeyValueStore store = (KeyValueStore)stores.get(name);
            if (store != null) {
                return store;
            }

            // For example, the first getStore("x") opens the file "x" and caches it, and every
            // later call returns that same object.
            KeyValueStore newStore = (KeyValueStore)(new NamedPreferences(name));
            stores.put(name, newStore);
            return newStore;
        }
    }

    // Prefs dao
    @Override
    public boolean contains(@Nullable final String key) {
        // Each delegating method repeats this lookup, so it pays for the lock on every call.
        return getStore("VALMEDEX_COMMON").contains(key);
    }

    @Override
    public void remove(@Nullable final String key) {
        getStore("VALMEDEX_COMMON").remove(key);
    }

    @Override
    public <T> void put(@Nullable final String key, final T value) {
        getStore("VALMEDEX_COMMON").put(key, value);
    }

    @Override
    public boolean getBoolean(@Nullable final String key, boolean defVal) {
        return getStore("VALMEDEX_COMMON").getBoolean(key, defVal);
    }

    @Override
    public float getFloat(@Nullable final String key, float defVal) {
        return getStore("VALMEDEX_COMMON").getFloat(key, defVal);
    }

    @Override
    public int getInt(@Nullable final String key, int defVal) {
        return getStore("VALMEDEX_COMMON").getInt(key, defVal);
    }

    @Override
    public long getLong(@Nullable final String key, long defVal) {
        return getStore("VALMEDEX_COMMON").getLong(key, defVal);
    }

    @NotNull
    @Override
    public String getString(@Nullable final String key, @Nullable final String defVal) {
        // The delegate is annotated non-null; the check maps any null to the empty string, as
        // NamedPreferences does.
        String ret = getStore("VALMEDEX_COMMON").getString(key, defVal);
        return ret != null ? ret : "";
    }

    @Override
    public void putBoolean(@Nullable final String key, boolean value) {
        getStore("VALMEDEX_COMMON").putBoolean(key, value);
    }

    @Override
    public void putFloat(@Nullable final String key, float value) {
        getStore("VALMEDEX_COMMON").putFloat(key, value);
    }

    @Override
    public void putInt(@Nullable final String key, int value) {
        getStore("VALMEDEX_COMMON").putInt(key, value);
    }

    @Override
    public void putLong(@Nullable final String key, long value) {
        getStore("VALMEDEX_COMMON").putLong(key, value);
    }

    @Override
    public void putString(@Nullable final String key, @Nullable final String value) {
        getStore("VALMEDEX_COMMON").putString(key, value);
    }

}
