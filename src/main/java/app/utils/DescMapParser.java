/*
 * Turns a JSON string into a map of names to FileManifest entries. Null, empty or unparsable input
 * falls back to a new empty mutable map, so callers never receive null.
 */
package app.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.offline.FileManifest;
import kotlin.jvm.internal.Intrinsics;

public final class DescMapParser {

    @NotNull
    public final Map<String, FileManifest> parseDescMap(@Nullable String value) {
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
                // A null parse result, as for the JSON literal null, fails the not-null check, and
                // the catch below then returns an empty map.
                Object obj = GsonUtil2.fromJsonWithType(value, (new DescMapTypeToken()).getType());
                Intrinsics.checkNotNullExpressionValue(obj, "GsonUtil.fromJson(value, type)");
                result = (Map)obj;
            } catch (Throwable t) {
                result = (Map)(new LinkedHashMap());
            }

            return result;
        }
    }

}
