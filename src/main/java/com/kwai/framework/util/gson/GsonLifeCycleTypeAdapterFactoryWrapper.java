/*
 * Combines a list of factories, tried in list order, where the first to return a non-null adapter
 * wins. That adapter is wrapped in GsonLifeCycleTypeAdapterWrapper when the requested raw type
 * implements PostDeserializeHook. With an empty list or no match, create returns null and Gson
 * tries its other factories.
 */
package com.kwai.framework.util.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.serial.PostDeserializeHook;

public class GsonLifeCycleTypeAdapterFactoryWrapper implements TypeAdapterFactory {
    public List<TypeAdapterFactory> factories = new ArrayList<>();

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        for (TypeAdapterFactory factory : factories) {
            TypeAdapter adapter = factory.create(gson, type);
            if (adapter != null) {
                if (PostDeserializeHook.class.isAssignableFrom(rawType)) {
                    return new GsonLifeCycleTypeAdapterWrapper<T>(adapter);
                }

                return adapter;
            }
        }

        return null;
    }
}
