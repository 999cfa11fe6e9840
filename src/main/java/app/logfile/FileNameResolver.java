/*
 * Abstract hook that pairs a file-name prefix with a rule mapping a File to a name, or null when
 * the rule yields none.
 */
package app.logfile;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FileNameResolver {
    @NotNull
    public abstract String getPrefix();

    @Nullable
    public abstract String resolveName(@NotNull File file);

}
