/*
 * Base log sink whose methods do nothing by default; subclasses override what they need, and
 * NoopWolverineLog keeps every default.
 */
package app.wolverine;

import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;

public abstract class WolverineLog {
    public void logInfo(@NotNull String tag, @NotNull String content) {
        int logFlag = LogOptFlag.logOptFlag;
    }

    public void logError(@NotNull String tag, @NotNull String content, @NotNull Throwable throwable) {
    }

    public void logThrowable(@NotNull Throwable throwable) {
    }
}
