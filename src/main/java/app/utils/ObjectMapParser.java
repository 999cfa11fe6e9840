/*
 * Parses a JSON object into a map of string keys to arbitrary values. On any failure it returns
 * the raw input string instead, so the result is either a Map or a String.
 */
package app.utils;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.reflect.TypeToken;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectMapParser {

    @NotNull
    public final Object parseObjectMap(@Nullable String value) {
        try {
            TypeToken<?> typeToken2 = TypeToken.getParameterized(Map.class, String.class, Object.class);
            Intrinsics.checkNotNullExpressionValue(typeToken2, "TypeToken.getParameteriz\u2026ss.java, Any::class.java)");
            Object obj = GsonUtil2.fromJsonWithType(value, typeToken2.getType());
            Intrinsics.checkNotNullExpressionValue(obj, "GsonUtil.fromJson(value,\u2026a, Any::class.java).type)");
            return obj;
        } catch (Throwable t) {
            // A null input also ends here, because its null parse result fails the not-null check;
            // it then becomes the empty string.
            return value != null ? value : "";
        }
    }

}
