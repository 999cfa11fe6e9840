/*
 * Holds a generating flag, which GenerateWorkConsumer clears, and the callback type for generation
 * results.
 */
package app.valmedex.ui2;

import org.jetbrains.annotations.NotNull;

public final class WorkGenerateSimilar {
    public boolean generating;

    public interface ResultCallback {
        void onResult(boolean success, @NotNull String message, long workId, int taskStatus);
    }
}
