/*
 * Kotlin function object used as the Json builder block: the generic invoke casts its argument to
 * JsonBuilder, runs the typed invoke and returns Unit.
 */
package hostservices;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builder block for AppConfigProvider.jsonConfig. It only turns on ignoreUnknownKeys.
 */
public final class JsonConfigurer extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a JsonBuilder makes this cast throw ClassCastException.
        invoke((kotlinx.serialization.json.JsonBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(kotlinx.serialization.json.JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setIgnoreUnknownKeys(true);
    }
}
