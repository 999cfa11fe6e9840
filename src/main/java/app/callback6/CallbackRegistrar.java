/*
 * Declares a single hook for registering a non-null completion callback.
 */
package app.callback6;

import org.jetbrains.annotations.NotNull;

public interface CallbackRegistrar {
    void setOnComplete(@NotNull Completion callback);
}
