/*
 * Object whose runtime class selects its part descriptors and which returns part data by name.
 */
package decompose.parts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PartContainer {
    @Nullable
    Object getPartData(@NotNull String str);
}
