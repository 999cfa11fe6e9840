/*
 * Decorates a TypeAdapter so that each object it reads has afterDeserialize called before it is
 * returned, while writing passes straight through.
 */
package com.kwai.framework.util.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.serial.PostDeserializeHook;

public class GsonLifeCycleTypeAdapterWrapper<T> extends TypeAdapter<T> {
    public TypeAdapter<T> delegate;

    public GsonLifeCycleTypeAdapterWrapper(TypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        T target = delegate.read(in);

        // A JSON null read by the delegate comes back as null, so the hook is skipped. The cast
        // requires T to implement PostDeserializeHook, which both factories that create this
        // wrapper check first.
        if (target != null) {
            ((PostDeserializeHook)target).afterDeserialize();
        }

        return target;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }
}
