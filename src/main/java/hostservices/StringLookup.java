/*
 * Maps a non-null string id to a nullable string.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StringLookup {
    @Nullable
    String lookup(@NotNull String str);
}
