/*
 * Builds the host and the logger for Wolverine. Each call returns a new WolverineConfig or
 * WolverineLogger, not a shared one.
 */
package com.kwai.library.wolverine;

import org.jetbrains.annotations.NotNull;

import app.wolverine.WolverineHost;
import app.wolverine.WolverineLog;

public final class WolverineInitializer {
    @NotNull
    public final WolverineHost initWolverine() {
        return new WolverineConfig();
    }

    @NotNull
    public final WolverineLog initWolverineLog() {
        return new WolverineLogger();
    }
}
