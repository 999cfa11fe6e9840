/*
 * Gson factory that makes adapters for PostDeserializeHook types call the hook after reading.
 * create turns down a type by returning null, which makes Gson move on to later factories.
 * Otherwise it takes the adapter that the factories after itself would build and wraps it in
 * GsonLifeCycleTypeAdapterWrapper. The three lists are copy-on-write, so they can be changed while
 * create iterates over them.
 */
package com.kwai.framework.util.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.serial.PostDeserializeHook;

import androidx.annotation.NonNull;

public class GsonLifeCycleEnabler implements TypeAdapterFactory {
    public static final GsonLifeCycleEnabler INSTANCE = new GsonLifeCycleEnabler();
    /**
     * Matched by Type equality, so a parameterized type must be listed exactly as Gson requests
     * it; duplicates are not removed.
     */
    public List<Type> excludedTypes = new CopyOnWriteArrayList<>();
    /**
     * If the delegate adapter is already an instance of one of these classes, create declines, so
     * afterDeserialize is not called twice for one object.
     */
    public List<Class<? extends TypeAdapter>> adapterWrapperClasses = new CopyOnWriteArrayList<>();
    public List<TypeFilter> typeFilters = new CopyOnWriteArrayList<>();

    /**
     * A filter that returns true for a type stops create from wrapping it.
     */
    public static interface TypeFilter {
        boolean accepts(Type type);
    }

    public static GsonLifeCycleEnabler getInstance() {
        return INSTANCE;
    }

    public GsonLifeCycleEnabler() {
        adapterWrapperClasses.add(GsonLifeCycleTypeAdapterWrapper.class);
    }

    public void addExcludedType(@NonNull Type type) {
        excludedTypes.add(type);
    }

    public void addTypeFilter(@NonNull TypeFilter filter) {
        // Uses equals, so the same filter object is registered only once.
        if (typeFilters.contains(filter)) {
            return;
        }

        typeFilters.add(filter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!PostDeserializeHook.class.isAssignableFrom(type.getRawType())) {
            return null;
        }

        if (excludedTypes.contains(type.getType())) {
            return null;
        }

        for (TypeFilter filter : typeFilters) {
            if (filter.accepts(type.getType())) {
                return null;
            }
        }

        // Gets the adapter from the factories that come after this one, which gives the wrapper a
        // real adapter to delegate to.
        TypeAdapter<T> adapter = gson.getDelegateAdapter(this, type);

        for (Class<? extends TypeAdapter> adapterClass : adapterWrapperClasses) {
            if (adapterClass.isInstance(adapter)) {
                return null;
            }
        }

        return new GsonLifeCycleTypeAdapterWrapper<T>(adapter);
    }
}
