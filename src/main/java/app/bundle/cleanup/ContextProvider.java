package app.bundle.cleanup;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the local stores the context whose files directory holds them.
 */
public interface ContextProvider {
    @NotNull
    Context get();
}
