package app.bundle2;

import com.google.gson.Gson;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for GsonHolder.gsonLazy. It runs once, so every caller shares one Gson.
 */
public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public final Gson invoke() {
        final GsonBuilder traceGsonBuilder = new GsonBuilder();
        // Set the flag before create() so the built Gson carries it.
        traceGsonBuilder.flagEnabled = true;
        return traceGsonBuilder.create();
    }

    public GsonFactory() {
        super(0);
    }
}
