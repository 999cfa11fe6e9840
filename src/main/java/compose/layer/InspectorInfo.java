package compose.layer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a modifier element tells the layout inspector about itself: its name and its named
 * properties, in the order they were set.
 */
public final class InspectorInfo {
    @Nullable
    public String name;
    @NotNull
    public final ValueElementList properties = new ValueElementList();

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @NotNull
    public final ValueElementList getProperties() {
        return properties;
    }
}
