/*
 * Supplies the shared Gson for GsonProvider's lazy holder: a GsonProvider with default settings
 * builds it, and any Throwable during that falls back to a plain new Gson().
 */
package app.gson;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class GsonLazyInitializer extends Lambda<Gson> implements kotlin.jvm.functions.Function0<Gson> {

    public static final GsonLazyInitializer INSTANCE = new GsonLazyInitializer();

    public GsonLazyInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final Gson invoke() {
        Gson gson;
        try {
            gson = new GsonProvider().createGson();
        } catch (Throwable e) {
            gson = new Gson();
        }

        return gson;
    }
}
