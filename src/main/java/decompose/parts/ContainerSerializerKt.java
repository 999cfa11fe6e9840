/*
 * Writes a container's part map back into a JSON object, the reverse of ContainerDeserializerKt.
 * Each map entry is matched by name against the container's registered parts and serialized
 * through the Gson context.
 */
package decompose.parts;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import utils.JsonUtils;

public final class ContainerSerializerKt {
    public static final void serialize(@NotNull PartContainer partContainer, @NotNull Map<String, Object> map, @NotNull JsonObject jsonObject, @NotNull JsonSerializationContext context) {
        List<PartDescriptor> parts = PartDescribeManager.INSTANCE.getParts(partContainer);
        for (Map.Entry<String, Object> key : map.entrySet()) {
            for (PartDescriptor partDescriptor : parts) {
                // Entries whose key matches no registered part are not written at all.
                if (Intrinsics.areEqual(partDescriptor.getName(), key.getKey())) {
                    // A part with an empty path was read from the whole object, so its serialized
                    // value must be a JSON object, whose members are merged in at the top level.
                    // Otherwise the cast throws. A non-empty path is used as a single member name,
                    // not split into steps.
                    if (TextUtils.isEmpty(partDescriptor.getPath())) {
                        JsonUtils.merge(jsonObject, (JsonObject) context.serialize(key.getValue()));
                    } else {
                        jsonObject.add(partDescriptor.getPath(), context.serialize(key.getValue()));
                    }
                }
            }
        }
    }
}
