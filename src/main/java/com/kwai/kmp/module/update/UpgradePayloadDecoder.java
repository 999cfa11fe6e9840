package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

@SourceDebugExtension("SMAP\nUpdateSseManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UpdateSseManager.kt\ncom/kwai/kmp/module/update/UpgradePayloadDecoder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,360:1\n1#2:361\n*E\n")
public final class UpgradePayloadDecoder {
    public static final int $stable = 0;

    /**
     * Returns null for any element that is not a JsonPrimitive. Every optional string field in parseMessage
     * relies on this null to apply its fallback or leave the field empty.
     */
    public final String decodeString(JsonElement element) {
        Object applyOneRefs = PatchProxy.applyOneRefs(element, this, UpgradePayloadDecoder.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        if (primitive != null) {
            return JsonElementKt.getContentOrNull(primitive);
        }
        return null;
    }

}
