package app.core2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up a primitive value by walking a chain of keys through nested objects.
 */
public final class NodeLookup {

    // Returns the primitive at the end of the key path, or null if a step is missing or is not an object.
    @Nullable
    public static final JsonPrimitive find(@Nullable JsonElement element, @NotNull String... names) {
        Intrinsics.checkNotNullParameter(names, "names");
        JsonPrimitive result;
        if (element == null) {
            result = null;
        } else {
            // With no names, element itself is returned when it is already a JsonPrimitive.
            for (String name : names) {
                // A non-JsonObject at any step, including the parent of the last key, ends the walk with
                // null.
                JsonObject node = (JsonObject) (element instanceof JsonObject ? element : null);
                if (node == null) {
                    return null;
                }

                element = node.get(name);
                if (element == null) {
                    return null;
                }
            }

            JsonElement last = element;
            // A path that ends on anything other than JsonPrimitive yields null, not the element.
            if (!(last instanceof JsonPrimitive)) {
                last = null;
            }

            return (JsonPrimitive) last;
        }

        return result;
    }
}
