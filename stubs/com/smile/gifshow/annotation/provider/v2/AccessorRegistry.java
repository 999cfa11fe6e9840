// Stands in for the accessor table of the maker's injection library (com.smile.gifshow.annotation),
// which no registry serves. A registrar (composite.views.ValueSerializer) writes the accessors of
// an object into it, under a string key or under a class; PresenterV2 reads them when it injects.
// The several put/register names are the forms the callers use; a later entry for the same key
// or class replaces the earlier one.
package com.smile.gifshow.annotation.provider.v2;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccessorRegistry {

    private final Map<String, Accessor<?>> byKey = new LinkedHashMap<>();
    private final Map<Class<?>, Accessor<?>> byClass = new LinkedHashMap<>();

    public AccessorRegistry() {
    }

    public void put(String key, Accessor<?> accessor) {
        byKey.put(key, accessor);
    }

    public void putByKey(String key, Accessor<?> accessor) {
        put(key, accessor);
    }

    public void putNamed(String key, Accessor<?> accessor) {
        put(key, accessor);
    }

    public void register(String key, Accessor<?> accessor) {
        put(key, accessor);
    }

    public void registerByKey(String key, Accessor<?> accessor) {
        put(key, accessor);
    }

    public void registerByName(String key, Accessor<?> accessor) {
        put(key, accessor);
    }

    public void i(String key, Accessor<?> accessor) {
        put(key, accessor);
    }

    public void putByClass(Class<?> cls, Accessor<?> accessor) {
        byClass.put(cls, accessor);
    }

    public void putTyped(Class<?> cls, Accessor<?> accessor) {
        putByClass(cls, accessor);
    }

    public void register(Class<?> cls, Accessor<?> accessor) {
        putByClass(cls, accessor);
    }

    public void registerByClass(Class<?> cls, Accessor<?> accessor) {
        putByClass(cls, accessor);
    }

    public void registerByType(Class<?> cls, Accessor<?> accessor) {
        putByClass(cls, accessor);
    }

    public void h(Class<?> cls, Accessor<?> accessor) {
        putByClass(cls, accessor);
    }

    /** The accessor under the key, or null when none was written. */
    public Accessor<?> getByKey(String key) {
        return byKey.get(key);
    }

    /**
     * The accessor under the class; failing that, one under a subclass of it (an object bound as
     * its own class also answers for its supertypes). Null when none fits.
     */
    public Accessor<?> getByClass(Class<?> cls) {
        Accessor<?> accessor = byClass.get(cls);
        if (accessor != null) {
            return accessor;
        }
        for (Map.Entry<Class<?>, Accessor<?>> entry : byClass.entrySet()) {
            if (cls.isAssignableFrom(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** Copies every entry of the other registry into this one, replacing equal keys. */
    public void putAll(AccessorRegistry other) {
        byKey.putAll(other.byKey);
        byClass.putAll(other.byClass);
    }
}
