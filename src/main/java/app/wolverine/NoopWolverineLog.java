/*
 * Fallback WolverineLog with no overrides, used by WolverineHolder when initWolverineLog cannot
 * provide a log.
 */
package app.wolverine;

public final class NoopWolverineLog extends WolverineLog {
}
