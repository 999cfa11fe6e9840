/*
 * Lazy factory that returns a Gson built with default GsonBuilder settings; each ConfigStorage's
 * lazy delegate calls it at most once to serialize configs.
 */
package lowdisk;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;

/**
 * Creates the Gson instance used by {@link ConfigStorage}.
 */
public final class ClearTaskSupplier implements Function0 {

    public static final ClearTaskSupplier INSTANCE = new ClearTaskSupplier();

    @Override
    public final Object invoke() {
        ConfigStorage.Companion companion = ConfigStorage.Companion;
        GsonBuilder traceGsonBuilder = new GsonBuilder();
        return traceGsonBuilder.create();
    }
}
