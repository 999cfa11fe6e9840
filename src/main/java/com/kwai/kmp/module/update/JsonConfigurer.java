package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;

import fl2.l_2;

import gk2.b2_2;

import gl2.l0_2;
import gl2.n0_2;

import xm2.e_2;

public final class JsonConfigurer extends n0_2 implements l_2 {

    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    @Override
    public Object invoke(Object p0) {
        invoke((e_2) p0);
        return b2_2.a;
    }

    /**
     * Supplies the settings for the json that UpdateSseManager uses to read SseMessage; the
     * payload body is not read with these settings.
     */
    public final void invoke(e_2 builder) {
        if (PatchProxy.applyVoidOneRefs(builder, this, JsonConfigurer.class, "1")) {
            return;
        }
        l0_2.p(builder, "$this$Json");
        builder.y(true);
        builder.z(true);
        builder.x(false);
    }

    public JsonConfigurer() {
        super(1);
    }
}
