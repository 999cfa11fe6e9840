/*
 * Builds the Gson that GsonHolder creates lazily: the Map<String, ?> type is read through
 * MapDeserializer, a lifecycle type adapter factory is added, and nulls are written out.
 */
package app.core2;

import com.google.gson.Gson;
import com.kwai.framework.util.gson.MapDeserializer;
import com.velbeno.utility.gson.ForwardingGsonLifecycleFactory;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {

    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        // Zero is the arity of the Kotlin lambda, matching Function0 with no arguments.
        super(0);
    }

    @Override
    public final Gson invoke() {
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(new MapTypeToken().getType(), new MapDeserializer());
        gson.registerTypeAdapterFactory(new ForwardingGsonLifecycleFactory(null));
        // Without this, fields holding null would be left out of the serialized JSON.
        gson.serializeNulls();
        return gson.create();
    }
}
