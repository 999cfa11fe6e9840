// Stands in for the registrar lookup of the maker's injection library (com.smile.gifshow.annotation),
// which no registry serves. For any object it gives the registrar (ValueSerializer) that writes
// what the object exposes: the object itself under its class and every supertype, the value of a
// tagged pair (kcmp.tag.TagEntry) under its tag, and, for an object that answers the "provider"
// tag (kcmp.tag.TagQuery), the accessors its own registrars write.
package com.smile.gifshow.annotation.provider.v2;

import composite.views.ValueSerializer;

import java.util.Map;

import kcmp.tag.TagEntry;
import kcmp.tag.TagQuery;

public final class Accessors {

    /** The tag under which an object hands out its registrars. */
    public static final String PROVIDER_TAG = "provider";

    private static final Accessors DEFAULTS = new Accessors();

    private Accessors() {
    }

    public static Accessors defaults() {
        return DEFAULTS;
    }

    /** The registrar for the object; writing it puts all the object exposes into a registry. */
    public ValueSerializer<Object> serialize(Object object) {
        return Accessors::writeAll;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void writeAll(AccessorRegistry registry, Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof TagEntry) {
            TagEntry entry = (TagEntry) object;
            registry.put(entry.tag, new ValueAccessor<>(entry.value));
            return;
        }
        Accessor<Object> self = new ValueAccessor<>(object);
        for (Class<?> cls = object.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            registry.putByClass(cls, self);
            for (Class<?> itf : cls.getInterfaces()) {
                putInterfaces(registry, itf, self);
            }
        }
        if (object instanceof TagQuery) {
            TagQuery query = (TagQuery) object;
            Map<Class, Object> providers = query.getObjectsByTag(PROVIDER_TAG);
            boolean wrote = false;
            if (providers != null) {
                for (Object provider : providers.values()) {
                    if (provider instanceof ValueSerializer) {
                        ((ValueSerializer) provider).init().writeTo(registry, object);
                        wrote = true;
                    }
                }
            }
            if (!wrote) {
                Object provider = query.getObjectByTag(PROVIDER_TAG);
                if (provider instanceof ValueSerializer) {
                    ((ValueSerializer) provider).init().writeTo(registry, object);
                }
            }
        }
    }

    private static void putInterfaces(AccessorRegistry registry, Class<?> itf, Accessor<Object> self) {
        registry.putByClass(itf, self);
        for (Class<?> parent : itf.getInterfaces()) {
            putInterfaces(registry, parent, self);
        }
    }

    /** Holds a bound value; set replaces it for every later reader of this registry. */
    static final class ValueAccessor<T> extends Accessor<T> {
        private T value;

        ValueAccessor(T value) {
            this.value = value;
        }

        @Override
        public T get() {
            return value;
        }

        @Override
        public void set(T value) {
            this.value = value;
        }
    }
}
