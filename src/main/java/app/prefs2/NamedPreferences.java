/*
 * Implements KeyValueStore over one named SharedPreferences file, opened once in the constructor
 * through SharedPrefsHelper with the context from AppContextHolder. Every setter and remove first
 * hands the new value (null for remove) to the listener registered under that key, if one exists,
 * and then edits and commits through EditorCompat.apply. Reads go straight to the
 * SharedPreferences getters. The listener map stays null unless assigned, and it holds at most one
 * listener per key.
 */
package app.prefs2;

import android.content.SharedPreferences;

import app.context.AppContextHolder;

import prefs.EditorCompat;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sharedprefs.SharedPrefsHelper;

public final class NamedPreferences implements KeyValueStore {

    @NotNull
    public final String name;

    @NotNull
    public final SharedPreferences preferences;

    /**
     * Keyed by preference key; while this map is null, notifyChanged returns at once and no
     * listener is called.
     */
    @Nullable
    public ConcurrentHashMap<String, ChangeListener<?>> listeners;


    public interface ChangeListener<T> {

        void onChanged(@Nullable T any);

    }


    public NamedPreferences(@NotNull String name) {

        super();

        this.name = name;
        // Every later read and write goes through this one SharedPreferences instance.
        SharedPreferences preferences = SharedPrefsHelper.obtain(AppContextHolder.get(), this.name, 0);
        this.preferences = preferences;
    }

    // Prefs dao
    @Override
    public boolean contains(@Nullable String key) {
        return this.preferences.contains(key);
    }

    @Override
    public void remove(@Nullable String key) {
        // The listener is told before the removal is applied and receives null as the new value.
        this.notifyChanged(key, null);
        SharedPreferences.Editor editor = this.preferences.edit();
        EditorCompat.apply(editor.remove(key));
    }

    @Override
    public <T> void put(@Nullable String key, T value) {
        // Dispatch order is Boolean, Integer, Long, Float, then String; for example put(k, 3L)
        // reaches putLong, while a Double, a null value or any other type reaches the throw below.
        if (value instanceof Boolean) {
            this.putBoolean(key, (Boolean)value);
            return;
        }

        if (value instanceof Integer) {
            this.putInt(key, (Integer)value);
            return;
        }

        if (value instanceof Long) {
            this.putLong(key, (Long)value);
            return;
        }

        if (value instanceof Float) {
            this.putFloat(key, (Float)value);
            return;
        }

        if (!(value instanceof String)) {
            throw new IllegalArgumentException("value type not support");
        }

        this.putString(key, (String)value);
    }

    @Override
    public boolean getBoolean(@Nullable String key, boolean defVal) {
        return this.preferences.getBoolean(key, defVal);
    }

    @Override
    public float getFloat(@Nullable String key, float defVal) {
        return this.preferences.getFloat(key, defVal);
    }

    @Override
    public int getInt(@Nullable String key, int defVal) {
        return this.preferences.getInt(key, defVal);
    }

    @Override
    public long getLong(@Nullable String key, long defVal) {
        return this.preferences.getLong(key, defVal);
    }

    @NotNull
    @Override
    public String getString(@Nullable String key, @Nullable String defVal) {
        String ret = this.preferences.getString(key, defVal);
        // A missing key with a null default makes SharedPreferences return null, which becomes the
        // empty string to keep the non-null contract.
        return ret != null ? ret : "";
    }

    @Override
    public void putBoolean(@Nullable String key, boolean value) {
        // As in every setter here, the listener runs before the editor is even created, so a read
        // inside onChanged may still return the old value.
        this.notifyChanged(key, value);
        SharedPreferences.Editor editor = this.preferences.edit();
        EditorCompat.apply(editor.putBoolean(key, value));
    }

    @Override
    public void putFloat(@Nullable String key, float value) {
        this.notifyChanged(key, value);
        SharedPreferences.Editor editor = this.preferences.edit();
        EditorCompat.apply(editor.putFloat(key, value));
    }

    @Override
    public void putInt(@Nullable String key, int value) {
        this.notifyChanged(key, value);
        SharedPreferences.Editor editor = this.preferences.edit();
        EditorCompat.apply(editor.putInt(key, value));
    }

    @Override
    public void putLong(@Nullable String key, long value) {
        this.notifyChanged(key, value);
        SharedPreferences.Editor editor = this.preferences.edit();
        EditorCompat.apply(editor.putLong(key, value));
    }

    @Override
    public void putString(@Nullable String key, @Nullable String value) {
        this.notifyChanged(key, value);
        SharedPreferences.Editor editor = this.preferences.edit();
        EditorCompat.apply(editor.putString(key, value));
    }

    /**
     * Only the listener registered under the exact key is called; while the map is non-null, a
     * null key makes ConcurrentHashMap.get throw NullPointerException.
     */
    public final <T> void notifyChanged(String key, T value) {

        if (this.listeners == null) {
            return;
        } else {
            ConcurrentHashMap<String, ChangeListener<?>> listenerMap = this.listeners;
            Object l = listenerMap.get(key);

            var l2 = l;

            if (l2 == null) {
                return;
            }

            // With the raw cast the value reaches onChanged unchecked, so a listener typed for
            // another class still receives, for example, the boxed Integer from putInt.
            ChangeListener l3 = (ChangeListener)l2;
            l3.onChanged(value);
        }

    }

}
