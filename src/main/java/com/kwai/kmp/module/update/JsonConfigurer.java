/*
 * Configures the Json instance that UpdateSseManager uses to read SSE messages. Unknown keys are
 * skipped, lenient parsing is on, and absent nullable fields are not required. It is a single
 * stateless lambda applied to a JsonBuilder, and PatchProxy may take over the body when it reports
 * a handled call.
 */
package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurer extends Lambda implements Function1 {

    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    @Override
    public Object invoke(Object p0) {
        invoke((JsonBuilder) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder builder) {
        if (PatchProxy.applyVoidOneRefs(builder, this, JsonConfigurer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setIgnoreUnknownKeys(true);
        builder.setLenient(true);
        builder.setExplicitNulls(false);
    }

    public JsonConfigurer() {
        super(1);
    }
}
