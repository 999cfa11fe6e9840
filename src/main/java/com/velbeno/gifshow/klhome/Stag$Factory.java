/*
 * A Gson TypeAdapterFactory that maps the package name of a requested type to a delegate factory
 * created on demand. The only entry, which maps that package to index 0, is added to nameToIndex
 * on the first lookup that finds the map empty. Index 0 yields a StagFactoryklfeatureshome, cached
 * in factories. Both structures are read and written under synchronized(this), but the delegate's
 * create call runs outside the lock.
 */
package com.velbeno.gifshow.klhome;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.StagFactoryklfeatureshome;

import java.util.HashMap;

/**
 * Resolves adapters only for types in the same package as ValmeDexWorkItem; for any other type it
 * returns null, so Gson moves on to its other factories.
 */
public class Stag$Factory implements TypeAdapterFactory {
    /**
     * Keys are package names and values are indexes into factories.
     */
    public final HashMap<String, Integer> nameToIndex = new HashMap<>(1);
    /**
     * Slots start null and are filled by getFactory.
     */
    public final TypeAdapterFactory[] factories = new TypeAdapterFactory[1];

    @Override
    public <T> TypeAdapter<T> create(Gson aGson, TypeToken<T> aType) {
        final String typePackage = packageOf(aType.getRawType());
        // A name with no dot, such as a primitive like int, can never match and is rejected at
        // once.
        if (typePackage == null) {
            return null;
        }
        TypeAdapterFactory factory = null;
        synchronized (this) {
            // Once the map holds its single entry, any package not found here skips both branches
            // and leaves factory null.
            Integer index = nameToIndex.get(typePackage);
            if (index != null) {
                factory = getFactory(index);
            }
            else if (nameToIndex.size() == 0) {
                // Lazily register the known model package on first lookup
                String valmedexWorkItem = packageOf(ValmeDexWorkItem.class);
                // The entry is stored even when the first request is for another package, so later
                // matching requests take the index path above.
                nameToIndex.put(valmedexWorkItem, 0);
                if (typePackage.equals(valmedexWorkItem)) {
                    factory = getFactory(0);
                }
            }
        }
        // The delegate itself may still return null for a type in the matched package that it
        // doesn't know.
        return factory != null ? factory.create(aGson, aType) : null;
    }

    public static <T> String packageOf(Class<T> clazz) {
        String name = clazz.getName();
        // For example, java.lang.String has its last dot at index 9, which gives java.lang.
        int dot = name.lastIndexOf('.');
        if (dot == -1) {
            return null;
        }
        return name.substring(0, dot);
    }

    public final TypeAdapterFactory getFactory(int position) {
        TypeAdapterFactory factory = factories[position];
        // A slot is filled on first use and then reused by every later call.
        if (factory == null) {
            // Only position 0 has a case, and it yields a StagFactoryklfeatureshome.
            switch (position) {
                case 0:
                    factory = new StagFactoryklfeatureshome();
                    break;
            }
            factories[position] = factory;
        }
        return factory;
    }
}
