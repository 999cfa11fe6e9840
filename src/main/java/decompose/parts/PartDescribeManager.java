/*
 * Singleton registry that maps each container class to its list of part descriptors. Both the
 * serializer and the deserializer read from it.
 */
package decompose.parts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class PartDescribeManager {
    @NotNull
    public static final PartDescribeManager INSTANCE = new PartDescribeManager();
    @NotNull
    public static final Map<Class<? extends PartContainer>, List<PartDescriptor>> partsByContainer = new HashMap<>();

    @NotNull
    public final List<PartDescriptor> getParts(@NotNull PartContainer partContainer) {
        Class<?> cls = partContainer.getClass();
        // Lookup uses the exact runtime class, so a subclass of a registered container finds
        // nothing. An unknown class gets a new empty list, which makes serialization and
        // deserialization do nothing.
        return partsByContainer.containsKey(cls) ? partsByContainer.get(cls) : new ArrayList<>();
    }
}
