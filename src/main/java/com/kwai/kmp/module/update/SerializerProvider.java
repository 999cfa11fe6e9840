package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fl2.a_2;

import gl2.n0_2;

import java.lang.annotation.Annotation;

import sm2.h_2;

import wm2.h0_2;

public final class SerializerProvider extends n0_2<h_2<Object>> implements a_2<h_2<Object>> {

    public static final SerializerProvider INSTANCE = new SerializerProvider();

    @Override
    public final h_2<Object> invoke() {
        Object apply = PatchProxy.apply(this, SerializerProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return (h_2) apply;
        }
        // Serial names are the lowercase constant names in declaration order. Adding a constant
        // needs a matching name and a null annotation slot here.
        return h0_2.a("com.kwai.kmp.module.update.UpgradeChannel", UpgradeChannel.values(), new String[]{"xiaomi", "huawei", "oppo", "vivo", "honor", "ios", "generic"}, new Annotation[][]{null, null, null, null, null, null, null}, null);
    }

    public SerializerProvider() {
        super(0);
    }
}
