/*
 * Builds the kotlinx serializer for UpgradeChannel, which UpgradeChannel's lazy delegate calls
 * once to fill its cache. Each constant is paired by position with a lowercase serial name, so
 * HONOR is written and read as "honor".
 */
package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.EnumsKt;

public final class SerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {

    public static final SerializerProvider INSTANCE = new SerializerProvider();

    @Override
    public final KSerializer<Object> invoke() {
        Object apply = PatchProxy.apply(this, SerializerProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return (KSerializer) apply;
        }
        // The name array must keep the same length and order as UpgradeChannel.values(). A new
        // constant needs a name here too, or every later pairing shifts by one.
        return (KSerializer) EnumsKt.createAnnotatedEnumSerializer("com.kwai.kmp.module.update.UpgradeChannel", UpgradeChannel.values(), new String[]{"xiaomi", "huawei", "oppo", "vivo", "honor", "ios", "generic"}, new Annotation[][]{null, null, null, null, null, null, null}, null);
    }

    public SerializerProvider() {
        super(0);
    }
}
