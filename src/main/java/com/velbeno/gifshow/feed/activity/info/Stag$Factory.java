/*
 * Gson adapter factory that routes a requested type to a delegate factory chosen by the package of
 * the type's raw class. Package names map to small integer ids in idMap, and the delegate for each
 * id is built lazily and cached in mAdapterFactories. Both structures are read and filled under a
 * lock on this instance, while the delegate's own create runs outside the lock. Returning null
 * tells Gson to try its other factories.
 */
package com.velbeno.gifshow.feed.activity.info;

import activityinfo.ActivityInfoModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.activity.info.StagFactorykscomponentsactivityinfo;

import java.util.HashMap;

public class Stag$Factory implements TypeAdapterFactory {
    /**
     * Filled once, on the first create call, with the ActivityInfoModel package mapped to id 0.
     */
    public final HashMap<String, Integer> idMap;
    public final TypeAdapterFactory[] mAdapterFactories;

    public Stag$Factory() {
        this.idMap = new HashMap<String, Integer>(1);
        this.mAdapterFactories = new TypeAdapterFactory[1];
    }

    /**
     * Returns the class name up to the last occurrence of the given character, or null when the
     * name does not contain it.
     */
    public static <T> String packageOf(final Class<T> clazz) {
        final String name = clazz.getName();
        final int lastIndex = name.lastIndexOf(46);
        if (lastIndex == -1) {
            return null;
        }
        return name.substring(0, lastIndex);
    }

    /**
     * Caches whatever it builds, including null for ids other than 0; the array has a single slot,
     * so only id 0 is in range.
     */
    public final TypeAdapterFactory factoryAt(final int n) {
        TypeAdapterFactory adapterFactory;
        if ((adapterFactory = this.mAdapterFactories[n]) == null) {
            switch (n) {
                default:
                    adapterFactory = null;
                    break;
                case 0:
                    adapterFactory = new StagFactorykscomponentsactivityinfo();
                    break;
            }
            this.mAdapterFactories[n] = adapterFactory;
        }
        return adapterFactory;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        final String packageOf = packageOf(typeToken.getRawType());
        if (packageOf == null) {
            return null;
        }
        TypeAdapterFactory factoryAt;
        synchronized (this) {
            final Integer n = this.idMap.get(packageOf);
            if (n != null) {
                factoryAt = this.factoryAt(n);
            }
            else {
                factoryAt = null;
                // The first lookup registers the only known model package.
                if (this.idMap.size() == 0) {
                    final String knownPackage = packageOf(ActivityInfoModel.class);
                    this.idMap.put(knownPackage, 0);
                    // A type from another package on that first call is still answered with null;
                    // later calls find the map non-empty and match only the registered package.
                    if (packageOf.equals(knownPackage)) {
                        factoryAt = this.factoryAt(0);
                    }
                }
            }
        }
        if (factoryAt != null) {
            return factoryAt.create(gson, typeToken);
        }
        return null;
    }
}
