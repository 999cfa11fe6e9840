/*
 * Maps a non-null file location and a pattern to a path string or null, and offers a reset call.
 */
package app.file.callback;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PathResolver {
    @Nullable
    String resolvePath(@NotNull final File location, @NotNull final String pattern);

    void reset();

}
