/*
 * Receives throwables; RenderRegistry keeps one instance as exceptionHandler, set through
 * setExceptionHandler.
 */
package app.render.bridge;

import org.jetbrains.annotations.NotNull;

public abstract interface ErrorHandler
{
    public abstract void handleException(@NotNull Throwable throwable);
}
