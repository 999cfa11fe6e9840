/*
 * Serializes any object to JSON with JsonSerializer.serializer and wraps the text in an OkHttp
 * RequestBody, after two PatchProxy hook checks that can supply the body instead.
 */
package app.valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import json.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class RequestBodyKt {
    public static RequestBody toJsonRequestBody$default(Object obj, String contentType, int mask, Object marker) {
        String jsonContentType = null;
        if (PatchProxy.isSupport(RequestBodyKt.class)) {
            Object applyFourRefs = PatchProxy.applyFourRefs(obj, null, Integer.valueOf(mask), null, null, RequestBodyKt.class, "2");
            if (applyFourRefs != PatchProxyResult.class) {
                return (RequestBody) applyFourRefs;
            }
        }
        // Bit 0 of mask selects application/json, so mask 1 gives a JSON body. With bit 0 clear
        // the type stays null and the contentType not-null check below throws.
        if ((mask & 1) != 0) {
            jsonContentType = "application/json";
        }
        // Either hook returning something other than PatchProxyResult.class ends the call with
        // that value.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(obj, jsonContentType, null, RequestBodyKt.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (RequestBody) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(obj, "<this>");
        Intrinsics.checkNotNullParameter(jsonContentType, "contentType");
        RequestBody create = RequestBody.create(MediaType.parse(jsonContentType), JsonSerializer.serializer.toJson(obj));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }
}
