/*
 * Configures the shared Json in NetworkClient: Json(Json.Default, INSTANCE) runs invoke on a
 * builder that starts from the default settings.
 */
package app.feed.network;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/** Settings of the shared Json instance in {@link NetworkClient}. */
public final class JsonConfig extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    /**
     * The Kotlin function entry point. It casts the argument to JsonBuilder, so any other type
     * throws ClassCastException, and it returns Unit.
     */
    @Override
    public Object invoke(Object arg) {
        this.invoke((kotlinx.serialization.json.JsonBuilder) arg);
        return Unit.INSTANCE;
    }

    /**
     * Calls three single-letter builder methods, each with true.
     */
    public final void invoke(kotlinx.serialization.json.JsonBuilder builder) {
        builder.z(true);
        builder.y(true);
        builder.v(true);
    }

    /**
     * The arity of one matches the single JsonBuilder argument.
     */
    public JsonConfig() {
        super(1);
    }
}
