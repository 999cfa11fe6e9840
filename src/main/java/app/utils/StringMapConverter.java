/*
 * Converts string-to-string maps to JSON text and back, never returning null. A null or empty map
 * becomes the empty string, and null, empty or unparsable text becomes a new empty map.
 */
package app.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StringMapConverter {

    @NotNull
    public final String toJson(@Nullable Map<String, String> value) {
        boolean isEmpty = value == null || value.isEmpty();
        if (isEmpty) {
            return "";
        } else {
            String result;
            try {
                // GsonUtil2.toJson already turns exceptions into an empty string; this catch also
                // covers errors it lets through.
                String json = GsonUtil2.toJson(value);
                Intrinsics.checkNotNullExpressionValue(json, "GsonUtil.toJson(map)");
                result = json;
            } catch (Throwable t) {
                result = "";
            }

            return result;
        }
    }

    @NotNull
    public final Map<String, String> parseStringMap(@Nullable String value) {
        boolean isEmpty;
        if (value != null && value.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            return new LinkedHashMap();
        } else {
            Map result;
            try {
                // Numbers and booleans are read as their text, but a nested object or array value
                // fails the whole parse and yields an empty map.
                Object obj = GsonUtil2.fromJsonWithType(value, (new StringMapTypeToken()).getType());
                Intrinsics.checkNotNullExpressionValue(obj, "GsonUtil.fromJson(value, type)");
                result = (Map)obj;
            } catch (Throwable t) {
                result = (Map)(new LinkedHashMap());
            }

            return result;
        }
    }

}
