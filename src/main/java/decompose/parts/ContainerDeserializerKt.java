/*
 * Fills a name-to-value map from JSON for one container. It looks up each part registered for the
 * container's class and picks that part's JSON element. It deserializes the element to the part's
 * class through the Gson context and stores the result under the part's name. Optional parts
 * recover from a JsonParseException through their error handler or a ParseErrorSupplier, while
 * other parts let the exception propagate. ContainerSerializerKt writes the same map back using
 * the same descriptors.
 */
package decompose.parts;

import com.google.gson.JsonParseException;
import com.kwai.framework.model.decompose.internal.JsonPathFinder;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonElement;

import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;

import app.model.parts.ErrorHandler;

import app.serial.PostDeserializeHook;

public final class ContainerDeserializerKt {
    public static final void deserialize(@NotNull PartContainer partContainer, @NotNull Map<String, Object> map, @NotNull Type type, @NotNull JsonElement jsonElement, @NotNull com.google.gson.JsonDeserializationContext context, boolean z) {
        for (PartDescriptor partDescriptor : PartDescribeManager.INSTANCE.getParts(partContainer)) {
            if (LogOptFlag.logOptFlag != 0) {
                Objects.toString(type);
                partDescriptor.getPath();
            }
            Object value = null;
            JsonElement jsonElement2;
            // An empty path binds the part to the whole element. Otherwise the path is resolved
            // inside it, and a null result means nothing was found there.
            if (partDescriptor.path.length() == 0) {
                jsonElement2 = jsonElement;
            } else {
                jsonElement2 = JsonPathFinder.INSTANCE.find(jsonElement, partDescriptor.path);
            }
            // With nothing found and z false, deserialization is skipped and null is still stored
            // under the part's name. When z is true, deserialization runs even for a missing
            // element.
            if (jsonElement2 != null || z) {
                deserialized:
                {
                    if (partDescriptor.optional) {
                        try {
                            value = context.deserialize(jsonElement2, partDescriptor.getType());
                        } catch (JsonParseException e) {
                            ErrorHandler errorHandler = partDescriptor.converter;
                            // The handler sees both the full element and the found one, plus the
                            // container type. A missing handler or a null result from it falls
                            // back to wrapping the exception.
                            if (errorHandler == null || (value = errorHandler.handle(e, jsonElement, jsonElement2, type)) == null) {
                                value = new ParseErrorSupplier(e);
                            }
                            // Fallback values skip the post-deserialize hook
                            break deserialized;
                        }
                    } else {
                        value = context.deserialize(jsonElement2, partDescriptor.getType());
                    }
                    if (value instanceof PostDeserializeHook) {
                        ((PostDeserializeHook) value).afterDeserialize();
                    }
                }
            }
            // Every registered part gets an entry, so a later descriptor with the same name
            // overwrites an earlier one. A class with no registered parts leaves the map
            // unchanged.
            map.put(partDescriptor.getName(), value);
        }
    }
}
