package app.switchconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds a class by name for the web container, or null when there is none.
 */
public interface ClassResolver {
    @Nullable
    Class<?> resolveClass(@NonNull String className);
}
